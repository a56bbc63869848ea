/*
 * Connects a StrategyFragment's layout to its fields and routes clicks on the back icon and the
 * city label to onViewClicked. Only the two-argument constructor exists, so the fragment must pass
 * in the root of its inflated layout. Each required lookup throws with the field's name if the id
 * is absent or the view has the wrong type. unbind clears all eight fields, then detaches both
 * listeners, and a second call throws.
 */
package com.obmelio.jiuzhounongji.mass.strategy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmelio.jiuzhounongji.R;

public class StrategyFragment_ViewBinding implements Unbinder {
  private StrategyFragment target;

  private View imBackView;
  /**
   * The city label is both a field and a click target, so it is kept here as well for listener
   * removal in unbind.
   */
  private View tvRight2View;

  @UiThread
  public StrategyFragment_ViewBinding(final StrategyFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", ImageView.class);
    imBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.imRight = Utils.findRequiredViewAsType(source, R.id.im_right, "field 'imRight'", ImageView.class);
    target.imRightLeft = Utils.findRequiredViewAsType(source, R.id.im_right_left, "field 'imRightLeft'", ImageView.class);
    // Both the back icon and the city label call the same onViewClicked, which branches on the
    // view id.
    view = Utils.findRequiredView(source, R.id.tv_right2, "field 'tvRight2' and method 'onViewClicked'");
    target.tvRight2 = Utils.castView(view, R.id.tv_right2, "field 'tvRight2'", TextView.class);
    tvRight2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StrategyFragment target = this.target;
    // Clearing target first makes any repeated unbind, including one from a second onDestroyView,
    // fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.imRight = null;
    target.imRightLeft = null;
    target.tvRight2 = null;
    target.recycleView = null;
    target.swipeRefreshLayout = null;

    imBackView.setOnClickListener(null);
    imBackView = null;
    tvRight2View.setOnClickListener(null);
    tvRight2View = null;
  }
}
