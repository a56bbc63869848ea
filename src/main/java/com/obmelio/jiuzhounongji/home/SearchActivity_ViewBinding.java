/*
 * Finds every view SearchActivity needs under a root view, assigns each to the activity's fields,
 * and fails at once if one is missing. Eight views get click listeners that all forward to
 * onViewClicked, which tells them apart by id. Four of those, tv_search and the three sort
 * columns, are click targets only and have no field. Binding must happen after the activity's
 * layout is in place, and unbind may run only once.
 */
package com.obmelio.jiuzhounongji.home;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.obmelio.jiuzhounongji.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds SearchActivity's views and routes their clicks to onViewClicked. unbind() undoes this.
 */
public class SearchActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound. unbind sets it to null first, which is how a second call is detected.
     */
    private SearchActivity target;

    private View viewImBack;
    private View viewImLeft;
    private View viewImSearch;
    private View viewIvClear;
    private View viewTvSearch;
    private View viewLvGeneral;
    private View viewLvSales;
    private View viewLvPrice;

    /**
     * Uses the window's decor view as the root, so the content view must already be set or the
     * required lookups fail.
     */
    @UiThread
    public SearchActivity_ViewBinding(SearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each description string names the field, the method, or both, and Utils uses it in the
     * exception raised when an id is absent or the cast fails.
     */
    @UiThread
    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        // A view that is both a field and a click target is found untyped, cast for the field,
        // then kept so its listener can be attached and later removed.
        view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
        target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", ImageView.class);
        // Clickable views are kept in fields so unbind() can detach their listeners later.
        viewImBack = view;
        // Butter Knife's DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap
        // produces one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Field-only views are found and typed in one step and get no listener.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.im_left, "field 'imLeft' and method 'onViewClicked'");
        target.imLeft = Utils.castView(view, R.id.im_left, "field 'imLeft'", ImageView.class);
        viewImLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.im_search, "field 'imSearch' and method 'onViewClicked'");
        target.imSearch = Utils.castView(view, R.id.im_search, "field 'imSearch'", ImageView.class);
        viewImSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.imRight = Utils.findRequiredViewAsType(source, R.id.im_right, "field 'imRight'", ImageView.class);
        target.reTitle1 = Utils.findRequiredViewAsType(source, R.id.re_title1, "field 'reTitle1'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
        target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
        viewIvClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.flexboxLayout = Utils.findRequiredViewAsType(source, R.id.flexbox, "field 'flexboxLayout'", FlexboxLayout.class);
        target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
        target.tvGeneral = Utils.findRequiredViewAsType(source, R.id.tv_general, "field 'tvGeneral'", TextView.class);
        target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.productList = Utils.findRequiredViewAsType(source, R.id.product_list, "field 'productList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.product_fresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.llResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'llResult'", LinearLayout.class);
        target.edSearchContent = Utils.findRequiredViewAsType(source, R.id.ed_search_content, "field 'edSearchContent'", EditText.class);
        target.imGeneral = Utils.findRequiredViewAsType(source, R.id.im_general, "field 'imGeneral'", ImageView.class);
        target.imSales = Utils.findRequiredViewAsType(source, R.id.im_sales, "field 'imSales'", ImageView.class);
        target.imPrice = Utils.findRequiredViewAsType(source, R.id.im_price, "field 'imPrice'", ImageView.class);
        target.noDataLv = Utils.findRequiredViewAsType(source, R.id.lv_no_data, "field 'noDataLv'", LinearLayout.class);
        // No field is set here; the activity only sees this view through the id passed to
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
        viewTvSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lv_general, "method 'onViewClicked'");
        viewLvGeneral = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lv_sales, "method 'onViewClicked'");
        viewLvSales = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lv_price, "method 'onViewClicked'");
        viewLvPrice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Throws IllegalStateException when called a second time. Otherwise it nulls all 20 view
     * fields on the activity and then detaches the 8 listeners. Any activity code that runs
     * afterwards, such as a late network reply, sees those fields as null.
     */
    @Override
    @CallSuper
    public void unbind() {
        SearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imBack = null;
        target.titleTv = null;
        target.imLeft = null;
        target.imSearch = null;
        target.imRight = null;
        target.reTitle1 = null;
        target.ivClear = null;
        target.flexboxLayout = null;
        target.llHistory = null;
        target.tvGeneral = null;
        target.tvSales = null;
        target.tvPrice = null;
        target.productList = null;
        target.refreshLayout = null;
        target.llResult = null;
        target.edSearchContent = null;
        target.imGeneral = null;
        target.imSales = null;
        target.imPrice = null;
        target.noDataLv = null;

        // Listeners are removed through the saved views, because the activity's fields are already
        // null and five of these views never had one.
        viewImBack.setOnClickListener(null);
        viewImBack = null;
        viewImLeft.setOnClickListener(null);
        viewImLeft = null;
        viewImSearch.setOnClickListener(null);
        viewImSearch = null;
        viewIvClear.setOnClickListener(null);
        viewIvClear = null;
        viewTvSearch.setOnClickListener(null);
        viewTvSearch = null;
        viewLvGeneral.setOnClickListener(null);
        viewLvGeneral = null;
        viewLvSales.setOnClickListener(null);
        viewLvSales = null;
        viewLvPrice.setOnClickListener(null);
        viewLvPrice = null;
    }
}
