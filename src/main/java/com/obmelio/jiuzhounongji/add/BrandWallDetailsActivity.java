/*
 * Shows one brand's products in a paged, sortable list and lets the user open or share an item.
 * initEvent reads the brand id and title from the starting Intent, asks for user info, builds the
 * list, and registers refresh and load-more listeners that call requestProducts. The sort headers
 * go through onViewClicked, setOrderType and updateSortUi, and updateSortUi also requests the
 * first page. Replies come back to the two onClientSuccess overloads: JSON replies fill the invite
 * code or replace or append product pages, and a string reply is handed to shareImageFromUrl.
 * pageIndex and orderType are shared state that requestProducts reads at send time, so callers set
 * them before calling it.
 */
package com.obmelio.jiuzhounongji.add;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.adapter.BrandWallAdapter;
import com.obmelio.jiuzhounongji.base.PayShareActivity;
import com.obmelio.jiuzhounongji.bean.BrandWallDetailsBean;
import com.obmelio.jiuzhounongji.bean.UserInfoBean;
import com.obmelio.jiuzhounongji.home.ProductDetailActivity;
import com.obmelio.jiuzhounongji.util.GetStatusUtil;
import com.obmelio.jiuzhounongji.util.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.e.d;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 品牌墙详情界面
 */
public class BrandWallDetailsActivity extends PayShareActivity {

