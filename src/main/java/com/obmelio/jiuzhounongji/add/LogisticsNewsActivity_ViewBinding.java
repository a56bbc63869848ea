/*
 * Binds LogisticsNewsActivity's title, right-side icon and text, refresh layout and list to the
 * activity's fields, and sends taps on the back view to its onClick; unbind releases all of it.
 * The one-argument constructor looks up views under the window's decor view, and the other accepts
 * any root view. Each lookup fails at once if the id is missing or names a view of another type.
 * unbind belongs after binding and is meant to run once.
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

public class LogisticsNewsActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can null the activity's fields; unbind sets it to null, which is how a repeat
     * call is caught.
     */
    private LogisticsNewsActivity target;

    /**
     * Kept only so unbind can detach the listener placed on it.
     */
    private View backView;

    @UiThread
    public LogisticsNewsActivity_ViewBinding(LogisticsNewsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LogisticsNewsActivity_ViewBinding(final LogisticsNewsActivity target, View source) {
        this.target = target;

        View view;
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
        target.rightLeftIv = Utils.findRequiredViewAsType(source, R.id.im_right_left, "field 'rightLeftIv'", ImageView.class);
        target.right2Tv = Utils.findRequiredViewAsType(source, R.id.tv_right2, "field 'right2Tv'", TextView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.im_back, "method 'onClick'");
        backView = view;
        // ButterKnife's debouncing listener filters rapid repeat taps before forwarding the click
        // to onClick.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LogisticsNewsActivity target = this.target;
        // A second unbind finds target already null and throws rather than touching the views
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.rightLeftIv = null;
        target.right2Tv = null;
        target.smartRefreshLayout = null;
        target.recyclerView = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
