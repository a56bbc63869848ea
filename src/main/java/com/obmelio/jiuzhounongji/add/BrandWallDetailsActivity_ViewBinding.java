/*
 * Connects the activity's annotated fields to views found under a root view and routes clicks on
 * five views to onViewClicked through debouncing listeners. The constructor does all lookups at
 * once and keeps each clicked view in a field. unbind clears the activity's view fields and
 * detaches those listeners, and it may run only once per binding.
 */
package com.obmelio.jiuzhounongji.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmelio.jiuzhounongji.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BrandWallDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared at the start of unbind, so a second call sees null and throws.
     */
    private BrandWallDetailsActivity activity;

    /**
     * Held only so unbind can remove their click listeners.
     */
    private View scoreView;
    private View backView;
    private View generalView;
    private View salesView;
    private View priceView;

    @UiThread
    public BrandWallDetailsActivity_ViewBinding(BrandWallDetailsActivity activity) {
        // Uses the window's decor view as the root, so lookups cover the whole activity layout.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public BrandWallDetailsActivity_ViewBinding(final BrandWallDetailsActivity activity, View source) {
        this.activity = activity;
        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // quoted text names the field in that error.
        activity.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
        activity.topTypeLv = Utils.findRequiredViewAsType(source, R.id.lv_top_type, "field 'topTypeLv'", LinearLayout.class);
        activity.tvGeneral = Utils.findRequiredViewAsType(source, R.id.tv_general, "field 'tvGeneral'", TextView.class);
        activity.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
        activity.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        // tv_score is both a field and a click target, so it is found once and then cast for the
        // field.
        View view = Utils.findRequiredView(source, R.id.tv_score, "field 'tvScore' and method 'onViewClicked'");
        activity.tvScore = Utils.castView(view, R.id.tv_score, "field 'tvScore'", TextView.class);
        scoreView = view;
        // DebouncingOnClickListener filters out rapid repeat clicks. Every clickable view forwards
        // to the same onViewClicked, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        activity.productList = Utils.findRequiredViewAsType(source, R.id.product_list, "field 'productList'", RecyclerView.class);
        activity.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.product_fresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        activity.imGeneral = Utils.findRequiredViewAsType(source, R.id.im_general, "field 'imGeneral'", ImageView.class);
        activity.imSales = Utils.findRequiredViewAsType(source, R.id.im_sales, "field 'imSales'", ImageView.class);
        activity.imPrice = Utils.findRequiredViewAsType(source, R.id.im_price, "field 'imPrice'", ImageView.class);
        activity.noDataLv = Utils.findRequiredViewAsType(source, R.id.lv_no_data, "field 'noDataLv'", LinearLayout.class);
        // im_back has no field in the activity, only the click handler.
        View view2 = Utils.findRequiredView(source, R.id.im_back, "method 'onViewClicked'");
        backView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.lv_general, "method 'onViewClicked'");
        generalView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.lv_sales, "method 'onViewClicked'");
        salesView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.lv_price, "method 'onViewClicked'");
        priceView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BrandWallDetailsActivity target = activity;
        // A second unbind fails fast instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;
        // After this, onClientSuccess's null check on smartRefreshLayout skips its calls on the
        // refresh layout.
        target.titleTv = null;
        target.topTypeLv = null;
        target.tvGeneral = null;
        target.tvSales = null;
        target.tvPrice = null;
        target.tvScore = null;
        target.productList = null;
        target.smartRefreshLayout = null;
        target.imGeneral = null;
        target.imSales = null;
        target.imPrice = null;
        target.noDataLv = null;
        // Detaching the listeners drops their references to the activity, which they hold through
        // the final parameter.
        scoreView.setOnClickListener(null);
        scoreView = null;
        backView.setOnClickListener(null);
        backView = null;
        generalView.setOnClickListener(null);
        generalView = null;
        salesView.setOnClickListener(null);
        salesView = null;
        priceView.setOnClickListener(null);
        priceView = null;
    }
}