    /**
     * Arrow icons beside the general, price and sales labels: updateSortUi sets the shang or xia
     * image for the chosen column, and resetSortColors puts the price image back on all three.
     */
    @BindView(R.id.im_general)
    ImageView imGeneral;
    @BindView(R.id.im_price)
    ImageView imPrice;
    @BindView(R.id.im_sales)
    ImageView imSales;
    // UI绑定
    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.lv_top_type)
    LinearLayout topTypeLv;
    @BindView(R.id.tv_general)
    TextView tvGeneral;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    /**
     * Score sort label; unlike the other three columns it has no arrow icon, and it is itself the
     * click target for order type 9.
     */
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.product_list)
    RecyclerView productList;
    /**
     * Hidden in favour of noDataLv when the first page comes back empty, and shown again once a
     * page returns products.
     */
    @BindView(R.id.product_fresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.lv_no_data)
    LinearLayout noDataLv;
    // 布局管理器
    private LinearLayoutManager layoutManager;
    // 适配器
    private BrandWallAdapter adapter;
    // 页码
    private int pageIndex = 1;
    // 排序模式：0、1-综合，2、3-销量，4、5-价格
    private int orderType = 0;
    // 商品内容
    private List<BrandWallDetailsBean.ResultBean.ProductsBean> products = new ArrayList<>();
    // 用户信息
    private UserInfoBean userInfo;
    /**
     * Read from the "activityTag" Intent extra in initEvent, defaulting to 0.
     */
    private int activityTag = 0;
    // 品牌墙id
    private String brandId = "";
    // 用户的邀请码
    private String inviteCode = "";

    @Override
    protected void onClientSuccess(String path, JSONObject response) {
        // The progress view is hidden before the status check, so it also goes away on failures.
        hidenLoadingProgress();
        // Chooses between two calls on the refresh layout: one for a later page, the other for the
        // first page or a re-sort. The null check covers replies arriving after unbind has cleared
        // the field.
        if (smartRefreshLayout != null) {
            if (pageIndex > 1) {
                smartRefreshLayout.h();
            } else {
                smartRefreshLayout.g();
            }
        }

        //状态判断
        String dataState = GetStatusUtil.getStatus(response.toString());
        // A status of "1" means success; anything else shows the text from GetStatusUtil.getResult
        // as a toast.
        if (dataState.equals("1")) {
            switch (path) {
                case "/api/User/Info":
                    Gson gson = new Gson();
                    // Only the invite code is kept; until this reply arrives inviteCode stays
                    // empty and share taps do nothing.
                    userInfo = gson.fromJson(response.toString(), UserInfoBean.class);
                    inviteCode = userInfo.getResult().getSelfInviteCode();
                    break;
                case "/api/Home/GetProdOfBrand":
                    Gson productGson = new Gson();
                    BrandWallDetailsBean brandWallDetailsBean = productGson.fromJson(response.toString(), BrandWallDetailsBean.class);
                    // Replaces the products field with this page's items; the adapter is then fed
                    // through addProducts or setProducts below.
                    products = brandWallDetailsBean.getResult().getProducts();
                    // Pages after the first are appended. An empty later page changes nothing on
                    // screen and pageIndex keeps its raised value, so the next load-more asks for
                    // the page after it.
                    if (pageIndex > 1) {
                        if (products != null && products.size() > 0) {
                            smartRefreshLayout.setVisibility(View.VISIBLE);
                            noDataLv.setVisibility(View.GONE);
                            adapter.addProducts(products);
                        }
                    } else {
                        // Page 1 replaces the whole list, so a new sort order or a pull-to-refresh
                        // discards earlier pages; an empty page 1 swaps the list for the no-data
                        // view.
                        if (products != null && products.size() > 0) {
                            smartRefreshLayout.setVisibility(View.VISIBLE);
                            noDataLv.setVisibility(View.GONE);
                            adapter.setProducts(products);
                        } else {
                            smartRefreshLayout.setVisibility(View.GONE);
                            noDataLv.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
            }
        } else {
            showToast(this, GetStatusUtil.getResult(response.toString()));
            // Rolls back the load-more increment so the same page is asked for again. For example,
            // a failed page 3 sets pageIndex to 2, and the next load-more requests 3 again.
            if (pageIndex > 1 && path.equals("/api/Home/GetProdOfBrand")) {
                pageIndex--;
            }
        }
    }

    @Override
    protected void onClientSuccess(String path, String response) {
        hidenLoadingProgress();
        switch (path) {
            case "/api/C_Tool/GetWxaQrCode":
                // Drops the first and last characters of the reply before sharing it; for example,
                // the six characters "abcd" including the quotes become abcd.
                shareImageFromUrl(response.substring(1, response.length() - 1), this);
                break;
        }
    }

    /**
     * 设置商品列表
     */
    private void setupProductList() {
        // The adapter is built once around the products field; later pages reach it through
        // setProducts and addProducts rather than through a new adapter.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        productList.setLayoutManager(layoutManager);
        adapter = new BrandWallAdapter(this, products);
        productList.setAdapter(adapter);
        adapter.setOnProductActionListener(new BrandWallAdapter.BrandWallActionListener() {
            @Override
            public void onItemClick(int position) {
                // 跳转商品详情界面
                Intent intent = new Intent(BrandWallDetailsActivity.this, ProductDetailActivity.class);
                // Looks up the item through adapter.getProducts(), so the position matches what
                // the adapter currently shows; the panic-buying button below opens the same detail
                // screen.
                intent.putExtra("id", adapter.getProducts().get(position).getID());
                startActivity(intent);
            }

            @Override
            public void onPanicBuyingClick(int position) {
                // 跳转商品详情界面
                Intent intent = new Intent(BrandWallDetailsActivity.this, ProductDetailActivity.class);
                intent.putExtra("id", adapter.getProducts().get(position).getID());
                startActivity(intent);
            }

            @Override
            public void onShareClick(int position) {
                LogUtils.getInstance().i("BrandWallDetailsActivity", "邀请码：" + inviteCode);
                // Sharing waits for the user info reply. With an id of 12 and invite code AB, the
                // path becomes /goods/goodsInfor/goodsInfor?id=12&code=AB.
                if (!inviteCode.equals("")) {
                    // 分享商品
                    loadQrCode("/goods/goodsInfor/goodsInfor?id=" + adapter.getProducts().get(position).getID() + "&code=" + inviteCode);
                }
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_gift_area;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the @OnClick handler through
        // BrandWallDetailsActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void initEvent() {
        // 获取品牌墙id
        activityTag = getIntent().getIntExtra("activityTag", 0);
        // getStringExtra yields null when the "ID" extra is absent, replacing the empty default;
        // this value is sent as the ID parameter on every product request.
        brandId = getIntent().getStringExtra("ID");
        // 设置标题
        titleTv.setText(getIntent().getStringExtra("BrandName"));
        LogUtils.getInstance().i("BrandWallDetailsActivity", getIntent().getStringExtra("BrandName"));
        // 获取用户信息
        loadUserInfo();
        // 设置商品列表
        setupProductList();

        // 刷新第一页
        smartRefreshLayout.a(new d() {
            @Override
            public void a_(@NonNull j refreshLayout) {
                // Pull-to-refresh restarts from page 1 and keeps the current orderType.
                pageIndex = 1;
                requestProducts(brandId);
            }
        });
        // 加载更多
        smartRefreshLayout.a(new com.scwang.smartrefresh.layout.e.b() {
            @Override
            public void a(@NonNull j refreshLayout) {
                // Load-more raises the page before sending the request; onClientSuccess lowers it
                // again if the status reports failure.
                pageIndex++;
                requestProducts(brandId);
            }
        });
        smartRefreshLayout.k();
    }

    @OnClick({R.id.im_back, R.id.lv_general, R.id.lv_sales, R.id.lv_price, R.id.tv_score})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.lv_general:
                // Each column toggles between its two codes. A tap on it picks the even code
                // unless that code is already active, in which case it picks the odd one, so sales
                // goes 2, 3, 2. Since orderType starts at 0, the first tap on the general column
                // picks 1.
                if (orderType != 0) {
                    setOrderType(0);
                } else {
                    setOrderType(1);
                }
                break;
            case R.id.lv_sales:
                if (orderType != 2) {
                    setOrderType(2);
                } else {
                    setOrderType(3);
                }
                break;
            case R.id.lv_price:
                if (orderType != 4) {
                    setOrderType(4);
                } else {
                    setOrderType(5);
                }
                break;
            case R.id.tv_score:
                // Score has one code, so tapping it while already active sends no new request.
                if (orderType != 9)
                    setOrderType(9);
                break;
        }

    }

    /**
     * 请求品牌商品
     */
    private void requestProducts(String brandId) {
        RequestParams params = new RequestParams();
        params.put("ID", brandId);
        params.put("PageIndex", pageIndex);
        // Asks for 20 items per page at the current pageIndex and orderType, which callers set
        // before calling.
        params.put("PageSize", 20);
        params.put("OrderType", orderType);
        startGetClientWithAtuhParams("/api/Home/GetProdOfBrand", params);
    }

    /**
     * 设置某种排序类型
     */
    private void setOrderType(int type) {
        orderType = type;
        // A new sort always starts over at page 1, so the reply replaces the list instead of
        // appending to it.
        pageIndex = 1;
        updateSortUi(type);
    }

    /**
     * 更新排列的样式
     */
    private void updateSortUi(int type) {
        // Clearing every column first leaves only the chosen one highlighted.
        resetSortColors(); // 重置颜色
        // Each handled case sends the request; a type outside 0 to 5 and 9 would neither request
        // nor highlight anything.
        switch (type) {
            case 0:
                requestProducts(brandId);
                Log.d("GiftAreaActivity", "setSelectText: 综合排序从上到下");
                tvGeneral.setTextColor(getResources().getColor(R.color.colorPrimary));
                imGeneral.setImageResource(R.mipmap.shang);
                break;
            case 1:
                requestProducts(brandId);
                Log.d("GiftAreaActivity", "setSelectText: 综合排序从下到上");
                tvGeneral.setTextColor(getResources().getColor(R.color.colorPrimary));
                imGeneral.setImageResource(R.mipmap.xia);
                break;
            case 2:
                requestProducts(brandId);
                Log.d("GiftAreaActivity", "setSelectText: 销量排序从上到下");
                tvSales.setTextColor(getResources().getColor(R.color.colorPrimary));
                imSales.setImageResource(R.mipmap.shang);
                break;
            case 3:
                requestProducts(brandId);
                Log.d("GiftAreaActivity", "setSelectText: 销量排序从下到上");
                tvSales.setTextColor(getResources().getColor(R.color.colorPrimary));
                imSales.setImageResource(R.mipmap.xia);
                break;
            case 4:
                requestProducts(brandId);
                Log.d("GiftAreaActivity", "setSelectText: 综合排序从上到下");
                tvPrice.setTextColor(getResources().getColor(R.color.colorPrimary));
                imPrice.setImageResource(R.mipmap.shang);
                break;
            case 5:
                requestProducts(brandId);
                Log.d("GiftAreaActivity", "setSelectText: 好评排序从下到上");
                tvPrice.setTextColor(getResources().getColor(R.color.colorPrimary));
                imPrice.setImageResource(R.mipmap.xia);
                break;
            // Only the label colour changes here, since the score column has no arrow image.
            case 9:
                requestProducts(brandId);
                tvScore.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;

        }
    }

    /**
     * 重置排列颜色
     */
    private void resetSortColors() {
        tvGeneral.setTextColor(getResources().getColor(R.color.gray_normal));
        tvSales.setTextColor(getResources().getColor(R.color.gray_normal));
        tvPrice.setTextColor(getResources().getColor(R.color.gray_normal));
        tvScore.setTextColor(getResources().getColor(R.color.gray_normal));
        // The price image serves as the neutral arrow for all three columns, including general and
        // sales.
        imGeneral.setImageResource(R.mipmap.price);
        imSales.setImageResource(R.mipmap.price);
        imPrice.setImageResource(R.mipmap.price);
    }


}
