/*
 * Connects a ProductDetailActivity to its layout through ButterKnife's Unbinder contract. The
 * two-argument constructor looks up every required view by ID, casts it and stores it in a field
 * of the target, and attaches a debounced click listener to eighteen views, all of which call the
 * single target.onViewClicked. References to the clickable views are also kept here so that unbind
 * can detach their listeners after nulling the target's fields. Construction must happen on the UI
 * thread, and unbind may run only once per binding.
 */
package com.obmelio.jiuzhounongji.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.View.MyVideoView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class ProductDetailActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; set to null by unbind, which is how a second unbind call is detected.
     */
    private ProductDetailActivity target;

    /**
     * Each view field here keeps a clickable view so unbind can clear its listener; the four from
     * viewLvCustomerService on have no target field and are held only here.
     */
    private View viewLlShop;

    private View viewLlCollect;

    private View viewLlAdd;

    private View viewLvType;

    private View viewIdTotopBtn;

    private View viewIdWebviewSmall;

    private View viewIdWebviewBig;

    private View viewImBack;

    private View viewLvCommentDetails;

    private View viewLvProductDetails;

    private View viewTvEvaluationAll;

    private View viewTvEvaluationExcellent;

    private View viewTvEvaluationMedium;

    private View viewTvEvaluationPoor;

    private View viewLvCustomerService;

    private View viewLvShopCar;

    private View viewLlShare;

    private View viewLlHome;

    @UiThread
    public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
        // Uses the window's decor view as the root to search, so every bound ID must sit in the
        // activity's window and its content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds each field in turn; a missing ID or a view of the wrong class throws
     * IllegalStateException at that point, leaving earlier fields already set and their listeners
     * attached.
     */
    @UiThread
    public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
        this.target = target;

        // Reused for each clickable view; the listeners capture target, not this variable, so
        // reassigning it does not change which handler runs.
        View view;
        // The quoted text names the field only for the exception message when the view is missing;
        // it does not affect the lookup.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.myWeb = Utils.findRequiredViewAsType(source, R.id.product_webview, "field 'myWeb'", WebView.class);
        target.videoView = Utils.findRequiredViewAsType(source, R.id.video, "field 'videoView'", MyVideoView.class);
        target.ImageBanner = Utils.findRequiredViewAsType(source, R.id.my_banner, "field 'ImageBanner'", Banner.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvKucun = Utils.findRequiredViewAsType(source, R.id.tv_kucun, "field 'tvKucun'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.discardPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_discard_price, "field 'discardPriceTv'", TextView.class);
        target.freeShopingTv = Utils.findRequiredViewAsType(source, R.id.tv_free_shipping, "field 'freeShopingTv'", TextView.class);
        target.discountTv = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'discountTv'", TextView.class);
        target.sharePriceTv = Utils.findRequiredViewAsType(source, R.id.tv_share_price, "field 'sharePriceTv'", TextView.class);
        target.pointPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_point_price, "field 'pointPriceTv'", TextView.class);
        target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
        target.tvProdcutNum = Utils.findRequiredViewAsType(source, R.id.tv_prodcut_num, "field 'tvProdcutNum'", TextView.class);
        target.playIv = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'playIv'", ImageView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.imCollect = Utils.findRequiredViewAsType(source, R.id.im_collect, "field 'imCollect'", ImageView.class);
        target.imCart = Utils.findRequiredViewAsType(source, R.id.im_cart, "field 'imCart'", ImageView.class);
        target.imRight = Utils.findRequiredViewAsType(source, R.id.im_right, "field 'imRight'", ImageView.class);
        target.shopSevenLv = Utils.findRequiredViewAsType(source, R.id.lv_shop_seven, "field 'shopSevenLv'", LinearLayout.class);
        target.myScrollview = Utils.findRequiredViewAsType(source, R.id.my_scrollview, "field 'myScrollview'", NestedScrollView.class);
        target.llCustomer = Utils.findRequiredViewAsType(source, R.id.ll_customer, "field 'llCustomer'", LinearLayout.class);
        // Clickable views are fetched untyped first, because the same View instance is needed both
        // cast for the target's field and as the stored view whose listener unbind clears.
        view = Utils.findRequiredView(source, R.id.ll_shop, "field 'llShop' and method 'onViewClicked'");
        // castView checks the class and throws if the view is not a LinearLayout, rather than
        // failing later when the field is used.
        target.llShop = Utils.castView(view, R.id.ll_shop, "field 'llShop'", LinearLayout.class);
        viewLlShop = view;
        // DebouncingOnClickListener ignores a click that arrives before the main thread has run
        // the reset posted by the previous debounced click; that flag is shared by all such
        // listeners, so a quick tap on a second button right after the first is dropped too.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view goes to this one method with the clicked view, so the
                // method must tell cases apart, for example by v.getId().
                target.onViewClicked(v);
            }
        });
        target.imPoint = Utils.findRequiredViewAsType(source, R.id.im_point, "field 'imPoint'", ImageView.class);
        target.tvBanner2 = Utils.findRequiredViewAsType(source, R.id.tv_banner2, "field 'tvBanner2'", TextView.class);
        target.tvBanner1 = Utils.findRequiredViewAsType(source, R.id.tv_banner1, "field 'tvBanner1'", TextView.class);
        target.llCart = Utils.findRequiredViewAsType(source, R.id.ll_cart, "field 'llCart'", LinearLayout.class);
        // Same steps as for ll_shop: lookup, cast, keep the view for unbind, then attach a
        // listener.
        view = Utils.findRequiredView(source, R.id.ll_collect, "field 'llCollect' and method 'onViewClicked'");
        target.llCollect = Utils.castView(view, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
        viewLlCollect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onViewClicked'");
        target.llAdd = Utils.castView(view, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
        viewLlAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The ID is lv_type but the field is typeLv; the description string uses the field name,
        // so error messages name typeLv.
        view = Utils.findRequiredView(source, R.id.lv_type, "field 'typeLv' and method 'onViewClicked'");
        target.typeLv = Utils.castView(view, R.id.lv_type, "field 'typeLv'", LinearLayout.class);
        viewLvType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Plain field with no click handling, fetched and cast in one call.
        target.webLayout = Utils.findRequiredViewAsType(source, R.id.id_web_layout, "field 'webLayout'", LinearLayout.class);
        // Top_btn is typed ImageView; if the layout gives this ID another widget class, binding
        // fails here.
        view = Utils.findRequiredView(source, R.id.id_Totop_btn, "field 'Top_btn' and method 'onViewClicked'");
        target.Top_btn = Utils.castView(view, R.id.id_Totop_btn, "field 'Top_btn'", ImageView.class);
        viewIdTotopBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The small and big webview controls are separate IDs bound the same way; which one was
        // tapped reaches onViewClicked only through the view passed in.
        view = Utils.findRequiredView(source, R.id.id_webview_small, "field 'webSmall' and method 'onViewClicked'");
        target.webSmall = Utils.castView(view, R.id.id_webview_small, "field 'webSmall'", ImageView.class);
        viewIdWebviewSmall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_webview_big, "field 'webBig' and method 'onViewClicked'");
        target.webBig = Utils.castView(view, R.id.id_webview_big, "field 'webBig'", ImageView.class);
        viewIdWebviewBig = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.imSeven = Utils.findRequiredViewAsType(source, R.id.im_seven, "field 'imSeven'", ImageView.class);
        // im_back is handled by onViewClicked like the rest; nothing here finishes the activity
        // directly.
        view = Utils.findRequiredView(source, R.id.im_back, "field 'imBack' and method 'onViewClicked'");
        target.imBack = Utils.castView(view, R.id.im_back, "field 'imBack'", ImageView.class);
        viewImBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // lv_comment_details and lv_product_details are both clickable, while their line views and
        // the comment content layout are bound only as fields.
        view = Utils.findRequiredView(source, R.id.lv_comment_details, "field 'commentDetailsLv' and method 'onViewClicked'");
        target.commentDetailsLv = Utils.castView(view, R.id.lv_comment_details, "field 'commentDetailsLv'", LinearLayout.class);
        viewLvCommentDetails = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound with findRequiredView alone, so the field is a plain View and no class check runs.
        target.commentDetailslineView = Utils.findRequiredView(source, R.id.view_comment_details_line, "field 'commentDetailslineView'");
        target.productDetailslineView = Utils.findRequiredView(source, R.id.view_product_details_line, "field 'productDetailslineView'");
        target.commentDetailsContentLv = Utils.findRequiredViewAsType(source, R.id.lv_comment_details_content, "field 'commentDetailsContentLv'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.lv_product_details, "field 'productDetailsLv' and method 'onViewClicked'");
        target.productDetailsLv = Utils.castView(view, R.id.lv_product_details, "field 'productDetailsLv'", LinearLayout.class);
        viewLvProductDetails = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The four evaluation text views that follow share the one handler too; they differ only
        // in ID.
        view = Utils.findRequiredView(source, R.id.tv_evaluation_all, "field 'evaluationAllTv' and method 'onViewClicked'");
        target.evaluationAllTv = Utils.castView(view, R.id.tv_evaluation_all, "field 'evaluationAllTv'", TextView.class);
        viewTvEvaluationAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_evaluation_excellent, "field 'evaluationExcellentTv' and method 'onViewClicked'");
        target.evaluationExcellentTv = Utils.castView(view, R.id.tv_evaluation_excellent, "field 'evaluationExcellentTv'", TextView.class);
        viewTvEvaluationExcellent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_evaluation_medium, "field 'evaluationMediumTv' and method 'onViewClicked'");
        target.evaluationMediumTv = Utils.castView(view, R.id.tv_evaluation_medium, "field 'evaluationMediumTv'", TextView.class);
        viewTvEvaluationMedium = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_evaluation_poor, "field 'evaluationPoorTv' and method 'onViewClicked'");
        target.evaluationPoorTv = Utils.castView(view, R.id.tv_evaluation_poor, "field 'evaluationPoorTv'", TextView.class);
        viewTvEvaluationPoor = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Last plain field; the four views after it have no target field at all.
        target.commentRc = Utils.findRequiredViewAsType(source, R.id.comment_recycler, "field 'commentRc'", RecyclerView.class);
        // The description names only the method because this view is bound for clicks alone; the
        // activity never holds it, so viewLvCustomerService is the one reference kept.
        view = Utils.findRequiredView(source, R.id.lv_customer_service, "method 'onViewClicked'");
        viewLvCustomerService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lv_shop_car, "method 'onViewClicked'");
        viewLvShopCar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_share, "method 'onViewClicked'");
        viewLlShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Last binding; once the constructor ends, the target's fields and all eighteen listeners
        // stay live until unbind.
        view = Utils.findRequiredView(source, R.id.ll_home, "method 'onViewClicked'");
        viewLlHome = view;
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
        ProductDetailActivity target = this.target;
        // A second call finds target null and throws, so each binding may be unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the guard above trips on any later call.
        this.target = null;

        // Nulling the target's view fields lets the views be garbage-collected with the layout
        // even if the activity object lives on; any later access to them gets null.
        target.smartRefreshLayout = null;
        target.myWeb = null;
        target.videoView = null;
        target.ImageBanner = null;
        target.tvTitle = null;
        target.tvProductName = null;
        target.tvPrice = null;
        target.tvKucun = null;
        target.tvCount = null;
        target.discardPriceTv = null;
        target.freeShopingTv = null;
        target.discountTv = null;
        target.sharePriceTv = null;
        target.pointPriceTv = null;
        target.tvCollect = null;
        target.tvProdcutNum = null;
        target.playIv = null;
        target.tvType = null;
        target.imCollect = null;
        target.imCart = null;
        target.imRight = null;
        target.shopSevenLv = null;
        target.myScrollview = null;
        target.llCustomer = null;
        target.llShop = null;
        target.imPoint = null;
        target.tvBanner2 = null;
        target.tvBanner1 = null;
        target.llCart = null;
        target.llCollect = null;
        target.llAdd = null;
        target.typeLv = null;
        target.webLayout = null;
        target.Top_btn = null;
        target.webSmall = null;
        target.webBig = null;
        target.imSeven = null;
        target.imBack = null;
        target.commentDetailsLv = null;
        target.commentDetailslineView = null;
        target.productDetailslineView = null;
        target.commentDetailsContentLv = null;
        target.productDetailsLv = null;
        target.evaluationAllTv = null;
        target.evaluationExcellentTv = null;
        target.evaluationMediumTv = null;
        target.evaluationPoorTv = null;
        target.commentRc = null;

        // Each listener captures target, so removing it cuts the path from the view back to the
        // activity; the stored view reference is then dropped as well.
        viewLlShop.setOnClickListener(null);
        viewLlShop = null;
        viewLlCollect.setOnClickListener(null);
        viewLlCollect = null;
        viewLlAdd.setOnClickListener(null);
        viewLlAdd = null;
        viewLvType.setOnClickListener(null);
        viewLvType = null;
        viewIdTotopBtn.setOnClickListener(null);
        viewIdTotopBtn = null;
        viewIdWebviewSmall.setOnClickListener(null);
        viewIdWebviewSmall = null;
        viewIdWebviewBig.setOnClickListener(null);
        viewIdWebviewBig = null;
        viewImBack.setOnClickListener(null);
        viewImBack = null;
        viewLvCommentDetails.setOnClickListener(null);
        viewLvCommentDetails = null;
        viewLvProductDetails.setOnClickListener(null);
        viewLvProductDetails = null;
        viewTvEvaluationAll.setOnClickListener(null);
        viewTvEvaluationAll = null;
        viewTvEvaluationExcellent.setOnClickListener(null);
        viewTvEvaluationExcellent = null;
        viewTvEvaluationMedium.setOnClickListener(null);
        viewTvEvaluationMedium = null;
        viewTvEvaluationPoor.setOnClickListener(null);
        viewTvEvaluationPoor = null;
        viewLvCustomerService.setOnClickListener(null);
        viewLvCustomerService = null;
        viewLvShopCar.setOnClickListener(null);
        viewLvShopCar = null;
        viewLlShare.setOnClickListener(null);
        viewLlShare = null;
        viewLlHome.setOnClickListener(null);
        // After this the binding holds no references, and the activity's bound fields stay null
        // until a new binding is made.
        viewLlHome = null;
    }
}
