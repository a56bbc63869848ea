package com.scwang.smartrefresh.layout.a;

import android.content.Context;

/**
 * Stand-in for SmartRefreshLayout's DefaultRefreshHeaderCreator under its obfuscated name `a.b`
 * (not served): makes the header of a layout.
 */
public interface b {

    g a(Context context, j layout);
}
