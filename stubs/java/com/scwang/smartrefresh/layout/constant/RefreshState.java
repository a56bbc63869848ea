package com.scwang.smartrefresh.layout.constant;

/**
 * Stand-in for SmartRefreshLayout's RefreshState (not served): what the layout is doing.
 */
public enum RefreshState {
    None, Refreshing, Loading
}
