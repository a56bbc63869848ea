/*
 * Connects OrderEvaluateActivity's annotated fields and its click handler to the views of its
 * layout. The constructor finds each required view, casts it into the target's field, and routes
 * clicks on six views to the single onViewClicked method, which switches on the view ID. unbind
 * reverses this: it nulls the fields, detaches the listeners, and may run only once.
 */
package com.obmelio.jiuzhounongji.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmelio.jiuzhounongji.R;

public class OrderEvaluateActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind so that the fields can be cleared and the activity is no longer referenced
     * afterwards.
     */
    private OrderEvaluateActivity target;
    /**
     * Each clickable view is kept so that unbind can remove its listener.
     */
    private View imBackView;
    private View tvRight2View;
    private View logisticsView;
    private View serviceView;
    private View releaseView;
    private View anonymousView;

    @UiThread
    public OrderEvaluateActivity_ViewBinding(OrderEvaluateActivity target) {
        // Binds against the window's decor view, so every ID in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderEvaluateActivity_ViewBinding(final OrderEvaluateActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the ID is absent; the description string names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
        target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", ImageView.class);
        imBackView = view;
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a
        // double tap on release starts only one upload chain.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without a click handler are found and cast in one step.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.imRight = Utils.findRequiredViewAsType(source, R.id.im_right, "field 'imRight'", ImageView.class);
        target.imRightLeft = Utils.findRequiredViewAsType(source, R.id.im_right_left, "field 'imRightLeft'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_right2, "field 'tvRight2' and method 'onViewClicked'");
        target.tvRight2 = Utils.castView(view, R.id.tv_right2, "field 'tvRight2'", TextView.class);
        tvRight2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.anonymousIv = Utils.findRequiredViewAsType(source, R.id.iv_order_eva_anonymous, "field 'anonymousIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rating_bar_logistics, "field 'logisticsRB' and method 'onViewClicked'");
        target.logisticsRB = Utils.castView(view, R.id.rating_bar_logistics, "field 'logisticsRB'", RatingBar.class);
        logisticsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rating_bar_service, "field 'serviceRB' and method 'onViewClicked'");
        target.serviceRB = Utils.castView(view, R.id.rating_bar_service, "field 'serviceRB'", RatingBar.class);
        serviceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_release, "field 'releaseTv' and method 'onViewClicked'");
        target.releaseTv = Utils.castView(view, R.id.tv_release, "field 'releaseTv'", TextView.class);
        releaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // lv_anonymous has only a click handler and no field, so it is not cast.
        view = Utils.findRequiredView(source, R.id.lv_anonymous, "method 'onViewClicked'");
        anonymousView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderEvaluateActivity target = this.target;
        // A second call fails here, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.imRight = null;
        target.imRightLeft = null;
        target.tvRight2 = null;
        target.llContent = null;
        target.anonymousIv = null;
        target.logisticsRB = null;
        target.serviceRB = null;
        target.releaseTv = null;

        // Removing the listeners stops the views from calling into an activity whose fields are
        // now null.
        imBackView.setOnClickListener(null);
        imBackView = null;
        tvRight2View.setOnClickListener(null);
        tvRight2View = null;
        logisticsView.setOnClickListener(null);
        logisticsView = null;
        serviceView.setOnClickListener(null);
        serviceView = null;
        releaseView.setOnClickListener(null);
        releaseView = null;
        anonymousView.setOnClickListener(null);
        anonymousView = null;
    }
}
