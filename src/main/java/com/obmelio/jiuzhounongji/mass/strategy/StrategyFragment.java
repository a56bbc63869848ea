/*
 * Shows a list of guides for one city and reloads it when the user refreshes or picks another
 * city. The start-up hook sets up the list and city label, then loadStrategyList sends a GET with
 * page, size and city. The reply arrives in onClientSuccess, which parses it and hands it to
 * showStrategyList. The city label's text serves as the request's city parameter, so changing it
 * and then reloading is the only way to switch the data.
 */
package com.obmelio.jiuzhounongji.mass.strategy;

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

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.base.ShareFragment;
import com.obmelio.jiuzhounongji.city.CitySelectActivity;
import com.obmelio.jiuzhounongji.mass.adapter.StrategyAdapter2;
import com.obmelio.jiuzhounongji.mass.bean.MainStrData;
import com.obmelio.jiuzhounongji.util.GetStatusUtil;
import com.obmelio.jiuzhounongji.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class StrategyFragment extends ShareFragment implements SwipeRefreshLayout.OnRefreshListener {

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

    Unbinder unbinder;
    StrategyAdapter2 adapter;
    List<String> itemList = new ArrayList<>();
    /**
     * Sent with each request, but it is set only to 1 (at start, on refresh and after a city
     * change), so the first page is always the one requested.
     */
    private int pageIndex = 1;
    /**
     * Replaced on each successful reply, and never appended to, so the list shows only the latest
     * response.
     */
    private MainStrData strategyData = new MainStrData();


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_strategy;
    }

    @Override
    protected void initView() {
        tvTitle.setText("攻略");
    }

    @Override
    protected void initEvent() {
        //攻略
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recycleView.setLayoutManager(linearLayoutManager);
        swipeRefreshLayout.setOnRefreshListener(this);
        imRight.setVisibility(View.GONE);
        Glide.with(getActivity()).load(R.mipmap.strategy_positioning).into(imRightLeft);
        // The saved "City" preference is used, with a fixed default city if none is stored, and
        // this label text becomes the CityName sent by every load.
        String city = sp.getString("City", "宁波市");
        tvRight2.setText(city);
        loadStrategyList();

    }

    @Override
    protected void onClientSuccess(String url, JSONObject jsonObj) {
        // The progress dialog and refresh spinner are stopped before the status is checked, so
        // they end on both success and error replies. The null check covers replies that arrive
        // after the views have been unbound.
        hidenLoadingProgress();
        if (swipeRefreshLayout != null){
            swipeRefreshLayout.setRefreshing(false);
        }
        // A status of "1" counts as success. Any other status shows the reply's result message and
        // keeps the previous list.
        if (GetStatusUtil.getStatus(jsonObj.toString()).equals("1")) {
            switch (url) {
                case "/api/Community/Strategy":
                    // The whole reply object is parsed into one MainStrData, which the adapter
                    // reads as a whole.
                    strategyData = new Gson().fromJson(jsonObj.toString(), MainStrData.class);
                    LogUtils.getInstance().i("StrategyFragment", "输出json数据" + strategyData);
                    showStrategyList();
                    break;

            }
        }else {
            showToast(getActivity(), GetStatusUtil.getResult(jsonObj.toString()));
        }
    }
    @Override
    protected void onClientSuccess(String url, String jsonStr) {

    }
    private void showStrategyList() {
        // A new adapter is built on each call, so every load replaces the list instead of merging
        // into it. The view check skips this step once the fragment's views are gone.
        if (strategyData != null && recycleView != null) {
            adapter = new StrategyAdapter2(getActivity(), strategyData);
            recycleView.setAdapter(adapter);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound to the view that the base class inflated. The matching unbind in
        // onDestroyView clears them, so later callbacks must check for null.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.im_back, R.id.tv_right2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                getActivity().finish();
                break;
            case R.id.tv_right2:
                Intent intent = new Intent(getActivity(), CitySelectActivity.class);
                // Request code 1 is passed here, but onActivityResult ignores it and checks only
                // the result code.
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadStrategyList();
    }


    private void loadStrategyList() {
        showLoadingProgress(getActivity());
        RequestParams params = new RequestParams();
        params.put("PageIndex", pageIndex);
        // A single page of up to 100 items is asked for, with no further paging in this class.
        params.put("PageSize", 100);
        // The label text is trimmed and sent, so whatever city the label shows decides which
        // guides come back.
        params.put("CityName", tvRight2.getText().toString().trim());
        startGetClientWithAtuhParams("/api/Community/Strategy", params);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 8 is handled, and its data must carry a "city" extra. The list is
        // reloaded from page 1 for the new city.
        if (resultCode == 8) {
            Bundle b = data.getExtras();
            tvRight2.setText(b.getString("city"));
            pageIndex = 1;
            loadStrategyList();

        }
    }


}
