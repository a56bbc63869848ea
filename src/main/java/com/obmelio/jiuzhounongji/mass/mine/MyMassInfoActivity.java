/*
 * Shows one gathering trip handed in by the caller and lets the user quit it (type 1) or, in any
 * other type, cancel it or edit its plan text and photos. Display starts from the intent's trip,
 * then a TripDetail request fills the photo grid and the picPaths slots, whose remote URLs are
 * swapped for local cached files as Glide downloads finish. Saving either uploads those files
 * first and chains the returned URLs into UpdateMyTrip, or resubmits the URLs already on the
 * server. All server replies come back through onClientSuccess, which dispatches on the request
 * path, so each path string must match the one used when sending.
 */
package com.obmelio.jiuzhounongji.mass.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.base.PhoneValidActivity;
import com.obmelio.jiuzhounongji.bean.RefundImageBean;
import com.obmelio.jiuzhounongji.bean.TripData;
import com.obmelio.jiuzhounongji.login.LoginActivity;
import com.obmelio.jiuzhounongji.mass.bean.MassInfoBean;
import com.obmelio.jiuzhounongji.util.CircleImageView;
import com.obmelio.jiuzhounongji.util.GetStatusUtil;
import com.obmelio.jiuzhounongji.util.MyEventBus;
import com.obmelio.jiuzhounongji.util.MyGridView;
import com.cytador.addphotowithgridview.AddPhotosGridView;
import com.cytador.widget.ActionSheetDialog;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class MyMassInfoActivity extends PhoneValidActivity {

    @BindView(R.id.im_back)
    ImageView imBack;
    @BindView(R.id.im_image)
    CircleImageView imImage;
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
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.im_right)
    ImageView imRight;
    @BindView(R.id.im_right_left)
    ImageView imRightLeft;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.tv_find)
    TextView tvFind;
    @BindView(R.id.add_phone_view)
    AddPhotosGridView addPhoneView;
    @BindView(R.id.my_grid_view)
    MyGridView myGridView;
    @BindView(R.id.tv_right2)
    TextView tvRight2;

    /**
     * Replaced in onCreate by the "data" intent extra; the trip ID read from it drives every
     * request this screen sends.
     */
    private TripData.ResultBean trip = new TripData.ResultBean();
    /**
     * Read from the "type" intent extra, defaulting to 1; any value other than 1 is treated as the
     * cancel-and-edit mode.
     */
    private int type = 1;//1退出 2取消
    private String tripId = "";
    /**
     * Holds what the photo grid displays; after TripDetail succeeds it is the list from the server
     * response.
     */
    private List<String> imageUrls = new ArrayList<>();
    /**
     * Chooses the save path: true sends picPaths through the file upload first, false resubmits
     * the server's own image URLs.
     */
    private boolean hasImages = false;


    // 照片文件路径
    private String[] picPaths;
    ActionSheetDialog photoSheetDialog;
    /**
     * Stays null until TripDetail succeeds; saving without images waits on it.
     */
    MassInfoBean massInfo;

    @Override
    protected void initEvent() {

    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_mass_info;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every @BindView id must exist in the window's view tree, or binding throws.
        ButterKnife.bind(this);

        trip = (TripData.ResultBean) getIntent().getSerializableExtra("data");
        type = getIntent().getIntExtra("type", 1);
        showTripInfo();
    }

    private void showTripInfo() {
        tvTitle.setText("详情");
        if (type == 1) {//退出
            tvCancel.setText("退出集结令");
            tvSave.setVisibility(View.GONE);
            tvFind.setVisibility(View.INVISIBLE);
            tvContent.setVisibility(View.VISIBLE);
            edContent.setVisibility(View.GONE);
        } else {//修改
            tvCancel.setText("取消集结令");
            tvSave.setVisibility(View.VISIBLE);
            tvFind.setVisibility(View.VISIBLE);
            tvContent.setVisibility(View.GONE);
            edContent.setVisibility(View.VISIBLE);
        }
        Glide.with(this).load(trip.getAvatar()).error(R.mipmap.load_error).into(imImage);
        tvName.setText("" + trip.getNickName());
        tvMove.setText(trip.getCity() + " -> " + trip.getDestinationCity());
        tvNum.setText("人数:" + trip.getJoin());
        tvFee.setText("费用:" + formatNumber(trip.getFee()) + "元/人");
        tvPhone.setText("电话:" + trip.getPublisherPhone());
        tvTime.setText("日期:" + trip.getSpan());
        tvContent.setText(trip.getTripPlan() + "");
        edContent.setText(trip.getTripPlan() + "");
        //图片处理
        picPaths = new String[6];
        // Item 0 of the grid removes the photo at index status; any other item opens the camera or
        // gallery choice with the current slots.
        addPhoneView.setItemViewClick(new AddPhotosGridView.onItemViewListener() {
            @Override
            public void viewListener(int position, int status) {
                if (position == 0) {
                    removePic(status);
                } else {
                    showPhotoDialog(picPaths);
                }
            }
        });
        // Starts with the empty list and a limit of 6; TripDetail replaces it with the server's
        // photos.
        addPhoneView.setImgsList(imageUrls, 6);

        // Copied before the detail request because loadTripDetail reads tripId rather than trip.
        tripId = trip.getID();
        showLoadingProgress(this);
        loadTripDetail();
    }

    protected void showPhotoDialog(final String[] pics) {
        photoSheetDialog = new ActionSheetDialog(this);
        // The camera item takes no slots, while the gallery item passes the current picPaths
        // along.
        photoSheetDialog.builder().setCancelable(true).setCanceledOnTouchOutside(true)
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        requestCameraAccess();
                    }
                })
                .addSheetItem("从手机相册选择", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        requestPictureAccess(pics);
                    }
                });
        photoSheetDialog.show();
    }

    @Override
    protected void afterRemovePicClick(int status) {
        super.afterRemovePicClick(status);
        // Clears the removed slot, then the loop below closes the gap.
        picPaths[status] = null;

        // Example with slots [a,b,c,null,null,null] and status 1: c moves into slot 1 and slot 2
        // is cleared, then slot 3 is null and the loop stops, leaving [a,c,null,...]; the bound
        // keeps status + i inside the array.
        for (int i = 1; i < picPaths.length - status; i++) {// 把后面的照片位置全部依次前移
            if (picPaths[status + i] != null) {
                picPaths[status + i - 1] = picPaths[status + i];
                picPaths[status + i] = null;
            } else {
                break;
            }
        }

        // Keeps the grid list aligned with picPaths by dropping the same index, and an empty list
        // turns the upload path off.
        imageUrls.remove(status);
        if (imageUrls.size() == 0) {
            hasImages = false;
        }
        addPhoneView.refreshImgsList(imageUrls);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every result, whatever its code.
        onPhotoFinish();
        if (resultCode == RESULT_OK) {
            showPhotos(addPhoneView, imageUrls);
            hasImages = true;
        } else if (resultCode == REQ_Photos) {
            Bundle bundle = data.getExtras();
            String[] paths = (String[]) bundle.get("pic_list");
            Log.e("TAG", "onActivityResult: ==" + paths[0]);
            hasImages = true;
            showPictrues(addPhoneView, paths, imageUrls);
        }
    }

    @OnClick({R.id.im_back, R.id.im_right, R.id.tv_find, R.id.tv_cancel, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.tv_find:
                Intent intent = new Intent(MyMassInfoActivity.this, PersonListActivity.class);
                intent.putExtra("id", trip.getID());
                startActivity(intent);
                break;
            case R.id.tv_cancel:
                if (type == 1) {//退出
                    quitTrip();
                } else {
                    cancelTrip();
                }
                break;
            case R.id.tv_save:
                // The plan is checked after trimming, so text made only of spaces counts as empty.
                if (edContent.getText().toString().trim().isEmpty()) {
                    showToast(this, "请输入行程计划");
                } else {
                    if (hasImages) {
                        showLoadingProgress(this);
                        uploadImages();
                    } else {
                        // Without the detail reply the current image URLs are unknown, so the
                        // detail is requested again instead of saving.
                        if (massInfo == null) {
                            showToast(this, "详情加载中，请稍后");
                            showLoadingProgress(this);
                            loadTripDetail();
                            break;
                        }
                        String imageUrls = "";
                        // 没有图片时提交空字符串
                        if (!massInfo.getResult().getImages().isEmpty()) {
                            // Joins the URLs with commas and no trailing comma: ["u1","u2","u3"]
                            // gives "u1,u2,u3"; an empty list leaves "".
                            for (int i = 0; i < massInfo.getResult().getImages().size() - 1; i++) {
                                imageUrls += massInfo.getResult().getImages().get(i) + ",";
                            }
                            imageUrls += massInfo.getResult().getImages().get(massInfo.getResult().getImages().size() - 1);
                        }
                        updateTrip(imageUrls);
                    }
                }
                break;
        }
    }

    private void uploadImages() {
        //上传图片
        RequestParams params = new RequestParams();
        params.put("type", 3);
        try {
            // Each non-empty slot is sent as a file keyed by its index ("0", "1", ...). A missing
            // file stops the upload and no request is sent.
            for (int i = 0; i < picPaths.length; i++) {
                if (!TextUtils.isEmpty(picPaths[i])) {// 只把非空路径加入，未上传图片留空
                    params.put(i + "", new File(picPaths[i]));
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            hidenLoadingProgress();
            showToast(this, "图片未准备好，请稍后重试");
            return;
        }
        // The reply arrives in onClientSuccess under this path and continues with updateTrip.
        startPostClientWithAtuhParams("/api/C_Tool/FileUploader", params);
    }

    private void cancelTrip() {
        showLoadingProgress(this);
        RequestParams params = new RequestParams();
        params.put("ID", trip.getID());
        // Cancel and quit send only the trip ID; success on either closes the screen.
        startGetClientWithAtuhParams("/api/Community/CancelMyTrip", params);
    }

    private void quitTrip() {
        showLoadingProgress(this);
        RequestParams params = new RequestParams();
        params.put("ID", trip.getID());
        startGetClientWithAtuhParams("/api/Community/QuitTrip", params);
    }

    private void loadTripDetail() {
        RequestParams params = new RequestParams();
        params.put("ID", tripId);
        // Sent without showing progress itself; callers show it before calling.
        startGetClientWithAtuhParams("/api/Community/TripDetail", params);
    }

    /**
     * Images is the comma-joined URL string; the plan text is trimmed before sending.
     */
    private void updateTrip(String imageUrls) {
        showLoadingProgress(this);
        RequestParams params = new RequestParams();
        params.put("ID", trip.getID());
        params.put("TripPlan", edContent.getText().toString().trim());
        params.put("Images", imageUrls);
        startPostClientWithAtuhParams("/api/Community/UpdateMyTrip", params);
    }


    /**
     * String replies are ignored; every request here is handled by the JSONObject overload.
     */
    @Override
    protected void onClientSuccess(String url, String result) {

    }

    @Override
    protected void ZipStrsIsFinish(String[] strings) {
        // Replaces all slots at once with the array given.
        this.picPaths = strings;
    }

    @Override
    protected void ZipStrIsFinish(String string) {
        // Puts the path into the first empty slot and stops; if every slot is filled the path is
        // dropped.
        for (int i = 0; i < picPaths.length; i++) {
            if (TextUtils.isEmpty(picPaths[i])) {
                picPaths[i] = string;
                break;
            }
        }
    }

    @Override
    protected void onClientSuccess(String url, JSONObject object) {
        // The progress indicator is hidden for every reply, including errors.
        hidenLoadingProgress();
        String status = GetStatusUtil.getStatus(object.toString());
        // Status "1" means success; "40001" shows the server message and opens the login screen;
        // any other status only shows the message.
        if (status.equals("1")) {
            switch (url) {
                case "/api/Community/TripDetail":
                    massInfo = new Gson().fromJson(object.toString(), MassInfoBean.class);
                    // Existing server photos turn the upload path on, so saving re-uploads them
                    // from the local cache.
                    hasImages = massInfo.getResult().getImages().size() != 0;
                    addPhoneView.setImgsList(massInfo.getResult().getImages());
                    imageUrls = massInfo.getResult().getImages();
                    //下载照片
                    picPaths = imageUrls.toArray(new String[9]);
                    // Downloads run asynchronously; until a slot's file is saved it still holds
                    // the remote URL.
                    cacheImages(picPaths);
                    break;
                case "/api/C_Tool/FileUploader":
                    RefundImageBean PicBean = new Gson().fromJson(object.toString(), RefundImageBean.class);
                    String Images = "";
                    // Joins the uploaded file URLs with commas, e.g. ["x","y"] gives "x,y", and
                    // passes them as the new image list.
                    for (int i = 0; i < PicBean.getResult().size() - 1; i++) {
                        Images += PicBean.getResult().get(i) + ",";
                    }
                    Images += PicBean.getResult().get(PicBean.getResult().size() - 1);

                    showLoadingProgress(this);
                    updateTrip(Images);
                    break;
                case "/api/Community/CancelMyTrip":
                    showToast(this, "取消成功");
                    // Both cancel and quit broadcast an intent with action "trip" before closing.
                    sendBroadcast(new Intent("trip"));
                    finish();
                    break;
                case "/api/Community/QuitTrip":
                    showToast(this, "退出成功");
                    sendBroadcast(new Intent("trip"));
                    finish();
                    break;
                case "/api/Community/UpdateMyTrip":
                    // A save posts a MyEventBus carrying 10023 on the default EventBus instead of
                    // broadcasting.
                    EventBus.getDefault().post(new MyEventBus(10023));
                    finish();
                    break;
            }
        } else if (status.equals("40001")) {
            showToast(this, GetStatusUtil.getResult(object.toString()));
            openActivity(LoginActivity.class);
        } else {
            showToast(this, GetStatusUtil.getResult(object.toString()));
        }
    }

    /**
     * Loads each non-null URL as a bitmap asynchronously and saves it. The saved path replaces the
     * URL it came from, at the slot that URL holds when the bitmap is ready.
     */
    private void cacheImages(String[] picPaths) {
        for (int i = 0; i < picPaths.length; i++) {
            if (picPaths[i] != null) {
                final String url = picPaths[i];
                Glide.with(this)
                        .load(picPaths[i]).asBitmap().into(new SimpleTarget() {
                    @Override
                    public void onResourceReady(Object resource, GlideAnimation glideAnimation) {
                        saveBitmapResource((Bitmap) resource, glideAnimation);
                    }

                    public void saveBitmapResource(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        // 输入日期
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                        Date date = new Date();
                        // Looks the URL up in the field, not the parameter, so a slot that shifted
                        // after a removal still gets the right path; a URL no longer present gives
                        // -1 and nothing is saved.
                        int position = Arrays.asList(MyMassInfoActivity.this.picPaths).indexOf(url);
                        // The name is two random characters, the slot index and a yyyyMMddHHmmss
                        // timestamp, so saves of different slots in the same second never collide.
                        String nowTime = RandomString(2) + position + sdf.format(date) + "_new.jpg";
                        if (position >= 0) {
                            saveBitmap(resource, nowTime, position);
                        }
                    }
                });
            }
        }
    }

    public void saveBitmap(Bitmap bitmap, String nowTime, int position) {
        try {
            // Files go into the "myImageCache" directory returned by Universal Image Loader's
            // StorageUtils, created if absent.
            String saveFile = com.nostra13.universalimageloader.utils.StorageUtils.getOwnCacheDirectory(this, "myImageCache").getPath();
            Log.e("TAG", "saveFile: " + saveFile);
            File dir = new File(saveFile);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(saveFile, nowTime);
            // The slot is rewritten only when this call creates the file; a name that already
            // exists keeps whatever the slot held.
            if (!file.exists()) {
                file.createNewFile();
                picPaths[position] = saveFile + "/" + nowTime;// 保存文件路径
            }
            // Written as JPEG at quality 100; the stream closes in the finally block even when
            // compression fails.
            BufferedOutputStream bao = new BufferedOutputStream(new FileOutputStream(
                    file));
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bao);
                bao.flush();
            } finally {
                bao.close();
            }
        } catch (IOException e) {
            // Write errors are only printed, so the slot keeps its earlier value.
            e.printStackTrace();
        }
    }
}
