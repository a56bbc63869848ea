/*
 * Binds views from a HomeFragment layout into the fragment's fields and sends clicks on eighteen
 * views to the fragment's single onViewClicked handler. The constructor looks up each view by id
 * under the given source view and casts it to the field's type. For each clickable view it also
 * keeps a private reference so the listener can be removed later. unbind reverses all of this: it
 * clears every bound field on the fragment, detaches every listener and drops the fragment
 * reference. Call it once per binding, after construction.
 */
package com.obmelio.jiuzhounongji.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.util.MyGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; a null value is how unbind detects
   * a second call.
   */
  private HomeFragment target;

  /**
   * Each View field from here down holds one view that received a click listener, kept only so
   * unbind can detach that listener and release the view.
   */
  private View imRightView;

  private View llSearchView;

  private View imJijieView;

  private View imMoreView;

  private View tvTitleView;

  private View tvHotSaleView;

  /**
   * The lv* views below have no matching field on the fragment; this binding class is the only
   * holder of a reference to them.
   */
  private View lvNewcomerView;

  private View lvVillageGoodsView;

  private View lvNewProductView;

  private View lvNourishingView;

  private View lvNonStapleFoodView;

  private View lvDrinkView;

  private View lvSnackView;

  private View lvSeafoodView;

  private View lvDryGoodsView;

  private View lvGiftView;

  private View lvCustomerServiceView;

  private View imTravelTogetherView;

  /**
   * Must run on the UI thread, with source the root of the inflated layout. Every lookup is
   * required: a missing id or a view of the wrong type throws. That stops the binding partway,
   * leaving later fields unset and no Unbinder returned.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each view that gets a click listener, so the same object can be stored, cast and
    // given its listener.
    View view;
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.convenient_banner, "field 'convenientBanner'", ConvenientBanner.class);
    target.brandList = Utils.findRequiredViewAsType(source, R.id.brand_list, "field 'brandList'", MyGridView.class);
    target.productListRv = Utils.findRequiredViewAsType(source, R.id.product_list, "field 'productListRv'", RecyclerView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.mainFresh = Utils.findRequiredViewAsType(source, R.id.main_fresh, "field 'mainFresh'", SmartRefreshLayout.class);
    target.imLeft = Utils.findRequiredViewAsType(source, R.id.im_left, "field 'imLeft'", ImageView.class);
    // The lookup and the cast are split here because the one view feeds both the fragment field
    // and the listener. The description string names both, so a failure message shows which
    // binding broke.
    view = Utils.findRequiredView(source, R.id.im_right, "field 'imRight' and method 'onViewClicked'");
    target.imRight = Utils.castView(view, R.id.im_right, "field 'imRight'", ImageView.class);
    imRightView = view;
    // Every clickable view forwards to the same onViewClicked, so that method must tell sources
    // apart by v.getId(). The debouncing listener drops a second click that comes in before the
    // first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The lookup goes by the id re_title1 alone, so the field name reTitle has no effect on which
    // view is found.
    target.reTitle = Utils.findRequiredViewAsType(source, R.id.re_title1, "field 'reTitle'", RelativeLayout.class);
    target.myScrollview = Utils.findRequiredViewAsType(source, R.id.my_scrollview, "field 'myScrollview'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_jijie, "field 'imJijie' and method 'onViewClicked'");
    target.imJijie = Utils.castView(view, R.id.im_jijie, "field 'imJijie'", ImageView.class);
    imJijieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_more, "field 'imMore' and method 'onViewClicked'");
    target.imMore = Utils.castView(view, R.id.im_more, "field 'imMore'", TextView.class);
    imMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.sellingRecycler = Utils.findRequiredViewAsType(source, R.id.selling_recycler, "field 'sellingRecycler'", RecyclerView.class);
    // imageView1 to imageView10 map in order to iv1 to iv10.
    target.imageView1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'imageView1'", ImageView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'imageView2'", ImageView.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'imageView3'", ImageView.class);
    target.imageView4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'imageView4'", ImageView.class);
    target.imageView5 = Utils.findRequiredViewAsType(source, R.id.iv5, "field 'imageView5'", ImageView.class);
    target.imageView6 = Utils.findRequiredViewAsType(source, R.id.iv6, "field 'imageView6'", ImageView.class);
    target.imageView7 = Utils.findRequiredViewAsType(source, R.id.iv7, "field 'imageView7'", ImageView.class);
    target.imageView8 = Utils.findRequiredViewAsType(source, R.id.iv8, "field 'imageView8'", ImageView.class);
    target.imageView9 = Utils.findRequiredViewAsType(source, R.id.iv9, "field 'imageView9'", ImageView.class);
    target.imageView10 = Utils.findRequiredViewAsType(source, R.id.iv10, "field 'imageView10'", ImageView.class);
    // The textButton numbering follows the order of these lines, not the order of the lv_* click
    // rows below. textButton2 is tv_new_product and textButton3 is tv_village_goods, while the
    // rows run newcomer, village goods, new product. Code that indexes these fields must use this
    // mapping.
    target.textButton1 = Utils.findRequiredViewAsType(source, R.id.tv_newcomer, "field 'textButton1'", TextView.class);
    target.textButton2 = Utils.findRequiredViewAsType(source, R.id.tv_new_product, "field 'textButton2'", TextView.class);
    target.textButton3 = Utils.findRequiredViewAsType(source, R.id.tv_village_goods, "field 'textButton3'", TextView.class);
    target.textButton4 = Utils.findRequiredViewAsType(source, R.id.tv_nourishing, "field 'textButton4'", TextView.class);
    target.textButton5 = Utils.findRequiredViewAsType(source, R.id.tv_non_staple_food, "field 'textButton5'", TextView.class);
    target.textButton6 = Utils.findRequiredViewAsType(source, R.id.tv_drink, "field 'textButton6'", TextView.class);
    target.textButton7 = Utils.findRequiredViewAsType(source, R.id.tv_snack, "field 'textButton7'", TextView.class);
    target.textButton8 = Utils.findRequiredViewAsType(source, R.id.tv_seafood, "field 'textButton8'", TextView.class);
    target.textButton9 = Utils.findRequiredViewAsType(source, R.id.tv_dry_goods, "field 'textButton9'", TextView.class);
    target.textButton10 = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'textButton10'", TextView.class);
    target.ivIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_icon1, "field 'ivIcon1'", ImageView.class);
    target.ivIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_icon2, "field 'ivIcon2'", ImageView.class);
    target.ivIcon3 = Utils.findRequiredViewAsType(source, R.id.iv_icon3, "field 'ivIcon3'", ImageView.class);
    target.ivIcon4 = Utils.findRequiredViewAsType(source, R.id.iv_icon4, "field 'ivIcon4'", ImageView.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    // tv_title and the views after it are bound only for clicks. The fragment can reach them only
    // through the View passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_title, "method 'onViewClicked'");
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hot_sale, "method 'onViewClicked'");
    tvHotSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each lv_* category row shares the one handler. A new row needs both a private View field
    // here and a matching release in unbind, or its listener is never detached.
    view = Utils.findRequiredView(source, R.id.lv_newcomer, "method 'onViewClicked'");
    lvNewcomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_village_goods, "method 'onViewClicked'");
    lvVillageGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_new_product, "method 'onViewClicked'");
    lvNewProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_nourishing, "method 'onViewClicked'");
    lvNourishingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_non_staple_food, "method 'onViewClicked'");
    lvNonStapleFoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_drink, "method 'onViewClicked'");
    lvDrinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_snack, "method 'onViewClicked'");
    lvSnackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_seafood, "method 'onViewClicked'");
    lvSeafoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_dry_goods, "method 'onViewClicked'");
    lvDryGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_gift, "method 'onViewClicked'");
    lvGiftView = view;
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
    // The last click binding. unbind releases the clickable views in the same order they are bound
    // here.
    view = Utils.findRequiredView(source, R.id.im_travel_together, "method 'onViewClicked'");
    imTravelTogetherView = view;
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
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, fragment code that touches any of these fields gets a
    // NullPointerException. The fragment therefore must not use its views once its view hierarchy
    // is gone.
    target.convenientBanner = null;
    target.brandList = null;
    target.productListRv = null;
    target.llMain = null;
    target.mainFresh = null;
    target.imLeft = null;
    target.imRight = null;
    target.reTitle = null;
    target.myScrollview = null;
    target.llSearch = null;
    target.imJijie = null;
    target.imMore = null;
    target.sellingRecycler = null;
    target.imageView1 = null;
    target.imageView2 = null;
    target.imageView3 = null;
    target.imageView4 = null;
    target.imageView5 = null;
    target.imageView6 = null;
    target.imageView7 = null;
    target.imageView8 = null;
    target.imageView9 = null;
    target.imageView10 = null;
    target.textButton1 = null;
    target.textButton2 = null;
    target.textButton3 = null;
    target.textButton4 = null;
    target.textButton5 = null;
    target.textButton6 = null;
    target.textButton7 = null;
    target.textButton8 = null;
    target.textButton9 = null;
    target.textButton10 = null;
    target.ivIcon1 = null;
    target.ivIcon2 = null;
    target.ivIcon3 = null;
    target.ivIcon4 = null;
    target.marqueeView = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // listeners that reach back to the fragment through target.
    imRightView.setOnClickListener(null);
    imRightView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    imJijieView.setOnClickListener(null);
    imJijieView = null;
    imMoreView.setOnClickListener(null);
    imMoreView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    tvHotSaleView.setOnClickListener(null);
    tvHotSaleView = null;
    lvNewcomerView.setOnClickListener(null);
    lvNewcomerView = null;
    lvVillageGoodsView.setOnClickListener(null);
    lvVillageGoodsView = null;
    lvNewProductView.setOnClickListener(null);
    lvNewProductView = null;
    lvNourishingView.setOnClickListener(null);
    lvNourishingView = null;
    lvNonStapleFoodView.setOnClickListener(null);
    lvNonStapleFoodView = null;
    lvDrinkView.setOnClickListener(null);
    lvDrinkView = null;
    lvSnackView.setOnClickListener(null);
    lvSnackView = null;
    lvSeafoodView.setOnClickListener(null);
    lvSeafoodView = null;
    lvDryGoodsView.setOnClickListener(null);
    lvDryGoodsView = null;
    lvGiftView.setOnClickListener(null);
    lvGiftView = null;
    lvCustomerServiceView.setOnClickListener(null);
    lvCustomerServiceView = null;
    imTravelTogetherView.setOnClickListener(null);
    imTravelTogetherView = null;
  }
}
