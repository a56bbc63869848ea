/*
 * Shows the participants of one trip, whose id comes from the intent extra "id", fetched from
 * /api/Community/TripParticipants as a single page of up to 100. The list loads once in onCreate
 * and again on each pull-to-refresh. Every successful response is parsed into PersonData and shown
 * through a new PersonAdapter. initEvent is empty: all setup happens in onCreate after binding.
 */
package com.obmelio.jiuzhounongji.mass.mine;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.base.PayShareActivity;
import com.obmelio.jiuzhounongji.bean.PersonData;
import com.obmelio.jiuzhounongji.mass.adapter.PersonAdapter;
import com.obmelio.jiuzhounongji.util.GetStatusUtil;

import org.json.JSONObject;

public class PersonListActivity extends PayShareActivity {

    @BindView(R.id.im_back)
    ImageView imBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.im_right)
    ImageView imRight;
    @BindView(R.id.person_list)
    RecyclerView personList;
    @BindView(R.id.person_fresh)
    SwipeRefreshLayout personFresh;

    /**
     * Overwritten in onCreate by the "id" extra; getStringExtra gives null when the extra is
     * absent.
     */
    private String tripId = "";
    private LinearLayoutManager layoutManager;
    private PersonAdapter personAdapter;
    /**
     * Starts empty so it is non-null; replaced by each successful response.
     */
    private PersonData personData = new PersonData();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_person_list;
    }

    /**
     * Intentionally empty; views and the first request are set up in onCreate instead.
     */
    @Override
    protected void initEvent() {

    }

    @Override
    protected void onClientSuccess(String urlAndRequestCode, JSONObject responseObject) {
        hidenLoadingProgress();
        // Stops the refresh spinner for any status.
        if (personFresh != null) personFresh.setRefreshing(false);

        String status = GetStatusUtil.getStatus(responseObject.toString());
        // Only "1" counts as success. Every other status, including 40001, just shows the server
        // message, with no redirect to login.
        if (status.equals("1")) {
            switch (urlAndRequestCode) {
                case "/api/Community/TripParticipants":
                    personData = new Gson().fromJson(responseObject.toString(), PersonData.class);
                    initAdapter();
                    break;
            }
        } else {
            showToast(this, GetStatusUtil.getResult(responseObject.toString()));
        }
    }

    @Override
    protected void onClientSuccess(String urlAndRequestCode, String responseString) {

    }

    private void initAdapter() {
        // A new adapter each time, so a refresh fully replaces the previous list.
        personAdapter = new PersonAdapter(this, personData.getResult());
        personList.setAdapter(personAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // Read before the first request, which sends it as the "ID" parameter.
        tripId = getIntent().getStringExtra("id");
        initViews();
        requestParticipants();
    }

    private void initViews() {
        tvTitle.setText("人员信息");

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        personList.setLayoutManager(layoutManager);
        personFresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Repeats the same request; there is no paging state to reset.
                requestParticipants();
            }
        });
    }

    @OnClick(R.id.im_back)
    public void onViewClicked() {
        finish();
    }

    private void requestParticipants() {
        RequestParams params = new RequestParams();
        params.put("ID", tripId); // string 集结令id
        params.put("PageIndex", 1); // int 页码
        // Always page 1 with 100 rows, so only the first 100 participants are requested.
        params.put("PageSize", 100); // int 每页条数

        startGetClientWithAtuhParams("/api/Community/TripParticipants", params);
    }
}
