/*
 * Binds the views of a PeripheryHelpInfoActivity layout into that activity's fields and sends
 * clicks on the back image, the right image and the comment button to its onViewClicked method.
 * The constructor looks up each id in the given root view, casts the view to the field's type and
 * stores it. unbind undoes all of this. The three clickable views are also kept in this object's
 * own fields, so unbind can detach their listeners after the activity's fields are cleared. unbind
 * may run only once.
 */
package com.obmelio.jiuzhounongji.mass.periphery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmelio.jiuzhounongji.R;

public class PeripheryHelpInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null here marks the binding as already cleared.
   */
  private PeripheryHelpInfoActivity target;
  /**
   * Kept apart from target.imBack so the listener can still be removed after that target field is
   * set to null.
   */
  private View imBackView;
  private View imRightView;
  private View btnEvaView;

  @UiThread
  public PeripheryHelpInfoActivity_ViewBinding(PeripheryHelpInfoActivity target) {
    // With only an activity, the window's decor view is the search root, so every id must exist
    // somewhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeripheryHelpInfoActivity_ViewBinding(final PeripheryHelpInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception with this description if the id is absent, so a layout
    // missing any of these ids fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", ImageView.class);
    imBackView = view;
    // The debouncing wrapper passes the click to onViewClicked, which tells the three views apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.im_right, "field 'imRight' and method 'onViewClicked'");
    target.imRight = Utils.castView(view, R.id.im_right, "field 'imRight'", ImageView.class);
    imRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imRightLeft = Utils.findRequiredViewAsType(source, R.id.im_right_left, "field 'imRightLeft'", ImageView.class);
    target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tv_right2, "field 'tvRight2'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_eva, "field 'btnEva' and method 'onViewClicked'");
    target.btnEva = Utils.castView(view, R.id.btn_eva, "field 'btnEva'", TextView.class);
    btnEvaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llEva = Utils.findRequiredViewAsType(source, R.id.ll_eva, "field 'llEva'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PeripheryHelpInfoActivity target = this.target;
    // A second unbind is rejected instead of being ignored.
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
    target.btnEva = null;
    target.llEva = null;

    // The anonymous listeners capture the target, so detaching them removes the views' references
    // to the activity.
    imBackView.setOnClickListener(null);
    imBackView = null;
    imRightView.setOnClickListener(null);
    imRightView = null;
    btnEvaView.setOnClickListener(null);
    btnEvaView = null;
  }
}
