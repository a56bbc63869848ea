/*
 * Runs the confirm step of identity checking. On start it sends the face and back image paths from
 * the intent extras to the VerifyIdentity endpoint and fills the name and ID-number fields from
 * the parsed reply. The user may edit both fields; pressing finish with both non-empty sends them
 * to ConfirmIdentity. Replies come back through onClientSuccess, which picks its action by request
 * URL. A successful confirmation posts event 10007 on the default EventBus and closes the screen.
 * A loading indicator is shown before each request and hidden when a JSON reply arrives.
 */
package com.obmelio.jiuzhounongji.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.base.PayShareActivity;
import com.obmelio.jiuzhounongji.bean.VerifyIdentityBean;
import com.obmelio.jiuzhounongji.util.MyEventBus;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class SureIDCardActivity extends PayShareActivity {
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
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.btn_finish)
    TextView btnFinish;


    /**
     * These hold the last values shown or sent: fillIdentityInfo sets the name and ID number from
     * the server reply, and the finish button overwrites them with the trimmed field text.
     */
    String realName = "";
    String idCardNo = "";
    String facePath = "";
    String backPath = "";

    VerifyIdentityBean verifyIdentity;
    @Override
    protected void onClientSuccess(String requestURL, JSONObject jsonObject) {
        // The indicator is hidden before parsing, so it goes away even when the reply reports a
        // failure or parsing throws.
        hidenLoadingProgress();
        try {
            // Only Status 1 reaches the URL switch, and a Status 1 reply for any other URL does
            // nothing. Any other status shows the server's Result text as a toast.
            if (jsonObject.getInt("Status")==1){
                switch (requestURL){
                    case "/api/User/VerifyIdentity":
                        fillIdentityInfo(jsonObject.toString());
                        break;
                    case "/api/User/ConfirmIdentity":
                        showToast(this,"实名认证已提交");
                        EventBus.getDefault().post(new MyEventBus(10007));
                        finish();
                        break;

                }
            }else {
                showToast(this,jsonObject.getString("Result"));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onClientSuccess(String requestURL, String responseString) {

    }

    /**
     * Parses the whole reply as VerifyIdentityBean and copies the name and ID number from its
     * Result object into both the fields and the edit boxes. A null Result throws here, and that
     * exception is caught in onClientSuccess.
     */
    private void fillIdentityInfo(String s) {
        Gson gson = new Gson();
        verifyIdentity = gson.fromJson(s,VerifyIdentityBean.class);
        realName = verifyIdentity.getResult().getRealName();
        idCardNo = verifyIdentity.getResult().getIDCardNo();
        etName.setText(realName);
        etCode.setText(idCardNo);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_sure_idcard;
    }

    @Override
    protected void initEvent() {
        tvTitle.setText("确认信息");
        // The intent must carry extras; getString gives null for a missing "face" or "back" key,
        // and that null is then sent as the parameter.
        facePath = getIntent().getExtras().getString("face");
        backPath = getIntent().getExtras().getString("back");
        showLoadingProgress(this);
        requestVerifyIdentity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.im_back, R.id.btn_finish,R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_finish:
                realName = etName.getText().toString().trim();
                idCardNo = etCode.getText().toString().trim();
                // If either trimmed field is empty, nothing is sent and no message is shown.
                if (!realName.isEmpty()&&!idCardNo.isEmpty()){
                    showLoadingProgress(this);
                    submitConfirmIdentity();
                }
                break;
        }
    }

    private void submitConfirmIdentity() {
        RequestParams paramsThree = new RequestParams();
        paramsThree.put("RealName",realName);
        paramsThree.put("IDCardNo",idCardNo);
        startGetClientWithAtuhParams("/api/User/ConfirmIdentity",paramsThree);
    }

    private void requestVerifyIdentity() {
        RequestParams paramsTwo = new RequestParams();
        paramsTwo.put("Face",facePath);
        paramsTwo.put("Back",backPath);
        startGetClientWithAtuhParams("/api/User/VerifyIdentity",paramsTwo);
    }
}
