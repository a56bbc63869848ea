package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout's RefreshLayout interface (not served): what a listener is handed.
 * g(int) finishes a load-more and e(int) finishes a refresh, after the given delay in ms.
 */
public interface RefreshLayout {

    void g(int delayed);

    void e(int delayed);
}
