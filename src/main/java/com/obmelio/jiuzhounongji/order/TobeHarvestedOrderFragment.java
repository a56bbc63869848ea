/*
 * Shows a paged list of orders fetched from the order-list endpoint with Type "2", and sends
 * per-order actions (confirm arrival, remind, cancel, delete, change address) to their own
 * endpoints. Every request goes through startGetClientWithAtuhParams, and every JSON reply returns
 * through onClientSuccess, which dispatches on the request URL. The confirm, cancel and delete
 * replies post an EventBus tag 10009, which this fragment's own subscriber turns into a page-1
 * reload. pageIndex is the shared state: the refresh listeners and the scroll listener set it
 * before loadOrders reads it, and bindOrderList reads it again to decide whether a reply replaces
 * the list or is appended to it.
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
import com.obmelio.jiuzhounongji.adapter.OrderAdapter3;
import com.obmelio.jiuzhounongji.base.ShareFragment;
import com.obmelio.jiuzhounongji.bean.OrderListBean;
import com.obmelio.jiuzhounongji.home.shop.ShopActivity;
import com.obmelio.jiuzhounongji.util.ActivityUtils;
import com.obmelio.jiuzhounongji.util.LogUtils;
import com.obmelio.jiuzhounongji.util.MyEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class TobeHarvestedOrderFragment extends ShareFragment {
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout RefreshLayout;

    Unbinder unbinder;
    @BindView(R.id.ll_no)
    LinearLayout llNo;


    // 列表
    OrderAdapter3 adapter;
    /**
     * Holds only the page from the most recent list reply; the click handlers read from
     * adapter.getOrders() instead.
     */
    List<OrderListBean.ResultBeanX.ResultBean> orders;

    /**
     * One-based page number sent as PageIndex. It is reset to 1 for a full reload and raised
     * before a next-page request. It is lowered again when that page comes back empty.
     */
    private int pageIndex = 1;
    /**
     * Rows requested per page. The scroll listener also uses it to judge whether the last page was
     * full.
     */
    private int pageSize = 10;
    /**
     * Gates which EventBus tags open a dialog. It starts at 0, which matches only the delete tag
     * 10022.
     */
    private int orderType = 0;

    /**
     * Set when the scroll listener requests the next page, and cleared on every successful reply.
     * Further bottom scrolls are ignored until then.
     */
    boolean isLoadingMore = false;

    /**
     * Filled from the result for request code 11111 and sent as addressID by editOrderAddress.
     */
    private String addressId = "";
    OrderListBean orderListBean;
    /**
     * Passed as OrderID by editOrderAddress when an address result arrives.
     */
    private String orderId = "";



    @Override
    protected void requestData() {
        super.requestData();
        // Restarting at page 1 makes bindOrderList replace the list rather than append to it.
        pageIndex = 1;
        loadOrders();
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
        // The guard keeps a repeated initEvent from registering twice, which greenrobot EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // 列表
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recycleView.setLayoutManager(manager);
        recycleView.addItemDecoration(new SpaceItemDecoration(6));

        // 设置刷新
        RefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts at page 1 so that the reply replaces the current rows.
                pageIndex = 1;
                showLoadingProgress(getActivity());
                loadOrders();
            }
        });
        // 设置加载更多
        RefreshLayout.a(new com.scwang.smartrefresh.layout.e.b() {
            @Override
            public void a(@NonNull RefreshLayout refreshlayout) {
                // Raising pageIndex first makes loadOrders ask for the next page and makes
                // bindOrderList append the reply.
                pageIndex++;
                showLoadingProgress(getActivity());
                loadOrders();
            }
        });

        // The scroll listener needs this manager to find the last visible row.
        addLoadMoreListener(manager);
        // The first load uses whatever pageIndex holds, which is 1 on a fresh fragment.
        loadOrders();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in initEvent.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Override
    protected void onClientSuccess(String url, JSONObject result) {
        // The loading indicator and isLoadingMore are cleared for every successful reply, whatever
        // its URL.
        hidenLoadingProgress();
        isLoadingMore = false;
        // The view fields are nulled in onDestroyView, so a reply can arrive after the layout is
        // gone.
        if (RefreshLayout != null) {
            // A pageIndex above 1 marks a reply to a next-page request, and 1 marks a first-page
            // load; each takes its own call.
            if (pageIndex > 1) {
                RefreshLayout.h();
            } else {
                RefreshLayout.g();
            }
        }
        try {
            // Status 1 means success; any other value shows the server's Result text as a toast.
            if (result.getInt("Status") == 1) {
                switch (url){
                    case "/api/Home/GetOrderList":
                        // The whole JSON text is parsed again with Gson into OrderListBean.
                        bindOrderList(result.toString());
                        break;
                    // This reply, like CancelOrder and DeleteClosedOrder, posts tag 10009 so the
                    // list reloads from page 1. EditOrderAddress has no case, so its success only
                    // hides the indicator.
                    case "/api/Home/ConfirmOrderArrived":
                        EventBus.getDefault().post(new MyEventBus(10009));
                        break;
                    case "/api/Home/RemindDeliver":
                        // Shows the server's Result text as the confirmation.
                        showToast(getActivity(),result.getString("Result"));
                        break;
                    case "/api/Home/CancelOrder":
                        EventBus.getDefault().post(new MyEventBus(10009));
                        break;
                    case "/api/Home/DeleteClosedOrder":
                        EventBus.getDefault().post(new MyEventBus(10009));
                        break;

                }

            } else {
                showToast(getActivity(), result.getString("Result"));

            }
        } catch (Exception e) {
            // A missing Status or Result key, or an exception thrown inside bindOrderList, ends up
            // here and is only printed.
            e.printStackTrace();
        }
    }

    @Override
    protected void onClientSuccess(String url, String result) {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                                                                                                                                                                                                                                                                                                                                                                                                                                                                                           Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after super builds the view, and the Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls recycleView, RefreshLayout and llNo.
        unbinder.unbind();
    }


    /**
     * Reads pageIndex at call time, so callers must set it first. Type is always "2", whatever
     * orderType holds.
     */
    private void loadOrders() {
        RequestParams params = new RequestParams();
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        params.put("Type", "2");
        startGetClientWithAtuhParams("/api/Home/GetOrderList", params);
    }

    /**
     * The first reply only builds the adapter from that page; the paging branches run from the
     * second reply on. Example: a page-1 reply with 10 orders calls setOrders and hides llNo. A
     * page-3 reply with 0 orders lowers pageIndex from 3 to 2, so the next request asks for page 3
     * again. A page-1 reply with 0 orders clears the list and shows llNo.
     */
    private void bindOrderList(String jsonStr) {
        Gson gson = new Gson();
        orderListBean = gson.fromJson(jsonStr, OrderListBean.class);
        // Any exception from a missing nested result propagates to the catch in onClientSuccess.
        orders = orderListBean.getResult().getResult();
        if (adapter == null) {
            adapter = new OrderAdapter3(getActivity(), orders);
            recycleView.setAdapter(adapter);
        } else {
            // Reattaches the adapter if the RecyclerView holds another adapter or none, for
            // example after its view is rebuilt and rebound.
            if (recycleView.getAdapter() != adapter) {
                recycleView.setAdapter(adapter);
            }
            if (orders.size() > 0) {
                if (pageIndex > 1) {
                    adapter.addOrders(orders);
                } else {
                    adapter.setOrders(orders);
                    llNo.setVisibility(View.GONE);
                }
            } else {
                if (pageIndex > 1) {
                    // Undoes the increment made before the request, because the empty page added
                    // nothing.
                    pageIndex--;
                } else {
                    adapter.clearOrders();
                    llNo.setVisibility(View.VISIBLE);
                }
            }
        }
            // The listener is set again on every list reply. Each handler looks up its position in
            // adapter.getOrders() at click time, so rows from appended pages resolve too.
            adapter.setOnOrderClickListener(new OrderAdapter3.OnOrderClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    Bundle bundle = new Bundle();
                    // The detail screen receives the order under the key "OrderID".
                    bundle.putString("OrderID", adapter.getOrders().get(position).getOrderID());

                    ActivityUtils.startActivity(getActivity(), OrderInfoActivity.class, bundle);
                }
                // 查看物流
                @Override
                public void onLeftClick(int position) {
                    Bundle bundle = new Bundle();
                    bundle.putString("OrderID", adapter.getOrders().get(position).getOrderID());

                    ActivityUtils.startActivity(getActivity(), TrackPackActivity.class, bundle);
                }

                @Override
                public void onRightClick(int position) {
                   //确定送达了
                    showConfirmDialog(adapter.getOrders().get(position).getOrderID());
                }

                @Override
                public void onDetailClick(int position) {//跳转店铺

                    Intent intent = new Intent(getActivity(), ShopActivity.class);
                    // The shop ID, a from value of 0 and the order's name go to ShopActivity as
                    // extras.
                    intent.putExtra("id",adapter.getOrders().get(position).getShopID());
                    intent.putExtra("from",0);
                    intent.putExtra("name",adapter.getOrders().get(position).getName());

                    startActivity(intent);
                }

            });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 11111 with non-null data is handled. The chosen address is then sent
        // together with the stored orderId.
        if (requestCode == 11111 && data != null) {
            addressId = data.getStringExtra("addressId");
            LogUtils.getInstance().i("TobeHarvestedOrderFragment", "接收到地址id:" + addressId);
            //修改配送地址
            editOrderAddress(this.orderId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(MyEventBus bus) {
        // Each dialog tag opens its dialog only when orderType matches the value tested; tag 10009
        // always reloads.
        if (bus.tag == 10010) {
            if (orderType == 4) {
                showConfirmDialog(bus.str);
            }
        } else if (bus.tag == 10009) {
            // Tag 10009 comes from this fragment's own confirm, cancel and delete replies, so a
            // successful action refreshes the list from page 1.
            pageIndex = 1;
            loadOrders();
        } else if (bus.tag == 10019) {
            if (orderType == 1) {
                showCancelDialog(bus.str);
            }
        } else if (bus.tag == 10020) {
            if (orderType == 1) {
                showRemindDialog(bus.str);
            }
        } else if (bus.tag == 10022) {
            if (orderType == 0) {
                showDeleteDialog(bus.str);
            }
        }
    }

    // 催单
    private void showRemindDialog(final String str) {

        // Every dialog inflates tip_view and wires its tv_cancel and tv_sure buttons.
        View v = View.inflate(getActivity(), R.layout.tip_view, null);

        final TextView cancel = (TextView) v.findViewById(R.id.tv_cancel);
        final TextView tv_sure = (TextView) v.findViewById(R.id.tv_sure);
        final TextView tv_content = (TextView) v.findViewById(R.id.tv_content);
        final TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
        tv_title.setText("提示");
        tv_content.setText("是否要催单？");
        final Dialog myDialog = new AlertDialog.Builder(getActivity()).setView(v).create();
        // The dialog cannot be cancelled from outside, so only its two buttons close it.
        myDialog.setCancelable(false);
        myDialog.show();

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myDialog.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The indicator shown here is hidden again in onClientSuccess.
                showLoadingProgress(getActivity());
                remindDeliver(str);
                myDialog.dismiss();
            }
        });
    }
    // 删除订单
    private void showDeleteDialog(final String str) {

        View v = View.inflate(getActivity(), R.layout.tip_view, null);

        final TextView cancel = (TextView) v.findViewById(R.id.tv_cancel);
        final TextView tv_sure = (TextView) v.findViewById(R.id.tv_sure);
        final TextView tv_content = (TextView) v.findViewById(R.id.tv_content);
        final TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
        tv_title.setText("提示");
        tv_content.setText("是否要删除订单？");
        final Dialog myDialog = new AlertDialog.Builder(getActivity()).setView(v).create();
        myDialog.setCancelable(false);
        myDialog.show();

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myDialog.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same indicator is shown before the delete request.
                showLoadingProgress(getActivity());
                deleteClosedOrder(str);
                myDialog.dismiss();
            }
        });
    }
    // 取消订单
    private void showCancelDialog(final String str) {

        View v = View.inflate(getActivity(), R.layout.tip_view, null);

        final TextView cancel = (TextView) v.findViewById(R.id.tv_cancel);
        final TextView tv_sure = (TextView) v.findViewById(R.id.tv_sure);
        final TextView tv_content = (TextView) v.findViewById(R.id.tv_content);
        final TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
        // Sets the dialog's content and title for the cancel prompt.
        tv_content.setText("确定取消订单？");
        tv_title.setText("提醒");
        final Dialog myDialog = new AlertDialog.Builder(getActivity()).setView(v).create();
        myDialog.setCancelable(false);
        myDialog.show();

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myDialog.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same indicator is shown before the cancel request.
                showLoadingProgress(getActivity());
                cancelOrder(str);
                myDialog.dismiss();
            }
        });
    }
    // 确定送达
    private void showConfirmDialog(final String str) {

        View v = View.inflate(getActivity(), R.layout.tip_view, null);

        final TextView cancel = (TextView) v.findViewById(R.id.tv_cancel);
        final TextView tv_sure = (TextView) v.findViewById(R.id.tv_sure);
        // Title and content are left as tip_view defines them, unlike the other three dialogs.
        final Dialog myDialog = new AlertDialog.Builder(getActivity()).setView(v).create();
        myDialog.setCancelable(false);
        myDialog.show();

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myDialog.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same indicator is shown before the confirm request.
                showLoadingProgress(getActivity());
                confirmArrived(str);
                myDialog.dismiss();
            }
        });
    }
    // 确定送达了
    private void confirmArrived(final String orderId){
        RequestParams params = new RequestParams();
        // The reply is matched by URL in onClientSuccess and posts tag 10009.
        params.put("OrderID", orderId);
        startGetClientWithAtuhParams("/api/Home/ConfirmOrderArrived", params);
    }
    // 取消订单
    private void cancelOrder(final String orderId){
        RequestParams params = new RequestParams();
        // The reply is matched by URL in onClientSuccess and posts tag 10009.
        params.put("OrderID", orderId);
        startGetClientWithAtuhParams("/api/Home/CancelOrder", params);
    }
    // 修改配送地址
    private void editOrderAddress(final String orderId){
        RequestParams params = new RequestParams();
        params.put("OrderID", orderId);
        // addressId is the value taken from the activity result.
        params.put("addressID", addressId);
        startGetClientWithAtuhParams("/api/Home/EditOrderAddress", params);
    }
    // 催单
    private void remindDeliver(final String orderId){
        RequestParams params = new RequestParams();
        // On success, the server's Result text appears as a toast.
        params.put("OrderID", orderId);
        startGetClientWithAtuhParams("/api/Home/RemindDeliver", params);
    }
    // 删除订单
    private void deleteClosedOrder(final String orderId){
        RequestParams params = new RequestParams();
        // The reply is matched by URL in onClientSuccess and posts tag 10009.
        params.put("OrderID", orderId);
        startGetClientWithAtuhParams("/api/Home/DeleteClosedOrder", params);
    }

    /**
     * Fires while the user scrolls, apart from the refresh layout's own listeners, and pages
     * forward when the final row comes into view.
     */
    private void addLoadMoreListener(final LinearLayoutManager manager) {
        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Acts only when the last visible row is the adapter's final item.
                if (manager.findLastVisibleItemPosition() + 1 == adapter.getItemCount()) {
                    // While a refresh is running it only redraws the list and requests nothing.
                    if (RefreshLayout.getState() == RefreshState.Refreshing) {
                        adapter.notifyDataSetChanged();
                    } else {
                        if (!isLoadingMore) {
                            // Only a list of exactly pageIndex full pages asks for more. With
                            // pageSize 10, 20 orders on page 2 request page 3, 7 orders nothing.
                            if (adapter.getOrders().size() == pageIndex * pageSize) {
                                // Set only when a page is requested; cleared in onClientSuccess.
                                isLoadingMore = true;
                                // Raised before loadOrders so that the request and bindOrderList
                                // both see the new page.
                                pageIndex++;
                                loadOrders();
                            }

                        }
                    }
                }
            }
        });
    }

}
