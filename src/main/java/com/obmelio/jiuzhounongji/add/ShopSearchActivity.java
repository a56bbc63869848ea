/*
 * Runs a keyword search over one shop's products and shows the results in pages of 10 through
 * ShopProductAdapter2. onCreate takes the shop id from the intent, and initEvent sets the title,
 * two refresh-layout callbacks and the adapter, whose item tap opens ProductDetailActivity with
 * type 1. Searches go through searchProducts and run only when the text box is non-empty. The
 * reply in onClientSuccess replaces rows on page 1 and appends them on later pages. pageIndex is
 * the shared state: a new search or the resetting callback sets it to 1, the other callback
 * increments it, and an empty or failed later page decrements it.
 */
package com.obmelio.jiuzhounongji.add;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.adapter.ShopProductAdapter2;
import com.obmelio.jiuzhounongji.base.PayShareActivity;
import com.obmelio.jiuzhounongji.bean.ShopSearchBean;
import com.obmelio.jiuzhounongji.home.ProductDetailActivity;
import com.obmelio.jiuzhounongji.util.GetStatusUtil;
import com.obmelio.jiuzhounongji.util.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.json.JSONObject;

public class ShopSearchActivity extends PayShareActivity {
    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.ed_search_content)
    EditText searChContentEt;
    @BindView(R.id.product_list)
    RecyclerView productList;
    @BindView(R.id.product_fresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lv_no_data)
    LinearLayout noDataLv;
    /**
     * Holds only the latest page, and it is still null when initEvent hands it to the adapter.
     */
    List<ShopSearchBean.ResultBean.ProductsBean> products;
    private ShopProductAdapter2 adapter;
    /**
     * Set from the "shopId" extra in onCreate and sent as ID. It is null when the extra is absent.
     */
    private String shopId = "";
    private int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shopId = getIntent().getStringExtra("shopId");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_shop_search;
    }

    @OnClick({R.id.im_back, R.id.tv_search, R.id.im_search})
    public void onViewClicked(View view) {
        // Both tv_search and im_search start a search.
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.tv_search:
            case R.id.im_search:
                // The text is not trimmed, so a lone space counts as a keyword. A new search
                // restarts at page 1, so its reply replaces the rows.
                if (!searChContentEt.getText().toString().equals("")) {
                    pageIndex = 1;
                    searchProducts(searChContentEt.getText().toString());
                }
                break;
        }
    }

    @Override
    protected void initEvent() {
        titleTv.setText("店铺搜索");
        refreshLayout.a(new com.scwang.smartrefresh.layout.e.b() {
            @Override
            public void a(@NonNull RefreshLayout refreshLayout) {
                // pageIndex only advances when there is text, so this callback leaves it alone
                // while the box is empty.
                if (!searChContentEt.getText().toString().equals("")) {
                    pageIndex++;
                    searchProducts(searChContentEt.getText().toString());
                }
                refreshLayout.g(3000);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // pageIndex returns to 1 even with an empty box, but a request is only sent when
                // there is text.
                pageIndex = 1;
                if (!searChContentEt.getText().toString().equals("")) {
                    searchProducts(searChContentEt.getText().toString());
                }
                refreshLayout.e(3000);
            }
        });

        adapter = new ShopProductAdapter2(ShopSearchActivity.this, products, 0);
        productList.setAdapter(adapter);
        adapter.setListener(new ShopProductAdapter2.ProductClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(ShopSearchActivity.this, ProductDetailActivity.class);
                intent.putExtra("id", adapter.getProducts().get(position).getID());
                intent.putExtra("type", 1);
                startActivity(intent);
            }

            @Override
            public void onCollectClick(int position) {

            }
        });
    }

    /**
     * Page size 10, OrderType 0 and Type 0 are fixed, and the keyword goes out exactly as typed.
     * The area list uses the same path with Type 1 and no keyword.
     */
    private void searchProducts(String keyword) {
        RequestParams params = new RequestParams();
        LogUtils.getInstance().i("ShopSearchActivity", "店铺id:" + shopId);
        params.put("ID", shopId);
        params.put("PageIndex", pageIndex);
        params.put("PageSize", 10);
        params.put("OrderType", 0);
        params.put("keyword", keyword);
        params.put("Type", 0);

        startGetClientWithAtuhParams("/api/Home/GetProdOfBuiness", params);
    }


    @Override
    protected void onClientSuccess(String url, JSONObject result) {
        hidenLoadingProgress();
        // The null check matters because unbind sets refreshLayout to null.
        if (refreshLayout != null) {
            if (pageIndex > 1) {
                refreshLayout.h();
            } else {
                refreshLayout.g();
            }
        }

        if (GetStatusUtil.getStatus(result.toString()).equals("1")) {
            switch (url) {
                case "/api/Home/GetProdOfBuiness":
                    LogUtils.getInstance().i("ShopSearchActivity", "json:" + result.toString());
                    ShopSearchBean searchBean = new Gson().fromJson(result.toString(), ShopSearchBean.class);
                    products = searchBean.getResult().getProducts();
                    if (products.size() > 0) {
                        noDataLv.setVisibility(View.GONE);
                        if (pageIndex > 1) {
                            adapter.appendProducts(products);
                        } else {
                            adapter.setProducts(products);
                        }
                    } else if (pageIndex > 1) {
                        // An empty later page steps the page back and keeps the list.
                        pageIndex--;
                    } else {
                        // An empty first page clears the list and shows the no-data view.
                        if (adapter.getProducts() != null) {
                            // Clearing the list and showing the no-data view both depend on the
                            // adapter holding a list. With a null list, neither happens.
                            adapter.clearProducts();
                            noDataLv.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
            }
        } else {
            showToast(ShopSearchActivity.this, GetStatusUtil.getResult(result.toString()));
            // A failed page 3 request, for example, sets pageIndex back to 2, so the next
            // increment asks for page 3 again.
            if (pageIndex > 1 && url.equals("/api/Home/GetProdOfBuiness")) {
                pageIndex--;
            }
        }
    }

    @Override
    protected void onClientSuccess(String url, String result) {

    }


}
