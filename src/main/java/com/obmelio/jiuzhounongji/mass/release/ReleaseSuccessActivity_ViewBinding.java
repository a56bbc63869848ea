/*
 * Connects the success screen's layout to a ReleaseSuccessActivity by filling its view fields and
 * routing clicks to its onViewClicked. The constructor looks up each view by id, and unbind later
 * clears those fields and detaches both click listeners. Each required lookup throws with the
 * field's name if the id is absent or the view has the wrong type. The binder is single-use: once
 * unbind has run, a second call throws.
 */
package com.obmelio.jiuzhounongji.mass.release;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmelio.jiuzhounongji.R;

public class ReleaseSuccessActivity_ViewBinding implements Unbinder {
  private ReleaseSuccessActivity target;

  /**
   * The clickable views are kept here so that unbind can detach their listeners after the
   * activity's fields have been cleared.
   */
  private View imBackView;
  private View btnBackView;

  @UiThread
  public ReleaseSuccessActivity_ViewBinding(ReleaseSuccessActivity target) {
    // The decor view holds the inflated layout only after the activity has set its content view,
    // so this constructor must run after that point.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseSuccessActivity_ViewBinding(final ReleaseSuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", ImageView.class);
    imBackView = view;
    // The back icon and the back button both call the same onViewClicked, which has to tell them
    // apart by the clicked view's id.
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
    target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tv_right2, "field 'tvRight2'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", TextView.class);
    btnBackView = view;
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
    ReleaseSuccessActivity target = this.target;
    // Target is cleared before anything else, so an unbind that fails partway still leaves the
    // next call throwing rather than acting on half-cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.imRight = null;
    target.imRightLeft = null;
    target.tvRight2 = null;
    target.tvStatus = null;
    target.btnBack = null;

    imBackView.setOnClickListener(null);
    imBackView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
