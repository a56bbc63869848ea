/*
 * Runs the shop home screen. It sends requests for banners, category signs, hot-sale times,
 * hot-sale items, activity banners, user info and a paged recommendation list. Each JSON reply
 * comes back through onClientSuccess, which switches on the request path, parses the body with
 * Gson into a field and hands the result to a view or adapter. onCreate asks once for banners,
 * signs and activity banners, while onResume resets pageIndex and asks again for hot-sale data,
 * user info and recommendations. The pull-down and pull-up listeners and the reply handlers all
 * share pageIndex. Category taps read signData by fixed index, so they need the sign reply to have
 * arrived.
 */
package com.obmelio.jiuzhounongji.home;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.View.SpaceItemDecoration;
import com.obmelio.jiuzhounongji.adapter.HotSaleAdapter;
import com.obmelio.jiuzhounongji.add.GiftAreaActivity;
import com.obmelio.jiuzhounongji.add.HotSaleNowActivity;
import com.obmelio.jiuzhounongji.add.ShopProductListActivity;
import com.obmelio.jiuzhounongji.add.VillageGoodsActivity;
import com.obmelio.jiuzhounongji.base.ShareFragment;
import com.obmelio.jiuzhounongji.bean.ActivityBannerBean;
import com.obmelio.jiuzhounongji.bean.HoemRecProdBean;
import com.obmelio.jiuzhounongji.bean.HomeData;
import com.obmelio.jiuzhounongji.bean.HomeHotSalesProductBean;
import com.obmelio.jiuzhounongji.bean.HomeSignBean;
import com.obmelio.jiuzhounongji.bean.HotSellTimeBean;
import com.obmelio.jiuzhounongji.bean.ImageBannerBean;
import com.obmelio.jiuzhounongji.bean.UserInfoBean;
import com.obmelio.jiuzhounongji.home.adapter.BrandAdapter;
import com.obmelio.jiuzhounongji.home.message.MessageListActivity;
import com.obmelio.jiuzhounongji.mass.MassMainActivity;
import com.obmelio.jiuzhounongji.util.ActivityUtils;
import com.obmelio.jiuzhounongji.util.GetStatusUtil;
import com.obmelio.jiuzhounongji.util.LogUtils;
import com.obmelio.jiuzhounongji.util.MyGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.e.d;
import com.sunfusheng.marqueeview.MarqueeView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 商城页面
 */

public class HomeFragment extends ShareFragment {
    @BindView(R.id.convenient_banner)
    ConvenientBanner convenientBanner;
    //首页标志
    @BindView(R.id.iv1)
    ImageView imageView1;
    @BindView(R.id.iv2)
    ImageView imageView2;
    @BindView(R.id.iv3)
    ImageView imageView3;
    @BindView(R.id.iv4)
    ImageView imageView4;
    @BindView(R.id.iv5)
    ImageView imageView5;
    @BindView(R.id.iv6)
    ImageView imageView6;
    @BindView(R.id.iv7)
    ImageView imageView7;
    @BindView(R.id.iv8)
    ImageView imageView8;
    @BindView(R.id.iv9)
    ImageView imageView9;
    @BindView(R.id.iv10)
    ImageView imageView10;

    @BindView(R.id.tv_newcomer)
    TextView textButton1;
    @BindView(R.id.tv_new_product)
    TextView textButton2;
    @BindView(R.id.tv_village_goods)
    TextView textButton3;
    @BindView(R.id.tv_nourishing)
    TextView textButton4;
    @BindView(R.id.tv_non_staple_food)
    TextView textButton5;
    @BindView(R.id.tv_drink)
    TextView textButton6;
    @BindView(R.id.tv_snack)
    TextView textButton7;
    @BindView(R.id.tv_seafood)
    TextView textButton8;
    @BindView(R.id.tv_dry_goods)
    TextView textButton9;
    @BindView(R.id.tv_gift)
    TextView textButton10;
    @BindView(R.id.main_fresh)
    SmartRefreshLayout mainFresh;

