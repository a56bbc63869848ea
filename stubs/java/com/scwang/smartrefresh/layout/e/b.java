package com.scwang.smartrefresh.layout.e;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Stand-in for SmartRefreshLayout's OnLoadMoreListener under its obfuscated name `e.b` (not
 * served): called when the user pulls up at the end of the content, or the code starts a load-more.
 * The code implements its callback in either of two forms, a(j) or a(RefreshLayout); the layout
 * calls a(j), which passes on to a(RefreshLayout) unless it is the one implemented.
 */
public interface b {

    default void a(j refreshLayout) {
        a((RefreshLayout) refreshLayout);
    }

    default void a(RefreshLayout refreshLayout) {
    }
}
