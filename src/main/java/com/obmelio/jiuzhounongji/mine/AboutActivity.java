/*
 * Shows a static "about" screen whose only action is closing it from the back icon.
 */
package com.obmelio.jiuzhounongji.mine;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.base.PayShareActivity;

import org.json.JSONObject;

public class AboutActivity extends PayShareActivity {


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

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_about;
    }

    @Override
    protected void initEvent() {
        tvTitle.setText("关于我们");
    }

    /**
     * Both response callbacks are empty, so no reply changes this screen.
     */
    @Override
    protected void onClientSuccess(String url, JSONObject jsonObj) {

    }

    @Override
    protected void onClientSuccess(String url, String jsonStr) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up in the activity's window, so the layout must be set before this
        // call.
        ButterKnife.bind(this);

    }


    @OnClick(R.id.im_back)
    public void onViewClicked() {
        finish();
    }
}
