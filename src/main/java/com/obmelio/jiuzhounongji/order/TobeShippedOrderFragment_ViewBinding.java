/*
 * Connects the fragment's three view fields to views in the inflated layout and clears them again.
 * The constructor looks up each id in source, and ButterKnife's Utils throws when a required view
 * is missing or of another type.
 */
package com.obmelio.jiuzhounongji.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmelio.jiuzhounongji.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TobeShippedOrderFragment_ViewBinding implements Unbinder {
  private TobeShippedOrderFragment target;

  @UiThread
  public TobeShippedOrderFragment_ViewBinding(TobeShippedOrderFragment target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.RefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'RefreshLayout'", SmartRefreshLayout.class);
    target.llNo = Utils.findRequiredViewAsType(source, R.id.ll_no, "field 'llNo'", LinearLayout.class);
  }

  /**
   * Clearing target first means a second unbind finds null and throws; the fragment's fields are
   * then set to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    TobeShippedOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.RefreshLayout = null;
    target.llNo = null;
  }
}
