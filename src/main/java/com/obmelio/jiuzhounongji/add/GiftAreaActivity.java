/*
 * Shows a paged, sortable product list for one category or promotion, picked by the intent's
 * activityTag, ID and name extras. initEvent sets the title, builds the adapter and registers two
 * refresh-layout listeners: one resets pageIndex to 1 and reloads, the other increments it and
 * reloads. A sort header tap goes through onViewClicked, setOrderType and updateSortUi, which
 * store orderType, rewind to page 1 and call loadProducts. Every product request carries the
 * shared pageIndex and orderType fields. Responses come back to onClientSuccess keyed by request
 * path: page 1 results go to setItems, later pages to addItems, and a user-info reply stores the
 * invite code that sharing needs.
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
import com.obmelio.jiuzhounongji.base.PayShareActivity;
import com.obmelio.jiuzhounongji.bean.SearchResultData;
import com.obmelio.jiuzhounongji.bean.UserInfoBean;
import com.obmelio.jiuzhounongji.home.ProductDetailActivity;
import com.obmelio.jiuzhounongji.home.adapter.ShopAdapter;
import com.obmelio.jiuzhounongji.util.GetStatusUtil;
import com.obmelio.jiuzhounongji.util.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.e.b;
import com.scwang.smartrefresh.layout.e.d;

import org.json.JSONObject;

/**
 * The annotated view fields are filled by GiftAreaActivity_ViewBinding when ButterKnife.bind runs
 * in onCreate, and are null before that.
 */
public class GiftAreaActivity extends PayShareActivity {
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
    private LinearLayoutManager layoutManager;
    private ShopAdapter productAdapter;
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

    /**
     * Page being requested, starting at 1. It is raised before a load-more request and lowered
     * again if that request fails, so it names the last page asked for.
     */
    private int pageIndex = 1;
    /**
     * Stays -1 until a sort header is tapped, then holds one of 0 to 5 or 9. It is sent unchanged
     * as OrderType, so requests made before any tap carry -1.
     */
    private int orderType = -1;

    private SearchResultData searchResult = new SearchResultData();
    /**
     * Holds the last decoded result. Its initial list is the one the adapter is built with in
     * initAdapter.
     */
    private SearchResultData.ResultBean resultBean = new SearchResultData.ResultBean();
    private UserInfoBean userInfo;

