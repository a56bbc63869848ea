/*
 * Finds WalletCommissionActivity's views by id and assigns them to its fields. Clicks on the back
 * icon and the date label are forwarded to onViewClicked, and unbind clears every field and
 * listener again. The single-argument constructor uses the activity window's decor view as the
 * search root, while the two-argument one takes any view. The two clickable views are remembered
 * separately so their listeners can be removed.
 */
package com.obmelio.jiuzhounongji.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmelio.jiuzhounongji.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WalletCommissionActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; null means the binding is already released.
   */
  private WalletCommissionActivity target;

  /**
   * Retained only so unbind can detach the listener.
   */
  private View imBackView;

  private View choseTimeView;

  @UiThread
  public WalletCommissionActivity_ViewBinding(WalletCommissionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletCommissionActivity_ViewBinding(final WalletCommissionActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing, findRequiredView raises an error using the description string rather
    // than leaving a null field.
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", ImageView.class);
    imBackView = view;
    // Further clicks are ignored until a re-enable step posted to the main thread has run, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are found and cast to the expected class in one call; a type
    // mismatch fails here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.imRight = Utils.findRequiredViewAsType(source, R.id.im_right, "field 'imRight'", ImageView.class);
    target.imRightLeft = Utils.findRequiredViewAsType(source, R.id.im_right_left, "field 'imRightLeft'", ImageView.class);
    target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tv_right2, "field 'tvRight2'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // Fetched, cast and remembered like the back icon, since it is both a field and a click
    // source.
    view = Utils.findRequiredView(source, R.id.tv_chose_time, "field 'choseTimeTv' and method 'onViewClicked'");
    target.choseTimeTv = Utils.castView(view, R.id.tv_chose_time, "field 'choseTimeTv'", TextView.class);
    choseTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.incomeTv = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'incomeTv'", TextView.class);
    target.expenditureTv = Utils.findRequiredViewAsType(source, R.id.tv_expenditure, "field 'expenditureTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletCommissionActivity target = this.target;
    // Calling unbind twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even while the activity object persists.
    target.imBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.imRight = null;
    target.imRightLeft = null;
    target.tvRight2 = null;
    target.recycleView = null;
    target.smartRefreshLayout = null;
    target.choseTimeTv = null;
    target.incomeTv = null;
    target.expenditureTv = null;

    // Detached listeners no longer keep the activity reachable through target.
    imBackView.setOnClickListener(null);
    imBackView = null;
    choseTimeView.setOnClickListener(null);
    choseTimeView = null;
  }
}
