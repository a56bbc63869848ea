package com.scwang.smartrefresh.layout.a;

/**
 * Stand-in for SmartRefreshLayout's RefreshHeader under its obfuscated name `a.g` (not served):
 * a view the layout shows above its content while it refreshes.
 */
public interface g {
}
