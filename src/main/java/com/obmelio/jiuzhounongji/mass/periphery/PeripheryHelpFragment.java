/*
 * Shows a paged, pull-to-refresh list of help posts fetched from "/api/Community/Help". Every
 * request goes through requestHelpList with the shared pageIndex and pageSize. onClientSuccess
 * parses the reply, and renderHelpList either replaces the list (page 1) or appends to it (later
 * pages). The refresh gesture and event 10015 reset pageIndex to 1, while scrolling to the last
 * row advances it by one when the last page was full. Tapping a row opens
 * PeripheryHelpInfoActivity for that post.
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
import com.obmelio.jiuzhounongji.mass.adapter.PeripheryHelpAdapter;
import com.obmelio.jiuzhounongji.mass.bean.PeripheryHelpBean;
import com.obmelio.jiuzhounongji.util.ActivityUtils;
import com.obmelio.jiuzhounongji.util.MyEventBus;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class PeripheryHelpFragment extends ShareFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    Unbinder unbinder;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * One-based number of the page last requested; renderHelpList reads it to choose between
     * replacing and appending.
     */
    int pageIndex = 1;
    int pageSize = 10;
    /**
     * Set when a scroll starts a load-more and cleared on every server reply, so repeated scroll
     * callbacks at the bottom send only one request.
     */
    boolean loading;
    String cityName = "";
    PeripheryHelpAdapter adapter;
    PeripheryHelpBean helpBean;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_periphery_help;
    }

    @Override
    protected void initView() {


    }

    @Override
    protected void onClientSuccess(String action, String result) {

    }

    @Override
    protected void onClientSuccess(String action, JSONObject json) {
        // These resets run before the status check, so any reply, failed or not, stops the spinner
        // and re-enables load-more.
        hidenLoadingProgress();
        loading = false;
        swipeRefreshLayout.setRefreshing(false);
        try {
            int status = json.getInt("Status");
            if (status == 1) {
                switch (action) {
                    case "/api/Community/Help":
                        renderHelpList(json.toString());
                        break;
                }
            } else {
                // A failed load-more keeps the page index, so the next scroll asks for it again.
                if (pageIndex > 1)
                    pageIndex -= 1;
                showToast(getActivity(), json.getString("Result"));
            }

        } catch (Exception e) {
            // A reply that fails to parse is printed and a toast is shown; the list keeps its
            // current contents.
            e.printStackTrace();
            showToast(getActivity(), "加载失败");
        }
    }


    @Override
    protected void initEvent() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recycleView.setLayoutManager(manager);
        swipeRefreshLayout.setOnRefreshListener(this);
        setupLoadMore(manager);
        showLoadingProgress(getActivity());
        requestHelpList();
        // EventBus rejects registering the same subscriber twice. The guard keeps a repeated
        // initEvent from throwing, while unregistering waits until onDestroy.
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
    public void EventBus(MyEventBus myEventBus) {
        // PeripheryHelpInfoActivity also posts 10015 after a post is deleted, so this list reloads
        // from its first page.
        if (myEventBus.tag == 10015) {
            // 刷新求助列表
            pageIndex = 1;
            requestHelpList();
        }
    }

    private void renderHelpList(String str) {
        Gson gson = new Gson();
        helpBean = gson.fromJson(str, PeripheryHelpBean.class);
        // The first successful reply creates the adapter with the whole bean. Later replies reuse
        // it, replacing its data for page 1 and appending for page 2 onward.
        if (adapter == null) {
            if (helpBean != null) {
                adapter = new PeripheryHelpAdapter(getActivity(), helpBean);
                recycleView.setAdapter(adapter);
            }
        } else {
            if (recycleView.getAdapter() != adapter) {
                recycleView.setAdapter(adapter);
            }
            if (pageIndex == 1) {
                adapter.setBean(helpBean);
            } else {
                adapter.appendResults(helpBean);
            }
        }
        // Set again after every reply. The click reads the ID from the adapter's current bean at
        // the tapped position and passes Type 1, which makes the detail screen show its comment
        // bar.
        adapter.setOnItemClickListener(new PeripheryHelpAdapter.ItemClickListener() {
            @Override
            public void onItemClick2(View view, int position) {
                Bundle extras = new Bundle();
                extras.putString("ID", adapter.bean.getResult().get(position).getID());
                extras.putInt("Type", 1);
                ActivityUtils.startActivity(getActivity(), PeripheryHelpInfoActivity.class, extras);
            }
        });
    }

    private void setupLoadMore(final LinearLayoutManager linearLayoutManager) {
        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int pos = linearLayoutManager.findLastVisibleItemPosition();
                // Fires when the last row is visible: with 10 rows, a last visible position of 9
                // gives 9 + 1 == 10.
                if (pos + 1 == adapter.getItemCount()) {
                    if (swipeRefreshLayout.isRefreshing()) {
                        return;
                    } else {
                        if (!loading) {
                            loading = true;

                            // Only a full last page (10 rows, equal to pageSize) suggests more
                            // rows exist; a shorter page sends no request.
                            if (helpBean.getResult().size() == pageSize) {
                                pageIndex++;
                                requestHelpList();
                            }
                        }
                    }
                }
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void requestHelpList() {
        RequestParams params = new RequestParams();
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        // CityName is sent only when cityName is non-empty, and the field starts empty.
        if (!cityName.isEmpty()) {
            params.put("CityName", cityName);
        }
        startGetClientWithAtuhParams("/api/Community/Help", params);
    }

    @Override
    public void onRefresh() {
        // Restarting at page 1 makes renderHelpList replace the adapter's data instead of
        // appending to it.
        pageIndex = 1;
        requestHelpList();
    }

}
