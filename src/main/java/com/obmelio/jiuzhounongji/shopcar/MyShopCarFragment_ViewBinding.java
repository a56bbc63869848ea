/*
 * Fills MyShopCarFragment's annotated view fields by looking each ID up in the source view, and
 * routes clicks on the bottom action button, the all-select row and the edit toggle to the
 * fragment's onViewClicked. Each required lookup fails with an error that names the field if its
 * view is missing or of the wrong type. unbind clears those fields and removes the three click
 * listeners, and a second call throws IllegalStateException.
 */
package com.obmelio.jiuzhounongji.shopcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmelio.jiuzhounongji.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyShopCarFragment_ViewBinding implements Unbinder {
	private MyShopCarFragment target;

	/**
	 * These three views are kept only so that unbind can remove the click listeners set on them.
	 */
	private View allSelectView;
	private View centerEventView;
	private View centerEditView;

	@UiThread
	public MyShopCarFragment_ViewBinding(final MyShopCarFragment target, View source) {
		this.target = target;

		View view;
		target.tvEvent = Utils.findRequiredViewAsType(source, R.id.tv_event, "field 'tvEvent'", TextView.class);
		target.slideRecyclerView = Utils.findRequiredViewAsType(source, R.id.cart_list, "field 'slideRecyclerView'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.tv_center_event, "field 'tvCenterEvent' and method 'onViewClicked'");
		target.tvCenterEvent = Utils.castView(view, R.id.tv_center_event, "field 'tvCenterEvent'", TextView.class);
		centerEventView = view;
		// DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run
		// onViewClicked twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.imAllSelect = Utils.findRequiredViewAsType(source, R.id.im_all_select, "field 'imAllSelect'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.ll_all_select, "field 'llAllSelect' and method 'onViewClicked'");
		target.llAllSelect = Utils.castView(view, R.id.ll_all_select, "field 'llAllSelect'", LinearLayout.class);
		allSelectView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
		target.llCountPrice = Utils.findRequiredViewAsType(source, R.id.ll_count_price, "field 'llCountPrice'", LinearLayout.class);
		target.cartFresh = Utils.findRequiredViewAsType(source, R.id.cart_fresh, "field 'cartFresh'", SmartRefreshLayout.class);
		target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
		target.LvMessage = Utils.findRequiredViewAsType(source, R.id.lv_message, "field 'LvMessage'", LinearLayout.class);
		target.RlContent = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'RlContent'", RelativeLayout.class);
		view = Utils.findRequiredView(source, R.id.tv_center_edit, "field 'centerEditTv' and method 'onViewClicked'");
		target.centerEditTv = Utils.castView(view, R.id.tv_center_edit, "field 'centerEditTv'", TextView.class);
		centerEditView = view;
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
		MyShopCarFragment target = this.target;
		// target is nulled before anything else, so a second unbind throws instead of clearing the
		// fields again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvEvent = null;
		target.slideRecyclerView = null;
		target.tvCenterEvent = null;
		target.imAllSelect = null;
		target.llAllSelect = null;
		target.tvTotalPrice = null;
		target.llCountPrice = null;
		target.cartFresh = null;
		target.llBottom = null;
		target.LvMessage = null;
		target.RlContent = null;
		target.centerEditTv = null;

		// Removing the listeners stops later clicks from reaching a fragment whose view fields are
		// now null.
		centerEventView.setOnClickListener(null);
		centerEventView = null;
		allSelectView.setOnClickListener(null);
		allSelectView = null;
		centerEditView.setOnClickListener(null);
		centerEditView = null;
	}
}
