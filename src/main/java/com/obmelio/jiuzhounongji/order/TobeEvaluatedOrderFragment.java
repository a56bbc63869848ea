/*
 * Shows a paged list of orders loaded from /api/Home/GetOrderList with Type 3, and runs order
 * actions on it. Pages are asked for in three ways: the first load, requestData and
 * pull-to-refresh reset pageIndex to 1, while the footer listener and the scroll listener move it
 * forward. Every response comes back through onClientSuccess, which acts according to the URL.
 * Confirm, cancel, remind and delete requests start from confirmation dialogs that EventBus events
 * open. Success of confirm, cancel or delete posts tag 10009, which this fragment also receives to
 * reload page 1.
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
import com.obmelio.jiuzhounongji.View.SpaceItemDecoration;
import com.obmelio.jiuzhounongji.adapter.OrderAdapter4;
import com.obmelio.jiuzhounongji.base.ShareFragment;
import com.obmelio.jiuzhounongji.bean.OrderListBean;
import com.obmelio.jiuzhounongji.home.shop.ShopActivity;
import com.obmelio.jiuzhounongji.util.ActivityUtils;
import com.obmelio.jiuzhounongji.util.LogUtils;
import com.obmelio.jiuzhounongji.util.MyEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class TobeEvaluatedOrderFragment extends ShareFragment {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout RefreshLayout;
    @BindView(R.id.ll_no)
    LinearLayout llNo;
    /**
     * One-based page number sent as PageIndex. Responses also read it: above 1 they append to the
     * adapter, at 1 they replace its contents.
     */
    private int pageIndex = 1;
    /**
     * Used both as PageSize in the request and in the scroll listener's check for a full list.
     */
    private int pageSize = 10;
    Unbinder unbinder;
    /**
     * Holds only the page from the latest response; the adapter holds the orders collected across
     * pages.
     */
    List<OrderListBean.ResultBeanX.ResultBean> orderList;
    OrderListBean orderBean;
    OrderAdapter4 orderAdapter;
    /**
     * Decides which event tags open a dialog: 10010 needs 4, 10019 and 10020 need 1, and 10022
     * needs 0.
     */
    private int tabType = 0; // 订单类型
    // 自动添加滚动到底部加载更多判断标识
    boolean loadingMore = false;
    /**
     * Filled from the result for request code 11111 and sent as addressID by editOrderAddress.
     */
    private String addressId = "";
    private String orderId = "";

    @Override
    protected void requestData() {
        super.requestData();
        // Going back to page 1 makes the response replace the adapter's orders instead of adding
        // to them.
        pageIndex = 1;
        requestOrderList();
    }

    @Override
    protected void requestDataAutoRefresh() {
        super.requestDataAutoRefresh();
        RefreshLayout.k();
    }

    @Override
    protected int getContentViewLayoutID() {
        // The layout must contain recycle_view, refresh_layout and ll_no, because the generated
        // binding looks each one up as required.
        return R.layout.fragment_market;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initEvent() {
        // The check keeps initEvent from registering this subscriber twice, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recycleView.setLayoutManager(layoutManager);
        // 设置item的边距
        recycleView.addItemDecoration(new SpaceItemDecoration(6));

        // 下拉刷新
        RefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // A pull-to-refresh always reloads from page 1.
                pageIndex = 1;
                showLoadingProgress(getActivity());
                requestOrderList();
            }
        });
        // 上拉加载更多
        RefreshLayout.a(new com.scwang.smartrefresh.layout.e.b() {
            @Override
            public void a(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // pageIndex goes up before the request so that it asks for the next page. An empty
                // reply moves it back in showOrderList.
                pageIndex++;
                showLoadingProgress(getActivity());
                requestOrderList();
            }
        });

        // Adds a second way to page forward, driven by scrolling instead of the footer.
        addLoadMoreListener(layoutManager);

        // 加载数据
        requestOrderList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The subscription lasts until onDestroy, after onDestroyView has unbound the views.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * http请求成功后回调函数
     * @param url   请求的地址
     * @param response  访问成功的响应内容
     */
    @Override
    protected void onClientSuccess(String url, JSONObject response) {
        // 隐藏加载动画
        hidenLoadingProgress();
        // 恢复滚动监听，防止向上滑动不让再压出多余页码
        loadingMore = false;

        // 隐藏刷新控件状态
        if (RefreshLayout != null){
            // This runs before Status is checked, so the indicators are cleared on server failures
            // too. The null check covers a response that arrives after onDestroyView, once unbind
            // has set the view fields to null. pageIndex above 1 means the request came from a
            // load-more path.
            if (pageIndex > 1){
                RefreshLayout.h();
            }else {
                RefreshLayout.g();
            }
        }

        // A missing key makes the JSON getters throw. Any exception is printed and swallowed, and
        // the list stays as it was.
        try {
            // 服务器返回成功标识
            if (response.getInt("Status") == 1){
                int typeCode = -1;
                // The URL picks the action. For example, "/api/Home/CancelOrder" gives 2, which
                // posts tag 10009, and the EventBus handler then reloads page 1. Any other URL,
                // such as /api/Home/EditOrderAddress, keeps -1 and gets only the Status check.
                switch (url){
                    case "/api/Home/GetOrderList":
                        typeCode = 0;
                        break;
                    case "/api/Home/ConfirmOrderArrived":
                        typeCode = 1;
                        break;
                    case "/api/Home/CancelOrder":
                        typeCode = 2;
                        break;
                    case "/api/Home/RemindDeliver":
                        typeCode = 3;
                        break;
                    case "/api/Home/DeleteClosedOrder":
                        typeCode = 4;
                        break;
                    default:
                        break;
                }
                switch (typeCode){
                    case 0:
                        showOrderList(response.toString());
                        break;
                    case 1:
                        // 发送消息更新列表
                        EventBus.getDefault().post(new MyEventBus(10009));
                        break;
                    case 2:
                        // 发送消息更新列表
                        EventBus.getDefault().post(new MyEventBus(10009));
                        break;
                    case 3:
                        // A successful remind shows the server's Result text and does not reload
                        // the list.
                        showToast(getActivity(), response.getString("Result"));
                        break;
                    case 4:
                        // 发送消息更新列表
                        EventBus.getDefault().post(new MyEventBus(10009));
                        break;
                    default:
                        break;
                }


            } else {
                // A Status other than 1 shows the server's Result text as the message.
                showToast(getActivity(), response.getString("Result"));
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onClientSuccess(String url, String response) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow super.onCreateView because it needs the inflated view. The Unbinder
        // is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound view fields are null from here on, which the null check in onClientSuccess
        // depends on.
        unbinder.unbind();
    }

    /**
     * 请求订单列表
     */
    private void requestOrderList(){
        RequestParams params = new RequestParams();
        params.put("PageIndex", pageIndex);
        params.put("PageSize", pageSize);
        // The Type sent is always "3" here, whatever tabType holds.
        params.put("Type", "3");
        startGetClientWithAtuhParams("/api/Home/GetOrderList", params);
    }

    /**
     * 显示各种订单列表
     */
    private void showOrderList(String response){
        // getResult().getResult() gives just the page in this response.
        orderBean = new Gson().fromJson(response, OrderListBean.class);
        orderList = orderBean.getResult().getResult();
        // On the first response the adapter is built from this page as it is, and ll_no keeps its
        // current visibility.
        if (orderAdapter == null){
            orderAdapter = new OrderAdapter4(getActivity(), orderList);
            recycleView.setAdapter(orderAdapter);
        } else {
            // Puts this adapter back if the RecyclerView holds some other adapter.
            if (recycleView.getAdapter() != orderAdapter){
                recycleView.setAdapter(orderAdapter);
            }
            if (orderList.size() > 0){
                if (pageIndex > 1){
                    orderAdapter.addOrders(orderList);
                }else {
                    orderAdapter.setOrders(orderList);
                    llNo.setVisibility(View.GONE);
                }
            } else {
                // An empty page after the first moves pageIndex back. For example, a full page 2
                // leaves 20 orders; page 3 comes back empty, so pageIndex returns to 2, 20 == 2 *
                // 10 still holds, and the next scroll asks for page 3 again.
                if (pageIndex > 1){
                    pageIndex--;
                }else {
                    orderAdapter.clearOrders();
                    llNo.setVisibility(View.VISIBLE);
                }
            }
        }
            // 点击事件监听
            orderAdapter.setOnOrderClickListener(new OrderAdapter4.OnOrderClickListener() {

                // The listener is set again on every response. Positions index the adapter's
                // collected orders, not orderList, so they stay valid on later pages.
                @Override
                public void onItemClick(View view, int postion) {
                    Bundle bundle = new Bundle();
                    bundle.putString("OrderID", orderAdapter.getOrders().get(postion).getOrderID());
                    ActivityUtils.startActivity(getActivity(), OrderInfoActivity.class, bundle);
                }

                @Override
                public void onDetailClick(int postion) {
                    // 进入商铺信息界面
                    Intent intent = new Intent(getActivity(), ShopActivity.class);
                    // ShopActivity receives the shop id, a fixed "from" of 0, and the order's
                    // name.
                    intent.putExtra("id", orderAdapter.getOrders().get(postion).getShopID());
                    intent.putExtra("from", 0);
                    intent.putExtra("name", orderAdapter.getOrders().get(postion).getName());
                    startActivity(intent);
                }

                /**
                 * 评价订单
                 * @param postion 位置
                 */
                @Override
                public void onRightClick(int postion) {
                    // Opens the evaluation screen for the order at this position, keyed by its
                    // OrderID.
                    Bundle bundle = new Bundle();
                    bundle.putString("OrderID", orderAdapter.getOrders().get(postion).getOrderID());
                    ActivityUtils.startActivity((Context) context, OrderEvaluateActivity.class, bundle);
                }

                /**
                 * 查看物流
                 * @param postion 位置
                 */
                @Override
                public void onLeftClick(int postion) {
                    // Opens TrackPackActivity for the order at this position, keyed by its
                    // OrderID.
                    Bundle bundle = new Bundle();
                    bundle.putString("OrderID", orderAdapter.getOrders().get(postion).getOrderID());
                    ActivityUtils.startActivity(getActivity(), TrackPackActivity.class, bundle);
                }
            });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 更改地址
        if (requestCode == 11111 && data != null){
            addressId = data.getStringExtra("addressId");
            LogUtils.getInstance().i("TobeEvaluatedOrderFragment", "接收到地址id:"+addressId);
            editOrderAddress(orderId);
        }
    }

    /**
     * EventBus接收事件
     *
     * @param bus 相应实体
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(MyEventBus bus) {
        // 确认收货
        if (bus.tag == 10010){
            // These tags open a dialog only when tabType matches. Tag 10010 needs 4, so with
            // tabType at 0 it does nothing here.
            if (tabType == 4){
                showConfirmArrivedDialog(bus.str);
            }
        }else if (bus.tag == 10009){
            // onClientSuccess posts this tag after confirm, cancel or delete succeeds, so each of
            // those actions ends with a reload of page 1.
            pageIndex = 1;
            requestOrderList();
        } else if (bus.tag == 10019){ // 取消订单
            if (tabType == 1){
                showCancelDialog(bus.str);
            }
        } else if (bus.tag == 10020){ // 催促发货
            if (tabType == 1){
                showRemindDialog(bus.str);
            }
        }else if (bus.tag == 10022){ // 删除订单
            if (tabType == 0){
                showDeleteDialog(bus.str);
            }
        }
    }

    /**
     * 催促发货
     * @param orderId 订单id
     */
    private void showRemindDialog(final String orderId) {
        // All four dialogs use the tip_view layout and look up its buttons and texts by id.
        View view = View.inflate(getActivity(), R.layout.tip_view, null);
        final TextView cancelView = (TextView) view.findViewById(R.id.tv_cancel);
        TextView sureView = (TextView) view.findViewById(R.id.tv_sure);
        TextView contentView = (TextView) view.findViewById(R.id.tv_content);
        TextView titleView = (TextView) view.findViewById(R.id.tv_title);
        titleView.setText("提示");
        contentView.setText("是否要催单？");
        final Dialog dialog = new AlertDialog.Builder(getActivity()).setView(view).create();
        // A dialog that can't be cancelled closes only through its two buttons.
        dialog.setCancelable(false);
        dialog.show();
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spinner shows before the request and is hidden when onClientSuccess runs.
                showLoadingProgress(getActivity());
                remindDeliver(orderId);
                dialog.dismiss();
            }
        });
    }

    /**
     * 删除订单
     * @param orderId 订单ID
     */
    private void showDeleteDialog(final String orderId) {
        // This is the same dialog as for remind, with different text. Confirming sends
        // DeleteClosedOrder.
        View view = View.inflate(getActivity(), R.layout.tip_view, null);
        final TextView cancelView = (TextView) view.findViewById(R.id.tv_cancel);
        TextView sureView = (TextView) view.findViewById(R.id.tv_sure);
        TextView contentView = (TextView) view.findViewById(R.id.tv_content);
        TextView titleView = (TextView) view.findViewById(R.id.tv_title);
        titleView.setText("提示");
        contentView.setText("是否要删除订单？");
        final Dialog dialog = new AlertDialog.Builder(getActivity()).setView(view).create();
        dialog.setCancelable(false);
        dialog.show();
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spinner shows before the delete request and is hidden when onClientSuccess
                // runs.
                showLoadingProgress(getActivity());
                deleteClosedOrder(orderId);
                dialog.dismiss();
            }
        });
    }

    /**
     * 取消订单
     *
     * @param orderId 订单ID
     */
    private void showCancelDialog(final String orderId){
        // This is the same dialog with "提醒" as its title. Confirming sends CancelOrder.
        View view = View.inflate(getActivity(), R.layout.tip_view, null);
        final TextView cancelView = (TextView) view.findViewById(R.id.tv_cancel);
        TextView sureView = (TextView) view.findViewById(R.id.tv_sure);
        TextView contentView = (TextView) view.findViewById(R.id.tv_content);
        TextView titleView = (TextView) view.findViewById(R.id.tv_title);
        contentView.setText("确定取消订单？");
        titleView.setText("提醒");
        final Dialog dialog = new AlertDialog.Builder(getActivity()).setView(view).create();
        dialog.setCancelable(false);
        dialog.show();
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spinner shows before the cancel request and is hidden when onClientSuccess
                // runs.
                showLoadingProgress(getActivity());
                cancelOrder(orderId);
                dialog.dismiss();
            }
        });
    }

    /**
     * 确认收货
     *
     * @param orderId 订单ID
     */
    private void showConfirmArrivedDialog(final String orderId) {
        // No title or content is set, so the dialog shows whatever text tip_view holds.
        View view = View.inflate(getActivity(), R.layout.tip_view, null);
        final TextView cancelView = (TextView) view.findViewById(R.id.tv_cancel);
        TextView sureView = (TextView) view.findViewById(R.id.tv_sure);
        final Dialog dialog = new AlertDialog.Builder(getActivity()).setView(view).create();
        dialog.setCancelable(false);
        dialog.show();
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spinner shows before the confirm request and is hidden when onClientSuccess
                // runs.
                showLoadingProgress(getActivity());
                confirmOrderArrived(orderId);
                dialog.dismiss();
            }
        });
    }

    /**
     * 确认收货
     */
    private void confirmOrderArrived(String orderId) {
        // The request carries only OrderID. On success onClientSuccess posts 10009 for a reload.
        RequestParams params = new RequestParams();
        params.put("OrderID", orderId);
        startGetClientWithAtuhParams("/api/Home/ConfirmOrderArrived", params);
    }

    /**
     * 取消订单
     *
     * @param orderId 订单Id
     */
    private void cancelOrder(String orderId) {
        // The request carries only OrderID. On success onClientSuccess posts 10009 for a reload.
        RequestParams params = new RequestParams();
        params.put("OrderID", orderId);
        startGetClientWithAtuhParams("/api/Home/CancelOrder", params);
    }

    /**
     * 更改订单地址
     */
    private void editOrderAddress(String orderId) {
        RequestParams params = new RequestParams();
        params.put("OrderID", orderId);
        // The key is sent as lower-case "addressID", unlike OrderID.
        params.put("addressID", addressId);
        startGetClientWithAtuhParams("/api/Home/EditOrderAddress", params);
    }

    /**
     * 催促发货
     *
     * @param orderId 订单id
     */
    private void remindDeliver(String orderId) {
        // On success the server's Result text is shown as a toast.
        RequestParams params = new RequestParams();
        params.put("OrderID", orderId);
        startGetClientWithAtuhParams("/api/Home/RemindDeliver", params);
    }

    /**
     * 删除订单
     * @param orderId 订单id
     */
    private void deleteClosedOrder(String orderId) {
        // On success onClientSuccess posts 10009, and the list reloads from page 1.
        RequestParams params = new RequestParams();
        params.put("OrderID", orderId);
        startGetClientWithAtuhParams("/api/Home/DeleteClosedOrder", params);
    }

    /**
     * 添加滚动到底部加载更多
     */
    private void addLoadMoreListener(final LinearLayoutManager layoutManager){
        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The check fires only when the last adapter item is on screen. For example, with
                // 10 items that means position 9 is visible.
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                int itemCount = orderAdapter.getItemCount();
                if (lastVisibleItemPosition + 1 == itemCount) {
                    // While a pull-to-refresh is running, the listener only redraws the list and
                    // asks for no page.
                    boolean isRefreshing = RefreshLayout.getState() == RefreshState.Refreshing;
                    if (isRefreshing) {
                        orderAdapter.notifyDataSetChanged();
                        return;
                    }
                    if (!loadingMore) {
                        // The next page is requested only when the adapter holds exactly
                        // pageIndex * pageSize orders, for example 20 after two full pages.
                        if (orderAdapter.getOrders().size() == pageIndex * pageSize){
                            loadingMore = true;
                            pageIndex++;
                            requestOrderList();
                        }
                    }
                }
            }
        });
    }
}
