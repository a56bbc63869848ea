/*
 * Connects ReleaseFragment's view fields to the views in its layout and routes clicks on the back
 * image and the three buttons to onViewClicked. The constructor looks up each id under the source
 * view and casts it to the field's type. For the four clickable views it also keeps a reference so
 * their listeners can be detached later. unbind nulls the fragment's fields, removes those
 * listeners and can run only once. Both the constructor and unbind are meant for the UI thread.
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

public class ReleaseFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value here marks the bindings as already cleared.
   */
  private ReleaseFragment target;

  /**
   * The clickable views are kept only so unbind can take their listeners off again.
   */
  private View imBackView;

  private View btnMassView;

  private View btnStrategyView;

  private View btnHelpView;

  @UiThread
  public ReleaseFragment_ViewBinding(final ReleaseFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout. The text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", ImageView.class);
    imBackView = view;
    // The debouncing listener ignores rapid repeated clicks before passing a click on to the
    // fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call and are not kept in this class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.imRight = Utils.findRequiredViewAsType(source, R.id.im_right, "field 'imRight'", ImageView.class);
    target.imRightLeft = Utils.findRequiredViewAsType(source, R.id.im_right_left, "field 'imRightLeft'", ImageView.class);
    target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tv_right2, "field 'tvRight2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_mass, "field 'btnMass' and method 'onViewClicked'");
    target.btnMass = Utils.castView(view, R.id.btn_mass, "field 'btnMass'", ImageView.class);
    btnMassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_strategy, "field 'btnStrategy' and method 'onViewClicked'");
    target.btnStrategy = Utils.castView(view, R.id.btn_strategy, "field 'btnStrategy'", ImageView.class);
    btnStrategyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_help, "field 'btnHelp' and method 'onViewClicked'");
    target.btnHelp = Utils.castView(view, R.id.btn_help, "field 'btnHelp'", ImageView.class);
    btnHelpView = view;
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
    ReleaseFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The fragment reference is cleared first, so any later call hits the check above.
    this.target = null;

    target.imBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.imRight = null;
    target.imRightLeft = null;
    target.tvRight2 = null;
    target.btnMass = null;
    target.btnStrategy = null;
    target.btnHelp = null;

    // The anonymous listeners capture the fragment, so removing them stops the views from keeping
    // the fragment reachable.
    imBackView.setOnClickListener(null);
    imBackView = null;
    btnMassView.setOnClickListener(null);
    btnMassView = null;
    btnStrategyView.setOnClickListener(null);
    btnStrategyView = null;
    btnHelpView.setOnClickListener(null);
    btnHelpView = null;
  }
}
