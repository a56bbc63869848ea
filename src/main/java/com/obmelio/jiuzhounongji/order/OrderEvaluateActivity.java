/*
 * Builds a review form for every product of one order and submits it. initEvent reads the order ID
 * from the launching intent and requests the order detail. bindOrderDetail then adds one item view
 * per product and fills parallel arrays indexed by product position, plus one EvaBean.DataBean per
 * product carrying its ID. Photos picked or taken for a product land in that product's row of
 * picPaths through currentPos. Pressing release copies stars and text into evaBean, then
 * uploadNextPhotos and onClientSuccess alternate, uploading each product's photos in order before
 * the JSON review is posted.
 */
package com.obmelio.jiuzhounongji.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.base.PhoneValidActivity;
import com.obmelio.jiuzhounongji.bean.EvaBean;
import com.obmelio.jiuzhounongji.bean.OrderInfoBean;
import com.obmelio.jiuzhounongji.bean.RefundImageBean;
import com.obmelio.jiuzhounongji.util.LogUtils;
import com.obmelio.jiuzhounongji.util.MyEventBus;
import com.cytador.addphotowithgridview.AddPhotosGridView;
import com.cytador.widget.ActionSheetDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.charset.UnsupportedCharsetException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHeader;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class OrderEvaluateActivity extends PhoneValidActivity {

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
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.rating_bar_logistics)
    RatingBar logisticsRB;
    @BindView(R.id.rating_bar_service)
    RatingBar serviceRB;
    @BindView(R.id.tv_release)
    TextView releaseTv;
    @BindView(R.id.iv_order_eva_anonymous)
    ImageView anonymousIv;
    LinearLayout itemLayout;
    ActionSheetDialog sheetDialog;
    private List<String> picList;
    OrderInfoBean orderInfo;
    List<OrderInfoBean.ResultBean.ProductsBean> products;
    private boolean[] hasPhotos;
    /**
     * Product row that photo callbacks write into; it is set from a grid's tag when the photo
     * sheet opens and stays until the next sheet.
     */
    private int currentPos;
    ImageView[] itemImages;
    EditText[] contentEts;
    RatingBar[] ratingBars;
    TextView[] descTvs;
    /**
     * Per product, up to four local photo paths; filled slots are kept at the front, so a null
     * slot 0 means the product has no photos.
     */
    private String[][] picPaths;
    private EvaBean evaBean;
    List<EvaBean.DataBean> dataBeans;
    TextView[] contentTvs;
    private EvaBean.DataBean[] dataBeanArr;
    private int productCount = 0;
    AddPhotosGridView[] photoGrids;
    View[] itemViews;
    /**
     * Next product whose photos are uploaded, and also the dataBeans entry that receives the
     * returned URLs, so it must not change while an upload request is pending.
     */
    int uploadIndex = 0;
    private String orderId;
    /**
     * Mirrors the anonymous toggle: it starts true and flips on each tap of lv_anonymous.
     */
    private boolean anonymous = true;
    /**
     * Photos shown in each product's grid; this drives the grid display while picPaths drives the
     * upload.
     */
    private List<String>[] photoLists;
    TextView[] wordCountTvs;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_order_evaluate;
    }

    @Override
    protected void initEvent() {
        tvTitle.setText("发表评价");
        tvRight2.setVisibility(View.GONE);
        // Both order-level ratings start at five stars, but evaBean only receives a value when its
        // bar is clicked.
        logisticsRB.setRating(5);
        serviceRB.setRating(5);

        // If the intent has no extras the exception is caught and orderId keeps its null default;
        // the detail request is still sent.
        try {
            orderId = getIntent().getExtras().getString("OrderID", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        requestOrderDetail();
    }

    private void requestOrderDetail() {
        RequestParams params = new RequestParams();
        params.put("OrderID", orderId);
        startGetClientWithAtuhParams("/api/Home/OrderDetail", params);
    }

    @Override
    protected void onClientSuccess(String function, JSONObject data) {
        try {
            // A Status other than 1 hides the spinner and shows the server's Result text; parse
            // errors are caught and only printed.
            if (data.getInt("Status") == 1) {
                switch (function) {
                    case "/api/Home/OrderDetail":
                        bindOrderDetail(data.toString());
                        break;
                    case "/api/C_Tool/FileUploader":
                        hidenLoadingProgress();
                        RefundImageBean refundImageBean = new Gson().fromJson(data.toString(), RefundImageBean.class);
                        String allUrls = "";
                        // Joins the returned URLs with commas, e.g. [u1, u2, u3] gives "u1,u2,u3";
                        // the last URL is appended after the loop so no trailing comma appears.
                        for (int i = 0; i < refundImageBean.getResult().size() - 1; i++) {
                            allUrls += refundImageBean.getResult().get(i) + ",";
                        }
                        allUrls += refundImageBean.getResult().get(refundImageBean.getResult().size() - 1);
                        // The URLs belong to the product at uploadIndex, which is advanced only
                        // here, after its response, so the batches stay matched to their products.
                        dataBeans.get(uploadIndex).setUrl(allUrls);
                        evaBean.setData(dataBeans);
                        uploadIndex++;
                        uploadNextPhotos();
                        break;
                    case "/api/Home/CommentOrder":
                        // Tells subscribers the review was posted (event code 10009) before the
                        // screen closes.
                        EventBus.getDefault().post(new MyEventBus(10009));
                        finish();
                        break;
                }
            } else {
                hidenLoadingProgress();
                showToast(OrderEvaluateActivity.this, data.getString("Result"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onClientSuccess(String function, String data) {

    }

    @Override
    protected void onClientError(String function, Throwable error) {
        // Hides the spinner on failure; uploadIndex is not advanced, and the next release press
        // starts again from product zero.
        super.onClientError(function, error);
        hidenLoadingProgress();
    }

    private void bindOrderDetail(String data) {
        orderInfo = new Gson().fromJson(data, OrderInfoBean.class);
        View view = View.inflate(this, R.layout.item_eva_view, null);
        products = orderInfo.getResult().getProducts();
        productCount = products.size();
        // With no products the screen shows a toast and closes before any per-product array is
        // built.
        if (productCount == 0) {
            showToast(this, "无可评价商品");
            finish();
            return;
        }
        {
            evaBean = new EvaBean();
            dataBeans = new ArrayList<>();
            itemViews = new View[productCount];
            itemImages = new ImageView[productCount];
            descTvs = new TextView[productCount];
            wordCountTvs = new TextView[productCount];
            contentTvs = new TextView[productCount];
            ratingBars = new RatingBar[productCount];
            photoGrids = new AddPhotosGridView[productCount];
            contentEts = new EditText[productCount];
            // Four path slots per product, matching the four-image limit given to each grid below.
            picPaths = new String[productCount][4];
            picList = new ArrayList<>();
            photoLists = new ArrayList[productCount];
            hasPhotos = new boolean[productCount];
            // Each product gets a DataBean with its ID and an empty Url; products without photos
            // keep "" when the review is sent.
            for (int i = 0; i < productCount; i++) {
                photoLists[i] = new ArrayList<>();
                EvaBean.DataBean dataBean = new EvaBean.DataBean();
                dataBean.setID(orderInfo.getResult().getProducts().get(i).getID());
                dataBean.setUrl("");
                dataBeans.add(dataBean);
            }
            evaBean.setData(dataBeans);
            Log.e("TAG", "getSuccess: " + productCount);
            for (int i = 0; i < productCount; i++) {
                view = View.inflate(this, R.layout.item_eva_view, null);
                llContent.addView(view);
            }

            for (int i = 0; i < productCount; i++) {
                // Item views are looked up by child index, so llContent must start empty for child
                // i to be product i.
                itemViews[i] = llContent.getChildAt(i);
                itemImages[i] = (ImageView) itemViews[i].findViewById(R.id.iv_image);
                wordCountTvs[i] = (TextView) itemViews[i].findViewById(R.id.tv_des_number);
                contentTvs[i] = (TextView) itemViews[i].findViewById(R.id.tv_content);
                contentEts[i] = (EditText) itemViews[i].findViewById(R.id.et_eva);
                ratingBars[i] = (RatingBar) itemViews[i].findViewById(R.id.rating_bar);
                photoGrids[i] = (AddPhotosGridView) itemViews[i].findViewById(R.id.add_phone_view);

                contentTvs[i].setText(orderInfo.getResult().getProducts().get(i).getDescribe());
                Glide.with(this).load(orderInfo.getResult().getProducts().get(i).getImage()).into(itemImages[i]);
                ratingBars[i].setRating(5);

                // Final copy of the index so the listeners below address their own product's views
                // and rows.
                final int position = i;
                contentEts[i].addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // The counter reads, e.g., "37/100" for 37 characters; past 100 characters
                        // the label keeps its last value.
                        if (s.length() <= 100)
                            wordCountTvs[position].setText(s.length()+"/100");
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                hasPhotos[i] = false;
                // The tag stores the product index, which showPhotoSheet receives as currentPos.
                photoGrids[i].setTag(i);
                photoGrids[i].setImgsList(picList, 4);
                photoGrids[i].setItemViewClick(new AddPhotosGridView.onItemViewListener() {
                    @Override
                    public void viewListener(int status, int pos) {
                        // Status 0 removes the photo at pos from this product; any other status
                        // opens the camera/gallery sheet for this product's path row.
                        if (status == 0) {
                            removePic(pos, position);
                        } else {
                            showPhotoSheet(picPaths[position], (Integer) photoGrids[position].getTag());
                        }
                    }
                });
            }

        }
    }

    private void showPhotoSheet(final String[] pic_list, int position) {
        // Must be set before the picker opens, because onActivityResult and the Zip callbacks use
        // it to choose the row to fill.
        this.currentPos = position;
        sheetDialog = new ActionSheetDialog(this);
        sheetDialog.builder().setCancelable(true).setCanceledOnTouchOutside(true)
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                requestCameraAccess();
                            }
                        }).addSheetItem("从手机相册选择", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                requestPictureAccess(pic_list);
                            }
                        });
        sheetDialog.show();
    }

    private void postEvaluation(String json) {
        showLoadingProgress(this);
        Log.e("TAG", "httpPostEva: " + json);
        StringEntity entity = null;
        try {
            // The JSON is encoded as UTF-8 and labelled application/json; if the charset is
            // rejected the entity stays null and is still passed on.
            entity = new StringEntity(json, "utf-8");
            entity.setContentType(new BasicHeader("Content-Type", "application/json"));
        } catch (UnsupportedCharsetException e) {
            e.printStackTrace();
        }
        startPostClientWithAtuhHttpEntity("/api/Home/CommentOrder", entity);
    }

    /**
     * Each call does one of three things: it skips a product without photos, starts one upload
     * batch (continued in onClientSuccess), or sends the evaluation once uploadIndex reaches
     * productCount.
     */
    private void uploadNextPhotos() {
        // Called again for every skipped product, so the spinner stays up for the whole upload
        // chain.
        showLoadingProgress(this);
        if (uploadIndex < productCount) {
            // Relies on each row being compacted, so slot 0 alone shows whether the product has
            // photos.
            if (picPaths[uploadIndex][0] == null) {
                uploadIndex++;
                uploadNextPhotos();
            } else {
                RequestParams params = new RequestParams();
                params.put("type", 2);
                try {
                    // Each non-empty slot becomes a file part named by its slot index, "0" to "3",
                    // sent together with type 2.
                    for (int i = 0; i < picPaths[uploadIndex].length; i++) {
                        if (!TextUtils.isEmpty(picPaths[uploadIndex][i])) {
                            params.put(i + "", new File(picPaths[uploadIndex][i]));
                        }
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                startPostClientWithAtuhParams("/api/C_Tool/FileUploader", params);
            }
        } else {
            // Once every product is past, evaBean's Gson form is wrapped as {"Data": ...} and
            // posted.
            String json = "{\"Data\":" + new Gson().toJson(evaBean) + "}";
            LogUtils.getInstance().i("OrderEvaluateActivity", "提交评价的数据：" + json);
            postEvaluation(json);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.im_back, R.id.tv_right2, R.id.rating_bar_logistics, R.id.rating_bar_service, R.id.tv_release, R.id.lv_anonymous})
    public void onViewClicked(View src) {
        switch (src.getId()) {
            case R.id.lv_anonymous:
                if (evaBean == null) {
                    break;
                }
                if (anonymous) {
                    anonymous = false;
                    evaBean.setAnonymous(false);
                    anonymousIv.setImageResource(R.mipmap.ic_order_evaluate_seleted);
                }else {
                    anonymous = true;
                    evaBean.setAnonymous(true);
                    anonymousIv.setImageResource(R.mipmap.not_set_default);
                }
                break;
            case R.id.rating_bar_logistics:
                if (evaBean == null) {
                    break;
                }
                evaBean.setLogisticStar((int) logisticsRB.getRating());
                break;
            case R.id.rating_bar_service:
                if (evaBean == null) {
                    break;
                }
                evaBean.setServiceStar((int) serviceRB.getRating());
                break;
            case R.id.tv_release:
                for (int i = 0; i < productCount; i++) {
                    // The float rating is truncated, e.g. 4.5 stars is sent as 4.
                    evaBean.getData().get(i).setStar((int) ratingBars[i].getRating());
                    evaBean.getData().get(i).setContent(contentEts[i].getText().toString());
                }
                // Reset so each submission starts uploading from the first product.
                uploadIndex = 0;
                uploadNextPhotos();
                break;
            case R.id.im_back:
                finish();
                break;
            case R.id.tv_right2:
                // Does the same as release; this button is hidden in initEvent.
                for (int i = 0; i < productCount; i++) {
                    evaBean.getData().get(i).setStar((int) ratingBars[i].getRating());
                    evaBean.getData().get(i).setContent(contentEts[i].getText().toString());
                }
                uploadIndex = 0;
                uploadNextPhotos();
                break;
        }
    }

    @Override
    protected void afterRemovePicClick(int position, int index) {
        super.afterRemovePicClick(position);
        // Clears the slot, then shifts later paths down until a null is found. Example: [a, b, c,
        // null] with position 1 becomes [a, null, c, null], then [a, c, null, null]. The bound
        // length - position keeps position + i inside the row.
        picPaths[index][position] = null;
        // shift the remaining paths down to close the gap
        for (int i = 1; i < picPaths[index].length - position; i++) {
            if (picPaths[index][position + i] == null) {
                break;
            }
            picPaths[index][position + i - 1] = picPaths[index][position + i];
            picPaths[index][position + i] = null;
        }
        // The displayed list drops the same slot; an empty list clears hasPhotos before the grid
        // is redrawn.
        photoLists[index].remove(position);
        if (photoLists[index].size() == 0) {
            hasPhotos[index] = false;
        }
        photoGrids[index].refreshImgsList(photoLists[index]);
    }

    @Override
    protected void ZipStrsIsFinish(String[] zips) {
        // The row takes the compressed array as given, so its length follows zips rather than the
        // four-slot size.
        picPaths[currentPos] = zips;
        Log.e("TAG", "ZipStrsIsFinish: " + zips.length);
    }

    @Override
    protected void ZipStrIsFinish(String zip) {
        // Puts one compressed path into the first empty slot of the current row; if all slots are
        // filled, the path is dropped.
        for (int i = 0; i < picPaths[currentPos].length; i++) {
            if (TextUtils.isEmpty(picPaths[currentPos][i])) {
                picPaths[currentPos][i] = zip;
                break;
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        onPhotoFinish();
        LogUtils.getInstance().i("OrderEvaluateActivity", "图片回调的requestCode：" + requestCode + ",resultCode:" + resultCode);
        // The camera result is chosen by requestCode, while the gallery branch is chosen when
        // resultCode equals REQ_Photos; both mark the current product as having photos and redraw
        // its grid.
        if (requestCode == REQ_Camear) {
            LogUtils.getInstance().i("OrderEvaluateActivity", "拍照后回调");
            hasPhotos[currentPos] = true;
            showPhotos(photoGrids[currentPos], photoLists[currentPos]);
        } else if (resultCode == REQ_Photos) {
            Bundle bundle = data.getExtras();
            // The chosen paths arrive in the "pic_list" extra as a String array.
            String[] data_list = (String[]) bundle.get("pic_list");
            Log.e("TAG", "onActivityResult: ==" + currentPos);
            Log.e("TAG", "data_list: ==" + data_list.length);
            hasPhotos[currentPos] = true;
            showPictrues(photoGrids[currentPos], data_list, photoLists[currentPos]);
            Log.e("TAG", "photo_image.get(position): ==" + photoLists[currentPos]);
        }
    }
}
