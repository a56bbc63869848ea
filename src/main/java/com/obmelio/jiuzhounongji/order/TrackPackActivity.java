/*
 * Shows the delivery tracking of one order. initEvent takes the OrderID extra and requests
 * /api/Home/TrackPack. The reply reaches onClientSuccess, which passes a successful one to
 * showTrackResult. That method fills the header from the order summary and either lists the
 * tracking steps or shows the empty view.
 */
package com.obmelio.jiuzhounongji.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.adapter.LogisticsTrackAdapter;
import com.obmelio.jiuzhounongji.base.PayShareActivity;
import com.obmelio.jiuzhounongji.bean.TrackPackBean;
import com.obmelio.jiuzhounongji.bean.TrackPackFailedBean;
import com.obmelio.jiuzhounongji.util.MyListView;

import org.json.JSONObject;

public class TrackPackActivity extends PayShareActivity {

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
    @BindView(R.id.my_list_view)
    MyListView myListView;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.no_content)
    LinearLayout noContent;
    /**
     * Read from the OrderID extra in initEvent and sent with the track request.
     */
    String orderId;
    LogisticsTrackAdapter expressAdapter;
    /**
     * Parsed only when the express status is 1; the failed bean is parsed for every successful
     * reply.
     */
    TrackPackBean trackPackBean;
    TrackPackFailedBean trackPackFailedBean;

    @Override
    protected void onClientSuccess(String method, JSONObject jsonObject) {
        hidenLoadingProgress();
        try {
            int status = jsonObject.getInt("Status");
            // Only the TrackPack path is handled; any other status shows the server's Result text.
            if (status == 1) {
                switch (method) {
                    case "/api/Home/TrackPack":
                        showTrackResult(jsonObject.toString());
                        break;
                }
            } else {
                String result = jsonObject.getString("Result");
                showToast(this, result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * String replies are ignored.
     */
    @Override
    protected void onClientSuccess(String s, String s1) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_track_pack;
    }

    @Override
    protected void initEvent() {
        tvTitle.setText("物流信息");
        // getExtras returns null when the Intent has no extras, so the call throws inside the try
        // and orderId stays null; extras without OrderID give an empty string.
        try {
            orderId = getIntent().getExtras().getString("OrderID", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The progress is hidden again in onClientSuccess.
        showLoadingProgress(this);
        requestTrackPack();
    }

    private void showTrackResult(String reqJson) {
        // The reply is read with the failed bean only to check the express status; status 1 parses
        // the same JSON again as TrackPackBean, which carries the step list.
        trackPackFailedBean = new Gson().fromJson(reqJson, TrackPackFailedBean.class);
        if (trackPackFailedBean.getResult().getExpress().getStatus() == 1) {
            trackPackBean = new Gson().fromJson(reqJson, TrackPackBean.class);
            tvId.setText(trackPackBean.getResult().getOrderSimpleInfo().getExpressNo());
            tvName.setText(trackPackBean.getResult().getOrderSimpleInfo().getCompany());
            tvStatus.setText(trackPackBean.getResult().getOrderSimpleInfo().getType());
            Glide.with(this).load(trackPackBean.getResult().getOrderSimpleInfo().getImage()).into(ivImage);
            expressAdapter = new LogisticsTrackAdapter(this, trackPackBean.getResult().getExpress().getResult());
            myListView.setAdapter(expressAdapter);
            noContent.setVisibility(View.GONE);
        } else {
            // Any other status fills the same header fields, sets no list adapter and shows
            // noContent.
            tvId.setText(trackPackFailedBean.getResult().getOrderSimpleInfo().getExpressNo());
            tvName.setText(trackPackFailedBean.getResult().getOrderSimpleInfo().getCompany());
            tvStatus.setText(trackPackFailedBean.getResult().getOrderSimpleInfo().getType());
            Glide.with(this).load(trackPackFailedBean.getResult().getOrderSimpleInfo().getImage()).into(ivImage);
            noContent.setVisibility(View.VISIBLE);
        }
    }

    private void requestTrackPack() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("OrderID", orderId);
        startGetClientWithAtuhParams("/api/Home/TrackPack", requestParams);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.im_back)
    public void onViewClicked() {
        finish();
    }
}
