package com.scwang.smartrefresh.layout.e;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout's OnRefreshListener under its obfuscated name `e.d` (not served),
 * whose callback is a_(j).
 */
public interface d extends OnRefreshListener {

    void a_(j refreshLayout);

    @Override
    default void onRefresh(RefreshLayout refreshLayout) {
        a_((j) refreshLayout);
    }
}
