/*
 * Shows one trip passed in by JourneyFragment as the serializable "data" extra, and lets the user
 * join it. onCreate binds the views, fills the text and images from that object, then requests
 * "/api/Community/TripDetail" by the trip's ID to fill the image grid. The join button sends
 * "/api/Community/JoinTrip". On success it posts event 10023 so the trip list reloads, then
 * closes. Status "40001" on any reply shows the message and opens LoginActivity; other non-"1"
 * statuses only show the message.
 */
package com.obmelio.jiuzhounongji.mass.journey;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.base.PayShareActivity;
import com.obmelio.jiuzhounongji.bean.TripData;
import com.obmelio.jiuzhounongji.login.LoginActivity;
import com.obmelio.jiuzhounongji.mass.adapter.HelpImageAdapter;
import com.obmelio.jiuzhounongji.mass.bean.MassInfoBean;
import com.obmelio.jiuzhounongji.util.CircleImageView;
import com.obmelio.jiuzhounongji.util.GetStatusUtil;
import com.obmelio.jiuzhounongji.util.MyEventBus;
import com.obmelio.jiuzhounongji.util.MyGridView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class JourneyInfoActivity extends PayShareActivity {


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
    @BindView(R.id.btn_join)
    TextView btnJoin;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_move)
    TextView tvMove;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.im_image)
    CircleImageView imImage;
    @BindView(R.id.my_grid_view)
    MyGridView myGridView;
    @BindView(R.id.iv_image_view)
    ImageView ivImageView;

    /**
     * Replaced in onCreate by the object from the intent; this initial instance is not displayed.
     */
    private TripData.ResultBean trip=new TripData.ResultBean();

    private String tripId="";

    HelpImageAdapter imageAdapter;

    MassInfoBean massInfo;

    /**
     * Copied from the trip when it is shown. isMine hides the join button and isJoined makes it
     * ignore taps.
     */
    boolean isMine,isJoined;

    @Override
    protected void onClientSuccess(String urlString, JSONObject response) {
        hidenLoadingProgress();
        String status = GetStatusUtil.getStatus(response.toString());
        if (status.equals("1")) {
            switch (urlString) {
                case "/api/Community/TripDetail":
                    massInfo=new Gson().fromJson(response.toString(),MassInfoBean.class);
                    // Only the detail reply's images are used here; the text fields keep the
                    // values from the intent extra.
                    imageAdapter=new HelpImageAdapter(this,massInfo.getResult().getImages());
                    myGridView.setAdapter(imageAdapter);
                    break;
                case "/api/Community/JoinTrip":
                    showToast(this, GetStatusUtil.getResult(response.toString()));
                    // JourneyFragment listens for tag 10023 and reloads page 1, so the joined
                    // state shows when this screen finishes.
                    EventBus.getDefault().post(new MyEventBus(10023));
                    finish();
                    break;
            }
        } else if (status.equals("40001")) {
            showToast(this, GetStatusUtil.getResult(response.toString()));
            openActivity(LoginActivity.class);
        } else {
            showToast(this,GetStatusUtil.getResult(response.toString()));
        }
    }

    @Override
    protected void onClientSuccess(String urlString, String response) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_journey_info;
    }

    @Override
    protected void initEvent() {
        tvTitle.setText("行程详情");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the views before showTripInfo writes to them.
        ButterKnife.bind(this);
        trip = (TripData.ResultBean) getIntent().getSerializableExtra("data");
        showTripInfo();
    }

    private void showTripInfo() {
        Glide.with(this).load(trip.getAvatar()).error(R.mipmap.load_error).into(imImage);
        Glide.with(this).load(trip.getImage()).error(R.mipmap.jijieling1).into(ivImageView);
        tvName.setText(trip.getNickName()+"");
        // Built as "origin -> destination" from the two city fields.
        tvMove.setText(trip.getCity()+" -> "+trip.getDestinationCity());
        tvNum.setText("人数:"+trip.getJoin());
        tvFee.setText("费用:"+formatNumber(trip.getFee())+"元/人");
        tvPhone.setText("电话:"+trip.getPublisherPhone());
        tvTime.setText("日期:"+trip.getSpan());
        tvContent.setText(trip.getTripPlan()+"");

        isMine=trip.isIsMine();
        isJoined=trip.isIJoined();
        // Set once from the passed trip. A successful join closes the screen instead of updating
        // this label.
        btnJoin.setText(isJoined?"已加入":"加入");
        btnJoin.setVisibility(isMine?View.GONE:View.VISIBLE);

        tripId=trip.getID();
        // The dialog stays up until onClientSuccess handles the detail reply.
        showLoadingProgress(this);
        requestTripDetail();
    }

    private void requestTripDetail() {
        RequestParams params=new RequestParams();
        params.put("ID",tripId);
        startGetClientWithAtuhParams("/api/Community/TripDetail",params);
    }

    @OnClick({R.id.im_back, R.id.btn_join})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.btn_join:
                // A trip already joined sends no request; the button only shows its label.
                if(isJoined) return;
                joinTrip();
                break;
        }
    }

    private void joinTrip() {
        showLoadingProgress(this);
        RequestParams params=new RequestParams();
        params.put("ID",trip.getID());
        startGetClientWithAtuhParams("/api/Community/JoinTrip",params);
    }
}
