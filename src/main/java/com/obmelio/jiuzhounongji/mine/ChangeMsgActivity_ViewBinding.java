/*
 * Connects ChangeMsgActivity's annotated fields to views that are looked up by id in a source
 * view, and routes clicks on the cancel, confirm and code buttons to its onViewClicked. The
 * one-argument constructor uses the activity window's decor view as the source. unbind clears
 * every field and listener and may run only once.
 */
package com.obmelio.jiuzhounongji.mine;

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
import com.obmelio.jiuzhounongji.util.PwdEditText;

public class ChangeMsgActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind so that it can null the activity's fields; null afterwards marks the
   * bindings as already cleared.
   */
  private ChangeMsgActivity target;

  /**
   * The clickable views are also kept here so that unbind can detach their listeners after
   * clearing the target's fields.
   */
  private View tvSureView;

  private View btnPwdCodeView;

  private View tvCancelView;

  @UiThread
  public ChangeMsgActivity_ViewBinding(ChangeMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeMsgActivity_ViewBinding(final ChangeMsgActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has the wrong type, and the
    // quoted field name appears in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.etPwdPhone = Utils.findRequiredViewAsType(source, R.id.et_pwd_phone, "field 'etPwdPhone'", EditText.class);
    // Looked up once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.btn_pwd_code, "field 'btnPwdCode' and method 'onViewClicked'");
    target.btnPwdCode = Utils.castView(view, R.id.btn_pwd_code, "field 'btnPwdCode'", TextView.class);
    btnPwdCodeView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etPwdCode = Utils.findRequiredViewAsType(source, R.id.et_pwd_code, "field 'etPwdCode'", EditText.class);
    target.myPsw = Utils.findRequiredViewAsType(source, R.id.my_psw, "field 'myPsw'", PwdEditText.class);
    target.llPwd = Utils.findRequiredViewAsType(source, R.id.ll_pwd, "field 'llPwd'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.ivLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeMsgActivity target = this.target;
    // A second call fails fast instead of clearing bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llTitle = null;
    target.tvName = null;
    target.etName = null;
    target.llName = null;
    target.etPwdPhone = null;
    target.btnPwdCode = null;
    target.etPwdCode = null;
    target.myPsw = null;
    target.llPwd = null;
    target.llContent = null;
    target.ivLine = null;
    target.tvCancel = null;
    target.tvSure = null;

    // Removing the listeners drops the references that the anonymous listeners hold to the
    // activity.
    btnPwdCodeView.setOnClickListener(null);
    btnPwdCodeView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
