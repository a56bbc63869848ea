/*
 * Wallet summary screen. It fetches /api/User/Wallet when created, parses the reply with Gson into
 * WalletData, and fills in total income, balance, settled and pending money, manager profits and
 * the withdrawable rebate. A receiver for the "money" broadcast, which CashActivity sends after a
 * withdrawal, fetches the data again so the figures update. That receiver is registered in
 * initData and unregistered in onDestroy. Taps open the bill, cashback, commission and earnings
 * screens. The withdraw entries open CashActivity with the current rebate, but only when the
 * IsVerifiedIdentity preference is set. Otherwise a dialog offers identity certification.
 */
package com.obmelio.jiuzhounongji.mine.wallet;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.add.WalletCashbackActivity;
import com.obmelio.jiuzhounongji.add.WalletCommissionActivity;
import com.obmelio.jiuzhounongji.base.PayShareActivity;
import com.obmelio.jiuzhounongji.bean.WalletData;
import com.obmelio.jiuzhounongji.mine.CertificationActivity;
import com.obmelio.jiuzhounongji.util.ActivityUtils;
import com.obmelio.jiuzhounongji.util.CircleImageView;
import com.obmelio.jiuzhounongji.util.GetStatusUtil;

import org.json.JSONObject;

public class MyWalletActivity extends PayShareActivity {

