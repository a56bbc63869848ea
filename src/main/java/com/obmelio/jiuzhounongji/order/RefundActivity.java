/*
 * Shows the user's refund and after-sales orders as a paged list with pull-to-refresh and
 * load-more on scroll. initEvent sets up the list and requests page 1, and every server response
 * comes back through onClientSuccess, which resets the loading flags before parsing.
 * bindRefundList creates the adapter on the first page and later replaces or appends rows
 * depending on pageIndex. EventBus messages start an arbitration request after a confirmation
 * dialog, or reload the list; a successful arbitration also reloads from page 1.
 */
package com.obmelio.jiuzhounongji.order;

import android.app.AlertDialog;
import android.app.Dialog;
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
import com.obmelio.jiuzhounongji.adapter.RefundListAdapter;
import com.obmelio.jiuzhounongji.base.PayShareActivity;
import com.obmelio.jiuzhounongji.bean.RefundListBean;
import com.obmelio.jiuzhounongji.util.MyEventBus;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 退款/售后页面
 */

public class RefundActivity extends PayShareActivity implements SwipeRefreshLayout.OnRefreshListener {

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
     * Set when a next page is requested at the list end, and cleared by any server response, so
     * only one load-more runs at a time.
     */
    boolean loadingMore = false;
    /**
     * Holds only the most recent page; the scroll listener compares its size with pageSize to
     * decide whether more pages exist.
     */
    RefundListBean refundList;
    /**
     * With 10 per page, a page of exactly 10 rows lets scrolling request the next page, while 7
     * rows means the list is complete.
     */
    private int pageSize = 10;
    private int pageIndex = 1;
    RefundListAdapter adapter;

    @Override
    protected void onClientSuccess(String url, JSONObject response) {
        // Loading state is reset before the status check, so failed requests also end the spinner,
        // the refresh indicator and the load-more lock.
        hidenLoadingProgress();
        loadingMore = false;
        swipeRefreshLayout.setRefreshing(false);
        try {
            if (response.getInt("Status") == 1) {

                switch (url) {
                    case "/api/Home/RefundOrderList":
                        bindRefundList(response.toString());
                        break;
                    // An arbitration success reloads the list from page 1, so the row shows its
                    // new state.
                    case "/api/Home/ApplyArbitration":
                        onRefresh();
                        break;
                }

            } else {
                showToast(this, response.getString("Result"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onClientSuccess(String url, String response) {

    }

    private void bindRefundList(String response) {
        // The first response creates the adapter whatever the page; later responses replace all
        // rows for page 1 and append rows for higher pages.
        refundList = new Gson().fromJson(response, RefundListBean.class);
        if (adapter == null) {
            adapter = new RefundListAdapter(this, refundList);
            recycleView.setAdapter(adapter);
        } else {
            if (pageIndex == 1) {
                adapter.setData(refundList);
            } else {
                adapter.appendData(refundList);
            }
        }
    }

    /**
     * 仲裁确认框
     */
    private void showArbitrationDialog(String orderId) {
        View viewDialog = View.inflate(this, R.layout.tip_arbitration_view, null);
        TextView tvCancel = (TextView) viewDialog.findViewById(R.id.tv_cancel);
        TextView tvSure = (TextView) viewDialog.findViewById(R.id.tv_sure);
        final Dialog dialog = new AlertDialog.Builder(this).setView(viewDialog).create();
        // Not cancelable, so only the two buttons close the dialog.
        dialog.setCancelable(false);
        dialog.show();
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spinner stays up until the arbitration response arrives in onClientSuccess,
                // which hides it.
                showLoadingProgress(RefundActivity.this);
                applyArbitration(orderId);
                dialog.dismiss();
            }
        });
    }

    /**
     * 申请仲裁
     */
    private void applyArbitration(String orderId) {
        RequestParams params = new RequestParams();
        params.put("OrderID", orderId);
        startGetClientWithAtuhParams("/api/Home/ApplyArbitration", params);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_refund;
    }

    @Override
    protected void initEvent() {
        tvTitle.setText("退款/售后");
        // Registered here and unregistered in onDestroy, so events are received only while this
        // screen exists.
        EventBus.getDefault().register(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(manager);
        swipeRefreshLayout.setOnRefreshListener(this);
        addLoadMoreListener(manager);
        showLoadingProgress(this);
        loadRefundList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(MyEventBus event) {
        // Tag 10011 carries the order id in str and asks for the arbitration confirmation; tag
        // 10012 reloads page 1 with no spinner.
        if (event.tag == 10011) {
            showArbitrationDialog(event.str);
        } else if (event.tag == 10012) {
            pageIndex = 1;
            loadRefundList();
        }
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
                // Runs only when the last adapter item is visible, for example item 19 of 20 in
                // zero-based terms.
                if (manager.findLastVisibleItemPosition() + 1 == adapter.getItemCount()) {
                    // During a pull-to-refresh, no next page is requested; the adapter is only
                    // redrawn.
                    if (swipeRefreshLayout.isRefreshing()) {
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    if (loadingMore) {
                        return;
                    }
                    // Set before the size check, so after "已加载全部" further scrolls to the end do
                    // nothing until another response clears the flag.
                    loadingMore = true;
                    // A full page suggests more rows, so the next page is requested; a shorter
                    // page means everything is loaded.
                    if (refundList.getResult().size() == pageSize) {
                        pageIndex++;
                        loadRefundList();
                    } else {
                        showToast(RefundActivity.this, "已加载全部");
                    }
                }
            }
        });
    }

    private void loadRefundList() {
        RequestParams params = new RequestParams();
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        // The response arrives in onClientSuccess under this URL, and pageIndex, still holding the
        // requested page, decides whether its rows replace or extend the list.
        startGetClientWithAtuhParams("/api/Home/RefundOrderList", params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.im_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRefresh() {
        // Used by the swipe gesture and after a successful arbitration; resetting to page 1 makes
        // bindRefundList replace the rows instead of appending them.
        pageIndex = 1;
        loadRefundList();
    }

}
