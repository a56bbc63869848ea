/*
 * Connects the three view fields of TobeEvaluatedOrderFragment to the views in its inflated layout
 * and clears them later. ButterKnife.bind in onCreateView runs the constructor, and onDestroyView
 * calls unbind.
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

public class TobeEvaluatedOrderFragment_ViewBinding implements Unbinder {
  private TobeEvaluatedOrderFragment target;

  @UiThread
  public TobeEvaluatedOrderFragment_ViewBinding(TobeEvaluatedOrderFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.RefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'RefreshLayout'", SmartRefreshLayout.class);
    target.llNo = Utils.findRequiredViewAsType(source, R.id.ll_no, "field 'llNo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TobeEvaluatedOrderFragment target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.RefreshLayout = null;
    target.llNo = null;
  }
}
