/*
 * Shows a paged list of strategies in a pull-to-refresh RecyclerView and opens the detail screen
 * when an item is tapped. initEvent sets up the layout manager and the refresh and scroll
 * listeners, then requests page 1. Every response arrives in onClientSuccess, which either renders
 * the page or steps the page index back and shows the server's message. The scroll listener, the
 * refresh handler and the response handler share pageIndex, data and the loading flag. Page 1
 * replaces the adapter's contents and later pages are appended. An EventBus event with tag 10014
 * also restarts the list at page 1.
 */
package com.obmelio.jiuzhounongji.mass.periphery;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.base.ShareFragment;
import com.obmelio.jiuzhounongji.mass.adapter.PeripheryStrAdapter;
import com.obmelio.jiuzhounongji.mass.bean.PeripheryStrBean;
import com.obmelio.jiuzhounongji.util.ActivityUtils;
import com.obmelio.jiuzhounongji.util.MyEventBus;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 周边-攻略
 */

public class PeripheryStrategyFragment extends ShareFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    Unbinder unbinder;
    PeripheryStrAdapter adapter;
    /**
     * Page numbers start at 1. When a response arrives, a value of 1 means replace the list and
     * any higher value means append to it.
     */
    int pageIndex = 1;
    /**
     * Also serves as the full-page size: a response with exactly this many results is taken to
     * mean another page may follow.
     */
    int pageSize = 10;
    /**
     * Holds only the most recently received page, not the whole list, so the load-more check looks
     * at the size of the last page.
     */
    public PeripheryStrBean data;
    /**
     * Set by the scroll listener before a load-more request and cleared in onClientSuccess. This
     * way, repeated scroll callbacks at the bottom send only one request.
     */
    boolean loading;
    /**
     * Sent as CityName only when it is non-empty; with the default empty value the request carries
     * no city filter.
     */
    String cityName = "";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_periphery_strategy;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initEvent() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recycleView.setLayoutManager(manager);
        swipeRefreshLayout.setOnRefreshListener(this);
        addLoadMoreListener(manager);
        // The progress indicator is hidden again in onClientSuccess.
        showLoadingProgress(getActivity());
        requestStrategies();
        // The check avoids the exception EventBus throws when the same subscriber is registered
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(MyEventBus eventBus) {
        // The detail activity posts this tag after deleting a strategy, so the list restarts at
        // page 1 without the removed item.
        if (eventBus.tag == 10014) {
            pageIndex = 1;
            requestStrategies();
        }
    }

    @Override
    protected void onClientSuccess(String api, String json) {

    }

    @Override
    protected void onClientSuccess(String api, JSONObject json) {
        // Every response, successful or not, ends the loading state, the spinner and the refresh
        // animation.
        hidenLoadingProgress();
        loading = false;
        swipeRefreshLayout.setRefreshing(false);
        try {
            // A Status of 1 means success; any other value comes with a message in Result.
            int status = json.getInt("Status");
            if (status == 1) {
                switch (api) {
                    case "/api/Community/AroundStrategy":
                        renderStrategies(json.toString());
                        break;
                }
            } else {
                // A failed load-more keeps the page index, so the next scroll asks for it again.
                if (pageIndex > 1)
                    pageIndex -= 1;
                showToast(getActivity(), json.getString("Result"));
            }
        } catch (Exception e) {
            // Missing keys or a body that cannot be parsed end up here and show only a generic
            // failure toast.
            e.printStackTrace();
            showToast(getActivity(), "加载失败");
        }
    }

    private void renderStrategies(String json) {
        // Parses the whole response body; data is replaced on every successful response and is
        // read later by the load-more check.
        data = new Gson().fromJson(json, PeripheryStrBean.class);
        // The adapter is created from the first page that parses. After that, the same adapter is
        // reused and given either a replacement page or an appended one.
        if (adapter == null) {
            if (data != null) {
                adapter = new PeripheryStrAdapter(getActivity(), data);
                recycleView.setAdapter(adapter);
            }
        } else {
            // Reattaches the adapter if the RecyclerView is currently showing a different one.
            if (recycleView.getAdapter() != adapter) {
                recycleView.setAdapter(adapter);
            }
            if (pageIndex == 1) {
                adapter.setBean(data);
            } else {
                adapter.appendResults(data);
            }
        }
        // The listener is set again on every response. It reads the ID at the tapped position from
        // the adapter's bean, not from data.
        adapter.setOnItemClickListener(new PeripheryStrAdapter.StrItemClickListener() {
            @Override
            public void onItemClick3(View view, int pos) {
                Bundle bundle = new Bundle();
                bundle.putString("ID", adapter.bean.getResult().get(pos).getID());
                // Type 1 makes the detail screen show its comment bar.
                bundle.putInt("Type", 1);
                ActivityUtils.startActivity(getActivity(), PeripheryStrategyInfoActivity.class, bundle);
            }
        });
    }

    private void addLoadMoreListener(final LinearLayoutManager manager) {
        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Fires when the last adapter item is visible. For example, with 10 items, last
                // visible position 9 gives 9 + 1 == 10.
                if (manager.findLastVisibleItemPosition() + 1 == adapter.getItemCount()) {
                    if (swipeRefreshLayout.isRefreshing()) {
                        return;
                    }
                    if (!loading) {
                        loading = true;
                        // A full page (10 of 10) suggests another page exists. A shorter page
                        // means the end has been reached, so only a toast is shown.
                        if (data.getResult().size() == pageSize) {
                            pageIndex++;
                            requestStrategies();
                        } else {
                            showToast(getActivity(), "已加载全部");
                        }
                    }
                }
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class inflates the view; the unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh always restarts at page 1 so the response replaces the list.
        pageIndex = 1;
        requestStrategies();
    }

    private void requestStrategies() {
        RequestParams params = new RequestParams();
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        if (!cityName.isEmpty()) {
            params.put("CityName", cityName);
        }
        startGetClientWithAtuhParams("/api/Community/AroundStrategy", params);
    }
}
