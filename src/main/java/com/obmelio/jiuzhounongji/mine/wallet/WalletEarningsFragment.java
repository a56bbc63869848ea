/*
 * Loads and shows one kind of profit record list. onCreate reads the kind from the arguments,
 * initView sets up the list and calls loadData, and pull-to-refresh calls loadData again. Each
 * load shows the spinner and requests /api/User/MyProfit with that kind as Type. The JSON reply
 * stops both spinners, then either fills the list with a new ProfitAdapter or toasts the server's
 * Result text.
 */
package com.obmelio.jiuzhounongji.mine.wallet;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.adapter.ProfitAdapter;
import com.obmelio.jiuzhounongji.base.ShareFragment;
import com.obmelio.jiuzhounongji.bean.ProfitData;


import org.json.JSONObject;

/**
 * One earnings page of WalletEarningsActivity: the profit records of the role its "type" argument
 * names (0 market manager, 1 project manager, 2 own purchases); pull-to-refresh reloads them.
 */
public class WalletEarningsFragment extends ShareFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set once in onCreate and reused for every request and for the adapter.
     */
    private int fragmentType = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment needs an arguments bundle; a bundle without a "type" key gives 0.
        fragmentType = getArguments().getInt("type");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_market;
    }

    @Override
    protected void initView() {
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipeRefreshLayout.setOnRefreshListener(this);
        loadData();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void onClientSuccess(String url, JSONObject jsonObject) {
        hidenLoadingProgress();
        // The binding nulls this field on unbind, so a reply that arrives after the view is gone
        // skips it.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        try {
            if (jsonObject.getInt("Status") == 1) {
                ProfitData profit = new Gson().fromJson(jsonObject.toString(), ProfitData.class);
                // A new adapter each time replaces the rows instead of adding to them, so a
                // refresh shows only the latest list.
                recycleView.setAdapter(new ProfitAdapter(getActivity(), profit.getResult().getData(), fragmentType));
            } else {
                showToast(getActivity(), jsonObject.getString("Result"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onClientSuccess(String url, String message) {

    }

    @Override
    public void onRefresh() {
        loadData();
    }

    private void loadData() {
        showLoadingProgress(getActivity());
        RequestParams params = new RequestParams();
        // The key is sent as "Type" with a capital T, while the argument it comes from is read as
        // lowercase "type".
        params.put("Type", fragmentType);
        startGetClientWithAtuhParams("/api/User/MyProfit", params);
    }
}
