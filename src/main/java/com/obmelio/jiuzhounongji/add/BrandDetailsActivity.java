/*
 * Shows one brand's products as a paged, sortable list and lets the user open or share a product.
 * Product requests go out through loadProducts using the shared pageIndex and orderType fields.
 * JSON responses come back through the JSONObject onClientSuccess, and the QR-code string response
 * comes back through the String overload. A response for page 1 replaces the adapter's list or
 * shows the empty view, a later page is appended, and a failed later page steps pageIndex back.
 * Sort taps set orderType, reset pageIndex to 1 and reload, while the invite code from the
 * user-info response gates sharing.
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
import com.obmelio.jiuzhounongji.adapter.BrandDetailsAdapter;
import com.obmelio.jiuzhounongji.base.PayShareActivity;
import com.obmelio.jiuzhounongji.bean.BrandDetailsBean;
import com.obmelio.jiuzhounongji.bean.UserInfoBean;
import com.obmelio.jiuzhounongji.home.ProductDetailActivity;
import com.obmelio.jiuzhounongji.util.GetStatusUtil;
import com.obmelio.jiuzhounongji.util.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.e.b;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BrandDetailsActivity extends PayShareActivity {

    @BindView(R.id.tv_title)
    TextView titleTv;

    //排序类型
    @BindView(R.id.lv_top_type)
    LinearLayout topTypeLv;
    @BindView(R.id.tv_general)
    TextView tvGeneral;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_score)
    TextView tvScore;

    //商品列表
    @BindView(R.id.product_list)
    RecyclerView productList;
    @BindView(R.id.product_fresh)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.im_general)
    ImageView imGeneral;
    @BindView(R.id.im_sales)
    ImageView imSales;
    @BindView(R.id.im_price)
    ImageView imPrice;

    @BindView(R.id.lv_no_data)
    LinearLayout noDataLv;

    private LinearLayoutManager layoutManager;
    private BrandDetailsAdapter productAdapter;

    /**
     * Page number sent with the next request; the refresh listener and each sort change set it to
     * 1, and the second listener increments it before loading.
     */
    private int pageIndex = 1;//默认刷新时page为1
    /**
     * Sort code sent as OrderType: 0/1 general, 2/3 sales, 4/5 price and 9 score, toggled in
     * onViewClicked.
     */
    private int orderType = 0;//商品排列为综合
    /**
     * Replaced by each product response, so after a response it holds only that page, not the
     * whole list shown.
     */
    private List<BrandDetailsBean.ResultBean.ProductsBean> products = new ArrayList<>();

    private UserInfoBean userInfo;
    private int activityTag = 0;
    private String brandId = "";
    /**
     * Stays "" until a "/api/User/Info" response arrives; sharing is skipped while it is empty.
     */
    private String inviteCode = "";


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_gift_area;
    }

    /**
     * getStringExtra returns null for a missing "ID", which replaces the "" default of brandId.
     */
    @Override
    protected void initEvent() {
        activityTag = getIntent().getIntExtra("activityTag", 0);
        brandId = getIntent().getStringExtra("ID");
        titleTv.setText(getIntent().getStringExtra("BrandName"));
        LogUtils.getInstance().i("BrandDetailsActivity", getIntent().getStringExtra("BrandName"));

        loadUserInfo();

        initProductList();

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-to-refresh always restarts at page 1, so the response replaces the list
                // instead of appending.
                pageIndex = 1;
                loadProducts(brandId);
            }
        });

        //上拉加载
        smartRefreshLayout.a(new b() {
            @Override
            public void a(@NonNull RefreshLayout refreshLayout) {
                // pageIndex is advanced before the request; a failed response steps it back in
                // onClientSuccess.
                pageIndex++;
                loadProducts(brandId);
            }
        });
        smartRefreshLayout.k();
    }


    /**
     * Sends the brand id, the current page, a fixed page size of 20 and the sort code, so both
     * paging and sorting depend on the fields being set before the call.
     */
    private void loadProducts(String id) {
        RequestParams params = new RequestParams();
        params.put("ID", id);
        params.put("PageIndex", pageIndex);
        params.put("PageSize", 20);
        params.put("OrderType", orderType);
        startGetClientWithAtuhParams("/api/Home/GetProdOfBrand", params);
    }

    @Override
    protected void onClientSuccess(String url, JSONObject jsonObject) {
        hidenLoadingProgress();
        // A status of "1" marks success; any other status shows the server's result text as a
        // toast instead.
        if (GetStatusUtil.getStatus(jsonObject.toString()).equals("1")) {
            switch (url) {
                case "/api/Home/GetProdOfBrand":
                    BrandDetailsBean brandDetailsBean = new Gson().fromJson(jsonObject.toString(), BrandDetailsBean.class);
                    products = brandDetailsBean.getResult().getProducts();

                    // pageIndex > 1 means the response is for a load-more, so the items are
                    // appended to what the adapter already shows.
                    if (pageIndex > 1) {
                        smartRefreshLayout.h();
                        // An empty or null later page leaves the list and views as they are, and
                        // pageIndex stays advanced.
                        if (products != null && products.size() > 0) {
                            smartRefreshLayout.setVisibility(View.VISIBLE);
                            noDataLv.setVisibility(View.GONE);
                            productAdapter.addProducts(products);
                        }
                    } else {
                        smartRefreshLayout.g();
                        // On page 1, an empty result swaps the list for the no-data view, for
                        // example when a new sort returns nothing.
                        if (products != null && products.size() > 0) {
                            smartRefreshLayout.setVisibility(View.VISIBLE);
                            noDataLv.setVisibility(View.GONE);
                            productAdapter.setProducts(products);
                        } else {
                            noDataLv.setVisibility(View.VISIBLE);
                            smartRefreshLayout.setVisibility(View.GONE);
                        }
                    }
                    break;
                case "/api/User/Info":
                    userInfo = new Gson().fromJson(jsonObject.toString(), UserInfoBean.class);
                    inviteCode = userInfo.getResult().getSelfInviteCode();
                    break;
            }
        } else {
            showToast(this, GetStatusUtil.getResult(jsonObject.toString()));
            // Only a failed product request touches paging. For example, if page 3 fails,
            // pageIndex goes back to 2, so the next load-more asks for page 3 again.
            if (url.equals("/api/Home/GetProdOfBrand")) {
                if (pageIndex > 1) {
                    pageIndex--;
                    smartRefreshLayout.h();
                } else {
                    smartRefreshLayout.g();
                }
            }
        }
    }

    @Override
    protected void onClientSuccess(String url, String data) {
        hidenLoadingProgress();
        switch (url) {
            case "/api/C_Tool/GetWxaQrCode":
                // Drops the first and last character of the body before sharing. For example, a
                // body of "abc" wrapped in quotes becomes abc.
                shareImageFromUrl(data.substring(1, data.length() - 1), BrandDetailsActivity.this);
                break;
        }
    }


    private void initProductList() {
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        productList.setLayoutManager(layoutManager);

        // The adapter starts with the products field, which is still the empty list at this point.
        productAdapter = new BrandDetailsAdapter(this, products);
        productList.setAdapter(productAdapter);

        productAdapter.setOnProductActionListener(new BrandDetailsAdapter.BrandDetailsActionListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(BrandDetailsActivity.this, ProductDetailActivity.class);
                // Reads from the adapter's list, not the products field, because the field only
                // holds the latest page while positions refer to everything shown.
                intent.putExtra("id", productAdapter.getProducts().get(position).getID());
                startActivity(intent);
            }

            @Override
            public void onPanicBuyingClick(int position) {
                Intent intent = new Intent(BrandDetailsActivity.this, ProductDetailActivity.class);
                intent.putExtra("id", productAdapter.getProducts().get(position).getID());
                startActivity(intent);
            }

            @Override
            public void onShareClick(int position) {
                LogUtils.getInstance().i("BrandDetailsActivity", "邀请码：" + inviteCode);
                // Without an invite code the tap does nothing. With product ID 42 and code AB12,
                // the path becomes "/goods/goodsInfor/goodsInfor?id=42&code=AB12".
                if (!inviteCode.equals("")) {
                    loadQrCode("/goods/goodsInfor/goodsInfor?id=" + productAdapter.getProducts().get(position).getID() + "&code=" + inviteCode);
                }
            }
        });
    }

    /**
     * Each sort group toggles between two codes on repeated taps. For example, general goes 0,
     * then 1, then 0, while tapping general from any other sort always selects 0.
     */
    @OnClick({R.id.im_back, R.id.lv_general, R.id.lv_sales, R.id.lv_price, R.id.tv_score})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;

            case R.id.lv_general://综合
                if (orderType != 0) {
                    selectSortOption(0);
                } else {
                    selectSortOption(1);
                }
                break;
            case R.id.lv_sales:
                if (orderType != 2) {
                    selectSortOption(2);
                } else {
                    selectSortOption(3);
                }
                break;
            case R.id.lv_price:
                if (orderType != 4) {
                    selectSortOption(4);
                } else {
                    selectSortOption(5);
                }
                break;
            case R.id.tv_score:
                // Score has a single code, so tapping it while already on 9 does not reload.
                if (orderType != 9) {
                    selectSortOption(9);
                }
                break;
        }
    }

    /**
     * Resetting pageIndex to 1 makes the reload go through the first-page branch, which replaces
     * the list rather than appending to it.
     */
    private void selectSortOption(int sortType) {
        orderType = sortType;
        pageIndex = 1;
        updateSortHeader(sortType);
    }

    /**
     * After every option is greyed out, each listed code reloads page 1 and highlights its own
     * header. Codes 0, 2 and 4 show the shang arrow, 1, 3 and 5 show xia, and 9 has no arrow.
     */
    private void updateSortHeader(int sortType) {
        resetSortColors();
        switch (sortType) {
            case 1:
                loadProducts(brandId);
                Log.d("BrandDetailsActivity", "setSelectText: 综合排序从下到上");
                tvGeneral.setTextColor(getResources().getColor(R.color.colorPrimary));
                imGeneral.setImageResource(R.mipmap.xia);
                break;
            case 0:
                loadProducts(brandId);
                Log.d("BrandDetailsActivity", "setSelectText: 综合排序从上到下");
                tvGeneral.setTextColor(getResources().getColor(R.color.colorPrimary));
                imGeneral.setImageResource(R.mipmap.shang);
                break;
            case 2:
                loadProducts(brandId);
                Log.d("BrandDetailsActivity", "setSelectText: 销量排序从上到下");
                tvSales.setTextColor(getResources().getColor(R.color.colorPrimary));
                imSales.setImageResource(R.mipmap.shang);
                break;
            case 3:
                loadProducts(brandId);
                Log.d("BrandDetailsActivity", "setSelectText: 销量排序从下到上");
                tvSales.setTextColor(getResources().getColor(R.color.colorPrimary));
                imSales.setImageResource(R.mipmap.xia);
                break;
            case 4:
                loadProducts(brandId);
                Log.d("BrandDetailsActivity", "setSelectText: 综合排序从上到下");
                tvPrice.setTextColor(getResources().getColor(R.color.colorPrimary));
                imPrice.setImageResource(R.mipmap.shang);
                break;
            case 5:
                loadProducts(brandId);
                Log.d("BrandDetailsActivity", "setSelectText: 好评排序从下到上");
                tvPrice.setTextColor(getResources().getColor(R.color.colorPrimary));
                imPrice.setImageResource(R.mipmap.xia);
                break;
            case 9:
                loadProducts(brandId);
                tvScore.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
        }
    }

    /**
     * Resets all four labels and three arrows so that only the option chosen afterwards stands
     * out.
     */
    private void resetSortColors() {
        tvGeneral.setTextColor(getResources().getColor(R.color.gray_normal));
        tvSales.setTextColor(getResources().getColor(R.color.gray_normal));
        tvPrice.setTextColor(getResources().getColor(R.color.gray_normal));
        tvScore.setTextColor(getResources().getColor(R.color.gray_normal));

        imGeneral.setImageResource(R.mipmap.price);
        imSales.setImageResource(R.mipmap.price);
        imPrice.setImageResource(R.mipmap.price);
    }
}
