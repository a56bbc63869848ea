/*
 * Connects a PeripheryFragment to its inflated layout. The constructor looks up each required view
 * by id, casts it to the field's type, assigns it to the fragment, and routes the back image's
 * clicks to onViewClicked. unbind reverses this by nulling the fragment's view fields and removing
 * the click listener, and it may run only once per binding.
 */
package com.obmelio.jiuzhounongji.mass.periphery;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmelio.jiuzhounongji.R;

public class PeripheryFragment_ViewBinding implements Unbinder {
    private PeripheryFragment target;

    /**
     * Kept so unbind can remove the click listener from the same view it was set on.
     */
    private View imBackView;

    @UiThread
    public PeripheryFragment_ViewBinding(final PeripheryFragment target, View source) {
        this.target = target;

        View view;
        // The lookup fails with an exception naming the field and method when the layout lacks
        // this id, instead of leaving the field null.
        view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
        target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", ImageView.class);
        imBackView = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.imRight = Utils.findRequiredViewAsType(source, R.id.im_right, "field 'imRight'", ImageView.class);
        target.imRightLeft = Utils.findRequiredViewAsType(source, R.id.im_right_left, "field 'imRightLeft'", ImageView.class);
        target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tv_right2, "field 'tvRight2'", TextView.class);
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PeripheryFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding must be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.imRight = null;
        target.imRightLeft = null;
        target.tvRight2 = null;
        target.tabs = null;
        target.viewpager = null;

        imBackView.setOnClickListener(null);
        imBackView = null;
    }
}
