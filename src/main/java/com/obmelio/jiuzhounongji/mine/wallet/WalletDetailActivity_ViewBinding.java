/*
 * Binds WalletDetailActivity's views by resource id and sends clicks on the back icon and the
 * month label, through debounced listeners, to target.onViewClicked. The binder keeps those two
 * views so unbind can detach their listeners after nulling the activity's fields. A second unbind
 * throws.
 */
package com.obmelio.jiuzhounongji.mine.wallet;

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

public class WalletDetailActivity_ViewBinding implements Unbinder {
  private WalletDetailActivity target;

  private View imBackView;
  private View choseTimeView;

  @UiThread
  public WalletDetailActivity_ViewBinding(WalletDetailActivity target) {
    // Looks views up from the window's decor view, so the content layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletDetailActivity_ViewBinding(final WalletDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws at bind time, with the description string
    // naming the field.
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", ImageView.class);
    imBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.imRight = Utils.findRequiredViewAsType(source, R.id.im_right, "field 'imRight'", ImageView.class);
    target.imRightLeft = Utils.findRequiredViewAsType(source, R.id.im_right_left, "field 'imRightLeft'", ImageView.class);
    target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tv_right2, "field 'tvRight2'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The month label is both a field and a click target, so it is found once and then cast, and
    // the same view object carries the listener.
    view = Utils.findRequiredView(source, R.id.tv_chose_time, "field 'choseTimeTv' and method 'onViewClicked'");
    target.choseTimeTv = Utils.castView(view, R.id.tv_chose_time, "field 'choseTimeTv'", TextView.class);
    choseTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.incomeTv = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'incomeTv'", TextView.class);
    target.expenditureTv = Utils.findRequiredViewAsType(source, R.id.tv_expenditure, "field 'expenditureTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletDetailActivity target = this.target;
    // Clearing target first makes any later unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // The listeners capture the activity, so removing them stops the views from holding on to it.
    imBackView.setOnClickListener(null);
    imBackView = null;
    choseTimeView.setOnClickListener(null);
    choseTimeView = null;
  }
}
