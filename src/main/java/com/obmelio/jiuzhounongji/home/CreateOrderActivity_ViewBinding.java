/*
 * Binds the views of the order-creation screen to fields of a CreateOrderActivity, and routes
 * clicks on eleven of them to the activity's single onViewClicked handler. The constructor looks
 * up each id under a root view, casts it to the field's widget type and stores it on the activity.
 * Clickable views also get a ButterKnife debouncing listener and are remembered in a private field
 * here. unbind reverses that work once: it nulls every field on the activity, removes every
 * listener and drops its own references, so it must follow a completed constructor and be called
 * at most once.
 */
package com.obmelio.jiuzhounongji.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.util.NestedExpandaleListView;

public class CreateOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private CreateOrderActivity target;

  /**
   * Holds the back button so unbind can detach its listener after the activity's own field has
   * been cleared; the other View fields below do the same for their clickable views.
   */
  private View imBackView;

  private View tvOkView;

  private View reCommitView;

  private View llAddressYouView;

  private View llAddressNoView;

  private View imFapiaoSelectView;

  private View tvFapiaoTypeView;

  /**
   * The four lv_ views have no field on the activity, so these references are the only handle
   * unbind has on them.
   */
  private View lvInternetSelectView;

  private View lvBalanceSelectView;

  private View lvTypeGerenView;

  private View lvTypeQiyeView;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's whole view tree
   * can be found; the content view must already be set, or the required lookups throw.
   */
  @UiThread
  public CreateOrderActivity_ViewBinding(CreateOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateOrderActivity_ViewBinding(final CreateOrderActivity target, View source) {
    this.target = target;

    // Scratch variable reused for every view that needs both a field and a click listener, or a
    // click listener alone.
    View view;
    // findRequiredView throws if the id is missing under source; the description string names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws on a mismatch, so the layout and
    // field types must agree.
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", ImageView.class);
    imBackView = view;
    // The debouncing listener ignores further clicks until the main thread runs the reset it posts
    // after the first, so a quick double tap reaches onViewClicked once; the handler gets the
    // tapped view and must tell views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that are only read or updated need no listener and are not kept here; unbind reaches
    // them through the activity's fields.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imRight = Utils.findRequiredViewAsType(source, R.id.im_right, "field 'imRight'", ImageView.class);
    target.imPoint = Utils.findRequiredViewAsType(source, R.id.im_point, "field 'imPoint'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.im1 = Utils.findRequiredViewAsType(source, R.id.im1, "field 'im1'", ImageView.class);
    target.tvDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'tvDetailAddress'", TextView.class);
    // The product list is typed as the project's NestedExpandaleListView, so the layout element at
    // product_list must be that class or a subclass.
    target.productList = Utils.findRequiredViewAsType(source, R.id.product_list, "field 'productList'", NestedExpandaleListView.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    target.tvSendPrice = Utils.findRequiredViewAsType(source, R.id.tv_send_price, "field 'tvSendPrice'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tvBalancePrice = Utils.findRequiredViewAsType(source, R.id.tv_balance_price, "field 'tvBalancePrice'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_commit, "field 'reCommit' and method 'onViewClicked'");
    target.reCommit = Utils.castView(view, R.id.re_commit, "field 'reCommit'", RelativeLayout.class);
    reCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCountPrice = Utils.findRequiredViewAsType(source, R.id.tv_count_price, "field 'tvCountPrice'", TextView.class);
    target.imInternetSelect = Utils.findRequiredViewAsType(source, R.id.im_internet_select, "field 'imInternetSelect'", ImageView.class);
    target.imBalanceSelect = Utils.findRequiredViewAsType(source, R.id.im_balance_select, "field 'imBalanceSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_address_you, "field 'llAddressYou' and method 'onViewClicked'");
    target.llAddressYou = Utils.castView(view, R.id.ll_address_you, "field 'llAddressYou'", LinearLayout.class);
    llAddressYouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address_no, "field 'llAddressNo' and method 'onViewClicked'");
    // llAddressNo is cast to RelativeLayout, unlike its sibling llAddressYou, which is a
    // LinearLayout; each field's type must match its own layout element.
    target.llAddressNo = Utils.castView(view, R.id.ll_address_no, "field 'llAddressNo'", RelativeLayout.class);
    llAddressNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.reMain = Utils.findRequiredViewAsType(source, R.id.re_main, "field 'reMain'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.im_fapiao_select, "field 'imFapiaoSelect' and method 'onViewClicked'");
    target.imFapiaoSelect = Utils.castView(view, R.id.im_fapiao_select, "field 'imFapiaoSelect'", ImageView.class);
    imFapiaoSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fapiao_type, "field 'tvFapiaoType' and method 'onViewClicked'");
    target.tvFapiaoType = Utils.castView(view, R.id.tv_fapiao_type, "field 'tvFapiaoType'", TextView.class);
    tvFapiaoTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edFapiaoName = Utils.findRequiredViewAsType(source, R.id.ed_fapiao_name, "field 'edFapiaoName'", EditText.class);
    target.edFapiaoNum = Utils.findRequiredViewAsType(source, R.id.ed_fapiao_num, "field 'edFapiaoNum'", EditText.class);
    target.llShuihao = Utils.findRequiredViewAsType(source, R.id.ll_shuihao, "field 'llShuihao'", LinearLayout.class);
    target.llFapiao = Utils.findRequiredViewAsType(source, R.id.ll_fapiao, "field 'llFapiao'", LinearLayout.class);
    // The field names differ from the ids: im_select1 is bound to iv_fapiao_geren and im_select2
    // to iv_fapiao_qiye.
    target.im_select1 = Utils.findRequiredViewAsType(source, R.id.iv_fapiao_geren, "field 'im_select1'", ImageView.class);
    target.im_select2 = Utils.findRequiredViewAsType(source, R.id.iv_fapiao_qiye, "field 'im_select2'", ImageView.class);
    // Bound for clicks only; there is no matching field on the activity, so the description
    // mentions just the method.
    view = Utils.findRequiredView(source, R.id.lv_internet_select, "method 'onViewClicked'");
    lvInternetSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_balance_select, "method 'onViewClicked'");
    lvBalanceSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_type_geren, "method 'onViewClicked'");
    lvTypeGerenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_type_qiye, "method 'onViewClicked'");
    lvTypeQiyeView = view;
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
    // The target is read into a local before the field is cleared, so the nulling below still has
    // it.
    CreateOrderActivity target = this.target;
    // A second unbind finds target null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imBack = null;
    target.tvTitle = null;
    target.imRight = null;
    target.imPoint = null;
    target.tvName = null;
    target.tvPhone = null;
    target.im1 = null;
    target.tvDetailAddress = null;
    target.productList = null;
    target.tvAllPrice = null;
    target.tvSendPrice = null;
    target.tv1 = null;
    target.tvBalancePrice = null;
    target.tvTotalPrice = null;
    target.tvOk = null;
    target.reCommit = null;
    target.tvCountPrice = null;
    target.imInternetSelect = null;
    target.imBalanceSelect = null;
    target.llAddressYou = null;
    target.llAddressNo = null;
    target.reMain = null;
    target.imFapiaoSelect = null;
    target.tvFapiaoType = null;
    target.edFapiaoName = null;
    target.edFapiaoNum = null;
    target.llShuihao = null;
    target.llFapiao = null;
    target.im_select1 = null;
    target.im_select2 = null;

    // Each anonymous listener captures the activity, so removing them stops a view that outlives
    // the activity from holding it; the view fields are then nulled so this binding keeps no views
    // either.
    imBackView.setOnClickListener(null);
    imBackView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    reCommitView.setOnClickListener(null);
    reCommitView = null;
    llAddressYouView.setOnClickListener(null);
    llAddressYouView = null;
    llAddressNoView.setOnClickListener(null);
    llAddressNoView = null;
    imFapiaoSelectView.setOnClickListener(null);
    imFapiaoSelectView = null;
    tvFapiaoTypeView.setOnClickListener(null);
    tvFapiaoTypeView = null;
    lvInternetSelectView.setOnClickListener(null);
    lvInternetSelectView = null;
    lvBalanceSelectView.setOnClickListener(null);
    lvBalanceSelectView = null;
    lvTypeGerenView.setOnClickListener(null);
    lvTypeGerenView = null;
    lvTypeQiyeView.setOnClickListener(null);
    lvTypeQiyeView = null;
  }
}
