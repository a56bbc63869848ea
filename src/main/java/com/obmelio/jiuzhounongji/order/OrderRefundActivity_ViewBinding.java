/*
 * Wires OrderRefundActivity to its layout: each annotated field is assigned the view with its id
 * found under a source view, and the back, reason and refund views route their clicks to
 * onViewClicked. The constructor must run after the content view is set so that the lookups find
 * their views. unbind reverses this by nulling every field and detaching the three click
 * listeners, and it can be called only once per binding.
 */
package com.obmelio.jiuzhounongji.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmelio.jiuzhounongji.R;
import com.cytador.addphotowithgridview.AddPhotosGridView;

public class OrderRefundActivity_ViewBinding implements Unbinder {
  private OrderRefundActivity target;

  /**
   * Kept only so that unbind can detach their click listeners.
   */
  private View backClickView;
  private View resultClickView;
  private View refundClickView;

  @UiThread
  public OrderRefundActivity_ViewBinding(OrderRefundActivity target) {
    // With no source given, lookups start from the activity window's decor view, which covers the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderRefundActivity_ViewBinding(final OrderRefundActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the message names the field and method so
    // a layout mismatch is easy to trace.
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", ImageView.class);
    backClickView = view;
    // The debouncing listener ignores repeated clicks that arrive before the previous one has been
    // handled, so a double tap does not trigger onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Type-checked lookup: a view of a different class under this id fails with the field name in
    // the error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.imRight = Utils.findRequiredViewAsType(source, R.id.im_right, "field 'imRight'", ImageView.class);
    target.imRightLeft = Utils.findRequiredViewAsType(source, R.id.im_right_left, "field 'imRightLeft'", ImageView.class);
    target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tv_right2, "field 'tvRight2'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTopPrice = Utils.findRequiredViewAsType(source, R.id.tv_top_price, "field 'tvTopPrice'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNumber'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    // The whole reason row is clickable, and it opens the reason popup through onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_result, "field 'llResult' and method 'onViewClicked'");
    target.llResult = Utils.castView(view, R.id.ll_result, "field 'llResult'", LinearLayout.class);
    resultClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvResultNum = Utils.findRequiredViewAsType(source, R.id.tv_result_num, "field 'tvResultNum'", TextView.class);
    target.etResult = Utils.findRequiredViewAsType(source, R.id.et_result, "field 'etResult'", EditText.class);
    target.addPhoneView = Utils.findRequiredViewAsType(source, R.id.add_phone_view, "field 'addPhoneView'", AddPhotosGridView.class);
    view = Utils.findRequiredView(source, R.id.btn_refund, "field 'btnRefund' and method 'onViewClicked'");
    target.btnRefund = Utils.castView(view, R.id.btn_refund, "field 'btnRefund'", TextView.class);
    refundClickView = view;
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
    OrderRefundActivity target = this.target;
    // Clearing target first makes a second unbind call fail fast instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree.
    target.imBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.imRight = null;
    target.imRightLeft = null;
    target.tvRight2 = null;
    target.ivImage = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvTopPrice = null;
    target.tvNumber = null;
    target.tvResult = null;
    target.llResult = null;
    target.tvPrice = null;
    target.tvResultNum = null;
    target.etResult = null;
    target.addPhoneView = null;
    target.btnRefund = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    resultClickView.setOnClickListener(null);
    resultClickView = null;
    refundClickView.setOnClickListener(null);
    refundClickView = null;
  }
}
