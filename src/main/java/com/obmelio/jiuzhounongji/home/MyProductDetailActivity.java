/*
 * Shows one product. onCreate reads the id and type extras and requests /api/Home/Product, and
 * onClientSuccess routes each reply by its request path to fill the page, the image and video
 * banner, and a two-page pager of detail and comment fragments. Spec popups change the isCurrent
 * flags inside productDetail and set selectedSpecId, and addToCart sends that ID with a quantity.
 * The video URL travels from initBanner to b through the shared preference key videopath, which
 * onDestroy removes. A registered receiver finishes the screen on any cart broadcast, including
 * the one this screen sends itself.
 */
package com.obmelio.jiuzhounongji.home;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.View.MyVideoView;
import com.obmelio.jiuzhounongji.base.PayShareActivity;
import com.obmelio.jiuzhounongji.bean.ProductAssessData;
import com.obmelio.jiuzhounongji.bean.ProductDetailData;
import com.obmelio.jiuzhounongji.home.fragment.ProductAssessFragment;
import com.obmelio.jiuzhounongji.home.fragment.ProductDetailFragment;
import com.obmelio.jiuzhounongji.home.fragment.StoreDetailFragment;
import com.obmelio.jiuzhounongji.home.shop.ShopActivity;
import com.obmelio.jiuzhounongji.login.LoginActivity;
import com.obmelio.jiuzhounongji.util.CustomViewPager;
import com.obmelio.jiuzhounongji.util.FlowGroupView;
import com.obmelio.jiuzhounongji.util.GetStatusUtil;
import com.obmelio.jiuzhounongji.util.LogUtils;
import com.obmelio.jiuzhounongji.util.MyScrollView;
import com.youth.banner.Banner;
import com.youth.banner.e;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.RichContentMessage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Besides its base class, the activity also acts as the touch listener for the video view, the
 * scroll listener that toggles the zoom buttons, and the banner callback b. Most fields hold real
 * data only after the product reply arrives. Handlers that read productDetail.getResult() or
 * detailFragment therefore assume showProductDetail has already run.
 */
