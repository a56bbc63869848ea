/*
 * Lets the user edit one account item chosen by the integer extra "type": 0 renames the member, 1
 * changes the pay password using a verification code plus a six-digit PwdEditText entry, 2 binds a
 * promoter by invite code, and any other value sets a pay password typed into the name field.
 * initEvent reshapes the shared name and password rows for that type. onViewClicked validates the
 * input and sends one authenticated request per type. onClientSuccess dispatches the JSON reply by
 * request path and toasts the server's Result text. The type field, and the payPassword captured
 * from the PwdEditText, are the state shared between setup and the click handler.
 */
package com.obmelio.jiuzhounongji.mine;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.base.PayShareActivity;
import com.obmelio.jiuzhounongji.util.MyEventBus;
import com.obmelio.jiuzhounongji.util.PwdEditText;
import com.cytador.tools.Count60s;
import com.cytador.tools.MD5;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 按类型修改会员名、支付密码或绑定推广人
 */
public class ChangeMsgActivity extends PayShareActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.et_pwd_phone)
    EditText etPwdPhone;
    @BindView(R.id.btn_pwd_code)
    TextView btnPwdCode;
    @BindView(R.id.et_pwd_code)
    EditText etPwdCode;
    @BindView(R.id.my_psw)
    PwdEditText myPsw;
    @BindView(R.id.ll_pwd)
    LinearLayout llPwd;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.iv_line)
    ImageView ivLine;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    /**
     * Screen mode, read once from the intent extras in initEvent; both initEvent and onViewClicked
     * compare it to 0, 1 and 2, and every other value falls through to the set-password mode.
     */
    private int type;
    private String title;
    /**
     * Filled only by the PwdEditText finish listener; it stays empty until the user completes the
     * entry, which the type 1 branch rejects with a toast.
     */
    private String payPassword = "";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_change_msg2;
    }

    @Override
    protected void initEvent() {
        // Caps a field at six characters; it is applied to etName only in the set-password mode,
        // so names and invite codes have no length limit.
        InputFilter[] filters = {new InputFilter.LengthFilter(6)};

        // getExtras() assumes the launching intent carries a Bundle; a missing "type" key reads as
        // 0, which is the rename mode.
        type = getIntent().getExtras().getInt("type");
        title = getIntent().getExtras().getString("title");
        tvTitle.setText(title);
        Log.e("TAG", "initEvent: type" + type);
        if (type == 0) {
            llName.setVisibility(View.VISIBLE);
            llPwd.setVisibility(View.GONE);
        } else if (type == 1) {
            llName.setVisibility(View.GONE);
            llPwd.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            tvName.setText("推广人创业码：");
            etName.setHint("请输入推广人创业码");
            llName.setVisibility(View.VISIBLE);
            llPwd.setVisibility(View.GONE);
        } else {
            llName.setVisibility(View.VISIBLE);
            llPwd.setVisibility(View.GONE);
            tvName.setText("设置支付密码：");
            etName.setHint("请输入6位支付密码");
            etName.setInputType(InputType.TYPE_CLASS_NUMBER);
            etName.setTransformationMethod(PasswordTransformationMethod.getInstance());
            etName.setFilters(filters);
        }
        // Stores the finished entry so that the confirm click can validate it later without
        // reading the widget.
        myPsw.setOnInputFinishListener(new PwdEditText.OnInputFinishListener() {
            @Override
            public void onInputFinish(String inputStr) {
                payPassword = inputStr;
            }
        });
    }


    @Override
    protected void onClientSuccess(String url, String response) {

    }

    @Override
    protected void onClientSuccess(String url, JSONObject json) {
        // Dismisses the progress indicator before any branch runs, including the SendCode reply,
        // whose request never showed one.
        hidenLoadingProgress();
        try {
            int status = json.getInt("Status");
            // Status 1 means success; any other value toasts the server's Result and leaves the
            // screen open so the user can retry.
            if (status == 1) {
                switch (url) {
                    case "/api/User/BindPromoter"://绑定推广人
                        showToast(ChangeMsgActivity.this, json.getString("Result"));
                        finish();
                        break;
                    case "/api/User/SetPayPassword"://设置支付密码
                        showToast(ChangeMsgActivity.this, json.getString("Result"));
                        finish();
                        break;
                    case "/api/User/ChangePayPassword"://修改支付密码
                        showToast(ChangeMsgActivity.this, json.getString("Result"));
                        // Records locally that a pay password exists once the change succeeds,
                        // before the screen closes.
                        SharedPreferences.Editor isPayPwdEditor = sp.edit();
                        isPayPwdEditor.putBoolean("isPayPwd", true);
                        isPayPwdEditor.apply();
                        finish();
                        break;
                    case "/api/User/SendCode"://获取验证码
                        showToast(ChangeMsgActivity.this, json.getString("Result"));
                        break;
                    case "/api/User/UpdateForName":
                        showToast(ChangeMsgActivity.this, json.getString("Result"));
                        SharedPreferences.Editor nickNameEditor = sp.edit();
                        // Saves the field's current trimmed text as the nickname, then posts the
                        // same text on EventBus under code 10018 so that subscribers can refresh.
                        nickNameEditor.putString("nickname", etName.getText().toString().trim());
                        nickNameEditor.apply();
                        EventBus.getDefault().post(new MyEventBus(10018, etName.getText().toString().trim()));
                        finish();
                        break;
                }
            } else {
                showToast(ChangeMsgActivity.this, json.getString("Result"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure, R.id.btn_pwd_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.btn_pwd_code:
                // Gives Count60s the button, a 60 000 ms total, 1 000 ms ticks and the button's
                // label text, then sends the code request right away.
                new Count60s(btnPwdCode, this, 60 * 1000L, 1000L, "获取验证码").start();
                requestSendCode();
                break;
            case R.id.tv_sure:
                if (type == 0) {
                    String name = etName.getText().toString().trim();
                    if (name.isEmpty()) {
                        showToast(ChangeMsgActivity.this, "请输入会员名");
                        return;
                    }
                    updateName(name);
                } else if (type == 1) {
                    String phone = etPwdPhone.getText().toString().trim();
                    String code = etPwdCode.getText().toString().trim();
                    if (code.isEmpty()) {
                        showToast(ChangeMsgActivity.this, "请输入验证码");
                        return;
                    }
                    if (payPassword.isEmpty()) {
                        showToast(ChangeMsgActivity.this, "请输入密码");
                        return;
                    }
                    // Checked after the emptiness test, so an empty entry gets its own prompt; for
                    // example "12345" (5 characters) shows this toast and sends nothing.
                    if (payPassword.length() != 6) {
                        showToast(ChangeMsgActivity.this, "请输入6位密码");
                    } else {
                        //修改密码
                        changePayPassword(phone, code, payPassword);
                    }
                } else if (type == 2) {
                    String code = etName.getText().toString().trim();
                    if (code.isEmpty()) {
                        showToast(ChangeMsgActivity.this, "请输入创业码");
                        return;
                    }
                    //绑定推荐人
                    bindPromoter(code);
                } else {
                    // Set-password mode reads the digits from etName; the six-character filter
                    // stops longer input, so this check rejects shorter entries, e.g. "1234".
                    String pwd = etName.getText().toString().trim();
                    if (pwd.length() != 6) {
                        showToast(ChangeMsgActivity.this, "请输入6位密码");
                        return;
                    }
                    showLoadingProgress(this);
                    RequestParams params = new RequestParams();
                    // The request carries only the MD5 hash of the entered password under
                    // "payPassword".
                    params.put("payPassword", MD5.Md5(pwd));
                    startGetClientWithAtuhParams("/api/User/SetPayPassword", params);
                }
                break;
        }
    }

    //获取验证码
    private void requestSendCode() {
        // Authenticated request with no parameters; onClientSuccess handles its reply under the
        // same path and only shows a toast.
        startGetClientWithAtuh("/api/User/SendCode");
    }

    //获取验证码
    private void requestPhoneCode(String phone) {
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        // Uses the header variant instead of the authenticated one and sends the phone number as
        // "phone".
        startGetClientWithHeaderParams("/api/VerifyCode/Send", params);
    }

    //绑定推荐人
    private void bindPromoter(String tuiInviteCode) {
        showLoadingProgress(this);
        RequestParams params = new RequestParams();
        // Sends the trimmed invite code under the key "InviteCode"; the reply closes the screen
        // only when Status is 1.
        params.put("InviteCode", tuiInviteCode);
        startGetClientWithAtuhParams("/api/User/BindPromoter", params);
    }


    /**
     * 修改会员名
     *
     * @param name 新会员名
     */
    private void updateName(String name) {
        showLoadingProgress(this);
        RequestParams params = new RequestParams();
        params.put("name", name);
        startGetClientWithAtuhParams("/api/User/UpdateForName", params);

    }

    /**
     * 修改支付密码，密码以MD5提交
     */
    private void changePayPassword(String phone, String code, String password) {
        showLoadingProgress(this);
        RequestParams params = new RequestParams();
        params.put("code", code);
        // Hashes with MD5 like the set-password branch, so both endpoints receive the same
        // encoding of any given six digits.
        params.put("payPassword", MD5.Md5(password));
        startGetClientWithAtuhParams("/api/User/ChangePayPassword", params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and click handlers to this activity's content view once
        // super.onCreate has returned.
        ButterKnife.bind(this);
    }
}
