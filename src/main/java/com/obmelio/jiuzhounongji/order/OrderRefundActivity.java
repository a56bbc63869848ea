/*
 * Runs the refund application form for one order item: initEvent fills the product summary from
 * intent extras, the user picks a reason in a bottom popup, types an optional explanation and
 * attaches up to three photos. Tapping the refund button either submits at once or, when photos
 * are attached, first posts them to the file uploader. The upload's success handler joins the
 * returned paths into explainImage and then calls submitRefund, so the two requests always run in
 * that order. Compressed file paths live in imagePaths, which the upload reads, while picPaths
 * holds what the photo grid displays.
 */
package com.obmelio.jiuzhounongji.order;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.base.PhoneValidActivity;
import com.obmelio.jiuzhounongji.bean.RefundImageBean;
import com.obmelio.jiuzhounongji.util.MyEventBus;
import com.cytador.addphotowithgridview.AddPhotosGridView;
import com.cytador.widget.ActionSheetDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 申请退款的页面
 */
public class OrderRefundActivity extends PhoneValidActivity {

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
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_top_price)
    TextView tvTopPrice;
    @BindView(R.id.tv_num)
    TextView tvNumber;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.ll_result)
    LinearLayout llResult;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_result_num)
    TextView tvResultNum;
    @BindView(R.id.et_result)
    EditText etResult;
    @BindView(R.id.add_phone_view)
    AddPhotosGridView addPhoneView;
    @BindView(R.id.btn_refund)
    TextView btnRefund;

    /**
     * Set once in initEvent from the launching intent's extras; orderId is sent as ID in the
     * refund request.
     */
    private String orderId;
    private String imageUrl;
    private String productName;
    private String description;
    /**
     * Three slots of compressed image paths, filled front to back by ZipStrIsFinish and compacted
     * on removal, so non-empty entries stay at the front; uploadPhotos sends every non-empty slot.
     */
    private String[] imagePaths;
    PopupWindow popupWindow;

    /**
     * Paths shown by the photo grid; hasPics records whether any are attached and so whether the
     * button must upload before submitting.
     */
    private List<String> picPaths = new ArrayList<String>();
    private boolean hasPics = false;
    ActionSheetDialog sheetDialog;
    /**
     * Index order matches the five popup icons, iv1 to iv5, which set reasonIndex from 0 to 4.
     */
    String[] reasons = {"7天无理由退换货", "商品描述与实物不符", "少件/漏发", "卖家发错货", "未按约定时间发货"};
    /**
     * Kept across popups: each popup is inflated fresh with all icons unselected, so confirming
     * without a tap reuses the last choice, or the first reason if none was made.
     */
    int reasonIndex = 0;
    private String reason = "";
    private double price = 0;
    private int number = 0;
    private String explain = "";
    /**
     * Comma-joined server paths from the upload response; left empty when no photos were sent, so
     * submitRefund then omits ExplainImage.
     */
    private String explainImage = "";

    @Override
    protected void onClientSuccess(String url, JSONObject response) {


        try {

            // Any Status other than 1 skips both branches and shows the server's Result text as a
            // toast.
            if (response.getInt("Status") == 1) {

                switch (url) {
                    // The refund succeeded: the spinner is hidden, event tag 10009 is posted for
                    // other screens, and the form closes.
                    case "/api/Home/ApplyForRefund":
                        hidenLoadingProgress();
                        EventBus.getDefault().post(new MyEventBus(10009));
                        finish();
                        break;

                    case "/api/C_Tool/FileUploader":
                        // Joins every Result entry but the last with a trailing comma, then
                        // appends the last alone; for ["a","b","c"] the loop adds "a," and "b,"
                        // and the final line gives "a,b,c". An empty Result makes the last get
                        // throw, which the catch below handles by hiding the spinner without
                        // submitting.
                        RefundImageBean imageBean = new Gson().fromJson(response.toString(), RefundImageBean.class);
                        explainImage = "";
                        for (int i = 0; i < imageBean.getResult().size() - 1; i++) {
                            explainImage += (imageBean.getResult().get(i)+",");
                        }
                        explainImage += (imageBean.getResult().get(imageBean.getResult().size()-1));
                        Log.e("TAG", "onClientSuccess: "+explainImage );
                        // The upload must finish before the refund request so that explainImage is
                        // filled when submitRefund reads it.
                        submitRefund();
                        break;
                }
            }else {
                hidenLoadingProgress();
                showToast(this,response.getString("Result"));
            }

        }catch (Exception e){
            // A JSON or parsing failure also ends the loading state, so the spinner is not left on
            // screen.
            e.printStackTrace();
            hidenLoadingProgress();
        }
    }

    @Override
    protected void onClientSuccess(String url, String response) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_order_refund;
    }

    @Override
    protected void initEvent() {
        tvTitle.setText("申请退款");
        // getExtras() is used without a null check, so the launching intent must carry these
        // extras.
        orderId = getIntent().getExtras().getString("ID");
        imageUrl = getIntent().getExtras().getString("Image");
        productName = getIntent().getExtras().getString("Name");
        description = getIntent().getExtras().getString("Describe");

        // Missing number or price extras read as 0; price is shown in both price views and is sent
        // unchanged as Money.
        number = getIntent().getExtras().getInt("number");
        price = getIntent().getExtras().getDouble("price");

        Glide.with(this).load(imageUrl).into(ivImage);
        tvName.setText(productName);
        tvPrice.setText("￥"+price);
        tvTopPrice.setText("￥"+price);
        tvNumber.setText("x"+number);
        tvContent.setText("规格："+description);

        // Three slots to match the limit of three passed to the grid below.
        imagePaths = new String[3];
        addPhoneView.setItemViewClick(new AddPhotosGridView.onItemViewListener() {
            @Override
            public void viewListener(int typr, int index) {
                // Type 0 from the grid removes the picture at index; any other type opens the
                // camera or album choice.
                if (typr == 0) {//删除
                    removePic(index);
                } else {//添加
                    showPhotoSourceDialog(imagePaths);
                }
            }
        });
        addPhoneView.setImgsList(picPaths, 3);
        etResult.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counter text such as "12/200字" is refreshed on every edit, including deletions.
                tvResultNum.setText(s.length() + "/200字");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void showReasonPopup() {
        // A new popup view is inflated on every call, so icon highlights start from the layout's
        // defaults each time.
        View popupView = LayoutInflater.from(this).inflate(R.layout.refund_result_view, null);

        View rootView = LayoutInflater.from(this).inflate(R.layout.activity_order_refund, null);
        // The final true makes the popup focusable, so it takes key and touch input while shown.
        popupWindow = new PopupWindow(popupView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setContentView(popupView);
        ImageView iv1, iv2, iv3, iv4, iv5;
        TextView btnConfirm;
        iv1 = (ImageView) popupView.findViewById(R.id.iv1);
        iv2 = (ImageView) popupView.findViewById(R.id.iv2);
        iv3 = (ImageView) popupView.findViewById(R.id.iv3);
        iv4 = (ImageView) popupView.findViewById(R.id.iv4);
        iv5 = (ImageView) popupView.findViewById(R.id.iv5);

        btnConfirm = (TextView) popupView.findViewById(R.id.btn);

        iv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetReasonIcons(iv1, iv2, iv3, iv4, iv5);
                iv1.setBackgroundResource(R.mipmap.set_default);
                reasonIndex = 0;
            }
        });

        iv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetReasonIcons(iv1, iv2, iv3, iv4, iv5);
                iv2.setBackgroundResource(R.mipmap.set_default);
                reasonIndex = 1;
            }
        });

        iv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetReasonIcons(iv1, iv2, iv3, iv4, iv5);
                iv3.setBackgroundResource(R.mipmap.set_default);
                reasonIndex = 2;
            }
        });

        iv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetReasonIcons(iv1, iv2, iv3, iv4, iv5);
                iv4.setBackgroundResource(R.mipmap.set_default);
                reasonIndex = 3;
            }
        });

        iv5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetReasonIcons(iv1, iv2, iv3, iv4, iv5);
                iv5.setBackgroundResource(R.mipmap.set_default);
                reasonIndex = 4;
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only confirming copies the chosen reason into tvResult, which the refund button
                // later reads; dismissing any other way leaves the shown reason unchanged.
                popupWindow.dismiss();
                tvResult.setText(reasons[reasonIndex]);
            }
        });

        // Dims the whole activity window while the popup is up; the dismiss listener below
        // restores full opacity.
        setWindowAlpha(0.5f);

        // A non-null background is set so that touches outside the popup can dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 点击外部消失
        popupWindow.setFocusable(true);
        // 进入退出的动画
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);

        // Registered after showAtLocation but runs on every dismissal, both by confirm and by
        // outside touch.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
    }

    /**
     * 重置退款理由选择按钮
     */
    private void resetReasonIcons(ImageView iv1, ImageView iv2, ImageView iv3, ImageView iv4, ImageView iv5) {
        iv1.setBackgroundResource(R.mipmap.not_set_default);
        iv2.setBackgroundResource(R.mipmap.not_set_default);
        iv3.setBackgroundResource(R.mipmap.not_set_default);
        iv4.setBackgroundResource(R.mipmap.not_set_default);
        iv5.setBackgroundResource(R.mipmap.not_set_default);
    }

    public void setWindowAlpha(final float alpha) {
        // Changes the alpha of the activity's own window attributes, which fades the whole screen,
        // not just one view.
        WindowManager.LayoutParams ll = getWindow().getAttributes();
        ll.alpha = alpha;
        getWindow().setAttributes(ll);
    }

    /**
     * 弹出相册选择相册或图片
     */
    protected void showPhotoSourceDialog(final String[] imgs) {
        sheetDialog = new ActionSheetDialog(this);
        sheetDialog.builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // Camera capture is started by the base class; its result comes
                                // back through onActivityResult with RESULT_OK.
                                requestCameraAccess();
                            }
                        })
                .addSheetItem("从手机相册选择",
                        ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // Passes imagePaths so the album picker can use the current slots.
                                requestPictureAccess(imgs);
                            }
                        });
        sheetDialog.show();
    }

    /**
     * 移除图片之后
     */
    @Override
    protected void afterRemovePicClick(int position) {
        // The base class runs first; then the path list and grid state are brought in line with
        // the removal.
        super.afterRemovePicClick(position);
        // Clears the slot and shifts later non-null entries left by one; for [A,B,C] and position
        // 0 the array becomes [null,B,C], then [B,null,C], then [B,C,null]. The shift stops at the
        // first empty slot.
        imagePaths[position] = null;
        for (int i = 1; i < imagePaths.length - position; i++) {
            if (imagePaths[position + i] != null) {
                imagePaths[position + i - 1] = imagePaths[position + i];
                imagePaths[position + i] = null;
            } else {
                break;
            }
        }
        // Removes the display entry at the same index, so the grid order and the slot order stay
        // aligned.
        picPaths.remove(position);
        if(picPaths.size()==0){
            hasPics = false;
        }
        addPhoneView.refreshImgsList(picPaths);
    }

    /**
     * 压缩图片成功后添加到图片数组中
     */
    @Override
    protected void ZipStrsIsFinish(String[] compressImagePaths) {
        // Replaces the whole slot array with the batch result from the base class.
        imagePaths = compressImagePaths;
    }

    @Override
    protected void ZipStrIsFinish(String compressImagePath) {
        // Puts a single compressed path into the first empty slot; if all three are full, the path
        // is dropped.
        for (int i = 0; i < imagePaths.length; i++) {
            if (TextUtils.isEmpty(imagePaths[i])) {
                imagePaths[i] = compressImagePath;
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Called for every result, including cancellations, before the result code is checked.
        onPhotoFinish();
        // A gallery result is recognised by the result code matching REQ_Photos, not by the
        // request code; its paths arrive in the "pic_list" extra.
        if (resultCode == RESULT_OK) {//相机获得的图片
            showPhotos(addPhoneView, picPaths);
            hasPics = true;
        } else if (resultCode == REQ_Photos) {//相册选中的图片
            String[] stringExtra = (String[]) data.getExtras().get("pic_list");
            Log.e("TAG", "onActivityResult: ==" + stringExtra[0]);
            hasPics = true;
            showPictrues(addPhoneView, stringExtra, picPaths);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.im_back, R.id.ll_result, R.id.btn_refund})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.ll_result://选择退款原因
                showReasonPopup();
                break;
            case R.id.btn_refund://申请退款
                // The reason is read from the label, not from reasonIndex, so it stays empty until
                // a reason has been confirmed in the popup.
                reason = tvResult.getText().toString();
                explain = etResult.getText().toString().trim();
                if(reason.isEmpty()){
                    showToast(this,"请选择退款理由");
                    return;
                }
                // Without photos the refund is sent at once; with photos the upload runs first and
                // its success handler submits the refund.
                if(!hasPics){
                    showLoadingProgress(this);
                    submitRefund();
                }else {
                    showLoadingProgress(this);
                    uploadPhotos();
                }

                break;
        }
    }

    /**
     * 提交退款
     */
    private void submitRefund() {
        RequestParams params = new RequestParams();
        params.put("Reason", reason);
        params.put("ID", orderId);
        params.put("Money", price);
        // Explanation and image paths are sent only when present; reason, order ID and money are
        // always included.
        if(!explain.isEmpty()){
            params.put("Explain",explain);
        }
        if(!explainImage.isEmpty()){
            params.put("ExplainImage",explainImage);
        }
        // The response is handled in onClientSuccess under this same URL.
        startPostClientWithAtuhParams("/api/Home/ApplyForRefund", params);

    }

    /**
     * 上传图片
     */
    private void uploadPhotos() {
        RequestParams  params = new RequestParams();
        // type 1 is sent with every upload request.
        params.put("type", 1);
        try {
            for (int i = 0; i < imagePaths.length; i++) {
                if (!TextUtils.isEmpty(imagePaths[i])) {
                    // Each file is keyed by its slot index as a string, for example "0" and "1"
                    // for two photos; a FileNotFoundException stops adding files, and whatever was
                    // added is still sent.
                    params.put(i + "", new File(imagePaths[i]));
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        startPostClientWithAtuhParams("/api/C_Tool/FileUploader", params);
    }

}
