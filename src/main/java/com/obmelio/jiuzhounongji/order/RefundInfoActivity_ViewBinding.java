/*
 * Butter Knife view binding for RefundInfoActivity: it finds the back button and the seven detail
 * views in the given view tree and writes them into the activity's fields. A back click calls
 * onViewClicked. unbind nulls all eight fields and removes that listener.
 */
package com.obmelio.jiuzhounongji.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmelio.jiuzhounongji.R;

public class RefundInfoActivity_ViewBinding implements Unbinder {
  private RefundInfoActivity target;

  private View imBackView;

  @UiThread
  public RefundInfoActivity_ViewBinding(RefundInfoActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundInfoActivity_ViewBinding(final RefundInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, using the quoted text to name the field
    // in the error.
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", ImageView.class);
    imBackView = view;
    // Debouncing drops a tap that arrives before an earlier debounced click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundInfoActivity target = this.target;
    // A second unbind throws, as the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imBack = null;
    target.tvTitle = null;
    target.ivImage = null;
    target.tvName = null;
    target.tvProductName = null;
    target.tvContent = null;
    target.tvStatus = null;
    target.tvTime = null;

    imBackView.setOnClickListener(null);
    imBackView = null;
  }
}
