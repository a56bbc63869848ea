/*
 * Lists the trips the user has joined and opens a detail screen for a tapped one. loadTrips shows
 * a spinner and asks the TripsAsParticipant endpoint for page 1 with room for 1000 items.
 * onClientSuccess parses the reply into tripData and builds a fresh adapter. For status 40001 it
 * shows the message and opens the login screen, and for any other status it only shows the
 * message. Pull-to-refresh and any broadcast with the "trip" action both reload. The receiver is
 * registered in onCreate and unregistered in onDestroy, so those two calls must stay paired.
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyJoinMassActivity extends PayShareActivity implements SwipeRefreshLayout.OnRefreshListener {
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

    List<String> items = new ArrayList<>();

    TripAdapter adapter;

    /**
     * Only ever set to 1, so each request asks for the same first page; the large page size is
     * what lets that page hold every trip.
     */
    private int pageIndex = 1;

    /**
     * Starts empty and is replaced wholesale by each successful reply; item clicks read from it.
     */
    private TripData tripData = new TripData();

    @Override
    protected void onClientSuccess(String data, JSONObject result) {
        hidenLoadingProgress();

        Log.e("Tag", "--->" + result.toString());

        // The null check lets a reply be handled even when the refresh layout field is null.
        if (swipeRefreshLayout != null) {

            swipeRefreshLayout.setRefreshing(false);
        }

        // The status is compared as a string taken from the raw JSON text rather than read as an
        // int.
        String status = GetStatusUtil.getStatus(result.toString());
        if (status.equals("1")) {

            switch (data) {
                case "/api/Community/TripsAsParticipant":

                    tripData = new Gson().fromJson(result.toString(), TripData.class);

                    setupAdapter();
                    break;
            }

        } else if (status.equals("40001")) {

            showToast(this, GetStatusUtil.getResult(result.toString()));

            openActivity(LoginActivity.class);

        } else {
            showToast(this, GetStatusUtil.getResult(result.toString()));
        }
    }

    @Override
    protected void onClientSuccess(String data, String result) {

    }

    private void setupAdapter() {

        // A new adapter per reply replaces the whole list, which fits a single page that holds all
        // items.
        adapter = new TripAdapter(this, tripData.getResult());

        recycleView.setAdapter(adapter);

        adapter.setOnItemClickListener(new TripAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {

                Intent intent = new Intent(MyJoinMassActivity.this, MyMassInfoActivity.class);
                // The tapped trip item is passed whole as a Serializable extra, together with type
                // 1, to the detail screen.
                intent.putExtra("data", (Serializable) tripData.getResult().get(postion));
                intent.putExtra("type", 1);
                startActivity(intent);
            }


        });

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_join_mass;
    }

    @Override
    protected void initEvent() {

        tvTitle.setText("参与的集结令");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(manager);

        swipeRefreshLayout.setOnRefreshListener(this);

        loadTrips();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

        // Any broadcast with action "trip" resets to page 1 and reloads; onDestroy removes this
        // registration.
        registerReceiver(refreshReceiver, new IntentFilter("trip"));
    }

    @OnClick(R.id.im_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRefresh() {

        pageIndex = 1;

        loadTrips();
    }

    private void loadTrips() {

        showLoadingProgress(this);

        RequestParams rp = new RequestParams();
        rp.put("PageIndex", pageIndex);
        rp.put("PageSize", 1000);
        startGetClientWithAtuhParams("/api/Community/TripsAsParticipant", rp);
    }

    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            pageIndex = 1;
            loadTrips();

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();

        unregisterReceiver(refreshReceiver);
    }
}
