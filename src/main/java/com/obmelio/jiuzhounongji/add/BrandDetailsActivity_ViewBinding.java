/*
 * Connects the activity's annotated fields to views found by id under a root view, and routes
 * clicks on five views to onViewClicked; unbind undoes both. The one-argument constructor uses the
 * activity window's decor view as that root, so the layout must already be inflated. Views that
 * receive clicks are kept in fields only so that unbind can detach their listeners later.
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
import butterknife.internal.Utils;

import com.obmelio.jiuzhounongji.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BrandDetailsActivity_ViewBinding implements Unbinder {

    /**
     * Non-null while bound; unbind clears it, and a second unbind then fails.
     */
    private BrandDetailsActivity target;
    private View tvScoreView;
    private View imBackView;
    private View lvGeneralView;
    private View lvSalesView;
    private View lvPriceView;

    @UiThread
    public BrandDetailsActivity_ViewBinding(
            BrandDetailsActivity target) {
        // Any id missing from the decor view makes findRequiredView throw, so the layout must
        // contain every bound id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BrandDetailsActivity_ViewBinding(
            final BrandDetailsActivity target, View source) {
        this.target = target;

        target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
        target.topTypeLv = Utils.findRequiredViewAsType(source, R.id.lv_top_type, "field 'topTypeLv'", LinearLayout.class);
        target.tvGeneral = Utils.findRequiredViewAsType(source, R.id.tv_general, "field 'tvGeneral'", TextView.class);
        target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        // tv_score is both a field and a click source, so it is looked up once, cast for the
        // field, and kept for unbinding.
        View view = Utils.findRequiredView(source, R.id.tv_score, "field 'tvScore' and method 'onViewClicked'");
        target.tvScore = Utils.castView(view, R.id.tv_score, "field 'tvScore'", TextView.class);
        tvScoreView = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap on a sort
        // option does not reload twice.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.productList = Utils.findRequiredViewAsType(source, R.id.product_list, "field 'productList'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.product_fresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.imGeneral = Utils.findRequiredViewAsType(source, R.id.im_general, "field 'imGeneral'", ImageView.class);
        target.imSales = Utils.findRequiredViewAsType(source, R.id.im_sales, "field 'imSales'", ImageView.class);
        target.imPrice = Utils.findRequiredViewAsType(source, R.id.im_price, "field 'imPrice'", ImageView.class);
        target.noDataLv = Utils.findRequiredViewAsType(source, R.id.lv_no_data, "field 'noDataLv'", LinearLayout.class);
        // im_back has no field in the activity; it is looked up only to attach the click handler.
        View view2 = Utils.findRequiredView(source, R.id.im_back, "method 'onViewClicked'");
        imBackView = view2;
        view2.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.lv_general, "method 'onViewClicked'");
        lvGeneralView = view3;
        view3.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.lv_sales, "method 'onViewClicked'");
        lvSalesView = view4;
        view4.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.lv_price, "method 'onViewClicked'");
        lvPriceView = view5;
        view5.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local and nulling the field first means a repeated unbind throws
        // instead of clearing fields twice.
        BrandDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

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

        // Removing the listeners drops their references to the activity, so the views no longer
        // keep it reachable.
        tvScoreView.setOnClickListener(null);
        tvScoreView = null;
        imBackView.setOnClickListener(null);
        imBackView = null;
        lvGeneralView.setOnClickListener(null);
        lvGeneralView = null;
        lvSalesView.setOnClickListener(null);
        lvSalesView = null;
        lvPriceView.setOnClickListener(null);
        lvPriceView = null;
    }
}