public class MyProductDetailActivity extends PayShareActivity implements View.OnTouchListener, MyScrollView.OnScrollListener, com.youth.banner.a.b {
    private static final String TAG = "MyProductDetailActivity";
    @BindView(R.id.im_back)
    ImageView imBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.im_right)
    ImageView imRight;
    @BindView(R.id.my_banner)
    Banner ImageBanner;
    @BindView(R.id.id_Totop_btn)
    ImageView Top_btn;
    @BindView(R.id.tv_banner1)
    TextView tvBanner1;
    @BindView(R.id.tv_banner2)
    TextView tvBanner2;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_discard_price)
    TextView discardPriceTv;
    @BindView(R.id.tv_discount)
    TextView discountTv;
    @BindView(R.id.tv_free_shipping)
    TextView freeShopingTv;
    @BindView(R.id.tv_kucun)
    TextView tvKucun;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.lv_type)
    LinearLayout typeLv;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_prodcut_num)
    TextView tvProdcutNum;
    @BindView(R.id.im_cart)
    ImageView imCart;
    @BindView(R.id.lv_shop_seven)
    LinearLayout shopSevenLv;
    @BindView(R.id.im_seven)
    ImageView imSeven;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    CustomViewPager viewpager;
    @BindView(R.id.im_collect)
    ImageView imCollect;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    @BindView(R.id.ll_customer)
    LinearLayout llCustomer;
    @BindView(R.id.ll_shop)
    LinearLayout llShop;
    @BindView(R.id.ll_cart)
    LinearLayout llCart;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.re_main)
    RelativeLayout reMain;
    @BindView(R.id.main_parent)
    LinearLayout mainParent;
    @BindView(R.id.my_scrollview)
    NestedScrollView myScrollview;
    @BindView(R.id.id_webview_big)
    ImageView webBig;
    @BindView(R.id.id_webview_small)
    ImageView webSmall;
    @BindView(R.id.id_web_layout)
    LinearLayout webLayout;
    @BindView(R.id.video)
    MyVideoView videoView;
    @BindView(R.id.iv_play)
    ImageView playIv;
    @BindView(R.id.im_point)
    ImageView imPoint;
    @BindView(R.id.tv_share_price)
    TextView sharePriceTv;
    @BindView(R.id.tv_point_price)
    TextView pointPriceTv;
    /**
     * Holds the most recently opened spec popup. Each opening replaces it, and the popup's own
     * listeners dismiss whatever it holds at click time.
     */
    private PopupWindow popupWindow;
    private ProductDetailFragment detailFragment;
    private ProductAssessFragment assessFragment;

    /**
     * Replaced in onCreate by the id extra. It is sent as ID for the detail, collection and
     * comment requests, and it is passed to both fragments and to the chat message.
     */
    private String productId = "";

    /**
     * Created in onCreate from the base class's sp. It writes the cart count under num and the
     * video URL under videopath.
     */
    private SharedPreferences.Editor prefsEditor;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_product_home_detail;
    }

    @Override
    protected void initEvent() {

    }

    /**
     * Starts as an empty instance and is swapped for the parsed reply. The spec popups change its
     * isCurrent flags in place, so a selection made in one popup is still flagged the next time a
     * popup opens.
     */
    private ProductDetailData productDetail = new ProductDetailData();
    private StoreDetailFragment storeFragment;
    /**
     * Taken from the type extra, or 0 when that extra is absent. The value 1 makes the shop button
     * finish this screen instead of opening ShopActivity.
     */
    private int sourceType = 0;

    @Override
    protected void onClientSuccess(String url, JSONObject result) {
        // Every reply first hides the progress that the request helpers show, and only then is the
        // status read.
        hidenLoadingProgress();
        Log.e("Tag", "result--->" + result.toString());
        // The status is taken from the whole JSON text. A status of 1 dispatches on the request
        // path, 40001 shows the server message and opens LoginActivity, and any other code only
        // shows the message.
        String code = GetStatusUtil.getStatus(result.toString());
        if (code.equals("1")) {
            switch (url) {
                case "/api/Home/Product":
                    // The whole reply is parsed into ProductDetailData and drawn at once. This is
                    // the only place productDetail receives server data.
                    productDetail = new Gson().fromJson(result.toString(), ProductDetailData.class);
                    showProductDetail();

                    break;
                case "/api/Home/Collection":
                    // The request carries no wanted state, so a success is treated as a toggle of
                    // the local flag: true becomes false, and false becomes true.
                    if (isCollected) {
                        isCollected = false;
                    } else {
                        isCollected = true;
                    }
                    updateCollectButton(isCollected);
                    break;
                case "/api/Home/AddToShoppingCart":
                    showToast(this, "添加成功");
                    // The result field must be an integer string holding the new cart count, or
                    // Integer.valueOf throws NumberFormatException. commit writes num
                    // synchronously, before the badge is updated and the fresh and fresh2
                    // broadcasts go out.
                    prefsEditor.putInt("num", Integer.valueOf(GetStatusUtil.getResult(result.toString())));
                    prefsEditor.commit();
                    updateCartBadge(Integer.valueOf(GetStatusUtil.getResult(result.toString())));
                    sendBroadcast(new Intent("fresh"));
                    sendBroadcast(new Intent("fresh2"));
                    break;

                case "/api/Home/ProductComments":
                    // The parsed comments are only stored in assessData; the screen does not
                    // change here.
                    assessData = new Gson().fromJson(result.toString(), ProductAssessData.class);

                    break;

            }
        } else if (code.equals("40001")) {
            showToast(this, GetStatusUtil.getResult(result.toString()));
            openActivity(LoginActivity.class);
        } else {
            showToast(this, GetStatusUtil.getResult(result.toString()));
        }
    }

    private void showProductDetail() {
        // The main layout becomes visible only here, so the page stays hidden until the first
        // successful product reply.
        reMain.setVisibility(View.VISIBLE);

        // The banner and the pager are built before the text fields are set, and the pager gives
        // the same result object to both fragments.
        initBanner();
        setupViewPager();
        sharePriceTv.setText("赚 ¥ " + productDetail.getResult().getSharePoiint());
        pointPriceTv.setText("返 ¥ " + productDetail.getResult().getPoint());
        // Seeded from the server, so the first collection toggle flips the correct value.
        isCollected = productDetail.getResult().isIsCollected();

        tvProductName.setText("" + productDetail.getResult().getName());
        tvPrice.setText("¥ " + formatNumber(productDetail.getResult().getPrice()));

        tvKucun.setText("剩余库存：" + productDetail.getResult().getStock());
        tvCount.setText("销量：" + productDetail.getResult().getSalesVolume() + "件");
        // Only a postage of exactly 0 shows the free-shipping label.
        if (productDetail.getResult().getPostage() == 0) {
            freeShopingTv.setVisibility(View.VISIBLE);
        } else {
            freeShopingTv.setVisibility(View.GONE);
        }
        discountTv.setText(productDetail.getResult().getDiscount());
        // The crossed-out price comes from the first spec only. An empty spec list or a scribing
        // price of 0 hides it. For example, specs with scribing prices [0, 59] hide the label even
        // though the second spec has a price.
        if (productDetail.getResult().getSpecs().size() == 0 || productDetail.getResult().getSpecs().get(0).getScribingPrice() == 0) {
            discardPriceTv.setVisibility(View.GONE);
        } else {
            discardPriceTv.setText(productDetail.getResult().getSpecs().get(0).getScribingPrice() + "");
        }
        // The strike-through flag is set whether or not the label is visible.
        discardPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        if (productDetail.getResult().isIsCollected() == false) {
            imCollect.setImageResource(R.mipmap.goods_details_collection);
        } else {
            imCollect.setImageResource(R.mipmap.goods_details_collection_selected);
        }
        // The first spec becomes the default selection, so tapping add without opening a popup
        // sends that spec's ID with quantity 1. With no specs, selectedSpecId keeps its initial
        // value.
        if (productDetail.getResult().getSpecs().size() != 0) {
            selectedSpecName = productDetail.getResult().getSpecs().get(0).getDescribe();
            selectedSpecId = productDetail.getResult().getSpecs().get(0).getID();
            tvType.setText("款式：" + productDetail.getResult().getSpecs().get(0).getDescribe());
        }
        Log.e("Tag", "is---->" + productDetail.getResult().isIsAccept7());
        // isIsAccept7 alone decides whether the seven-day row is shown.
        if (productDetail.getResult().isIsAccept7() == true) {
            shopSevenLv.setVisibility(View.VISIBLE);
        } else {
            shopSevenLv.setVisibility(View.GONE);
        }
        updateCollectButton(isCollected);
        // The badge starts from the cart count in the product reply, and later cart replies
        // overwrite it.
        updateCartBadge(productDetail.getResult().getShoppingCartNum());


    }

    @Override
    protected void onClientSuccess(String url, String result) {

    }

    /**
     * Mirrors the server's collection state for this product. showProductDetail sets it, and each
     * successful collection request flips it.
     */
    private boolean isCollected = false;

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first, because the view fields and sp are used right after it
        // returns.
        super.onCreate(savedInstanceState);
        prefsEditor = sp.edit();
        playIv.setVisibility(View.GONE);
        // If the id extra is missing, productId becomes null and null is sent as the ID parameter.
        productId = getIntent().getStringExtra("id");

        sourceType = getIntent().getIntExtra("type", 0);
        imRight.setVisibility(View.GONE);
        tvTitle.setText("商品详情");
        // Registered here and unregistered in onDestroy. The two calls must stay paired, or
        // unregisterReceiver throws IllegalArgumentException.
        registerReceiver(cartReceiver, new IntentFilter("cart"));
        viewpager.setScrollble(false);
        // This is the only request made at startup; everything else waits for its reply.
        requestProductDetail();


    }

    /**
     * Horizontal positions in pixels of the last down and up events on the video view. They are
     * compared on release to detect a swipe.
     */
    float downX = 0;
    float upX = 0;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every event returns true, so the video view consumes all touches and gets no default
        // handling. On release, a horizontal move of more than 100 pixels hides and pauses the
        // video and shows the banner again; moves of 100 or less do nothing. For example, down at
        // 400 and up at 250 gives 150 to the left and takes the first branch, while down at 250
        // and up at 400 takes the second.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                upX = event.getX();
                LogUtils.getInstance().i(TAG, "按下的Y值：" + downX + "松开的Y1值：" + upX);
                if (downX - upX > 100) {
                    videoView.setVisibility(View.GONE);
                    videoView.pause();
                    ImageBanner.setVisibility(View.VISIBLE);
                    ImageBanner.onPageSelected(2);
                    ImageBanner.f(2);
                    LogUtils.getInstance().i(TAG, "左滑");
                }
                if (upX - downX > 100) {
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


    private void setupViewPager() {
        // Builds the adapter and both fragments, keeps the pages alive, and hooks layout changes
        // to the zoom-button check.
        if (viewpager != null) {
            initViewPagerAdapter();
        }


        // With a limit of 3 and only two pages, neither fragment is destroyed while the other is
        // shown.
        viewpager.setOffscreenPageLimit(3);
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // resetHeight receives the new page index on every selection: 0 for details and 1
                // for comments.
                viewpager.resetHeight(position);
                Log.e("Tag", "positong------>" + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        observeLayout();
    }

    private void observeLayout() {
        // The listener is never removed. After every layout pass of mainParent, the zoom buttons
        // are checked again against the current scroll offset, so they follow the tabs when
        // fragment content changes size and moves them.
        mainParent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                onScroll(myScrollview.getScrollY());
            }
        });

    }

    private ProductAssessData assessData;

    private void initViewPagerAdapter() {
        Log.i("TAG", "viewAdapter====");
        ProductPagerAdapter adapter = new ProductPagerAdapter(getSupportFragmentManager());
        detailFragment = new ProductDetailFragment();
        assessFragment = new ProductAssessFragment();


        // Pages are added in order, so position 0 is the detail fragment with type 0 and position
        // 1 is the comment fragment with type 1. Both receive the same productId and the same
        // result object.
        adapter.addPage(detailFragment, "商品详情", 0, productId, productDetail.getResult());
        adapter.addPage(assessFragment, "评论详情", 1, productId, productDetail.getResult());

        viewpager.setAdapter(adapter);
    }


    /**
     * Keeps fragments and titles in two parallel lists that addPage fills together. The same index
     * selects from both lists, so they must always grow in step.
     */
    private class ProductPagerAdapter extends FragmentPagerAdapter {
        private final List<android.support.v4.app.Fragment> fragments = new ArrayList<>();

        private final List<String> titles = new ArrayList<>();

        public ProductPagerAdapter(FragmentManager fm) {
            super(fm);
            Log.i("TAG", "FragmentManager====");
        }

        public void addPage(Fragment fragment, String title, int type, String id, ProductDetailData.ResultBean data) {

            // The arguments are set before the fragment is stored or attached by the pager,
            // because setArguments throws IllegalStateException once a fragment is added. The
            // result bean is put in as a Serializable.
            Bundle bun = new Bundle();
            bun.putInt("type", type);
            bun.putString("id", id);
            bun.putSerializable("data", data);
            fragment.setArguments(bun);


            fragments.add(fragment);

            titles.add(title);

        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance stored by addPage rather than building a new one.
            // FragmentPagerAdapter calls this only when no fragment is already tagged for the
            // position.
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
            // Only logs, then defers to FragmentPagerAdapter, which reuses a fragment already
            // tagged for this position.
            Log.e("Tag", "------>" + container.getChildAt(position) + "--/--" + position);
            return super.instantiateItem(container, position);
        }
    }

    @OnClick({R.id.id_Totop_btn, R.id.id_webview_big, R.id.id_webview_small, R.id.im_back, R.id.ll_add, R.id.ll_collect, R.id.ll_home, R.id.ll_share, R.id.ll_shop, R.id.lv_customer_service, R.id.lv_shop_car, R.id.lv_type})
    public void onViewClicked(View view) {
        // One handler serves every bound click. Several branches read productDetail.getResult() or
        // detailFragment, and both hold data only after the product reply has been shown.
        switch (view.getId()) {
            case R.id.id_webview_small:
                // The zoom buttons forward to the detail fragment. They are visible only once the
                // page has scrolled past the tabs.
                detailFragment.zoomOut();
                break;
            case R.id.id_webview_big:
                detailFragment.zoomIn();
                break;
            case R.id.id_Totop_btn:
                myScrollview.smoothScrollTo(0, 0);
                break;
            case R.id.lv_type:
                // Layer 1 opens the single-row spec popup; any other value opens the two-row popup
                // built from getSpecs2.
                if (productDetail.getResult().getLayer() == 1) {
                    showSpecPopup();
                } else {
                    showSpec2Popup();
                }

                break;
            case R.id.im_back:
                finish();
                break;
            case R.id.ll_home:
                finish();
                break;
            case R.id.ll_collect:
                toggleCollection();
                break;
            case R.id.ll_share:
                // The product name is passed as both the first and second arguments, and the share
                // URL fills the remaining two.
                shareWebLink(productDetail.getResult().getName(), productDetail.getResult().getName(), productDetail.getResult().getShareUrl(), productDetail.getResult().getShareUrl());
                break;
            case R.id.lv_customer_service:
                startCustomerChat(productDetail.getResult().getManagerID());
                break;
            case R.id.ll_shop:
                // With type 1 the screen simply closes. Otherwise the product's shop opens with
                // its ID, its name and a from value of 0.
                if (sourceType == 1) {
                    finish();

                } else {
                    Intent intent = new Intent(this, ShopActivity.class);
                    intent.putExtra("id", productDetail.getResult().getBusiness().getID());
                    intent.putExtra("from", 0);
                    intent.putExtra("name", productDetail.getResult().getBusiness().getBuinessName());
                    startActivity(intent);
                }

                break;
            case R.id.ll_add:
                // Adds one unit of the current selectedSpecId without opening a popup.
                addToCart(1);
                break;
            case R.id.lv_shop_car:
                // Broadcasts cart with this product's ID. This screen's own cartReceiver also
                // matches that action, so the screen finishes too.
                Intent intent = new Intent("cart");
                intent.putExtra("id", productId);
                sendBroadcast(intent);
                break;
        }
    }

    private void updateCartBadge(int num) {
        // A count of zero hides the badge with INVISIBLE, so its space stays reserved. Any other
        // count, including a negative one, is shown as text.
        if (num != 0) {
            tvProdcutNum.setVisibility(View.VISIBLE);
            tvProdcutNum.setText("" + num);
        } else {
            tvProdcutNum.setVisibility(View.INVISIBLE);
        }

    }

    private void updateCollectButton(boolean isCollected) {
        // Sets the icon and the label together from the parameter, which shadows the field of the
        // same name.
        if (isCollected) {
            imCollect.setImageResource(R.mipmap.goods_details_collection_selected);
            tvCollect.setText("已收藏");
        } else {
            imCollect.setImageResource(R.mipmap.goods_details_collection);
            tvCollect.setText("收藏");
        }
    }


    private void startCustomerChat(String id) {
        //启动单聊
        LogUtils.getInstance().i(TAG, "客服的聊天id：" + id);

        // The card carries the product name, a fixed subtitle, the first product image and
        // productId as its extra. An empty image list throws IndexOutOfBoundsException here,
        // before anything is sent.
        RichContentMessage contentMessage = RichContentMessage.obtain("" + productDetail.getResult().getName(), "点击查看详情", productDetail.getResult().getProductImg().get(0).getImage(), productId);
        //消息体，targetId 为目标 Id
        Message myMessage = Message.obtain(id, Conversation.ConversationType.PRIVATE, contentMessage);
        //发送消息。
        RongIM.getInstance().sendMessage(myMessage, null, null, new IRongCallback.ISendMessageCallback() {

            @Override
            public void onAttached(Message message) {
                // Runs once the message is stored locally and before it goes over the network;
                // nothing else happens here.
                Log.i("TAG", "sendMessage: 消息本地数据库存储成功的回调");

            }

            //发送消息成功的回调,一定要此方法为准
            // 说明消息通过网络发送成功了，此时Message实体对象的messageId属性已有值。
            @Override
            public void onSuccess(Message message) {
                Log.i("TAG", "sendMessage: 消息通过网络发送成功的回调");
                // The conversation opens only after network delivery succeeds. It targets
                // getManagerID again rather than the id parameter; at the one call site in this
                // class the two hold the same value.
                RongIM.getInstance().
                        startConversation(MyProductDetailActivity.this, Conversation.ConversationType.PRIVATE, productDetail.getResult().getManagerID(), "客服");
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                // A failure is only logged. No conversation is opened and the user sees no
                // message.
                Log.i("TAG", "sendMessage: 消息发送失败的回调==" + errorCode.getMessage());
            }
        });
    }

    private void toggleCollection() {
        // Sends only the product ID and shows no loading indicator. On success, onClientSuccess
        // flips isCollected.
        RequestParams params = new RequestParams();
        params.put("ID", productId);
        startGetClientWithAtuhParams("/api/Home/Collection", params);
    }

    private void addToCart(int count) {
        // Sends the selected spec's ID rather than the product ID, together with the requested
        // quantity. The progress shown here is hidden when onClientSuccess receives the reply.
        showLoadingProgress(this);
        RequestParams params = new RequestParams();
        params.put("ID", selectedSpecId);
        params.put("Quantity", count);

        LogUtils.getInstance().i(TAG, "添加购物车的id:" + selectedSpecId);

        startGetClientWithAtuhParams("/api/Home/AddToShoppingCart", params);
    }

    private void requestProductComments() {
        // Requests page pageIndex of this product's comments, 20 per page. The reply is stored in
        // assessData.
        showLoadingProgress(this);
        RequestParams params = new RequestParams();
        params.put("ID", productId);
        params.put("PageIndex", pageIndex);
        params.put("PageSize", 20);

        startGetClientWithAtuhParams("/api/Home/ProductComments", params);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initBanner() {
        //初始化视频地址

        List<String> list = new ArrayList<>();
        // An entry of type 1 adds its image, sets hasVideo, loads its cover into the play icon and
        // records its video URL. Type 0 adds only its image, and other types are skipped. A later
        // type-1 entry overwrites the earlier video URL. For example, types [1, 0, 2, 0] give
        // three images and one video.
        for (int i = 0; i < productDetail.getResult().getProductImg().size(); i++) {
            Log.e("initBanner: ", new Gson().toJson(productDetail.getResult().getProductImg()));
            if (productDetail.getResult().getProductImg().get(i).getType() == 1) {
                LogUtils.getInstance().i(TAG, "a的值：" + i);
                hasVideo = true;
                videoCoverUrl = productDetail.getResult().getProductImg().get(i).getVideoPalyIcon();
                LogUtils.getInstance().i(TAG, "获取到数据：" + videoCoverUrl);
                playIv.setVisibility(View.VISIBLE);
                Glide.with(this).load(videoCoverUrl).into(playIv);
                list.add(productDetail.getResult().getProductImg().get(i).getImage());
                videoUrl = productDetail.getResult().getProductImg().get(i).getVideo();
            } else if (productDetail.getResult().getProductImg().get(i).getType() == 0) {
                list.add(productDetail.getResult().getProductImg().get(i).getImage());
            }

        }
        // The first banner label is shown only when a video URL was found; the second label is
        // always shown.
        if (videoUrl.equals("")) {
            tvBanner1.setVisibility(View.GONE);
            tvBanner2.setVisibility(View.VISIBLE);
        } else {
            tvBanner1.setVisibility(View.VISIBLE);
            tvBanner2.setVisibility(View.VISIBLE);
        }
        LogUtils.getInstance().i(TAG, "视频地址："+videoUrl);
        LogUtils.getInstance().i(TAG, "图片地址："+new Gson().toJson(list));

        // The URL is stored under videopath because b reads the path back from preferences rather
        // than from the field. With no video, the stored value is the field's initial value.
        prefsEditor.putString("videopath", videoUrl).apply();
        ImageBanner.a(this);
        //启动轮播图
        ImageBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The play icon follows the banner page: it shows the cover only on position 0,
                // and only when a video entry existed.
                if (position == 0 && hasVideo) {
                    playIv.setVisibility(View.VISIBLE);
                    Glide.with(MyProductDetailActivity.this).load(videoCoverUrl).into(playIv);
                } else {
                    playIv.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // This chain receives the image count, a new BannerImageLoader and the list of image URLs
        // gathered above.
        ImageBanner.d(1).c(list.size()).a(new BannerImageLoader()).b(list).a(e.a).a(false).b(7).a();

    }

    @Override
    public void b(int position) {
        //初始化视频
        LogUtils.getInstance().i(TAG, "banner输出的position" + position);
        // Acts only for position 0, and only when a non-empty path is stored under videopath. Any
        // other position, or an empty path, leaves the banner as it is.
        if (position == 0) {
            LogUtils.getInstance().i(TAG, "播放地址" +sp.getString("videopath",""));
            if (!sp.getString("videopath", "").equals("")) {
                // The touch listener is attached before playback, so a swipe on the video can
                // switch back to the banner through onTouch.
                videoView.requestFocus();
                videoView.setOnTouchListener(this);
                videoView.setVideoPath(sp.getString("videopath", ""));
                // Playback starts as soon as the player is prepared, with no separate start call.
                videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // 视频相关数据初始化成功后
                        mp.start();//开始播放
                    }
                });
                videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        showToast(MyProductDetailActivity.this, "视频播放完成");
                    }
                });

                // Returning false makes the media player also call the completion listener after
                // an error, so both toasts appear.
                videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        showToast(MyProductDetailActivity.this, "视频出错");
                        return false;
                    }
                });
                // The banner is hidden and the video is shown in its place; a swipe in onTouch
                // reverses this.
                ImageBanner.setVisibility(View.GONE);
                videoView.setVisibility(View.VISIBLE);

            }

        }
    }


    /**
     * Set by initBanner from the image list. hasVideo decides whether position 0 shows the play
     * icon, and videoCoverUrl is the image loaded into that icon.
     */
    private boolean hasVideo = false;
    private String videoUrl = "";
    private String videoCoverUrl = "";

    public class BannerImageLoader extends com.youth.banner.b.a {
        @Override
        public void a(Context context, Object path, ImageView imageView) {

            // The path object becomes a string through concatenation, and ic_error is shown when
            // Glide cannot load it.
            Glide.with(context).load(path + "").error(R.mipmap.ic_error).into(imageView);
        }
    }

    @Override
    public void onScroll(int scrollY) {

        Log.e("height", "scrollY=== " + scrollY);

        Log.e("height", " tabs.getTop()=== " + tabs.getTop());

        Log.e("height", "" + Math.max(scrollY, tabs.getTop()));


        // The zoom buttons appear once the scroll offset reaches the top of the tabs. For example,
        // with the tabs at 900 pixels, scrollY 950 shows them and scrollY 600 hides them.
        if (scrollY >= tabs.getTop()) {
            webLayout.setVisibility(View.VISIBLE);
        } else {
            webLayout.setVisibility(View.GONE);

        }
    }

    /**
     * The comment page that requestProductComments asks for, starting at 1.
     */
    private int pageIndex = 1;

    /**
     * The label and ID of the chosen spec. They are set from the first spec on load and from popup
     * clicks, and addToCart sends selectedSpecId. In the two-row popup, the name joins the group
     * and sub-spec descriptions with a space.
     */
    private String selectedSpecName = "";
    private String selectedSpecId = "";

    private void showSpecPopup() {
        // A one-element array holds the quantity so the anonymous click listeners can change it.
        // It restarts at 1 each time the popup opens.
        final int[] count = new int[1];
        count[0] = 1;
        View contentView = View.inflate(this, R.layout.type_pop, null);
        FlowGroupView listView = (FlowGroupView) contentView.findViewById(R.id.type_list);
        LinearLayout llEmpty = contentView.findViewById(R.id.ll_empty);
        TextView priceTv = (TextView) contentView.findViewById(R.id.tv_type_price);
        TextView kucunTv = (TextView) contentView.findViewById(R.id.tv_type_kucun);
        TextView numTv = (TextView) contentView.findViewById(R.id.tv_type_num);
        ImageView specIm = (ImageView) contentView.findViewById(R.id.im_type_image);
        TextView addCartTv = (TextView) contentView.findViewById(R.id.tv_add_cart);
        TextView imoll = contentView.findViewById(R.id.tv_type1);
        TextView subTv = (TextView) contentView.findViewById(R.id.tv_sub);
        TextView productNum = (TextView) contentView.findViewById(R.id.tv_product_count);
        TextView addTv = (TextView) contentView.findViewById(R.id.tv_add);


        popupWindow = new PopupWindow();
        popupWindow.setContentView(contentView);
        popupWindow.setFocusable(true);
        imoll.setText("" + productDetail.getResult().getUnit());


        // The spec chips are added before the popup header is filled.
        populateSpecs(listView, priceTv, kucunTv, numTv, specIm);

        // The header shows the spec flagged current. If several are flagged, the last one wins; if
        // none is flagged, index 0 is used. For example, flags [false, true, true] give cur 2.
        if (productDetail.getResult().getSpecs().size() != 0) {
            int cur = 0;
            for (int i = 0; i < productDetail.getResult().getSpecs().size(); i++) {
                if (productDetail.getResult().getSpecs().get(i).isIsCurrent()) {
                    cur = i;
                }
            }

            priceTv.setText("¥" + formatNumber(productDetail.getResult().getSpecs().get(cur).getPrice()));
            numTv.setText("" + formatNumber(productDetail.getResult().getSpecs().get(cur).getPoint()));
            kucunTv.setText("库存:" + productDetail.getResult().getSpecs().get(cur).getStock());
            Glide.with(this).load(productDetail.getResult().getSpecs().get(cur).getImage()).into(specIm);
        }

        ColorDrawable dw = new ColorDrawable(0xb0000000);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        //显示窗口
        popupWindow.showAsDropDown(imPoint, 0, 0); //设置layout在PopupWindow中显示的位置

        // Tapping the empty area closes the popup without adding anything to the cart.
        llEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        productNum.setText("" + count[0]);
        subTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quantity never drops below 1.
                if (count[0] == 1) {
                    showToast(MyProductDetailActivity.this, "不能再减少了");
                } else {
                    count[0] = count[0] - 1;
                    productNum.setText("" + count[0]);
                }

            }
        });
        addTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quantity rises only while it is below the product-level getStock(). For
                // example, a stock of 3 allows 1, 2 and 3, and the next tap shows the stock toast.
                if (count[0] < productDetail.getResult().getStock()) {
                    count[0] = count[0] + 1;
                    productNum.setText("" + count[0]);
                } else {
                    showToast(MyProductDetailActivity.this, "库存不足");
                }
            }
        });
        //添加到购物车
        addCartTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes first, then the cart request goes out with the chosen quantity
                // and the current selectedSpecId.
                popupWindow.dismiss();
                addToCart(count[0]);
            }
        });

    }

    private void showSpecInfo(int i) {
        // Copies the chosen spec onto the main page. selectedSpecName must already hold the new
        // name when this runs.
        tvType.setText("款式：" + selectedSpecName);
        tvPrice.setText("¥" + formatNumber(productDetail.getResult().getSpecs().get(i).getPrice()));
        tvKucun.setText("库存:" + productDetail.getResult().getSpecs().get(i).getStock());
    }

    private void populateSpecs(FlowGroupView listView, TextView priceTv, TextView kucunTv, TextView numTv, ImageView specIm) {
        // One MarginLayoutParams instance with 8-pixel margins is shared by every chip.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(8, 8, 8, 8);
        // Chips are added in spec order, so a chip's child index equals its spec index.
        // clearSpecSelection relies on this.
        for (int index = 0; index < productDetail.getResult().getSpecs().size(); index++) {
            TextView textView = new TextView(this);
            textView.setLayoutParams(params);
            textView.setText(productDetail.getResult().getSpecs().get(index).getDescribe());
            if (productDetail.getResult().getSpecs().get(index).isIsCurrent()) {
                textView.setTextColor(getResources().getColor(R.color.main_white));
                textView.setBackgroundResource(R.drawable.textview_style2);
            } else {
                textView.setTextColor(getResources().getColor(R.color.colorP2));
                textView.setBackgroundResource(R.drawable.textview_style1);
            }


            bindSpecClick(textView, index, listView, priceTv, kucunTv, numTv, specIm);

            listView.addView(textView);
        }

    }

    private void bindSpecClick(TextView textView, int index, FlowGroupView listView, TextView priceTv, TextView kucunTv, TextView numTv, ImageView specIm) {
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the spec that is already current does nothing. Otherwise every flag and
                // chip is reset first and then only this spec is set current, so one spec stays
                // current. The popup header and the main page then show its price, stock and
                // image.
                if (!productDetail.getResult().getSpecs().get(index).isIsCurrent()) {
                    clearSpecSelection(listView);
                    selectedSpecName = productDetail.getResult().getSpecs().get(index).getDescribe();
                    selectedSpecId = productDetail.getResult().getSpecs().get(index).getID();
                    productDetail.getResult().getSpecs().get(index).setIsCurrent(true);
                    textView.setBackgroundResource(R.drawable.textview_style2);
                    textView.setTextColor(getResources().getColor(R.color.red));
                    priceTv.setText("¥" + formatNumber(productDetail.getResult().getSpecs().get(index).getPrice()));
                    kucunTv.setText("库存:" + productDetail.getResult().getSpecs().get(index).getStock());
                    Glide.with(MyProductDetailActivity.this).load(productDetail.getResult().getSpecs().get(index).getImage()).into(specIm);

                    showSpecInfo(index);

                }

            }
        });
    }

    private void showSpec2Popup() {
        // Uses the same quantity holder and controls as the single-row popup, plus a second chip
        // row for sub-specs and a second unit label.
        final int[] count = new int[1];
        count[0] = 1;
        View contentView = View.inflate(this, R.layout.type_pop2, null);
        FlowGroupView listView = (FlowGroupView) contentView.findViewById(R.id.type_list);
        FlowGroupView listView2 = (FlowGroupView) contentView.findViewById(R.id.type_list2);
        LinearLayout llEmpty = contentView.findViewById(R.id.ll_empty);
        TextView priceTv = (TextView) contentView.findViewById(R.id.tv_type_price);
        TextView kucunTv = (TextView) contentView.findViewById(R.id.tv_type_kucun);
        TextView numTv = (TextView) contentView.findViewById(R.id.tv_type_num);
        ImageView specIm = (ImageView) contentView.findViewById(R.id.im_type_image);
        TextView addCartTv = (TextView) contentView.findViewById(R.id.tv_add_cart);
        TextView imoll = contentView.findViewById(R.id.tv_type1);
        TextView imroll = contentView.findViewById(R.id.tv_type2);
        TextView subTv = (TextView) contentView.findViewById(R.id.tv_sub);
        TextView productNum = (TextView) contentView.findViewById(R.id.tv_product_count);
        TextView addTv = (TextView) contentView.findViewById(R.id.tv_add);


        popupWindow = new PopupWindow();
        popupWindow.setContentView(contentView);
        popupWindow.setFocusable(true);
        imoll.setText("" + productDetail.getResult().getUnit());
        imroll.setText("" + productDetail.getResult().getUnit2());


        populateSpecs2(listView, listView2, priceTv, kucunTv, numTv, specIm);

        // The header always starts from the first sub-spec of the first group, whatever the flags
        // say. That group needs at least one sub-spec, or get(0) throws.
        if (productDetail.getResult().getSpecs2().size() != 0) {

            priceTv.setText("¥" + formatNumber(productDetail.getResult().getSpecs2().get(0).getSonSpecs().get(0).getPrice()));
            numTv.setText("" + formatNumber(productDetail.getResult().getSpecs2().get(0).getSonSpecs().get(0).getPoint()));
            kucunTv.setText("库存:" + productDetail.getResult().getSpecs2().get(0).getSonSpecs().get(0).getStock());
            Glide.with(this).load(productDetail.getResult().getSpecs2().get(0).getSonSpecs().get(0).getImage()).into(specIm);


        }


        ColorDrawable dw = new ColorDrawable(0xb0000000);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        //显示窗口
        popupWindow.showAsDropDown(imPoint, 0, 0); //设置layout在PopupWindow中显示的位置

        llEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        productNum.setText("" + count[0]);
        subTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (count[0] == 1) {
                    showToast(MyProductDetailActivity.this, "不能再减少了");
                } else {
                    count[0] = count[0] - 1;
                    productNum.setText("" + count[0]);
                }

            }
        });
        addTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quantity is capped by the product-level getStock() here as well.
                if (count[0] < productDetail.getResult().getStock()) {
                    count[0] = count[0] + 1;
                    productNum.setText("" + count[0]);
                } else {
                    showToast(MyProductDetailActivity.this, "库存不足");
                }
            }
        });
        //添加到购物车
        addCartTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                addToCart(count[0]);
            }
        });


    }

    private void populateSpecs2(FlowGroupView listView, FlowGroupView listView2, TextView priceTv, TextView kucunTv, TextView numTv, ImageView specIm) {
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(8, 8, 8, 8);
        // Group chips go into the first row. The second row is filled only with the sub-specs of
        // groups flagged current, so it starts empty when none is flagged and holds both sets when
        // two are flagged.
        for (int index = 0; index < productDetail.getResult().getSpecs2().size(); index++) {
            TextView textView = new TextView(this);
            textView.setLayoutParams(params);
            textView.setText(productDetail.getResult().getSpecs2().get(index).getDescribe());
            if (productDetail.getResult().getSpecs2().get(index).isIsCurrent()) {
                textView.setTextColor(getResources().getColor(R.color.main_white));
                textView.setBackgroundResource(R.drawable.textview_style2);

                for (int index1 = 0; index1 < productDetail.getResult().getSpecs2().get(index).getSonSpecs().size(); index1++) {
                    TextView text2 = new TextView(this);
                    text2.setLayoutParams(params);
                    text2.setText(productDetail.getResult().getSpecs2().get(index).getSonSpecs().get(index1).getDescribe());
                    if (productDetail.getResult().getSpecs2().get(index).getSonSpecs().get(index1).isIsCurrent()) {
                        text2.setTextColor(getResources().getColor(R.color.main_white));
                        text2.setBackgroundResource(R.drawable.textview_style2);
                    } else {
                        text2.setTextColor(getResources().getColor(R.color.colorP2));
                        text2.setBackgroundResource(R.drawable.textview_style1);
                    }
                    // Each sub-chip is bound with its group index and its own index, so a click
                    // updates the right nested entry.
                    bindSonSpecClick(text2, index, index1, listView2, priceTv, kucunTv, numTv, specIm);
                    listView2.addView(text2);
                }
            } else {
                textView.setTextColor(getResources().getColor(R.color.colorP2));
                textView.setBackgroundResource(R.drawable.textview_style1);
            }


            bindSpec2Click(textView, index, listView, listView2, priceTv, kucunTv, numTv, specIm);

            listView.addView(textView);
        }

    }

    private void clearViews(FlowGroupView listView) {
        // Empties the sub-spec row so populateSonSpecs can refill it from scratch.
        listView.removeAllViews();
    }

    private void bindSpec2Click(TextView textView, int index, FlowGroupView listView, FlowGroupView listView2, TextView priceTv, TextView kucunTv, TextView numTv, ImageView specIm) {
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing a new group resets all group chips and flags, makes the group and its
                // first sub-spec current, and selects that sub-spec. For example, group Red with
                // first sub-spec S gives the name Red S and the ID of S. The group needs at least
                // one sub-spec.
                if (!productDetail.getResult().getSpecs2().get(index).isIsCurrent()) {
                    clearSpec2Selection(listView);
                    selectedSpecName = productDetail.getResult().getSpecs2().get(index).getDescribe() + " " + productDetail.getResult().getSpecs2().get(index).getSonSpecs().get(0).getDescribe();
                    selectedSpecId = productDetail.getResult().getSpecs2().get(index).getSonSpecs().get(0).getID();
                    productDetail.getResult().getSpecs2().get(index).setIsCurrent(true);
                    productDetail.getResult().getSpecs2().get(index).getSonSpecs().get(0).setIsCurrent(true);
                    textView.setBackgroundResource(R.drawable.textview_style2);
                    textView.setTextColor(getResources().getColor(R.color.red));
                    priceTv.setText("¥" + formatNumber(productDetail.getResult().getSpecs2().get(index).getSonSpecs().get(0).getPrice()));
                    numTv.setText("" + formatNumber(productDetail.getResult().getSpecs2().get(index).getSonSpecs().get(0).getPoint()));
                    kucunTv.setText("库存:" + productDetail.getResult().getSpecs2().get(index).getSonSpecs().get(0).getStock());
                    Glide.with(MyProductDetailActivity.this).load(productDetail.getResult().getSpecs2().get(index).getSonSpecs().get(0).getImage()).into(specIm);

                    // The main page is updated before the sub-spec row is rebuilt for the new
                    // group.
                    showSonSpecInfo(index, 0);

                    populateSonSpecs(index, listView2, priceTv, kucunTv, numTv, specIm);
                }
            }
        });
    }

    private void populateSonSpecs(int index, FlowGroupView listView2, TextView priceTv, TextView kucunTv, TextView numTv, ImageView specIm) {
        clearViews(listView2);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(8, 8, 8, 8);
        // Rebuilding also rewrites the flags: the first sub-spec becomes current and every other
        // one is cleared. This matches the defaults that bindSpec2Click sets.
        for (int index1 = 0; index1 < productDetail.getResult().getSpecs2().get(index).getSonSpecs().size(); index1++) {
            TextView text2 = new TextView(this);
            text2.setLayoutParams(params);
            text2.setText(productDetail.getResult().getSpecs2().get(index).getSonSpecs().get(index1).getDescribe());
            if (index1 == 0) {
                productDetail.getResult().getSpecs2().get(index).getSonSpecs().get(index1).setIsCurrent(true);
            } else {
                productDetail.getResult().getSpecs2().get(index).getSonSpecs().get(index1).setIsCurrent(false);
            }
            if (productDetail.getResult().getSpecs2().get(index).getSonSpecs().get(index1).isIsCurrent()) {
                text2.setTextColor(getResources().getColor(R.color.red));
                text2.setBackgroundResource(R.drawable.textview_style2);
            } else {
                text2.setTextColor(Color.parseColor("#808080"));
                text2.setBackgroundResource(R.drawable.textview_style1);
            }
            bindSonSpecClick(text2, index, index1, listView2, priceTv, kucunTv, numTv, specIm);
            listView2.addView(text2);
        }

    }

    private void bindSonSpecClick(TextView text2, int index, int index1, FlowGroupView listView2, TextView priceTv, TextView kucunTv, TextView numTv, ImageView specIm) {
        text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the current sub-spec is ignored. Otherwise the group's sub-spec flags
                // and chips are reset, this sub-spec is set current, and the name becomes the
                // group description plus this sub-spec's description.
                if (!productDetail.getResult().getSpecs2().get(index).getSonSpecs().get(index1).isIsCurrent()) {
                    clearSonSpecSelection(listView2, index);
                    selectedSpecName = productDetail.getResult().getSpecs2().get(index).getDescribe() + " " + productDetail.getResult().getSpecs2().get(index).getSonSpecs().get(index1).getDescribe();
                    selectedSpecId = productDetail.getResult().getSpecs2().get(index).getSonSpecs().get(index1).getID();
                    productDetail.getResult().getSpecs2().get(index).getSonSpecs().get(index1).setIsCurrent(true);
                    text2.setBackgroundResource(R.drawable.textview_style2);
                    text2.setTextColor(getResources().getColor(R.color.red));
                    priceTv.setText("¥" + formatNumber(productDetail.getResult().getSpecs2().get(index).getSonSpecs().get(index1).getPrice()));
                    numTv.setText("" + formatNumber(productDetail.getResult().getSpecs2().get(index).getSonSpecs().get(index1).getPoint()));
                    kucunTv.setText("库存:" + productDetail.getResult().getSpecs2().get(index).getSonSpecs().get(index1).getStock());
                    Glide.with(MyProductDetailActivity.this).load(productDetail.getResult().getSpecs2().get(index).getSonSpecs().get(index1).getImage()).into(specIm);

                    showSonSpecInfo(index, index1);
                }

            }
        });
    }

    private void showSonSpecInfo(int index, int index1) {
        // Mirrors showSpecInfo for a nested entry, reading the price and stock of sub-spec index1
        // in group index.
        tvType.setText("款式：" + selectedSpecName);
        tvPrice.setText("¥" + formatNumber(productDetail.getResult().getSpecs2().get(index).getSonSpecs().get(index1).getPrice()));
        tvKucun.setText("库存:" + productDetail.getResult().getSpecs2().get(index).getSonSpecs().get(index1).getStock());
    }


    private void clearSpec2Selection(FlowGroupView listView) {
        // Walks the chips by child index and clears the group flag at the same index, so the row
        // must hold exactly one chip per group, in list order. The previous group's sub-spec flags
        // are not touched here.
        for (int index = 0; index < listView.getChildCount(); index++) {
            productDetail.getResult().getSpecs2().get(index).setIsCurrent(false);
            ((TextView) listView.getChildAt(index)).setTextColor(Color.parseColor("#808080"));
            listView.getChildAt(index).setBackgroundDrawable(getResources().getDrawable(R.drawable.textview_style1));
        }
    }

    private void clearSonSpecSelection(FlowGroupView listView2, int index) {
        // Indexes the given group's sub-specs by chip position, so listView2 must hold only that
        // group's chips, as populateSonSpecs leaves it.
        for (int index1 = 0; index1 < listView2.getChildCount(); index1++) {
            productDetail.getResult().getSpecs2().get(index).getSonSpecs().get(index1).setIsCurrent(false);
            ((TextView) listView2.getChildAt(index1)).setTextColor(Color.parseColor("#808080"));
            listView2.getChildAt(index1).setBackgroundDrawable(getResources().getDrawable(R.drawable.textview_style1));
        }
    }

    private void clearSpecSelection(FlowGroupView listView) {
        // The same reset for single-layer specs, relying on the order in which populateSpecs added
        // the chips.
        for (int index = 0; index < listView.getChildCount(); index++) {
            productDetail.getResult().getSpecs().get(index).setIsCurrent(false);
            ((TextView) listView.getChildAt(index)).setTextColor(Color.parseColor("#808080"));
            listView.getChildAt(index).setBackgroundDrawable(getResources().getDrawable(R.drawable.textview_style1));
        }
    }

    private void requestProductDetail() {

        // Shows progress and requests the product by ID. The reply is handled by the
        // /api/Home/Product case in onClientSuccess.
        showLoadingProgress(this);
        RequestParams params = new RequestParams();
        params.put("ID", productId);
        LogUtils.getInstance().i(TAG, "商品ID：" + productId);


        startGetClientWithAtuhParams("/api/Home/Product", params);
        LogUtils.getInstance().i(TAG, "开始请求数据");
    }

    private String pendingText = "";

    @Override
    protected void onStop() {
        super.onStop();
        // Pauses the video whenever the screen stops. Nothing here resumes playback when the
        // screen returns.
        videoView.pause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes videopath so the stored path does not outlive this screen.
        prefsEditor.remove("videopath").apply();

        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(cartReceiver);

    }

    private int defaultQuantity = 1;

    /**
     * Any cart broadcast closes this screen, including the one sent by its own cart button.
     */
    private BroadcastReceiver cartReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //清除当前页面数据
            finish();

        }
    };


}
