/*
 * Binds CashSuccessActivity's four annotated fields to views under a root view and sends clicks on
 * im_back and tv_next to onViewClicked. Lookups are required and type-checked, so a layout without
 * one of these ids fails with the quoted field description. The two clickable views are kept so
 * unbind can clear their listeners, and unbind then nulls the activity's fields. After the first
 * call, target is null, so any later unbind throws IllegalStateException.
 */
package com.obmelio.jiuzhounongji.mine.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmelio.jiuzhounongji.R;

public class CashSuccessActivity_ViewBinding implements Unbinder {
  private CashSuccessActivity target;

  private View imBackView;
  private View nextView;

  @UiThread
  public CashSuccessActivity_ViewBinding(CashSuccessActivity target) {
    // The decor view is used as the search root when no explicit view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashSuccessActivity_ViewBinding(final CashSuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", ImageView.class);
    imBackView = view;
    // Debounced listeners ignore quick repeat taps before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views take no clicks, so they are only located and cast.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imRight = Utils.findRequiredViewAsType(source, R.id.im_right, "field 'imRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    nextView = view;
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
    CashSuccessActivity target = this.target;
    // A second call fails here instead of silently touching already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imBack = null;
    target.tvTitle = null;
    target.imRight = null;
    target.tvNext = null;

    // Detaching the listeners breaks the link from the views back to the activity.
    imBackView.setOnClickListener(null);
    imBackView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
