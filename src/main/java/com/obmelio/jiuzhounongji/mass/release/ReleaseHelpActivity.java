/*
 * Provides a form to create or edit a help request with a city, title, content and up to nine
 * pictures. On publish, any pictures are uploaded first. The upload's success callback joins the
 * returned paths into images and then sends either the create or the update request. When started
 * with "type" and "ID" extras, it loads the existing request, fills the form and downloads each
 * image into a cache file so the upload can send a local file. picPaths is created with nine slots
 * and is shared by the picker callbacks, removal, caching and upload. onClientSuccess dispatches
 * on the request path string.
 */
package com.obmelio.jiuzhounongji.mass.release;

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
import com.obmelio.jiuzhounongji.mass.bean.PhInfoBean;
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

public class ReleaseHelpActivity extends PhoneValidActivity {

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
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.btn_change)
    TextView btnChange;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.add_phone_view)
    AddPhotosGridView addPhoneView;
    //发布请求图片的数组
    private String[] picPaths;
    /**
     * Read from the "ID" extra. It is sent with the detail request and appended to the UpdateHelp
     * query.
     */
    String helpId;
    ActionSheetDialog actionSheetDialog;

    PhInfoBean phInfo;
    private String city = "";
    private String title = "";
    private String content = "";
    /**
     * Comma-joined result of the last upload. While it is empty, create and update omit the Images
     * parameter.
     */
    private String images = "";
    /**
     * Backs the picture grid. Removal uses the same index here as in picPaths, so the two stay
     * aligned slot by slot.
     */
    private List<String> imageList = new ArrayList<>();
    /**
     * Decides whether publishing uploads pictures before sending the text request.
     */
    private boolean hasPics = false;

    int requestType = -1; //-1:新建求助 其它：编辑求助

    @Override
    protected void onClientSuccess(String responseString, JSONObject result) {
        try {
            // Any Status other than 1 hides the progress and shows the server's Result text.
            if (result.getInt("Status") == 1) {
                int type = -1;//0:CreateHelp 1:上传图片 2：加载发布详情

                // The path string picks the action. An unmatched path, such as the UpdateHelp
                // reply, goes to the default branch, which posts event 10015 and finishes.
                switch (responseString) {
                    case "/api/Community/CreateHelp"://发布求助
                        type = 0;
                        break;
                    case "/api/C_Tool/FileUploader"://上传图片
                        type = 1;
                        break;
                    case "/api/Community/HelpDetailAndComments"://详情
                        type = 2;
                        break;
                }
                switch (type) {
                    case 0://发布求助成功
                        hidenLoadingProgress();
                        openActivity(ReleaseSuccessActivity.class);
                        finish();
                        break;
                    case 1://上传图片成功
                        RefundImageBean refundImageBean = new Gson().fromJson(result.toString(), RefundImageBean.class);
                        images = "";
                        // Joins the returned paths with commas and adds no trailing comma:
                        // ["a","b","c"] becomes "a,b,c". An empty result makes the final get(-1)
                        // throw, which lands in the catch below.
                        for (int i = 0; i < refundImageBean.getResult().size() - 1; i++) {
                            images += refundImageBean.getResult().get(i) + ",";
                        }
                        images += refundImageBean.getResult().get(refundImageBean.getResult().size() - 1);


                        // The upload chains straight into the text request, so the loading
                        // progress stays up until that request answers.
                        if (requestType == -1) {
                            createHelp();
                        } else {
                            updateHelp();
                        }
                        break;
                    case 2:
                        hidenLoadingProgress();
                        showHelpDetail(result.toString());
                        break;
                    default://其它
                        EventBus.getDefault().post(new MyEventBus(10015));
                        finish();
                        break;
                }
            } else {
                hidenLoadingProgress();
                showToast(this, result.getString("Result"));
            }

        } catch (Exception e) {
            // Any failure, including bad JSON or a Gson mapping error, hides the progress and
            // shows a generic failure toast.
            e.printStackTrace();
            hidenLoadingProgress();
            showToast(this, "操作失败");
        }
    }

    private void showHelpDetail(String detail) {
        phInfo = new Gson().fromJson(detail, PhInfoBean.class);
        city = phInfo.getResult().getDetail().getCityName();
        tvAddress.setText(phInfo.getResult().getDetail().getCityName());
        etTitle.setText(phInfo.getResult().getDetail().getTitle());
        etContent.setText(phInfo.getResult().getDetail().getContent());

        // The server's image URLs become the picture list, which makes the next publish re-upload
        // them.
        hasPics = phInfo.getResult().getDetail().getImages().size() != 0;
        addPhoneView.setImgsList(phInfo.getResult().getDetail().getImages());
        // The bean's own list is kept, so later removals change that list in place.
        imageList = phInfo.getResult().getDetail().getImages();
        // toArray fills slots in order: 3 URLs give slots 0 to 2, with slots 3 to 8 null. More
        // than nine URLs make toArray allocate a larger array instead.
        picPaths = imageList.toArray(new String[9]);

        // The downloads replace URLs in picPaths with local file paths as they finish.
        cacheImages(picPaths);
        Log.e("TAG", "Success: " + picPaths[0]);
    }


    @Override
    protected void onClientSuccess(String responseString, String result) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_release_help;
    }

    @Override
    protected void initEvent() {
        tvRight2.setText("发布");
        tvTitle.setText("发布求助");
        picPaths = new String[9];
        addPhoneView.setItemViewClick(new AddPhotosGridView.onItemViewListener() {
            @Override
            public void viewListener(int layoutItem, int index) {
                // A layoutItem of 0 removes the picture at index. Any other value opens the source
                // chooser.
                if (layoutItem == 0) {
                    removePic(index);
                } else {
                    showPhotoChooser(picPaths);
                }
            }
        });
        // The city defaults to the "City" value in shared preferences and may be replaced by the
        // detail or by the city picker.
        city = sp.getString("City", "");
        tvAddress.setText(city);
        addPhoneView.setImgsList(imageList, 9);


        //根据Intent传过来的type判断是编辑求助 还是发布求助
        try {
            // Without extras, getExtras() is null and the swallowed exception leaves requestType
            // at -1 with no detail request. If extras exist but lack "type", getInt returns 0 and
            // the screen goes into edit mode.
            requestType = getIntent().getExtras().getInt("type");
            helpId = getIntent().getExtras().getString("ID");
            //发送请求获取求助详情 回显数据
            showLoadingProgress(this);
            loadDetail();
        } catch (Exception e) {

        }

    }

    //选择图片来源:照相 还是 从手机相册选择
    protected void showPhotoChooser(String[] paths) {
        actionSheetDialog = new ActionSheetDialog(this);
        // The camera item and the album item each start their own access request. The album item
        // passes along the current slot array.
        actionSheetDialog.builder().setCancelable(true).setCanceledOnTouchOutside(true)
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
                                requestPictureAccess(paths);

                            }
                        });
        actionSheetDialog.show();
    }

    @Override
    protected void afterRemovePicClick(int index) {
        super.afterRemovePicClick(index);
        // Clears the slot, then shifts the following non-null slots left until the first null. For
        // [a,b,c,null,...] with index 0, the result is [b,c,null,...].
        picPaths[index] = null;
        for (int i = 1; i < picPaths.length - index; i++) {
            if (picPaths[index + i] == null) {
                break;
            }
            picPaths[index + i - 1] = picPaths[index + i];
            picPaths[index + i] = null;
        }
        imageList.remove(index);
        // With no pictures left, publishing skips the upload step.
        if (imageList.size() == 0) {
            hasPics = false;
        }
        addPhoneView.refreshImgsList(imageList);
    }

    @Override
    protected void ZipStrsIsFinish(String[] filePaths) {
        // The compressed paths replace the whole slot array rather than being merged into it.
        this.picPaths = filePaths;
    }

    @Override
    protected void ZipStrIsFinish(String filePath) {
        // Puts the path in the first empty slot. If every slot is full, the path is dropped.
        for (int i = 0; i < picPaths.length; i++) {
            if (TextUtils.isEmpty(picPaths[i])) {
                picPaths[i] = filePath;
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.im_back, R.id.btn_change, R.id.tv_right2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.btn_change:
                // Request code 1 is not checked in onActivityResult. The city result is recognised
                // by its result code alone.
                startActivityForResult(new Intent(this, CitySelectActivity.class), 1);
                break;
            case R.id.tv_right2:
                // Fields are checked in order: city, then title, then content. The first empty one
                // shows its toast and stops the publish.
                title = etTitle.getText().toString().trim();
                content = etContent.getText().toString().trim();
                if (city.isEmpty()) {
                    showToast(this, "请选择城市");
                    return;
                }
                if (title.isEmpty()) {
                    showToast(this, "请输入标题");
                    return;
                }
                if (content.isEmpty()) {
                    showToast(this, "请输入内容");
                    return;
                }

                if (hasPics) {//有图片，先上传图片
                    showLoadingProgress(this);
                    uploadImages();
                } else {//没有图片，直接发布求助
                    showLoadingProgress(this);
                    if (requestType == -1) {
                        createHelp();
                    } else {
                        updateHelp();
                    }

                }


                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // onPhotoFinish runs for every result, including the city picker.
        onPhotoFinish();
        // The branch is chosen only by resultCode: RESULT_OK means the camera, REQ_Photos means
        // the album and 8 means the city picker.
        if (resultCode == RESULT_OK) {//相机拍照成功
            showPhotos(addPhoneView, imageList);
            hasPics = true;
        } else if (resultCode == REQ_Photos) {//相册选择成功
            // The album result carries its paths as a String array under "pic_list".
            String[] paths = (String[]) data.getExtras().get("pic_list");
            Log.e("TAG", "onActivityResult: ==" + paths[0]);
            hasPics = true;
            showPictrues(addPhoneView, paths, imageList);
        } else if (resultCode == 8) {//城市选择成功
            city = data.getExtras().getString("city");
            tvAddress.setText(city);
        }
    }


    //发布文字求助
    private void createHelp() {
        // Sends the city, title and content captured at the last publish click.
        RequestParams param = new RequestParams();
        param.put("City", city);
        param.put("Title", title);
        param.put("Content", content);
        if (!images.isEmpty()) {
            param.put("Images", images);
        }
        startPostClientWithAtuhParams("/api/Community/CreateHelp", param);
    }

    //编辑求助
    private void updateHelp() {
        RequestParams param = new RequestParams();
        param.put("City", city);
        param.put("Title", title);
        param.put("Content", content);
        if (!images.isEmpty()) {
            param.put("Images", images);
        }
        // The help ID goes in the query string, and the body carries the same fields as a create.
        startPostClientWithAtuhParams("/api/Community/UpdateHelp?ID=" + helpId, param);
    }

    //上传图片
    private void uploadImages() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("type", 3);
        try {
            // Parts are named by slot index. A FileNotFoundException stops the upload and nothing
            // is sent.
            for (int i = 0; i < picPaths.length; i++) {
                if (!TextUtils.isEmpty(picPaths[i])) {
                    requestParams.put(i + "", new File(picPaths[i]));
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            hidenLoadingProgress();
            showToast(this, "图片未准备好，请稍后重试");
            return;
        }

        startPostClientWithAtuhParams("/api/C_Tool/FileUploader", requestParams);
    }

    //请求详情
    private void loadDetail() {
        // Requests one page of size 1. The reply is routed by its path to showHelpDetail.
        RequestParams requestParams = new RequestParams();
        requestParams.put("PageIndex", 1);
        requestParams.put("PageSize", 1);
        requestParams.put("ID", helpId);
        startGetClientWithAtuhParams("/api/Community/HelpDetailAndComments", requestParams);
    }

    /**
     * Each download finishes asynchronously. Slots are therefore overwritten later, in any order,
     * each at the slot holding its URL when it finishes, or not at all if the URL is gone.
     */
    private void cacheImages(String[] urls) {
        for (int i = 0; i < urls.length; i++) {
            //必须是非空判断
            if (urls[i] == null) {
                continue;
            }
            //因为下面是一个内部类，所以需要将urls[i]赋值为一个局部变量
            final String url = urls[i];
            Glide.with(this)//与Activity生命周期绑定
                    .load(url)
                    .asBitmap()//强制以静态图片的形式加载
                    .into(new SimpleTarget() {
                        //图片加载成功后保存
                        @Override
                        public void onResourceReady(Object resource, GlideAnimation animation) {
                            // The cast holds because asBitmap() makes Glide deliver a Bitmap.
                            saveResource((Bitmap) resource, animation);
                        }

                        //以文件的形式保存到缓存目录
                        public void saveResource(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            // The slot is looked up when the download completes rather than
                            // captured earlier, because removals may have shifted slots meanwhile.
                            int index = Arrays.asList(picPaths).indexOf(url);
                            if (index < 0) {
                                return;
                            }
                            //通过时间作为图片的名字
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                            Date date = new Date();
                            // Name layout: the RandomString(2) result, the slot index, a 14-digit
                            // timestamp to the second, then "_new.jpg".
                            String fileName = RandomString(2) + index + sdf.format(date) + "_new.jpg";
                            saveBitmap(resource, fileName, index);
                        }
                    });
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 into the "myImageCache" directory. An IOException
     * is only logged, and the slot then keeps its URL.
     */
    public void saveBitmap(Bitmap bitmap, String fileName, int index) {
        try {
            //获取缓存目录，准备写东西
            File rootF = com.nostra13.universalimageloader.utils.StorageUtils.getOwnCacheDirectory(this, "myImageCache");
            String savePath = rootF.getPath();
            Log.e("TAG", "saveFile: " + savePath);
            File saveFile = new File(savePath);
            //如果目标文件所在的目录不存在，则创建父目录
            if (!saveFile.exists()) {
                saveFile.mkdirs();
            }
            //根据父目录和文件名创建文件
            File savaFileName = new File(savePath, fileName);
            //如果文件不存在就创建
            if (!savaFileName.exists()) {
                savaFileName.createNewFile();
                picPaths[index] = savePath + "/" + fileName;
            }
            //将数据写到文件中
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(savaFileName));
            try {
                //把位图输出到指定的文件中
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
