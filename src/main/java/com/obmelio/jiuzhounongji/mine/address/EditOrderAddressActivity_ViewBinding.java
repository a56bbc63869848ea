/*
 * Binds EditOrderAddressActivity's views by ID into its fields and sends clicks on im_back,
 * tv_right2 and tv_change_order_address to onViewClicked, and unbind undoes both. Lookups start
 * from the window's decor view unless another root is passed. Each lookup is required, so a
 * missing ID fails at bind time with the field or method named in the message.
 * tv_change_order_address has no field on the activity, so only this class keeps a reference to
 * it. unbind may run only once, since target is cleared on the first call.
 */
package com.obmelio.jiuzhounongji.mine.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmelio.jiuzhounongji.R;

public class EditOrderAddressActivity_ViewBinding implements Unbinder {
    private EditOrderAddressActivity target;

    /**
     * The three clickable views are kept only so unbind can detach their listeners.
     */
    private View imBackView;
    private View tvRight2View;
    /**
     * Held only for unbind, because the activity has no field for this view.
     */
    private View tvChangeOrderAddressView;

    @UiThread
    public EditOrderAddressActivity_ViewBinding(EditOrderAddressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditOrderAddressActivity_ViewBinding(final EditOrderAddressActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
        target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", ImageView.class);
        imBackView = view;
        // DebouncingOnClickListener ignores further clicks until a reset posted on the main thread
        // runs, so a double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.imRight = Utils.findRequiredViewAsType(source, R.id.im_right, "field 'imRight'", ImageView.class);
        target.imRightLeft = Utils.findRequiredViewAsType(source, R.id.im_right_left, "field 'imRightLeft'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_right2, "field 'tvRight2' and method 'onViewClicked'");
        target.tvRight2 = Utils.castView(view, R.id.tv_right2, "field 'tvRight2'", TextView.class);
        tvRight2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // The failure message names only the method, since no field receives this view.
        view = Utils.findRequiredView(source, R.id.tv_change_order_address, "method 'onViewClicked'");
        tvChangeOrderAddressView = view;
        // Debounced like the other buttons, so a quick double tap on it calls setResult and finish
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EditOrderAddressActivity target = this.target;
        // Clearing target first makes a repeated unbind throw before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.imRight = null;
        target.imRightLeft = null;
        target.tvRight2 = null;
        target.recycleView = null;
        target.swipeRefreshLayout = null;

        // Listeners are removed from all three clickable views so later clicks no longer reach the
        // activity.
        imBackView.setOnClickListener(null);
        imBackView = null;
        tvRight2View.setOnClickListener(null);
        tvRight2View = null;
        tvChangeOrderAddressView.setOnClickListener(null);
        tvChangeOrderAddressView = null;
    }
}