    @BindView(R.id.im_back)
    ImageView imBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.im_right)
    ImageView imRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.im_right_left)
    ImageView imRightLeft;
    @BindView(R.id.tv_right2)
    TextView tvRight2;
    @BindView(R.id.iv_image)
    CircleImageView ivImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_wallet_bill)
    TextView walletBillTv;
    @BindView(R.id.tv_total_price)
    TextView totalPriceTv;
    @BindView(R.id.tv_can_pay)
    TextView canPayTv;
    @BindView(R.id.tv_already_consume)
    TextView alreadyConsumeTv;
    @BindView(R.id.tv_pending_settlement)
    TextView pendingSettlementTv;
    @BindView(R.id.tv_wallet_cashback)
    TextView walletCashbackTv;
    @BindView(R.id.tv_market_manager)
    TextView marketManagerTv;
    @BindView(R.id.tv_project_manager)
    TextView projectManagerTv;
    @BindView(R.id.tv_can_withdraw)
    TextView canWithdrawTv;
    @BindView(R.id.tv_wallet_commission)
    TextView walletCommissionTv;
    @BindView(R.id.tv_wallet_withdraw)
    TextView walletWithdrawTv;
    @BindView(R.id.tv_money1)
    TextView tvMoney1;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.tv_money2)
    TextView tvMoney2;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.tv_money3)
    TextView tvMoney3;
    @BindView(R.id.ll3)
    LinearLayout ll3;
    @BindView(R.id.tv_useful_money)
    TextView tvUsefulMoney;
    @BindView(R.id.tv_clearing_money)
    TextView tvClearingMoney;
    @BindView(R.id.btn_withdraw)
    TextView btnWithdraw;

    /**
     * Replaced as a whole by each successful wallet reply. The withdraw handler reads the rebate
     * from whatever this holds at click time.
     */
    private WalletData walletData = new WalletData();

    /**
     * Every value is read through getResult() and its nested user wallet or user profit objects,
     * and turned into text by concatenating with "".
     */
    private void showWalletData() {
        //设置可用数据
        totalPriceTv.setText("" + walletData.getResult().getTotalIncome());//总收益
        canPayTv.setText("" + walletData.getResult().getUserWallet().getBalance());//可消费
        alreadyConsumeTv.setText("" + walletData.getResult().getUserWallet().getMoneySettled());//已消费
        pendingSettlementTv.setText("" + walletData.getResult().getUserWallet().getMoneyToBeSettled());

        //市场城市经理
        marketManagerTv.setText("" + walletData.getResult().getUserProfit().getAsMarketManager());

        //项目城市经理
        projectManagerTv.setText("" + walletData.getResult().getUserProfit().getAsProjectManager());


        //可提现
        canWithdrawTv.setText("" + walletData.getResult().getUserProfit().getRebate());

    }


    @Override
    protected void onClientSuccess(String path, String s) {

    }

    @Override
    protected void onClientSuccess(String path, JSONObject p) {
        hidenLoadingProgress();
        // Replies are only parsed when the status is "1". Any other status shows the server's
        // message and leaves the displayed figures unchanged.
        if (GetStatusUtil.getStatus(p.toString()).equals("1")) {
            switch (path) {
                case "/api/User/Wallet":

                    // The whole response JSON is mapped onto WalletData, then shown at once.
                    walletData = new Gson().fromJson(p.toString(), WalletData.class);
                    showWalletData();

                    break;

            }
        } else {
            showToast(this, GetStatusUtil.getResult(p.toString()));
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registerReceiver call in initData, so the receiver stops getting broadcasts
        // once the screen is gone.
        unregisterReceiver(walletReceiver);
    }

    /**
     * Each "money" broadcast triggers one new wallet request. The result arrives through
     * onClientSuccess like the first load.
     */
    private BroadcastReceiver walletReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            requestWalletData();

        }
    };


    private void initData() {
        tvTitle.setText("我的钱包");

        // The action string must match the one CashActivity broadcasts after a successful
        // withdrawal.
        registerReceiver(walletReceiver, new IntentFilter("money"));
        requestWalletData();
    }

    @OnClick({R.id.im_back, R.id.tv_wallet_bill, R.id.tv_wallet_cashback, R.id.tv_wallet_commission
            , R.id.tv_wallet_withdraw, R.id.ll1, R.id.ll2, R.id.ll3, R.id.ll4, R.id.ll5, R.id.ll6})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.tv_wallet_bill:
                openActivity(WalletDetailActivity.class);
                break;
            case R.id.tv_wallet_cashback:
                openActivity(WalletCashbackActivity.class);
                break;
            case R.id.tv_wallet_commission:
                openActivity(WalletCommissionActivity.class);
                break;
            case R.id.tv_wallet_withdraw:
            // The text entry and the ll6 row both start the same withdrawal flow.
            case R.id.ll6:
                // Identity verification is read from shared preferences and is treated as false
                // when it has never been stored.
                if (sp.getBoolean("IsVerifiedIdentity", false)) {
                    Bundle mBundle = new Bundle();
                    // The rebate is passed under "money", which CashActivity reads as the amount
                    // for its fill-all button.
                    mBundle.putDouble("money", walletData.getResult().getUserProfit().getRebate());
                    ActivityUtils.startActivity(MyWalletActivity.this, CashActivity.class, mBundle);
                } else {
                    showCertificationDialog();
                }
                break;
            case R.id.ll4:
                // ll4, ll5 and ll2 open the same earnings screen and differ only in the "type"
                // extra: 0, 1 and 2 respectively.
                Bundle mBundle = new Bundle();
                mBundle.putInt("type", 0);
                ActivityUtils.startActivity(MyWalletActivity.this, WalletEarningsActivity.class, mBundle);
                break;
            case R.id.ll5:
                Bundle mBundle1 = new Bundle();
                mBundle1.putInt("type", 1);
                ActivityUtils.startActivity(MyWalletActivity.this, WalletEarningsActivity.class, mBundle1);
                break;
            case R.id.ll2:
                Bundle mBundle2 = new Bundle();
                mBundle2.putInt("type", 2);
                ActivityUtils.startActivity(MyWalletActivity.this, WalletEarningsActivity.class, mBundle2);
                break;
        }
    }

    private void requestWalletData() {
        startGetClientWithAtuh("/api/User/Wallet");
    }

    private void showCertificationDialog() {
        // The dialog content comes from dialog_show_no_person, which supplies a cancel button and
        // a confirm button.
        View mView = View.inflate(this, R.layout.dialog_show_no_person, null);

        TextView cancleTv = (TextView) mView.findViewById(R.id.tv_cancel);
        TextView sureTv = (TextView) mView.findViewById(R.id.tv_sure);

        final Dialog dialog = new AlertDialog.Builder(this).setView(mView).create();
        dialog.show();

        cancleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Confirming opens CertificationActivity. Only the cancel button dismisses the dialog.
        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(CertificationActivity.class);
            }
        });
    }
}
