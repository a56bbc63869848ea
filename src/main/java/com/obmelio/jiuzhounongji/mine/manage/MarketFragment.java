/*
 * Shows one page of users from /api/User/MyUsers for the sort type given in its arguments under
 * "type", inside a swipe-to-refresh list. The type is read in onCreate, the views are bound in
 * onCreateView, and initView starts the first request; a swipe repeats it. Each successful
 * response replaces marketData and installs a new MarketAdapter rather than appending rows.
 */
package com.obmelio.jiuzhounongji.mine.manage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.adapter.MarketAdapter;
import com.obmelio.jiuzhounongji.base.ShareFragment;
import com.obmelio.jiuzhounongji.bean.MarketData;
import com.obmelio.jiuzhounongji.util.GetStatusUtil;

import org.json.JSONObject;

public class MarketFragment extends ShareFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    Unbinder unbinder;
    private int fragmentType = 0;
    private int pageIndex = 1;
    private MarketData marketData = new MarketData();
    MarketAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Arguments are required: if the fragment was created without them, args is null and this
        // line throws.
        fragmentType = args.getInt("type");
        Log.e("Tag", "type----->" + fragmentType);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_market;
    }

    @Override
    protected void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(linearLayoutManager);
        swipeRefreshLayout.setOnRefreshListener(this);
        // The first load starts as soon as the views are set up, with no swipe needed.
        loadData();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void onClientSuccess(String url, JSONObject jsonObject) {
        hidenLoadingProgress();
        // unbind in onDestroyView nulls the views, so a response arriving after the view is gone
        // skips the view work here and in setupAdapter.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (GetStatusUtil.getStatus(jsonObject.toString()).equals("1")) {
            switch (url) {
                case "/api/User/MyUsers":
                    Gson gson = new Gson();
                    // The whole result replaces the previous one; there is no merging of pages.
                    marketData = gson.fromJson(jsonObject.toString(), MarketData.class);
                    setupAdapter();
                    break;
            }
        } else {
            showToast(getActivity(), GetStatusUtil.getResult(jsonObject.toString()));
        }
    }

    @Override
    protected void onClientSuccess(String url, String message) {

    }

    private void setupAdapter() {
        if (recycleView == null) {
            return;
        }
        adapter = new MarketAdapter(getActivity(), marketData.getResult());
        recycleView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so that onDestroyView can release this same binding.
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
        // pageIndex is only ever set to 1 in this class, so every request asks for the first page
        // of 50.
        pageIndex = 1;
        loadData();
    }

    /**
     * type	排序类型
     * pageIndex	页码
     * pageSize	数据量
     */
    private void loadData() {
        // The progress shown here is hidden at the start of onClientSuccess.
        showLoadingProgress(getActivity());
        RequestParams params = new RequestParams();
        params.put("Type", fragmentType);
        params.put("PageIndex", pageIndex);
        params.put("PageSize", 50);
        startGetClientWithAtuhParams("/api/User/MyUsers", params);

    }
}
