/*
 * Connects AccountActivity's view fields and its single click handler to the views of its layout,
 * and undoes that connection on unbind. The constructor finds each view by id under a root view,
 * casts it to the field's type and stores it on the activity. Twelve of these views also get a
 * debounced click listener that passes the clicked view to onViewClicked, which must tell them
 * apart by id. Those twelve views are also kept in fields here so that unbind can remove their
 * listeners. Binding must run on the UI thread after the layout exists, and unbind may run only
 * once.
 */
package com.obmelio.jiuzhounongji.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmelio.jiuzhounongji.R;

public class AccountActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings. unbind sets it to null, and that is how a second unbind
   * call is detected.
   */
  private AccountActivity target;

  private View imBackView;

  private View llImageView;

  private View llTrueNameView;

  private View llPwdView;

  private View llSetPwdView;

  private View llCodeView;

  private View btnLoginOutView;

  /**
   * The five lvUser views have no field on the activity, so these references are the only way
   * unbind can reach their listeners.
   */
  private View lvUserNameView;

  private View lvUserPhoneView;

  private View lvUserSexView;

  private View lvUserReplaceSuperiorView;

  private View lvUserClearCacheView;

  @UiThread
  public AccountActivity_ViewBinding(AccountActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up across the whole
    // window. The content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountActivity_ViewBinding(final AccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, when the id is not
    // found under source. A layout that lacks any of these ids therefore fails at bind time
    // instead of leaving a null field to fail later.
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    // castView fails with the field description if the found view is not an ImageView.
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", ImageView.class);
    imBackView = view;
    // DebouncingOnClickListener ignores quick repeat clicks, so a double tap does not run
    // onViewClicked twice. Each clickable view here goes to the same method, which must switch on
    // v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views: lookup and type check happen in one call, and no listener is attached.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.imRight = Utils.findRequiredViewAsType(source, R.id.im_right, "field 'imRight'", ImageView.class);
    target.imRightLeft = Utils.findRequiredViewAsType(source, R.id.im_right_left, "field 'imRightLeft'", ImageView.class);
    target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tv_right2, "field 'tvRight2'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_image, "field 'llImage' and method 'onViewClicked'");
    target.llImage = Utils.castView(view, R.id.ll_image, "field 'llImage'", LinearLayout.class);
    llImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTrueName = Utils.findRequiredViewAsType(source, R.id.tv_true_name, "field 'tvTrueName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_true_name, "field 'llTrueName' and method 'onViewClicked'");
    target.llTrueName = Utils.castView(view, R.id.ll_true_name, "field 'llTrueName'", LinearLayout.class);
    llTrueNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pwd, "field 'llPwd' and method 'onViewClicked'");
    target.llPwd = Utils.castView(view, R.id.ll_pwd, "field 'llPwd'", LinearLayout.class);
    llPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set_pwd, "field 'llSetPwd' and method 'onViewClicked'");
    target.llSetPwd = Utils.castView(view, R.id.ll_set_pwd, "field 'llSetPwd'", LinearLayout.class);
    llSetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_code, "field 'llCode' and method 'onViewClicked'");
    target.llCode = Utils.castView(view, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    llCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_out, "field 'btnLoginOut' and method 'onViewClicked'");
    // btnLoginOut is cast to LinearLayout, so the btn_login_out element in the layout must be a
    // LinearLayout or a subclass, or binding throws.
    target.btnLoginOut = Utils.castView(view, R.id.btn_login_out, "field 'btnLoginOut'", LinearLayout.class);
    btnLoginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'phoneTv'", TextView.class);
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'sexTv'", TextView.class);
    // From here on only a listener is bound. The description names just the method, and the view
    // reference is stored only in this class.
    view = Utils.findRequiredView(source, R.id.lv_user_name, "method 'onViewClicked'");
    lvUserNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_user_phone, "method 'onViewClicked'");
    lvUserPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_user_sex, "method 'onViewClicked'");
    lvUserSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_user_replace_superior, "method 'onViewClicked'");
    lvUserReplaceSuperiorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_user_clear_cache, "method 'onViewClicked'");
    lvUserClearCacheView = view;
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
    AccountActivity target = this.target;
    // Calling unbind again finds target already null and throws, rather than clearing everything a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each view field on the activity so it no longer holds the view hierarchy. Any
    // AccountActivity code that reads these fields after unbind will see null.
    target.imBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.imRight = null;
    target.imRightLeft = null;
    target.tvRight2 = null;
    target.ivImage = null;
    target.llImage = null;
    target.tvName = null;
    target.tvTrueName = null;
    target.llTrueName = null;
    target.llPwd = null;
    target.llSetPwd = null;
    target.tvCode = null;
    target.llCode = null;
    target.btnLoginOut = null;
    target.iv1 = null;
    target.iv2 = null;
    target.phoneTv = null;
    target.sexTv = null;

    // Each listener captures the activity through the final target parameter, so removing the
    // listener stops the view from pointing back to the activity. The field is then nulled so this
    // binder releases the view.
    imBackView.setOnClickListener(null);
    imBackView = null;
    llImageView.setOnClickListener(null);
    llImageView = null;
    llTrueNameView.setOnClickListener(null);
    llTrueNameView = null;
    llPwdView.setOnClickListener(null);
    llPwdView = null;
    llSetPwdView.setOnClickListener(null);
    llSetPwdView = null;
    llCodeView.setOnClickListener(null);
    llCodeView = null;
    btnLoginOutView.setOnClickListener(null);
    btnLoginOutView = null;
    lvUserNameView.setOnClickListener(null);
    lvUserNameView = null;
    lvUserPhoneView.setOnClickListener(null);
    lvUserPhoneView = null;
    lvUserSexView.setOnClickListener(null);
    lvUserSexView = null;
    lvUserReplaceSuperiorView.setOnClickListener(null);
    lvUserReplaceSuperiorView = null;
    lvUserClearCacheView.setOnClickListener(null);
    lvUserClearCacheView = null;
  }
}
