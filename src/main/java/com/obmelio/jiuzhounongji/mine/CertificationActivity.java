/*
 * Runs the ID-card verification screen: the user photographs or picks the front and back of a
 * card, each image is uploaded as soon as it is ready, and the returned server paths are passed to
 * SureIDCardActivity. Tapping a card image records the active side in currentSide and opens a
 * camera or album sheet. onActivityResult shows the chosen image. When ZipStrIsFinish receives a
 * file path it starts the upload, and onClientSuccess stores the first returned path for the
 * active side. Submit is blocked until both sides hold an uploaded path, and an EventBus event
 * tagged 10007 closes the screen.
 */
package com.obmelio.jiuzhounongji.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.base.PhoneValidActivity;
import com.obmelio.jiuzhounongji.bean.FileUploaderBean;
import com.obmelio.jiuzhounongji.util.ActivityUtils;
import com.obmelio.jiuzhounongji.util.MyEventBus;
import com.cytador.widget.ActionSheetDialog;
import com.cytador.widget.ActionSheetDialog.OnSheetItemClickListener;
import com.cytador.widget.ActionSheetDialog.SheetItemColor;

import java.io.File;
import java.io.FileNotFoundException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class CertificationActivity extends PhoneValidActivity {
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
    @BindView(R.id.id_card_positive)
    ImageView idCardPositive;
    @BindView(R.id.id_card_back)
    ImageView idCardBack;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    private String[] frontPaths;
    private String[] backPaths;
    private String[] pickedPhotos;
    // 0 = front side of the ID card, 1 = back side
    private int currentSide = 0;
    ActionSheetDialog sheetDialog;
    FileUploaderBean uploadResult;
    /**
     * Server paths of the uploaded front and back images. An empty value means nothing has been
     * uploaded yet, or a new pick is still waiting for its upload to succeed; submit checks
     * exactly this.
     */
    String frontImage = "", backImage = "";

    @Override
    protected void onClientSuccess(String url, JSONObject response) {
        hidenLoadingProgress();
        try {
            // Status 1 means success. Any other status shows the server's Result text and leaves
            // both image paths unchanged.
            if (response.getInt("Status") == 1) {
                switch (url) {
                    case "/api/C_Tool/FileUploader":
                        uploadResult = new Gson().fromJson(response.toString(), FileUploaderBean.class);
                        // An empty result list leaves that side unset.
                        if (uploadResult.getResult().size() > 0) {
                            // The side is read when the response arrives, so currentSide must not
                            // change between starting an upload and receiving its response.
                            // Otherwise the path is stored for whichever side is active at that
                            // moment.
                            if (currentSide == 0) {
                                frontImage = uploadResult.getResult().get(0);
                            } else {
                                backImage = uploadResult.getResult().get(0);
                            }
                        }
                        break;
                }
            } else {
                showToast(this, response.getString("Result"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onClientSuccess(String url, String response) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_certification;
    }

    @Override
    protected void initEvent() {
        tvTitle.setText("实名认证");
        // Single-slot arrays hold one path per card side. pickedPhotos is the array given to the
        // album picker.
        frontPaths = new String[1];
        backPaths = new String[1];
        pickedPhotos = new String[1];
        // Registered here and unregistered in onDestroy. The @Subscribe method below receives
        // events only while this registration is active.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(MyEventBus myEventBus) {
        // Any other tag is ignored.
        if (myEventBus.tag == 10007) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void ZipStrsIsFinish(String[] path) {

    }

    @Override
    protected void ZipStrIsFinish(String path) {
        // Called with the prepared local file for the active side. The old server path for that
        // side is cleared first, so submit stays blocked until this new upload succeeds instead of
        // sending the previous image.
        if (currentSide == 0) {
            frontPaths[0] = path;
            frontImage = "";
        } else {
            backPaths[0] = path;
            backImage = "";
        }
        // The JSON onClientSuccess hides this indicator again.
        showLoadingProgress(this);
        uploadFile(path);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the fields and the click handler through CertificationActivity_ViewBinding. The
        // layout's views must already exist, or binding throws.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.im_back, R.id.id_card_positive, R.id.id_card_back, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.id_card_positive:
                // currentSide is set before the sheet opens because every later step reads it to
                // choose the side, from showing the image to storing the uploaded path.
                currentSide = 0;
                showPhotoDialog(pickedPhotos);
                break;
            case R.id.id_card_back:
                currentSide = 1;
                showPhotoDialog(pickedPhotos);
                break;
            case R.id.btn_submit:
                // The front is checked first, so if both sides are missing only the front message
                // appears.
                if (frontImage.isEmpty()) {
                    showToast(this, "请重新选择身份证正面");
                    return;
                }
                if (backImage.isEmpty()) {
                    showToast(this, "请重新选择身份证背面");
                    return;
                }
                Bundle bundle = new Bundle();
                // The next screen receives server paths, not local files, under the keys face and
                // back.
                bundle.putString("face", frontImage);
                bundle.putString("back", backImage);
                ActivityUtils.startActivity(this, SureIDCardActivity.class, bundle);
                break;
        }
    }

    private void uploadFile(String path) {
        RequestParams params = new RequestParams();
        // The file is sent as part 0 alongside type 0. An empty path, or a file that cannot be
        // opened, still sends the request, just without a file part.
        params.put("type", 0);
        try {
            if (!TextUtils.isEmpty(path)) {
                params.put("0", new File(path));
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        startPostClientWithAtuhParams("/api/C_Tool/FileUploader", params);
    }

    /**
     * 弹框——显示拍照界面
     */
    @SuppressWarnings("deprecation")
    private void showPhotoDialog(final String[] paths) {
        // Both items hand off to inherited pickers: the camera item calls requestCameraAccess, and
        // the album item passes the single-slot paths array to requestPictureAccess. Cancel and a
        // touch outside simply close the sheet.
        sheetDialog = new ActionSheetDialog(this);

        sheetDialog.builder().setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("拍照", SheetItemColor.Blue,
                        new OnSheetItemClickListener() {

                            @Override
                            public void onClick(int which) {
                                requestCameraAccess();
                            }
                        })
                .addSheetItem("从手机相册选择", SheetItemColor.Blue,
                        new OnSheetItemClickListener() {

                            @Override
                            public void onClick(int which) {
                                requestPictureAccess(paths);
                            }
                        });
        sheetDialog.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // onPhotoFinish runs for every result, including cancelled ones, before the result code is
        // checked.
        onPhotoFinish();
        // RESULT_OK is treated as a camera shot, and a result code equal to REQ_Photos as an album
        // pick. Any other code gets only the onPhotoFinish call.
        if (resultCode == RESULT_OK) {
            if (currentSide == 0) {
                showSignlePhoto(idCardPositive, 1);
            } else {
                showSignlePhoto(idCardBack, 1);
            }
        } else if (resultCode == REQ_Photos) {
            // Only the first entry of pic_list is shown, so data must carry a non-empty pic_list
            // array here.
            String[] all_path = (String[]) data.getExtras().get("pic_list");
            if (currentSide == 0)
                showSignlePicture(idCardPositive, all_path[0], 1);
            else {
                showSignlePicture(idCardBack, all_path[0], 1);
            }
        }

    }
}
