/*
 * Drives phone-number login by SMS code. The code button checks the phone, starts a countdown on
 * itself and sends the DES-encrypted phone to /api/VerifyCode/Send. The login button checks
 * agreement, phone and code, then posts them to /api/User/Register. Replies arrive in
 * onClientSuccess(String, JSONObject), chosen by path. A Register reply with Status 1 stores the
 * token, which fires a request for the Rong token; that reply stores the Rong token and id, posts
 * an event and switches to MainActivity. The sp preferences and the request helpers come from
 * PayShareActivity.
 */
package com.obmelio.jiuzhounongji.login;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.obmelio.jiuzhounongji.MainActivity;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.base.PayShareActivity;
import com.obmelio.jiuzhounongji.bean.LoginBean;
import com.obmelio.jiuzhounongji.bean.RongEntity;
import com.obmelio.jiuzhounongji.util.ActivityUtils;
import com.obmelio.jiuzhounongji.util.LogUtils;
import com.obmelio.jiuzhounongji.util.MyEventBus;
import com.cytador.tools.Count60s;
import com.cytador.tools.DEScoder;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/*
 * 登录
 */
public class LoginActivity extends PayShareActivity {
    /**
     * These fields are filled by LoginActivity_ViewBinding when ButterKnife.bind runs in onCreate;
     * they are null before that.
     */
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_code)
    TextView btnCode;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.btn_agree)
    ImageView btnAgree;
    @BindView(R.id.btn_protocol)
    TextView btnProtocol;

    /**
     * Both are read again from the inputs on every click, so the request methods send what was
     * typed at click time.
     */
    private String phone, code;
    /**
     * Stays "123" unless the lookup in registerUser returns a non-empty string; it is sent as the
     * ID parameter.
     */
    private String deviceId = "123";
    private String fallbackCode = "12";
    /**
     * Nothing in this class changes these two, so Register gets Lng 121 and Lat 29 on every call.
     */
    private String longitude = "121";
    private String latitude = "29";

    /**
     * Starts false, so login is blocked until the agreement row has been tapped an odd number of
     * times; each tap flips the flag and its image.
     */
    private boolean agreed = false;   //是否同意协议

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected void initEvent() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the click handlers; touching the views before
        // this line meets null.
        ButterKnife.bind(this);


    }

    @OnClick({R.id.btn_code, R.id.btn_login, R.id.btn_protocol, R.id.lv_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_code:                         // 获取验证码
            	phone = etPhone.getText().toString().trim();
            	if (phone.isEmpty()) {
                    showToast(LoginActivity.this, "请输入手机号");
                    return;
            	}
                // Counts down 60 * 1000 = 60000 ms in 1000 ms steps on btnCode, started before the
                // request and whatever its result.
                new Count60s(btnCode, LoginActivity.this, 60 * 1000, 1000, "验证码").start();//倒计时在一个按钮上改变的数字和文本。
                sendVerifyCode();
                break;
            case R.id.btn_login:                        // 登录
                phone = etPhone.getText().toString().trim();
                code = etCode.getText().toString().trim();

                // Agreement is tested before the inputs, so with empty fields and no agreement the
                // user sees only the agreement toast.
                if (!agreed){
                    showToast(this, "请阅读并同意用户协议");
                    return;
                }

                if (phone.isEmpty()) {
                    showToast(LoginActivity.this, "请输入手机号");
                    return;
                }
                if (code.isEmpty()) {
                    showToast(LoginActivity.this, "请输入验证码");
                    return;
                }

                // The loading dialog opened here is closed only by a non-1 Status or by the Rong
                // token reply; the Register success branch leaves it open until that second reply.
                showLoadingProgress(this);
                registerUser();
                break;
            case R.id.lv_agree:                       // 是否同意协议
                if (agreed){
                    btnAgree.setBackgroundResource(R.mipmap.not_agree);
                    agreed = false;
                }else {
                    btnAgree.setBackgroundResource(R.mipmap.agree);
                    agreed = true;
                }
                break;
            case R.id.btn_protocol:
                openActivity(ProtocolActivity.class);
                break;
        }
    }

    @Override
    protected void onClientSuccess(String url, JSONObject response) {
        try {
            // getInt throws when Status is missing or not a number; the catch only prints the
            // trace, so an open dialog stays open.
            int status = response.getInt("Status");
            if (status == 1) {
                switch (url) {
                    // Status 1 here starts the chain saveToken → requestRongToken → saveRongInfo →
                    // MainActivity.
                    case "/api/User/Register":   //注册
                        LoginBean loginBean = new Gson().fromJson(response.toString(), LoginBean.class);
                        saveToken(loginBean.getResult());     //保存token
                        break;
                    case "/api/VerifyCode/Send":
                        hidenLoadingProgress();
                        // For this path Result holds a text message, shown as it is.
                        String info = response.getString("Result");
                        showToast(this, info);
                        break;
                    case "/api/Cloud/GetRongToken":
                        LogUtils.getInstance().i("LoginActivity", "获取服务器返回的融云的token");
                        hidenLoadingProgress();
                        saveRongInfo(response);
                        break;
                }
            } else {
                // Any Status other than 1, on any of the three paths, shows Result as the error
                // text.
                hidenLoadingProgress();
                String msg = response.getString("Result");
                showToast(this, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onClientSuccess(String url, String response) {

    }

    /**
     * //获取融云
     */
    private void requestRongToken() {
        startGetClientWithAtuh("/api/Cloud/GetRongToken");
    }

    /**
     * 保存融云data
     */
    private void saveRongInfo(JSONObject response) {
        // The whole reply is parsed into RongEntity and only its result part is kept; if the
        // result is missing, getResult gives null and the next line throws into the caller's
        // catch.
        RongEntity.ResultBean entity = new Gson().fromJson(response.toString(), RongEntity.class).getResult();
        Log.e("TAG", "entity.getToken(): "+!TextUtils.isEmpty(entity.getToken()));
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("rong", entity.getToken());
        editor.putString("rongID", entity.getUserId());
        editor.apply();
        // commit writes the same edits synchronously, so both values are stored before
        // MainActivity starts.
        editor.commit();
        Log.e("TAG", "getRongSuccess: "+!sp.getString("rong", "").isEmpty());
        // Event code 10006 is posted before the activity switch, so subscribers get it while this
        // screen still exists.
        EventBus.getDefault().post(new MyEventBus(10006));
        ActivityUtils.startActivityAndFinish(this, MainActivity.class);
    }


    /**
     * 用户注册登录
     */
    private void registerUser() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("phone", phone);
        // The lookup is called twice; only a non-empty result replaces deviceId, and the new value
        // stays for later calls.
        if (!TextUtils.isEmpty(cn.jpush.android.b.f.e(this))){
            deviceId = cn.jpush.android.b.f.e(this);
        }
        requestParams.put("Code", code);
        requestParams.put("Lng", longitude);
        requestParams.put("Lat", latitude);
        requestParams.put("ID", deviceId);
        startPostClientWithHeaderParams("/api/User/Register", requestParams);
    }


    /**
     * 获取验证码
     */
    private void sendVerifyCode() {
        RequestParams requestParams = new RequestParams();
        // Only this request encrypts the phone; registerUser sends it as plain text.
        String encrypt = DEScoder.encrypt(phone);

        requestParams.put("phone", encrypt);
        startGetClientWithHeaderParams("/api/VerifyCode/Send", requestParams);
    }

    /**
     * 保存登录状态
     * @param token 登录token
     */
    private void saveToken(String token){
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("token", token);
        // login is set to "1" next to the token, in the same edit.
        editor.putString("login","1");
        editor.commit();
        // commit is synchronous, so the token is already stored when the Rong token request is
        // sent.
        requestRongToken();
        Log.e("TAG", "LoginSuccess: "+!sp.getString("token", "").isEmpty());
    }


}
