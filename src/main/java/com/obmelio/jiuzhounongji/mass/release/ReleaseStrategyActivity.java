/*
 * Runs a form for writing a strategy post (city, title, body and up to nine photos) and for
 * editing one when started with "type" and "ID" extras. In edit mode requestDetail loads the post,
 * fillDetail copies it into the form, and cachePhotos downloads each image with Glide and saves it
 * as a local file in its picPaths slot. On publish the form is checked; photos, if any, go first
 * to the file uploader, whose reply supplies comma-joined URLs before createStrategy or
 * updateStrategy posts the text. picPaths (nine file slots, filled from the front) and imageList
 * (what the grid shows) are changed together by the add, remove and compression callbacks and must
 * stay in the same order.
 */
package com.obmelio.jiuzhounongji.mass.release;

import android.app.Activity;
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
import com.obmelio.jiuzhounongji.city.CitySelectActivity;
import com.obmelio.jiuzhounongji.mass.bean.PsInfoBean;
import com.obmelio.jiuzhounongji.util.MyEventBus;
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

public class ReleaseStrategyActivity extends PhoneValidActivity {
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

    @BindView(R.id.tv_address)
    TextView tvAddress;

    @BindView(R.id.btn_change)
    TextView btnChange;

    @BindView(R.id.et_title)
    EditText etTitle;

    @BindView(R.id.et_content)
    EditText etContent;
    ActionSheetDialog sheetDialog;
    @BindView(R.id.add_phone_view)
    AddPhotosGridView addPhoneView;
    /**
     * An empty value blocks publishing; it is filled from saved settings, from the loaded post or
     * from the city picker.
     */
    private String city = "";
    private String title = "";
    private String content = "";
    /**
     * Comma-joined URLs returned by the uploader; while empty, no Images parameter is sent.
     */
    private String imageUrls = "";
    /**
     * Local paths to upload, one per slot; null or empty slots are skipped by uploadPhotos and
     * reused by ZipStrIsFinish.
     */
    private String[] picPaths;
    private List<String> imageList = new ArrayList<>();
    /**
     * Decides whether publishing uploads photos first; it is set by every add path and cleared
     * when the last photo is removed.
     */
    private boolean hasImages = false;
    int releaseType = -1;//-1 创建攻略，否则修改攻略
    /**
     * Read from the "ID" extra and used both to load the post and as the query parameter for the
     * update.
     */
    String strategyId;
    PsInfoBean psInfo;

    @Override
    protected void onClientSuccess(String url, String jsonBody) {

    }

