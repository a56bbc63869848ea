/*
 * Shows a fixed confirmation screen after a post is published. Its title is set in initEvent, and
 * both the back icon and the back button only close the screen.
 */
package com.obmelio.jiuzhounongji.mass.release;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.base.PayShareActivity;

import org.json.JSONObject;

public class ReleaseSuccessActivity extends PayShareActivity {
    @BindView(R.id.im_back)
    ImageView imBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.im_right)
    ImageView imRight;

    @BindView(R.id.im_right_left)
    ImageView imRightLeft;

    @BindView(R.id.tv_right2)
    TextView tvRight2;

    @BindView(R.id.tv_status)
    TextView tvStatus;

    @BindView(R.id.btn_back)
    TextView btnBack;

    @Override
    protected void onClientSuccess(String url, String jsonBody) {

    }

    @Override
    protected void onClientSuccess(String url, JSONObject jsonObject) {
        hidenLoadingProgress();
        try {
            if (jsonObject.getInt("Status") == 1) {
                switch (url) {
                    case "":

                        break;
                    default:
                        break;
                }
            } else {
                //失败
                showToast(this, "失败勒");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_release_success;
    }

    @Override
    protected void initEvent() {
        tvTitle.setText("发布成功");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.im_back, R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.btn_back:
                finish();
                break;
        }
    }
}
