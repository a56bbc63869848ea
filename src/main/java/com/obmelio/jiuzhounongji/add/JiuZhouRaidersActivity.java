/*
 * Shows a static strategy screen. initEvent sets the page title and has Glide load one remote
 * image into strategyIv, and the back button closes the activity. initEvent starts no client
 * request, and both onClientSuccess overrides do nothing.
 */
package com.obmelio.jiuzhounongji.add;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.base.PayShareActivity;

import org.json.JSONObject;

/**
 * 九粉攻略
 */
public class JiuZhouRaidersActivity extends PayShareActivity {
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.iv_strategy)
    ImageView strategyIv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_jiu_zhou_raiders;
    }

    @Override
    protected void initEvent() {
        title.setText("九粉攻略");
        // Glide.with(this) ties the image load to this activity's lifecycle.
        Glide.with(this).load("https://cdn.example/Uploads/WxaImage/jfgl.png")
                .into(strategyIv);
    }

    @OnClick({R.id.im_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
        }
    }

    @Override
    protected void onClientSuccess(String url, JSONObject response) {

    }

    @Override
    protected void onClientSuccess(String url, String response) {

    }
}
