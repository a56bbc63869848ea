/*
 * Shows the payment-success screen with the paid amount and two actions. The amount comes from the
 * launching intent's "price" double extra, defaulting to 0 when absent. Back simply finishes the
 * screen. The order button opens OrderActivity with a "position" of 0.
 */
package com.obmelio.jiuzhounongji.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.base.PayShareActivity;
import com.obmelio.jiuzhounongji.order.OrderActivity;
import com.obmelio.jiuzhounongji.util.ActivityUtils;

import org.json.JSONObject;

public class PaySuccessActivity extends PayShareActivity {

    @BindView(R.id.im_back)
    ImageView imBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.im_right)
    ImageView imRight;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.tv_find_order)
    TextView tvFindOrder;
    /**
     * Set once in onCreate from the intent; stays 0 if the "price" extra is missing.
     */
    private double payAmount = 0;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_pay_success;
    }



    @Override
    protected void initEvent() {

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before initViews, which writes to tvTitle and tvPayPrice.
        ButterKnife.bind(this);
        payAmount = getIntent().getDoubleExtra("price", 0);
        initViews();
    }

    private void initViews() {
        tvTitle.setText("订单支付成功");
        tvPayPrice.setText("支付金额：¥" + formatNumber(payAmount));
    }

    @Override
    protected void onClientSuccess(String url, JSONObject response) {

    }

    @Override
    protected void onClientSuccess(String url, String response) {

    }


    /**
     * Only these two ids reach the switch; any other id falls through with no action.
     */
    @OnClick({R.id.im_back, R.id.tv_find_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.tv_find_order:
                //查询订单
                Bundle bundle = new Bundle();
                // "position" = 0 is the only value handed to OrderActivity in the bundle.
                bundle.putInt("position", 0);
                ActivityUtils.startActivityAndFinish(PaySuccessActivity.this, OrderActivity.class, bundle);
                break;
        }
    }
}
