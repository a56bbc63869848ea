/*
 * Displays a paged list of orders fetched from /api/Home/GetOrderList and lets the user cancel,
 * delete, remind, confirm arrival or change the address of an order, each after a confirmation
 * dialog. Every request goes out through the inherited startGetClientWithAtuhParams, and every
 * JSON reply comes back through onClientSuccess, which dispatches on the request path. Confirming
 * arrival, cancelling and deleting post a MyEventBus tag 10009; this same fragment receives that
 * tag, resets to page 1 and reloads. Paging state in pageIndex, pageSize and loading is shared by
 * pull-to-refresh, the load-more callback and the scroll listener. Changing an address takes two
 * steps: pendingOrderId is stored before the address picker opens, and the chosen addressId is
 * sent when the picker's result returns.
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
import com.obmelio.jiuzhounongji.adapter.OrderAdapter;
import com.obmelio.jiuzhounongji.base.ShareFragment;
import com.obmelio.jiuzhounongji.bean.OrderListBean;
import com.obmelio.jiuzhounongji.home.shop.ShopActivity;
import com.obmelio.jiuzhounongji.mine.address.EditOrderAddressActivity;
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

public class OrderFragment extends ShareFragment {


    /**
     * Holds the binding created in onCreateView; onDestroyView unbinds it, which sets the three
     * view fields below back to null.
     */
    Unbinder binding;


    /**
     * The three view fields are filled by OrderFragment_ViewBinding when onCreateView binds, and
     * cleared when the binding is unbound.
     */
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout RefreshLayout;
    /**
     * Shown only when page 1 comes back empty, and hidden whenever a later reply (after the first)
     * contains orders.
     */
    @BindView(R.id.ll_no)
    LinearLayout llNo;

    /**
     * A 1-based page number sent as PageIndex. It is reset to 1 by refresh and by the reload
     * event, raised by load-more and by the scroll listener, and stepped back by one when a later
     * page comes back empty.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private int tabType = 0;
    /**
     * Set by the scroll listener just before it requests the next page, and cleared on every
     * successful reply, so scrolling at the bottom in the meantime cannot send a second request.
     */
    boolean loading = false;
    /**
     * Created by the first list reply and reused for every later page.
     */
    OrderAdapter orderAdapter ;
    OrderListBean orderListBean;
    /**
     * Holds only the page parsed most recently; the adapter keeps the accumulated list that the
     * click handlers read from.
     */
    List<OrderListBean.ResultBeanX.ResultBean> orders;

    @Override
    protected void requestData() {
        super.requestData();
        // Starts over from the first page, so the reply replaces the list instead of being
        // appended to it.
        pageIndex = 1;
        loadOrders();
    }

    //自动刷新接口
    @Override
    protected void requestDataAutoRefresh() {

        super.requestDataAutoRefresh();
        RefreshLayout.k();
    }

    @Override
    protected int getContentViewLayoutID() {
        // The layout must contain recycle_view, refresh_layout and ll_no, because the generated
        // binding requires all three.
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
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recycleView.setLayoutManager(manager);
        recycleView.addItemDecoration(new SpaceItemDecoration(6));

        // The pull-to-refresh listener goes back to page 1, so showOrderList replaces the list.
        RefreshLayout.a(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex =1;
                showLoadingProgress(getActivity());
                loadOrders();
            }
        });
        // The second listener steps to the next page; because pageIndex is then above 1,
        // showOrderList appends the reply to the list.
        RefreshLayout.a(new com.scwang.smartrefresh.layout.e.b() {
            @Override
            public void a(@NonNull RefreshLayout refreshLayout) {
                pageIndex++;
                showLoadingProgress(getActivity());
                loadOrders();
            }
        });

        addLoadMoreListener(manager);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initEvent; without it, the bus would keep a reference to
        // this fragment and deliver events to it after it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }



    @Override
    protected void onClientSuccess(String url, JSONObject json) {
        // Runs for every request path, so the progress indicator, the loading flag and the refresh
        // layout are settled before the reply is inspected.
        hidenLoadingProgress();
        loading = false;
        // A reply can arrive after onDestroyView has nulled the bound fields, hence the null
        // check.
        if (RefreshLayout != null){
            // The choice between h() and g() depends only on pageIndex, not on which request this
            // reply answers.
            if (pageIndex > 1 ) {
                RefreshLayout.h();
            } else {
                RefreshLayout.g();
            }
        }

        try {
            // Status 1 marks success; any other value has its Result text shown as a toast
            // instead.
            if (json.getInt("Status") == 1) {
                int actionType = -1;
                // The path is first mapped to an action code. A path not listed here leaves the
                // code at -1, which matches no case below, so nothing further happens.
                switch (url) {
                    case "/api/Home/GetOrderList":
                        actionType = 0;
                        break;
                    case "/api/Home/ConfirmOrderArrived":
                        actionType = 1;
                        break;
                    case "/api/Home/CancelOrder":
                        actionType = 2;
                        break;
                    case "/api/Home/RemindDeliver":
                        actionType = 3;
                        break;
                    case "/api/Home/DeleteClosedOrder":
                        actionType = 4;
                        break;
                }

                switch (actionType) {
                    case 0:
                        // The whole reply is serialized back to a string, and showOrderList parses
                        // it with Gson.
                        showOrderList(json.toString());
                        break;
                    case 1:
                        // Cases 1, 2 and 4 post tag 10009, which EventBus() in this fragment
                        // answers by reloading from page 1.
                        EventBus.getDefault().post(new MyEventBus(10009));
                        break;
                    case 2:
                        EventBus.getDefault().post(new MyEventBus(10009));
                        break;
                    case 3:
                        // A successful reminder only shows the server's Result text; the list is
                        // not reloaded.
                        showToast(getActivity(),json.getString("Result"));
                        break;
                    case 4:
                        EventBus.getDefault().post(new MyEventBus(10009));
                        break;
                }
            }else
                showToast(getActivity(),json.getString("Result"));
        } catch (Exception e) {
            // A missing Status or Result key, or any exception thrown while showing the list, ends
            // up here and is only printed.
            e.printStackTrace();
        }
    }

    @Override
    protected void onClientSuccess(String url, String data) {

    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds after the base class; this nulls recycleView, RefreshLayout and llNo.
        binding.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the three view fields onto the view built by the base class.
        binding =  ButterKnife.bind(this, view);
        return view;
    }

    private void loadOrders(){
        RequestParams params = new RequestParams();
        params.put("PageIndex",pageIndex);
        params.put("PageSize",pageSize);
        // Type is sent as "-1" on every list request, whatever page is asked for.
        params.put("Type","-1");
        startGetClientWithAtuhParams("/api/Home/GetOrderList", params);
    }
    private void showOrderList(String s){

        orderListBean = new Gson().fromJson(s,OrderListBean.class);
        // Reads the order list out of the nested result of the parsed bean.
        orders =  orderListBean.getResult().getResult();
        // The first reply creates the adapter directly from its page, without the empty check and
        // without touching llNo; every later reply goes through the else branch.
        if (orderAdapter == null){
            orderAdapter = new OrderAdapter(getActivity(),orders);
            recycleView.setAdapter(orderAdapter);
        }else {
            // Reattaches the adapter when the RecyclerView holds a different one, as a
            // RecyclerView inflated for a recreated view would hold none.
            if (recycleView.getAdapter() != orderAdapter) {
                recycleView.setAdapter(orderAdapter);
            }
            // With pageIndex 2 and 10 orders, they are appended after page 1; with pageIndex 1,
            // they replace the list. An empty page 3 moves pageIndex back to 2, so the next
            // load-more asks for page 3 again. An empty page 1 clears the list and shows llNo.
            if (orders.size() > 0) {
                if (pageIndex > 1)
                    orderAdapter.appendOrders(orders);
                else
                    orderAdapter.setOrders(orders);
                llNo.setVisibility(View.GONE);

            } else {
                if (pageIndex > 1)
                    pageIndex--;
                else {
                    orderAdapter.clearOrders();
                    llNo.setVisibility(View.VISIBLE);
                }
            }
        }
            // Set on every response, the first included; positions are looked up in the adapter's
            // current list when clicked.
            orderAdapter.setListener(new OrderAdapter.OrderActionListener() {

                @Override
                public void onItemViewClick(View view, int position) {
                    Bundle b = new Bundle();
                    // Every handler looks the order up by position in the adapter's accumulated
                    // list, not in orders, which holds only the last page.
                    b.putString("OrderID",orderAdapter.getOrders().get(position).getOrderID());
                    ActivityUtils.startActivity(getActivity(),OrderInfoActivity.class,b);
                }

                @Override
                public void onItemClick(int position) {
                    Intent i = new Intent(getActivity(),ShopActivity.class);
                    i.putExtra("id",orderAdapter.getOrders().get(position).getShopID());
                    i.putExtra("from",0);
                    i.putExtra("name",orderAdapter.getOrders().get(position).getName());
                    startActivity(i);
                }

                @Override
                public void onChangeAddressClick(int position) {
                    // Remembered so that onActivityResult can send the change for this order once
                    // the picker returns.
                    pendingOrderId= orderAdapter.getOrders().get(position).getOrderID();
                    Intent i = new Intent(getActivity(), EditOrderAddressActivity.class);
                    // Request code 11111 must match the check in onActivityResult, or the chosen
                    // address is never sent.
                    startActivityForResult(i,11111);
                }

                @Override
                public void onLogisticsClick(int position) {
                    Bundle b = new Bundle();
                    b.putString("OrderID",orderAdapter.getOrders().get(position).getOrderID());
                    ActivityUtils.startActivity(getActivity(), TrackPackActivity.class,b);
                }

                @Override
                public void onCancelOrderClick(int position) {
                    showCancelDialog(orderAdapter.getOrders().get(position).getOrderID());
                }

                @Override
                public void onDeleteClick(int position) {
                    showDeleteDialog(orderAdapter.getOrders().get(position).getOrderID());
                }

                @Override
                public void onReminderClick(int position) {
                    showRemindDialog(orderAdapter.getOrders().get(position).getOrderID());
                }

                @Override
                public void onEvaluateClick(int position) {
                    Bundle b = new Bundle();
                    b.putString("OrderID",orderAdapter.getOrders().get(position).getOrderID());
                    ActivityUtils.startActivity((Context) context,OrderEvaluateActivity.class,b);
                }
                @Override
                public void onPayClick(int position) {

                    Bundle b = new Bundle();
                    b.putString("OrderID",orderAdapter.getOrders().get(position).getOrderID());
                    ActivityUtils.startActivity((Context) context,OrderPayActivity.class,b);

                }
                @Override
                public void onConfirmClick(int position) {
                    showConfirmArrivedDialog(orderAdapter.getOrders().get(position).getOrderID());
                }
            });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the address picker's result is handled, and only when it carries an Intent;
        // resultCode is not looked at.
        if (requestCode == 11111 && data!=null)
        {
                addressId=data.getStringExtra("addressId");
                LogUtils.getInstance().i("OrderFragment","接收到地址id:"+addressId);
            // Sends the change for the order stored by onChangeAddressClick, together with the
            // addressId just received.
            editOrderAddress(pendingOrderId);
        }
    }

    // 处理订单相关的事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(MyEventBus msg) {
        // Tags 10010, 10019, 10020 and 10022 open a dialog for the order id carried in msg.str,
        // each only when tabType equals the value it checks. Tag 10009 reloads from page 1
        // regardless of tabType.
        if (msg.tag == 10010) {
            if (tabType == 4) {
                showConfirmArrivedDialog(msg.str);
            }
        }else if (msg.tag == 10009){
            pageIndex =1;
            loadOrders();
        }else if (msg.tag == 10019){
            if (tabType == 1) {
                showCancelDialog(msg.str);
            }
        }else if (msg.tag == 10020){
            if (tabType == 1) {
                showRemindDialog(msg.str);
            }
        }else if (msg.tag == 10022){
            if (tabType == 0) {
                showDeleteDialog(msg.str);
            }
        }
    }

    /**
     * The remind, delete and cancel dialogs share the tip_view layout and differ only in title,
     * text and the request sent on confirm. setCancelable(false) leaves the two buttons as the
     * only way to close them.
     */
    private void showRemindDialog(String s){
        View view = View.inflate(getActivity(), R.layout.tip_view, null);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText("提示");
        tv_content.setText("是否要催单？");
        final Dialog dialog = new AlertDialog.Builder(getActivity())
                .setView(view)
                .create();
        dialog.setCancelable(false);
        dialog.show();
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Progress is shown before the request, and onClientSuccess hides it when the
                // reply arrives.
                showLoadingProgress(getActivity());
                remindDeliver(s);
                dialog.dismiss();

            }
        });
    }
    /**
     * Same pattern as showRemindDialog, but confirming sends DeleteClosedOrder.
     */
    private void showDeleteDialog(String s){
        View view = View.inflate(getActivity(), R.layout.tip_view, null);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText("提示");
        tv_content.setText("是否要删除订单？");
        final Dialog dialog = new AlertDialog.Builder(getActivity())
                .setView(view)
                .create();
        dialog.setCancelable(false);
        dialog.show();
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingProgress(getActivity());
                deleteClosedOrder(s);
                dialog.dismiss();

            }
        });
    }
    /**
     * Same pattern as showRemindDialog, but confirming sends CancelOrder.
     */
    private void showCancelDialog(String s){
        View view = View.inflate(getActivity(), R.layout.tip_view, null);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_content.setText("确定取消订单？");
        tv_title.setText("提醒");
        final Dialog dialog = new AlertDialog.Builder(getActivity())
                .setView(view)
                .create();
        dialog.setCancelable(false);
        dialog.show();
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingProgress(getActivity());
                cancelOrder(s);
                dialog.dismiss();

            }
        });
    }
    /**
     * Unlike the other three dialogs, this one leaves the title and content as the tip_view layout
     * defines them.
     */
    private void showConfirmArrivedDialog(String msg){
        View view = View.inflate(getActivity(), R.layout.tip_view, null);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        final Dialog dialog = new AlertDialog.Builder(getActivity())
                .setView(view)
                .create();
        dialog.setCancelable(false);
        dialog.show();
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingProgress(getActivity());
                confirmArrived(msg);
                dialog.dismiss();

            }
        });
    }
    /**
     * Each action request carries only the order id; its reply is dispatched by path in
     * onClientSuccess.
     */
    private void confirmArrived(String s){
        RequestParams params = new RequestParams();
        params.put("OrderID", s);
        startGetClientWithAtuhParams("/api/Home/ConfirmOrderArrived", params);
    }
    private void cancelOrder(String s){
        RequestParams params = new RequestParams();
        params.put("OrderID", s);
        startGetClientWithAtuhParams("/api/Home/CancelOrder", params);
    }
    /**
     * addressId is filled by onActivityResult and pendingOrderId by onChangeAddressClick; both
     * stay empty until then.
     */
    private String addressId="";
    private String pendingOrderId="";
    private void editOrderAddress(String s){
        RequestParams params = new RequestParams();
        params.put("OrderID", s);
        params.put("addressID",addressId);
        startGetClientWithAtuhParams("/api/Home/EditOrderAddress", params);
    }
    private void remindDeliver(String s){
        RequestParams params = new RequestParams();
        params.put("OrderID", s);
        startGetClientWithAtuhParams("/api/Home/RemindDeliver", params);
    }
    private void deleteClosedOrder(String s){
        RequestParams params = new RequestParams();
        params.put("OrderID", s);
        startGetClientWithAtuhParams("/api/Home/DeleteClosedOrder", params);
    }
    /**
     * Requests the next page when the last row scrolls into view, as a second path beside the
     * refresh layout's own load-more callback.
     */
    private void addLoadMoreListener(LinearLayoutManager lm){
        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // findLastVisibleItemPosition is 0-based, so adding 1 and getting the item count
                // means the final row is on screen; with 10 items, the last visible position is 9.
                if(lm.findLastVisibleItemPosition() + 1 == orderAdapter.getItemCount()){
                    //如果是下拉刷新呢滚动条位置则不加载
                    if(RefreshLayout.getState()== RefreshState.Refreshing){
                        orderAdapter.notifyDataSetChanged();
                        return;
                    }
                    if(!loading){
                        // Only requests when the adapter holds exactly pageIndex * pageSize orders:
                        // 10 on page 1 or 20 on page 2 ask for the next page, while 7 does not.
                        if(orderAdapter.getOrders().size() == pageIndex * pageSize) {
                            // loading is set before the request goes out and is cleared only by
                            // onClientSuccess.
                            loading = true;
                            pageIndex++;
                            loadOrders();
                        }
                    }
                }
            }
        });
    }

}
