/*
 * Shows one tab of the user's order list as a paged RecyclerView and runs the order actions
 * offered from it. initEvent registers on EventBus, wires pull-to-refresh, the layout's load-more
 * callback and a scroll listener, then asks for page 1. Every request goes through
 * startGetClientWithAtuhParams, and every reply comes back to onClientSuccess, which routes it by
 * request path. List replies are parsed by showOrderList into OrderAdapter2. A successful confirm,
 * cancel or delete posts tag 10009, which the fragment's own subscriber turns into a reload of
 * page 1. pageIndex and loadingMore are shared by the refresh callbacks, the scroll listener and
 * the reply handler.
 */
package com.obmelio.jiuzhounongji.order;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.View.SpaceItemDecoration;
import com.obmelio.jiuzhounongji.adapter.OrderAdapter2;
import com.obmelio.jiuzhounongji.base.ShareFragment;
import com.obmelio.jiuzhounongji.bean.OrderListBean;
import com.obmelio.jiuzhounongji.home.shop.ShopActivity;
import com.obmelio.jiuzhounongji.util.ActivityUtils;
import com.obmelio.jiuzhounongji.util.LogUtils;
import com.obmelio.jiuzhounongji.util.MyEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.e.d;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Description: 待发货
 */
public class TobeShippedOrderFragment extends ShareFragment {

    /**
     * Bound in onCreateView through ButterKnife and set back to null by unbind in onDestroyView,
     * like the other two view fields.
     */
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout RefreshLayout;
    @BindView(R.id.ll_no)
    LinearLayout llNo;
    /**
     * pageIndex starts at 1. Pull-to-refresh, tag 10009, requestData and initEvent reset it to 1,
     * and load-more raises it.
     * An empty later page steps it back, so the next try asks for that same page again.
     */
    private int pageIndex = 1;
    /**
     * This size is sent with every list request. The scroll listener asks for the next page only
     * when the adapter holds exactly pageIndex times this many orders.
     */
    private int pageSize = 10;
    /**
     * Holds the most recent parsed list reply; it and resultList are replaced on every list
     * response.
     */
    OrderListBean orderListBean;
    List<OrderListBean.ResultBeanX.ResultBean> resultList;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Created on the first list reply and reused after that; the scroll listener and every click
     * callback read orders from it.
     */
    OrderAdapter2 orderAdapter;
    /**
     * Starts at 0 and is compared in the EventBus handler to decide which tagged events open a
     * dialog on this screen.
     */
    private int tabType = 0;
    /**
     * Shared between the scroll listener and onClientSuccess; any reply clears it, including a
     * reply to an order action rather than to the list.
     */
    boolean loadingMore = false;
    /**
     * Filled from the result Intent in onActivityResult and sent as addressID by editOrderAddress.
     */
    private String addressId = "";
    /**
     * Starts empty; it is the order id sent when an address comes back in onActivityResult.
     */
    private String orderId = "";

    @Override
    protected void requestData() {
        super.requestData();
        // Reloads from the first page, so the list is replaced rather than appended to.
        pageIndex = 1;
        loadOrderList();
    }

