/*
 * Assigns TobePaidOrderFragment's three view fields from an inflated layout and nulls them again
 * on unbind. The fragment keeps this object as its Unbinder.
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

public class TobePaidOrderFragment_ViewBinding implements Unbinder {
  private TobePaidOrderFragment target;

  @UiThread
  public TobePaidOrderFragment_ViewBinding(TobePaidOrderFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the ID is absent or the view has another
    // type.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.RefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'RefreshLayout'", SmartRefreshLayout.class);
    target.llNo = Utils.findRequiredViewAsType(source, R.id.ll_no, "field 'llNo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TobePaidOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a second unbind call hits the check above and
    // throws.
    this.target = null;

    target.recycleView = null;
    target.RefreshLayout = null;
    target.llNo = null;
  }
}