    @BindView(R.id.im_left)
    ImageView imLeft;
    @BindView(R.id.im_right)
    ImageView imRight;
    @BindView(R.id.im_more)
    TextView imMore;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.re_title1)
    RelativeLayout reTitle;

    @BindView(R.id.im_jijie)
    ImageView imJijie;
    @BindView(R.id.iv_icon1)
    ImageView ivIcon1;
    @BindView(R.id.iv_icon2)
    ImageView ivIcon2;
    @BindView(R.id.iv_icon3)
    ImageView ivIcon3;
    @BindView(R.id.iv_icon4)
    ImageView ivIcon4;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.brand_list)
    MyGridView brandList;
    @BindView(R.id.selling_recycler)
    RecyclerView sellingRecycler;

    @BindView(R.id.product_list)
    RecyclerView productListRv;
    /**
     * Backs the two-column recommendation grid and starts out holding recommendList; later pages
     * are appended to it through addData, and page 1 replaces its data through setData.
     */
    private HomeBaseAdapter productAdapter;
    @BindView(R.id.my_scrollview)
    NestedScrollView myScrollview;

    Unbinder unbinder;
    private ImageBannerBean bannerData;
    private UserInfoBean userInfo;
    /**
     * Last parsed category-sign reply. showSignIcons and the category tap handlers read its
     * entries 0 to 9 by position, so it must hold at least ten entries before any of them run.
     */
    private HomeSignBean signData;
    private BrandAdapter brandAdapter;
    private HotSellTimeBean hotSellTime;
    private HotSaleAdapter hotSaleAdapter;
    /**
     * Page of the recommendation list that was last requested, starting at 1. The pull-up listener
     * raises it before requesting, and the reply and error handlers lower it again when that page
     * fails or comes back empty, so it stays on the last page that loaded.
     */
    private int pageIndex = 1;
    private HomeData homeData = new HomeData();
    /**
     * Holds the page most recently parsed from GetHoemRecProd, not the whole list shown; the
     * adapter keeps the accumulated items.
     */
    private List<HoemRecProdBean.ResultBean.ProductsRecommendBean> recommendList = new ArrayList<>();

    private List<HomeHotSalesProductBean.ResultBean.HotSaleBean> hotSaleList = new ArrayList<>();

    private List<ActivityBannerBean.ResultBean.ActivitylistBean> activityList = new ArrayList<>();
    /**
     * Set from the user-info reply. The share action in the hot-sale list does nothing while this
     * is still the initial empty string.
     */
    private String inviteCode = "";
    public static double scrollOffset = 0;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_home;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to happen after super.onCreateView has produced the view, because
        // ButterKnife looks up every @BindView id inside it; onDestroyView releases it through
        // unbinder.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void onClientSuccess(String url, JSONObject response) {
        hidenLoadingProgress();
        // This block runs for every path, not just recommendations: it calls h() when pageIndex is
        // above 1 and g() otherwise. mainFresh is null-checked because a reply can arrive when the
        // views are not bound.
        if (mainFresh != null) {
            if (pageIndex > 1) {
                mainFresh.h();
            } else {
                mainFresh.g();
            }
        }
        // Only status "1" is treated as success; the body is parsed per path only in that case.
        String status = GetStatusUtil.getStatus(response.toString());
        if (status.equals("1")) {//请求数据成功
            switch (url) {
                case "/api/Home/GetHomeBanner":
                    bannerData = new Gson().fromJson(response.toString(), ImageBannerBean.class);
                    setupBanner();
                    break;
                case "/api/User/Info":
                    userInfo = new Gson().fromJson(response.toString(), UserInfoBean.class);
                    inviteCode = userInfo.getResult().getSelfInviteCode();
                    saveShopCartNum();
                    break;
                case "/api/Home/GetHomeSign":
                    signData = new Gson().fromJson(response.toString(), HomeSignBean.class);
                    showSignIcons(signData);
                    break;

                case "/api/Home/GetHotSaleTime":
                    hotSellTime = new Gson().fromJson(response.toString(), HotSellTimeBean.class);
                    showMarqueeTimes();
                    break;

                case "/api/Home/Collection":
                    showToast(getActivity(), "操作成功");
                    break;

                case "/api/Home/HomeActivityBanner":
                    // brandAdapter is created in initView, so this branch needs initView to have
                    // run before the activity-banner reply arrives.
                    activityList = new Gson().fromJson(response.toString(), ActivityBannerBean.class).getResult().getActivitylist();
                    brandAdapter.setBanners(activityList);
                    break;

                case "/api/Home/GetHomeHotSale":
                    hotSaleList = new Gson().fromJson(response.toString(), HomeHotSalesProductBean.class).getResult().getHotSale();
                    hotSaleAdapter.setItems(hotSaleList);
                    break;

                case "/api/Home/GetHoemRecProd":
                    recommendList = new Gson().fromJson(response.toString(), HoemRecProdBean.class).getResult().getProductsRecommend();
                    // A non-empty page is appended when pageIndex is above 1 and replaces the list
                    // on page 1. An empty page undoes the pull-up increment, for example page 3
                    // returning nothing sets pageIndex back to 2, so the next pull-up asks for 3
                    // again.
                    if (recommendList.size() > 0) {
                        if (pageIndex > 1) {
                            productAdapter.addData(recommendList);
                        } else {
                            productAdapter.setData(recommendList);
                        }
                    } else {
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                    }
                    break;
                case "/api/Home/GetBlackFiveProd":
                    // The black-five reply body is not read; a successful status only opens
                    // GiftAreaActivity with activityTag 4 and the ID and name of sign entry 4.
                    ActivityUtils.startActivity(getActivity(), GiftAreaActivity.class, "activityTag", 4, "ID", signData.getResult().get(4).getID(), "name", signData.getResult().get(4).getName());
                    break;
            }
        } else if (!status.equals("40001")) {   //错误提示，40001 不提示
            showToast(getActivity(), GetStatusUtil.getResult(response.toString()));
        }
        // On a failure status for the recommendation request, the pull-up increment is undone. A
        // successful empty page was already handled inside the switch, so the two decrements never
        // both run for one reply.
        if (!status.equals("1") && pageIndex > 1 && "/api/Home/GetHoemRecProd".equals(url)) {
            pageIndex--;
        }
    }

    @Override
    protected void onClientSuccess(String url, String response) {
        hidenLoadingProgress();
        switch (url) {
            case "/api/C_Tool/GetWxaQrCode":
                // Drops the first and last characters of the body, so a body such as "abc" wrapped
                // in quotes becomes abc before it is passed to shareImageFromUrl.
                shareImageFromUrl(response.substring(1, response.length() - 1), getActivity());
                break;
        }
    }

    @Override
    protected void onClientError(String url, Throwable throwable) {
        super.onClientError(url, throwable);
        if (mainFresh != null) {
            if (pageIndex > 1) {
                mainFresh.u(false);
            } else {
                mainFresh.t(false);
            }
        }
        if (pageIndex > 1 && "/api/Home/GetHoemRecProd".equals(url)) {
            pageIndex--;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // marqueeView is null-checked because it is a bound view and may not be bound at this
        // point.
        if (marqueeView != null) {
            marqueeView.startFlipping();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These three requests are sent only once per fragment instance, while the ones in
        // onResume are sent again on every return to the screen. pageIndex still holds its initial
        // 1 here.
        requestBanner();
        requestSign();
        requestActivityBanner();
    }

    @Override
    public void onResume() {
        // pageIndex goes back to 1 here, so after paging to 3 and coming back, page 1 is fetched
        // and replaces the list.
        super.onResume();
        pageIndex = 1;
        // The four requests below go out together, and every reply calls hidenLoadingProgress, so
        // the progress indicator is hidden by whichever reply comes back first.
        showLoadingProgress(getActivity());
        requestHotSaleTime();
        requestHotSale();
        loadUserInfo();
        requestRecommend();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (marqueeView != null) {
            marqueeView.stopFlipping();
        }
    }

    @Override
    protected void initView() {
        // The pull-down listener restarts paging at 1, so the recommendation reply replaces the
        // list instead of appending to it.
        mainFresh.a(new d() {
            @Override
            public void a_(@NonNull j refreshlayout) {
                //下拉刷新
                pageIndex = 1;
                requestRecommend();
            }
        });
        // The pull-up listener asks for the next page. If that page fails or is empty, the reply
        // or error handler lowers pageIndex again.
        mainFresh.a(new com.scwang.smartrefresh.layout.e.b() {
            @Override
            public void a(@NonNull j refreshlayout) {
                //上拉加载...
                pageIndex++;
                requestRecommend();
            }
        });

        myScrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Calls l() when the scroll view reaches its bottom, that is, when scrollY equals
                // the child's height minus the viewport height. With a 3000 px child in a 1200 px
                // viewport this happens at scrollY 1800.
                if (scrollY == view.getChildAt(0).getMeasuredHeight() - view.getMeasuredHeight()) {
                    mainFresh.l();
                }
            }
        });

        brandAdapter = new BrandAdapter(getActivity(), activityList);
        brandList.setAdapter(brandAdapter);
        brandList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Reads the tapped item from the adapter's current banners, which the
                // activity-banner reply replaces through setBanners.
                ActivityUtils.startActivity(getActivity(), ProductDetailActivity.class, "id", brandAdapter.getBanners().get(i).getProdID());
            }
        });

        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
        // The value 1 is the vertical orientation constant of LinearLayoutManager, so hot-sale
        // items stack top to bottom.
        linearLayoutManager.setOrientation(1);
        sellingRecycler.setLayoutManager(linearLayoutManager);
        sellingRecycler.addItemDecoration(new SpaceItemDecoration(10));

        hotSaleAdapter = new HotSaleAdapter(getActivity(), hotSaleList);
        hotSaleAdapter.setOnActionListener(new HotSaleAdapter.OnHotSaleActionListener() {
            @Override
            public void onFavoriteClick(int i) {
                //商品的点击事件
                ActivityUtils.startActivity(getActivity(), ProductDetailActivity.class, "id", hotSaleAdapter.getItems().get(i).getID());
            }

            @Override
            public void onShareClick(int i) {
                LogUtils.getInstance().i("邀请码：", inviteCode);
                if (!inviteCode.equals("")) {
                    // The share path carries the product ID and the user's own invite code as
                    // query parameters and is handed to loadQrCode; its string reply returns
                    // through the string form of onClientSuccess.
                    loadQrCode("/goods/goodsInfor/goodsInfor?id=" + hotSaleAdapter.getItems().get(i).getID() + "&code=" + inviteCode);
                }
            }

            @Override
            public void onBuyClick(int i) {
                //购买事件
                ActivityUtils.startActivity(getActivity(), ProductDetailActivity.class, "id", hotSaleAdapter.getItems().get(i).getID());
            }
        });
        sellingRecycler.setAdapter(hotSaleAdapter);


        GridLayoutManager gridLayoutManager=new GridLayoutManager(getActivity(),2);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);
        productListRv.setLayoutManager(gridLayoutManager);
        productListRv.setHasFixedSize(true);
        // Nested scrolling is turned off so that the grid scrolls with the outer NestedScrollView
        // instead of on its own, which is what lets the bottom check in the scroll listener above
        // detect the end of the list.
        productListRv.setNestedScrollingEnabled(false); //不允许启动惯性
        productAdapter = new HomeBaseAdapter(getActivity(), recommendList);
        productAdapter.setOnHomeItemListener(new HomeBaseAdapter.HomeItemListener() {
            @Override
            public void onLikeClick(int i) {
                LogUtils.getInstance().i("商品的数据：",new Gson().toJson(productAdapter.getProducts()));
                // Likes are sent as a Collection request for the tapped product's ID; a successful
                // reply only shows a toast and does not change the list.
                collectProduct(productAdapter.getProducts().get(i).getID());
            }

            @Override
            public void onItemClick(int i) {
                ActivityUtils.startActivity(getActivity(), ProductDetailActivity.class, "id", productAdapter.getProducts().get(i).getID());
            }
        });

        productListRv.setAdapter(productAdapter);
    }

    @Override
    protected void initEvent() {
        // Sets fixed labels and shows llMain at start-up. When the sign reply arrives,
        // showSignIcons overwrites these labels with the names sent by the server.
        textButton1.setText("九州精选");
        textButton2.setText("新品商家");
        textButton3.setText("九州村货");
        textButton4.setText("民族购");
        textButton5.setText("粮油副食");
        textButton6.setText("茶饮酒水");
        textButton7.setText("休闲零食");
        textButton8.setText("海鲜水产");
        textButton9.setText("干活特产");
        textButton10.setText("礼品专区");
        llMain.setVisibility(View.VISIBLE);
    }

    //各种首页标志
    private void showSignIcons(HomeSignBean signData) {
        // Reads sign entries 0 to 9 by position, so a reply with fewer than ten entries fails
        // here. Images go to imageView1 to imageView10 in order, but the name of entry 1 goes to
        // textButton3 and the name of entry 2 goes to textButton2.
        Glide.with(this).load(signData.getResult().get(0).getCateImage()).into(imageView1);
        textButton1.setText(signData.getResult().get(0).getName());
        Glide.with(this).load(signData.getResult().get(1).getCateImage()).into(imageView2);
        textButton3.setText(signData.getResult().get(1).getName());
        Glide.with(this).load(signData.getResult().get(2).getCateImage()).into(imageView3);
        textButton2.setText(signData.getResult().get(2).getName());
        Glide.with(this).load(signData.getResult().get(3).getCateImage()).into(imageView4);
        textButton4.setText(signData.getResult().get(3).getName());
        Glide.with(this).load(signData.getResult().get(4).getCateImage()).into(imageView5);
        textButton5.setText(signData.getResult().get(4).getName());
        Glide.with(this).load(signData.getResult().get(5).getCateImage()).into(imageView6);
        textButton6.setText(signData.getResult().get(5).getName());
        Glide.with(this).load(signData.getResult().get(6).getCateImage()).into(imageView7);
        textButton7.setText(signData.getResult().get(6).getName());
        Glide.with(this).load(signData.getResult().get(7).getCateImage()).into(imageView8);
        textButton8.setText(signData.getResult().get(7).getName());
        Glide.with(this).load(signData.getResult().get(8).getCateImage()).into(imageView9);
        textButton9.setText(signData.getResult().get(8).getName());
        Glide.with(this).load(signData.getResult().get(9).getCateImage()).into(imageView10);
        textButton10.setText(signData.getResult().get(9).getName());
    }

    /**
     * Builds one marquee line per hot-sale period. When there is only one period, the line is
     * added twice so the list holds two entries; when there are none, the marquee is left
     * unchanged.
     */
    private void showMarqueeTimes() {
        List<String> marquee = new ArrayList<>();
        for (int i = 0; i < hotSellTime.getResult().size(); i++) {
            // Drops the first five characters of the start time, then turns each "-" into 月 and
            // each space into 日. A remainder shaped like "MM-DD hh:mm" therefore becomes
            // "MM月DD日hh:mm", and the end time is formatted the same way.
            String startTime = hotSellTime.getResult().get(i).getActivityStartTime().substring(5)
                    .replace("-", "月").replace(" ", "日");
            String endTime = hotSellTime.getResult().get(i).getActivityEndTime().substring(5)
                    .replace("-", "月").replace(" ", "日");
            marquee.add(startTime + " 至 " + endTime);
        }
        LogUtils.getInstance().i("获取的文字轮播：", new Gson().toJson(marquee));
        if (marqueeView != null && marquee != null && marquee.size() > 0) {
            if (marquee.size() <= 1) {
                marquee.add(marquee.get(0));
            }
            marqueeView.a(marquee);
        }
    }

    /**
     * Stores the cart count from the user-info reply under "num" with commit, which writes
     * synchronously, and only then sends the "fresh2" broadcast, so any receiver that reads "num"
     * sees the new count.
     */
    private void saveShopCartNum() {
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("num", userInfo.getResult().getShopCartNum());
        editor.commit();
        Intent intent = new Intent("fresh2");
        getActivity().sendBroadcast(intent);
    }

    private void requestBanner() {
        RequestParams params = new RequestParams();
        params.put("pageIndex", 1);
        params.put("pageSize", 100);
        // Unlike the other requests in this class, the banner request goes through
        // startGetClientWithHeaderParams and asks for up to 100 banners on page 1.
        startGetClientWithHeaderParams("/api/Home/GetHomeBanner", params);
    }

    //获取首页标志
    private void requestSign() {
        startGetClientWithAtuh("/api/Home/GetHomeSign");
    }

    //获取首页热销时间
    private void requestHotSaleTime() {
        startGetClientWithAtuh("/api/Home/GetHotSaleTime");
    }

    //收藏商品
    private void collectProduct(String productID) {
        RequestParams params = new RequestParams();
        params.put("ID", productID);
        startGetClientWithAtuhParams("/api/Home/Collection", params);
    }

    //获取热销商品信息
    private void requestHotSale() {
        RequestParams params = new RequestParams();
        // The activity banner and black-five requests send the same pageIndex that
        // paging the recommend list changes.
        params.put("PageIndex", 1);
        params.put("PageSize", 20);
        startGetClientWithAtuhParams("/api/Home/GetHomeHotSale", params);
    }

    //获取首页活动广告
    private void requestActivityBanner() {
        RequestParams params = new RequestParams();
        params.put("PageIndex", pageIndex);
        params.put("PageSize", 200);
        startGetClientWithAtuhParams("/api/Home/HomeActivityBanner", params);
    }

    //获取推荐信息
    private void requestRecommend() {
        // Sends whatever pageIndex currently holds, 10 items per page, so the caller must set
        // pageIndex before calling this; the reply handler uses the same pageIndex to decide
        // between append and replace.
        RequestParams params = new RequestParams();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", 10);
        startGetClientWithAtuhParams("/api/Home/GetHoemRecProd", params);
    }

    //获取首页标志分类
    private void requestBlackFiveProd(String categoryID) {
        RequestParams params = new RequestParams();
        params.put("CategoryID", categoryID);
        params.put("PageIndex", pageIndex);
        params.put("PageSize", 20);
        params.put("OnlyRecommend", false);
        params.put("OrderType", 0);
        LogUtils.getInstance().i("GiftAreaActivity", "获取黑色星期五的参数：" + new Gson().toJson(params));
        startGetClientWithAtuhParams("/api/Home/GetBlackFiveProd", params);
    }

    private void setupBanner() {
        List<String> imageList = new ArrayList<>();
        imageList.clear();
        // Collects one image URL per banner; the banner index later passed to the click listener
        // matches the position in bannerData, and the click handler relies on that.
        for (int i = 0; i < bannerData.getResult().getBanner().size(); i++) {
            imageList.add(bannerData.getResult().getBanner().get(i).getImage());
        }
        //设置轮播间隔(ms)
        convenientBanner.a(5000L);
        convenientBanner.a(new com.bigkoo.convenientbanner.b.a() {
            @Override
            public Object a() {
                return createHolder();
            }

            public BannerFitXyHolder createHolder() {
                return new BannerFitXyHolder();
            }
        }, imageList)
                .a(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused})
                .a(ConvenientBanner.b.CENTER_HORIZONTAL)
                .a(new com.bigkoo.convenientbanner.c.b() {
                    @Override
                    public void a(int index) {
                        Log.i("TAG", "banner" + index);
                        // Only banners with isIsJump set react to a tap. AboutType 1 opens the
                        // shop product list with activityTag 10, AboutType 3 opens product details
                        // with the AboutID, and any other type does nothing.
                        if (bannerData.getResult().getBanner().get(index).isIsJump()) {
                            if (bannerData.getResult().getBanner().get(index).getAboutType() == 1) {
                                ActivityUtils.startActivity(getActivity(), ShopProductListActivity.class, "activityTag", 10, "ID", bannerData.getResult().getBanner().get(index).getAboutID(), "name", bannerData.getResult().getBanner().get(index).getBuinessName());
                            } else if (bannerData.getResult().getBanner().get(index).getAboutType() == 3) {
                                ActivityUtils.startfordoubleStringActivity(getActivity(), ProductDetailActivity.class, "id", bannerData.getResult().getBanner().get(index).getAboutID(), "name", bannerData.getResult().getBanner().get(index).getBuinessName());
                            }
                        }
                    }
                });
    }

    @OnClick({R.id.tv_title, R.id.ll_search, R.id.tv_hot_sale,R.id.lv_drink, R.id.lv_customer_service,R.id.lv_non_staple_food, R.id.lv_village_goods, R.id.lv_newcomer, R.id.lv_nourishing, R.id.lv_new_product, R.id.lv_snack, R.id.lv_dry_goods, R.id.lv_seafood, R.id.lv_gift, 2131296587, 2131296576, 2131296580, 2131296597})
    public void onViewClicked(View view) {
        // The category cases send activityTag equal to the sign entry's index (0, 2, 3 and 5 to 9)
        // together with that entry's ID and name, so they need signData to be loaded. The case for
        // entry 4 sends a request first, and the village-goods case uses no sign data.
        switch (view.getId()) {
            case R.id.tv_title:
                //跳转到搜索页面
                ActivityUtils.startActivity(getActivity(), SearchActivity.class);
                break;
            case R.id.tv_hot_sale:
                //跳转到热销商品
                ActivityUtils.startActivity(getActivity(), HotSaleNowActivity.class);
                break;
            case R.id.im_right:
                //消息
                ActivityUtils.startActivity(getActivity(), MessageListActivity.class);
                break;
            case R.id.ll_search:
                //搜索
                ActivityUtils.startActivity(getActivity(), SearchActivity.class);
                break;
            case R.id.im_more:
                // 查看更多店铺
                Intent intent = new Intent("shop");
                getActivity().sendBroadcast(intent);
                break;
            case R.id.im_jijie:
                ActivityUtils.startActivity(getActivity(), MassMainActivity.class);
                break;
            case R.id.lv_customer_service:
                //客服
                RongIM.getInstance().startConversation(context, Conversation.ConversationType.CUSTOMER_SERVICE, "YOUR_CUSTOMER_SERVICE_ID", "客服");
                break;
            case R.id.lv_village_goods:
                ActivityUtils.startActivity(getActivity(), VillageGoodsActivity.class);
                break;
            case R.id.lv_newcomer:
                //新人购
                ActivityUtils.startActivity(getActivity(), GiftAreaActivity.class, "activityTag", 0, "ID", signData.getResult().get(0).getID(), "name", signData.getResult().get(0).getName());
                break;
            case R.id.lv_new_product:
                //新品购
                ActivityUtils.startActivity(getActivity(), GiftAreaActivity.class, "activityTag", 2, "ID", signData.getResult().get(2).getID(), "name", signData.getResult().get(2).getName());
                break;
            case R.id.lv_nourishing:
                //营养食品
                ActivityUtils.startActivity(getActivity(), GiftAreaActivity.class, "activityTag", 3, "ID", signData.getResult().get(3).getID(), "name", signData.getResult().get(3).getName());
                break;
            case R.id.lv_non_staple_food:
                //粮油副食
                requestBlackFiveProd(signData.getResult().get(4).getID());
                break;
            case R.id.lv_drink:
                //茶饮酒水
                ActivityUtils.startActivity(getActivity(), GiftAreaActivity.class, "activityTag", 5, "ID", signData.getResult().get(5).getID(), "name", signData.getResult().get(5).getName());
                break;
            case R.id.lv_snack:
                //休闲零食
                ActivityUtils.startActivity(getActivity(), GiftAreaActivity.class, "activityTag", 6, "ID", signData.getResult().get(6).getID(), "name", signData.getResult().get(6).getName());
                break;
            case R.id.lv_seafood:
                //海鲜水产
                ActivityUtils.startActivity(getActivity(), GiftAreaActivity.class, "activityTag", 7, "ID", signData.getResult().get(7).getID(), "name", signData.getResult().get(7).getName());
                break;
            case R.id.lv_dry_goods:
                //干活特产
                ActivityUtils.startActivity(getActivity(), GiftAreaActivity.class, "activityTag", 8, "ID", signData.getResult().get(8).getID(), "name", signData.getResult().get(8).getName());
                break;
            case R.id.lv_gift:
                //礼物专区
                ActivityUtils.startActivity(getActivity(), GiftAreaActivity.class, "activityTag", 9, "ID", signData.getResult().get(9).getID(), "name", signData.getResult().get(9).getName());
                break;

        }
    }

    @Override
    public void loadUserInfo() {
        startGetClientWithAtuh("/api/User/Info");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        homeData = new HomeData();
        // unbinder was set in onCreateView. Views are null after unbind, which is why the reply
        // handlers and lifecycle methods check mainFresh and marqueeView for null.
        this.unbinder.unbind();
    }
}
