/*
 * Wires ReleaseStrategyActivity's views into its fields and sends clicks on the back icon, the
 * publish text and the change-city text to the activity's onViewClicked. The constructor finds
 * each required id under a root view, casts it and stores it on the activity. The three clickable
 * views are also kept here, so unbind can clear the activity's fields and then remove each
 * listener. Bind once and unbind at most once; a second unbind throws.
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

public class ReleaseStrategyActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private ReleaseStrategyActivity target;

  /**
   * Held apart from the target's fields, which unbind nulls before it detaches these listeners.
   */
  private View imBackView;

  private View tvRight2View;

  private View btnChangeView;

  @UiThread
  public ReleaseStrategyActivity_ViewBinding(ReleaseStrategyActivity target) {
    // The decor view makes the whole window the search root for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseStrategyActivity_ViewBinding(final ReleaseStrategyActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException whose message uses this field and method
    // description.
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", ImageView.class);
    imBackView = view;
    // The debouncing listener ignores a repeated click that comes before the main thread
    // re-enables clicks.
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
    view = Utils.findRequiredView(source, R.id.tv_right2, "field 'tvRight2' and method 'onViewClicked'");
    target.tvRight2 = Utils.castView(view, R.id.tv_right2, "field 'tvRight2'", TextView.class);
    tvRight2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // btn_change is a TextView in this layout; a different widget type there would fail the cast.
    view = Utils.findRequiredView(source, R.id.btn_change, "field 'btnChange' and method 'onViewClicked'");
    target.btnChange = Utils.castView(view, R.id.btn_change, "field 'btnChange'", TextView.class);
    btnChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.addPhoneView = Utils.findRequiredViewAsType(source, R.id.add_phone_view, "field 'addPhoneView'", AddPhotosGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseStrategyActivity target = this.target;
    // Stops a second unbind before it reaches the already-nulled listener fields.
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

    // The anonymous listeners hold the target, so removing them lets the activity be released.
    imBackView.setOnClickListener(null);
    imBackView = null;
    tvRight2View.setOnClickListener(null);
    tvRight2View = null;
    btnChangeView.setOnClickListener(null);
    btnChangeView = null;
  }
}
