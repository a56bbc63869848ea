/*
 * Shows the user's help requests as a paged, pull-to-refresh list. loadPage sends the current
 * pageIndex and pageSize to the MyHelps endpoint. The reply arrives in onClientSuccess, which
 * clears the spinner and the loading flag. It then replaces or appends the parsed page in the
 * adapter, or on failure steps pageIndex back and shows the server message. Scrolling to the last
 * item bumps pageIndex and loads again while the last page was full. Pull-to-refresh and a tagged
 * event bus message both reset to page 1, and the event bus subscription lives from initEvent to
 * onDestroy.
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
import com.obmelio.jiuzhounongji.mass.adapter.HelpAdapter;
import com.obmelio.jiuzhounongji.mass.bean.MinePHBean;
import com.obmelio.jiuzhounongji.mass.periphery.PeripheryHelpInfoActivity;
import com.obmelio.jiuzhounongji.util.ActivityUtils;
import com.obmelio.jiuzhounongji.util.MyEventBus;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class MyHelpActivity extends PayShareActivity implements SwipeRefreshLayout.OnRefreshListener {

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
     * One-based page number sent to the server; the scroll listener increments it, and refresh and
     * the event reset it to 1.
     */
    int pageIndex = 1;
    int pageSize = 10;

    /**
     * True from the moment a load-more is triggered until the next response; it blocks repeated
     * triggers while the scroll keeps reporting the last item.
     */
    boolean loading;

    @Override
    protected void onClientSuccess(String data, JSONObject result) {
        hidenLoadingProgress();
        loading = false;
        swipeRefreshLayout.setRefreshing(false);

        try {

            // A Status other than 1 is a server-side failure whose message is in Result; parsing
            // errors are only printed.
            if (result.getInt("Status") == 1) {

                switch (data) {
                    case "/api/Community/MyHelps":
                        showList(result.toString());
                        break;
                }
            } else {
                // A failed load-more keeps the page index, so the next scroll asks for it again.
                if (pageIndex > 1)
                    pageIndex -= 1;
                showToast(this, result.getString("Result"));
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    protected void onClientSuccess(String data, String result) {

    }

    /**
     * Holds the most recently received page, not the whole list; its size decides whether another
     * page exists.
     */
    MinePHBean minePHBean;

    HelpAdapter adapter;

    private void showList(String result) {

        minePHBean = new Gson().fromJson(result, MinePHBean.class);

        // The first response creates the adapter. Later ones replace the data on page 1 and append
        // otherwise, so pageIndex must still hold the requested page when the reply arrives.
        if (adapter == null) {
            adapter = new HelpAdapter(this, minePHBean);
            recycleView.setAdapter(adapter);
        } else {

            if (pageIndex == 1) {

                adapter.setData(minePHBean);

            } else {

                adapter.addData(minePHBean);
            }
        }

        // Set again on every response. The click reads the adapter's current data, so positions
        // match the combined list after appends.
        adapter.setOnItemClickListener(new HelpAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                Bundle b = new Bundle();
                b.putString("ID", adapter.data.getResult().get(postion).getID());
                b.putInt("Type", 0);
                ActivityUtils.startActivity(MyHelpActivity.this, PeripheryHelpInfoActivity.class, b);
            }
        });


    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_help;
    }

    @Override
    protected void initEvent() {

        tvTitle.setText("我的求助");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(manager);

        swipeRefreshLayout.setOnRefreshListener(this);

        addPagingListener(manager);

        showLoadingProgress(this);

        loadPage();

        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(MyEventBus bus) {

        // Only events with this tag reload, and the list restarts at page 1.
        if (bus.tag == 10015) {//刷新列表
            pageIndex = 1;
            loadPage();
        }
    }

    private void addPagingListener(final LinearLayoutManager manager) {

        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                super.onScrolled(recyclerView, dx, dy);

                //当前RecyclerView显示出来的最后一个的item的position
                int pos = manager.findLastVisibleItemPosition();

                // Fires when the last adapter item is visible; for example, with 10 items loaded,
                // the trigger is position 9.
                if (pos + 1 == adapter.getItemCount()) {

                    if (swipeRefreshLayout.isRefreshing()) {//等待刷新中...

                        return;

                    } else {

                        if (loading) {//正在加载中...

                        } else {

                            loading = true;

                            // A full page of 10 items means more may follow, and a shorter page
                            // means the end. In that case loading stays true until another
                            // response arrives, so the toast is shown once per reload.
                            if (minePHBean.getResult().size() == pageSize) {

                                pageIndex++;

                                loadPage();

                            } else {//已经全部加载完毕
                                showToast(MyHelpActivity.this, "已加载全部");
                            }
                        }
                    }
                }
            }
        });
    }

    @OnClick(R.id.im_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    private void loadPage() {

        RequestParams rp = new RequestParams();
        rp.put("PageIndex", pageIndex);
        rp.put("PageSize", pageSize);
        startGetClientWithAtuhParams("/api/Community/MyHelps", rp);
    }

    @Override
    public void onRefresh() {

        pageIndex = 1;
        loadPage();
    }
}
