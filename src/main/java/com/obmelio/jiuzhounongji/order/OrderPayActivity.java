/*
 * Drives the payment screen for one order. It reads the order ID from the launching Intent,
 * fetches the order detail, and fills in the consignee, product, price, remark and invoice views.
 * It then lets the user pay with account balance, a third-party channel, or both. Every JSON
 * server reply arrives in onClientSuccess, which dispatches on the request path. The fetched
 * orderInfo, the useBalance and balanceCoversAll flags set by toggleBalance, and thirdPayType set
 * by payOrder are the state that later steps read. Payment choices come back from PayShareActivity
 * dialogs through onPayTypeSelected and onPayPasswordConfirmed, which start the requests.
 */
package com.obmelio.jiuzhounongji.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.adapter.OrderInfoAdapter;
import com.obmelio.jiuzhounongji.base.PayShareActivity;
import com.obmelio.jiuzhounongji.bean.OrderInfoBean;
import com.obmelio.jiuzhounongji.bean.WeiXinPayData;
import com.obmelio.jiuzhounongji.home.PaySuccessActivity;
import com.obmelio.jiuzhounongji.util.GetStatusUtil;
import com.obmelio.jiuzhounongji.util.LogUtils;
import com.obmelio.jiuzhounongji.util.MyEventBus;
import com.obmelio.jiuzhounongji.util.MyListView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.cytador.alipay.AlipayTool;
import com.cytador.tools.MD5;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
* 订单支付
*/
public class OrderPayActivity extends PayShareActivity {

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
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.im1)
    ImageView im1;
    @BindView(R.id.tv_detail_address)
    TextView tvDetailAddress;
    @BindView(R.id.ll_address_you)
    LinearLayout llAddressYou;
    @BindView(R.id.ll_address_no)
    RelativeLayout llAddressNo;
    @BindView(R.id.my_list_view)
    MyListView myListView;
    @BindView(R.id.im_balance_select)
    ImageView imBalanceSelect;
    @BindView(R.id.tv_all_balance)
    TextView tvAllBalance;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.tv_send_price)
    TextView tvSendPrice;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv_balance_price)
    TextView tvBalancePrice;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.re_commit)
    RelativeLayout reCommit;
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
    @BindView(R.id.tv_bei_zhu)
    TextView tvBeiZhu;
    @BindView(R.id.ll_bei_zhu)
    LinearLayout llBeiZhu;

    /**
     * Filled by initEvent from the OrderID extra; it stays empty when the Intent carries no
     * extras, and that empty value is then sent in every request.
     */
    String orderId = "";//订单号
    /**
     * Null until the OrderDetail reply is parsed; balance taps are ignored while it is null, and
     * both success paths read PriceTotal from it.
     */
    OrderInfoBean orderInfo;
    OrderInfoAdapter orderProductAdapter;

    /**
     * Changed only by toggleBalance; read when OK is pressed and sent as UseBalance in the
     * PayOrder request.
     */
    private boolean useBalance = false;//是否使用余额
    /**
     * Meaningful only while useBalance is true; it decides between the password dialog and the
     * pay-type dialog.
     */
    private boolean balanceCoversAll = false;//余额是否够付全款
    /**
     * Recorded by payOrder before the request so the PayOrder reply is routed to Alipay for 0 or
     * WeChat for 1; any other value leaves the reply unused.
     */
    private int thirdPayType = 0;//支付方式 0：支付宝，1：微信
    private String extraText = "";

    private WeiXinPayData weiXinPayData = new WeiXinPayData();


    /**
     * Handles every JSON reply. A Status other than 1 shows the server's Result text. Otherwise
     * the request path picks the step: show the order, finish a balance payment, or pass the
     * PayOrder reply to the channel in thirdPayType. Any exception, such as a missing key or a
     * parse failure, shows a generic retry toast.
     */
    @Override
    protected void onClientSuccess(String url, JSONObject json) {
        // Runs first so the spinner from any of the three requests is hidden whatever the outcome.
        hidenLoadingProgress();
        try {
            if(json.getInt("Status")==1){
                switch (url){
                    case "/api/Home/OrderDetail":
                        LogUtils.getInstance().i("OrderPayActivity","获取到订单号");
                        showOrderDetail(json.toString());
                        break;
                    case "/api/Home/PayOrderUseBalance":
                        showToast(OrderPayActivity.this,"支付完成");
                        //跳去成功页面
                        startActivity(new Intent(OrderPayActivity.this,PaySuccessActivity.class).putExtra("price", orderInfo.getResult().getPriceTotal()));
                        EventBus.getDefault().post(new MyEventBus(10009));
                        finish();

                        break;
                    case "/api/Home/PayOrder":
                        // Alipay is given the string GetStatusUtil.getResult pulls from the reply,
                        // while WeChat needs the whole reply parsed into WeiXinPayData.
                        if(thirdPayType==0)
                            startAlipay(GetStatusUtil.getResult(json.toString()));
                        else if(thirdPayType==1){
                            weiXinPayData = new Gson().fromJson((json.toString()), WeiXinPayData.class);
                            startWeChatPay(weiXinPayData);
                        }
                        break;
                }
            }else {
                showToast(OrderPayActivity.this,json.getString("Result"));
            }
        }catch (Exception e){e.printStackTrace();showToast(OrderPayActivity.this,"操作失败，请重试");}

    }

    @Override
    protected void onClientSuccess(String url, String result) {

    }

    /**
     * 展示商品
     */
    private void showOrderDetail(String result) {
        // Every field shown below is read from getResult() of this parsed bean.
        orderInfo = new Gson().fromJson(result, OrderInfoBean.class);
        tvPhone.setText(orderInfo.getResult().getConsignee().getPhone());
        tvDetailAddress.setText(orderInfo.getResult().getConsignee().getAddress());
        tvName.setText(orderInfo.getResult().getConsignee().getName());
        // The goods subtotal is summed on the device rather than read from the reply. For example,
        // a 12.5 item with quantity 2 and a 3.0 item with quantity 1 give 28.0, shown as ￥28.0.
        double goodsPrice = 0;
        for (OrderInfoBean.ResultBean.ProductsBean product : orderInfo.getResult().getProducts()) {
            goodsPrice += product.getPrice() * product.getQuantity();
        }
        tvAllPrice.setText("￥"+goodsPrice);
        tvSendPrice.setText("￥"+orderInfo.getResult().getPostage());
        tvAllBalance.setText("￥"+orderInfo.getResult().getBalance());
        tvTotalPrice.setText("￥"+orderInfo.getResult().getPriceTotal());
        // Starts at the full balance, which is the same text toggleBalance restores when balance
        // is switched off.
        tvBalancePrice.setText("￥"+orderInfo.getResult().getBalance());//获取默认的余额价格

        // A null or empty remark shows 无 instead of a blank field.
        if(TextUtils.isEmpty(orderInfo.getResult().getBeiZhu()))tvBeiZhu.setText("无");
        else tvBeiZhu.setText(orderInfo.getResult().getBeiZhu());

        //适配器
        orderProductAdapter = new OrderInfoAdapter(orderInfo.getResult().getProducts(), OrderPayActivity.this,orderInfo.getResult().isIsApplyRefundOpen());
        myListView.setAdapter(orderProductAdapter);
        //如果需要发票
        if(orderInfo.getResult().isIsNeedInvoice()){
            idFapiaoLl.setVisibility(View.VISIBLE);
            tvFapiaoType.setText(orderInfo.getResult().getInvoiceType());
            tvFapiaoName.setText(orderInfo.getResult().getName());
            //有税号则显示，否则隐藏税号一栏
            if(!TextUtils.isEmpty(orderInfo.getResult().getTaxNumber()))
                tvFapiaoNum.setText(orderInfo.getResult().getTaxNumber());
            else idFapiaoNumLl.setVisibility(View.GONE);
        }
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_order_pay;
    }

    @Override
    protected void initEvent() {
        tvTitle.setText("支付订单");

        try {
            // getExtras() is null when no extras were passed; the catch leaves orderId empty
            // instead of crashing the screen.
            orderId = this.getIntent().getExtras().getString("OrderID","");
        }catch (Exception e){e.printStackTrace();}

        // wxApi and wxAppId belong to the base class; the app must be registered here before
        // startWeChatPay calls sendReq.
        wxApi = WXAPIFactory.createWXAPI(OrderPayActivity.this, null);
        wxApi.registerApp(wxAppId);

        //请求订单详情
        showLoadingProgress(OrderPayActivity.this);
        // The spinner shown just above is hidden when onClientSuccess receives the reply.
        requestOrderDetail();

    }

    /**
     * 请求订单详情
     */
    private void requestOrderDetail() {
        com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
        params.put("OrderID",orderId);
        // The reply comes back to onClientSuccess under this same path string.
        startGetClientWithAtuhParams("/api/Home/OrderDetail",params);
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the three click handlers through
        // OrderPayActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.im_back, R.id.im_balance_select, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_back:finish();
                break;
            case R.id.im_balance_select:
                // Toggling needs the fetched order, so taps before the detail arrives do nothing.
                if (orderInfo != null) {
                    toggleBalance();
                }
                break;
            case R.id.tv_ok:
                // Paying is blocked unless the isPayPwd preference is true, even when only a
                // third-party channel would be used.
                if (sp.getBoolean("isPayPwd", false)) {
                    if (useBalance) {
                        //余额足够，直接使用支付密码验证支付
                        if (balanceCoversAll) {
                            //使用支付密码弹框
                            showPasswordDialog();
                        }else{
                            //余额不足，需要使用第三方支付，提示选择第三方支付方式
                            showPayTypeDialog();
                        }
                    }else{
                        //直接使用第三方支付
                        showPayTypeDialog();
                    }

                } else {
                    showToast(OrderPayActivity.this, "请先去帐号管理设置支付密码");
                }
                break;
        }
    }

    /**
     * Callback from the pay-type dialog; payOrder stores type as thirdPayType.
     */
    @Override
    protected void onPayTypeSelected(int type) {
        super.onPayTypeSelected(type);
        //直接向服务器请求支付
        payOrder(type);
    }

    /**
     * Callback from the password dialog; it is reached only when balanceCoversAll was true at the
     * moment OK was pressed.
     */
    @Override
    protected void onPayPasswordConfirmed(String pwd) {
        super.onPayPasswordConfirmed(pwd);
        //输入支付密码后，向服务器请求使用余额支付
        payWithBalance(pwd);
    }

    /**
     * 整单使用余额支付
     * @param pwd
     */
    private void payWithBalance(String pwd) {
        showLoadingProgress(OrderPayActivity.this);
        com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
        params.put("OrderID",orderId);
        // The request carries the MD5.Md5 result of the entered password, not the typed string.
        params.put("PayPassword", MD5.Md5(pwd));
        startGetClientWithAtuhParams("/api/Home/PayOrderUseBalance",params);
    }


    /**
     * 是否使用余额选择
     */
    private void toggleBalance() {
        // Each call flips useBalance and redraws the balance and amount-due labels. Balance counts
        // as enough when UseThirdPay is no larger than Balance. With Balance 50, PriceTotal 30 and
        // UseThirdPay 30, the labels read ￥20.0 and ￥ 0.0, and balanceCoversAll becomes true. With
        // Balance 20 and the same order, they read ¥ plus formatNumber(20) and ¥10.0. Switching
        // off restores the full balance and total.
        if (useBalance) {
            useBalance = false;
            imBalanceSelect.setImageResource(R.mipmap.not_set_default);
            //表示不使用余额
            tvBalancePrice.setText("￥"+orderInfo.getResult().getBalance());
            tvTotalPrice.setText("￥"+orderInfo.getResult().getPriceTotal());
        } else {
            useBalance = true;
            imBalanceSelect.setImageResource(R.mipmap.set_default);
            //判断是否够付全部
            if(orderInfo.getResult().getUseThirdPay()<=orderInfo.getResult().getBalance()){
                //全部
                tvBalancePrice.setText("￥"+(orderInfo.getResult().getBalance() - orderInfo.getResult().getPriceTotal()));
                tvTotalPrice.setText("￥ 0.0");

                balanceCoversAll = true;
            }else{
                balanceCoversAll = false;
                tvBalancePrice.setText("¥"+formatNumber(orderInfo.getResult().getBalance()));
                tvTotalPrice.setText("¥"+(orderInfo.getResult().getPriceTotal()-orderInfo.getResult().getBalance()));
            }
        }
    }

    /**
     * 选择了第三方支付的支付方式，向服务器请求支付
     * @param type
     */
    private void payOrder(int type) {
        showLoadingProgress(OrderPayActivity.this);

        // Must be stored before the request, because the reply handler reads it to pick the
        // payment channel.
        thirdPayType = type;

        com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
        params.put("OrderID",orderId);
        // Tells the server whether the balance toggle is on.
        params.put("UseBalance",Boolean.valueOf(useBalance));
        params.put("ThirdPayType",type);
        startGetClientWithAtuhParams("/api/Home/PayOrder",params);
    }

    /**
     * 开始支付宝支付
     * @param orderString
     */
    private void startAlipay(String orderString){
        LogUtils.getInstance().i("OrderPayActivity","开始调起支付宝，进行支付");

        AlipayTool alipay = new AlipayTool(OrderPayActivity.this);
        // Only aftersuccess opens the success page. failure posts 10009 and closes the screen,
        // while success only logs.
        alipay.setPayResultListener(new AlipayTool.payResultListener() {
            @Override
            public void success() {
                LogUtils.getInstance().i("OrderPayActivity","成功回调");
            }

            @Override
            public void aftersuccess() {
                Log.e("Tag", "支付成功的操作");
                // 跳到成功页面
                Intent intent = new Intent(OrderPayActivity.this, PaySuccessActivity.class);
                intent.putExtra("price", orderInfo.getResult().getPriceTotal());
                startActivity(intent);
                EventBus.getDefault().post(new MyEventBus(10009));
                finish();
            }

            @Override
            public void failure() {
                Log.e("Tag", "支付失败");
                EventBus.getDefault().post(new MyEventBus(10009));
                finish();
            }
        });
        alipay.pay(orderString);


    }

    /**
     * 收到事件 10021 时发出 10009 并关闭页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(MyEventBus bus){
        // Any other tag is ignored.
        if(bus.tag==10021){
            EventBus.getDefault().post(new MyEventBus(10009));
            finish();
        }
    }

    /**
     * 微信支付
     * @param weiXinPayData
     */
    private void startWeChatPay(WeiXinPayData weiXinPayData){
        Log.e("package----->",weiXinPayData.getResult().getPackageX());
        // Every PayReq field is copied from the server's reply; none is computed on the device.
        PayReq req = new PayReq();
        req.appId = weiXinPayData.getResult().getAppId();
        req.partnerId = weiXinPayData.getResult().getPartnerId();
        req.prepayId = weiXinPayData.getResult().getPrepayId();
        req.packageValue = weiXinPayData.getResult().getPackageX();
        req.nonceStr = weiXinPayData.getResult().getNonceStr();
        req.timeStamp = weiXinPayData.getResult().getTimeStamp();
        req.sign = weiXinPayData.getResult().getSign();
        wxApi.sendReq(req);

        // The screen closes right after the request is handed to WeChat, without waiting for a
        // result.
        EventBus.getDefault().post(new MyEventBus(10009));
        finish();
    }
}