    @Override
    protected void requestDataAutoRefresh() {
        super.requestDataAutoRefresh();
        RefreshLayout.k();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_market;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initEvent() {
        // EventBus throws when the same subscriber is registered twice, so registration is checked
        // first; onDestroy undoes it.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
        // The same manager is passed to addLoadMoreListener, which reads the last visible position
        // from it.
        LinearLayoutManager myLayoutManager = new LinearLayoutManager(getActivity());
        recycleView.setLayoutManager(myLayoutManager);
        recycleView.addItemDecoration(new SpaceItemDecoration(6));
        //下拉刷新
        RefreshLayout.a(new d() {
            @Override
            public void a_(@NonNull j refreshLayout) {
                // Page 1 makes showOrderList replace the adapter's orders instead of appending to
                // them.
                pageIndex = 1;
                showLoadingProgress(getActivity());
                loadOrderList();
            }
        });
        //加载更多
        RefreshLayout.a(new com.scwang.smartrefresh.layout.e.b() {
            @Override
            public void a(@NonNull j refreshLayout) {
                // Raised before the request so the reply is treated as a later page and appended;
                // this path does not check loadingMore.
                pageIndex++;
                showLoadingProgress(getActivity());
                loadOrderList();
            }
        });
        addLoadMoreListener(myLayoutManager);
        // Starts from page 1 whatever value pageIndex held before.
        pageIndex = 1;
        loadOrderList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initEvent.
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Handles the reply of every request this fragment sends, keyed by the request path.
     */
    @Override
    protected void onClientSuccess(String method, JSONObject jsonObject) {
        // The loading UI is ended before Status is read, so it stops even when the server reports
        // a failure or the JSON throws below.
        hidenLoadingProgress();
        loadingMore = false;
        if (RefreshLayout != null) {
            // The branch follows pageIndex, not the request path, so a reply to an order action
            // also takes the branch that fits the current page.
            if (pageIndex > 1) {
                RefreshLayout.h();//完成刷新
            } else {
                RefreshLayout.g();//完成刷新
            }
        }
        try {
            // Status 1 is treated as success; any other value shows the server's Result text as a
            // toast.
            int status = jsonObject.getInt("Status");
            if (status == 1) {
                // Paths not listed, such as /api/Home/EditOrderAddress, keep -1 and match no case
                // below, so their success does nothing further.
                int taskType = -1;
                switch (method) {
                    case "/api/Home/GetOrderList":
                        taskType = 0;
                        break;
                    case "/api/Home/ConfirmOrderArrived":
                        taskType = 1;
                        break;
                    case "/api/Home/CancelOrder":
                        taskType = 2;
                        break;
                    case "/api/Home/RemindDeliver":
                        taskType = 3;
                        break;
                    case "/api/Home/DeleteClosedOrder":
                        taskType = 4;
                        break;
                }


                switch (taskType) {
                    case 0:
                        showOrderList(jsonObject.toString());
                        break;
                    // Confirm, cancel and delete post tag 10009, which EventBus delivers to this
                    // fragment's own handler and to any other subscriber; here it reloads page 1.
                    case 1:
                        org.greenrobot.eventbus.EventBus.getDefault().post(new MyEventBus(10009));
                        break;
                    case 2:
                        org.greenrobot.eventbus.EventBus.getDefault().post(new MyEventBus(10009));
                        break;
                    // Remind shows the server's Result text rather than reloading the list.
                    case 3:
                        String result = jsonObject.getString("Result");
                        showToast(getActivity(), result);
                        break;
                    case 4:
                        org.greenrobot.eventbus.EventBus.getDefault().post(new MyEventBus(10009));
                        break;
                }
            } else {
                String result = jsonObject.getString("Result");
                showToast(getActivity(), result);
            }
        } catch (Exception e) {
            // A missing Status or Result key, or a Gson failure inside showOrderList, ends up here
            // and is only printed.
            e.printStackTrace();
        }
    }

    /**
     * String replies are ignored on this screen.
     */
    @Override
    protected void onClientSuccess(String s, String s1) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after the base class has built the view; the returned Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the three bound view fields to null, as the ViewBinding class shows.
        unbinder.unbind();
    }


    /**
     * 订单列表
     */
    private void loadOrderList() {
        // Sends the current pageIndex with the fixed pageSize; Type is always the string 1 from
        // this screen, and the reply returns to onClientSuccess under the same path.
        RequestParams requestParams = new RequestParams();
        requestParams.put("PageIndex", pageIndex);
        requestParams.put("PageSize", pageSize);
        requestParams.put("Type", "1");
        startGetClientWithAtuhParams("/api/Home/GetOrderList", requestParams);
    }

    private void showOrderList(String reqJson) {
        // The whole reply is parsed, and the order rows are taken from Result.Result.
        orderListBean = new Gson().fromJson(reqJson, OrderListBean.class);
        resultList = orderListBean.getResult().getResult();
        // On the first reply the adapter is built straight from the rows, so neither the
        // empty-page handling nor the llNo switch runs that time.
        if (orderAdapter == null) {
            orderAdapter = new OrderAdapter2(getActivity(), resultList);
            recycleView.setAdapter(orderAdapter);
        } else {
            // Reattaches the existing adapter if the RecyclerView no longer holds it.
            if (recycleView.getAdapter() != orderAdapter) {
                recycleView.setAdapter(orderAdapter);
            }
            // Page 1 with rows replaces the list and hides llNo, a later page with rows is
            // appended, and an empty page 1 clears the list and shows llNo.
            if (resultList.size() > 0) {
                if (pageIndex > 1) {
                    orderAdapter.addOrders(resultList);
                } else {
                    orderAdapter.setOrders(resultList);
                    llNo.setVisibility(View.GONE);
                }
            } else {
                if (pageIndex > 1) {
                    pageIndex--;
                } else {
                    orderAdapter.clearOrders();
                    llNo.setVisibility(View.VISIBLE);
                }
            }
        }
            // A new listener is set after every list reply and replaces the previous one. Each
            // callback looks the order up by position in the adapter's current list, so it follows
            // appends and replacements.
            orderAdapter.setOnOrderClickListener(new OrderAdapter2.OnOrderClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Bundle bundle = new Bundle();
                    bundle.putString("OrderID", orderAdapter.getOrders().get(position).getOrderID());
                    ActivityUtils.startActivity(getActivity(), OrderInfoActivity.class, bundle);
                }

                @Override
                public void onDetailClick(int position) {
                    Intent intent = new Intent(getActivity(), ShopActivity.class);
                    intent.putExtra("id", orderAdapter.getOrders().get(position).getShopID());
                    intent.putExtra("from", 0);
                    intent.putExtra("name", orderAdapter.getOrders().get(position).getName());
                    startActivity(intent);
                }

                @Override
                public void onLeftClick(int position) {
                    showConfirmArrivedDialog(orderAdapter.getOrders().get(position).getOrderID());
                }

                @Override
                public void onRightClick(int position) {
                    showRemindDialog(orderAdapter.getOrders().get(position).getOrderID());
                }

                // Opens the tracking screen, which reads the OrderID extra.
                @Override
                public void onConfirmClick(int position) {
                    Bundle bundle = new Bundle();
                    bundle.putString("OrderID", orderAdapter.getOrders().get(position).getOrderID());
                    ActivityUtils.startActivity(getActivity(), TrackPackActivity.class, bundle);
                }

                // Cancel clicks from the adapter do nothing here.
                @Override
                public void onCancelClick(int position) {

                }
            });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 11111) {
            if (data != null) {
                addressId = data.getStringExtra("addressId");
                LogUtils.getInstance().i("TobeShippedOrderFragment", "接收到地址id:" + addressId);
                editOrderAddress(orderId);
            }
        }
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, which the dialogs and list reload need. Tag
     * 10009 always reloads page 1; each other listed tag opens a dialog for the order id in
     * message.str, only when tabType equals the value its branch checks. Unknown tags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(MyEventBus message) {
        if (message.tag == 10010) {
            if (tabType == 4) {
                showConfirmArrivedDialog(message.str);
            }
        } else if (message.tag == 10009) {
            pageIndex = 1;
            loadOrderList();
        } else if (message.tag == 10019) {
            if (tabType == 1) {
                showCancelDialog(message.str);
            }

        } else if (message.tag == 10020) {
            if (tabType == 1) {
                showRemindDialog(message.str);
            }
        } else if (message.tag == 10022) {
            if (tabType == 0) {
                showDeleteDialog(message.str);
            }
        }
    }

    private void showRemindDialog(String orderID) {
        View view = View.inflate(getActivity(), R.layout.tip_view, null);
        final TextView tvCancel = view.findViewById(R.id.tv_cancel);
        final TextView tvSure = view.findViewById(R.id.tv_sure);
        final TextView tvContent = view.findViewById(R.id.tv_content);
        final TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText("提示");
        tvContent.setText("是否要催单？");
        final Dialog dialog = new AlertDialog.Builder(getActivity()).setView(view).create();
        // Not cancelable, so only the two buttons close it; the confirm button shows progress,
        // sends the request and closes, and onClientSuccess hides the progress later.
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
                showLoadingProgress(getActivity());
                remindDeliver(orderID);
                dialog.dismiss();
            }
        });

    }

    /**
     * Same dialog shape as showRemindDialog, ending in deleteClosedOrder.
     */
    private void showDeleteDialog(String orderID) {
        View view = View.inflate(getActivity(), R.layout.tip_view, null);
        final TextView tvCancel = view.findViewById(R.id.tv_cancel);
        final TextView tvSure = view.findViewById(R.id.tv_sure);
        final TextView tvContent = view.findViewById(R.id.tv_content);
        final TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText("提示");
        tvContent.setText("是否要删除订单？");
        final Dialog dialog = new AlertDialog.Builder(getActivity()).setView(view).create();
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
                showLoadingProgress(getActivity());
                deleteClosedOrder(orderID);
                dialog.dismiss();
            }
        });

    }

    /**
     * 显示取消订单弹窗
     */
    private void showCancelDialog(String orderID) {
        // Same shape as the other dialogs, with title and text set before it is shown.
        View view = View.inflate(getActivity(), R.layout.tip_view, null);
        final TextView tvCancel = view.findViewById(R.id.tv_cancel);
        final TextView tvSure = view.findViewById(R.id.tv_sure);
        final TextView tvContent = view.findViewById(R.id.tv_content);
        final TextView tvTitle = view.findViewById(R.id.tv_title);
        tvContent.setText("确定取消订单？");
        tvTitle.setText("提醒");
        final Dialog dialog = new AlertDialog.Builder(getActivity()).setView(view).create();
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
                showLoadingProgress(getActivity());
                cancelOrder(orderID);
                dialog.dismiss();
            }
        });

    }

    /**
     * 显示确认收货提醒弹窗
     */
    private void showConfirmArrivedDialog(String orderID) {
        // Unlike the other dialogs, no title or text is set, so the layout's own text is shown.
        View view = View.inflate(getActivity(), R.layout.tip_view, null);
        final TextView tvCancel = view.findViewById(R.id.tv_cancel);
        final TextView tvSure = view.findViewById(R.id.tv_sure);
        final Dialog dialog = new AlertDialog.Builder(getActivity()).setView(view).create();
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
                showLoadingProgress(getActivity());
                confirmOrderArrived(orderID);
                dialog.dismiss();
            }
        });

    }


    /**
     * 确认收货
     */
    private void confirmOrderArrived(String orderId) {
        // The reply maps to taskType 1, which posts tag 10009.
        RequestParams requestParams = new RequestParams();
        requestParams.put("OrderID", orderId);
        startGetClientWithAtuhParams("/api/Home/ConfirmOrderArrived", requestParams);
    }


    /**
     * 取消订单
     */
    private void cancelOrder(String orderId) {
        // The reply maps to taskType 2, which posts tag 10009.
        RequestParams requestParams = new RequestParams();
        requestParams.put("OrderID", orderId);
        startGetClientWithAtuhParams("/api/Home/CancelOrder", requestParams);
    }

    /**
     * 修改订单地址
     */
    private void editOrderAddress(String orderId) {
        // The key is addressID with a lower-case a; the reply path has no case in onClientSuccess.
        RequestParams requestParams = new RequestParams();
        requestParams.put("OrderID", orderId);
        requestParams.put("addressID", addressId);
        startGetClientWithAtuhParams("/api/Home/EditOrderAddress", requestParams);
    }


    /**
     * 催促发货
     */
    private void remindDeliver(String orderId) {
        // The reply maps to taskType 3, which shows Result as a toast.
        RequestParams requestParams = new RequestParams();
        requestParams.put("OrderID", orderId);
        startGetClientWithAtuhParams("/api/Home/RemindDeliver", requestParams);
    }

    /**
     * 删除已关闭的订单
     */
    private void deleteClosedOrder(String orderId) {
        // The reply maps to taskType 4, which posts tag 10009.
        RequestParams requestParams = new RequestParams();
        requestParams.put("OrderID", orderId);
        startGetClientWithAtuhParams("/api/Home/DeleteClosedOrder", requestParams);
    }

    //给RecyclerView添加上拉加载事件
    private void addLoadMoreListener(final LinearLayoutManager mLinearLayoutManager) {
        // Every scroll event checks whether the last row has come into view.
        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // True when the last row is on screen: with 10 rows, a last visible position of 9
                // gives 9 + 1 = 10.
                if (mLinearLayoutManager.findLastVisibleItemPosition() + 1 == orderAdapter.getItemCount()) {
                    // Recycle view scrolled to bottom...

                    boolean isRefreshing = RefreshLayout.getState() == com.scwang.smartrefresh.layout.b.b.Refreshing;
                    // During a pull-to-refresh the listener only redraws the list and requests
                    // nothing.
                    if (isRefreshing) {

                        orderAdapter.notifyDataSetChanged();
                    } else {
                        if (!loadingMore) {
                            // Set only when a page is requested, so it blocks further triggers
                            // until the next response clears it.
                            // For example, two full pages of 10 orders (20) ask for page 3. A
                            // short first page of 7 asks for nothing.
                            if (orderAdapter.getOrders().size() == pageIndex * pageSize) {
                                loadingMore = true;
                                // Unlike the layout's load-more callback, this path shows no
                                // loading progress.
                                pageIndex++;
                                loadOrderList();
                            }
                        }
                    }
                }
            }
        });
    }
}
