/*
 * Connects ShopActivity to its views. The constructor looks up four views by id into the
 * activity's fields and routes clicks on three more to onViewClicked, keeping those three so
 * unbind can detach their listeners. unbind clears everything and may run once; a second call
 * throws.
 */
package com.obmelio.jiuzhounongji.home.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmelio.jiuzhounongji.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopActivity_ViewBinding implements Unbinder {
    private ShopActivity target;

    private View viewImBack;

    private View viewLlSearch;

    private View viewTvRight;

    @UiThread
    public ShopActivity_ViewBinding(ShopActivity target) {
        // With no root given, views are searched under the activity window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopActivity_ViewBinding(final ShopActivity target, View source) {
        this.target = target;

        View view;
        // Fails with an error naming the quoted field when the id is missing under source or the
        // view has a different type.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.product_fresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.productGrid = Utils.findRequiredViewAsType(source, R.id.product_grid, "field 'productGrid'", GridView.class);
        target.noDataLv = Utils.findRequiredViewAsType(source, R.id.lv_no_data, "field 'noDataLv'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.im_back, "method 'onViewClicked'");
        viewImBack = view;
        // DebouncingOnClickListener drops a click that arrives right after another, so a double
        // tap does not open the search screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
        viewLlSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
        viewTvRight = view;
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
        ShopActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a second unbind reach the check above.
        this.target = null;

        target.titleTv = null;
        target.refreshLayout = null;
        target.productGrid = null;
        target.noDataLv = null;

        // Removing the listeners stops these views from reaching the activity through the
        // anonymous click handlers.
        viewImBack.setOnClickListener(null);
        viewImBack = null;
        viewLlSearch.setOnClickListener(null);
        viewLlSearch = null;
        viewTvRight.setOnClickListener(null);
        viewTvRight = null;
    }
}
