package com.scwang.smartrefresh.layout.b;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * Stand-in for SmartRefreshLayout's RefreshState under its obfuscated name `b.b` (not served); its
 * constant is the same value as RefreshState's.
 */
public class b {

    public static final RefreshState Refreshing = RefreshState.Refreshing;
}
