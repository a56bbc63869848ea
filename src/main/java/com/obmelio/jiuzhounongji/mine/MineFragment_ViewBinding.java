/*
 * Connects a fragment to the views of its layout and sends taps on many of those views to a single
 * handler. The constructor looks up each required view by id under the given root. It stores the
 * typed view in the fragment's field, and for tappable views it attaches a debouncing listener
 * that calls the fragment's onViewClicked(View). Each view that gets a listener is also kept in a
 * private field. unbind() then clears every fragment field and detaches every listener; it must
 * run once, after construction, and a second call throws.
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

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); a null value here is how a repeated unbind() is
   * detected.
   */
  private MineFragment target;

  /**
   * Each private View field below holds a view that received a click listener, so unbind() can
   * reach it again to remove that listener.
   */
  private View btnAccountView;

  private View llAllOrderView;

  private View btnWaitPayView;

  private View btnWaitFaView;

  private View btnWaitShouView;

  private View btnWaitEvaView;

  private View btnWaitBackView;

  private View btnCodeView;

  private View btnWalletView;

  /**
   * This view and lvPersonView have no field on the fragment; they are bound only for their click
   * listener, so these private references are the only way to detach it.
   */
  private View lvCustomerServiceView;

  private View btnAddView;

  private View btnCollectView;

  private View btnAddressView;

  private View btnCacheView;

  private View btnServiceView;

  private View btnAboutView;

  private View btnMarketView;

  private View btnProjectView;

  private View btnFansView;

  private View btnSuggestView;

  private View tvSignatureView;

  private View lvPersonView;

  /**
   * Must run on the UI thread. Unlike the activity bindings there is no one-argument form, so the
   * caller supplies the inflated root view. A missing id or a view of the wrong class makes the
   * lookup throw, and the description string ("field 'x'") names the member in that error.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Views that are only displayed or updated need just a typed lookup, with no listener and no
    // private reference.
    target.imBack = Utils.findRequiredViewAsType(source, R.id.im_back, "field 'imBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.imRight = Utils.findRequiredViewAsType(source, R.id.im_right, "field 'imRight'", ImageView.class);
    target.imRightLeft = Utils.findRequiredViewAsType(source, R.id.im_right_left, "field 'imRightLeft'", ImageView.class);
    target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tv_right2, "field 'tvRight2'", TextView.class);
    // Each tappable view follows the same four steps: find it, cast it to the fragment field's
    // type, remember it for unbind(), and attach the listener. The description mentions both the
    // field and the method, so a failure names both.
    view = Utils.findRequiredView(source, R.id.ll_all_order, "field 'llAllOrder' and method 'onViewClicked'");
    target.llAllOrder = Utils.castView(view, R.id.ll_all_order, "field 'llAllOrder'", LinearLayout.class);
    llAllOrderView = view;
    // The debouncing listener drops taps that follow too closely on an earlier one, so a double
    // tap cannot open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener forwards the tapped view itself, so the fragment's one
        // onViewClicked(View) tells the views apart by their id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wait_pay, "field 'btnWaitPay' and method 'onViewClicked'");
    target.btnWaitPay = Utils.castView(view, R.id.btn_wait_pay, "field 'btnWaitPay'", TextView.class);
    btnWaitPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wait_fa, "field 'btnWaitFa' and method 'onViewClicked'");
    target.btnWaitFa = Utils.castView(view, R.id.btn_wait_fa, "field 'btnWaitFa'", TextView.class);
    btnWaitFaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wait_shou, "field 'btnWaitShou' and method 'onViewClicked'");
    target.btnWaitShou = Utils.castView(view, R.id.btn_wait_shou, "field 'btnWaitShou'", TextView.class);
    btnWaitShouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wait_eva, "field 'btnWaitEva' and method 'onViewClicked'");
    target.btnWaitEva = Utils.castView(view, R.id.btn_wait_eva, "field 'btnWaitEva'", TextView.class);
    btnWaitEvaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wait_back, "field 'btnWaitBack' and method 'onViewClicked'");
    target.btnWaitBack = Utils.castView(view, R.id.btn_wait_back, "field 'btnWaitBack'", TextView.class);
    btnWaitBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", LinearLayout.class);
    btnCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wallet, "field 'btnWallet' and method 'onViewClicked'");
    target.btnWallet = Utils.castView(view, R.id.btn_wallet, "field 'btnWallet'", LinearLayout.class);
    btnWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_project, "field 'btnProject' and method 'onViewClicked'");
    target.btnProject = Utils.castView(view, R.id.btn_project, "field 'btnProject'", LinearLayout.class);
    btnProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_market, "field 'btnMarket' and method 'onViewClicked'");
    target.btnMarket = Utils.castView(view, R.id.btn_market, "field 'btnMarket'", LinearLayout.class);
    btnMarketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fans, "field 'btnFans' and method 'onViewClicked'");
    target.btnFans = Utils.castView(view, R.id.btn_fans, "field 'btnFans'", LinearLayout.class);
    btnFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_account, "field 'btnAccount' and method 'onViewClicked'");
    target.btnAccount = Utils.castView(view, R.id.btn_account, "field 'btnAccount'", TextView.class);
    btnAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_collect, "field 'btnCollect' and method 'onViewClicked'");
    target.btnCollect = Utils.castView(view, R.id.btn_collect, "field 'btnCollect'", LinearLayout.class);
    btnCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_address, "field 'btnAddress' and method 'onViewClicked'");
    target.btnAddress = Utils.castView(view, R.id.btn_address, "field 'btnAddress'", LinearLayout.class);
    btnAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_about, "field 'btnAbout' and method 'onViewClicked'");
    target.btnAbout = Utils.castView(view, R.id.btn_about, "field 'btnAbout'", LinearLayout.class);
    btnAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cache, "field 'btnCache' and method 'onViewClicked'");
    target.btnCache = Utils.castView(view, R.id.btn_cache, "field 'btnCache'", TextView.class);
    btnCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_service, "field 'btnService' and method 'onViewClicked'");
    target.btnService = Utils.castView(view, R.id.btn_service, "field 'btnService'", TextView.class);
    btnServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_suggest, "field 'btnSuggest' and method 'onViewClicked'");
    target.btnSuggest = Utils.castView(view, R.id.btn_suggest, "field 'btnSuggest'", LinearLayout.class);
    btnSuggestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The avatar and name views are read-only here; tvSignature, bound next, is also tappable.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_signature, "field 'tvSignature' and method 'onViewClicked'");
    target.tvSignature = Utils.castView(view, R.id.tv_signature, "field 'tvSignature'", TextView.class);
    tvSignatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The five counters and center5 are display-only, so they get no listener.
    target.num1 = Utils.findRequiredViewAsType(source, R.id.num1, "field 'num1'", TextView.class);
    target.num2 = Utils.findRequiredViewAsType(source, R.id.num2, "field 'num2'", TextView.class);
    target.num3 = Utils.findRequiredViewAsType(source, R.id.num3, "field 'num3'", TextView.class);
    target.num4 = Utils.findRequiredViewAsType(source, R.id.num4, "field 'num4'", TextView.class);
    target.num5 = Utils.findRequiredViewAsType(source, R.id.num5, "field 'num5'", TextView.class);
    target.center5 = Utils.findRequiredViewAsType(source, R.id.center5, "field 'center5'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", TextView.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field name differs from the layout id: collectTv is filled from R.id.num_collect.
    target.collectTv = Utils.findRequiredViewAsType(source, R.id.num_collect, "field 'collectTv'", TextView.class);
    target.mineBgIv = Utils.findRequiredViewAsType(source, R.id.iv_mine_bg, "field 'mineBgIv'", ImageView.class);
    // The lookup description mentions only the method, because there is no field to fill. Only the
    // listener binds this view.
    view = Utils.findRequiredView(source, R.id.lv_person, "method 'onViewClicked'");
    lvPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_customer_service, "method 'onViewClicked'");
    lvCustomerServiceView = view;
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
    MineFragment target = this.target;
    // Reading target into a local first lets the check and the clearing use the same reference
    // after this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored target before clearing anything marks the binding as finished, so a
    // second call fails at the check above.
    this.target = null;

    // Every fragment field set in the constructor is nulled, so the fragment no longer holds views
    // from a layout that is being torn down.
    target.imBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.imRight = null;
    target.imRightLeft = null;
    target.tvRight2 = null;
    target.llAllOrder = null;
    target.btnWaitPay = null;
    target.btnWaitFa = null;
    target.btnWaitShou = null;
    target.btnWaitEva = null;
    target.btnWaitBack = null;
    target.btnCode = null;
    target.btnWallet = null;
    target.btnProject = null;
    target.btnMarket = null;
    target.btnFans = null;
    target.btnAccount = null;
    target.btnCollect = null;
    target.btnAddress = null;
    target.btnAbout = null;
    target.btnCache = null;
    target.btnService = null;
    target.btnSuggest = null;
    target.ivImage = null;
    target.tvName = null;
    target.tvSignature = null;
    target.num1 = null;
    target.num2 = null;
    target.num3 = null;
    target.num4 = null;
    target.num5 = null;
    target.center5 = null;
    target.btnAdd = null;
    target.collectTv = null;
    target.mineBgIv = null;

    // Each anonymous listener captures the fragment. Removing it stops the views from keeping the
    // fragment reachable or calling into it after unbind().
    llAllOrderView.setOnClickListener(null);
    llAllOrderView = null;
    btnWaitPayView.setOnClickListener(null);
    btnWaitPayView = null;
    btnWaitFaView.setOnClickListener(null);
    btnWaitFaView = null;
    btnWaitShouView.setOnClickListener(null);
    btnWaitShouView = null;
    btnWaitEvaView.setOnClickListener(null);
    btnWaitEvaView = null;
    btnWaitBackView.setOnClickListener(null);
    btnWaitBackView = null;
    btnCodeView.setOnClickListener(null);
    btnCodeView = null;
    btnWalletView.setOnClickListener(null);
    btnWalletView = null;
    btnProjectView.setOnClickListener(null);
    btnProjectView = null;
    btnMarketView.setOnClickListener(null);
    btnMarketView = null;
    btnFansView.setOnClickListener(null);
    btnFansView = null;
    btnAccountView.setOnClickListener(null);
    btnAccountView = null;
    btnCollectView.setOnClickListener(null);
    btnCollectView = null;
    btnAddressView.setOnClickListener(null);
    btnAddressView = null;
    btnAboutView.setOnClickListener(null);
    btnAboutView = null;
    btnCacheView.setOnClickListener(null);
    btnCacheView = null;
    btnServiceView.setOnClickListener(null);
    btnServiceView = null;
    btnSuggestView.setOnClickListener(null);
    btnSuggestView = null;
    tvSignatureView.setOnClickListener(null);
    tvSignatureView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    // These two views have no fragment field, so clearing their listener and private reference is
    // the whole cleanup for them.
    lvPersonView.setOnClickListener(null);
    lvPersonView = null;
    lvCustomerServiceView.setOnClickListener(null);
    lvCustomerServiceView = null;
  }
}
