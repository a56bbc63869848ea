/*
 * Binds the product detail screen's views to fields of MyProductDetailActivity and routes their
 * clicks to the activity's single onViewClicked method. The constructor looks up each id under a
 * source view, casts it to the field's declared type and stores it on the activity. For the twelve
 * clickable views it also keeps its own reference and installs a debounced listener that forwards
 * to target.onViewClicked. unbind() reverses this: it clears the activity fields, then uses the
 * kept references to detach every listener. It may run only once per binding.
 */
package com.obmelio.jiuzhounongji.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.View.MyVideoView;
import com.obmelio.jiuzhounongji.util.CustomViewPager;
import com.youth.banner.Banner;

public class MyProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in; unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  private MyProductDetailActivity target;

  /**
   * Each clickable view is also held in a field like this one, so unbind can still detach its
   * listener after the activity's fields are cleared. customerServiceView, homeView, shopCarView
   * and shareView have no activity field, so these are their only references.
   */
  private View llShopView;

  private View llCollectView;

  private View llAddView;

  private View imBackView;

  private View topBtnView;

  private View webBigView;

  private View webSmallView;

  private View typeLvView;

  private View customerServiceView;

  private View homeView;

  private View shopCarView;

  private View shareView;

  /**
   * The search root is the window's decor view, so every id below must be in the activity's
   * window, and the layout must already be set when this runs.
   */
  @UiThread
  public MyProductDetailActivity_ViewBinding(MyProductDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyProductDetailActivity_ViewBinding(final MyProductDetailActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: it is found untyped, cast into the field,
    // kept in the matching ...View field, then given a listener.
    View view;
    target.imPoint = Utils.findRequiredViewAsType(source, R.id.im_point, "field 'imPoint'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvKucun = Utils.findRequiredViewAsType(source, R.id.tv_kucun, "field 'tvKucun'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomViewPager.class);
    target.myScrollview = Utils.findRequiredViewAsType(source, R.id.my_scrollview, "field 'myScrollview'", NestedScrollView.class);
    target.llCustomer = Utils.findRequiredViewAsType(source, R.id.ll_customer, "field 'llCustomer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_shop, "field 'llShop' and method 'onViewClicked'");
    target.llShop = Utils.castView(view, R.id.ll_shop, "field 'llShop'", LinearLayout.class);
    llShopView = view;
    // Butter Knife's DebouncingOnClickListener ignores further clicks, on this or any other
    // debounced view, until it re-enables itself from the main thread, so a quick double tap
    // yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every click handler passes the clicked view to the same method, so the activity must
        // tell them apart by v.getId().
        target.onViewClicked(v);
      }
    });
    target.imCollect = Utils.findRequiredViewAsType(source, R.id.im_collect, "field 'imCollect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_collect, "field 'llCollect' and method 'onViewClicked'");
    target.llCollect = Utils.castView(view, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    llCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imCart = Utils.findRequiredViewAsType(source, R.id.im_cart, "field 'imCart'", ImageView.class);
    target.llCart = Utils.findRequiredViewAsType(source, R.id.ll_cart, "field 'llCart'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onViewClicked'");
    target.llAdd = Utils.castView(view, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    llAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.reMain = Utils.findRequiredViewAsType(source, R.id.re_main, "field 'reMain'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
    target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", ImageView.class);
    imBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imRight = Utils.findRequiredViewAsType(source, R.id.im_right, "field 'imRight'", ImageView.class);
    target.mainParent = Utils.findRequiredViewAsType(source, R.id.main_parent, "field 'mainParent'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    // The id id_Totop_btn fills the field Top_btn; the two names differ, so renaming either side
    // means changing both here.
    view = Utils.findRequiredView(source, R.id.id_Totop_btn, "field 'Top_btn' and method 'onViewClicked'");
    target.Top_btn = Utils.castView(view, R.id.id_Totop_btn, "field 'Top_btn'", ImageView.class);
    topBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_webview_big, "field 'webBig' and method 'onViewClicked'");
    target.webBig = Utils.castView(view, R.id.id_webview_big, "field 'webBig'", ImageView.class);
    webBigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_webview_small, "field 'webSmall' and method 'onViewClicked'");
    target.webSmall = Utils.castView(view, R.id.id_webview_small, "field 'webSmall'", ImageView.class);
    webSmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.webLayout = Utils.findRequiredViewAsType(source, R.id.id_web_layout, "field 'webLayout'", LinearLayout.class);
    target.shopSevenLv = Utils.findRequiredViewAsType(source, R.id.lv_shop_seven, "field 'shopSevenLv'", LinearLayout.class);
    target.imSeven = Utils.findRequiredViewAsType(source, R.id.im_seven, "field 'imSeven'", ImageView.class);
    target.tvProdcutNum = Utils.findRequiredViewAsType(source, R.id.tv_prodcut_num, "field 'tvProdcutNum'", TextView.class);
    target.tvBanner1 = Utils.findRequiredViewAsType(source, R.id.tv_banner1, "field 'tvBanner1'", TextView.class);
    target.tvBanner2 = Utils.findRequiredViewAsType(source, R.id.tv_banner2, "field 'tvBanner2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lv_type, "field 'typeLv' and method 'onViewClicked'");
    target.typeLv = Utils.castView(view, R.id.lv_type, "field 'typeLv'", LinearLayout.class);
    typeLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.freeShopingTv = Utils.findRequiredViewAsType(source, R.id.tv_free_shipping, "field 'freeShopingTv'", TextView.class);
    target.discountTv = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'discountTv'", TextView.class);
    target.ImageBanner = Utils.findRequiredViewAsType(source, R.id.my_banner, "field 'ImageBanner'", Banner.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video, "field 'videoView'", MyVideoView.class);
    target.playIv = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'playIv'", ImageView.class);
    target.discardPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_discard_price, "field 'discardPriceTv'", TextView.class);
    target.sharePriceTv = Utils.findRequiredViewAsType(source, R.id.tv_share_price, "field 'sharePriceTv'", TextView.class);
    target.pointPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_point_price, "field 'pointPriceTv'", TextView.class);
    // The message names only a method because this view has no activity field; it is reachable
    // only through customerServiceView. The same holds for ll_home, lv_shop_car and ll_share
    // below.
    view = Utils.findRequiredView(source, R.id.lv_customer_service, "method 'onViewClicked'");
    customerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home, "method 'onViewClicked'");
    homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_shop_car, "method 'onViewClicked'");
    shopCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onViewClicked'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }
  /**
   * Call once, on the UI thread, when the views are no longer needed. A second call throws
   * IllegalStateException("Bindings already cleared.").
   */
  @Override
  @CallSuper
  public void unbind() {
    MyProductDetailActivity target = this.target;
    if(target == null)
      throw new IllegalStateException("Bindings already cleared." );
    // target is cleared first, so a repeat call fails at the check above before touching any view.
    this.target = null;
    // After this, every bound field on the activity is null, so activity code that runs after
    // unbind and reads these fields will get null.
    target.imPoint=null;target.tvProductName=null;target.tvPrice=null;target.tvKucun=null;target.tvCount=null;target.tabs=null;target.viewpager=null;target.myScrollview=null;target.llCustomer=null;target.llShop=null;target.imCollect=null;target.llCollect=null;target.imCart=null;target.llCart=null;target.llAdd=null;target.reMain=null;target.imBack=null;target.tvTitle=null;target.imRight=null;target.mainParent=null;target.tvType=null;target.tvCollect=null;target.Top_btn=null;target.webBig=null;target.webSmall=null;target.webLayout=null;target.shopSevenLv=null;target.imSeven=null;target.tvProdcutNum=null;target.tvBanner1=null;target.tvBanner2=null;target.typeLv=null;target.freeShopingTv=null;target.discountTv=null;target.ImageBanner=null;target.videoView=null;target.playIv=null;target.discardPriceTv=null;target.sharePriceTv=null;target.pointPriceTv=null;
    // Listeners are removed through the kept references, not the activity fields, because those
    // fields are already null. Each anonymous listener captures the activity, so detaching them
    // stops the views from holding on to it.
    llShopView.setOnClickListener(null);
    llShopView = null;
    llCollectView.setOnClickListener(null);
    llCollectView = null;
    llAddView.setOnClickListener(null);
    llAddView = null;
    imBackView.setOnClickListener(null);
    imBackView = null;
    topBtnView.setOnClickListener(null);
    topBtnView = null;
    webBigView.setOnClickListener(null);
    webBigView = null;
    webSmallView.setOnClickListener(null);
    webSmallView = null;
    typeLvView.setOnClickListener(null);
    typeLvView = null;
    customerServiceView.setOnClickListener(null);
    customerServiceView = null;
    homeView.setOnClickListener(null);
    homeView = null;
    shopCarView.setOnClickListener(null);
    shopCarView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
