/*
 * Fills the fragment's three @BindView fields from its inflated view and nulls them again on
 * unbind. unbind clears target before touching the fields, so a second call throws
 * IllegalStateException.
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

public class TobeHarvestedOrderFragment_ViewBinding implements Unbinder {
  private TobeHarvestedOrderFragment target;

  @UiThread
  public TobeHarvestedOrderFragment_ViewBinding(TobeHarvestedOrderFragment target, View source) {
    this.target = target;

    // Each lookup requires its id to exist with the given type; the quoted text names the field in
    // any failure message.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.RefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'RefreshLayout'", SmartRefreshLayout.class);
    target.llNo = Utils.findRequiredViewAsType(source, R.id.ll_no, "field 'llNo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TobeHarvestedOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.RefreshLayout = null;
    target.llNo = null;
  }
}
