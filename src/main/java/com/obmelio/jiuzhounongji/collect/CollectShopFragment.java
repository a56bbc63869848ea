/*
 * Pages through the server's list of collected shops (type 1) and shows it in a vertical
 * RecyclerView. Its paging works the same way as the goods grid. Refresh listeners are attached in
 * initView, and requestData issues the first load. Replies are routed by endpoint path to
 * showShops, or, after a collection change, to a reload of the current pageIndex. Tapping a row
 * opens ShopActivity for that shop.
 */
package com.obmelio.jiuzhounongji.collect;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.View.SpaceItemDecoration;
import com.obmelio.jiuzhounongji.adapter.CollectShopAdapter;
import com.obmelio.jiuzhounongji.base.ShareFragment;
import com.obmelio.jiuzhounongji.bean.CollectShopBean;
import com.obmelio.jiuzhounongji.home.shop.ShopActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.e.d;

import java.util.List;

import org.json.JSONObject;

public class CollectShopFragment extends ShareFragment {
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    private CollectShopAdapter adapter;
    private CollectShopBean shopBean;
    private List<CollectShopBean.ResultBean> shops;
    /**
     * One-based page sent as PageIndex. It is raised before a load-more request and lowered if
     * that request fails or comes back empty.
     */
    int pageIndex=1;
    int pageSize=10;
    @Override
    protected void onClientError(String callbackString, Throwable throwable) {
        super.onClientError(callbackString, throwable);
        if (pageIndex > 1) {
            smartRefreshLayout.h();
            if ("/api/Home/Collections".equals(callbackString)) {
                pageIndex--;
            }
        } else {
            smartRefreshLayout.g();
        }
    }

    @Override
    protected void onClientSuccess(String callbackString, String string) {
    }

    @Override
    protected void onClientSuccess(String callbackString, JSONObject jsonObject) {
        hidenLoadingProgress();
        if (pageIndex > 1) {
            smartRefreshLayout.h();
        } else {
            smartRefreshLayout.g();
        }
        try {
            // Status 1 means success. Otherwise the server's Result text is shown, and JSON errors
            // are printed and ignored.
            int status = jsonObject.getInt("Status");
            if (status == 1) {
                switch (callbackString) {
                    case "/api/Home/Collections":
                       showShops(jsonObject.toString());
                        break;
                    // pageIndex is not reset here, so the reload asks for whichever page was last
                    // requested.
                    case "/api/Home/Collection":
                       loadCollections();
                        break;
                }
            } else {
                showToast(getActivity(), jsonObject.getString("Result"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Issues the first list request through the same path as a pull-down.
     */
    @Override
    protected void requestData() {
        super.requestData();
        loadCollections();
    }

    @Override
    protected void requestDataAutoRefresh() {
        super.requestDataAutoRefresh();
        smartRefreshLayout.k();
    }
    /**
     * The first reply creates the adapter. Later non-empty pages append when pageIndex is above 1
     * and replace the list on page 1. An empty later page only lowers pageIndex (page 2 with no
     * shops goes back to 1), while an empty first page clears the list.
     */
    private void showShops(String json){
        shops=new Gson().fromJson(json, CollectShopBean.class).getResult();
        if(null==adapter){
        adapter=new CollectShopAdapter(getActivity(),shops);
            recyclerView.setAdapter(adapter);
    }else {
            if(shops.size()>0) {
                if (pageIndex > 1) {
                    adapter.addShops(shops);
                } else {
                    adapter.setShops(shops);
                }
            } else {
                if(pageIndex>1){
                    pageIndex--;
                }else {
                    adapter.setShops(shops);
                }
            }
    }
        // Set again on every reply. It reads the adapter's accumulated list, so positions on
        // appended pages resolve correctly.
        adapter.setOnItemClickListener(new CollectShopAdapter.CollectShopItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // ShopActivity receives the shop's id and name, with from fixed at 0.
                Intent i = new Intent(getActivity(), ShopActivity.class);
                i.putExtra("id", adapter.getShops().get(position).getID());
                i.putExtra("from", 0);
                i.putExtra("name", adapter.getShops().get(position).getName());
                startActivity(i);
            }
        });
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_collect_shop;
    }

    @Override
    protected void initView() {
        LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Adds spacing of 10 between rows through the project's SpaceItemDecoration.
        recyclerView.addItemDecoration(new SpaceItemDecoration(10));
        // Pull-down resets to page 1, so showShops replaces the list.
        smartRefreshLayout .a(new d() {
            @Override
            public void a_(@NonNull j refreshLayout) {
                pageIndex=1;
                loadCollections();
            }
        });
        // Pull-up raises the page before requesting it, so showShops appends the reply.
        smartRefreshLayout.a(new com.scwang.smartrefresh.layout.e.b() {
            @Override
            public void a(@NonNull j refreshLayout) {
                pageIndex++;
                loadCollections();

            }
        });
    }

    @Override
    protected void initEvent() {

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
    private void loadCollections() {
        RequestParams params = new RequestParams();
        params.put("PageIndex",pageIndex);
        params.put("PageSize",pageSize);
        // Type 1 selects shops; the goods grid sends 2 to the same endpoint.
        params.put("type",1);
        startGetClientWithAtuhParams("/api/Home/Collections",params);
    }

}
