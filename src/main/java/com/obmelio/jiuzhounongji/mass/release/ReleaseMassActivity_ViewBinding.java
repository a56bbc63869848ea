/*
 * Wires the views of ReleaseMassActivity's window into the activity's fields and routes clicks on
 * six of them to the activity's single onViewClicked handler. The constructor looks up each
 * required id under a root view, casts it to its declared widget type and stores it on the
 * activity. Each clickable view is also kept in a field of this binder, so that unbind can detach
 * its listener after the activity's fields are cleared. The binder is used once: bind, then at
 * most one unbind, since a second unbind throws.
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

/**
 * Implements Unbinder so the owner can release the activity's view references when it tears down.
 */
public class ReleaseMassActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses the null to detect a repeated call.
   */
  private ReleaseMassActivity target;

  /**
   * The clickable views are held here as well as on the target, because unbind nulls the target's
   * fields before it removes the listeners.
   */
  private View imBackView;

  private View tvRight2View;

  private View tvStartAddressView;

  private View tvEndAddressView;

  private View tvStartTimeView;

  private View tvEndTimeView;

  @UiThread
  public ReleaseMassActivity_ViewBinding(ReleaseMassActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseMassActivity_ViewBinding(final ReleaseMassActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent; the description string
    // names the field and method that needed it, for that error message.
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", ImageView.class);
    imBackView = view;
    // The debouncing listener drops a repeated click that arrives before the main thread
    // re-enables clicks, so a double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views bound only as fields get no listener, so they need no entry among the binder's own
    // fields.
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
    view = Utils.findRequiredView(source, R.id.tv_start_address, "field 'tvStartAddress' and method 'onViewClicked'");
    target.tvStartAddress = Utils.castView(view, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
    tvStartAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_address, "field 'tvEndAddress' and method 'onViewClicked'");
    target.tvEndAddress = Utils.castView(view, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
    tvEndAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The number input is bound between the address and time views; it takes no click handler.
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etCost = Utils.findRequiredViewAsType(source, R.id.et_cost, "field 'etCost'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // The photo grid is required like the other views; a layout without add_phone_view fails the
    // whole bind.
    target.addPhoneView = Utils.findRequiredViewAsType(source, R.id.add_phone_view, "field 'addPhoneView'", AddPhotosGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseMassActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit the already-nulled listener
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above trips even if a later step throws.
    this.target = null;

    target.imBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.imRight = null;
    target.imRightLeft = null;
    target.tvRight2 = null;
    target.tvStartAddress = null;
    target.tvEndAddress = null;
    target.etNum = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.etCost = null;
    target.etPhone = null;
    target.tvContent = null;
    target.etContent = null;
    target.addPhoneView = null;

    // Removing each listener drops the anonymous class, which holds the target; without it the
    // view would keep the activity reachable.
    imBackView.setOnClickListener(null);
    imBackView = null;
    tvRight2View.setOnClickListener(null);
    tvRight2View = null;
    tvStartAddressView.setOnClickListener(null);
    tvStartAddressView = null;
    tvEndAddressView.setOnClickListener(null);
    tvEndAddressView = null;
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
  }
}
