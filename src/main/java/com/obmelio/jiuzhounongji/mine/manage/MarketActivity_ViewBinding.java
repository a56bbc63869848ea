/*
 * Connects MarketActivity's @BindView fields to views found under a root view, and routes clicks
 * on the back button and the three sort headers to MarketActivity.onClick. Every lookup is
 * required, so the constructor can only succeed once the activity's layout holds all these ids.
 * unbind reverses the binding once, nulling the fields and removing the four click listeners.
 */
package com.obmelio.jiuzhounongji.mine.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmelio.jiuzhounongji.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MarketActivity_ViewBinding implements Unbinder {
    private MarketActivity target;

    /**
     * Kept only so unbind can detach the listeners; the lv_ headers have no field in
     * MarketActivity.
     */
    private View imBackView;
    private View lvTimeView;
    private View lvNumberView;
    private View lvPerformanceView;

    @UiThread
    public MarketActivity_ViewBinding(MarketActivity target) {
        // Uses the window's decor view as the search root, which contains the activity's whole
        // content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MarketActivity_ViewBinding(final MarketActivity target, View source) {
        this.target = target;

        View view;
        // im_back is both a field and a click target, so it is looked up once, then cast, stored
        // and given a listener; the description string names both uses in the error raised when
        // the view is missing.
        view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onClick'");
        target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", ImageView.class);
        imBackView = view;
        // Clicks pass through ButterKnife's debouncing listener, which suppresses rapid repeated
        // clicks, and then reach onClick with the clicked view, whose id selects the branch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.imRight = Utils.findRequiredViewAsType(source, R.id.im_right, "field 'imRight'", ImageView.class);
        target.imRightLeft = Utils.findRequiredViewAsType(source, R.id.im_right_left, "field 'imRightLeft'", ImageView.class);
        target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tv_right2, "field 'tvRight2'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.tvPerformance = Utils.findRequiredViewAsType(source, R.id.tv_performance, "field 'tvPerformance'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.market_recycler, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.imTime = Utils.findRequiredViewAsType(source, R.id.im_time, "field 'imTime'", ImageView.class);
        target.imNumber = Utils.findRequiredViewAsType(source, R.id.im_number, "field 'imNumber'", ImageView.class);
        target.imPerformance = Utils.findRequiredViewAsType(source, R.id.im_performance, "field 'imPerformance'", ImageView.class);
        // The header containers are click targets only; no field of the activity receives them.
        view = Utils.findRequiredView(source, R.id.lv_time, "method 'onClick'");
        lvTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lv_number, "method 'onClick'");
        lvNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lv_performance, "method 'onClick'");
        lvPerformanceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MarketActivity target = this.target;
        // A null target means unbind already ran; the target is cleared before the fields, so a
        // second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.imBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.imRight = null;
        target.imRightLeft = null;
        target.tvRight2 = null;
        target.tvTime = null;
        target.tvNumber = null;
        target.tvPerformance = null;
        target.recyclerView = null;
        target.smartRefreshLayout = null;
        target.imTime = null;
        target.imNumber = null;
        target.imPerformance = null;

        // Removing the listeners drops their references to the activity, which they hold through
        // the captured target.
        imBackView.setOnClickListener(null);
        imBackView = null;
        lvTimeView.setOnClickListener(null);
        lvTimeView = null;
        lvNumberView.setOnClickListener(null);
        lvNumberView = null;
        lvPerformanceView.setOnClickListener(null);
        lvPerformanceView = null;
    }
}
