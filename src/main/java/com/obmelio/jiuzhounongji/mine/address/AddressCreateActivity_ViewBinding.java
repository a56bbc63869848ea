/*
 * Connects AddressCreateActivity's views to its twelve bound fields. The constructor finds each
 * required view by id under the source view and casts it to the field's type. It gives the back
 * image, tv_right2, the address row and the save row debounced click listeners, all forwarding to
 * onViewClicked. unbind clears the fields and removes those four listeners, and it may run only
 * once; a second call throws IllegalStateException.
 */
package com.obmelio.jiuzhounongji.mine.address;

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

public class AddressCreateActivity_ViewBinding implements Unbinder {
  private AddressCreateActivity target;

  private View viewImBack;

  private View viewTvRight2;

  private View viewLlAddress;

  private View viewLvSave;

  @UiThread
  public AddressCreateActivity_ViewBinding(AddressCreateActivity target) {
    // The decor view is the search root, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressCreateActivity_ViewBinding(final AddressCreateActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", ImageView.class);
    // The bare view is kept because the target's field is cleared before the listener is removed.
    viewImBack = view;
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
    // tv_right2 gets a listener even though the activity hides it in initEvent; onViewClicked has
    // a case for it.
    target.tvRight2 = Utils.castView(view, R.id.tv_right2, "field 'tvRight2'", TextView.class);
    viewTvRight2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    // castView fails if the view with this id in the layout is not a LinearLayout.
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    viewLlAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    // The field is named saveLv while the id is lv_save; the description string uses the field
    // name in any error.
    view = Utils.findRequiredView(source, R.id.lv_save, "field 'saveLv' and method 'onViewClicked'");
    target.saveLv = Utils.castView(view, R.id.lv_save, "field 'saveLv'", LinearLayout.class);
    viewLvSave = view;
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
    AddressCreateActivity target = this.target;
    // A null target means the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.imRight = null;
    target.imRightLeft = null;
    target.tvRight2 = null;
    target.etName = null;
    target.etPhone = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.etAddress = null;
    target.saveLv = null;

    // The saved views are used here because the activity's fields were nulled just above, and
    // removing the listeners drops their references to the activity.
    viewImBack.setOnClickListener(null);
    viewImBack = null;
    viewTvRight2.setOnClickListener(null);
    viewTvRight2 = null;
    viewLlAddress.setOnClickListener(null);
    viewLlAddress = null;
    viewLvSave.setOnClickListener(null);
    viewLvSave = null;
  }
}
