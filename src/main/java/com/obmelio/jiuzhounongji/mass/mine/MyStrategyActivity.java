/*
 * Lists the user's own strategies ("攻略") from /api/Community/MyStrategys in pages of pageSize
 * items. Pull-to-refresh and an EventBus event with tag 10014 reload page 1. Scrolling to the last
 * item requests the next page when the previous page came back full. The shared state is
 * pageIndex, loadingMore and strategyData, the most recently parsed page. showStrategies creates
 * the adapter on the first response, then replaces its data for page 1 or appends it for later
 * pages. The EventBus registration made in initEvent is undone in onDestroy.
 */
package com.obmelio.jiuzhounongji.mass.mine;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.base.PayShareActivity;
import com.obmelio.jiuzhounongji.mass.adapter.StrategyAdapter;
import com.obmelio.jiuzhounongji.mass.bean.MinePSBean;
import com.obmelio.jiuzhounongji.mass.periphery.PeripheryStrategyInfoActivity;
import com.obmelio.jiuzhounongji.util.ActivityUtils;
import com.obmelio.jiuzhounongji.util.MyEventBus;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class MyStrategyActivity extends PayShareActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.im_back)
    ImageView imBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.im_right)
    ImageView imRight;
    @BindView(R.id.im_right_left)
    ImageView imRightLeft;
    @BindView(R.id.tv_right2)
    TextView tvRight2;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    StrategyAdapter strategyAdapter;
    /**
     * Holds only the latest page, not everything shown. Load-more uses its size to decide whether
     * another page exists.
     */
    MinePSBean strategyData;

    int pageIndex = 1;
    /**
     * For example, a page of 10 items means more may exist, so pageIndex goes to 2; a page of 7
     * means the end was reached.
     */
    int pageSize = 10;
    /**
     * Set when the list end is reached, cleared by any JSON response. onScrolled fires many times
     * per swipe, and this keeps one end-of-list from sending several requests.
     */
    boolean loadingMore;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_strategy;
    }

    @Override
    protected void initEvent() {
        tvTitle.setText("我的攻略");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(manager);
        swipeRefreshLayout.setOnRefreshListener(this);
        // The listener calls strategyAdapter, which is created by the first successful response.
        addLoadMoreListener(manager);

        // The progress indicator is shown only for this first load. Refresh relies on the swipe
        // spinner, and load-more shows none.
        showLoadingProgress(this);
        requestStrategies();

        // Registered here, not in onCreate, and unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(MyEventBus event) {
        //MyEventBus传递的tag
        if (event.tag == 10014) {
            // Resetting to 1 makes showStrategies replace the adapter data instead of appending to
            // it.
            pageIndex = 1;
            requestStrategies();
        }
    }

    private void addLoadMoreListener(final LinearLayoutManager layoutManager) {
        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Example: with 10 items in the adapter, the end is reached when position 9 is the
                // last one visible, since 9 + 1 == 10.
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();//当前显示的最后一个item的位置

                if (lastVisibleItem + 1 == strategyAdapter.getItemCount()) {
                    // While a pull-to-refresh is running, no page is requested.
                    if (swipeRefreshLayout.isRefreshing()) {
                        return;
                    } else {
                        // When the last page was short, loadingMore stays true after the toast and
                        // is reset only by the next response. The "已加载全部" toast therefore appears
                        // once, not on every scroll.
                        if (!loadingMore) {
                            loadingMore = true;
                            // A page exactly pageSize long may have more after it. Any smaller
                            // page, including an empty one, ends paging.
                            if (strategyData.getResult().size() == pageSize) {
                                pageIndex += 1;
                                requestStrategies();
                            } else
                                showToast(MyStrategyActivity.this, "已加载全部");
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must run after super.onCreate, so that the decor view ButterKnife searches
        // already holds the layout.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.im_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Shows no progress indicator itself; only initEvent shows one, before the first call.
     */
    private void requestStrategies(){
        RequestParams params = new RequestParams();
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        startGetClientWithAtuhParams("/api/Community/MyStrategys", params);
    }

    @Override
    protected void onClientSuccess(String urlAndRequestCode, JSONObject responseObject) {
        hidenLoadingProgress();
        // These resets run before the try block, so even a response without "Status" clears the
        // spinners and allows the next scroll to retry.
        loadingMore = false;
        swipeRefreshLayout.setRefreshing(false);

        try {
            // getInt throws JSONException if "Status" is missing or not numeric; the catch below
            // only prints it.
            if (responseObject.getInt("Status") == 1) {
                switch (urlAndRequestCode) {
                    case "/api/Community/MyStrategys":
                        showStrategies(responseObject.toString());
                        break;
                }
            } else {
                // A failed load-more keeps the page index, so the next scroll asks for it again.
                if (pageIndex > 1)
                    pageIndex -= 1;
                // Shows the server's "Result" text as the error message.
                showToast(this, responseObject.getString("Result"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showStrategies(String result){
        // Replaces strategyData with just this page; the accumulated list lives in the adapter.
        strategyData = new Gson().fromJson(result, MinePSBean.class);
        if (strategyAdapter == null) {
            strategyAdapter = new StrategyAdapter(MyStrategyActivity.this, strategyData);
            recycleView.setAdapter(strategyAdapter);
        } else {
            // Example: after three pages, a refresh sets pageIndex to 1, so setData discards pages
            // 2 and 3; a load-more response on page 4 is appended instead.
            if (pageIndex == 1)
                strategyAdapter.setData(strategyData);
            else
                strategyAdapter.addData(strategyData);
        }

        // Re-attached after every response. It reads from the adapter's accumulated data rather
        // than strategyData, so positions beyond the first page resolve to the right item, whose
        // ID is passed with Type 0.
        strategyAdapter.setOnItemClickListener(new StrategyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("ID", ((MinePSBean.ResultBean) strategyAdapter.data.getResult().get(position)).getID());
                bundle.putInt("Type", 0);
                ActivityUtils.startActivity(MyStrategyActivity.this, PeripheryStrategyInfoActivity.class, bundle);
            }
        });

    }

    @Override
    protected void onClientSuccess(String urlAndRequestCode, String responseString) {

    }

    @Override
    public void onRefresh() {
        // Goes back to page 1, and showStrategies will then replace the list.
        pageIndex = 1;
        requestStrategies();
    }
}
