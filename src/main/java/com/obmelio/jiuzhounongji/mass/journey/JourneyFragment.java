/*
 * Shows the trips for the city saved in preferences as a list, and opens a detail screen for a
 * tapped trip. Each load sends "/api/Community/Trip" for page 1, 100 rows, on first setup, on
 * swipe-to-refresh and on event tag 10023. A status "1" reply is parsed into tripData and bound
 * through a fresh JourneyAdapter in setupAdapter. Views are bound in onCreateView and unbound in
 * onDestroyView. The EventBus registration lasts until onDestroy, so replies and events can still
 * arrive after the views have been cleared.
 */
package com.obmelio.jiuzhounongji.mass.journey;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.base.ShareFragment;
import com.obmelio.jiuzhounongji.bean.TripData;
import com.obmelio.jiuzhounongji.mass.adapter.JourneyAdapter;
import com.obmelio.jiuzhounongji.util.GetStatusUtil;
import com.obmelio.jiuzhounongji.util.MyEventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class JourneyFragment extends ShareFragment implements SwipeRefreshLayout.OnRefreshListener {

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

    JourneyAdapter adapter;
    

    List<String> items = new ArrayList<>();

    Unbinder unbinder;

    /**
     * Holds the most recent successful reply and is replaced wholesale on each parse, not merged
     * with earlier pages.
     */
    private TripData tripData = new TripData();

    /**
     * Reset to 1 before every reload, so each refresh asks for the first page again.
     */
    private int pageIndex = 1;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_journey;
    }

    @Override
    protected void initView() {
        tvTitle.setText("行程");
    }

    @Override
    protected void initEvent() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recycleView.setLayoutManager(manager);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Runs only after the layout manager and refresh listener are in place, so the first reply
        // has a list to fill.
        requestTrips();
    }

    @Override
    protected void onClientSuccess(String urlString, JSONObject response) {
        // The spinner and refresh indicator are stopped before the status is checked, so they also
        // end when the server reports a failure.
        hidenLoadingProgress();
        // unbind sets swipeRefreshLayout to null, and a reply can land after onDestroyView.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // Only "1" counts as success; any other status shows the server's result text as a toast.
        String status = GetStatusUtil.getStatus(response.toString());
        if (status.equals("1")) {
            switch (urlString) {
                case "/api/Community/Trip":
                    tripData=new Gson().fromJson(response.toString(),TripData.class);
                    setupAdapter();
                    break;
            }
        } else {
            showToast(getActivity(),GetStatusUtil.getResult(response.toString()));
        }
        
    }

    @Override
    protected void onClientSuccess(String urlString, String response) {

    }

    /**
     * Runs on the main thread because requestTrips shows a progress dialog. Tag 10023 is posted by
     * JourneyInfoActivity after a successful join, so the list reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(MyEventBus event) {
        switch (event.tag) {
            case 10023:
                pageIndex = 1;
                requestTrips();
                break;
        }
    }

    private void setupAdapter() {
        // A null result leaves the previous adapter and list on screen. Nothing is bound while the
        // view is gone.
        if (tripData.getResult() != null && recycleView != null) {
            final TripData shownData = tripData;
            adapter = new JourneyAdapter(getActivity(),tripData.getResult());
            recycleView.setAdapter(adapter);
            adapter.setOnItemClickListener(new JourneyAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Intent intent=new Intent(getActivity(),JourneyInfoActivity.class);
                    // The position indexes the same data the adapter was built from, which is kept
                    // here even if a later reply replaces tripData.
                    intent.putExtra("data",(Serializable) shownData.getResult().get(position));
                    startActivity(intent);
                }
            });
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // onCreateView can run again for the same fragment when its view is recreated, and
        // EventBus throws if an object registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the guarded registration in onCreateView, so events are received until the
        // fragment itself is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.im_back)
    public void onViewClicked() {
        getActivity().finish();
    }


    @Override
    public void onRefresh() {
        pageIndex = 1;
        requestTrips();
    }

    /**
     * Puts up the loading dialog that onClientSuccess takes down. The city falls back to "宁波市"
     * when none is stored.
     */
    private void requestTrips() {
        showLoadingProgress(getActivity());
        RequestParams params=new RequestParams();
        params.put("PageIndex",pageIndex);
        params.put("PageSize",100);
        params.put("CityName",sp.getString("City","宁波市"));
        startGetClientWithAtuhParams("/api/Community/Trip",params);
    }
}
