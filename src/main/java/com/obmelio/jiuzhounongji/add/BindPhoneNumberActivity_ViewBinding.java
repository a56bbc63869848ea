/*
 * Wires BindPhoneNumberActivity's views and its click handler to the layout, and removes them
 * again on unbind. The one-argument constructor uses the window's decor view as the root. Each of
 * the three clickable ids gets a DebouncingOnClickListener that calls the activity's onClick, and
 * the clicked views are kept so unbind can remove those listeners.
 */
package com.obmelio.jiuzhounongji.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmelio.jiuzhounongji.R;

public class BindPhoneNumberActivity_ViewBinding implements Unbinder {
  private BindPhoneNumberActivity target;

  /**
   * These views are kept only so unbind can detach the click listeners from the same views.
   */
  private View getCodeView;
  private View confirmView;
  private View backView;

  @UiThread
  public BindPhoneNumberActivity_ViewBinding(BindPhoneNumberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneNumberActivity_ViewBinding(final BindPhoneNumberActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'phoneEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'codeEt'", EditText.class);
    // tv_get_code and tv_confirm each fill a field and take a listener, so the plain view is found
    // first and then cast; im_back only takes a listener.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'getCodeTv' and method 'onClick'");
    target.getCodeTv = Utils.castView(view, R.id.tv_get_code, "field 'getCodeTv'", TextView.class);
    getCodeView = view;
    // The ButterKnife debouncing listener ignores a click that follows another one too quickly, so
    // a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'confirmTv' and method 'onClick'");
    target.confirmTv = Utils.castView(view, R.id.tv_confirm, "field 'confirmTv'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneNumberActivity target = this.target;
    // A second unbind throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.phoneEt = null;
    target.codeEt = null;
    target.getCodeTv = null;
    target.confirmTv = null;

    // The listeners are removed so the views no longer hold a reference to the activity after
    // unbind.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
