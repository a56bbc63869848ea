/*
 * Shows one order's details: the order ID arrives as the OrderID intent extra, initEvent requests
 * /api/Home/OrderDetail, and onClientSuccess hands a successful reply to showOrderDetail.
 * showOrderDetail parses the reply with Gson into orderInfo and fills the bound views, the product
 * list adapter and the invoice section. The parsed orderInfo is state shared with the click
 * handlers, so the shop click checks it for null before reading it. Cancelling sends
 * /api/Home/CancelOrder and closes the screen once the server reports success. An EventBus event
 * with tag 10009 reloads the details, and the subscription lasts from initEvent to onDestroy.
 */
package com.obmelio.jiuzhounongji.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.adapter.OrderInfoAdapter;
import com.obmelio.jiuzhounongji.base.PayShareActivity;
import com.obmelio.jiuzhounongji.bean.OrderInfoBean;
import com.obmelio.jiuzhounongji.home.ProductDetailActivity;
import com.obmelio.jiuzhounongji.home.shop.ShopActivity;
import com.obmelio.jiuzhounongji.util.ActivityUtils;
import com.obmelio.jiuzhounongji.util.LogUtils;
import com.obmelio.jiuzhounongji.util.MyEventBus;
import com.obmelio.jiuzhounongji.util.MyListView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * The layout hook, the authenticated GET helper, the loading overlay, the toasts and both
 * onClientSuccess callbacks overridden here come from PayShareActivity's chain.
 */
