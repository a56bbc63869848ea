/*
 * Lists one area's products in pages of 20, sortable by header taps, and opens product details or
 * shares a QR image from them. initEvent reads the area id and name from the intent, calls
 * loadUserInfo, and sets up the adapter and two refresh-layout callbacks: one resets pageIndex to
 * 1, the other increments it, and both call loadProducts. Replies reach onClientSuccess, which
 * replaces the adapter's rows on page 1, appends them on later pages, or stores the invite code
 * from an "/api/User/Info" reply. A sort tap goes through applyOrder, which sets orderType and
 * pageIndex before updateSortIndicators restyles the headers and reloads. A buy tap needs that
 * invite code and hands a path to loadQrCode, and a string reply for "/api/C_Tool/GetWxaQrCode" is
 * shared as an image.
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
import com.obmelio.jiuzhounongji.adapter.ShopProductAdapter;
import com.obmelio.jiuzhounongji.base.PayShareActivity;
import com.obmelio.jiuzhounongji.bean.ShopProductData;
import com.obmelio.jiuzhounongji.bean.UserInfoBean;
import com.obmelio.jiuzhounongji.home.ProductDetailActivity;
import com.obmelio.jiuzhounongji.util.GetStatusUtil;
import com.obmelio.jiuzhounongji.util.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ShopProductListActivity extends PayShareActivity {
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
    @BindView(R.id.tv_score)
    TextView tvScore;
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
    @BindView(R.id.lv_content)
    LinearLayout contentLv;
    @BindView(R.id.lv_no_data)
    LinearLayout noDataLv;
    private ShopProductAdapter adapter;
    /**
     * Page number of the latest product request, starting at 1. onClientSuccess replaces rows when
     * it is 1 and appends when it is above 1.
     */
    private int pageIndex = 1;

    private LinearLayoutManager layoutManager;
    private ShopProductData productData;
    /**
     * Sent as OrderType and -1 until a header is tapped. Header taps toggle pairs: general 0/1,
     * sales 2/3 and price 4/5, while score only sets 9.
     */
    private int orderType = -1;
    private UserInfoBean userInfo;
    private int activityTag = 0;
    private String areaId = "";
    private String areaName = "";
    /**
     * Stays empty until an "/api/User/Info" reply sets it, and onBuyClick ignores taps while it is
     * empty.
     */
    private String inviteCode = "";
    /**
     * Reassigned by each product reply, so it holds only the latest page. Item taps therefore
     * index adapter.getProducts() instead.
     */
    private List<ShopProductData.ResultBean.ProductsBean> products = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_gift_area;
    }

    @Override
    protected void initEvent() {
        // Missing extras give 0 for activityTag and null for areaId and areaName, replacing the
        // empty defaults.
        activityTag = getIntent().getIntExtra("activityTag", 0);
        areaId = getIntent().getStringExtra("ID");
        areaName = getIntent().getStringExtra("name");
        titleTv.setText(areaName);
        LogUtils.getInstance().i("ShopProductListActivity", "九州精选:" + areaId);

        loadUserInfo();
        initList();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarts at page 1 with the current orderType, so the reply replaces the rows.
                pageIndex = 1;
                loadProducts();

            }
        });
        smartRefreshLayout.a(new com.scwang.smartrefresh.layout.e.b() {
            @Override
            public void a(@NonNull RefreshLayout refreshLayout) {
                // Asks for the following page. If that request fails, onClientSuccess decrements
                // pageIndex, so the same page is requested next time.
                pageIndex++;
                loadProducts();
            }
        });

        smartRefreshLayout.k();
    }

    /**
     * Every request sends the area id, pageIndex, a fixed size of 20, the current orderType and
     * Type 1, and before any header tap OrderType goes out as -1. onClientSuccess matches the
     * reply by this same path.
     */
    private void loadProducts() {
        RequestParams params = new RequestParams();
        params.put("ID", areaId);
        params.put("PageIndex", pageIndex);
        params.put("PageSize", 20);
        params.put("OrderType", orderType);
        params.put("Type", 1);

        System.out.println("请求的数据：" + new Gson().toJson(params));
        startGetClientWithAtuhParams("/api/Home/GetProdOfBuiness", params);
    }

    @Override
    protected void onClientSuccess(String url, JSONObject result) {
        hidenLoadingProgress();
        // Which refresh-layout call runs depends only on pageIndex. These calls come before the
        // status check, so they also run on failed replies.
        if (pageIndex > 1) {
            smartRefreshLayout.u(true);
        } else {
            smartRefreshLayout.t(true);
        }

        if (GetStatusUtil.getStatus(result.toString()).equals("1")) {
            switch (url) {
                case "/api/Home/GetProdOfBuiness":
                    productData = new Gson().fromJson(result.toString(), ShopProductData.class);
                    LogUtils.getInstance().i("GiftAreaActivity", "数据：" + new Gson().toJson(productData));
                    // Page 1 with items replaces the rows, and page 1 with none or a null list
                    // shows the no-data view. A later page with items appends, while an empty
                    // later page keeps the rows and leaves pageIndex advanced; for example, an
                    // empty page 3 keeps pageIndex at 3.
                    if (!productData.getResult().equals("")) {
                        products = productData.getResult().getProducts();

                        if (pageIndex > 1) {
                            smartRefreshLayout.h();
                            if (products != null && products.size() > 0) {
                                contentLv.setVisibility(View.VISIBLE);
                                noDataLv.setVisibility(View.GONE);
                                adapter.appendProducts(products);
                            }
                        } else {

                            smartRefreshLayout.g();
                            if (products != null && products.size() > 0) {
                                contentLv.setVisibility(View.VISIBLE);
                                noDataLv.setVisibility(View.GONE);
                                adapter.setProducts(products);
                            } else {

                                noDataLv.setVisibility(View.VISIBLE);
                                contentLv.setVisibility(View.GONE);
                            }
                        }
                    }
                    break;
                case "/api/User/Info":
                    userInfo = new Gson().fromJson(result.toString(), UserInfoBean.class);
                    inviteCode = userInfo.getResult().getSelfInviteCode();
                    break;
            }
        } else {
            showToast(ShopProductListActivity.this, GetStatusUtil.getResult(result.toString()));
            // Only failed product requests above page 1 roll back, for example page 3 back to 2. A
            // failed page 1 or user-info reply leaves pageIndex as it is.
            if (pageIndex > 1 && url.equals("/api/Home/GetProdOfBuiness")) {
                pageIndex--;
            }
        }
    }

    @Override
    protected void onClientSuccess(String url, String result) {
        hidenLoadingProgress();
        switch (url) {
            case "/api/C_Tool/GetWxaQrCode":
                // the response is a quoted string; strip the surrounding quotes
                shareImageFromUrl(result.substring(1, result.length() - 1), this);
                break;
        }
    }

    private void initList() {
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        productList.setLayoutManager(layoutManager);
        // The adapter starts with the products field's current list. Later rows reach it through
        // setProducts and appendProducts, not through that field.
        adapter = new ShopProductAdapter(this, products);
        productList.setAdapter(adapter);

        adapter.setOnItemActionListener(new ShopProductAdapter.OnShopProductActionListener() {
            @Override
            public void onItemClick(int position) {
                //产品详情
                Intent intent = new Intent(ShopProductListActivity.this, ProductDetailActivity.class);
                // position indexes the adapter's rows, not the products field. After page 2 is
                // appended, position 25 points past the first 20 rows, while products holds only
                // page 2's list.
                intent.putExtra("id", adapter.getProducts().get(position).getID());
                startActivity(intent);
            }

            @Override
            public void onShareClick(int position) {
                //产品详情
                Intent intent = new Intent(ShopProductListActivity.this, ProductDetailActivity.class);
                intent.putExtra("id", adapter.getProducts().get(position).getID());
                startActivity(intent);
            }

            @Override
            public void onBuyClick(int position) {
                LogUtils.getInstance().i("GiftAreaActivity", "邀请码：" + inviteCode);
                if (!inviteCode.equals("")) {
                    // With product ID 12 and invite code AB, the path is
                    // /goods/goodsInfor/goodsInfor?id=12&code=AB.
                    String path = "/goods/goodsInfor/goodsInfor?id=" + adapter.getProducts().get(position).getID() + "&code=" + inviteCode;
                    loadQrCode(path);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);


    }

    @OnClick({R.id.im_back, R.id.lv_general, R.id.lv_sales, R.id.tv_score, R.id.lv_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;

            case R.id.lv_general:
                if (orderType != 0) {
                    applyOrder(0);
                } else {
                    applyOrder(1);
                }
                break;
            case R.id.lv_price:
                if (orderType != 4) {
                    applyOrder(4);

                } else {
                    applyOrder(5);
                }
                break;
            case R.id.lv_sales:
                if (orderType != 2) {
                    applyOrder(2);
                } else {
                    applyOrder(3);
                }
                break;
            case R.id.tv_score:
                if (orderType != 9) {
                    applyOrder(9);
                }

                break;
        }
    }

    /**
     * orderType and pageIndex must be set before updateSortIndicators, because its cases call
     * loadProducts, which reads both fields when it builds the request.
     */
    private void applyOrder(int tag) {
        orderType = tag;
        pageIndex = 1;
        updateSortIndicators(tag);
    }

    /**
     * Grays all headers, then highlights the chosen one and reloads from page 1. Among tags 0 to 5,
     * even tags show the shang icon and odd tags show xia; tag 9 has no icon.
     */
    private void updateSortIndicators(int tag) {
        resetSortIndicators();
        switch (tag) {
            // Each case reloads before restyling, and onViewClicked passes only these seven tags.
            case 0:
                loadProducts();
                Log.d("ShopProductListActivity", "setSelectText: 综合排序从上到下");
                tvGeneral.setTextColor(getResources().getColor(R.color.colorPrimary));
                imGeneral.setImageResource(R.mipmap.shang);
                break;
            case 1:
                loadProducts();
                Log.d("ShopProductListActivity", "setSelectText: 综合排序从下到上");
                tvGeneral.setTextColor(getResources().getColor(R.color.colorPrimary));
                imGeneral.setImageResource(R.mipmap.xia);
                break;
            case 2:
                loadProducts();
                Log.d("ShopProductListActivity", "setSelectText: 销量排序从上到下");
                tvSales.setTextColor(getResources().getColor(R.color.colorPrimary));
                imSales.setImageResource(R.mipmap.shang);
                break;
            case 3:
                loadProducts();
                Log.d("ShopProductListActivity", "setSelectText: 销量排序从下到上");
                tvSales.setTextColor(getResources().getColor(R.color.colorPrimary));
                imSales.setImageResource(R.mipmap.xia);
                break;
            case 4:
                loadProducts();
                Log.d("ShopProductListActivity", "setSelectText: 好评排序从上到下");
                tvPrice.setTextColor(getResources().getColor(R.color.colorPrimary));
                imPrice.setImageResource(R.mipmap.shang);
                break;
            case 5:
                loadProducts();
                Log.d("ShopProductListActivity", "setSelectText: 好评排序从下到上");
                tvPrice.setTextColor(getResources().getColor(R.color.colorPrimary));
                imPrice.setImageResource(R.mipmap.xia);
                break;
            case 9:
                loadProducts();
                tvScore.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
        }
    }

    /**
     * tvScore has no icon, so only the other three headers get the neutral price image back.
     */
    private void resetSortIndicators() {
        tvGeneral.setTextColor(getResources().getColor(R.color.gray_normal));
        tvSales.setTextColor(getResources().getColor(R.color.gray_normal));
        tvPrice.setTextColor(getResources().getColor(R.color.gray_normal));
        tvScore.setTextColor(getResources().getColor(R.color.gray_normal));
        imGeneral.setImageResource(R.mipmap.price);
        imSales.setImageResource(R.mipmap.price);
        imPrice.setImageResource(R.mipmap.price);
    }
}
