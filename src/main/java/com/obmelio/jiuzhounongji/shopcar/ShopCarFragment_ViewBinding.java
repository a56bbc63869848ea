/*
 * Connects ShopCarFragment's annotated fields to views in the inflated layout and routes clicks on
 * three views to its onViewClicked. The constructor looks up each view by id, failing with a
 * message naming the field if a required view is missing or of the wrong type, and wraps each
 * click listener in DebouncingOnClickListener. unbind reverses this by clearing the fragment's
 * fields and the listeners; a second call throws IllegalStateException because the target
 * reference is cleared on the first.
 */
package com.obmelio.jiuzhounongji.shopcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmelio.jiuzhounongji.R;

public class ShopCarFragment_ViewBinding implements Unbinder {
  private ShopCarFragment target;

  /**
   * Kept only so unbind can remove the click listeners from these views.
   */
  private View viewCenterEvent;

  private View viewAllSelect;

  private View viewCenterEdit;

  @UiThread
  public ShopCarFragment_ViewBinding(final ShopCarFragment target, View source) {
    this.target = target;

    View view;
    target.tvEvent = Utils.findRequiredViewAsType(source, R.id.tv_event, "field 'tvEvent'", TextView.class);
    target.cartList = Utils.findRequiredViewAsType(source, R.id.cart_list, "field 'cartList'", ExpandableListView.class);
    // Looked up once and used both as the field value and as the click source.
    view = Utils.findRequiredView(source, R.id.tv_center_event, "field 'tvCenterEvent' and method 'onViewClicked'");
    target.tvCenterEvent = Utils.castView(view, R.id.tv_center_event, "field 'tvCenterEvent'", TextView.class);
    viewCenterEvent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imAllSelect = Utils.findRequiredViewAsType(source, R.id.im_all_select, "field 'imAllSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_all_select, "field 'llAllSelect' and method 'onViewClicked'");
    target.llAllSelect = Utils.castView(view, R.id.ll_all_select, "field 'llAllSelect'", LinearLayout.class);
    viewAllSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.llCountPrice = Utils.findRequiredViewAsType(source, R.id.ll_count_price, "field 'llCountPrice'", LinearLayout.class);
    target.cartFresh = Utils.findRequiredViewAsType(source, R.id.cart_fresh, "field 'cartFresh'", SwipeRefreshLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    // tv_center_edit has a click handler but no field, so only the listener is attached.
    view = Utils.findRequiredView(source, R.id.tv_center_edit, "method 'onViewClicked'");
    viewCenterEdit = view;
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
    ShopCarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEvent = null;
    target.cartList = null;
    target.tvCenterEvent = null;
    target.imAllSelect = null;
    target.llAllSelect = null;
    target.tvTotalPrice = null;
    target.llCountPrice = null;
    target.cartFresh = null;
    target.llBottom = null;
    target.tvMessage = null;

    // The fragment's fields are cleared before the listeners, so views no longer reference the
    // fragment once unbind returns.
    viewCenterEvent.setOnClickListener(null);
    viewCenterEvent = null;
    viewAllSelect.setOnClickListener(null);
    viewAllSelect = null;
    viewCenterEdit.setOnClickListener(null);
    viewCenterEdit = null;
  }
}