    @Override
    protected void onClientSuccess(String url, JSONObject jsonObject) {
        try {
            if (jsonObject.getInt("Status") == 1) {
                switch (url) {
                    case "/api/Community/CreateStrategy":
                        // Only final steps hide the progress; the uploader case leaves it up
                        // because a second request follows.
                        hidenLoadingProgress();
                        openActivity(ReleaseSuccessActivity.class);
                        finish();
                        break;
                    case "/api/C_Tool/FileUploader":
                        // Builds imageUrls from the result list. For results [a, b, c] the loop
                        // appends "a," and "b,", then the last item is added with no comma, giving
                        // "a,b,c"; one result gives just "a".
                        RefundImageBean refundImageBean = new Gson().fromJson(jsonObject.toString(), RefundImageBean.class);
                        imageUrls = "";
                        for (int i = 0; i < refundImageBean.getResult().size() - 1; i++) {
                            imageUrls = imageUrls + refundImageBean.getResult().get(i) + ",";
                        }
                        imageUrls = imageUrls + refundImageBean.getResult().get(refundImageBean.getResult().size() - 1);
                        //请求是创建攻略，还是修改攻略
                        if (releaseType == -1) {
                            createStrategy();
                        } else {
                            updateStrategy();
                        }
                        break;
                    case "/api/Community/StrategyDetailAndComments":
                        hidenLoadingProgress();
                        fillDetail(jsonObject.toString());
                        break;
                    default:
                        // The update request's path, which carries "?ID=", matches none of the
                        // cases, so a successful update lands here: it posts event 10014 and
                        // closes the screen.
                        EventBus.getDefault().post(new MyEventBus(10014));
                        finish();
                        break;
                }
            } else {
                //失败
                hidenLoadingProgress();
                showToast(this, jsonObject.getString("Result"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            hidenLoadingProgress();
            showToast(this, "操作失败");
        }
    }

    /**
     * Fills the form from a loaded post. city is set as well as the label, so the city check
     * passes when editing.
     */
    private void fillDetail(String result) {
        psInfo = new Gson().fromJson(result, PsInfoBean.class);

        city = psInfo.getResult().getDetail().getCityName();
        tvAddress.setText(psInfo.getResult().getDetail().getCityName());
        etTitle.setText(psInfo.getResult().getDetail().getTitle());
        etContent.setText(psInfo.getResult().getDetail().getContent());


        // A post with stored images counts as having photos, so publishing re-uploads them from
        // their cached files.
        hasImages = (psInfo.getResult().getDetail().getImages().size() != 0);
        addPhoneView.setImgsList(psInfo.getResult().getDetail().getImages());

        imageList = psInfo.getResult().getDetail().getImages();
        // With nine or fewer images toArray fills the given nine-slot array and leaves the rest
        // null; for 3 images, slots 0 to 2 hold URLs and 3 to 8 stay null. More than nine yields a
        // new array of exactly that size.
        picPaths = imageList.toArray(new String[9]);

        // The URLs in the slots are replaced with local file paths once each download finishes, so
        // uploadPhotos can send files.
        cachePhotos(picPaths);
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_release_strategy;
    }

    @Override
    protected void initEvent() {
        tvRight2.setText("发布");
        tvTitle.setText("发布攻略");

        // The default city is the saved "City" value; an empty one must be picked before
        // publishing.
        city = sp.getString("City", "");
        tvAddress.setText(city);

        // Nine slots, matching the grid limit of 9 set below.
        picPaths = new String[9];
        // The grid reports type 0 for removing the photo at position; any other type opens the
        // add-photo sheet.
        addPhoneView.setItemViewClick(new AddPhotosGridView.onItemViewListener() {
            @Override
            public void viewListener(int type, int position) {
                if (type == 0) {//移除某个添加图片
                    removePic(position);
                } else {//新增
                    showPhotoChooser(picPaths);
                }
            }
        });
        addPhoneView.setImgsList(imageList, 9);
        try {
            // Without extras getExtras() returns null and the caught exception leaves releaseType
            // at -1, so the screen stays in create mode and loads nothing.
            releaseType = getIntent().getExtras().getInt("type");
            strategyId = getIntent().getExtras().getString("ID");
            showLoadingProgress(this);
            requestDetail();
        } catch (Exception e) {

        }

    }

    private void requestDetail() {
        RequestParams requestParams = new RequestParams();
        // The detail endpoint also pages comments; a single-item page is enough because only the
        // detail part is read.
        requestParams.put("PageIndex", 1);
        requestParams.put("PageSize", 1);
        requestParams.put("ID", strategyId);
        startGetClientWithAtuhParams("/api/Community/StrategyDetailAndComments", requestParams);
    }

    /**
     * Offers camera or gallery; both paths end in onActivityResult, which adds the chosen pictures
     * to the grid.
     */
    protected void showPhotoChooser(final String picPaths[]) {

        sheetDialog = new ActionSheetDialog(this);
        sheetDialog.builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                requestCameraAccess();
                            }
                        })
                .addSheetItem("从手机相册选择", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                requestPictureAccess(picPaths);
                            }
                        });
        sheetDialog.show();
    }

    @Override
    protected void afterRemovePicClick(int position) {
        super.afterRemovePicClick(position);
        // Empties the removed slot, then shifts each later slot one place left until the first
        // empty one. For [a, b, c, null, ...] and position 0: b moves to 0, c moves to 1, slot 3
        // is null so the loop stops, giving [b, c, null, ...]. The bound length - position keeps
        // position + i in range.
        picPaths[position] = null;
        for (int i = 1; i < picPaths.length - position; i++) {
            if (picPaths[position + i] == null) {
                break;
            }
            picPaths[position + i - 1] = picPaths[position + i];
            picPaths[position + i] = null;
        }
        // imageList loses the same index, so the grid and the slots stay aligned.
        imageList.remove(position);
        if (imageList.size() == 0)
            hasImages = false;
        addPhoneView.refreshImgsList(imageList);
    }

    @Override
    protected void ZipStrsIsFinish(String[] zipPaths) {
        // A batch of compressed paths replaces the whole slot array.
        this.picPaths = zipPaths;
    }

    @Override
    protected void ZipStrIsFinish(String zipPath) {
        // A single compressed path takes the first empty slot; if all nine are taken it is not
        // stored.
        for (int i = 0; i < picPaths.length; i++) {
            if (TextUtils.isEmpty(picPaths[i])) {
                picPaths[i] = zipPath;
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.im_back, R.id.tv_right2, R.id.btn_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.tv_right2:
                title = etTitle.getText().toString().trim();
                content = etContent.getText().toString().trim();
                // Checks run in the order city, title, content; the first failure shows a toast
                // and stops the publish.
                if (city.isEmpty()) {//城市
                    showToast(this, "请选择城市");
                    break;
                }
                if (title.isEmpty()) {//标题
                    showToast(this, "请输入标题");
                    break;
                }
                if (content.isEmpty()) {//内容
                    showToast(this, "请输入内容");
                    break;
                }

                if (hasImages) {
                    showLoadingProgress(this);
                    uploadPhotos();
                } else {
                    showLoadingProgress(this);
                    if (releaseType == -1) {
                        createStrategy();
                    } else {
                        updateStrategy();
                    }
                }
                break;
            case R.id.btn_change://选择城市
                // Request code 1 is not checked on return; the city comes back through result code
                // 8 below.
                startActivityForResult(new Intent(this, CitySelectActivity.class), 1);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        onPhotoFinish();
        if (resultCode == Activity.RESULT_OK) {//相机
            showPhotos(addPhoneView, imageList);
            hasImages = true;
        } else if (resultCode == REQ_Photos) {//相册
            String[] tempImageList = (String[]) data.getExtras().get("pic_list");
            Log.e("TAG", "onActivityResult: ==" + tempImageList[0]);
            hasImages = true;
            showPictrues(addPhoneView, tempImageList, imageList);
        } else if (resultCode == 8) {
            city = data.getExtras().getString("city");
            tvAddress.setText(city);
        }
    }

    private void createStrategy() {
        RequestParams requestParams = new RequestParams();
        // title and content hold the values trimmed at the last publish click.
        requestParams.put("City", city);
        requestParams.put("Title", title);
        requestParams.put("Content", content);
        if (!imageUrls.isEmpty())
            requestParams.put("Images", imageUrls);
        startPostClientWithAtuhParams("/api/Community/CreateStrategy", requestParams);
    }

    private void updateStrategy() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("City", city);
        requestParams.put("Title", title);
        requestParams.put("Content", content);
        if (!imageUrls.isEmpty())
            requestParams.put("Images", imageUrls);
        // The post is chosen by the ID in the query string; the body carries the same fields as a
        // new post.
        startPostClientWithAtuhParams("/api/Community/UpdateStrategy?ID=" + strategyId, requestParams);
    }

    private void uploadPhotos() {
        RequestParams requestParams = new RequestParams();
        // Each non-empty slot becomes one file part named by its slot index, "0" to "8", next to
        // the fixed type value 3.
        requestParams.put("type", 3);

        // A missing file stops the upload and nothing is sent.
        try {
            for (int i = 0; i < picPaths.length; i++) {
                if (!TextUtils.isEmpty(picPaths[i]))
                    requestParams.put(i + "", new File(picPaths[i]));

            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            hidenLoadingProgress();
            showToast(this, "图片未准备好，请稍后重试");
            return;
        }
        startPostClientWithAtuhParams("/api/C_Tool/FileUploader", requestParams);
    }


    private void cachePhotos(String[] picPaths) {
        // Only non-null slots are fetched. Each callback writes back to the slot holding its URL
        // when the bitmap is ready, and skips it if the URL is gone.
        for (int i = 0; i < picPaths.length; i++) {
            if (picPaths[i] != null) {
                // The URL is captured so the callback can find its slot later, even after removals
                // have shifted the slots.
                final String url = picPaths[i];
                Glide.with(this)
                        .load(picPaths[i])
                        .asBitmap()
                        .into(new SimpleTarget() {
                            @Override
                            public void onResourceReady(Object resource, GlideAnimation glideAnimation) {
                                saveResource((Bitmap) resource, glideAnimation);
                            }

                            public void saveResource(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                int index = Arrays.asList(ReleaseStrategyActivity.this.picPaths).indexOf(url);
                                if (index < 0)
                                    return;
                                String fileStr = "jpg";
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                                Date nowDate = new Date();
                                // The name is the RandomString(2) prefix, the slot index, a 14-digit
                                // yyyyMMddHHmmss timestamp and "_new.jpg".
                                String strDate = RandomString(2) + index + simpleDateFormat.format(nowDate);
                                String fileName = strDate + "_new." + fileStr;
                                saveBitmapToCache(bitmap, fileName, index);
                            }
                        });
            }
        }


    }

    /**
     * Writes the bitmap as a JPEG at quality 100 into the "myImageCache" directory from Universal
     * Image Loader's StorageUtils. The slot at index gets the local path only when the file is
     * newly created; if an IOException occurs, it is logged and the slot keeps its earlier value.
     */
    public void saveBitmapToCache(Bitmap bitmap, String fileName, int index) {
        try {
            String saveFile = com.nostra13.universalimageloader.utils.StorageUtils.getOwnCacheDirectory(this, "myImageCache").getPath();
            Log.e("TAG", "saveFile: " + saveFile);

            File fileCacheone = new File(saveFile);
            if (!fileCacheone.exists()) {
                // Creates the cache directory on first use, before the file inside it is opened.
                fileCacheone.mkdirs();
            }
            File filenew = new File(saveFile, fileName);
            if (!filenew.exists()) {
                filenew.createNewFile();
                picPaths[index] = saveFile + "/" + fileName;
            }
            BufferedOutputStream bos = null;
            bos = new BufferedOutputStream(
                    new FileOutputStream(filenew));
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                bos.flush();
            } finally {
                // Closing in finally releases the stream even if compress or flush throws.
                bos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
