/*
 * Connects MyMassInfoActivity's annotated fields to the views of its layout and routes clicks on
 * five of them to onViewClicked. The constructor looks up each required id, checks the view's
 * type, and keeps the clickable views so unbind can later detach their listeners. unbind clears
 * the activity's fields and the listeners, and may run only once per binding.
 */
package com.obmelio.jiuzhounongji.mass.mine;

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
import com.obmelio.jiuzhounongji.util.CircleImageView;
import com.obmelio.jiuzhounongji.util.MyGridView;
import com.cytador.addphotowithgridview.AddPhotosGridView;

public class MyMassInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private MyMassInfoActivity target;

  /**
   * These five references exist only so unbind can remove the click listeners it set.
   */
  private View imBackView;
  private View imRightView;
  private View tvFindView;
  private View tvCancelView;
  private View tvSaveView;

  @UiThread
  public MyMassInfoActivity_ViewBinding(MyMassInfoActivity activity) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public MyMassInfoActivity_ViewBinding(final MyMassInfoActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws with the field and method text given here, naming the binding that
    // failed.
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", ImageView.class);
    imBackView = view;
    // DebouncingOnClickListener from ButterKnife filters rapid repeated clicks before forwarding
    // the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without a click handler are found and type-checked in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.im_right, "field 'imRight' and method 'onViewClicked'");
    target.imRight = Utils.castView(view, R.id.im_right, "field 'imRight'", ImageView.class);
    imRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.imRightLeft = Utils.findRequiredViewAsType(source, R.id.im_right_left, "field 'imRightLeft'", ImageView.class);
    target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tv_right2, "field 'tvRight2'", TextView.class);
    target.imImage = Utils.findRequiredViewAsType(source, R.id.im_image, "field 'imImage'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMove = Utils.findRequiredViewAsType(source, R.id.tv_move, "field 'tvMove'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_find, "field 'tvFind' and method 'onViewClicked'");
    target.tvFind = Utils.castView(view, R.id.tv_find, "field 'tvFind'", TextView.class);
    tvFindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.addPhoneView = Utils.findRequiredViewAsType(source, R.id.add_phone_view, "field 'addPhoneView'", AddPhotosGridView.class);
    target.myGridView = Utils.findRequiredViewAsType(source, R.id.my_grid_view, "field 'myGridView'", MyGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMassInfoActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer refers to the activity.
    this.target = null;

    // Nulls every bound field, so the activity must not touch its views after unbind.
    target.imBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.imRight = null;
    target.imRightLeft = null;
    target.tvRight2 = null;
    target.imImage = null;
    target.tvName = null;
    target.tvMove = null;
    target.tvNum = null;
    target.tvFind = null;
    target.tvFee = null;
    target.tvPhone = null;
    target.tvCancel = null;
    target.tvSave = null;
    target.tvTime = null;
    target.tvContent = null;
    target.edContent = null;
    target.addPhoneView = null;
    target.myGridView = null;

    // Removing each listener stops clicks from reaching an activity whose fields are already null.
    imBackView.setOnClickListener(null);
    imBackView = null;
    imRightView.setOnClickListener(null);
    imRightView = null;
    tvFindView.setOnClickListener(null);
    tvFindView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
