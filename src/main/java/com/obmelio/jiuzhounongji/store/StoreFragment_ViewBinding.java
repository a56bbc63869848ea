/*
 * Binds StoreFragment to its layout for ButterKnife. The constructor looks up each required view,
 * assigns it to the matching StoreFragment field, and connects the search bar and message icon to
 * onViewClicked through DebouncingOnClickListener. StoreFragment creates it in onCreateView via
 * ButterKnife.bind and calls unbind in onDestroyView, which nulls those fields and removes both
 * click listeners.
 */
package com.obmelio.jiuzhounongji.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmelio.jiuzhounongji.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StoreFragment_ViewBinding implements Unbinder {
    private StoreFragment target;

    @UiThread
    public StoreFragment_ViewBinding(final StoreFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is missing from
        // the layout or the view has a different type, so a mismatched layout fails at bind time.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
        target.backIv = Utils.findRequiredViewAsType(source, R.id.im_back, "field 'backIv'", ImageView.class);
        target.rightLeftIv = Utils.findRequiredViewAsType(source, R.id.im_right_left, "field 'rightLeftIv'", ImageView.class);
        target.right2Tv = Utils.findRequiredViewAsType(source, R.id.tv_right2, "field 'right2Tv'", TextView.class);
        target.productTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_product_type, "field 'productTypeTv'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.typeList = Utils.findRequiredViewAsType(source, R.id.type_list, "field 'typeList'", ListView.class);
        target.brandList = Utils.findRequiredViewAsType(source, R.id.brand_list, "field 'brandList'", RecyclerView.class);
        target.productList = Utils.findRequiredViewAsType(source, R.id.product_list, "field 'productList'", RecyclerView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
        // The clicked views are kept so that unbind can remove their listeners.
        searchLayout = view;
        // DebouncingOnClickListener ignores clicks that follow the first one before the main
        // thread re-enables clicks, so a double tap opens only one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.im_right, "method 'onViewClicked'");
        messageView = view;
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
        StoreFragment target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.backIv = null;
        target.rightLeftIv = null;
        target.right2Tv = null;
        target.productTypeTv = null;
        target.refreshLayout = null;
        target.typeList = null;
        target.brandList = null;
        target.productList = null;

        // Removing the listeners drops the anonymous classes' reference to the fragment.
        searchLayout.setOnClickListener(null);
        searchLayout = null;
        messageView.setOnClickListener(null);
        messageView = null;
    }

    private View searchLayout;
    private View messageView;
}
