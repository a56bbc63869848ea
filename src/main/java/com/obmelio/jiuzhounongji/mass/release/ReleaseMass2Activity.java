/*
 * Shows the second, read-only step of publishing a trip and submits it. The trip fields and image
 * paths arrive as intent extras from ReleaseMassActivity, and initEvent copies them into fields
 * and shows them. Tapping the confirm button calls createTrip, which posts the same fields to
 * "/api/Community/CreateTrip". On a Status of 1, onClientSuccess posts two event-bus tags, opens
 * ReleaseSuccessActivity and finishes; any other status shows the server's Result text as a toast.
 */
package com.obmelio.jiuzhounongji.mass.release;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.base.PayShareActivity;
import com.obmelio.jiuzhounongji.mass.adapter.HelpImageAdapter;
import com.obmelio.jiuzhounongji.util.MyEventBus;
import com.obmelio.jiuzhounongji.util.MyGridView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 发布集结令的第2步
 */
public class ReleaseMass2Activity extends PayShareActivity {

    @Override
    protected void onClientSuccess(String flag, String strJson) {

    }

    /**
     * The flag is the endpoint path the request was posted to, so the switch routes each reply by
     * its request. A JSON error such as a missing Status or Result key is caught and printed, and
     * the screen stays open.
     */
    @Override
    protected void onClientSuccess(String flag, JSONObject jsonObj) {
        hidenLoadingProgress();
        try {
            if (jsonObj.getInt("Status") == 1) {
                switch (flag) {
                    case "/api/Community/CreateTrip":
                        // ReleaseMassActivity finishes itself when tag 10013 arrives, so the first
                        // form screen is closed along with this one.
                        EventBus.getDefault().post(new MyEventBus(10013));
                        EventBus.getDefault().post(new MyEventBus(10023));
                        openActivity(ReleaseSuccessActivity.class);
                        // Finishing removes this confirm page from the back stack, so backing out
                        // of the success screen does not return here.
                        ReleaseMass2Activity.this.finish();
                        break;
                }
            } else {
                hidenLoadingProgress();
                showToast(this, jsonObj.getString("Result"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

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
    @BindView(R.id.btn_sure)
    TextView btnSure;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_plan)
    TextView tvPlan;

    @BindView(R.id.my_grid_view)
    MyGridView myGridView;
    HelpImageAdapter adapter;

    /**
     * Trip fields are copied from the extras in initEvent and sent unchanged by createTrip; each
     * stays "" when its key is absent.
     */
    private String city = "";
    private String destinationCity = "";
    private String participantNum = "";
    private String startDate = "";
    private String endDate = "";
    private String fee = "";
    private String publisherPhone = "";
    private String tripPlan = "";
    private List<String> imagePaths =new ArrayList<>();
    /**
     * The comma-joined server paths built by ReleaseMassActivity, sent as the Images parameter in
     * their raw, unprefixed form.
     */
    private String imageStr = "";
    /**
     * This flag is set true before the images are read and reset to false if reading throws. When
     * the previous screen sent no "Images" extra, imagePaths is null and size() throws, so
     * createTrip then leaves Images out.
     */
    private boolean hasImages = false;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_release_mass2;
    }

    @Override
    protected void initEvent() {
        tvTitle.setText("发布集结令");

        city = getIntent().getExtras().getString("City", "");
        destinationCity = getIntent().getExtras().getString("DestinationCity", "");
        participantNum = getIntent().getExtras().getString("ParticipantNum", "");
        startDate = getIntent().getExtras().getString("Start", "");
        endDate = getIntent().getExtras().getString("End", "");
        fee = getIntent().getExtras().getString("Fee", "");
        publisherPhone = getIntent().getExtras().getString("PublisherPhone", "");
        tripPlan = getIntent().getExtras().getString("TripPlan", "");

        try {
            hasImages = true;
            imagePaths = getIntent().getExtras().getStringArrayList("Images");
            imageStr = getIntent().getExtras().getString("imageStr");
            for (int i = 0; i < imagePaths.size(); i++) {
            // The list is changed in place, so the adapter gets full URLs: "/a.jpg" becomes the
            // fixed host prefix followed by "/a.jpg". imageStr keeps the raw paths.
            imagePaths.set(i, "http://api.example" + imagePaths.get(i));
            }
            adapter = new HelpImageAdapter(this, imagePaths);
            myGridView.setAdapter(adapter);
        } catch (Exception e) {
            hasImages = false;
            e.printStackTrace();
        }
        tvAddress.setText(city + "→" + destinationCity);
        tvNum.setText("人数：" + participantNum);
        tvFee.setText("费用：" + fee);
        tvPhone.setText("电话：" + publisherPhone);
        tvTime.setText("日期：" + startDate + "到" + endDate);
        // The two full-width spaces indent the first line of the plan text.
        tvPlan.setText("　　" + tripPlan);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.im_back, R.id.btn_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.btn_sure:
                //提交数据
                showLoadingProgress(this);
                createTrip();
                break;
        }
    }

    /**
     * Uses the same keys the first screen used for the extras; Images is added only when the
     * images loaded in initEvent.
     */
    private void createTrip() {
        //发布集结令
        RequestParams params = new RequestParams();
        params.put("City", city);
        params.put("DestinationCity", destinationCity);
        params.put("ParticipantNum", participantNum);
        params.put("Start", startDate);
        params.put("End", endDate);
        params.put("Fee", fee);
        params.put("PublisherPhone", publisherPhone);
        params.put("TripPlan", tripPlan);
        if (hasImages) {
            params.put("Images", imageStr);
        }
        // The reply is matched in onClientSuccess by this same path string, so the two must stay
        // identical.
        startPostClientWithAtuhParams("/api/Community/CreateTrip", params);
    }
}
