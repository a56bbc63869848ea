/*
 * Binds SystemInformationActivity's five view fields to views found by id, and clears them again
 * in unbind. The one-argument constructor searches the activity window's decor view; the
 * two-argument form searches the given source view.
 */
package com.obmelio.jiuzhounongji.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmelio.jiuzhounongji.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SystemInformationActivity_ViewBinding implements Unbinder {
    private SystemInformationActivity target;

    @UiThread
    public SystemInformationActivity_ViewBinding(SystemInformationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SystemInformationActivity_ViewBinding(SystemInformationActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or has the wrong view type, so the
        // layout must contain all five ids.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
        target.rightLeftIv = Utils.findRequiredViewAsType(source, R.id.im_right_left, "field 'rightLeftIv'", ImageView.class);
        target.right2Tv = Utils.findRequiredViewAsType(source, R.id.tv_right2, "field 'right2Tv'", TextView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SystemInformationActivity target = this.target;
        // target doubles as the bound flag. It is nulled before the fields, so a second unbind
        // throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.rightLeftIv = null;
        target.right2Tv = null;
        target.smartRefreshLayout = null;
        target.recyclerView = null;
    }
}
