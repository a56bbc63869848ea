/*
 * Binds PaySuccessActivity's five view fields from a source view and sends clicks on the back icon
 * and the find-order text to its onViewClicked method. Both clickable views get a debounced
 * listener, and each is kept in a private field. unbind() clears the activity fields and then
 * detaches both listeners through those kept references. A binding can be unbound only once; a
 * second call throws IllegalStateException.
 */
package com.obmelio.jiuzhounongji.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmelio.jiuzhounongji.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  /**
   * Kept so unbind can remove the listener after target.imBack has been set to null.
   */
  private View imBackView;

  private View findOrderView;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws here; the message names both the field and
    // the handler method.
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
    target.imRight = Utils.findRequiredViewAsType(source, R.id.im_right, "field 'imRight'", ImageView.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_find_order, "field 'tvFindOrder' and method 'onViewClicked'");
    target.tvFindOrder = Utils.castView(view, R.id.tv_find_order, "field 'tvFindOrder'", TextView.class);
    findOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }
  @Override
  @CallSuper
  public void unbind() {
    // Copy the activity into a local first, then null the field; this ordering is what makes a
    // repeat call hit the check and throw.
    PaySuccessActivity target = this.target;
    if(target == null)
      throw new IllegalStateException("Bindings already cleared." );
    this.target = null;
    target.imBack=null;target.tvTitle=null;target.imRight=null;target.tvPayPrice=null;target.tvFindOrder=null;
    // The listeners capture the activity, so removing them stops the views from keeping the
    // activity reachable.
    imBackView.setOnClickListener(null);
    imBackView = null;
    findOrderView.setOnClickListener(null);
    findOrderView = null;
  }
}
