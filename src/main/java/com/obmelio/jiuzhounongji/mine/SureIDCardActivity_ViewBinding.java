/*
 * Connects SureIDCardActivity's views to its fields. The constructor finds each required view by
 * id under the source view, casts it, and stores it in the activity's field. It attaches debounced
 * click listeners to the back image, the back button and the finish button, and each listener
 * forwards to onViewClicked. unbind undoes all of this once: it clears the fields and removes the
 * listeners, and a second call throws IllegalStateException. Both constructors are marked
 * @UiThread.
 */
package com.obmelio.jiuzhounongji.mine;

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

public class SureIDCardActivity_ViewBinding implements Unbinder {
  private SureIDCardActivity target;

  private View viewImBack;

  private View viewBtnBack;

  private View viewBtnFinish;

  @UiThread
  public SureIDCardActivity_ViewBinding(SureIDCardActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SureIDCardActivity_ViewBinding(final SureIDCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the description string names
    // the field and method for that error.
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", ImageView.class);
    // The view is kept so that unbind can remove its listener after the activity's field has been
    // cleared.
    viewImBack = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so a quick double tap does
    // not call finish or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are looked up and cast in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.imRight = Utils.findRequiredViewAsType(source, R.id.im_right, "field 'imRight'", ImageView.class);
    target.imRightLeft = Utils.findRequiredViewAsType(source, R.id.im_right_left, "field 'imRightLeft'", ImageView.class);
    target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tv_right2, "field 'tvRight2'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", TextView.class);
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onViewClicked'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", TextView.class);
    viewBtnFinish = view;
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
    SureIDCardActivity target = this.target;
    // A null target means unbind has already run, so calling it twice is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.imRight = null;
    target.imRightLeft = null;
    target.tvRight2 = null;
    target.etName = null;
    target.etCode = null;
    target.btnBack = null;
    target.btnFinish = null;

    // The listeners are removed so the views no longer hold the anonymous listeners, each of which
    // references the activity.
    viewImBack.setOnClickListener(null);
    viewImBack = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnFinish.setOnClickListener(null);
    viewBtnFinish = null;
  }
}
