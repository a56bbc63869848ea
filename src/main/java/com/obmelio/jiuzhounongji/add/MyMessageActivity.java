/*
 * Shows a message screen titled 消息 with its back button hidden. It starts no requests, and both
 * reply handlers are empty, so any reply the base activity delivers is ignored.
 */
package com.obmelio.jiuzhounongji.add;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.base.PayShareActivity;

import org.json.JSONObject;

public class MyMessageActivity extends PayShareActivity {

    @BindView(R.id.im_back)
    ImageView backIv;
    @BindView(R.id.tv_title)
    TextView titleTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_message;
    }

    @Override
    protected void initEvent() {
        titleTv.setText("消息");
        // GONE hides the back button and frees its space in the layout, so this screen offers no
        // back tap.
        backIv.setVisibility(View.GONE);
    }

    @Override
    protected void onClientSuccess(String str_url, JSONObject str_response) {

    }

    @Override
    protected void onClientSuccess(String str_url, String response) {

    }
}
