/*
 * Shows the first step of publishing a trip: start and end cities picked through
 * CitySelectActivity, start and end dates picked in a date picker, text fields for count, fee,
 * phone and plan, and up to six photos. Saving checks the fields in a fixed order and shows a
 * toast for the first empty one. With photos, it uploads them to "/api/C_Tool/FileUploader"; on
 * success it joins the returned paths and passes them, with the fields, to ReleaseMass2Activity.
 * Without photos it passes only the fields. picPaths holds the local files to upload, while
 * imagePaths holds the grid's list, and the base class's photo callbacks feed both. The activity
 * registers on EventBus and finishes when tag 10013 arrives.
 */
package com.obmelio.jiuzhounongji.mass.release;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.base.PhoneValidActivity;
import com.obmelio.jiuzhounongji.bean.RefundImageBean;
import com.obmelio.jiuzhounongji.city.CitySelectActivity;
import com.obmelio.jiuzhounongji.util.ActivityUtils;
import com.obmelio.jiuzhounongji.util.MyEventBus;
import com.cytador.addphotowithgridview.AddPhotosGridView;
import com.cytador.widget.ActionSheetDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 发布集结令界面
 */
public class ReleaseMassActivity extends PhoneValidActivity {

    @Override
    protected void onClientSuccess(String flag, JSONObject jsonObj) {
        hidenLoadingProgress();
        try {
            if (jsonObj.getInt("Status") == 1) {
                switch (flag) {
                    case "/api/C_Tool/FileUploader":
                        // Result holds the server paths of the uploaded files.
                        RefundImageBean bean = new Gson().fromJson(jsonObj.toString(), RefundImageBean.class);
                        String img = "";
                        // Joins all paths but the last with a trailing comma, then adds the last
                        // one bare: [a, b, c] gives "a,b,c". An empty Result makes get(-1) throw,
                        // which the catch below swallows, so no navigation happens.
                        for (int i = 0; i < bean.getResult().size() - 1; i++) {
                            img += bean.getResult().get(i) + ",";
                        }
                        img += bean.getResult().get(bean.getResult().size() - 1);
                        Bundle bundle = new Bundle();
                        // The fields were read when Save was tapped, before the upload began, so
                        // they match what the user submitted.
                        bundle.putString("City", startAddress);
                        bundle.putString("DestinationCity", endAddress);
                        bundle.putString("ParticipantNum", participantNum);
                        bundle.putString("Start", startTimeText);
                        bundle.putString("End", endTimeText);
                        bundle.putString("Fee", fee);
                        bundle.putString("PublisherPhone", publisherPhone);
                        bundle.putString("TripPlan", tripPlan);
                        bundle.putString("imageStr", img);

                        // Raw paths go to the second screen, which prefixes its own copy for
                        // display and sends imageStr.
                        bundle.putStringArrayList("Images", (ArrayList<String>) bean.getResult());
                        ActivityUtils.startActivity(ReleaseMassActivity.this, ReleaseMass2Activity.class, bundle);
                        break;
                    case "/api/Community/CreateTrip":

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

    @Override
    protected void onClientSuccess(String flag, String strJson) {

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
    @BindView(R.id.tv_end_address)
    TextView tvEndAddress;
    @BindView(R.id.tv_start_address)
    TextView tvStartAddress;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.et_cost)
    EditText etCost;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.add_phone_view)
    AddPhotosGridView addPhoneView;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;

    //时间选择器
    TimePickerView pickerView;
    ActionSheetDialog sheetDialog;

    /**
     * Both are null until picked. The end date can only be picked after a start date exists.
     */
    Date startDate;
    Date endDate;
    /**
     * Captured once, when the activity is created. Each picker opens on this date, and its year
     * range is built from this year.
     */
    Calendar calendar = Calendar.getInstance();
    //设置可以显示哪方面的参数（如：年、月、日、时、分、秒）
    //second false, min false, hour false, day true, month true, year true
    private boolean[] pickerColumns = new boolean[]{true, true, true, false, false, false};

    /**
     * A snapshot of the form, taken when Save is tapped and read again by the upload callback to
     * fill the bundle.
     */
    private String startAddress = "";
    private String endAddress = "";
    private String participantNum = "";
    private String startTimeText = "";
    private String endTimeText = "";
    private String fee = "";
    private String publisherPhone = "";
    private String tripPlan = "";
    /**
     * The list shown by the photo grid. Removals at index pos keep it in step with picPaths.
     */
    private List<String> imagePaths = new ArrayList<>();
    /**
     * Set true when photos return and false when the last one is removed. It decides between
     * uploading first and going straight to the next screen.
     */
    private boolean hasImages = false;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_release_mass;
    }

    @Override
    protected void initEvent() {
        tvTitle.setText("发布集结令");
        tvRight2.setText("保存");
        // Paired with unregister in onDestroy; without it the finish signal from the second step
        // would never arrive.
        EventBus.getDefault().register(this);

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only shows the count, for example 12 characters gives "12/500字"; no limit is
                // enforced here.
                tvContent.setText(charSequence.length() + "/500字");
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Six slots, matching the grid limit of 6 set below.
        picPaths = new String[6];
        addPhoneView.setItemViewClick(new AddPhotosGridView.onItemViewListener() {
            @Override
            public void viewListener(int i, int index) {
                // i == 0 is a tap on an item's delete control at index; any other value opens the
                // photo source sheet.
                if (i == 0) {
                    removePic(index); //删除图片
                } else {
                    showPhotoSheet(picPaths);
                }

            }
        });
        addPhoneView.setImgsList(imagePaths, 6);
    }

    //照片选择弹出
    protected void showPhotoSheet(final String[] paths) {

        // Offers camera or album. The current paths are passed to the album request.
        sheetDialog = new ActionSheetDialog(this);
        sheetDialog.builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                //拍照按钮
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                requestCameraAccess(); //调用拍照
                            }
                        })
                //相册选择按钮
                .addSheetItem("从手机相册选择", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                requestPictureAccess(paths);
                            }
                        });
        sheetDialog.show();
    }

    //图片被删除之后
    @Override
    protected void afterRemovePicClick(int pos) {
        // Example: with [a, b, c, null, …] and pos 1, the slot is cleared, c moves up, and the
        // scan stops at the next null, giving [a, c, null, …]. Keeping the filled slots packed at
        // the front lets ZipStrIsFinish append at the first empty slot.
        super.afterRemovePicClick(pos);
        //图片地址数组删除这一位
        picPaths[pos] = null;
        //将后面的地址整体上移一位
        for (int i = 1; i < picPaths.length - pos; i++) {
            if (picPaths[pos + i] == null) {
                break;
            }
            picPaths[pos + i - 1] = picPaths[pos + i];
            picPaths[pos + i] = null;
        }
        imagePaths.remove(pos);
        if (imagePaths.size() == 0) {
            hasImages = false;
        }
        addPhoneView.refreshImgsList(imagePaths);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(MyEventBus event) {
        // ReleaseMass2Activity posts 10013 after the trip is created, so this form closes together
        // with the confirm screen.
        if (event.tag == 10013) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.im_back, R.id.tv_start_address, R.id.tv_start_time, R.id.tv_end_address, R.id.tv_end_time, R.id.tv_right2})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.im_back:
                this.finish();
                break;
            case R.id.tv_start_address:
                intent = new Intent(this, CitySelectActivity.class);
                // Request codes 1 and 2 let onActivityResult tell whether to fill the start city
                // or the end city.
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_end_address:
                intent = new Intent(this, CitySelectActivity.class);
                startActivityForResult(intent, 2);
                break;
            case R.id.tv_start_time:
                showDatePicker(0);
                break;
            case R.id.tv_end_time:
                // The end-date handler compares against startDate, so the picker is not opened
                // without one.
                if (startDate == null) {
                    showToast(this, "请先选择开始时间");
                } else {
                    showDatePicker(1);
                }
                break;
            case R.id.tv_right2:
                //提交数据
                startAddress = tvStartAddress.getText().toString().trim();
                endAddress = tvEndAddress.getText().toString().trim();
                participantNum = etNum.getText().toString().trim();
                fee = etCost.getText().toString().trim();
                publisherPhone = etPhone.getText().toString().trim();
                tripPlan = etContent.getText().toString().trim();
                startTimeText = tvStartTime.getText().toString().trim();
                endTimeText = tvEndTime.getText().toString().trim();

                if (startAddress.isEmpty()) {
                    showToast(this, "请选择出发城市");
                    return;
                }
                if (endAddress.isEmpty()) {
                    showToast(this, "请选择目的地");
                    return;
                }
                if (participantNum.isEmpty()) {
                    showToast(this, "请输入预期人数");
                    return;
                }
                if (fee.isEmpty()) {
                    showToast(this, "请输入预期费用");
                    return;
                }
                if (publisherPhone.isEmpty()) {
                    showToast(this, "请输入联系方式");
                    return;
                }
                if (tripPlan.isEmpty()) {
                    showToast(this, "请输入行程计划");
                    return;
                }
                if (startTimeText.isEmpty()) {
                    showToast(this, "请选择启程日期");
                    return;
                }
                if (endTimeText.isEmpty()) {
                    showToast(this, "请选择结束日期");
                    return;
                }
                //有图片先上传图片
                if (hasImages) {
                    // The progress indicator is hidden again in onClientSuccess when the upload
                    // reply arrives.
                    showLoadingProgress(this);
                    uploadImages();
                } else {
                    //下一步
                    Bundle bundle = new Bundle();
                    // No Images or imageStr extra is added here, so the second screen's image read
                    // fails and it submits without images.
                    bundle.putString("City", startAddress);
                    bundle.putString("DestinationCity", endAddress);
                    bundle.putString("ParticipantNum", participantNum);
                    bundle.putString("Start", startTimeText);
                    bundle.putString("End", endTimeText);
                    bundle.putString("Fee", fee);
                    bundle.putString("PublisherPhone", publisherPhone);
                    bundle.putString("TripPlan", tripPlan);
                    ActivityUtils.startActivity(ReleaseMassActivity.this, ReleaseMass2Activity.class, bundle);
                }
                break;
        }
    }

    /**
     * Each non-empty slot is added as a file part keyed by its index, "0" to "5". A missing file
     * throws and ends the loop, yet the request is still posted with the parts added before it.
     */
    private void uploadImages() {
        RequestParams params = new RequestParams();
        params.put("type", 3);
        try {
            for (int i = 0; i < picPaths.length; i++) {
                if (!TextUtils.isEmpty(picPaths[i]))
                    params.put(i + "", new File(picPaths[i]));
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        startPostClientWithAtuhParams("/api/C_Tool/FileUploader", params);
    }

    /**
     * type 0 picks the start date and any other value picks the end date. A new start later than
     * the stored end clears the end. An end earlier than the start is refused with a toast. An
     * equal date passes, because the check is strict.
     */
    private void showDatePicker(final int type) {
        pickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (type == 0) {
                    startDate = date;
                    tvStartTime.setText(formatDate(date));
                    //如果旧的结束日期不合理，清空
                    if (endDate != null) {
                        if (isStartAfter(startDate, endDate)) {
                            endDate = null;
                            tvEndTime.setText("");
                        }
                    }
                } else {
                    if (!isStartAfter(startDate, date)) {
                        endDate = date;
                        tvEndTime.setText(formatDate(date));
                    } else {
                        showToast(ReleaseMassActivity.this, "时间不合理");
                    }
                }
            }
        }).setType(pickerColumns).b("取消").a("确定").i(18).h(20).c("").c(false).b(true)
                .f(getResources().getColor(R.color.font_black))
                .b(getResources().getColor(R.color.font_primary))
                .c(getResources().getColor(R.color.font_primary))
                .e(getResources().getColor(R.color.white))
                .d(getResources().getColor(R.color.white))
                .a(calendar.get(Calendar.YEAR), calendar.get(Calendar.YEAR) + 20)//设置年份范围
                .setDate(calendar).setLabel("年", "月", "日", "时", "分", "秒").build();
        pickerView.f();
    }

    /**
     * Gives "yyyy-MM-dd" text. That text, not the Date, is what gets validated and sent on.
     */
    private String formatDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    /**
     * @return true 不合理 false 合理
     */
    private boolean isStartAfter(Date startDate, Date endDate) {
        // Compares the millisecond values, so only a strictly later start is reported as invalid.
        if (startDate.getTime() > endDate.getTime()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 8 from CitySelectActivity carries the "city" extra. Request code 1 fills the
        // start city and any other code fills the destination.
        if (resultCode == 8) {
            if (requestCode == 1) {
                tvStartAddress.setText(data.getStringExtra("city"));
            } else {
                tvEndAddress.setText(data.getStringExtra("city"));
            }
        }
        // A camera return adds to imagePaths through showPhotos. An album return brings the
        // "pic_list" array, which is shown through showPictrues.
        if (resultCode == RESULT_OK) {//拍照成功后页面返回
            showPhotos(addPhoneView, imagePaths);
            hasImages = true;
        } else if (resultCode == REQ_Photos) { //自定义相册功能成功后页面返回
            String[] pics = (String[]) data.getExtras().get("pic_list");
            Log.e("TAG", "onActivityResult: ==" + pics[0]);
            hasImages = true;
            showPictrues(addPhoneView, pics, imagePaths);
        }
    }

    /**
     * Local paths of the photos to upload, read by uploadImages. Empty slots are null or empty.
     */
    private String[] picPaths;

    //照片选择结束之后(字符串数组形式)
    @Override
    protected void ZipStrsIsFinish(String[] reals) {
        // Replaces the whole array, so its length follows the array the base class passes in.
        picPaths = reals;
    }

    @Override
    protected void ZipStrIsFinish(String realPath) {
        // Puts the path in the first empty slot. When every slot is full, the path is dropped.
        for (int i = 0; i < picPaths.length; i++) {
            if (TextUtils.isEmpty(picPaths[i])) {
                picPaths[i] = realPath;
                break;
            }
        }
    }

}
