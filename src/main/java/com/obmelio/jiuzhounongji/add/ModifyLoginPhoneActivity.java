/*
 * Changes the login phone number in two requests: first a verification code is sent to the entered
 * phone, then the phone and code are submitted. onClick checks the inputs and starts each request
 * through the base activity. onClientSuccess tells the two JSON replies apart by URL. A Status of
 * 1 counts as success; any other value shows the server's Result text.
 */
package com.obmelio.jiuzhounongji.add;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.base.PayShareActivity;
import com.cytador.tools.Count60s;
import com.cytador.tools.DEScoder;

import org.json.JSONException;
import org.json.JSONObject;

public class ModifyLoginPhoneActivity extends PayShareActivity {

    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.et_phone)
    EditText phoneEt;
    @BindView(R.id.et_code)
    EditText codeEt;
    @BindView(R.id.tv_get_code)
    TextView btnCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_modify_login_phone;
    }

    @Override
    protected void initEvent() {
        titleTv.setText("修改登录手机");
    }

    @Override
    protected void onClientSuccess(String str_url, JSONObject str_response) {
        //每类请求成功之后都隐藏显示框
        hidenLoadingProgress();
        // A reply missing Status or Result throws JSONException, which is only printed, so the
        // screen stays as it was.
        try {
            if (str_response.getInt("Status")==1){
                switch (str_url) {
                    case "/api/VerifyCode/Send":
                        showToast(this, "验证码发送成功");
                        // Created only after a successful send, given btnCode, this activity, 60 *
                        // 1000 = 60000, 1000 and the label text.
                        Count60s count60s = new Count60s(btnCode, this, 60 * 1000L, 1000L,"验证码");
                        count60s.start();
                        break;
                    case "/api/User/UpdateForPhone":
                        showToast(this, str_response.getString("Result"));
                        // The screen closes only once the server accepts the new phone and code.
                        finish();
                        break;
                }
            } else {
                showToast(this, str_response.getString("Result"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * String replies are ignored on this screen.
     */
    @Override
    protected void onClientSuccess(String str_url, String response) {

    }

    @OnClick({R.id.im_back, R.id.tv_commit, R.id.tv_get_code})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.im_back:
                finish();
                break;
            case R.id.tv_get_code:
                if (phoneEt.getText().toString().isEmpty()) {
                    showToast(this, "请输入手机号");
                } else {
                    sendVerifyCode(phoneEt.getText().toString());
                }
                break;
            case R.id.tv_commit:
                // Phone is checked before code, so if both are empty only the phone prompt
                // appears.
                if (!phoneEt.getText().toString().isEmpty()) {
                    if (!codeEt.getText().toString().isEmpty()) {
                        updatePhone(phoneEt.getText().toString(), codeEt.getText().toString());
                    } else {
                        showToast(this, "请输入验证码");
                    }
                } else {
                    showToast(this, "请输入手机号");
                }
                break;
        }
    }

    private void sendVerifyCode(String phone) {
        RequestParams params = new RequestParams();
        // The phone is put into the request only after passing through DEScoder.encrypt, and the
        // request goes through the header-params method.
        params.put("phone", DEScoder.encrypt(phone));
        startGetClientWithHeaderParams("/api/VerifyCode/Send", params);
    }

    private void updatePhone(String phone, String code) {
        RequestParams params = new RequestParams();
        // This request uses startGetClientWithAtuhParams, and its reply comes back under the
        // /api/User/UpdateForPhone URL.
        params.put("phone", phone);
        params.put("code", code);
        startGetClientWithAtuhParams("/api/User/UpdateForPhone", params);
    }
}
