/*
 * Connects NotProjectManagerActivity to its header views and wires the back arrow to the
 * activity's onViewClicked(). The constructor looks up each view by id. A missing view or one of
 * the wrong class makes it throw, and the error names the field. Only the back arrow gets a
 * debouncing listener, and that view is kept privately so unbind() can detach it. unbind() nulls
 * the six activity fields and removes the listener; a second call throws because the stored target
 * is already null.
 */
package com.obmelio.jiuzhounongji.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmelio.jiuzhounongji.R;

public class NotProjectManagerActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind(), which uses that null to reject a second call.
   */
  private NotProjectManagerActivity target;

  private View imBackView;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be in place.
   */
  @UiThread
  public NotProjectManagerActivity_ViewBinding(NotProjectManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotProjectManagerActivity_ViewBinding(final NotProjectManagerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", ImageView.class);
    imBackView = view;
    // The debounced listener calls onViewClicked() with no argument, matching the activity
    // method's empty parameter list.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // The remaining header views are display-only, with no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.imRight = Utils.findRequiredViewAsType(source, R.id.im_right, "field 'imRight'", ImageView.class);
    target.imRightLeft = Utils.findRequiredViewAsType(source, R.id.im_right_left, "field 'imRightLeft'", ImageView.class);
    target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tv_right2, "field 'tvRight2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotProjectManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.imRight = null;
    target.imRightLeft = null;
    target.tvRight2 = null;

    // Removing the listener drops its captured activity reference, so a tap after unbind() no
    // longer reaches the activity.
    imBackView.setOnClickListener(null);
    imBackView = null;
  }
}
