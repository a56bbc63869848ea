/*
 * Keeps one paging cursor, pageIndex, which the pull-to-refresh callback resets to 1, the
 * load-more callback increments, and the response handler reads to choose between replacing and
 * appending the grid's list. The product list and both favourite actions are requested through
 * startGetClientWithAtuhParams. Every answer comes back to the single onClientSuccess(String,
 * JSONObject), which branches on the request path. The string-response overload is left empty.
 */
package com.obmelio.jiuzhounongji.home.shop;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.adapter.ProductGridAdapter;
import com.obmelio.jiuzhounongji.add.ShopSearchActivity;
import com.obmelio.jiuzhounongji.base.PayShareActivity;
import com.obmelio.jiuzhounongji.bean.ShopAllProductBean;
import com.obmelio.jiuzhounongji.home.ProductDetailActivity;
import com.obmelio.jiuzhounongji.util.GetStatusUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.json.JSONObject;

/**
 * 店铺：the shop given by the "id" extra (titled with "name"). Its products come page by page from
 * "/api/Home/GetProdOfBuiness" with Type 0, as the in-shop search asks for them, into a grid; a product
 * opens its detail with type 1, the heart toggles the product's favourite, 收藏 in the title bar the shop's,
 * and the search bar opens the in-shop search.
 */
public class ShopActivity extends PayShareActivity {
    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.product_fresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.product_grid)
    GridView productGrid;
    @BindView(R.id.lv_no_data)
    LinearLayout noDataLv;

    private ProductGridAdapter adapter;
    private String shopId = "";
    /**
     * 1-based page cursor shared by the two refresh-layout callbacks and the response handler; it
     * is stepped back only when a later page comes back empty.
     */
    private int pageIndex = 1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_shop;
    }

    @Override
    protected void initEvent() {
        // Read once here; loadProducts, the search intent and the shop favourite all send this
        // value.
        shopId = getIntent().getStringExtra("id");
        titleTv.setText(getIntent().getStringExtra("name"));

        adapter = new ProductGridAdapter(this, null, 2);
        productGrid.setAdapter(adapter);
        adapter.setOnProductActionListener(new ProductGridAdapter.OnProductActionListener() {
            @Override
            public void onProductClick(int position) {
                Intent intent = new Intent(ShopActivity.this, ProductDetailActivity.class);
                // position indexes the adapter's current list, so it matches what the grid shows
                // after both a replace and an append.
                intent.putExtra("id", adapter.getProducts().get(position).getID());
                intent.putExtra("type", 1);
                startActivity(intent);
            }

            @Override
            public void onFavoriteClick(int position) {
                RequestParams params = new RequestParams();
                params.put("ID", adapter.getProducts().get(position).getID());
                // Same endpoint as the shop favourite in onViewClicked, but with the product's ID;
                // its answer only raises a toast in onClientSuccess.
                startGetClientWithAtuhParams("/api/Home/Collection", params);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the answer replace the list and update the no-data panel
                // instead of appending.
                pageIndex = 1;
                loadProducts();
            }
        });
        // The callback registered here advances the cursor before loading, so from page 1 the next
        // request asks for PageIndex 2.
        refreshLayout.a(new com.scwang.smartrefresh.layout.e.b() {
            @Override
            public void a(@NonNull RefreshLayout refreshLayout) {
                pageIndex++;
                loadProducts();
            }
        });
        // First load with pageIndex still 1, so its answer replaces the adapter's initially empty
        // list.
        loadProducts();
    }

    @OnClick({R.id.im_back, R.id.ll_search, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.ll_search:
                Intent intent = new Intent(this, ShopSearchActivity.class);
                intent.putExtra("shopId", shopId);
                startActivity(intent);
                break;
            case R.id.tv_right:
                RequestParams params = new RequestParams();
                params.put("ID", shopId);
                startGetClientWithAtuhParams("/api/Home/Collection", params);
                break;
        }
    }

    /**
     * Builds the request from shopId and pageIndex as they are at call time; with PageSize fixed
     * at 10, a page shorter than 10 is still appended, and only an empty page rolls the cursor
     * back.
     */
    private void loadProducts() {
        RequestParams params = new RequestParams();
        params.put("ID", shopId);
        params.put("PageIndex", pageIndex);
        params.put("PageSize", 10);
        params.put("OrderType", 0);
        params.put("Type", 0);
        startGetClientWithAtuhParams("/api/Home/GetProdOfBuiness", params);
    }

    @Override
    protected void onClientSuccess(String url, JSONObject result) {
        hidenLoadingProgress();
        // Which of the two layout calls runs depends on pageIndex when the answer arrives, for
        // every path, including /api/Home/Collection.
        if (pageIndex > 1) {
            refreshLayout.h();
        } else {
            refreshLayout.g();
        }
        // Status "1" is handled per path; any other status shows the server's result text and
        // leaves the list and pageIndex as they were.
        if (GetStatusUtil.getStatus(result.toString()).equals("1")) {
            switch (url) {
                case "/api/Home/GetProdOfBuiness":
                    // The whole response is turned back into text and parsed into
                    // ShopAllProductBean; only its product list is used.
                    List<ShopAllProductBean.ResultBean.ProductsBean> products = new Gson().fromJson(result.toString(), ShopAllProductBean.class).getResult().getProducts();
                    // A later page appends; an empty later page steps back so the next load-more asks
                    // for it again.
                    if (pageIndex > 1) {
                        if (products.size() > 0) {
                            adapter.appendProducts(products);
                        } else {
                            pageIndex--;
                        }
                    } else {
                        // Page 1 replaces everything; an empty first page leaves the grid empty
                        // and shows the no-data panel.
                        adapter.setProducts(products);
                        noDataLv.setVisibility(products.size() > 0 ? View.GONE : View.VISIBLE);
                    }
                    break;
                case "/api/Home/Collection":
                    // Shows the server's result text for both the product favourite and the shop
                    // favourite.
                    showToast(this, GetStatusUtil.getResult(result.toString()));
                    break;
            }
        } else {
            showToast(this, GetStatusUtil.getResult(result.toString()));
        }
    }

    @Override
    protected void onClientSuccess(String url, String result) {

    }
}
