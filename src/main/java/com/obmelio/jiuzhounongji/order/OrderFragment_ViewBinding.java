/*
 * Binds OrderFragment's three view fields by id from the inflated view and clears them again on
 * unbind; each lookup throws if its view is missing or has another type.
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

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  @UiThread
  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.RefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'RefreshLayout'", SmartRefreshLayout.class);
    target.llNo = Utils.findRequiredViewAsType(source, R.id.ll_no, "field 'llNo'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    OrderFragment target = this.target;
    // A second call to unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, which is why onClientSuccess checks
    // RefreshLayout.
    target.recycleView = null;
    target.RefreshLayout = null;
    target.llNo = null;
  }
}