    private int activityTag = 0;
    private String categoryId = "";
    private String activityName = "";
    /**
     * Stays empty until a successful /api/User/Info response fills it. onShareClick does nothing
     * while it is empty.
     */
    private String inviteCode = "";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_gift_area;
    }

    @Override
    protected void initEvent() {
        activityTag = getIntent().getIntExtra("activityTag", 0);
        categoryId = getIntent().getStringExtra("ID");
        activityName = getIntent().getStringExtra("name");

        // Tags 0 to 9 all take the title from the name extra and differ only in their log label.
        // Any other tag takes it from the BrandName extra instead.
        if (activityTag == 0) {
            titleTv.setText(activityName);
            LogUtils.getInstance().i("GiftAreaActivity", "九州精选:" + categoryId);
        } else if (activityTag == 1) {
            titleTv.setText(activityName);
            LogUtils.getInstance().i("GiftAreaActivity", "九州精选:" + categoryId);
        } else if (activityTag == 2) {
            titleTv.setText(activityName);
            LogUtils.getInstance().i("GiftAreaActivity", "新品上架:" + categoryId);
        } else if (activityTag == 3) {
            titleTv.setText(activityName);
            LogUtils.getInstance().i("GiftAreaActivity", "民族购:" + categoryId);
        } else if (activityTag == 4) {
            titleTv.setText(activityName);
            LogUtils.getInstance().i("GiftAreaActivity", "粮油副食:" + categoryId);
        } else if (activityTag == 5) {
            titleTv.setText(activityName);
            LogUtils.getInstance().i("GiftAreaActivity", "茶水饮酒:" + categoryId);
        } else if (activityTag == 6) {
            titleTv.setText(activityName);
            LogUtils.getInstance().i("GiftAreaActivity", "休闲零食:" + categoryId);
        } else if (activityTag == 7) {
            titleTv.setText(activityName);
            LogUtils.getInstance().i("GiftAreaActivity", "海鲜水产:" + categoryId);
        } else if (activityTag == 8) {
            titleTv.setText(activityName);
            LogUtils.getInstance().i("GiftAreaActivity", "干货特产:" + categoryId);
        } else if (activityTag == 9) {
            titleTv.setText(activityName);
            LogUtils.getInstance().i("GiftAreaActivity", "礼品专区:" + categoryId);
        } else {
            titleTv.setText(getIntent().getStringExtra("BrandName"));
            LogUtils.getInstance().i("GiftAreaActivity", getIntent().getStringExtra("BrandName"));
        }

        loadUserInfo();

        initAdapter();
        // Pull-down listener: starts over at page 1, so the response takes the setItems branch in
        // onClientSuccess.
        smartRefreshLayout.a(new d() {
            @Override
            public void a_(@NonNull j refreshLayout) {
                pageIndex = 1;
                loadProducts();
            }
        });
        // Load-more listener: increments before requesting, e.g. 1 to 2, so the response takes the
        // pageIndex > 1 branch and its items are passed to addItems. A failed response undoes the
        // increment.
        smartRefreshLayout.a(new b() {
            @Override
            public void a(@NonNull j refreshLayout) {
                pageIndex++;
                loadProducts();
            }
        });
        smartRefreshLayout.k();
    }

    @Override
    protected void onClientSuccess(String url, JSONObject jsonObject) {
        // Runs for every JSON response, including user info, before the status is checked.
        hidenLoadingProgress();

        // Only status "1" responses are parsed. Any other status shows the server's message and,
        // for the two product paths, undoes the paging step.
        if (GetStatusUtil.getStatus(jsonObject.toString()).equals("1")) {
            switch (url) {
                case "/api/Home/GetProductByCate":
                    searchResult = new Gson().fromJson(jsonObject.toString(), SearchResultData.class);

                    LogUtils.getInstance().i("GiftAreaActivity", "数据：" + new Gson().toJson(resultBean));

                    if (!searchResult.getResult().equals("")) {

                        resultBean = searchResult.getResult();

                        // pageIndex picks the branch. On a later page, an empty result leaves both
                        // the list and the no-data view as they were. On page 1, an empty result
                        // swaps in the no-data view.
                        if (pageIndex > 1) {
                            smartRefreshLayout.h();

                            if (resultBean != null && resultBean.getResults().size() > 0) {
                                contentLv.setVisibility(View.VISIBLE);
                                noDataLv.setVisibility(View.GONE);

                                productAdapter.addItems(resultBean.getResults());
                            }
                        } else {
                            smartRefreshLayout.g();

                            if (resultBean != null && resultBean.getResults().size() > 0) {
                                contentLv.setVisibility(View.VISIBLE);
                                noDataLv.setVisibility(View.GONE);
                                productAdapter.setItems(resultBean.getResults());
                            } else {
                                noDataLv.setVisibility(View.VISIBLE);
                                contentLv.setVisibility(View.GONE);
                            }
                        }

                    }

                    break;
                // Same handling as the category case, for the path requested when activityTag is
                // 4.
                case "/api/Home/GetBlackFiveProd":
                    searchResult = new Gson().fromJson(jsonObject.toString(), SearchResultData.class);

                    LogUtils.getInstance().i("GiftAreaActivity", "数据：" + new Gson().toJson(resultBean));

                    if (!searchResult.getResult().equals("")) {

                        resultBean = searchResult.getResult();

                        if (pageIndex > 1) {
                            smartRefreshLayout.h();

                            if (resultBean != null && resultBean.getResults().size() > 0) {
                                contentLv.setVisibility(View.VISIBLE);
                                noDataLv.setVisibility(View.GONE);

                                productAdapter.addItems(resultBean.getResults());
                            }
                        } else {
                            smartRefreshLayout.g();

                            if (resultBean != null && resultBean.getResults().size() > 0) {
                                contentLv.setVisibility(View.VISIBLE);
                                noDataLv.setVisibility(View.GONE);
                                productAdapter.setItems(resultBean.getResults());
                            } else {
                                noDataLv.setVisibility(View.VISIBLE);
                                contentLv.setVisibility(View.GONE);
                            }
                        }

                    }

                    break;
                case "/api/User/Info":
                    userInfo = new Gson().fromJson(jsonObject.toString(), UserInfoBean.class);
                    // Fills the field that onShareClick checks before building a share link.
                    inviteCode = userInfo.getResult().getSelfInviteCode();
                    break;
            }
        } else {
            showToast(this, GetStatusUtil.getResult(jsonObject.toString()));
            if (url.equals("/api/Home/GetProductByCate") || url.equals("/api/Home/GetBlackFiveProd")) {
                // A failed load-more rolls pageIndex back, e.g. from 3 to 2, so the next load-more
                // asks for page 3 again.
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
    protected void onClientSuccess(String url, String response) {
        hidenLoadingProgress();

        switch (url) {
            case "/api/C_Tool/GetWxaQrCode":
                // substring(1, length - 1) drops the first and last character of the raw body
                // before handing it on. For example, a 12-character body yields 10 characters, and
                // a body shorter than two characters throws.
                shareImageFromUrl(response.substring(1,response.length()-1),this);

                break;
        }
    }

    private void initAdapter() {
        // Vertical, not reversed: items run top to bottom in adapter order.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        productList.setLayoutManager(layoutManager);

        productAdapter = new ShopAdapter(GiftAreaActivity.this, resultBean.getResults());
        productList.setAdapter(productAdapter);
        productAdapter.setListener(new ShopAdapter.ShopItemListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(GiftAreaActivity.this, ProductDetailActivity.class);
                intent.putExtra("id", productAdapter.getItems().get(position).getID());
                startActivity(intent);
            }

            @Override
            public void onPanicBuyingClick(int position) {
                Intent intent = new Intent(GiftAreaActivity.this, ProductDetailActivity.class);
                intent.putExtra("id", productAdapter.getItems().get(position).getID());
                startActivity(intent);
            }

            @Override
            public void onShareClick(int position) {
                LogUtils.getInstance().i("GiftAreaActivity", "邀请码：" + inviteCode);

                // The path built below joins the product ID and invite code, e.g. ID 12 with code
                // AB gives /goods/goodsInfor/goodsInfor?id=12&code=AB.
                if (!inviteCode.equals("")) {
                    loadQrCode("/goods/goodsInfor/goodsInfor?id=" + productAdapter.getItems().get(position).getID() + "&code=" + inviteCode);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind looks views up under the window's decor view, as the binding's one-argument
        // constructor shows, so the layout must already be inflated.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.im_back, R.id.lv_general, R.id.lv_sales, R.id.lv_price, R.id.tv_score})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.lv_general:
                // Each header toggles between its two codes: starting from -1, taps on general
                // give 0, then 1, then 0 again. Tapping another header after that starts it at its
                // first code, e.g. sales gives 2.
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
                // Score has a single code, so repeated taps do nothing. Code 9 highlights only
                // the text in updateSortUi.
                if (orderType != 9) {
                    setOrderType(9);
                }
                break;
        }
    }

    private void setOrderType(int orderMode) {
        // Rewinding to page 1 makes the reload issued by updateSortUi take the setItems branch, so
        // the list is replaced under the new order instead of appended to.
        orderType = orderMode;
        pageIndex = 1;

        updateSortUi(orderMode);
    }

    /**
     * Every state is reset first, then one header is highlighted. Each case 0 to 5 and 9 also
     * triggers the reload, so any other mode neither highlights nor loads.
     */
    private void updateSortUi(int orderMode) {
        resetSortColors();

        switch (orderMode) {
            case 0:
                loadProducts();
                Log.d("GiftAreaActivity", "setSelectText: 综合排序从上到下");
                tvGeneral.setTextColor(getResources().getColor(R.color.colorPrimary));
                imGeneral.setImageResource(R.mipmap.shang);
                break;
            case 1:
                loadProducts();
                Log.d("GiftAreaActivity", "setSelectText: 综合排序从下到上");
                tvGeneral.setTextColor(getResources().getColor(R.color.colorPrimary));
                imGeneral.setImageResource(R.mipmap.xia);
                break;
            case 2:
                loadProducts();
                Log.d("GiftAreaActivity", "setSelectText: 销量排序从上到下");
                tvSales.setTextColor(getResources().getColor(R.color.colorPrimary));
                imSales.setImageResource(R.mipmap.shang);
                break;
            case 3:
                loadProducts();
                Log.d("GiftAreaActivity", "setSelectText: 销量排序从下到上");
                tvSales.setTextColor(getResources().getColor(R.color.colorPrimary));
                imSales.setImageResource(R.mipmap.xia);
                break;
            case 4:
                loadProducts();
                Log.d("GiftAreaActivity", "setSelectText: 综合排序从上到下");
                tvPrice.setTextColor(getResources().getColor(R.color.colorPrimary));
                imPrice.setImageResource(R.mipmap.shang);
                break;
            case 5:
                loadProducts();
                Log.d("GiftAreaActivity", "setSelectText: 好评排序从下到上");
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
     * tvScore has no icon, so four texts are greyed but only three icons are reset.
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

    // Tag 4 loads from the Black Friday product endpoint, all others by category
    private void loadProducts() {
        if (activityTag != 4) {
            // Both endpoints receive the same categoryId, pageIndex and orderType, so sorting and
            // paging work the same way for tag 4.
            requestProductsByCategory(categoryId);
        } else {
            requestBlackFiveProducts(categoryId);
        }
    }

    /**
     * Page size is fixed at 20. The path string must match the case label in onClientSuccess
     * exactly, because responses are dispatched by comparing it.
     */
    private void requestProductsByCategory(String id) {
        RequestParams params = new RequestParams();
        params.put("CategoryID", id);
        params.put("PageIndex", pageIndex);
        params.put("PageSize", 20);
        params.put("OnlyRecommend", false);
        params.put("OrderType", orderType);

        LogUtils.getInstance().i("GiftAreaActivity", "分类获取商品的参数：" + new Gson().toJson(params));
        startGetClientWithAtuhParams("/api/Home/GetProductByCate", params);
    }

    /**
     * Builds the same parameter set as requestProductsByCategory; only the path and the log label
     * differ.
     */
    private void requestBlackFiveProducts(String id){
        RequestParams params = new RequestParams();
        params.put("CategoryID", id);
        params.put("PageIndex", pageIndex);
        params.put("PageSize", 20);
        params.put("OnlyRecommend", false);
        params.put("OrderType", orderType);

        LogUtils.getInstance().i("GiftAreaActivity", "获取黑色星期五的参数：" + new Gson().toJson(params));
        startGetClientWithAtuhParams("/api/Home/GetBlackFiveProd", params);

    }
}
