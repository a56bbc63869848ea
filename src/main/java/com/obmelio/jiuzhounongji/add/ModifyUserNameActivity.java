/*
 * Changes the user's nickname. onClick checks that the field is not empty and sends the name
 * through startGetClientWithAtuhParams. onClientSuccess closes the screen when the reply's Status
 * is 1, and otherwise shows the Result text.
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

import org.json.JSONException;
import org.json.JSONObject;

public class ModifyUserNameActivity extends PayShareActivity {

    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.et_username)
    EditText usernameEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_modify_user_name;
    }

    @Override
    protected void initEvent() {
        titleTv.setText("修改昵称");
    }

    @Override
    protected void onClientSuccess(String str_url, JSONObject str_response) {
        //每类请求成功之后都隐藏显示框
        hidenLoadingProgress();
        try {
            // A successful reply for any other URL is ignored; the screen closes only for the
            // nickname update.
            if (str_response.getInt("Status")==1){
                switch (str_url) {
                    case "/api/User/UpdateForName":
                        showToast(this, "修改成功");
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

    @Override
    protected void onClientSuccess(String str_url, String response) {

    }

    @OnClick({R.id.im_back, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.im_back:
                finish();
                break;
            case R.id.tv_commit:
                // Only emptiness is checked; the name is sent exactly as typed.
                if (!usernameEt.getText().toString().isEmpty()) {
                    updateUserName(usernameEt.getText().toString());
                } else {
                    showToast(this, "请输入昵称");
                }
                break;
        }
    }

    private void updateUserName(String name) {
        RequestParams params = new RequestParams();
        // The name goes under the key name, and onClientSuccess matches the reply by this same
        // URL.
        params.put("name", name);
        startGetClientWithAtuhParams("/api/User/UpdateForName", params);
    }

}
