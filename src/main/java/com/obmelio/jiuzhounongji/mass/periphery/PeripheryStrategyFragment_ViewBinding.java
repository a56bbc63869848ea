/*
 * Binds the list and the pull-to-refresh layout from a PeripheryStrategyFragment's inflated view
 * into its fields, and fails at bind time if either id is missing. unbind clears both fields and
 * may be called only once; a second call throws.
 */
package com.obmelio.jiuzhounongji.mass.periphery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmelio.jiuzhounongji.R;

public class PeripheryStrategyFragment_ViewBinding implements Unbinder {
  private PeripheryStrategyFragment target;

  @UiThread
  public PeripheryStrategyFragment_ViewBinding(PeripheryStrategyFragment target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeripheryStrategyFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.swipeRefreshLayout = null;
  }
}
