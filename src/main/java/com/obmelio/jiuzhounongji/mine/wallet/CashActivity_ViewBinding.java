/*
 * Binds CashActivity's annotated fields to views found under a root view and sends clicks on
 * im_back, tv_commit and tv_all to onViewClicked. Each lookup is required, so a missing view or a
 * view of the wrong type fails with the given description. The three clickable views are kept so
 * that unbind can detach their listeners. unbind also nulls every bound field of the activity and
 * may only run once.
 */
package com.obmelio.jiuzhounongji.mine.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmelio.jiuzhounongji.R;

public class CashActivity_ViewBinding implements Unbinder {
  private CashActivity target;

  private View imBackView;
  private View commitView;
  private View allView;

  @UiThread
  public CashActivity_ViewBinding(CashActivity target) {
    // With no root given, the activity window's decor view is searched, which covers the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashActivity_ViewBinding(final CashActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", ImageView.class);
    imBackView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not call onViewClicked
    // twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imRight = Utils.findRequiredViewAsType(source, R.id.im_right, "field 'imRight'", ImageView.class);
    target.edAcount = Utils.findRequiredViewAsType(source, R.id.ed_acount, "field 'edAcount'", EditText.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edPrice = Utils.findRequiredViewAsType(source, R.id.ed_price, "field 'edPrice'", EditText.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_all has no field in the activity, so it is only looked up to attach its click listener.
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onViewClicked'");
    allView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CashActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imBack = null;
    target.tvTitle = null;
    target.imRight = null;
    target.edAcount = null;
    target.edName = null;
    target.edPrice = null;
    target.tvMessage = null;
    target.tvCommit = null;

    // Removing the listeners drops their references to the activity along with the stored views.
    imBackView.setOnClickListener(null);
    imBackView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    allView.setOnClickListener(null);
    allView = null;
  }
}