public class OrderInfoActivity extends PayShareActivity {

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
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_Bus_name)
    TextView tvBusName;
    @BindView(R.id.my_list_view)
    MyListView myListView;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_postage)
    TextView tvPostage;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.tv_fapiao_type)
    TextView tvFapiaoType;
    @BindView(R.id.tv_fapiao_name)
    TextView tvFapiaoName;
    @BindView(R.id.tv_fapiao_num)
    TextView tvFapiaoNum;
    @BindView(R.id.id_fapiao_num_ll)
    LinearLayout idFapiaoNumLl;
    @BindView(R.id.id_fapiao_ll)
    LinearLayout idFapiaoLl;
    /**
     * Stays null if the intent had no extras; it is both the request parameter and the text copied
     * to the clipboard.
     */
    private String orderId;
    @BindView(R.id.tv_show_status)
    TextView showStatusTv;
    @BindView(R.id.tv_show_time)
    TextView showTimeTv;
    @BindView(R.id.tv_order_number)
    TextView orderNumberTv;
    @BindView(R.id.tv_order_time)
    TextView orderTimeTv;
    @BindView(R.id.tv_cancle_order)
    TextView cancleOrderTv;
    @BindView(R.id.tv_pay_order)
    TextView payOrderTv;
    /**
     * Null until the first successful OrderDetail reply, then replaced on every reload.
     */
    OrderInfoBean orderInfo;
    /**
     * Rebuilt on every showOrderDetail call; the refund click reads products back from it by
     * position.
     */
    OrderInfoAdapter productAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_order_info;
    }

    /**
     * Raw-string replies are ignored; all handling here happens in the JSONObject overload.
     */
    @Override
    protected void onClientSuccess(String url, String result) {

    }

    @Override
    protected void onClientSuccess(String url, JSONObject rootObject) {
        // The overlay is hidden before any parsing, so it also goes away on error replies or
        // exceptions.
        hidenLoadingProgress();
        try {
            // A Status of 1 means success, otherwise the server's Result text is shown; a missing
            // Status or Result key throws JSONException, which the catch below prints, leaving the
            // screen unchanged.
            if (rootObject.getInt("Status") == 1) {
                switch (url) {
                    case "/api/Home/OrderDetail":
                        // The whole root object is re-serialized because OrderInfoBean models the
                        // full envelope, with the payload under getResult().
                        showOrderDetail(rootObject.toString());
                        break;
                    case "/api/Home/CancelOrder":
                        showToast(OrderInfoActivity.this, "取消成功");
                        finish();
                        break;
                }
            } else {
                showToast(OrderInfoActivity.this, rootObject.getString("Result"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initEvent() {
        try {
            // With no extras, getExtras() returns null and the resulting NullPointerException is
            // caught, leaving orderId null; extras without the key give the empty string.
            orderId = getIntent().getExtras().getString("OrderID", "");
            LogUtils.getInstance().i("OrderInfoActivity", "订单详情中获取的订单Id:" + orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Unregistered in onDestroy; EventBus throws if the same instance is registered twice.
        EventBus.getDefault().register(this);
        tvTitle.setText("订单详情");
        requestOrderDetail();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(MyEventBus myEventBus) {
        if (myEventBus.tag == 10009) {
            // The overlay is shown only for event-driven reloads; onClientSuccess hides it when
            // the reply arrives.
            showLoadingProgress(OrderInfoActivity.this);
            requestOrderDetail();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(OrderInfoActivity.this);
    }

    private void showOrderDetail(String result) {
        // A null Result or consignee makes the getters below throw; onClientSuccess catches it,
        // leaving the views filled so far as they are.
        orderInfo = new Gson().fromJson(result, OrderInfoBean.class);
        tvBusName.setText(orderInfo.getResult().getBuinessName());
        tvName.setText("收货人：" + orderInfo.getResult().getConsignee().getName());
        tvAddress.setText("收货地址：" + orderInfo.getResult().getConsignee().getAddress());
        tvPhone.setText(orderInfo.getResult().getConsignee().getPhone());
        tvPrice.setText("￥" + orderInfo.getResult().getPriceTotal() + "");
        tvPostage.setText("￥" + orderInfo.getResult().getPostage() + "");
        tvBalance.setText("￥" + orderInfo.getResult().getUseBalance() + "");
        tvAllPrice.setText("￥" + orderInfo.getResult().getPriceTotal() + "");
        // Only a close time later than now (status 3) shows the deadline text; a past time, an
        // exact match or an unparseable string (status 0) hides it.
        if (OrderInfoActivity.getTimeStatus(orderInfo.getResult().getAutoCloseTime()) == 3) {
            showTimeTv.setVisibility(View.VISIBLE);
            showTimeTv.setText("截止至" + orderInfo.getResult().getAutoCloseTime() + "交易关闭");
        } else {
            showTimeTv.setVisibility(View.GONE);
        }
        // Only type 0 makes the cancel and pay buttons visible; types 1 to 5 hide them, and any
        // other value leaves the status text and buttons as they were.
        switch (orderInfo.getResult().getType()) {
            case 0://待付款
                showStatusTv.setText("待付款");
                cancleOrderTv.setVisibility(View.VISIBLE);
                payOrderTv.setVisibility(View.VISIBLE);
                break;
            case 1://待发货
                showStatusTv.setText("待发货");
                cancleOrderTv.setVisibility(View.GONE);
                payOrderTv.setVisibility(View.GONE);
                break;
            case 2://待收货
                showStatusTv.setText("待收货");
                cancleOrderTv.setVisibility(View.GONE);
                payOrderTv.setVisibility(View.GONE);
                break;
            case 3://待评价
                showStatusTv.setText("待评价");
                cancleOrderTv.setVisibility(View.GONE);
                payOrderTv.setVisibility(View.GONE);
                break;
            case 4://交易完成
                showStatusTv.setText("交易完成");
                cancleOrderTv.setVisibility(View.GONE);
                payOrderTv.setVisibility(View.GONE);
                break;
            case 5://超时未支付
                showStatusTv.setText("超时未支付关闭");
                cancleOrderTv.setVisibility(View.GONE);
                payOrderTv.setVisibility(View.GONE);
                break;
        }
        orderNumberTv.setText("订单编号：" + orderInfo.getResult().getOrderID());
        // A timestamp with T between date and time is shown with a space instead; a null
        // CreateTime would throw here.
        orderTimeTv.setText("创建时间：" + orderInfo.getResult().getCreateTime().replace("T", " "));
        // A new adapter replaces the old one on each reload, and the listener below is attached to
        // that new instance.
        productAdapter = new OrderInfoAdapter(orderInfo.getResult().getProducts(), OrderInfoActivity.this, false);
        myListView.setAdapter(productAdapter);
        productAdapter.setListener(new OrderInfoAdapter.OrderInfoListener() {
            @Override
            public void onItemClick(int position) {
                //跳转到商品详情
                Intent intent = new Intent(OrderInfoActivity.this, ProductDetailActivity.class);
                // The product's spec ID, not its product ID, is sent as the id extra.
                intent.putExtra("id", orderInfo.getResult().getProducts().get(position).getProductSpecID());
                startActivity(intent);
            }

            @Override
            public void onReturnClick(int position) {//跳转到退款页面
                Bundle bundle = new Bundle();
                // Each refund field is read from the adapter's list at the clicked position and
                // passed to OrderRefundActivity in a Bundle.
                bundle.putString("ID", productAdapter.getProducts().get(position).getID());
                bundle.putString("Image", productAdapter.getProducts().get(position).getImage());
                bundle.putString("Name", productAdapter.getProducts().get(position).getName());
                bundle.putString("Describe", productAdapter.getProducts().get(position).getDescribe());
                bundle.putDouble("price", productAdapter.getProducts().get(position).getPrice());
                bundle.putInt("number", productAdapter.getProducts().get(position).getQuantity());
                ActivityUtils.startActivity(OrderInfoActivity.this, OrderRefundActivity.class, bundle);
            }
        });
        // When no invoice is needed, the section's visibility is left at whatever the layout or a
        // previous call set.
        if (orderInfo.getResult().isIsNeedInvoice()) {
            idFapiaoLl.setVisibility(View.VISIBLE);
            tvFapiaoType.setText(orderInfo.getResult().getInvoiceType());
            tvFapiaoName.setText(orderInfo.getResult().getName());
            // An empty or null tax number hides only the number row; the rest of the invoice
            // section stays visible.
            if (!TextUtils.isEmpty(orderInfo.getResult().getTaxNumber())) {
                tvFapiaoNum.setText(orderInfo.getResult().getTaxNumber());
            } else {
                idFapiaoNumLl.setVisibility(View.GONE);
            }
        }
    }

    /*比较指定时间与当前时间的先后
     *@param  closeTime   指定时间
     *@return 0:date格式解析问题，1：小于当前时间，2：等于当前时间，3：大于当前时间。
     */
    public static int getTimeStatus(String closeTime) {
        // Starts at 0 so a ParseException returns 0; a null closeTime is not a ParseException and
        // propagates to the caller.
        int status = 0;
        // A new formatter per call; it parses in the device's default time zone and its pattern
        // requires a space between date and time.
        SimpleDateFormat DF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date now = new Date(System.currentTimeMillis());
            // Example: a close time 5000 ms after now gives 3, one 5000 ms before gives 1; 2 needs
            // a millisecond-exact match, and parsed times always fall on a whole second.
            Date limit = DF.parse(closeTime);
            if (limit.getTime() < now.getTime()) {
                status = 1;
            } else if (limit.getTime() == now.getTime()) {
                status = 2;
            } else if (limit.getTime() > now.getTime()) {
                status = 3;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return status;
    }

    //获取订单详情
    private void requestOrderDetail() {
        RequestParams params = new RequestParams();
        params.put("OrderID", orderId);
        // The reply comes back to onClientSuccess under this same path, which the switch there
        // matches exactly.
        startGetClientWithAtuhParams("/api/Home/OrderDetail", params);
    }

    @OnClick({R.id.im_back, R.id.tv_Bus_name, R.id.tv_cancle_order, R.id.tv_copy_orderid, R.id.tv_pay_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.tv_Bus_name://跳转去商店详情
                // Covers clicks before the detail reply arrives or for an order with no products,
                // since the shop ID comes from the first product.
                if (orderInfo == null || orderInfo.getResult() == null || orderInfo.getResult().getProducts() == null
                        || orderInfo.getResult().getProducts().isEmpty()) {
                    break;
                }
                Intent intent = new Intent(OrderInfoActivity.this, ShopActivity.class);
                intent.putExtra("id", orderInfo.getResult().getProducts().get(0).getBusinessID());
                intent.putExtra("name", orderInfo.getResult().getBuinessName());
                startActivity(intent);
                break;
            case R.id.tv_cancle_order:
                requestCancelOrder();
                break;
            case R.id.tv_copy_orderid:
                // Copies the orderId received in the intent, not the order number shown from the
                // reply.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                //ClipData对象是剪贴板数据的抽象，它的剪贴板属性描述这些数据的元数据
                ClipData clip = ClipData.newPlainText("Label", orderId);
                //设置剪贴板的内容
                clipboard.setPrimaryClip(clip);
                showToast(OrderInfoActivity.this, "复制成功");
                break;
            case R.id.tv_pay_order:
                showToast(OrderInfoActivity.this,"调起付款");
                break;
        }
    }

    //取消订单
    private void requestCancelOrder() {
        RequestParams params = new RequestParams();
        params.put("OrderID", orderId);
        // Sent as soon as the button is tapped; on success onClientSuccess shows a toast and
        // closes the screen.
        startGetClientWithAtuhParams("/api/Home/CancelOrder", params);
    }
}
