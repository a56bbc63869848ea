/*
 * Drives the checkout screen: it loads an order preview (cart or buy-now), shows prices, the
 * consignee and the products grouped by shop, lets the user apply account balance and request an
 * invoice, then creates the order and pays for it. Every server reply comes back through
 * onClientSuccess, which branches on the request url and starts the next step, so the flow runs
 * preview, then order creation, then payment. Payment goes one of two ways: balance only, behind a
 * pay-password dialog, when the balance covers the whole total; otherwise the pay-type dialog,
 * whose choice fetches Alipay or WeChat payment data. orderData, orderId, useBalance,
 * balanceCoversAll and the invoice fields are the state shared across these steps.
 */
package com.obmelio.jiuzhounongji.home;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.base.PayShareActivity;
import com.obmelio.jiuzhounongji.bean.CreateOrderData;
import com.obmelio.jiuzhounongji.bean.WeiXinPayData;
import com.obmelio.jiuzhounongji.home.adapter.OrderProductAdapter;
import com.obmelio.jiuzhounongji.login.LoginActivity;
import com.obmelio.jiuzhounongji.mine.address.AddressListActivity;
import com.obmelio.jiuzhounongji.util.GetStatusUtil;
import com.obmelio.jiuzhounongji.util.LogUtils;
import com.obmelio.jiuzhounongji.util.NestedExpandaleListView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.cytador.alipay.AlipayTool;
import com.cytador.tools.DEScoder;
import com.cytador.tools.MD5;

import java.nio.charset.UnsupportedCharsetException;

import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHeader;
import org.json.JSONObject;

/**
 * 创建订单的界面
 */
public class CreateOrderActivity extends PayShareActivity {

    @BindView(R.id.im_back)
    ImageView imBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Empty means no address has been chosen yet; the confirm button refuses to submit while it is
     * empty. It is filled from the launch intent, the address broadcast or the preview's
     * consignee.
     */
    private String addressId = "";
    /**
     * Created on each preview; buildOrderJson reads the shop groups and their notes from it, so an
     * order can only be built after a preview has loaded.
     */
    private OrderProductAdapter productAdapter;
    /**
     * Replaced by every successful preview reply; price, balance and pay-password state are all
     * read from its result.
     */
    private CreateOrderData orderData = new CreateOrderData();
    /**
     * Whether the balance row is selected; sent as UseBalance when requesting third-party payment.
     */
    private boolean useBalance = false;
    /**
     * Only calcRemainAfterBalance writes this. submitPayment and the confirm button read it to
     * choose the pay-password route.
     */
    private boolean balanceCoversAll = false;//余额支付后没有剩余的标志
    /**
     * Set from the result of the order-creation or InstandPay reply and sent with every payment
     * request afterwards.
     */
    private String orderId = "";
    /**
     * 0 means Alipay and 1 means WeChat, as the PayOrder reply handler reads it.
     */
    private int payType = 0;
    private WeiXinPayData weiXinPayData = new WeiXinPayData();

    /**
     * Toggled by the invoice checkbox; it makes the submit paths check the title and tax-number
     * inputs.
     */
    private boolean needInvoice = false;
    private int invoiceMode = 0;//开票标志，不开发票为0，开发票为2
    private int invoiceType = 0;//发票类型，默认个人，后续选择企业和个人

