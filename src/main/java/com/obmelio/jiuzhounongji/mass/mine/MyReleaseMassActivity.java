/*
 * Shows the trips ("集结令") the user has released as a vertical list, loaded from
 * /api/Community/MyTrip through the base class's startGetClientWithAtuhParams. Pull-to-refresh, a
 * broadcast with action "trip" and an EventBus event with tag 10023 each reset to page 1 and
 * reload. The response comes back in onClientSuccess, which parses it into TripData and builds a
 * new adapter from it; status 40001 shows the message and opens LoginActivity. The receiver and
 * EventBus registrations made in onCreate are undone in onDestroy.
 */
package com.obmelio.jiuzhounongji.mass.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.obmelio.jiuzhounongji.bean.TripData;
import com.obmelio.jiuzhounongji.login.LoginActivity;
import com.obmelio.jiuzhounongji.mass.adapter.TripAdapter;
import com.obmelio.jiuzhounongji.util.GetStatusUtil;
import com.obmelio.jiuzhounongji.util.MyEventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class MyReleaseMassActivity extends PayShareActivity implements SwipeRefreshLayout.OnRefreshListener {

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

    /**
     * Replaced by a new instance on every successful load rather than updated in place.
     */
    TripAdapter tripAdapter;

    List<String> tripNames = new ArrayList<>();

    /**
     * Every request in this screen sets this to 1 first, and it is never incremented, so only the
     * first page (of up to 1000 items) is ever asked for.
     */
    private int pageIndex = 1; // 页码
    /**
     * Starts as an empty TripData so it is never null. Each successful response replaces it, and
     * item clicks read from it by position, so it must hold the same list the adapter shows.
     */
    private TripData tripData = new TripData();


    /**
     * Registered for the "trip" action in onCreate. Any matching broadcast reloads the list from
     * page 1.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            pageIndex = 1;
            requestTrips();
        }
    };


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_release_mass;
    }

    @Override
    protected void initEvent() {
        tvTitle.setText("发布的集结令");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(manager);

        swipeRefreshLayout.setOnRefreshListener(this);

        requestTrips();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks views up in the window's decor view, so the layout must already be in
        // place when this runs.
        ButterKnife.bind(this);

        // 广播更新
        registerReceiver(refreshReceiver, new IntentFilter("trip"));

        // Pairs with the unregister in onDestroy. EventBus throws if the same subscriber registers
        // twice.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Undoes both registrations from onCreate. Skipping either would keep this finished
        // activity reachable by the system or by EventBus.
        super.onDestroy();

        // 取消广播
        unregisterReceiver(refreshReceiver);

        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.im_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRefresh() {
        // A refresh always starts over at page 1 and replaces the list.
        pageIndex = 1;
        requestTrips();
    }


    /* 网络请求 */
    private void requestTrips() {
        // The progress indicator is hidden again in the JSON onClientSuccess.
        showLoadingProgress(this);

        RequestParams params = new RequestParams();
        params.put("PageIndex", pageIndex); // int 页码
        // Asks for 1000 rows so the whole list arrives in one page. This screen has no load-more.
        params.put("PageSize", 1000); // int 每页条数

        // The switch in onClientSuccess matches this exact path to recognise the response.
        startGetClientWithAtuhParams("/api/Community/MyTrip", params);
    }


    @Override
    protected void onClientSuccess(String urlAndRequestCode, JSONObject responseObject) {
        hidenLoadingProgress();

        Log.e("Tag", "0---->" + responseObject.toString());
        // Stops the pull-to-refresh spinner for any status, including errors.
        if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
        // The status is compared as a string: "1" is success, "40001" shows the server message and
        // then opens the login screen, and any other value only shows the message.
        String status = GetStatusUtil.getStatus(responseObject.toString());

        if (status.equals("1")) {
            switch (urlAndRequestCode) {
                case "/api/Community/MyTrip":
                    // The whole response replaces the previous data; nothing is appended.
                    tripData = new Gson().fromJson(responseObject.toString(), TripData.class);
                    initAdapter();
                    break;
            }
        } else if (status.equals("40001")) {
            showToast(this, GetStatusUtil.getResult(responseObject.toString()));
            openActivity(LoginActivity.class);
        } else {
            showToast(this, GetStatusUtil.getResult(responseObject.toString()));
        }
    }

    @Override
    protected void onClientSuccess(String urlAndRequestCode, String responseString) {

    }

    private void initAdapter() {
        // A new adapter is built from the latest result list on each load.
        tripAdapter = new TripAdapter(this, tripData.getResult());
        recycleView.setAdapter(tripAdapter);
        tripAdapter.setOnItemClickListener(new TripAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intentMyMass = new Intent(MyReleaseMassActivity.this, MyMassInfoActivity.class);
                // Reads the item from tripData at click time. The cast requires the list items to
                // be Serializable, otherwise it throws ClassCastException. "type" 2 is passed
                // along unchanged to MyMassInfoActivity.
                intentMyMass.putExtra("data", (Serializable) tripData.getResult().get(position));
                intentMyMass.putExtra("type", 2);
                startActivity(intentMyMass);
            }
        });
    }


    /* EventBus */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(MyEventBus myEventBus) {
        // Only tag 10023 triggers a reload; events with any other tag are ignored.
        if (myEventBus.tag == 10023) {
            pageIndex = 1;
            requestTrips();
        }
    }
}
