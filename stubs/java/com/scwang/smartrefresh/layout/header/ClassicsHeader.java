package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.a.g;

/**
 * Stand-in for SmartRefreshLayout's ClassicsHeader (not served): a line of text shown above the
 * content while the layout refreshes. e(float) sets its text size (sp), h(int) its background
 * colour.
 */
public class ClassicsHeader extends TextView implements g {

    public ClassicsHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setText("…");
    }

    public ClassicsHeader e(float size) {
        setTextSize(size);
        return this;
    }

    public ClassicsHeader h(int color) {
        setBackgroundColor(color);
        return this;
    }
}
