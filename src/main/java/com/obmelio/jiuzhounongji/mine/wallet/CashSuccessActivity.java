/*
 * Confirmation screen shown after a successful withdrawal. It sets its title and closes when
 * either the back icon or the next button is tapped. It sends no requests, so both reply callbacks
 * are empty.
 */
package com.obmelio.jiuzhounongji.mine.wallet;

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

public class CashSuccessActivity extends PayShareActivity {


    @BindView(R.id.im_back)
    ImageView imBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.im_right)
    ImageView imRight;
    @BindView(R.id.tv_next)
    TextView tvNext;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_cash_success;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void onClientSuccess(String path, String s) {

    }

    @Override
    protected void onClientSuccess(String path, JSONObject p) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // The title is the only dynamic content. Everything else comes from activity_cash_success.
        tvTitle.setText("提现完成");
    }


    @OnClick({R.id.im_back, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.tv_next:
                // Both buttons just finish. CashActivity has already finished itself, so this
                // returns to the screen that opened the withdrawal form.
                finish();
                break;
        }
    }
}
