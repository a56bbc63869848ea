/*
 * Shows a paged list of orders fetched from /api/Home/GetOrderList with Type 0, and sends order
 * actions (cancel, remind, delete, confirm arrival, change address) through
 * startGetClientWithAtuhParams. Every server reply returns through onClientSuccess, which maps the
 * request path to an action. List replies go to renderOrders. Cancel, confirm and delete replies
 * post a 10009 event, which this fragment also receives, and it reloads page one. pageIndex,
 * orders and loading are shared by pull-to-refresh, the two refresh-layout listeners, the
 * scroll-based load-more and the reply handler. Confirmation dialogs open from adapter clicks or
 * from EventBus tags.
 */
package com.obmelio.jiuzhounongji.order;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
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
import com.obmelio.jiuzhounongji.adapter.OrderAdapter1;
import com.obmelio.jiuzhounongji.base.ShareFragment;
import com.obmelio.jiuzhounongji.bean.OrderListBean;
import com.obmelio.jiuzhounongji.home.shop.ShopActivity;
import com.obmelio.jiuzhounongji.mine.address.EditOrderAddressActivity;
import com.obmelio.jiuzhounongji.util.ActivityUtils;
import com.obmelio.jiuzhounongji.util.LogUtils;
import com.obmelio.jiuzhounongji.util.MyEventBus;
import com.obmelio.jiuzhounongji.View.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class TobePaidOrderFragment extends ShareFragment {
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout RefreshLayout;
    @BindView(R.id.ll_no)
    LinearLayout llNo;
    Unbinder unbinder;

    /**
     * 1-based page requested by loadOrders. It is reset to 1 for a fresh load and raised by both
     * load-more paths. renderOrders steps it back when a later page comes back empty.
     */
    private int pageIndex = 1;
    /**
     * Sent as PageSize. The scroll listener also uses it: only a last page of exactly this many
     * orders lets it ask for the next page.
     */
    private int pageSize = 10;

    /**
     * Gates the EventBus tags 10010, 10019, 10020 and 10022. Each of those opens its dialog only
     * when this equals the value its branch checks.
     */
    private int orderStatus=0;



    /**
     * Set by the scroll listener before it may request a page and cleared in onClientSuccess, so
     * repeated scroll callbacks during one request do not stack requests.
     */
    boolean loading = false;
    OrderListBean orderListBean;
    /**
     * Holds only the orders of the last page received, not the whole list. The adapter holds the
     * combined list.
     */
    List<OrderListBean.ResultBeanX.ResultBean> orders;
    OrderAdapter1 orderAdapter;

    /**
     * Filled from the address screen's result and sent together with pendingOrderId, which
     * onLeftClick records before that screen opens.
     */
    private String addressId = "";
    private String pendingOrderId = "";

    @Override
    protected void requestData() {
        super.requestData();

        // Always restarts from page one, so renderOrders replaces the adapter's list instead of
        // appending to it.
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
        // EventBus throws if the same subscriber registers twice. initEvent can run again for a
        // new view while this fragment instance survives, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recycleView.setLayoutManager(manager);
        recycleView.addItemDecoration(new SpaceItemDecoration(6));
        // When the view is rebuilt, the adapter kept from earlier replies goes back onto the new
        // RecyclerView. On the first run it is still null, and renderOrders creates it.
        if (orderAdapter != null) {
            recycleView.setAdapter(orderAdapter);
        }
        RefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh starts over at page one, so the reply replaces the list.
                pageIndex = 1;
                showLoadingProgress(getActivity());
                loadOrders();
            }
        });
        RefreshLayout.a(new com.scwang.smartrefresh.layout.e.b() {
            @Override
            public void a(@NonNull RefreshLayout refreshLayout) {
                // This listener asks for the following page, so renderOrders appends the reply.
                pageIndex++;
                showLoadingProgress(getActivity());
                loadOrders();
            }
        });
        addLoadMoreListener(manager);
        // Loads with the current pageIndex, which is 1 when the fragment is first created.
        loadOrders();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initEvent. The subscription lasts for the fragment's
        // lifetime, not the view's.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onClientSuccess(String action, String result) {

    }

    @Override
    protected void onClientSuccess(String path, JSONObject jsonResult) {
        // Runs for every path, so progress and the loading flag are cleared whichever request
        // replied.
        hidenLoadingProgress();
        loading = false;
        // The bound view is nulled by unbind, so a reply arriving after onDestroyView skips this.
        // pageIndex picks which of the two layout calls runs; for action replies, it is whatever
        // page the list was last on.
        if (RefreshLayout != null) {
            if (pageIndex > 1) {
                RefreshLayout.h();
            } else {
                RefreshLayout.g();
            }
        }
        try {
            // Status 1 counts as success; any other status shows the server's Result text as a
            // toast. A missing key throws, and the catch below only prints the trace.
            if (jsonResult.getInt("Status") == 1) {
                int actionFlag = -1;

                // Paths not listed, such as /api/Home/EditOrderAddress, leave actionFlag at -1, so
                // a successful reply to them does nothing here.
                switch (path) {
                    case "/api/Home/GetOrderList":
                        actionFlag = 0;
                        break;
                    case "/api/Home/ConfirmOrderArrived":
                        actionFlag = 1;
                        break;
                    case "/api/Home/CancelOrder":
                        actionFlag = 2;
                        break;
                    case "/api/Home/RemindDeliver":
                        actionFlag = 3;
                        break;
                    case "/api/Home/DeleteClosedOrder":
                        actionFlag = 4;
                        break;
                }

                switch (actionFlag) {
                    case 0:
                        renderOrders(jsonResult.toString());
                        break;
                    case 1:
                        // Confirm, cancel and delete all post tag 10009. This fragment's own
                        // subscriber handles that tag by reloading page one.
                        EventBus.getDefault().post(new MyEventBus(10009));
                        break;
                    case 2:
                        EventBus.getDefault().post(new MyEventBus(10009));
                        break;
                    case 3:
                        // A remind reply changes no list data, so only the server's message is
                        // shown.
                        showToast(getActivity(), jsonResult.getString("Result"));
                        break;
                    case 4:
                        EventBus.getDefault().post(new MyEventBus(10009));
                        break;
                }
            } else {
                showToast(getActivity(), jsonResult.getString("Result"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife fills the three @BindView fields from the inflated view. The returned
        // Unbinder is kept so onDestroyView can clear them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views. A second call throws IllegalStateException, as the binding class
        // shows.
        unbinder.unbind();
    }

    private void loadOrders() {
        RequestParams params = new RequestParams();
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        // Type is fixed at "0" for this list.
        params.put("Type","0");
        startGetClientWithAtuhParams("/api/Home/GetOrderList", params);
    }
    private void renderOrders(String json){
        // Gson maps the whole reply. The orders sit two levels down, under Result then Result.
        orderListBean = new Gson().fromJson(json,OrderListBean.class);
        orders = orderListBean.getResult().getResult();

        // The first reply only creates the adapter with its orders. That path does not change the
        // empty-list view, even when the list is empty.
        if (orderAdapter == null) {
            orderAdapter = new OrderAdapter1(getActivity(), orders);
            recycleView.setAdapter(orderAdapter);
        } else {
            // Example: on page 3 with an empty reply, pageIndex goes back to 2, so the next
            // load-more asks for page 3 again. An empty page 1 clears the adapter and shows llNo.
            if (orders.size() > 0) {
                // Later pages are appended; page one replaces the list.
                if (pageIndex > 1) {
                    orderAdapter.addOrders(orders);
                } else {
                    orderAdapter.setOrders(orders);
                }
                llNo.setVisibility(View.GONE);
                System.out.println("数量大于0");

            } else {
                System.out.println("数量为空");
                if (pageIndex > 1) {
                    pageIndex--;
                } else {
                    orderAdapter.clearOrders();
                    llNo.setVisibility(View.VISIBLE);
                }

            }
        }
            // Attached on each response, the first included. Clicks read orderAdapter.getOrders()
            // at click time, so a position indexes the adapter's current list.
            orderAdapter.setOnOrderClickListener(new OrderAdapter1.OnOrderClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Bundle bundle = new Bundle();
                    // Opens the order detail screen, keyed by the clicked order's OrderID.
                    bundle.putString("OrderID", orderAdapter.getOrders().get(position).getOrderID());
                    ActivityUtils.startActivity(getActivity(), OrderInfoActivity.class, bundle);
                }

                @Override
                public void onDetailClick( int position) {
                    Intent intent = new Intent(getActivity(), ShopActivity.class);
                    // Opens the shop screen with the order's shop ID, its name and a from value of
                    // 0.
                    intent.putExtra("id", orderAdapter.getOrders().get(position).getShopID());
                    intent.putExtra("from",0);
                    intent.putExtra("name",orderAdapter.getOrders().get(position).getName());
                    startActivity(intent);
                }

                @Override
                public void onLeftClick(int position) {
                    // Kept in a field because the address result arrives later in
                    // onActivityResult, which has no position. 11111 is the request code checked
                    // there.
                    pendingOrderId = orderAdapter.getOrders().get(position).getOrderID();
                    Intent intent = new Intent(getActivity(), EditOrderAddressActivity.class);
                    startActivityForResult(intent, 11111);
                }

                @Override
                public void onCancelClick(int position) {
                    // The dialog sends the cancel request only after the user confirms.
                    showCancelDialog(orderAdapter.getOrders().get(position).getOrderID());
                }

                @Override
                public void onConfirmClick( int position) {
                    Bundle bundle = new Bundle();
                    bundle.putString("OrderID", orderAdapter.getOrders().get(position).getOrderID());
                    // Opens the payment screen for the clicked order.
                    ActivityUtils.startActivity((Context) context, OrderPayActivity.class, bundle);
                }

                @Override
                public void onDeleteClick( int position) {
                    showDeleteDialog(orderAdapter.getOrders().get(position).getOrderID());
                }
            });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the address screen's result is handled. resultCode is not checked, and a null data
        // intent sends nothing.
        if (requestCode == 11111) {
            if (data != null) {
                addressId = data.getStringExtra("addressId");
                LogUtils.getInstance().i("TobePaidOrderFragment", "接收到地址id:" + addressId);
                // Uses the ID saved in onLeftClick. The reply path is not in onClientSuccess's
                // switch, so only a failure status surfaces, as a toast.
                editOrderAddress(pendingOrderId);
            }
        }
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(MyEventBus event) {
        // onClientSuccess posts tag 10009 after confirm, cancel or delete. The other tags carry an
        // order ID in event.str, and each opens its dialog only for the orderStatus it checks.
        if (event.tag == 10010) {
            if (orderStatus == 4) {
                showConfirmArrivedDialog(event.str);
            }
        }else if (event.tag==10009){
            // Restarts from page one so renderOrders replaces the list rather than appending to
            // it.
            pageIndex=1;
            loadOrders();
        } else if (event.tag==10019){
            if (orderStatus==1){
                showCancelDialog(event.str);
            }
        }else if (event.tag==10020){
            if (orderStatus==1){
                showRemindDialog(event.str);
            }
        }else if (event.tag==10022){
            if (orderStatus==0){
                showDeleteDialog(event.str);
            }
        }
    }
    private void showRemindDialog(final String orderId){
        View view3 = View.inflate(getActivity(), R.layout.tip_view, null);
        TextView tvCancel1 = (TextView) view3.findViewById(R.id.tv_cancel);
        TextView tvSure1 = (TextView) view3.findViewById(R.id.tv_sure);
        TextView tvContent1 = (TextView) view3.findViewById(R.id.tv_content);
        TextView tvTitle1 = (TextView) view3.findViewById(R.id.tv_title);
        tvTitle1.setText("提示");
        tvContent1.setText("是否要催单？");
        final Dialog dialog1 = new AlertDialog.Builder(getActivity()).setView(view3).create();
        // Not cancelable, so the dialog closes only through its two buttons.
        dialog1.setCancelable(false);
        dialog1.show();

        tvCancel1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog1.dismiss();
            }
        });

        tvSure1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //催单
                showLoadingProgress(getActivity());
                // Progress is shown before the request and hidden again in onClientSuccess when
                // the reply arrives.
                remindDeliver(orderId);
                dialog1.dismiss();
            }
        });
    }
    private void showDeleteDialog(final String orderId){
        View view3 = View.inflate(getActivity(), R.layout.tip_view, null);
        TextView tvCancel1 = (TextView) view3.findViewById(R.id.tv_cancel);
        TextView tvSure1 = (TextView) view3.findViewById(R.id.tv_sure);
        TextView tvContent1 = (TextView) view3.findViewById(R.id.tv_content);
        TextView tvTitle1 = (TextView) view3.findViewById(R.id.tv_title);
        tvTitle1.setText("提示");
        tvContent1.setText("是否要删除订单？");
        final Dialog dialog1 = new AlertDialog.Builder(getActivity()).setView(view3).create();
        dialog1.setCancelable(false);
        dialog1.show();

        tvCancel1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog1.dismiss();
            }
        });

        tvSure1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //删除订单
                showLoadingProgress(getActivity());
                // A successful reply posts 10009, which reloads page one.
                deleteClosedOrder(orderId);
                dialog1.dismiss();
            }
        });
    }
    private void showCancelDialog(final String orderId){
        View view1 = View.inflate(getActivity(), R.layout.tip_view, null);
        TextView tvCancel = (TextView) view1.findViewById(R.id.tv_cancel);
        TextView tvSure = (TextView) view1.findViewById(R.id.tv_sure);
        TextView tvContent = (TextView) view1.findViewById(R.id.tv_content);
        TextView tvTitle = (TextView) view1.findViewById(R.id.tv_title);
        tvContent.setText("确定取消订单？");
        tvTitle.setText("提醒");
        final Dialog dialog = new AlertDialog.Builder(getActivity()).setView(view1).create();
        // As with the other dialogs, back presses and outside taps do not close it.
        dialog.setCancelable(false);
        dialog.show();

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //取消订单
                showLoadingProgress(getActivity());
                // A successful reply posts 10009, so the list reloads from page one.
                cancelOrder(orderId);
                dialog.dismiss();
            }
        });
    }
    private void showConfirmArrivedDialog(final String orderId){
        View view1 = View.inflate(getActivity(), R.layout.tip_view, null);
        TextView tvCancel = (TextView) view1.findViewById(R.id.tv_cancel);
        TextView tvSure = (TextView) view1.findViewById(R.id.tv_sure);

        // Leaves the tip_view layout's own title and content text; only the two buttons are wired.
        final Dialog dialog = new AlertDialog.Builder(getActivity()).setView(view1).create();
        dialog.setCancelable(false);
        dialog.show();

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //确认收货
                showLoadingProgress(getActivity());
                // A successful reply posts 10009, which reloads page one.
                confirmArrived(orderId);
                dialog.dismiss();
            }
        });
    }

    private void confirmArrived(String id) {
        RequestParams params = new RequestParams();
        params.put("OrderID", id);
        // Each action sends only the order ID. The path selects both the server action and the
        // matching branch in onClientSuccess.
        startGetClientWithAtuhParams("/api/Home/ConfirmOrderArrived", params);
    }

    private void cancelOrder(String id) {
        RequestParams params = new RequestParams();
        params.put("OrderID", id);
        startGetClientWithAtuhParams("/api/Home/CancelOrder", params);
    }
    private void editOrderAddress(String orderId) {
        RequestParams params = new RequestParams();
        params.put("OrderID", orderId);
        // addressId is still empty until an address result has arrived.
        params.put("addressID", addressId);
        startGetClientWithAtuhParams("/api/Home/EditOrderAddress", params);
    }

    private void remindDeliver(String id) {
        RequestParams params = new RequestParams();
        params.put("OrderID", id);
        startGetClientWithAtuhParams("/api/Home/RemindDeliver", params);
    }

    private void deleteClosedOrder(String id) {
        RequestParams params = new RequestParams();
        params.put("OrderID", id);
        startGetClientWithAtuhParams("/api/Home/DeleteClosedOrder", params);
    }

    /**
     * 滑动到底部时加载更多
     *
     * @param manager 布局管理器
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
                // Only reached when the scroll check passes. The next page is loaded only if no
                // refresh is running, no request is in flight, and the last page loaded holds
                // exactly pageSize orders. A shorter page is taken to mean there are no more
                // pages.
                if ((manager.findLastVisibleItemPosition() + 1) == orderAdapter.getItemCount()) {
                    // While a refresh is running, the adapter is only redrawn and no page is
                    // requested.
                    boolean isRefreshing = RefreshLayout.getState() == RefreshState.Refreshing;
                    if (isRefreshing) {
                        orderAdapter.notifyDataSetChanged();
                        return;
                    }
                    if (!loading) {
                        // loading is set even when no page is requested below, and it is cleared
                        // only when a reply arrives.
                        loading = true;
                        // Example: with pageSize 10, a last page of 10 orders requests the next
                        // page; a page of 7 requests nothing.
                        if (orders != null && orders.size() == pageSize) {
                            pageIndex++;
                            loadOrders();
                        }
                    }
                }
            }
        });
    }
}
