/*
 * Binds a PeripheryHelpFragment's list and refresh layout to the views found by id in its inflated
 * layout, failing when either id is missing. unbind nulls both fields and throws if it is called a
 * second time.
 */
package com.obmelio.jiuzhounongji.mass.periphery;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmelio.jiuzhounongji.R;

public class PeripheryHelpFragment_ViewBinding implements Unbinder {
    private PeripheryHelpFragment target;

    @UiThread
    public PeripheryHelpFragment_ViewBinding(PeripheryHelpFragment target, View source) {
        this.target = target;

        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PeripheryHelpFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means any later unbind call hits the null check above.
        this.target = null;

        target.recycleView = null;
        target.swipeRefreshLayout = null;
    }
}
