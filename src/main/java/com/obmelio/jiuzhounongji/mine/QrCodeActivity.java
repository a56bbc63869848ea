package com.obmelio.jiuzhounongji.mine;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.base.PayShareActivity;
import com.obmelio.jiuzhounongji.bean.UserInfoBean;

import org.json.JSONObject;

/**
 * The user's invite QR code: the user info gives the own invite code, and the mini-program QR
 * code for it is shown under the name handed over as "username".
 */
public class QrCodeActivity extends PayShareActivity {

    @BindView(R.id.im_back)
    ImageView imBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_image)
    ImageView ivImage;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_qr_code;
    }

    @Override
    protected void initEvent() {
        tvTitle.setText("我的二维码");
        tvName.setText(getIntent().getStringExtra("username"));
        loadUserInfo();
    }

    @Override
    protected void onClientSuccess(String url, JSONObject response) {
        try {
            if (response.getInt("Status") == 1) {
                UserInfoBean userInfo = new Gson().fromJson(response.toString(), UserInfoBean.class);
                loadQrCode("/pages/index/index?code=" + userInfo.getResult().getSelfInviteCode());
            } else {
                showToast(this, response.getString("Result"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onClientSuccess(String url, String response) {
        hidenLoadingProgress();
        // The reply is a quoted URL; the quotes are cut off as on the share buttons.
        Glide.with(this).load(response.substring(1, response.length() - 1)).into(ivImage);
    }

    @OnClick(R.id.im_back)
    public void onViewClicked() {
        finish();
    }
}
