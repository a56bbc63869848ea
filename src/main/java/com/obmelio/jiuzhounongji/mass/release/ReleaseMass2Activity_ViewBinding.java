/*
 * Binds ReleaseMass2Activity's annotated view fields to views found under a root view, and routes
 * clicks on the back and confirm views to onViewClicked through debouncing listeners. unbind
 * reverses this by clearing every field and detaching both listeners.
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
import com.obmelio.jiuzhounongji.util.MyGridView;

public class ReleaseMass2Activity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private ReleaseMass2Activity target;

  /**
   * Kept so unbind can detach their listeners after the target's fields are nulled.
   */
  private View imBackView;
  private View btnSureView;

  @UiThread
  public ReleaseMass2Activity_ViewBinding(ReleaseMass2Activity target) {
    // Uses the activity window's decor view as the root, so all of the activity's content views
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseMass2Activity_ViewBinding(final ReleaseMass2Activity target, View source) {
    this.target = target;

    View view;
    // A required lookup: if the id is missing under the root, it throws, and the quoted text names
    // the field and method in the message.
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", ImageView.class);
    imBackView = view;
    // Each debounced tap goes to the same onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views take no clicks, so each one is found and cast in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.imRight = Utils.findRequiredViewAsType(source, R.id.im_right, "field 'imRight'", ImageView.class);
    target.imRightLeft = Utils.findRequiredViewAsType(source, R.id.im_right_left, "field 'imRightLeft'", ImageView.class);
    target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tv_right2, "field 'tvRight2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", TextView.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPlan = Utils.findRequiredViewAsType(source, R.id.tv_plan, "field 'tvPlan'", TextView.class);
    target.myGridView = Utils.findRequiredViewAsType(source, R.id.my_grid_view, "field 'myGridView'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseMass2Activity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.imBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.imRight = null;
    target.imRightLeft = null;
    target.tvRight2 = null;
    target.btnSure = null;
    target.tvAddress = null;
    target.tvNum = null;
    target.tvFee = null;
    target.tvPhone = null;
    target.tvTime = null;
    target.tvPlan = null;
    target.myGridView = null;

    // Detaching the listeners drops the anonymous listeners, and through them their references to
    // the target.
    imBackView.setOnClickListener(null);
    imBackView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
