package com.scwang.smartrefresh.layout.a;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Stand-in for SmartRefreshLayout's RefreshLayout under its obfuscated name `a.j` (not served).
 */
public interface j extends RefreshLayout {
}
