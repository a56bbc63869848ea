/*
 * Withdrawal screen: it takes the withdrawable amount from the launching intent, asks the server
 * for the withdrawal-rate text, and submits the account, name and amount that were entered.
 * Submitting goes through the password dialogs of PayShareActivity. If the isPayPwd preference is
 * set, the pay-password dialog opens and its confirmation sends the withdrawal. Otherwise the
 * verify-password dialog opens, and its confirmation sets a pay password first. Every server reply
 * comes back through onClientSuccess, keyed by request path, and a status other than "1" shows the
 * server's result text as a toast. After a successful withdrawal it broadcasts "money", opens the
 * success screen and closes itself.
 */
package com.obmelio.jiuzhounongji.mine.wallet;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.base.PayShareActivity;
import com.obmelio.jiuzhounongji.util.GetStatusUtil;
import com.cytador.tools.DEScoder;
import com.cytador.tools.MD5;

import org.json.JSONObject;

public class CashActivity extends PayShareActivity {


    @BindView(R.id.im_back)
    ImageView imBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.im_right)
    ImageView imRight;
    @BindView(R.id.ed_acount)
    EditText edAcount;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_price)
    EditText edPrice;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    /**
     * Amount passed in under the "money" extra. It stays 0.0 when the extra is absent and is only
     * used to fill the amount field when tv_all is tapped.
     */
    private double money = 0.0;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_cash;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void onClientSuccess(String path, JSONObject p) {
        hidenLoadingProgress();
        Log.e("Tag", "p----->" + p.toString());
        if (GetStatusUtil.getStatus(p.toString()).equals("1")) {
            switch (path) {
                case "/api/User/WithdrawPayRate":
                    showMessage(GetStatusUtil.getResult(p.toString()));
                    break;
                case "/api/User/Withdraw":
                    showToast(this, "提现成功");

                    // MyWalletActivity listens for this action and reloads its wallet data, so its
                    // balances reflect the withdrawal when the user returns.
                    sendBroadcast(new Intent("money"));

                    openActivity(CashSuccessActivity.class);
                    // Finishing here takes this form out of the back stack, so leaving the success
                    // screen skips it.
                    finish();
                    break;
                case "/api/VerifyCode/Send":
                    showToast(this, "发送成功");
                    break;
                case "/api/User/ChangePayPassword":
                    showToast(this, "修改成功");
                    break;
                case "/api/User/SetPayPassword":
                    showToast(this, "设置完成");

                    // Storing the flag makes later submits open the pay-password dialog directly
                    // instead of the set-password path.
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putBoolean("isPayPwd", true);
                    editor.commit();

                    // The user continues straight to entering the new pay password, whose
                    // confirmation then sends the withdrawal.
                    showPasswordDialog();
                    break;
            }
        } else {
            showToast(this, GetStatusUtil.getResult(p.toString()));
        }
    }

    @Override
    protected void onClientSuccess(String path, String s) {

    }

    private void showMessage(String s) {
        // The empty-string concatenation turns a null result into the text "null".
        tvMessage.setText("" + s);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        tvTitle.setText("提现");

        // getDouble returns 0.0 when the bundle has no "money" key.
        money = getIntent().getExtras().getDouble("money", 0.0);

        // The rate text fills tvMessage once the /api/User/WithdrawPayRate reply arrives.
        requestWithdrawRate();
    }


    @OnClick({R.id.im_back, R.id.tv_all, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.tv_all:

                // Double.toString formatting applies, so 12.5 shows as "12.5" and 100 shows as
                // "100.0".
                edPrice.setText("" + money);

                break;
            case R.id.tv_commit:
                // Fields are checked in the order account, name, amount, and only the first empty
                // one is reported. The check is only for empty text.
                if (edAcount.getText().toString().length() == 0) {
                    showToast(this, "请输入账号");
                } else if (edName.getText().toString().length() == 0) {
                    showToast(this, "请输入姓名");
                } else if (edPrice.getText().toString().length() == 0) {
                    showToast(this, "请输入价格");
                } else {

                    // The saved isPayPwd flag decides whether a pay password already exists. The
                    // flag defaults to false on first use.
                    boolean isPwd = sp.getBoolean("isPayPwd", false);
                    if (isPwd) {
                        showPasswordDialog();
                    } else {
                        showVerifyPasswordDialog();
                    }
                }
                break;

        }
    }

    private void requestWithdrawRate() {
        showLoadingProgress(this);

        startGetClientWithAtuh("/api/User/WithdrawPayRate");
    }

    private void requestWithdraw(String psw) {
        showLoadingProgress(this);

        RequestParams mParams = new RequestParams();
        // Amount, account and name are sent exactly as typed.
        mParams.put("Money", "" + edPrice.getText().toString());
        mParams.put("Account", "" + edAcount.getText().toString());
        mParams.put("Name", "" + edName.getText().toString());
        // The pay password is sent as its MD5 hash, the same form used by requestSetPayPassword
        // and the change-password request.
        mParams.put("PayPassword", MD5.Md5(psw));

        startGetClientWithAtuhParams("/api/User/Withdraw", mParams);

    }

    private void requestSetPayPassword(String psw) {
        showLoadingProgress(this);
        RequestParams mParams = new RequestParams();
        mParams.put("payPassword", MD5.Md5(psw));
        startGetClientWithAtuhParams("/api/User/SetPayPassword", mParams);
    }

    @Override
    protected void onForgetPasswordConfirmed(String password, String code, String psw) {
        super.onForgetPasswordConfirmed(password, code, psw);

        showLoadingProgress(this);
        RequestParams mParams = new RequestParams();
        mParams.put("code", code);
        mParams.put("payPassword", MD5.Md5(psw));
        startGetClientWithAtuhParams("/api/User/ChangePayPassword", mParams);

    }

    @Override
    protected void onRequestCode(String password) {
        // The argument is DES-encrypted with DEScoder and sent as "phone". Unlike the other
        // requests here, it uses the header-only client call.
        super.onRequestCode(password);

        RequestParams mParams = new RequestParams();
        mParams.put("phone", DEScoder.encrypt(password));
        startGetClientWithHeaderParams("/api/VerifyCode/Send", mParams);

    }

    @Override
    protected void onPayPasswordConfirmed(String psw) {
        super.onPayPasswordConfirmed(psw);

        // The confirmed pay password goes straight into the withdrawal request.
        requestWithdraw(psw);
    }

    @Override
    protected void onVerifyPasswordConfirmed(String psw) {
        super.onVerifyPasswordConfirmed(psw);

        // The confirmed password becomes the new pay password. Its success reply stores isPayPwd
        // and reopens the pay-password dialog.
        requestSetPayPassword(psw);
    }

}
