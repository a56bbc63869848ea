/*
 * Connects MessageWebActivity's annotated fields to views found under a root view and routes
 * back-button clicks to onViewClicked. unbind nulls the fields and removes the click listener, and
 * it may run only once.
 */
package com.obmelio.jiuzhounongji.home.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmelio.jiuzhounongji.R;

public class MessageWebActivity_ViewBinding implements Unbinder {
  private MessageWebActivity target;

  private View imBackView;

  @UiThread
  public MessageWebActivity_ViewBinding(MessageWebActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageWebActivity_ViewBinding(final MessageWebActivity target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if the layout has no im_back view.
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", ImageView.class);
    imBackView = view;
    // The debouncing listener ignores repeated quick taps, so finish runs once per burst of
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.idMessagewebWeb = Utils.findRequiredViewAsType(source, R.id.id_messageweb_web, "field 'idMessagewebWeb'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageWebActivity target = this.target;
    // The first unbind clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imBack = null;
    target.tvTitle = null;
    target.idMessagewebWeb = null;

    // Detaches the listener so later taps no longer reach the activity.
    imBackView.setOnClickListener(null);
    imBackView = null;
  }
}
