/*
 * Shows one product's detail screen and its buying actions. onCreate reads the product id from the
 * launching intent and requests the user info, the address list and the product. Every JSON reply
 * comes back through onClientSuccess, which dispatches on the request path and updates shared
 * fields such as productDetail, collected, inviteCode and addressId. When the product arrives,
 * bindProductDetail fills the banner, prices, shipping, comment counts and the HTML description.
 * The one- and two-level spec popups write specId, specDescribe and a quantity, which adding to
 * the cart and ordering at once then read. Comments load two per page by rating type; the video
 * URL passes from bindBanner to b through shared preferences and is removed again in onDestroy.
 */
package com.obmelio.jiuzhounongji.home;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.View.MyVideoView;
import com.obmelio.jiuzhounongji.base.PayShareActivity;
import com.obmelio.jiuzhounongji.bean.AddressListBean;
import com.obmelio.jiuzhounongji.bean.ProductAssessData;
import com.obmelio.jiuzhounongji.bean.ProductDetailData;
import com.obmelio.jiuzhounongji.bean.UserInfoBean;
import com.obmelio.jiuzhounongji.home.adapter.AssessAdapter;
import com.obmelio.jiuzhounongji.home.fragment.ProductAssessFragment;
import com.obmelio.jiuzhounongji.home.fragment.ProductDetailFragment;
import com.obmelio.jiuzhounongji.home.fragment.StoreDetailFragment;
import com.obmelio.jiuzhounongji.home.shop.ShopActivity;
import com.obmelio.jiuzhounongji.mine.address.AddressListActivity;
import com.obmelio.jiuzhounongji.util.FlowGroupView;
import com.obmelio.jiuzhounongji.util.GetStatusUtil;
import com.obmelio.jiuzhounongji.util.LogUtils;
import com.obmelio.jiuzhounongji.util.MyScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.g;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.youth.banner.Banner;
import com.youth.banner.e;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.RichContentMessage;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements the touch, scroll and banner callback interfaces itself. onTouch is registered on the
 * video view inside b. Requests go out through the base class's startGetClientWithAtuhParams, and
 * their replies arrive in the two onClientSuccess overloads.
 */
public class ProductDetailActivity extends PayShareActivity implements View.OnTouchListener, MyScrollView.OnScrollListener, com.youth.banner.a.b {

    private static final String TAG = "ProductDetailActivity";
    /**
     * Holds the last parsed address-list reply. Only the ID of its first entry is kept, copied
     * into addressId.
     */
    private AddressListBean addressList;
    /**
     * An editor on the base class's shared preferences, created in onCreate before any request is
     * sent. bindBanner, the cart reply and onDestroy all write through it.
     */
    private SharedPreferences.Editor cacheEditor;

