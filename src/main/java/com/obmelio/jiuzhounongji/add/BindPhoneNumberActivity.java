/*
 * Screen for binding a phone number: the user enters a number, asks for a verification code, then
 * types the code and confirms. Tapping get-code stores the trimmed number, starts a Count60s on
 * the code button and sends the number to /api/VerifyCode/Send. Confirm checks only that a number
 * was stored and a code was typed, then shows a toast and closes the screen.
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

import org.json.JSONObject;

public class BindPhoneNumberActivity extends PayShareActivity {

    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.et_phone)
    EditText phoneEt;
    @BindView(R.id.et_code)
    EditText codeEt;
    @BindView(R.id.tv_get_code)
    TextView getCodeTv;
    @BindView(R.id.tv_confirm)
    TextView confirmTv;

    /**
     * The number is set only when get-code is tapped, so confirm checks the number stored at that
     * moment and not the field's current text; editing the field later does not change it.
     */
    private String phone = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_bind_phone_number;
    }

    @Override
    protected void initEvent() {
        title.setText("绑定手机");
    }

    @OnClick({R.id.im_back, R.id.tv_get_code, R.id.tv_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.tv_confirm:
                // Example: if a number is typed but get-code is never tapped, phone stays empty
                // and confirm asks for the phone number.
                if (!phone.isEmpty()) {
                    if (!codeEt.getText().toString().isEmpty()) {
                        showToast(this, "提交网络请求");
                        finish();
                    } else {
                        showToast(this, "请输入验证码");
                    }
                } else {
                    showToast(this, "请输入手机号");
                }
                break;
            case R.id.tv_get_code:
                // Because of the trim, a field holding only spaces counts as empty.
                phone = phoneEt.getText().toString().trim();
                if (!phone.isEmpty()) {
                    Count60s count60s = new Count60s(getCodeTv, this, 60000L, 1000L, "验证码");
                    count60s.start();
                    sendVerifyCode();
                } else {
                    showToast(this, "请输入手机号");
                }
                break;
            default:
                break;
        }
    }

    private void sendVerifyCode() {
        RequestParams params = new RequestParams();
        // The number goes through DEScoder.encrypt before it is put in the parameters, and the
        // request uses the client variant with header parameters.
        params.put("phone", DEScoder.encrypt(phone));
        startGetClientWithHeaderParams("/api/VerifyCode/Send", params);
    }

    @Override
    protected void onClientSuccess(String url, String message) {

    }

    @Override
    protected void onClientSuccess(String url, JSONObject jsonObject) {

    }
}
