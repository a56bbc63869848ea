/*
 * Connects GiftAreaActivity's annotated fields and click handler to the views of its layout. The
 * constructor looks each view up by ID under a source view and casts it to the field's type. Taps
 * on the back button, the three sort headers and the score text are routed to onViewClicked
 * through DebouncingOnClickListener. Those five clickable views are kept in fields so that unbind
 * can detach their listeners and clear every view reference on the activity.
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

public class GiftAreaActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private GiftAreaActivity target;

    private View scoreView;
    private View backView;
    private View generalView;
    private View salesView;
    private View priceView;

    @UiThread
    public GiftAreaActivity_ViewBinding(GiftAreaActivity target) {
        // Searches the whole window, so it works only once the activity's content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GiftAreaActivity_ViewBinding(final GiftAreaActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an exception naming the field if the ID is missing or
        // the view has another type.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
        target.topTypeLv = Utils.findRequiredViewAsType(source, R.id.lv_top_type, "field 'topTypeLv'", LinearLayout.class);
        target.tvGeneral = Utils.findRequiredViewAsType(source, R.id.tv_general, "field 'tvGeneral'", TextView.class);
        target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        // tv_score is both a field and a click target, so it is fetched once, cast for the field
        // and kept for detaching its listener.
        view = Utils.findRequiredView(source, R.id.tv_score, "field 'tvScore' and method 'onViewClicked'");
        target.tvScore = Utils.castView(view, R.id.tv_score, "field 'tvScore'", TextView.class);
        scoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.productList = Utils.findRequiredViewAsType(source, R.id.product_list, "field 'productList'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.product_fresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.imGeneral = Utils.findRequiredViewAsType(source, R.id.im_general, "field 'imGeneral'", ImageView.class);
        target.imSales = Utils.findRequiredViewAsType(source, R.id.im_sales, "field 'imSales'", ImageView.class);
        target.imPrice = Utils.findRequiredViewAsType(source, R.id.im_price, "field 'imPrice'", ImageView.class);
        target.contentLv = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'contentLv'", LinearLayout.class);
        target.noDataLv = Utils.findRequiredViewAsType(source, R.id.lv_no_data, "field 'noDataLv'", LinearLayout.class);
        // im_back and the three lv_ headers have no field in the activity, so only their listener
        // is set and the view stored.
        view = Utils.findRequiredView(source, R.id.im_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lv_general, "method 'onViewClicked'");
        generalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lv_sales, "method 'onViewClicked'");
        salesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lv_price, "method 'onViewClicked'");
        priceView = view;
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
        GiftAreaActivity target = this.target;
        // A second unbind throws instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
        target.contentLv = null;
        target.noDataLv = null;

        // Clearing the listeners drops the inner classes that hold target, so the views no longer
        // reference the activity.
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