    @BindView(R.id.refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.product_webview)
    WebView myWeb;
    @BindView(R.id.video)
    MyVideoView videoView;
    @BindView(R.id.my_banner)
    Banner ImageBanner;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_kucun)
    TextView tvKucun;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_discard_price)
    TextView discardPriceTv;
    @BindView(R.id.tv_free_shipping)
    TextView freeShopingTv;
    @BindView(R.id.tv_discount)
    TextView discountTv;
    @BindView(R.id.tv_share_price)
    TextView sharePriceTv;
    @BindView(R.id.tv_point_price)
    TextView pointPriceTv;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_prodcut_num)
    TextView tvProdcutNum;
    @BindView(R.id.iv_play)
    ImageView playIv;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.im_collect)
    ImageView imCollect;
    @BindView(R.id.im_cart)
    ImageView imCart;
    @BindView(R.id.im_right)
    ImageView imRight;
    @BindView(R.id.lv_shop_seven)
    LinearLayout shopSevenLv;
    @BindView(R.id.my_scrollview)
    NestedScrollView myScrollview;
    @BindView(R.id.ll_customer)
    LinearLayout llCustomer;
    @BindView(R.id.ll_shop)
    LinearLayout llShop;
    @BindView(R.id.im_point)
    ImageView imPoint;
    @BindView(R.id.tv_banner2)
    TextView tvBanner2;
    @BindView(R.id.tv_banner1)
    TextView tvBanner1;
    @BindView(R.id.ll_cart)
    LinearLayout llCart;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.lv_type)
    LinearLayout typeLv;
    @BindView(R.id.id_web_layout)
    LinearLayout webLayout;
    @BindView(R.id.id_Totop_btn)
    ImageView Top_btn;
    @BindView(R.id.id_webview_small)
    ImageView webSmall;
    @BindView(R.id.id_webview_big)
    ImageView webBig;
    @BindView(R.id.im_seven)
    ImageView imSeven;
    @BindView(R.id.im_back)
    ImageView imBack;
    @BindView(R.id.lv_comment_details)
    LinearLayout commentDetailsLv;
    @BindView(R.id.view_comment_details_line)
    View commentDetailslineView;
    @BindView(R.id.view_product_details_line)
    View productDetailslineView;
    @BindView(R.id.lv_comment_details_content)
    LinearLayout commentDetailsContentLv;
    @BindView(R.id.lv_product_details)
    LinearLayout productDetailsLv;
    @BindView(R.id.tv_evaluation_all)
    TextView evaluationAllTv;
    @BindView(R.id.tv_evaluation_excellent)
    TextView evaluationExcellentTv;
    @BindView(R.id.tv_evaluation_medium)
    TextView evaluationMediumTv;
    @BindView(R.id.tv_evaluation_poor)
    TextView evaluationPoorTv;
    @BindView(R.id.comment_recycler)
    RecyclerView commentRc;
    /**
     * Holds the page of comments from the latest GetProdComments reply. onCreate builds the
     * adapter around the initial empty list, and later pages are handed to the adapter explicitly.
     */
    private List<ProductAssessData.ResultBean.CommentsBean> comments = new ArrayList<>();


    /**
     * Taken from the launching intent's "id" extra. The detail, collection, comment and share
     * requests use it, while cart and order requests send specId instead.
     */
    private String productId = "";
    /**
     * Starts as an empty bean and is replaced by each parsed "/api/Home/Product" reply. The spec
     * popups change its isCurrent flags in place to track which spec is selected.
     */
    private ProductDetailData productDetail = new ProductDetailData();
    private StoreDetailFragment storeDetailFragment;
    private ProductDetailFragment productDetailFragment;
    private ProductAssessFragment productAssessFragment;
    /**
     * Comes from the intent extra "type". When it is 1, tapping the shop entry finishes this
     * screen instead of opening ShopActivity.
     */
    private int sourceType = 0;
    /**
     * A one-based comment page index. Every tab or filter change resets it to 1, the load-more
     * callback raises it, and onClientSuccess lowers it again when a later page comes back empty.
     */
    private int commentPage = 1;

    /**
     * Description of the selected spec, or of the top spec plus son spec for two-level products.
     * It is set from the first spec when the detail loads and overwritten by each spec click.
     */
    private String specDescribe = "";
    /**
     * Id of the selected spec or son spec. addToCart sends it as "ID", and the order screen
     * receives it as "prodId".
     */
    private String specId = "";


    /**
     * Set from the server's isIsCollected when the detail loads. After that, each successful
     * Collection request flips it locally without reading the reply body.
     */
    private boolean collected = false;

    private String pendingText = "";
    /**
     * URL of the last entry of type 1 that bindBanner found. An empty value means there is no
     * video, which hides tvBanner1.
     */
    private String videoUrl = "";

    //手指左右滑动的距离
    float touchDownX = 0;
    float touchUpX = 0;

    /**
     * Set by bindBanner when any image entry has type 1. The banner's page listener then shows the
     * play icon on page 0 only.
     */
    private boolean hasVideo = false;
    private String videoPlayIcon = "";

    private int commentType = 0;//0全部 1好评 2中评 3差评

    private int detailTab = 0;//产品详情位置 默认商品详情

    private UserInfoBean userInfo;
    private AssessAdapter commentAdapter;
    /**
     * The user's own invite code from the User/Info reply. It stays empty until that reply
     * arrives, so a share made earlier builds a path ending in "code=".
     */
    private String inviteCode = "";
    /**
     * Holds whichever spec popup was opened last. Both popups assign it, and all their dismiss
     * calls go through this field.
     */
    private PopupWindow popupWindow;
    /**
     * ID of the first saved address, passed to CreateOrderActivity as "addressId". It stays empty
     * while the list is empty or its reply has not arrived.
     */
    private String addressId = "";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_product_home_detail;
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void onClientSuccess(String method, JSONObject result) {
        // Hiding the progress comes first for every reply that reaches this method, error statuses
        // included. This closes the dialog that addToCart opened whatever the outcome.
        hidenLoadingProgress();
        Log.e("Tag", "result--->" + result.toString());
        // A status of "1" means success, and the reply is then handled by request path. Any other
        // status, "40001" included, only shows the result text as a toast.
        String status = GetStatusUtil.getStatus(result.toString());
        if (status.equals("1")) {
            switch (method) {
                case "/api/Home/Product":
                    // Parsing replaces the whole productDetail object, so any isCurrent flags the
                    // popups set on the previous instance are dropped.
                    productDetail = new Gson().fromJson(result.toString(), ProductDetailData.class);
                    bindProductDetail();
                    break;
                case "/api/Home/InstandPay":
                    break;
                case "/api/Home/Collection":
                    // Only the success status is checked here, and the flag simply flips. For
                    // example, false becomes true, the icon turns selected and the text reads 已收藏.
                    if (collected) {
                        collected = false;
                    } else {
                        collected = true;
                    }
                    updateCollectState(collected);
                    break;
                case "/api/Home/AddToShoppingCart":
                    showToast(this, "添加成功");
                    // The result text is the cart's new item count and must parse as an integer,
                    // because Integer.valueOf throws NumberFormatException otherwise. It is saved
                    // under "num" with a synchronous commit, shown on the badge, and then
                    // announced with the "fresh" and "fresh2" broadcasts.
                    cacheEditor.putInt("num", Integer.valueOf(GetStatusUtil.getResult(result.toString())));
                    cacheEditor.commit();
                    updateCartBadge(Integer.valueOf(GetStatusUtil.getResult(result.toString())));
                    sendBroadcast(new Intent("fresh"));
                    sendBroadcast(new Intent("fresh2"));
                    break;
                case "/api/Home/GetProdComments":
                    ProductAssessData productAssessData = new Gson().fromJson(result.toString(), ProductAssessData.class);
                    comments = productAssessData.getResult().getComments();
                    // A page above 1 is appended and page 1 replaces the list. An empty page 1
                    // leaves the adapter untouched, which is why the rating filters clear it
                    // before requesting. An empty later page rolls the index back: with pages 1
                    // and 2 loaded, an empty page 3 returns commentPage to 2, so the next
                    // load-more asks for 3 again.
                    if (comments.size() > 0) {
                        if (commentPage > 1) {
                            commentAdapter.addAssessments(comments);
                        } else {
                            commentAdapter.setAssessments(comments);
                        }
                    } else {
                        if (commentPage > 1) {
                            commentPage -= 1;
                        }
                    }
                    break;
                case "/api/User/Info":
                    userInfo = new Gson().fromJson(result.toString(), UserInfoBean.class);
                    // From the user info only the invite code is kept, for the share path built in
                    // onViewClicked.
                    inviteCode = userInfo.getResult().getSelfInviteCode();
                    break;
                case "/api/Address/GetListByPage"://地址列表
                    addressList = new Gson().fromJson(result.toString(), AddressListBean.class);
                    // addressId changes only when at least one address came back. Otherwise it
                    // keeps its previous value, which starts empty.
                    if (addressList != null) {
                        if (addressList.getResult().getData().size() > 0) {
                            addressId = addressList.getResult().getData().get(0).getID();
                        }
                    }
                    break;
            }
        } else if (status.equals("40001")) {
            showToast(this, GetStatusUtil.getResult(result.toString()));
        } else {
            showToast(this, GetStatusUtil.getResult(result.toString()));
        }

    }

    @Override
    protected void onClientSuccess(String method, String result) {
        hidenLoadingProgress();
        switch (method) {
            case "/api/C_Tool/GetWxaQrCode":
                // Drops the first and last characters of the reply, such as the quotes around a
                // JSON string: a five-character quoted body "abc" becomes abc. The reply needs at
                // least two characters, or substring throws StringIndexOutOfBoundsException.
                shareImageFromUrl(result.substring(1, result.length() - 1), this);
                break;
        }
    }

    /**
     * 请求地址列表
     */
    private void requestAddressList() {
        // An authenticated GET. Its reply is handled in the "/api/Address/GetListByPage" branch of
        // onClientSuccess.
        RequestParams params = new RequestParams();
        params.put("pageIndex", commentPage);
        startGetClientWithAtuhParams("/api/Address/GetListByPage", params);
    }


    /**
     * Fills the upper part of the page from productDetail after each detail reply. bindBanner runs
     * first because it records the video URL and play icon. The method then writes prices, stock,
     * sales, shipping, discount, the collection state, the cart badge and the comment counts, and
     * loads the HTML description.
     */
    @SuppressLint("SetTextI18n")
    private void bindProductDetail() {
        bindBanner();
        setupContent();
        sharePriceTv.setText("赚 ¥ " + productDetail.getResult().getSharePoiint());
        pointPriceTv.setText("返 ¥ " + productDetail.getResult().getPoint());
        collected = productDetail.getResult().isIsCollected();
        tvProductName.setText("" + productDetail.getResult().getName());
        tvPrice.setText("¥ " + formatNumber(productDetail.getResult().getPrice()));
        tvKucun.setText("剩余库存：" + productDetail.getResult().getStock());
        tvCount.setText("销量：" + productDetail.getResult().getSalesVolume() + "件");
        // The shipping label picks "免运费" when the text matches exactly, then 部分包邮 when
        // isPostagePartFree is true, else 不包邮. The label is made visible in every branch.
        if (productDetail.getResult().getPostageFree().equals("免运费")) {
            freeShopingTv.setText("免运费");
            freeShopingTv.setVisibility(View.VISIBLE);
        } else if (productDetail.getResult().isPostagePartFree()) {
            freeShopingTv.setText("部分包邮");
            freeShopingTv.setVisibility(View.VISIBLE);
        } else {
            freeShopingTv.setText("不包邮");
            freeShopingTv.setVisibility(View.VISIBLE);
        }
        // An empty discount string hides its label. Any other text is shown as it is.
        if (productDetail.getResult().getDiscount().equals("")) {
            discountTv.setVisibility(View.GONE);
        } else {
            discountTv.setText(productDetail.getResult().getDiscount());
        }
        // The crossed-out price is hidden when there is no spec, or when the first spec's crossed-out
        // price is 0 or equal to the spec price.
        if (productDetail.getResult().getSpecs().size() == 0 || productDetail.getResult().getSpecs().get(0).getScribingPrice() == 0 || productDetail.getResult().getSpecs().get(0).getScribingPrice() == productDetail.getResult().getSpecs().get(0).getPrice()) {
            discardPriceTv.setVisibility(View.GONE);
        } else {
            discardPriceTv.setText("" + productDetail.getResult().getSpecs().get(0).getScribingPrice());
        }
        // The strike-through flag is set whether the crossed-out price label is shown or hidden.
        discardPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        if (!productDetail.getResult().isIsCollected()) {
            imCollect.setImageResource(R.mipmap.goods_details_collection);
        } else {
            imCollect.setImageResource(R.mipmap.goods_details_collection_selected);
        }
        // With at least one spec, the first spec is preselected for cart and order actions before
        // any popup opens. With no specs, specId stays "" and the label keeps its layout text.
        if (productDetail.getResult().getSpecs().size() != 0) {
            specDescribe = productDetail.getResult().getSpecs().get(0).getDescribe();
            specId = productDetail.getResult().getSpecs().get(0).getID();
            tvType.setText("规格");
        }
        Log.e("Tag", "is---->" + productDetail.getResult().isIsAccept7());
        if (productDetail.getResult().isIsAccept7()) {
            shopSevenLv.setVisibility(View.VISIBLE);
        } else {
            shopSevenLv.setVisibility(View.GONE);
        }
        // updateCollectState sets both the icon and the text from the same flag, so the icon
        // chosen just above is set again here.
        updateCollectState(collected);
        updateCartBadge(productDetail.getResult().getShoppingCartNum());
        evaluationAllTv.setText("全部\n（" + productDetail.getResult().getAllComment() + "）");
        evaluationExcellentTv.setText("好评\n（" + productDetail.getResult().getGoodComment() + "）");
        evaluationMediumTv.setText("中评\n（" + productDetail.getResult().getMiddleComment() + "）");
        evaluationPoorTv.setText("差评\n（" + productDetail.getResult().getLowerComment() + "）");
        String content = productDetail.getResult().getDetail();
        loadDetailHtml(content);
        // Hiding the comment panel leaves the WebView showing, which matches the default detailTab
        // of 0.
        commentDetailsContentLv.setVisibility(View.GONE);

    }

    /**
     * The description arrives URL-encoded: it is decoded as UTF-8, its images are widened, and it
     * is wrapped in a small page. URLDecoder also turns '+' into a space, and a malformed escape
     * such as a lone '%' throws IllegalArgumentException, which this catch does not handle.
     */
    private void loadDetailHtml(String content) {
        try {
            // The mixed-content setting exists from API 21. With ALWAYS_ALLOW, http resources
            // referenced by the page still load even though the base URL is null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                myWeb.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
            myWeb.getSettings().setDefaultTextEncodingName("utf-8");
            myWeb.getSettings().setAppCacheEnabled(true);
            // LOAD_NO_CACHE makes the WebView ignore its cache and load from the network each
            // time.
            myWeb.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            myWeb.getSettings().setSupportZoom(true);
            myWeb.getSettings().setEnableSmoothTransition(true);
            myWeb.getSettings().setBuiltInZoomControls(true);
            String strData = URLDecoder.decode(content, "utf-8");
            LogUtils.getInstance().i(TAG, "加载的商品详情url:" +
                    "content:" + strData);
            // For example, <img src="a.jpg"> becomes <img  width="100%" src="a.jpg">, so each
            // image scales to the WebView's width. Only the lowercase "<img" is matched, so "<IMG"
            // tags keep their own size.
            String resultStr = strData.replace("<img", "<img  width=\"100%\"");
            // The inline style removes margins, padding and borders from paragraphs and images so
            // they stack without gaps. "margin: 0 auto" centres block elements that have a width.
            String htmlString = "<html>" +
                    " <head>" +
                    " <title></title>" +
                    " <style type=\"text/css\">" +
                    " *{ margin: 0 auto;}" +
                    " p,img{margin: 0; padding: 0; border: none;}" +
                    " </style>" +
                    " </head>" +
                    " <body>" +
                    " <div> " + resultStr + " </div>" +
                    "</body>" +
                    "</html>";
            // The wrapped page goes into loadDataWithBaseURL, which keeps '#' and '%' as plain text.
            myWeb.loadDataWithBaseURL(null, htmlString, "text/html", "utf-8", null);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * A count of 0 hides the badge with INVISIBLE, which keeps its layout space. Any other value,
     * negatives included, is shown as text; for example, 3 shows "3".
     */
    private void updateCartBadge(int count) {
        if (count != 0) {
            tvProdcutNum.setVisibility(View.VISIBLE);
            tvProdcutNum.setText("" + count);
        } else {
            tvProdcutNum.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 根据收藏状态更新收藏图标和文字。
     */
    private void updateCollectState(boolean collect) {
        if (collect) {
            imCollect.setImageResource(R.mipmap.goods_details_collection_selected);
            tvCollect.setText("已收藏");
        } else {
            imCollect.setImageResource(R.mipmap.goods_details_collection);
            tvCollect.setText("收藏");
        }
    }

    @SuppressLint({"ClickableViewAccessibility", "NewApi"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The @BindView fields are used right after this call, so this code relies on the base
        // class having set the layout and bound the views inside super.onCreate.
        super.onCreate(savedInstanceState);
        // Supplies a ClassicsHeader, built inside the anonymous creator, as the refresh layout's
        // default header.
        smartRefreshLayout.setDefaultRefreshHeaderCreator(new com.scwang.smartrefresh.layout.a.b() {
            @NonNull
            @Override
            public g a(@NonNull Context context, @NonNull j layout) {
                ClassicsHeader classicsHeader = (ClassicsHeader) new ClassicsHeader(context).e(20.0F);
                classicsHeader.h(0);
                return classicsHeader;
            }
        });
        myScrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                LogUtils.getInstance().i(TAG, "触发了方法");
                // The largest scroll offset equals the child's height minus the viewport's height.
                // For example, with 3000 px of content in an 1800 px viewport, this fires only
                // when scrollY is exactly 1200. A fling that passes that value without landing on
                // it does not trigger.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    smartRefreshLayout.l();
                }
            }
        });
        // The editor must exist before the requests below can be answered, since bindBanner and
        // the cart reply use it.
        cacheEditor = sp.edit();
        playIv.setVisibility(View.GONE);
        // A missing "id" extra gives null here, while a missing "type" gives 0.
        productId = getIntent().getStringExtra("id");
        sourceType = getIntent().getIntExtra("type", 0);
        imRight.setVisibility(View.GONE);
        tvTitle.setText("商品详情");
        //注册广播
        registerReceiver(finishReceiver, new IntentFilter("cart"));
        // The three requests run independently and their replies may arrive in any order.
        // inviteCode and addressId can therefore still be empty when the user first acts.
        loadUserInfo();
        requestAddressList();
        requestProductDetail();
        myWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书出错时取消加载
                super.onReceivedSslError(view, handler, error);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        commentRc.setLayoutManager(linearLayoutManager);
        commentRc.setHasFixedSize(true);
        // With nested scrolling off, the outer NestedScrollView does the scrolling and the list is
        // measured to fit its content.
        commentRc.setNestedScrollingEnabled(false);
        commentAdapter = new AssessAdapter(this, comments);
        commentRc.setAdapter(commentAdapter);
        // The callback raises commentPage before requesting, so requestComments sends the new
        // index. If that page comes back empty, onClientSuccess rolls the index back.
        smartRefreshLayout.a(new com.scwang.smartrefresh.layout.e.b() {
            @Override
            public void a(@NonNull j refreshlayout) {
                commentPage++;
                requestComments();
                smartRefreshLayout.d(3000);
            }
        });
    }


    /**
     * Closes this screen on any "cart" broadcast and ignores the intent's extras.
     */
    private BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    /**
     * The reply is parsed in onClientSuccess and drawn by bindProductDetail.
     */
    private void requestProductDetail() {
        RequestParams params = new RequestParams();
        params.put("ID", productId);
        startGetClientWithAtuhParams("/api/Home/Product", params);
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                touchUpX = event.getX();
                LogUtils.getInstance().i(TAG, "按下的Y值：" + touchDownX + "松开的Y1值：" + touchUpX);
                if (touchDownX - touchUpX > 100) {
                    videoView.setVisibility(View.GONE);
                    videoView.pause();
                    ImageBanner.setVisibility(View.VISIBLE);
                    ImageBanner.onPageSelected(2);
                    ImageBanner.f(2);
                    LogUtils.getInstance().i(TAG, "左滑");
                }
                if (touchUpX - touchDownX > 100) {
                    LogUtils.getInstance().i(TAG, "右滑");
                    videoView.setVisibility(View.GONE);
                    videoView.pause();
                    ImageBanner.setVisibility(View.VISIBLE);
                    ImageBanner.f(4);
                    ImageBanner.onPageSelected(4);
                }
                break;
        }
        return true;
    }


    private void setupContent() {
        setupPlaceholder();
    }


    private void setupPlaceholder() {
    }

    /**
     * Builds a pager adapter with the detail fragment as page 0 and the comment fragment as page
     * 1. It reads productDetail.getResult(), so it needs a loaded product.
     */
    private void setupViewPager() {
        //初始化ViewPager的适配器
        Log.i("TAG", "viewAdapter====");
        ProductPagerAdapter viewAdapter = new ProductPagerAdapter(getSupportFragmentManager());
        productDetailFragment = new ProductDetailFragment();
        productAssessFragment = new ProductAssessFragment();
        viewAdapter.addPage(productDetailFragment, "商品详情", 0, productId, productDetail.getResult());
        viewAdapter.addPage(productAssessFragment, "评论详情", 1, productId, productDetail.getResult());
    }

    @OnClick({R.id.ll_shop, R.id.lv_comment_details, R.id.lv_product_details, R.id.tv_evaluation_all, R.id.tv_evaluation_excellent, R.id.tv_evaluation_medium, R.id.tv_evaluation_poor, R.id.lv_type, R.id.id_Totop_btn, R.id.lv_customer_service, R.id.ll_collect, R.id.lv_shop_car, R.id.ll_add, R.id.ll_share, R.id.ll_home, R.id.im_back, R.id.id_webview_big, R.id.id_webview_small})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lv_shop_car: //购物车
                // The "cart" broadcast carries the product id. This screen's own finishReceiver
                // also receives it, so this screen closes as well.
                Intent intent = new Intent("cart");
                intent.putExtra("id", productId);
                sendBroadcast(intent);
                break;
            case R.id.ll_collect: //收藏
                requestCollect();
                break;
            case R.id.ll_add: //加入购物车
                // The spec popup opens only while the product is in stock. Layer 1 opens the
                // one-level popup, and any other value opens the two-level one.
                if (productDetail.getResult().getStock() > 0) {
                    if (productDetail.getResult().getLayer() == 1) {
                        showSpecPopup();
                    } else {
                        showSpec2Popup();
                    }
                } else {
                    showToast(this, "商品已经卖完啦");
                }
                break;
            case R.id.ll_share: //分享
                // For example, product id 12 and invite code AB give
                // "/goods/goodsInfor/goodsInfor?id=12&code=AB". The QR-code reply then arrives in
                // the raw-text onClientSuccess.
                loadQrCode("/goods/goodsInfor/goodsInfor?id=" + productId + "&code=" + inviteCode);
                break;
            case R.id.ll_home: //index
                finish();
                break;
            case R.id.im_back: //back
                finish();
                break;
            case R.id.lv_type: //选择规格
                if (productDetail.getResult().getLayer() == 1) {
                    showSpecPopup();
                } else {
                    showSpec2Popup();
                }
                break;
            case R.id.ll_shop: //店铺
                // With sourceType 1 this screen returns by finishing. Otherwise it opens
                // ShopActivity with the business ID and name, and "from" set to 0.
                if (sourceType == 1) {
                    finish();
                } else {
                    intent = new Intent(this, ShopActivity.class);
                    intent.putExtra("id", productDetail.getResult().getBusiness().getID());
                    intent.putExtra("from", 0);
                    intent.putExtra("name", productDetail.getResult().getBusiness().getBuinessName());
                    startActivity(intent);
                }
                break;
            case R.id.lv_customer_service: //客服
                // The manager ID receives the product card and is also the conversation that opens
                // after sending.
                startCustomerChat(productDetail.getResult().getManagerID());
                break;
            case R.id.id_Totop_btn://返回头部
                myScrollview.smoothScrollTo(0, 0);
                break;
            case R.id.id_webview_big: //放大
                myWeb.zoomIn();
                break;
            case R.id.id_webview_small: //缩小
                myWeb.zoomOut();
                break;
            case R.id.lv_product_details://商品详情
                // The product tab only swaps the underline colours and the visible panel. No
                // request is made.
                detailTab = 0;
                productDetailslineView.setBackgroundColor(getResources().getColor(R.color.colorP2));
                commentDetailslineView.setBackgroundColor(getResources().getColor(R.color.white));
                myWeb.setVisibility(View.VISIBLE);
                commentDetailsContentLv.setVisibility(View.GONE);
                break;
            case R.id.lv_comment_details://评论详情
                // The comment tab restarts at page 1 of all comments and requests that page. A
                // non-empty reply replaces the adapter's rows.
                detailTab = 1;
                commentPage = 1;
                commentType = 0;
                requestComments();
                productDetailslineView.setBackgroundColor(getResources().getColor(R.color.white));
                commentDetailslineView.setBackgroundColor(getResources().getColor(R.color.colorP2));
                myWeb.setVisibility(View.GONE);
                commentDetailsContentLv.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_evaluation_all://全部评语
                commentPage = 1;
                commentType = 0;
                requestComments();
                break;
            case R.id.tv_evaluation_excellent://好评
                commentPage = 1;
                commentType = 1;
                // Each rating filter clears the list before requesting, because an empty page 1
                // leaves the adapter untouched. commentType is sent as "Type": 1, 2 or 3.
                commentAdapter.clearAssessments();
                requestComments();
                break;
            case R.id.tv_evaluation_medium://中评
                commentPage = 1;
                commentType = 2;
                commentAdapter.clearAssessments();
                requestComments();
                break;
            case R.id.tv_evaluation_poor://差评
                commentPage = 1;
                commentType = 3;
                commentAdapter.clearAssessments();
                requestComments();
                break;
            default:
                break;
        }
    }

    private void requestComments() {
        // Sends the product id, the current page, a fixed page size of 2 and the rating type. For
        // example, page 3 of the poor comments sends PageIndex 3, PageSize 2 and Type 3, which
        // covers the fifth and sixth comments.
        RequestParams params = new RequestParams();
        params.put("ID", productId);
        params.put("PageIndex", commentPage);
        params.put("PageSize", 2);
        params.put("Type", commentType);
        LogUtils.getInstance().i(TAG, "请求接口的数据：" + new Gson().toJson(params));
        startGetClientWithAtuhParams("/api/Home/GetProdComments", params);
    }


    @SuppressLint("ClickableViewAccessibility")
    private void bindBanner() {
        // Collects the banner's image URLs in the order of the product's images, and records
        // whether there is a video and where it is.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < productDetail.getResult().getProductImg().size(); i++) {
            Log.e("initBanner: ", new Gson().toJson(productDetail.getResult().getProductImg()));
            // An entry of type 1 adds its cover image to the banner and supplies the play icon and
            // the video URL; a later type-1 entry overwrites both. Type 0 adds its image only, and
            // other types are skipped.
            if ((productDetail.getResult().getProductImg().get(i).getType() == 1)) {
                LogUtils.getInstance().i(TAG, "a的值：" + i);
                hasVideo = true;
                videoPlayIcon = productDetail.getResult().getProductImg().get(i).getVideoPalyIcon();
                LogUtils.getInstance().i(TAG, "获取到数据：" + videoPlayIcon);
                playIv.setVisibility(View.VISIBLE);
                Glide.with(this).load(videoPlayIcon).into(playIv);
                list.add(productDetail.getResult().getProductImg().get(i).getImage());
                videoUrl = productDetail.getResult().getProductImg().get(i).getVideo();
            } else if (productDetail.getResult().getProductImg().get(i).getType() == 0) {
                list.add(productDetail.getResult().getProductImg().get(i).getImage());
            }
        }
        // tvBanner1 is shown only when a video URL exists, while tvBanner2 is shown in both cases.
        if (videoUrl.equals("")) {
            tvBanner1.setVisibility(View.GONE);
            tvBanner2.setVisibility(View.VISIBLE);
        } else {
            tvBanner1.setVisibility(View.VISIBLE);
            tvBanner2.setVisibility(View.VISIBLE);
        }
        LogUtils.getInstance().i(TAG, "视频地址：" + videoUrl);
        LogUtils.getInstance().i(TAG, "图片地址：" + new Gson().toJson(list));
        // The video URL reaches b through preferences under "videopath". apply updates the
        // in-memory preferences at once, so b's getString sees it, and onDestroy removes it again.
        cacheEditor.putString("videopath", videoUrl).apply();
        ImageBanner.a(this);
        ImageBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The play icon appears only on position 0, and only when the product has a video.
                if (position == 0 && hasVideo) {
                    playIv.setVisibility(View.VISIBLE);
                    Glide.with(ProductDetailActivity.this).load(videoPlayIcon).into(playIv);
                } else {
                    playIv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        ImageBanner.d(1).c(list.size()).a(new BannerImageLoader()).b(list).a(e.a).a(false).b(7).a();
    }


    @Override
    public void b(int position) {
        LogUtils.getInstance().i(TAG, "banner输出的position" + position);
        switch (position) {
            case 0:
                LogUtils.getInstance().i(TAG, "播放地址" + sp.getString("videopath", ""));
                if (!sp.getString("videopath", "").equals("")) {
                    videoView.requestFocus();
                    videoView.setOnTouchListener(this);
                    videoView.setVideoPath(sp.getString("videopath", ""));
                    videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mp.start();
                        }
                    });
                    videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            showToast(ProductDetailActivity.this, "视频播放完成");
                        }
                    });
                    videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                        @Override
                        public boolean onError(MediaPlayer mp, int what, int extra) {
                            showToast(ProductDetailActivity.this, "视频出错");
                            // Returning false lets MediaPlayer go on to call the completion
                            // listener as well. An error therefore shows 视频出错 followed by 视频播放完成.
                            return false;
                        }
                    });
                    ImageBanner.setVisibility(View.GONE);
                    videoView.setVisibility(View.VISIBLE);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onScroll(int scrollY) {
        Log.e("height", "scrollY=== " + scrollY);
        if (detailTab == 0) {
            if (scrollY >= 600) {
                webLayout.setVisibility(View.GONE);
            } else {
                webLayout.setVisibility(View.GONE);
            }
        } else {
            webLayout.setVisibility(View.GONE);
        }
    }

    //一级分规格弹框
    private void showSpecPopup() {
        // A one-element array serves as the quantity counter, because the anonymous listeners can
        // only capture final locals. The quantity stays between 1 and the lower of the product's
        // overall stock and the selected spec's stock.
        final int[] k = {1};
        // Builds the one-level spec popup from type_pop: spec chips, labels for the current spec
        // and a quantity stepper. Its two action buttons read specId and k only at click time, so
        // any chip chosen before the click is used.
        View view = View.inflate(this, R.layout.type_pop, null);
        FlowGroupView typeListFgv = (FlowGroupView) view.findViewById(R.id.type_list); //规格列表
        LinearLayout llEmpty = (LinearLayout) view.findViewById(R.id.ll_empty);
        TextView tvTypePrice = (TextView) view.findViewById(R.id.tv_type_price);
        TextView tvTypeKucun = (TextView) view.findViewById(R.id.tv_type_kucun);
        TextView tvTypeNum = (TextView) view.findViewById(R.id.tv_type_num);
        ImageView imTypeImage = (ImageView) view.findViewById(R.id.im_type_image);
        TextView tvTypeName = (TextView) view.findViewById(R.id.tv_type_name);
        TextView tvAddCart = (TextView) view.findViewById(R.id.tv_add_cart);
        TextView tvToPay = (TextView) view.findViewById(R.id.tv_to_pay);
        TextView tvType = (TextView) view.findViewById(R.id.tv_type1);
        TextView tvSub = (TextView) view.findViewById(R.id.tv_sub);
        final TextView tvProductCount = (TextView) view.findViewById(R.id.tv_product_count);
        TextView tvAdd = (TextView) view.findViewById(R.id.tv_add);
        // Each opening creates a new PopupWindow and stores it in the shared field.
        popupWindow = new PopupWindow();
        popupWindow.setContentView(view);
        popupWindow.setFocusable(true);
        tvType.setText("" + productDetail.getResult().getUnit());
        // The chips are added before the labels are filled. Later chip clicks update these same
        // popup labels.
        addSpecOptions(typeListFgv, tvTypePrice, tvTypeKucun, tvTypeNum, imTypeImage);
        if (productDetail.getResult().getSpecs().size() != 0) {
            // cur ends at the last spec flagged current, or 0 if none is flagged. For example,
            // flags [false, true, true] give cur 2.
            int cur = 0;
            for (int i = 0; i < productDetail.getResult().getSpecs().size(); i++) {
                if (productDetail.getResult().getSpecs().get(i).isIsCurrent()) {
                    cur = i;
                }
            }
            tvTypeName.setText(productDetail.getResult().getName());
            tvTypePrice.setText("¥" + formatNumber(productDetail.getResult().getSpecs().get(cur).getPrice()));
            tvTypeNum.setText("" + formatNumber(productDetail.getResult().getSpecs().get(cur).getPoint()));
            tvTypeKucun.setText("库存:" + productDetail.getResult().getSpecs().get(cur).getStock());
            Glide.with(this).load(productDetail.getResult().getSpecs().get(cur).getImage()).into(imTypeImage);
        }
        //半透明背景
        ColorDrawable colorDrawable = new ColorDrawable(0xb0000000);
        //设置弹出窗的宽度
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗的高度
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(colorDrawable);
        popupWindow.setOutsideTouchable(true); //设置外部可点击

        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        // Anchored below imPoint with no offset. Because it is focusable, has a background and is
        // outside-touchable, a touch outside it dismisses it.
        popupWindow.showAsDropDown(imPoint, 0, 0);
        llEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        tvProductCount.setText("" + k[0]);
        tvSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quantity never goes below 1; pressing minus at 1 only shows a toast.
                if (k[0] == 1) {
                    showToast(ProductDetailActivity.this, "不能再减少了");
                } else {
                    k[0] = k[0] - 1;
                    tvProductCount.setText("" + k[0]);
                }
            }
        });
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The limit is the lower of the product stock and the selected spec's stock.
                boolean specHasStock = true;
                for (int s = 0; s < productDetail.getResult().getSpecs().size(); s++) {
                    if (productDetail.getResult().getSpecs().get(s).getID().equals(specId)) {
                        // For example, with product stock 10, spec stock 3 and k at 3, the check 3
                        // < 3 fails and the toast shows, so k stays 3. If specId matches no spec,
                        // only the product's stock caps the quantity.
                        specHasStock = k[0] < productDetail.getResult().getSpecs().get(s).getStock();
                    }
                }
                if (k[0] < productDetail.getResult().getStock() && specHasStock) {
                    k[0] = k[0] + 1;
                    tvProductCount.setText("" + k[0]);
                } else {
                    showToast(ProductDetailActivity.this, "库存不足");
                }
            }
        });
        tvAddCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes first. addToCart then shows its own progress dialog and sends
                // the quantity.
                popupWindow.dismiss();
                addToCart(k[0]);
            }
        });
        tvToPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An immediate order carries the flag ImmediatePayment=1, the spec id as "prodId",
                // addressId (possibly empty) and the chosen quantity.
                Intent intent = new Intent(ProductDetailActivity.this, CreateOrderActivity.class);
                intent.putExtra("ImmediatePayment", 1);
                intent.putExtra("prodId", specId);
                intent.putExtra("addressId", addressId);
                intent.putExtra("Quantity", k[0]);
                startActivity(intent);
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 请先添加地址
     */
    private void showAddressTipDialog() {
        // Builds a dialog from tip_address with a fixed 提示 title. It is not cancelable, so only
        // its buttons close it, and confirming opens AddressListActivity. The local tvTitle hides
        // the field of the same name.
        View view = View.inflate(this, R.layout.tip_address, null);
        TextView tvcancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvSure = (TextView) view.findViewById(R.id.tv_sure);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTitle.setText("提示");
        final Dialog dialog = new AlertDialog.Builder(this).setView(view).create();
        dialog.setCancelable(false);
        dialog.show();
        tvcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(AddressListActivity.class);
                dialog.dismiss();
            }
        });
    }

    /**
     * Copies the chosen spec's price and stock onto the main page, with the label built from
     * specDescribe. The caller must set specDescribe first, as bindSpecClick does.
     */
    private void updateSpecPrice(int specPosition) {
        tvType.setText("规格：" + specDescribe);
        tvPrice.setText("¥" + formatNumber(productDetail.getResult().getSpecs().get(specPosition).getPrice()));
        tvKucun.setText("库存:" + productDetail.getResult().getSpecs().get(specPosition).getStock());
    }

    /**
     * 请求收藏产品
     */
    private void requestCollect() {
        // Sends the same request whether or not the product is collected. The reply only flips the
        // local flag in onClientSuccess.
        RequestParams params = new RequestParams();
        params.put("ID", productId);
        startGetClientWithAtuhParams("/api/Home/Collection", params);
    }


    /**
     * 添加购物车，请求时显示加载进度框
     */
    private void addToCart(int desc) {
        // The progress shown here is hidden at the start of onClientSuccess. The request sends
        // specId, not productId, with desc as the quantity, which the stepper keeps at 1 or more.
        showLoadingProgress(this);
        RequestParams params = new RequestParams();
        params.put("ID", specId);
        params.put("Quantity", desc);
        LogUtils.getInstance().i(TAG, "添加购物车的id:" + productId + "数量：" + desc);
        startGetClientWithAtuhParams("/api/Home/AddToShoppingCart", params);
    }

    private void addSpecOptions(FlowGroupView typeListFgv, final TextView tvTypePrice, final TextView tvTypeKucun, final TextView tvTypeNum, final ImageView imTypeImage) {
        // Adds one chip per spec in spec order, so child index c matches spec index c;
        // clearSpecSelection and bindSpecClick rely on this. All chips share one
        // MarginLayoutParams, and setMargins takes pixels, so each side is 8 px.
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(8, 8, 8, 8);
        for (int i = 0; i < productDetail.getResult().getSpecs().size(); i++) {
            final TextView tvfirst = new TextView(this);
            tvfirst.setLayoutParams(lp);
            tvfirst.setText(productDetail.getResult().getSpecs().get(i).getDescribe());
            // The initial style follows each spec's isCurrent flag: white text on textview_style2
            // when current, colorP2 on textview_style1 otherwise.
            if (productDetail.getResult().getSpecs().get(i).isIsCurrent()) {
                tvfirst.setTextColor(getResources().getColor(R.color.main_white));
                tvfirst.setBackgroundResource(R.drawable.textview_style2);
            } else {
                tvfirst.setTextColor(getResources().getColor(R.color.colorP2));
                tvfirst.setBackgroundResource(R.drawable.textview_style1);
            }
            final int finalI = i;
            bindSpecClick(tvfirst, finalI, typeListFgv, tvTypePrice, tvTypeKucun, tvTypeNum, imTypeImage);
            typeListFgv.addView(tvfirst);
        }

    }

    /**
     * Binds a chip to its spec index. A click on the spec that is already current does nothing.
     */
    private void bindSpecClick(final TextView tvfirst, final int finalI, final FlowGroupView typeListFgv, final TextView tvTypePrice, final TextView tvTypeKucun, final TextView tvTypeNum, final ImageView imTypeImage) {
        tvfirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!productDetail.getResult().getSpecs().get(finalI).isIsCurrent()) {
                    // Clearing must come before the new flag is set, because clearSpecSelection
                    // resets every spec's isCurrent, including the one being chosen.
                    clearSpecSelection(typeListFgv);
                    specDescribe = productDetail.getResult().getSpecs().get(finalI).getDescribe();
                    specId = productDetail.getResult().getSpecs().get(finalI).getID();
                    productDetail.getResult().getSpecs().get(finalI).setIsCurrent(true);
                    tvfirst.setBackgroundResource(R.drawable.textview_style2);
                    tvfirst.setTextColor(getResources().getColor(R.color.red));
                    tvTypePrice.setText("¥" + formatNumber(productDetail.getResult().getSpecs().get(finalI).getPrice()));
                    tvTypeKucun.setText("库存:" + productDetail.getResult().getSpecs().get(finalI).getStock());
                    Glide.with(ProductDetailActivity.this).load(productDetail.getResult().getSpecs().get(finalI).getImage()).into(imTypeImage);
                    // updateSpecPrice reads the specDescribe assigned a few lines above, mirroring
                    // the choice on the main page.
                    updateSpecPrice(finalI);
                }

            }
        });
    }

    /**
     * 清除规格的选择状态。
     */
    private void clearSpecSelection(FlowGroupView view) {
        // Pairs each child index with the spec at the same index. A row with more chips than specs
        // would throw IndexOutOfBoundsException.
        for (int c = 0; c < view.getChildCount(); c++) {
            productDetail.getResult().getSpecs().get(c).setIsCurrent(false);
            TextView tv = (TextView) view.getChildAt(c);
            tv.setTextColor(Color.parseColor("#808080"));
            view.getChildAt(c).setBackgroundDrawable(getResources().getDrawable(R.drawable.textview_style1));
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pausing here stops playback whenever the screen leaves view.
        videoView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the "videopath" entry that bindBanner stored, then unregisters the receiver
        // registered in onCreate.
        cacheEditor.remove("videopath").apply();
        unregisterReceiver(finishReceiver);
    }

    /**
     * 轮播图的图片加载器
     */
    public class BannerImageLoader extends com.youth.banner.b.a {
        /**
         * Loads the path's string form with Glide and shows ic_error if loading fails. A null path
         * becomes the string "null".
         */
        @Override
        public void a(Context context, Object path, ImageView imageView) {
            Glide.with(context).load("" + path).error(R.mipmap.ic_error).into(imageView);
        }

    }

    /**
     * Sends a product card to the given chat id and opens the conversation only after the send
     * succeeds; a failed send is only logged.
     */
    @SuppressLint("SetTextI18n")
    private void startCustomerChat(String chatId) {
        LogUtils.getInstance().i(TAG, "客服的聊天id：" + chatId);
        //商品消息
        RichContentMessage richContentMessage = RichContentMessage.obtain("" + productDetail.getResult().getName(), "点击查看详情",
                productDetail.getResult().getProductImg().get(0).getImage(), productId);
        Message myMessage = Message.obtain(chatId, Conversation.ConversationType.PRIVATE, richContentMessage);
        RongIM.getInstance().sendMessage(myMessage, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                Log.i("TAG", "sendMessage: 消息本地数据库存储成功的回调");
            }

            @Override
            public void onSuccess(Message message) {
                Log.i("TAG", "sendMessage: 消息通过网络发送成功的回调");
                // Opens the conversation with getManagerID, the same id that onViewClicked passes
                // in as chatId.
                RongIM.getInstance().startConversation(ProductDetailActivity.this, Conversation.ConversationType.PRIVATE, productDetail.getResult().getManagerID(), "客服");

            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                Log.i("TAG", "sendMessage: 消息发送失败的回调==" + errorCode.getMessage());
            }
        });
    }

    //二级分规格弹窗
    private void showSpec2Popup() {
        // A two-level spec popup: top-level chips go in typeListFgv, and the sons of the current
        // top spec go in typeListFgv2. The quantity stepper and actions work as in the one-level
        // popup.
        final int[] k = {1};
        View view = View.inflate(this, R.layout.type_pop2, null);
        FlowGroupView typeListFgv = (FlowGroupView) view.findViewById(R.id.type_list); //规格列表
        FlowGroupView typeListFgv2 = (FlowGroupView) view.findViewById(R.id.type_list2); //子规格列表
        LinearLayout llEmpty = (LinearLayout) view.findViewById(R.id.ll_empty);
        TextView tvTypePrice = (TextView) view.findViewById(R.id.tv_type_price);
        TextView tvTypeKucun = (TextView) view.findViewById(R.id.tv_type_kucun);
        TextView tvTypeNum = (TextView) view.findViewById(R.id.tv_type_num);
        ImageView imTypeImage = (ImageView) view.findViewById(R.id.im_type_image);
        TextView tvTypeName = (TextView) view.findViewById(R.id.tv_type_name);
        TextView tvAddCart = (TextView) view.findViewById(R.id.tv_add_cart);

        TextView tvType1 = (TextView) view.findViewById(R.id.tv_type1);
        TextView tvType2 = (TextView) view.findViewById(R.id.tv_type2);
        TextView tvSub = (TextView) view.findViewById(R.id.tv_sub);
        final TextView tvProductCount = (TextView) view.findViewById(R.id.tv_product_count);
        TextView tvAdd = (TextView) view.findViewById(R.id.tv_add);
        TextView tvToPay = (TextView) view.findViewById(R.id.tv_to_pay);
        popupWindow = new PopupWindow();
        popupWindow.setContentView(view);
        popupWindow.setFocusable(true);
        tvType1.setText("" + productDetail.getResult().getUnit());
        tvType2.setText("" + productDetail.getResult().getUnit2());
        addSpec2Options(typeListFgv, typeListFgv2, tvTypePrice, tvTypeKucun, tvTypeNum, imTypeImage);
        // The initial labels show the first son of the first top spec, whatever the flags say. If
        // that top spec has no sons, get(0) throws.
        if (productDetail.getResult().getSpecs2().size() != 0) {
            tvTypeName.setText(productDetail.getResult().getName());
            tvTypePrice.setText("¥" + productDetail.getResult().getSpecs2().get(0).getSonSpecs().get(0).getPrice());
            tvTypeNum.setText("" + productDetail.getResult().getSpecs2().get(0).getSonSpecs().get(0).getPoint());
            tvTypeKucun.setText("库存:" + productDetail.getResult().getSpecs2().get(0).getSonSpecs().get(0).getStock());
            Glide.with(this).load(productDetail.getResult().getSpecs2().get(0).getSonSpecs().get(0).getImage()).into(imTypeImage);
        }
        //半透明背景
        ColorDrawable colorDrawable = new ColorDrawable(0xb0000000);
        //设置弹出窗的宽度
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗的高度
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(colorDrawable);
        popupWindow.setOutsideTouchable(true); //设置外部可点击

        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        popupWindow.showAsDropDown(imPoint, 0, 0);
        llEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        tvProductCount.setText("" + k[0]);
        tvSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (k[0] == 1) {
                    showToast(ProductDetailActivity.this, "不能再减少了");
                } else {
                    k[0] = k[0] - 1;
                    tvProductCount.setText("" + k[0]);
                }
            }
        });
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here only the product's overall stock caps the quantity. For example, with stock
                // 5 and k at 5, the toast shows and k stays 5.
                if (k[0] < productDetail.getResult().getStock()) {
                    k[0] = k[0] + 1;
                    tvProductCount.setText("" + k[0]);
                } else {
                    showToast(ProductDetailActivity.this, "库存不足");
                }
            }
        });
        tvAddCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                addToCart(k[0]);
            }
        });
        tvToPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ProductDetailActivity.this, CreateOrderActivity.class);
                intent.putExtra("ImmediatePayment", 1);
                intent.putExtra("prodId", specId);
                intent.putExtra("addressId", addressId);
                intent.putExtra("Quantity", k[0]);
                startActivity(intent);
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 移除规格选项的所有子视图。
     *
     * @param parent 父视图
     */
    private void removeSpecViews(FlowGroupView parent) {
        parent.removeAllViews();
    }


    /**
     * Adds the top-level chips in specs2 order, so child index matches top-spec index for
     * clearSpec2Selection. Son chips are built only under the top spec flagged current.
     */
    private void addSpec2Options(FlowGroupView typeListFgv, FlowGroupView typeListFgv2, final TextView tvTypePrice, final TextView tvTypeKucun, final TextView tvTypeNum, final ImageView imTypeImage) {
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(8, 8, 8, 8);

        for (int j = 0; j < productDetail.getResult().getSpecs2().size(); j++) {
            final TextView tvfirst = new TextView(this);
            tvfirst.setLayoutParams(lp);
            tvfirst.setText(productDetail.getResult().getSpecs2().get(j).getDescribe());
            if ((productDetail.getResult().getSpecs2().get(j).isIsCurrent())) {
                tvfirst.setTextColor(getResources().getColor(R.color.main_white));
                tvfirst.setBackgroundResource(R.drawable.textview_style2);
                // If no top spec is current, the son row stays empty until a top chip is clicked.
                // If several are current, the sons of each are appended in turn.
                for (int i = 0; i < productDetail.getResult().getSpecs2().get(j).getSonSpecs().size(); i++) {
                    final int sonSpecPos = i;
                    final TextView tvfirst2 = new TextView(this);
                    tvfirst2.setLayoutParams(lp);
                    tvfirst2.setText(productDetail.getResult().getSpecs2().get(j).getSonSpecs().get(i).getDescribe());
                    if ((productDetail.getResult().getSpecs2().get(j).getSonSpecs().get(i).isIsCurrent())) {
                        tvfirst2.setTextColor(getResources().getColor(R.color.main_white));
                        tvfirst2.setBackgroundResource(R.drawable.textview_style2);
                    } else {
                        tvfirst2.setTextColor(getResources().getColor(R.color.colorP2));
                        tvfirst2.setBackgroundResource(R.drawable.textview_style1);
                    }
                    bindSonSpecClick(tvfirst2, j, sonSpecPos, typeListFgv2, tvTypePrice, tvTypeKucun, tvTypeNum, imTypeImage);
                    typeListFgv2.addView(tvfirst2);
                }
            } else {
                tvfirst.setTextColor(getResources().getColor(R.color.colorP2));
                tvfirst.setBackgroundResource(R.drawable.textview_style1);
            }
            final int finalJ = j;
            bindSpec2Click(tvfirst, finalJ, typeListFgv, typeListFgv2, tvTypePrice, tvTypeKucun, tvTypeNum, imTypeImage);
            typeListFgv.addView(tvfirst);
        }

    }

    /**
     * Binds a top-level chip to its index. A click on the top spec that is already current does
     * nothing.
     */
    private void bindSpec2Click(final TextView tvfirst, final int finalJ, final FlowGroupView typeListFgv, final FlowGroupView typeListFgv2, final TextView tvTypePrice, final TextView tvTypeKucun, final TextView tvTypeNum, final ImageView imTypeImage) {
        tvfirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!productDetail.getResult().getSpecs2().get(finalJ).isIsCurrent()) {
                    clearSpec2Selection(typeListFgv);
                    // A new top spec selects its first son: specDescribe joins the two
                    // descriptions with a space, and specId becomes the son's ID. The top spec
                    // needs at least one son, or get(0) throws.
                    specDescribe = productDetail.getResult().getSpecs2().get(finalJ).getDescribe() + " " +
                            productDetail.getResult().getSpecs2().get(finalJ).getSonSpecs().get(0).getDescribe();
                    specId = productDetail.getResult().getSpecs2().get(finalJ).getSonSpecs().get(0).getID();
                    productDetail.getResult().getSpecs2().get(finalJ).setIsCurrent(true);
                    productDetail.getResult().getSpecs2().get(finalJ).getSonSpecs().get(0).setIsCurrent(true);
                    tvfirst.setBackgroundResource(R.drawable.textview_style2);
                    tvfirst.setTextColor(getResources().getColor(R.color.red));
                    tvTypePrice.setText("¥" + formatNumber(productDetail.getResult().getSpecs2().get(finalJ).getSonSpecs().get(0).getPrice()));
                    tvTypeNum.setText("" + formatNumber(productDetail.getResult().getSpecs2().get(finalJ).getSonSpecs().get(0).getPoint()));
                    tvTypeKucun.setText("库存:" + productDetail.getResult().getSpecs2().get(finalJ).getSonSpecs().get(0).getStock());
                    Glide.with(ProductDetailActivity.this).load(productDetail.getResult().getSpecs2().get(finalJ).getSonSpecs().get(0).getImage()).into(imTypeImage);
                    updateSonSpecPrice(finalJ, 0);
                    // The son row is rebuilt last. addSonSpecOptions again forces son 0 current
                    // and the rest not, so the row matches the specId set above.
                    addSonSpecOptions(finalJ, typeListFgv2, tvTypePrice, tvTypeKucun, tvTypeNum, imTypeImage);
                }

            }
        });
    }

    private void addSonSpecOptions(int finalJ, FlowGroupView sonGroupView, final TextView tvTypePrice, final TextView tvTypeKucun, final TextView tvTypeNum, final ImageView imTypeImage) {
        // Empties the son row and refills it from top spec finalJ, forcing the flags so that only
        // the first son is current. For example, three sons end with flags [true, false, false],
        // and only the first chip is red.
        removeSpecViews(sonGroupView);
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(8, 8, 8, 8);
        for (int i = 0; i < productDetail.getResult().getSpecs2().get(finalJ).getSonSpecs().size(); i++) {
            final int sonSpecPos = i;
            final TextView tvfirst2 = new TextView(this);
            tvfirst2.setLayoutParams(lp);
            tvfirst2.setText(productDetail.getResult().getSpecs2().get(finalJ).getSonSpecs().get(i).getDescribe());
            if (i == 0) {
                productDetail.getResult().getSpecs2().get(finalJ).getSonSpecs().get(i).setIsCurrent(true);
            } else {
                productDetail.getResult().getSpecs2().get(finalJ).getSonSpecs().get(i).setIsCurrent(false);
            }
            if ((productDetail.getResult().getSpecs2().get(finalJ).getSonSpecs().get(i).isIsCurrent())) {
                tvfirst2.setTextColor(getResources().getColor(R.color.red));
                tvfirst2.setBackgroundResource(R.drawable.textview_style2);
            } else {
                tvfirst2.setTextColor(Color.parseColor("#808080"));
                tvfirst2.setBackgroundResource(R.drawable.textview_style1);
            }
            bindSonSpecClick(tvfirst2, finalJ, sonSpecPos, sonGroupView, tvTypePrice, tvTypeKucun, tvTypeNum, imTypeImage);
            sonGroupView.addView(tvfirst2);
        }
    }

    /**
     * Binds a son chip to its top and son indexes. A click on the son that is already current does
     * nothing.
     */
    private void bindSonSpecClick(final TextView tvfirst, final int finalJ, final int sonSpecPos, final FlowGroupView typeListFgv2, final TextView tvTypePrice, final TextView tvTypeKucun, final TextView tvTypeNum, final ImageView imTypeImage) {
        tvfirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!productDetail.getResult().getSpecs2().get(finalJ).getSonSpecs().get(sonSpecPos).isIsCurrent()) {
                    // Only the sons of the same top spec are cleared, which matches what the son
                    // row holds.
                    clearSonSpecSelection(typeListFgv2, finalJ);
                    specDescribe = productDetail.getResult().getSpecs2().get(finalJ).getDescribe() + " " +
                            productDetail.getResult().getSpecs2().get(finalJ).getSonSpecs().get(sonSpecPos).getDescribe();
                    specId = productDetail.getResult().getSpecs2().get(finalJ).getSonSpecs().get(sonSpecPos).getID();
                    productDetail.getResult().getSpecs2().get(finalJ).getSonSpecs().get(sonSpecPos).setIsCurrent(true);
                    tvfirst.setBackgroundResource(R.drawable.textview_style2);
                    tvfirst.setTextColor(getResources().getColor(R.color.red));
                    tvTypePrice.setText("¥" + formatNumber(productDetail.getResult().getSpecs2().get(finalJ).getSonSpecs().get(sonSpecPos).getPrice()));
                    tvTypeNum.setText("" + formatNumber(productDetail.getResult().getSpecs2().get(finalJ).getSonSpecs().get(sonSpecPos).getPoint()));
                    tvTypeKucun.setText("库存:" + productDetail.getResult().getSpecs2().get(finalJ).getSonSpecs().get(sonSpecPos).getStock());
                    Glide.with(ProductDetailActivity.this).load(productDetail.getResult().getSpecs2().get(finalJ).getSonSpecs().get(sonSpecPos).getImage()).into(imTypeImage);

                    updateSonSpecPrice(finalJ, sonSpecPos);
                }
            }
        });
    }

    private void updateSonSpecPrice(int specPos, int sonSpecPos) {
        // Copies the chosen son spec's price and stock onto the main page, with the label built
        // from specDescribe. The caller must set specDescribe first.
        tvType.setText("规格：" + specDescribe);
        tvPrice.setText("¥" + formatNumber(productDetail.getResult().getSpecs2().get(specPos).getSonSpecs().get(sonSpecPos).getPrice()));
        tvKucun.setText("库存:" + productDetail.getResult().getSpecs2().get(specPos).getSonSpecs().get(sonSpecPos).getStock());
    }

    /**
     * 清除一级规格的选择状态
     *
     * @param view 一级规格列表
     */

    private void clearSpec2Selection(FlowGroupView view) {
        // Clears only the top-level flags. The sons of the previous top spec keep their flags
        // until that spec's son row is rebuilt.
        for (int c = 0; c < view.getChildCount(); c++) {
            //先给一级规格所有选项赋值未选中状态
            productDetail.getResult().getSpecs2().get(c).setIsCurrent(false);
            TextView tv = (TextView) view.getChildAt(c);
            tv.setTextColor(Color.parseColor("#808080"));
            view.getChildAt(c).setBackgroundDrawable(getResources().getDrawable(R.drawable.textview_style1));
        }
    }

    /**
     * 清除一级规格内部子规格所有状态选中状态
     *
     * @param sonGroupView  子规格列表
     * @param fatherSpecPos 一级规格位置
     */
    private void clearSonSpecSelection(FlowGroupView sonGroupView, int fatherSpecPos) {
        // Pairs child index c with son c of fatherSpecPos. This holds because addSpec2Options or
        // addSonSpecOptions built the row from that top spec's sons.
        for (int c = 0; c < sonGroupView.getChildCount(); c++) {
            productDetail.getResult().getSpecs2().get(fatherSpecPos).getSonSpecs().get(c).setIsCurrent(false);
            TextView tv = (TextView) sonGroupView.getChildAt(c);
            tv.setTextColor(Color.parseColor("#808080"));
            sonGroupView.getChildAt(c).setBackgroundDrawable(getResources().getDrawable(R.drawable.textview_style1));
        }
    }

    /**
     * Keeps fragments and titles as parallel lists, so index i of one matches index i of the
     * other, and the order of addPage calls sets the page order.
     */
    private class ProductPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public ProductPagerAdapter(FragmentManager fm) {
            super(fm);
            Log.i("TAG", "FragmentManager====");
        }

        /**
         * Gives each fragment a bundle with "type", "id" and the product result under "data", then
         * records the fragment and its title at the same index.
         */
        public void addPage(Fragment fragment, String title, int type, String id, ProductDetailData.ResultBean result) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            bundle.putString("id", id);
            bundle.putSerializable("data", result);
            fragment.setArguments(bundle);
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Logs the container's child at this position, then leaves creation to
            // FragmentPagerAdapter.
            Log.e("Tag", "------>" + container.getChildAt(position) + "--/--" + position);
            return super.instantiateItem(container, position);
        }
    }

}