    @BindView(R.id.ll_address_you)
    LinearLayout llAddressYou;
    @BindView(R.id.ll_address_no)
    RelativeLayout llAddressNo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_detail_address)
    TextView tvDetailAddress;
    @BindView(R.id.im_right)
    ImageView imRight;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.im_point)
    ImageView imPoint;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.im_balance_select)
    ImageView imBalanceSelect;
    @BindView(R.id.im1)
    ImageView im1;
    @BindView(R.id.tv_balance_price)
    TextView tvBalancePrice;
    @BindView(R.id.product_list)
    NestedExpandaleListView productList;
    @BindView(R.id.tv_count_price)
    TextView tvCountPrice;
    @BindView(R.id.im_internet_select)
    ImageView imInternetSelect;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_send_price)
    TextView tvSendPrice;
    @BindView(R.id.re_commit)
    RelativeLayout reCommit;
    @BindView(R.id.ll_shuihao)
    LinearLayout llShuihao;
    @BindView(R.id.ed_fapiao_name)
    EditText edFapiaoName;
    @BindView(R.id.ed_fapiao_num)
    EditText edFapiaoNum;
    @BindView(R.id.tv_fapiao_type)
    TextView tvFapiaoType;
    @BindView(R.id.im_fapiao_select)
    ImageView imFapiaoSelect;
    @BindView(R.id.ll_fapiao)
    LinearLayout llFapiao;
    @BindView(R.id.iv_fapiao_geren)
    ImageView im_select1;
    @BindView(R.id.iv_fapiao_qiye)
    ImageView im_select2;
    @BindView(R.id.re_main)
    RelativeLayout reMain;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    //立即购买，传来是否是立即购买的标志
    private int immediatePayment = 0;
    /**
     * Used only by the buy-now preview and the InstandPay request.
     */
    private String prodId = "";
    private int quantity = 1;

    /**
     * Records which preview was last requested from the address broadcast; both default-branch
     * paths of onClientSuccess do the same thing either way.
     */
    private boolean useCartPreview = true;

    /**
     * 地址选择回来的监听
     */
    private BroadcastReceiver addressReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String type = intent.getStringExtra("type");
            // The new address is stored before the preview request so the preview is priced for
            // it.
            addressId = intent.getStringExtra("address_id");

            // Both values of type lead to the same choice: the preview kind depends only on
            // immediatePayment.
            if (type.equals("1")) {
                if (immediatePayment == 1) {//立即购买的话，调用立即购买的预览方法
                    useCartPreview = false;
                    requestBuyNowPreview();
                } else {//购物车过来的，调用购物车预览方法
                    useCartPreview = true;
                    requestCartPreview();
                }
            } else {
                if (immediatePayment == 1) {
                    useCartPreview = false;
                    requestBuyNowPreview();
                } else {
                    useCartPreview = true;
                    requestCartPreview();
                }
            }
        }
    };


    /**
     * Dispatches every JSON reply by request url. Status "1" runs the step for that url, "40001"
     * shows the message and sends the user to login, and any other status just shows the server's
     * result text.
     */
    @Override
    protected void onClientSuccess(String url, JSONObject response) {
        // Runs first for every reply, so each request's loading indicator is cleared whatever the
        // outcome.
        hidenLoadingProgress();
        Log.e("Tag", "---->" + response.toString());
        String status = GetStatusUtil.getStatus(response.toString());
        if (status.equals("1")) {
            switch (url) {
                case "/api/Home/OrderPreview":
                    orderData = new Gson().fromJson(response.toString(), CreateOrderData.class);
                    showOrderPreview();
                    break;
                case "/api/Home/GetPreviewOfBuyNow":
                    orderData = new Gson().fromJson(response.toString(), CreateOrderData.class);
                    showOrderPreview();
                    break;
                case "/api/User/SetPayPassword":
                    showToast(this, "设置完成");
                    // Updates the local flag so the next submitPayment shows the password-entry
                    // dialog instead of the set-password dialog.
                    orderData.getResult().setIsPayPasswordSeted(true);
                    break;
                case "/api/Home/PayOrderUseBalance":
                    showToast(this, "支付完成");
                    Intent intent = new Intent(this, PaySuccessActivity.class);
                    // The success screen gets the full product plus postage total, not the part
                    // left after balance.
                    intent.putExtra("price", getPayTotal());
                    startActivity(intent);
                    finish();
                    break;
                case "/api/VerifyCode/Send":
                    showToast(this, "发送成功");
                    break;
                case "/api/Home/InstandPay":
                    // The immediate-purchase reply carries the new order id. The "fresh" broadcast
                    // goes out before payment starts.
                    orderId = GetStatusUtil.getResult(response.toString());
                    sendBroadcast(new Intent("fresh"));
                    submitPayment();
                    break;
                case "/api/User/ChangePayPassword":
                    showToast(this, "修改成功");
                    break;
                case "/api/Home/PayOrder":
                    // payType was recorded by requestPayOrder; any value other than 0 or 1 does
                    // nothing here.
                    if (payType == 0) {
                        payByAlipay(GetStatusUtil.getResult(response.toString()));
                    } else if (payType == 1) {
                        weiXinPayData = new Gson().fromJson(response.toString(), WeiXinPayData.class);
                        payByWeChat(weiXinPayData);
                    }
                    break;
                // Any url not listed above ends up here; the order-creation request has no case of
                // its own. Both branches store the order id and move on to payment.
                default://提交订单
                    if (useCartPreview) {
                        orderId = GetStatusUtil.getResult(response.toString());
                        submitPayment();
                    } else {
                        orderId = GetStatusUtil.getResult(response.toString());
                        submitPayment();
                    }

                    break;
            }
        } else if (status.equals("40001")) {
            showToast(this, GetStatusUtil.getResult(response.toString()));
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
        } else {
            showToast(this, GetStatusUtil.getResult(response.toString()));
        }
    }

    @Override
    protected void onClientSuccess(String url, String response) {

    }

    /**
     * Adds product total and postage, e.g. 88.5 + 10 = 98.5, stores it in the static
     * HomeFragment.scrollOffset and returns the same value.
     */
    private double getPayTotal() {
        HomeFragment.scrollOffset = orderData.getResult().getProductTotal() + orderData.getResult().getPostageTotal();
        return HomeFragment.scrollOffset;
    }

    /**
     * Fired when the user enters the pay password; the order must already exist because orderId is
     * sent.
     */
    @Override
    protected void onPayPasswordConfirmed(String password) {
        super.onPayPasswordConfirmed(password);
        payOrderWithBalance(password);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(addressReceiver);
    }

    @Override
    protected void onVerifyPasswordConfirmed(String password) {
        super.onVerifyPasswordConfirmed(password);
        setPayPassword(password);
    }

    private void setPayPassword(String psw) {
        showLoadingProgress(this);
        RequestParams params = new RequestParams();
        // The password is sent only as its MD5 digest.
        params.put("payPassword", MD5.Md5(psw));
        startGetClientWithAtuhParams("/api/User/SetPayPassword", params);
    }

    @Override
    protected void initEvent() {

    }

    /**
     * Hashes the new password the same way as setPayPassword and sends it with the verification
     * code.
     */
    @Override
    protected void onForgetPasswordConfirmed(String phone, String valicode, String newPsw) {
        super.onForgetPasswordConfirmed(phone, valicode, newPsw);
        showLoadingProgress(this);
        RequestParams params = new RequestParams();
        params.put("code", valicode);
        params.put("payPassword", MD5.Md5(newPsw));
        startGetClientWithAtuhParams("/api/User/ChangePayPassword", params);
    }

    /**
     * Pays the whole order from the balance; a success reply opens the success screen and closes
     * this one.
     */
    private void payOrderWithBalance(String password) {
        showLoadingProgress(this);
        RequestParams params = new RequestParams();
        params.put("OrderID", orderId);
        params.put("PayPassword", MD5.Md5(password));
        startGetClientWithAtuhParams("/api/Home/PayOrderUseBalance", params);
    }

    /**
     * With the balance covering everything, the user either enters the pay password or first sets
     * one. Otherwise the pay-type dialog opens, and its choice comes back through
     * onPayTypeSelected.
     */
    private void submitPayment() {
        if (balanceCoversAll) {
            if (orderData.getResult().isIsPayPasswordSeted() == true) {
                showPasswordDialog();
            } else {
                showVerifyPasswordDialog();
            }
        } else {
            showPayTypeDialog();
        }
    }

    /**
     * Callback from the pay-type dialog; type is forwarded as ThirdPayType.
     */
    @Override
    protected void onPayTypeSelected(int type) {
        super.onPayTypeSelected(type);
        Log.e("AlipayOrWechatPay: ", "" + type);
        //获取支付信息（支付宝或微信）
        requestPayOrder(type);

    }

    /**
     * Renders a fresh preview: price texts, product list and consignee. The total shown is the
     * full amount, before any balance deduction.
     */
    private void showOrderPreview() {
        reMain.setVisibility(View.VISIBLE);

        tvAllPrice.setText("¥" + formatNumber(orderData.getResult().getProductTotal()));
        tvTotalPrice.setText("¥" + formatNumber((orderData.getResult().getProductTotal() + orderData.getResult().getPostageTotal())));
        tvSendPrice.setText("¥" + formatNumber(orderData.getResult().getPostageTotal()));
        for (int i = 0; i < orderData.getResult().getShopsProducts().size(); i++) {
            // Clears every shop's note before the adapter is built, so notes start blank after
            // each preview, including one triggered by an address change.
            orderData.getResult().getShopsProducts().get(i).setBeiZhu("");
        }
        productAdapter = new OrderProductAdapter(this, orderData.getResult().getShopsProducts());
        productList.setAdapter(productAdapter);
        for (int i = 0; i < orderData.getResult().getShopsProducts().size(); i++) {
            productList.expandGroup(i);
        }
        // Returning true consumes group clicks, so the groups expanded above cannot be collapsed.
        productList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                return true;
            }
        });
        // A null consignee shows the "no address" block and leaves addressId unchanged.
        if (orderData.getResult().getConsignee() != null) {
            tvName.setText("收货人：" + orderData.getResult().getConsignee().getName());
            tvPhone.setText("" + orderData.getResult().getConsignee().getPhone());
            tvDetailAddress.setText("收货地址：" + orderData.getResult().getConsignee().getAddress());
            // The server's consignee replaces addressId, so later submits use the address the
            // preview was priced with.
            addressId = orderData.getResult().getConsignee().getAddressID();
            llAddressYou.setVisibility(View.VISIBLE);
            llAddressNo.setVisibility(View.INVISIBLE);
        } else {
            llAddressYou.setVisibility(View.INVISIBLE);
            llAddressNo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_create_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        immediatePayment = getIntent().getIntExtra("ImmediatePayment", 0);
        prodId = getIntent().getStringExtra("prodId");
        // Without the extra, addressId keeps its empty default.
        addressId = getIntent().hasExtra("addressId") ? getIntent().getStringExtra("addressId") : addressId;
        quantity = getIntent().getIntExtra("Quantity", 1);
        // Listens for the "address" action sent after an address is picked in the address list.
        registerReceiver(addressReceiver, new IntentFilter("address"));

        // wxApi and wxAppId come from the base class; the app id must be registered before
        // payByWeChat sends requests.
        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.registerApp(wxAppId);

        initTitle();

        // ImmediatePayment 1 selects the buy-now preview; any other value uses the cart preview.
        if (immediatePayment == 1) {
            LogUtils.getInstance().i("地址id:", addressId);
            requestBuyNowPreview();
        } else {
            requestCartPreview();
        }


    }

    private void initTitle() {
        tvTitle.setText("结算");
    }

    @OnClick({R.id.im_back, R.id.ll_address_no, R.id.lv_balance_select, R.id.lv_internet_select, R.id.re_commit,
            R.id.tv_ok, R.id.ll_address_you, R.id.tv_fapiao_type, R.id.im_fapiao_select, R.id.lv_type_geren,
            R.id.lv_type_qiye})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_fapiao_type:
                showInvoiceDialog();
                break;
            case R.id.im_back:
                finish();
                break;
            case R.id.im_fapiao_select:
                // Flips the invoice section; setInvoiceVisible keeps needInvoice in step.
                if (needInvoice) {
                    setInvoiceVisible(false);
                } else {
                    setInvoiceVisible(true);
                }
                break;
            case R.id.ll_address_no:
                if (true) {
                    Intent intent = new Intent(this, AddressListActivity.class);
                    intent.putExtra("intent_type", 1);
                    startActivity(intent);
                }
                break;
            case R.id.ll_address_you:
                if (true) {
                    Intent intent = new Intent(this, AddressListActivity.class);
                    intent.putExtra("intent_type", 1);
                    startActivity(intent);
                }
                break;
            case R.id.lv_balance_select:
                toggleBalanceSelect();
                break;
            case R.id.lv_internet_select:
                // The two payment rows behave as a pair: tapping the online row only clears the
                // balance selection when it is set.
                if (useBalance) toggleBalanceSelect();
                break;
            case R.id.lv_type_geren:
                invoiceType = 0;
                // Here the image argument is the inverse of invoiceType: 1 marks im_select1, which
                // is bound to the personal icon, as selected.
                updateSelectImages(1, im_select1, im_select2);
                updateInvoiceTypeView();

                break;
            case R.id.lv_type_qiye:
                invoiceType = 1;
                updateSelectImages(0, im_select1, im_select2);
                updateInvoiceTypeView();
                break;
            case R.id.tv_ok:
                // With an address, the pay-password route is checked before anything is sent. When
                // the balance covers everything and no password exists, the user must set one
                // first and the order is not created on this tap.
                if (addressId.length() != 0) {
                    if (!orderData.getResult().isIsPayPasswordSeted() && balanceCoversAll) {
                        showVerifyPasswordDialog();
                    } else {
                        if (immediatePayment == 1) {
                            payInstantly();
                        } else {
                            submitOrder();
                        }
                    }
                } else {
                    showToast(this, "请先选择收货地址");
                }
                break;

        }
    }

    /**
     * Checks the invoice inputs first: a title is always needed, and a tax number too when
     * invoiceType is 1. Then it posts the order JSON with the product id, quantity and address in
     * the query string.
     */
    private void payInstantly() {
        if (needInvoice) {
            if (TextUtils.isEmpty(edFapiaoName.getText().toString().trim())) {
                showToast(this, "请输入发票抬头");
                return;
            } else {
                if (invoiceType == 1 && TextUtils.isEmpty(edFapiaoNum.getText().toString().trim())) {
                    showToast(this, "请输入企业税号");
                    return;
                }
            }
        }

        // utf-8 is always supported, so the entity is built in practice.
        StringEntity entity = null;
        try {
            entity = new StringEntity(buildOrderJson(), "utf-8");
            entity.setContentType(new BasicHeader("Content-Type", "application/json"));
        } catch (UnsupportedCharsetException e) {
            e.printStackTrace();
        }
        showLoadingProgress(this);
        //entity为json格式数据
        LogUtils.getInstance().i("立即支付：", new Gson().toJson(entity));
        startPostClientWithAtuhHttpEntity("/api/Home/InstandPay?ID=" + prodId + "&Quantity=" + quantity + "&AddressID=" + addressId, entity);


    }

    /**
     * Opens a dialog for choosing the invoice type and commits the choice to invoiceType only on
     * OK; cancel leaves everything unchanged.
     */
    private void showInvoiceDialog() {
        // A one-element array so the click listeners below can change the pending choice. It
        // starts at 1, so OK without tapping a row sets invoiceType to 1.
        final int[] type = {1};
        View view = View.inflate(CreateOrderActivity.this, R.layout.fapiao_dialog, null);

        RelativeLayout lv_type_qiye, lv_type_geren;
        // These locals shadow the bound fields of the same names, so the updates below change only
        // the dialog's icons; in this dialog im_select1 goes with the enterprise row.
        ImageView im_select1, im_select2;
        TextView tv_cancel, tv_ok;
        lv_type_qiye = (RelativeLayout) view.findViewById(R.id.ll_qiye);
        lv_type_geren = (RelativeLayout) view.findViewById(R.id.ll_geren);
        im_select1 = (ImageView) view.findViewById(R.id.im_select1);
        im_select2 = (ImageView) view.findViewById(R.id.im_select2);
        tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        final Dialog dialog = new AlertDialog.Builder(CreateOrderActivity.this).setView(view).create();
        dialog.show();

        // Initial icons reflect the current invoiceType.
        updateSelectImages(invoiceType, im_select1, im_select2);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The pending choice is applied only here, followed by a refresh of the label and
                // tax-number row.
                invoiceType = type[0];
                updateInvoiceTypeView();
                dialog.dismiss();
            }
        });

        lv_type_qiye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type[0] = 1;
                updateSelectImages(1, im_select1, im_select2);

            }
        });
        lv_type_geren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type[0] = 0;
                updateSelectImages(0, im_select1, im_select2);
            }
        });
    }

    /**
     * 1 shows the tax-number row and labels the type as enterprise; any other value hides the row
     * and labels it personal.
     */
    private void updateInvoiceTypeView() {
        if (invoiceType == 1) {
            llShuihao.setVisibility(View.VISIBLE);
            tvFapiaoType.setText("企业");
        } else {
            llShuihao.setVisibility(View.GONE);
            tvFapiaoType.setText("个人");
        }
    }

    /**
     * 0 marks the second image as selected and 1 the first; any other value leaves both images as
     * they are.
     */
    private void updateSelectImages(int type,ImageView im_select1,ImageView im_select2) {
        switch (type) {
            case 0:
                im_select1.setImageResource(R.mipmap.not_set_default);
                im_select2.setImageResource(R.mipmap.set_default);
                break;
            case 1:
                im_select1.setImageResource(R.mipmap.set_default);
                im_select2.setImageResource(R.mipmap.not_set_default);
                break;
        }
    }

    /**
     * Shows or hides the invoice inputs and updates the checkbox icon. Either way invoiceType is
     * reset to 1; only the shown case relabels the type.
     */
    private void setInvoiceVisible(boolean isShow) {
        if (isShow) {
            llFapiao.setVisibility(View.VISIBLE);
            needInvoice = true;
            invoiceType = 1;
            tvFapiaoType.setText("企业");
            imFapiaoSelect.setImageResource(R.mipmap.set_default);
        } else {
            llFapiao.setVisibility(View.GONE);
            needInvoice = false;
            invoiceType = 1;
            imFapiaoSelect.setImageResource(R.mipmap.not_set_default);
        }
    }

    @Override
    protected void onRequestCode(String phone) {
        super.onRequestCode(phone);
        RequestParams params = new RequestParams();
        // The phone number is sent DES-encrypted, through the header-params client rather than the
        // authenticated one.
        params.put("phone", DEScoder.encrypt(phone));
        startGetClientWithHeaderParams("/api/VerifyCode/Send", params);
    }

    /**
     * Switches between balance and online payment and redraws the deduction and the amount due.
     * Example: products 90 plus postage 10 with balance 30 shows -¥30 and ¥70, and
     * balanceCoversAll becomes false; with balance 150 it shows -¥100 and ¥0, and the flag becomes
     * true.
     */
    private void toggleBalanceSelect() {
        if (useBalance) {
            useBalance = false;
            imBalanceSelect.setImageResource(R.mipmap.not_set_default);
            imInternetSelect.setImageResource(R.mipmap.set_default);
            tvBalancePrice.setText("-¥0");
            // Turning balance off still runs calcRemainAfterBalance, with 0, so balanceCoversAll
            // is recomputed from the total alone.
            tvTotalPrice.setText("¥" + formatNumber(calcRemainAfterBalance(0)));
        } else {
            useBalance = true;
            imBalanceSelect.setImageResource(R.mipmap.set_default);
            imInternetSelect.setImageResource(R.mipmap.not_set_default);
            // The deduction shown is the smaller of the balance and the total; when they are
            // equal, either side gives the same figure.
            if (orderData.getResult().getProductTotal() + orderData.getResult().getPostageTotal() >= orderData.getResult().getBalance()) {
                tvBalancePrice.setText("-¥" + formatNumber(orderData.getResult().getBalance()));
            } else {
                tvBalancePrice.setText("-¥" + formatNumber(orderData.getResult().getProductTotal() + orderData.getResult().getPostageTotal()));
            }
            tvTotalPrice.setText("¥" + formatNumber(calcRemainAfterBalance(orderData.getResult().getBalance())));
        }
    }

    /**
     * orderInfo is the result string of the PayOrder reply, passed unchanged to the Alipay tool.
     */
    private void payByAlipay(String orderInfo) {
        AlipayTool tool = new AlipayTool(this);
        tool.setPayResultListener(new AlipayTool.payResultListener() {
            @Override
            public void success() {
            }

            // Only this callback leaves the screen; it opens the success page with the full total.
            @Override
            public void aftersuccess() {
                Log.e("Tag", "支付成功的操作");
                Intent intent = new Intent(CreateOrderActivity.this, PaySuccessActivity.class);
                intent.putExtra("price", getPayTotal());
                startActivity(intent);
                finish();
            }

            // A failure only logs, so the user stays on the checkout screen and can retry.
            @Override
            public void failure() {
                Log.e("Tag", "支付失败");
            }
        });
        tool.pay(orderInfo);
    }

    /**
     * Returns what remains to pay after the balance, floored at 0, and sets balanceCoversAll as a
     * side effect. Example: 100 - 30 = 70 leaves the flag false, while 100 - 150 = -50 returns 0
     * and sets it true.
     */
    private double calcRemainAfterBalance(double balance) {
        double dRet = (orderData.getResult().getProductTotal() + orderData.getResult().getPostageTotal()) - balance;
        Log.e("Tag", "lat--->" + dRet);
        if (dRet <= 0) {
            balanceCoversAll = true;
            return 0;
        } else {
            balanceCoversAll = false;
            return dRet;
        }
    }

    //预览请求
    //立即购买预览请求
    private void requestBuyNowPreview() {
        RequestParams params = new RequestParams();
        // AddressID is left out when no address is known; the cart preview sends it even when
        // empty.
        if (!addressId.equals("")) {
            params.put("AddressID", addressId);
        }
        params.put("prodId", prodId);
        params.put("Quantity", quantity);
        LogUtils.getInstance().i("立即支付的订单预览：", new Gson().toJson(params));
        startGetClientWithAtuhParams("/api/Home/GetPreviewOfBuyNow", params);
    }

    //购物车预览请求
    private void requestCartPreview() {
        // Sends the current addressId, empty or not; the reply replaces orderData and redraws the
        // screen.
        RequestParams params = new RequestParams();
        params.put("AddressID", addressId);
        startGetClientWithAtuhParams("/api/Home/OrderPreview", params);
    }



    //提交订单的请求
    private void submitOrder() {
        // Applies the same invoice checks as payInstantly, then posts the order JSON to
        // CreateOrder with the address in the query; the reply goes through the default case of
        // onClientSuccess.
        if (needInvoice) {
            if (TextUtils.isEmpty(edFapiaoName.getText().toString().trim())) {
                showToast(this, "请输入发票抬头");
                return;
            } else {
                if (invoiceType == 1 && TextUtils.isEmpty(edFapiaoNum.getText().toString().trim())) {
                    showToast(this, "请输入企业税号");
                    return;
                }
            }
        }

        StringEntity entity = null;
        try {
            entity = new StringEntity(buildOrderJson(), "utf-8");
            entity.setContentType(new BasicHeader("Content-Type", "application/json"));
        } catch (UnsupportedCharsetException e) {
            e.printStackTrace();
        }
        showLoadingProgress(this);
        //entity为json格式数据
        LogUtils.getInstance().i("提交订单时的数据：", new Gson().toJson(entity) + "地址id:" + addressId);
        startPostClientWithAtuhHttpEntity("/api/Home/CreateOrder?AddressID=" + addressId, entity);

    }

    // 转义用户输入，避免破坏拼接出的json
    private String escapeJson(String value) {
        // A null value becomes the text null, which ends up inside the quotes added by
        // buildOrderJson.
        if (value == null) {
            return "null";
        }
        // JSONObject.quote escapes the text and wraps it in quotes; the outer quotes are stripped
        // because the caller writes its own. Example: a"b becomes "a\"b" and then a\"b.
        String quoted = JSONObject.quote(value);
        return quoted.substring(1, quoted.length() - 1);
    }

    /**
     * Builds one entry per shop group in the adapter, of the form {"BeiZhu":[{...},{...}]}. Each
     * entry repeats the invoice fields, and every value is written as a quoted string, e.g.
     * Type:"2". No groups gives {"BeiZhu":[]}.
     */
    private String buildOrderJson() {
        // Without an invoice the input fields are cleared, so Name and TaxNumber go out empty even
        // if the user typed something earlier.
        if (needInvoice) {
            invoiceMode = 2;
        } else {
            invoiceMode = 0;
            edFapiaoName.setText("");
            edFapiaoNum.setText("");
        }

        String result = "";
        String head = "{\n" +
                "\"BeiZhu\":[";
        String tail = "]}";
        for (int i = 0; i < productAdapter.getGroups().size(); i++) {
            Log.e("Tag", "id--->" + productAdapter.getGroups().get(i).getBuinessID());
            Log.e("Tag", "beizhu--->" + productAdapter.getGroups().get(i).getBeiZhu());
            // Only the first entry has no leading comma, which keeps the array well formed for any
            // number of groups.
            if (i == 0) {
                result = result + "{BuinessID:\"" + productAdapter.getGroups().get(i).getBuinessID() + "\",Msg:\"" + escapeJson(productAdapter.getGroups().get(i).getBeiZhu())
                        + "\",Type:\"" + invoiceMode + "\",InvoiceType:\"" + invoiceType + "\",Name:\"" + escapeJson(edFapiaoName.getText().toString().trim())
                        + "\",TaxNumber:\"" + escapeJson(edFapiaoNum.getText().toString().trim()) + "\"}";
            } else {
                result = result + ",{BuinessID:\"" + productAdapter.getGroups().get(i).getBuinessID() + "\",Msg:\"" + escapeJson(productAdapter.getGroups().get(i).getBeiZhu())
                        + "\",Type:\"" + invoiceMode + "\",InvoiceType:\"" + invoiceType + "\",Name:\"" + escapeJson(edFapiaoName.getText().toString().trim())
                        + "\",TaxNumber:\"" + escapeJson(edFapiaoNum.getText().toString().trim()) + "\"}";
            }
        }
        result = head + result + tail;
        Log.e("Tag", "result--->" + result);
        return result;
    }

    //支付请求
    private void requestPayOrder(int type) {
        showLoadingProgress(this);
        Log.e("Tag", "0.0--->" + orderId + " " + useBalance + " " + type);
        // payType is saved before the request because the PayOrder reply does not say which SDK to
        // use; UseBalance lets the server charge the balance first.
        payType = type;
        RequestParams params = new RequestParams();
        params.put("OrderID", orderId);
        params.put("UseBalance", useBalance);
        params.put("ThirdPayType", type);
        startGetClientWithAtuhParams("/api/Home/PayOrder", params);
    }

    /**
     * Copies the prepay fields from the reply into a PayReq and hands it to the WeChat API.
     */
    private void payByWeChat(WeiXinPayData weiXinPayData) {
        Log.e("package----->", weiXinPayData.getResult().getPackageX());
        PayReq request = new PayReq();
        request.appId = weiXinPayData.getResult().getAppId();
        request.partnerId = weiXinPayData.getResult().getPartnerId();
        request.prepayId = weiXinPayData.getResult().getPrepayId();// 预支付交易会话ID
        request.packageValue = weiXinPayData.getResult().getPackageX();// 扩展字段
        request.nonceStr = weiXinPayData.getResult().getNonceStr();// 随机字符串
        request.timeStamp = weiXinPayData.getResult().getTimeStamp();// 时间戳
        request.sign = weiXinPayData.getResult().getSign();// 签名
        wxApi.sendReq(request);
        // The activity closes right after the request is sent; this class does not wait for a
        // WeChat result.
        finish();
    }
}
