/*
 * Binds the wallet screen's views to fields of MyWalletActivity and routes its clicks. The
 * constructor looks up each view by resource id in the given root, casts it to the field's type
 * and stores it on the target. Every clickable view gets a debounced listener that forwards to
 * target.onViewClicked, and that view is also kept in a field of this binder. unbind may run only
 * once; it nulls the target's fields and detaches all eleven listeners.
 */
package com.obmelio.jiuzhounongji.mine.wallet;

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
import com.obmelio.jiuzhounongji.util.CircleImageView;

public class MyWalletActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is non-null from construction until unbind, where null marks the
   * bindings as cleared.
   */
  private MyWalletActivity target;

  /**
   * Each clickable view is held here so unbind can remove its listener. ll4View, ll5View and
   * ll6View are the only references to those views, because the activity has no fields for them.
   */
  private View imBackView;
  private View ll1View;
  private View ll2View;
  private View ll3View;
  private View walletBillView;
  private View walletWithdrawView;
  private View walletCommissionView;
  private View walletCashbackView;
  private View ll4View;
  private View ll5View;
  private View ll6View;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set when this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    // Stored first so unbind can later find and clear the same activity.
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when no view has this id, and the description
    // string names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws if the layout declares another
    // type.
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", ImageView.class);
    imBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself after
    // handling one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clickable views share this one handler, so MyWalletActivity must tell them apart by
        // view id.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one call and likewise throws when the id is missing or the type differs.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.imRight = Utils.findRequiredViewAsType(source, R.id.im_right, "field 'imRight'", ImageView.class);
    target.imRightLeft = Utils.findRequiredViewAsType(source, R.id.im_right_left, "field 'imRightLeft'", ImageView.class);
    target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tv_right2, "field 'tvRight2'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.btnWithdraw = Utils.findRequiredViewAsType(source, R.id.btn_withdraw, "field 'btnWithdraw'", TextView.class);
    target.tvClearingMoney = Utils.findRequiredViewAsType(source, R.id.tv_clearing_money, "field 'tvClearingMoney'", TextView.class);
    target.tvUsefulMoney = Utils.findRequiredViewAsType(source, R.id.tv_useful_money, "field 'tvUsefulMoney'", TextView.class);
    target.tvMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_money1, "field 'tvMoney1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll1, "field 'll1' and method 'onViewClicked'");
    target.ll1 = Utils.castView(view, R.id.ll1, "field 'll1'", LinearLayout.class);
    ll1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_money2, "field 'tvMoney2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll2, "field 'll2' and method 'onViewClicked'");
    target.ll2 = Utils.castView(view, R.id.ll2, "field 'll2'", LinearLayout.class);
    ll2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMoney3 = Utils.findRequiredViewAsType(source, R.id.tv_money3, "field 'tvMoney3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll3, "field 'll3' and method 'onViewClicked'");
    target.ll3 = Utils.castView(view, R.id.ll3, "field 'll3'", LinearLayout.class);
    ll3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'totalPriceTv'", TextView.class);
    target.canPayTv = Utils.findRequiredViewAsType(source, R.id.tv_can_pay, "field 'canPayTv'", TextView.class);
    target.alreadyConsumeTv = Utils.findRequiredViewAsType(source, R.id.tv_already_consume, "field 'alreadyConsumeTv'", TextView.class);
    target.pendingSettlementTv = Utils.findRequiredViewAsType(source, R.id.tv_pending_settlement, "field 'pendingSettlementTv'", TextView.class);
    target.marketManagerTv = Utils.findRequiredViewAsType(source, R.id.tv_market_manager, "field 'marketManagerTv'", TextView.class);
    target.projectManagerTv = Utils.findRequiredViewAsType(source, R.id.tv_project_manager, "field 'projectManagerTv'", TextView.class);
    target.canWithdrawTv = Utils.findRequiredViewAsType(source, R.id.tv_can_withdraw, "field 'canWithdrawTv'", TextView.class);
    // Clickable text views are found and then cast, so the same view object serves both as the
    // activity's field and as the listener's host.
    view = Utils.findRequiredView(source, R.id.tv_wallet_bill, "field 'walletBillTv' and method 'onViewClicked'");
    target.walletBillTv = Utils.castView(view, R.id.tv_wallet_bill, "field 'walletBillTv'", TextView.class);
    walletBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wallet_withdraw, "field 'walletWithdrawTv' and method 'onViewClicked'");
    target.walletWithdrawTv = Utils.castView(view, R.id.tv_wallet_withdraw, "field 'walletWithdrawTv'", TextView.class);
    walletWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wallet_commission, "field 'walletCommissionTv' and method 'onViewClicked'");
    target.walletCommissionTv = Utils.castView(view, R.id.tv_wallet_commission, "field 'walletCommissionTv'", TextView.class);
    walletCommissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wallet_cashback, "field 'walletCashbackTv' and method 'onViewClicked'");
    target.walletCashbackTv = Utils.castView(view, R.id.tv_wallet_cashback, "field 'walletCashbackTv'", TextView.class);
    walletCashbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll4 to ll6 are bound for clicks only: the description mentions just the method, and nothing
    // is written to the target.
    view = Utils.findRequiredView(source, R.id.ll4, "method 'onViewClicked'");
    ll4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll5, "method 'onViewClicked'");
    ll5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll6, "method 'onViewClicked'");
    ll6View = view;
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
    // Copies the target before nulling the field, so a second unbind finds null and throws instead
    // of clearing twice.
    MyWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields drops its references to the view tree. Any later use of
    // these fields in the activity sees null.
    target.imBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.imRight = null;
    target.imRightLeft = null;
    target.tvRight2 = null;
    target.ivImage = null;
    target.tvName = null;
    target.btnWithdraw = null;
    target.tvClearingMoney = null;
    target.tvUsefulMoney = null;
    target.tvMoney1 = null;
    target.ll1 = null;
    target.tvMoney2 = null;
    target.ll2 = null;
    target.tvMoney3 = null;
    target.ll3 = null;
    target.totalPriceTv = null;
    target.canPayTv = null;
    target.alreadyConsumeTv = null;
    target.pendingSettlementTv = null;
    target.marketManagerTv = null;
    target.projectManagerTv = null;
    target.canWithdrawTv = null;
    target.walletBillTv = null;
    target.walletWithdrawTv = null;
    target.walletCommissionTv = null;
    target.walletCashbackTv = null;

    // Each anonymous listener captures target, so detaching them stops the views from keeping the
    // activity reachable after unbind.
    imBackView.setOnClickListener(null);
    imBackView = null;
    ll1View.setOnClickListener(null);
    ll1View = null;
    ll2View.setOnClickListener(null);
    ll2View = null;
    ll3View.setOnClickListener(null);
    ll3View = null;
    walletBillView.setOnClickListener(null);
    walletBillView = null;
    walletWithdrawView.setOnClickListener(null);
    walletWithdrawView = null;
    walletCommissionView.setOnClickListener(null);
    walletCommissionView = null;
    walletCashbackView.setOnClickListener(null);
    walletCashbackView = null;
    ll4View.setOnClickListener(null);
    ll4View = null;
    ll5View.setOnClickListener(null);
    ll5View = null;
    ll6View.setOnClickListener(null);
    ll6View = null;
  }
}
