/*
 * Connects OrderPayActivity's @BindView fields and its onViewClicked handler to the views of its
 * layout, in the form ButterKnife uses. The constructor looks up each view by ID under a root view
 * and fails through Utils if a view is missing or of the wrong type. It also puts debouncing click
 * listeners on the back, balance-select and OK views. unbind reverses this by clearing the fields
 * and listeners, and it may run only once.
 */
package com.obmelio.jiuzhounongji.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.util.MyListView;

public class OrderPayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private OrderPayActivity target;

  /**
   * These views are kept separately so unbind can detach their listeners after the activity's
   * fields are nulled.
   */
  private View imBackView;
  private View imBalanceSelectView;
  private View tvOkView;

  @UiThread
  public OrderPayActivity_ViewBinding(OrderPayActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the ID is absent, and castView fails if the
    // view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", ImageView.class);
    imBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables on the next
    // main-thread post, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handlers are looked up and type-checked in a single call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.imRight = Utils.findRequiredViewAsType(source, R.id.im_right, "field 'imRight'", ImageView.class);
    target.imRightLeft = Utils.findRequiredViewAsType(source, R.id.im_right_left, "field 'imRightLeft'", ImageView.class);
    target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tv_right2, "field 'tvRight2'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.im1 = Utils.findRequiredViewAsType(source, R.id.im1, "field 'im1'", ImageView.class);
    target.tvDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'tvDetailAddress'", TextView.class);
    target.llAddressYou = Utils.findRequiredViewAsType(source, R.id.ll_address_you, "field 'llAddressYou'", LinearLayout.class);
    target.llAddressNo = Utils.findRequiredViewAsType(source, R.id.ll_address_no, "field 'llAddressNo'", RelativeLayout.class);
    target.myListView = Utils.findRequiredViewAsType(source, R.id.my_list_view, "field 'myListView'", MyListView.class);
    // The balance-select view gets the same shared handler; onViewClicked tells the views apart by
    // ID.
    view = Utils.findRequiredView(source, R.id.im_balance_select, "field 'imBalanceSelect' and method 'onViewClicked'");
    target.imBalanceSelect = Utils.castView(view, R.id.im_balance_select, "field 'imBalanceSelect'", ImageView.class);
    imBalanceSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvAllBalance = Utils.findRequiredViewAsType(source, R.id.tv_all_balance, "field 'tvAllBalance'", TextView.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    target.tvSendPrice = Utils.findRequiredViewAsType(source, R.id.tv_send_price, "field 'tvSendPrice'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tvBalancePrice = Utils.findRequiredViewAsType(source, R.id.tv_balance_price, "field 'tvBalancePrice'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    // OK is bound like the other two clickable views, so repeated taps cannot open two payment
    // dialogs at once.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.reCommit = Utils.findRequiredViewAsType(source, R.id.re_commit, "field 'reCommit'", RelativeLayout.class);
    target.tvFapiaoType = Utils.findRequiredViewAsType(source, R.id.tv_fapiao_type, "field 'tvFapiaoType'", TextView.class);
    target.tvFapiaoName = Utils.findRequiredViewAsType(source, R.id.tv_fapiao_name, "field 'tvFapiaoName'", TextView.class);
    target.tvFapiaoNum = Utils.findRequiredViewAsType(source, R.id.tv_fapiao_num, "field 'tvFapiaoNum'", TextView.class);
    target.idFapiaoNumLl = Utils.findRequiredViewAsType(source, R.id.id_fapiao_num_ll, "field 'idFapiaoNumLl'", LinearLayout.class);
    target.idFapiaoLl = Utils.findRequiredViewAsType(source, R.id.id_fapiao_ll, "field 'idFapiaoLl'", LinearLayout.class);
    target.tvBeiZhu = Utils.findRequiredViewAsType(source, R.id.tv_bei_zhu, "field 'tvBeiZhu'", TextView.class);
    target.llBeiZhu = Utils.findRequiredViewAsType(source, R.id.ll_bei_zhu, "field 'llBeiZhu'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPayActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's references to its views once the bindings are no longer needed.
    target.imBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.imRight = null;
    target.imRightLeft = null;
    target.tvRight2 = null;
    target.tvName = null;
    target.tvPhone = null;
    target.im1 = null;
    target.tvDetailAddress = null;
    target.llAddressYou = null;
    target.llAddressNo = null;
    target.myListView = null;
    target.imBalanceSelect = null;
    target.tvAllBalance = null;
    target.tvAllPrice = null;
    target.tvSendPrice = null;
    target.tv1 = null;
    target.tvBalancePrice = null;
    target.tvTotalPrice = null;
    target.tvOk = null;
    target.reCommit = null;
    target.tvFapiaoType = null;
    target.tvFapiaoName = null;
    target.tvFapiaoNum = null;
    target.idFapiaoNumLl = null;
    target.idFapiaoLl = null;
    target.tvBeiZhu = null;
    target.llBeiZhu = null;

    // Detaching the listeners drops the anonymous classes that hold a reference to target.
    imBackView.setOnClickListener(null);
    imBackView = null;
    imBalanceSelectView.setOnClickListener(null);
    imBalanceSelectView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
