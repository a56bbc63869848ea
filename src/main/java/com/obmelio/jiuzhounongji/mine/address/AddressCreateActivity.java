/*
 * Creates or edits a delivery address. initEvent reads the title and an "ID" extra: a non-empty ID
 * means edit mode and prefills name, phone, province, city, region and street detail from further
 * extras. It also loads province2.json into three index-aligned lists that feed a three-level
 * picker, and that picker sets province, city and region. Saving checks the trimmed inputs, then
 * posts to Address/Add or Address/Edit depending on whether addressId is empty. Server replies
 * return through onClientSuccess, where success posts event 10002 on the default EventBus and
 * closes the screen.
 */
package com.obmelio.jiuzhounongji.mine.address;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.base.PayShareActivity;
import com.obmelio.jiuzhounongji.util.GetJsonDataUtil;
import com.obmelio.jiuzhounongji.util.InputTools;
import com.obmelio.jiuzhounongji.util.JsonBean;
import com.obmelio.jiuzhounongji.util.MyEventBus;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class AddressCreateActivity extends PayShareActivity {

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
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.lv_save)
    LinearLayout saveLv;

    private int status = 0;
    private String addressId;
    private String receiverName;
    private String receiverPhone;
    /**
     * These start empty, so saving a new address with no picker choice is stopped by the province
     * check. In edit mode they come from the extras instead.
     */
    private String province = "";
    private String city = "";
    private String region = "";
    private String detailAddress;
    /**
     * Stays 1 in the shown code and goes with every add and edit request.
     */
    private int isDefault = 1;
    private boolean hasCityData = false;
    private String title = "";

    /**
     * Add and Edit replies are handled the same way: show the server's Result text, post event
     * 10002 and finish. Any status other than 1 shows Result as an error toast, and parse errors
     * are only printed.
     */
    @Override
    protected void onClientSuccess(String requestURL, JSONObject jsonObject) {
        hidenLoadingProgress();
        try{
            if (jsonObject.getInt("Status")==1){
                switch (requestURL){
                    case "/api/Address/Add":
                        showToast(this,jsonObject.getString("Result"));
                        EventBus.getDefault().post(new MyEventBus(10002));
                        finish();
                        break;
                    case "/api/Address/Edit":
                        showToast(this,jsonObject.getString("Result"));
                        EventBus.getDefault().post(new MyEventBus(10002));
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

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_address_create;
    }

    @Override
    protected void initEvent() {
        title = getIntent().getExtras().getString("title");
        tvTitle.setText(title);
        status = getIntent().getExtras().getInt("status");
        addressId = getIntent().getExtras().getString("ID");
        // An empty ID selects add mode; a missing ID makes getString return null, and isEmpty
        // would then throw.
        if (!addressId.isEmpty()){
            receiverName  = getIntent().getExtras().getString("n");
            receiverPhone = getIntent().getExtras().getString("t");
            province = getIntent().getExtras().getString("p");
            city = getIntent().getExtras().getString("c");
            region = getIntent().getExtras().getString("r");
            detailAddress = getIntent().getExtras().getString("a");
            etName.setText(receiverName);
            etPhone.setText(receiverPhone);
            etAddress.setText(detailAddress);
            // The label joins the three names with no separator; for example "A", "B" and "C" show
            // as "ABC".
            tvAddress.setText(province+city+region);
        }
        tvRight2.setVisibility(View.GONE);
        // Without this load the picker lists are empty and the picker has nothing to show.
        initCityData();
    }

    private void setInputEnabled(boolean enabled) {
        etPhone.setEnabled(enabled);
        etAddress.setEnabled(enabled);
        etName.setEnabled(enabled);
        llAddress.setEnabled(enabled);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.im_back,R.id.ll_address,R.id.lv_save, R.id.tv_right2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
            // This runs the same save flow as lv_save, except that it does not check the province.
            case R.id.tv_right2:
                receiverName = etName.getText().toString().trim();
                receiverPhone = etPhone.getText().toString().trim();
                detailAddress = etAddress.getText().toString().trim();
                if (receiverName.isEmpty()) {
                    showToast(this, "请输入姓名");
                    break;
                }
                if (receiverPhone.isEmpty()) {
                    showToast(this, "请输入电话");
                    break;
                }
                if (detailAddress.isEmpty()) {
                    showToast(this, "请输入详细地址");
                    break;
                }
                showLoadingProgress(this);
                if (addressId.isEmpty()){
                    submitAddAddress();
                }else {
                    submitEditAddress();
                }
                break;
            case R.id.ll_address:
                // The keyboard is hidden first so it does not cover the picker.
                InputTools.HideKeyboard(llAddress);
                showCityPicker();
                break;
            case R.id.lv_save:
                receiverName = etName.getText().toString().trim();
                receiverPhone = etPhone.getText().toString().trim();
                detailAddress = etAddress.getText().toString().trim();
                if (receiverName.isEmpty()){
                    showToast(this,"请输入姓名");
                    break;
                }
                if (receiverPhone.isEmpty()){
                    showToast(this,"请输入电话");
                    break;
                }
                if (detailAddress.isEmpty()){
                    showToast(this,"请输入详细地址");
                    break;
                }
                // Only the province is checked: a picker choice sets province, city and region
                // together.
                if (province.isEmpty()){
                    showToast(this,"请选择省市区");
                    break;
                }
                showLoadingProgress(this);
                // The same addressId test as in initEvent picks between creating a new record and
                // updating the existing one.
                if (addressId.isEmpty()){
                    submitAddAddress();
                }else {
                    submitEditAddress();
                }
                break;
        }
    }

    /**
     * Sends the same fields as submitAddAddress plus AddressID, so the server updates that record.
     * The province goes under the key "provice" in both requests.
     */
    private void submitEditAddress() {
        RequestParams paramsEdit = new RequestParams();
        paramsEdit.put("AddressID",addressId);
        paramsEdit.put("name",receiverName);
        paramsEdit.put("phone",receiverPhone);
        paramsEdit.put("provice",province);
        paramsEdit.put("city",city);
        paramsEdit.put("region",region);
        paramsEdit.put("address",detailAddress);
        paramsEdit.put("isDefault",isDefault);
        startPostClientWithAtuhParams("/api/Address/Edit",paramsEdit);
    }

    private void submitAddAddress() {
        RequestParams paramsAdd = new RequestParams();
        paramsAdd.put("name",receiverName);
        paramsAdd.put("phone",receiverPhone);
        paramsAdd.put("provice",province);
        paramsAdd.put("city",city);
        paramsAdd.put("region",region);
        paramsAdd.put("address",detailAddress);
        paramsAdd.put("isDefault",isDefault);
        startPostClientWithAtuhParams("/api/Address/Add",paramsAdd);
    }

    /**
     * Builds a new picker on each tap. Its callback turns the three selected positions into names
     * from the parallel lists and writes them to the fields and the label.
     */
    private void showCityPicker() {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                province = provinceList.get(options1).getPickerViewText();
                // For example, options 2, 0, 1 give provinceList[2], then cityList[2][0], then
                // areaList[2][0][1]. For a city with no areas the only entry is "", so the region
                // is empty and the label shows just province and city.
                city = cityList.get(options1).get(options2);
                region = areaList.get(options1).get(options2).get(options3);
                String tetx = province + city + region;
                tvAddress.setText(tetx);
            }
        })
                .c("城市选择")
                .j(Color.BLACK)
                .k(Color.BLACK)
                .i(20)
                .build();
        // The lists must stay aligned: cityList[i] holds the city names of provinceList[i], and
        // areaList[i][j] holds the areas of that city.
        pvOptions.setPicker(provinceList, cityList, areaList);
        pvOptions.f();
    }

    private ArrayList<JsonBean> provinceList = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityList = new ArrayList< ArrayList<String> >();
    private ArrayList<ArrayList<ArrayList<String>>> areaList = new ArrayList<>();

    /**
     * Reads province2.json through GetJsonDataUtil and splits each province into a list of city
     * names and a list of area lists per city, in the same order. An empty or unreadable file
     * leaves all three lists empty.
     */
    private void initCityData() {
        String jsonStr = new GetJsonDataUtil().getJson(this,"province2.json");
        ArrayList<JsonBean> jsonBean = parseJsonData(jsonStr);
        provinceList = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++){
            ArrayList<String> cityStr = new ArrayList<>();
            ArrayList<ArrayList<String>> provinceAreaList = new ArrayList<ArrayList<String>>();
            for (int j = 0; j < jsonBean.get(i).getCityList().size(); j++){
                cityStr.add(jsonBean.get(i).getCityList().get(j).getName());
                ArrayList<String> areaStr = new ArrayList<>();
                // A null or empty area list becomes a one-element list holding "", so every city
                // has at least one entry in the third picker column.
                if (jsonBean.get(i).getCityList().get(j).getArea()!=null && jsonBean.get(i).getCityList().get(j).getArea().size()!=0){
                    for (int k = 0; k < jsonBean.get(i).getCityList().get(j).getArea().size(); k++){
                        areaStr.add(jsonBean.get(i).getCityList().get(j).getArea().get(k));
                    }
                }else {
                    areaStr.add("");
                }
                provinceAreaList.add(areaStr);
            }
            cityList.add(cityStr);
            areaList.add(provinceAreaList);
        }
    }
    /**
     * Parses each element of the JSON array with Gson into a JsonBean. On any error it stops and
     * returns the beans parsed so far, which may be none; a non-array input gives an empty list.
     */
    public ArrayList<JsonBean> parseJsonData(String result) {
        ArrayList<JsonBean> jsonBeanList = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean jsonBean = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                jsonBeanList.add(jsonBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonBeanList;
    }

}
