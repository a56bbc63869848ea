/*
 * Binds ReleaseHelpActivity's view fields to its layout and routes clicks on the back image, the
 * publish text and the change-city text to onViewClicked. The one-argument constructor uses the
 * window's decor view as the root for every lookup. The two-argument constructor does the lookups
 * and casts, and for each clickable view it keeps a reference so unbind can remove the listener.
 * unbind nulls the activity's fields and listeners and can be called once only, because a second
 * call throws IllegalStateException.
 */
package com.obmelio.jiuzhounongji.mass.release;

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
import com.cytador.addphotowithgridview.AddPhotosGridView;

public class ReleaseHelpActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and the null value is what marks the bindings as cleared.
   */
  private ReleaseHelpActivity target;

  /**
   * The three clickable views are kept only so unbind can detach their listeners.
   */
  private View imBackView;

  private View tvRight2View;

  private View btnChangeView;

  @UiThread
  public ReleaseHelpActivity_ViewBinding(ReleaseHelpActivity target) {
    // Searching the decor view covers the whole window, so the layout must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseHelpActivity_ViewBinding(final ReleaseHelpActivity target, View source) {
    this.target = target;

    View view;
    // The text names the field and method for the error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", ImageView.class);
    imBackView = view;
    // Rapid repeated clicks are ignored before the click reaches the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step and are not kept here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.imRight = Utils.findRequiredViewAsType(source, R.id.im_right, "field 'imRight'", ImageView.class);
    target.imRightLeft = Utils.findRequiredViewAsType(source, R.id.im_right_left, "field 'imRightLeft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_right2, "field 'tvRight2' and method 'onViewClicked'");
    target.tvRight2 = Utils.castView(view, R.id.tv_right2, "field 'tvRight2'", TextView.class);
    tvRight2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_change, "field 'btnChange' and method 'onViewClicked'");
    target.btnChange = Utils.castView(view, R.id.btn_change, "field 'btnChange'", TextView.class);
    btnChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // The layout view must be an AddPhotosGridView, or the cast fails.
    target.addPhoneView = Utils.findRequiredViewAsType(source, R.id.add_phone_view, "field 'addPhoneView'", AddPhotosGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseHelpActivity target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.imRight = null;
    target.imRightLeft = null;
    target.tvRight2 = null;
    target.tvAddress = null;
    target.btnChange = null;
    target.etTitle = null;
    target.etContent = null;
    target.addPhoneView = null;

    // The listeners capture the activity, so removing them stops the views from keeping it
    // reachable.
    imBackView.setOnClickListener(null);
    imBackView = null;
    tvRight2View.setOnClickListener(null);
    tvRight2View = null;
    btnChangeView.setOnClickListener(null);
    btnChangeView = null;
  }
}
