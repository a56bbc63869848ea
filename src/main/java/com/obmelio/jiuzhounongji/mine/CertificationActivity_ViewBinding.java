/*
 * Connects CertificationActivity's nine view fields to the layout and sends clicks on four of them
 * (the back arrow, the two card images and the submit button) to onViewClicked. The constructor
 * finds each required id under the root view and casts it to the field's type. For the clickable
 * views it also attaches a debounced listener and keeps the view so unbind can detach it later.
 * unbind nulls the activity's fields, removes the listeners and may run only once.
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

public class CertificationActivity_ViewBinding implements Unbinder {
  private CertificationActivity target;

  private View imBackView;

  private View idCardPositiveView;

  private View idCardBackView;

  private View btnSubmitView;

  @UiThread
  public CertificationActivity_ViewBinding(CertificationActivity target) {
    // The decor view covers the whole window, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationActivity_ViewBinding(final CertificationActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws at bind time with this description, so the layout and the activity's
    // fields must stay in step.
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", ImageView.class);
    imBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These five header views get no listener; the activity only uses the field references.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.imRight = Utils.findRequiredViewAsType(source, R.id.im_right, "field 'imRight'", ImageView.class);
    target.imRightLeft = Utils.findRequiredViewAsType(source, R.id.im_right_left, "field 'imRightLeft'", ImageView.class);
    target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tv_right2, "field 'tvRight2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_card_positive, "field 'idCardPositive' and method 'onViewClicked'");
    target.idCardPositive = Utils.castView(view, R.id.id_card_positive, "field 'idCardPositive'", ImageView.class);
    idCardPositiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_card_back, "field 'idCardBack' and method 'onViewClicked'");
    target.idCardBack = Utils.castView(view, R.id.id_card_back, "field 'idCardBack'", ImageView.class);
    idCardBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    // btnSubmit is typed as TextView, so the submit element must be a TextView or a subclass, or
    // castView throws.
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    btnSubmitView = view;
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
    CertificationActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.imRight = null;
    target.imRightLeft = null;
    target.tvRight2 = null;
    target.idCardPositive = null;
    target.idCardBack = null;
    target.btnSubmit = null;

    // Removing each listener drops the anonymous class that holds the activity. Clearing the field
    // then lets this binder release the view.
    imBackView.setOnClickListener(null);
    imBackView = null;
    idCardPositiveView.setOnClickListener(null);
    idCardPositiveView = null;
    idCardBackView.setOnClickListener(null);
    idCardBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
