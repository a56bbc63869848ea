/*
 * Finds recycle_view and swipe_refresh_layout under the fragment's root view and assigns them to
 * MarketFragment's fields; unbind nulls both fields and may run only once.
 */
package com.obmelio.jiuzhounongji.mine.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmelio.jiuzhounongji.R;

public class MarketFragment_ViewBinding implements Unbinder {
    private MarketFragment target;

    @UiThread
    public MarketFragment_ViewBinding(MarketFragment target, View source) {
        this.target = target;

        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MarketFragment target = this.target;
        // The target is cleared before the fields, so a second unbind throws here instead of
        // touching a released fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recycleView = null;
        target.swipeRefreshLayout = null;

    }
}
