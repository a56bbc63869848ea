/*
 * Shows the wallet's income and expense entries for one month as a paged list, along with that
 * month's totals. initEvent builds the month string from the current date, sends the first detail
 * page and the monthly totals request, and sets up the month picker. The refresh and load-more
 * listeners reset or advance pageIndex and resend the detail request for selectedDate. Both
 * responses arrive in onClientSuccess, which tells them apart by request path, replaces or appends
 * list items, and keeps pageIndex on the last page that returned data.
 */
package com.obmelio.jiuzhounongji.mine.wallet;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.adapter.WalletDetailAdapter;
import com.obmelio.jiuzhounongji.base.PayShareActivity;
import com.obmelio.jiuzhounongji.bean.IncomeBean;
import com.obmelio.jiuzhounongji.bean.WalletDetailData;
import com.obmelio.jiuzhounongji.util.GetStatusUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/*
 * 功能:钱包收支详情
 */
public class WalletDetailActivity extends PayShareActivity {
   //返回
    @BindView(R.id.im_back)
    ImageView imBack;
    //标题
    @BindView(R.id.tv_title)
    TextView tvTitle;
    //右侧文字1
    @BindView(R.id.tv_right)
    TextView tvRight;
    //右侧图像1
    @BindView(R.id.im_right)
    ImageView imRight;
    //右侧图像2
    @BindView(R.id.im_right_left)
    ImageView imRightLeft;
    //右侧图文字2
    @BindView(R.id.tv_right2)
    TextView tvRight2;
    //时间选择器
    @BindView(R.id.tv_chose_time)
    TextView choseTimeTv;
    //支出
    @BindView(R.id.tv_income)
    TextView incomeTv;
    //收入
    @BindView(R.id.tv_expenditure)
    TextView expenditureTv;
    //列表
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    List<String> titles = new ArrayList<>();
    WalletDetailAdapter adapter;

    /**
     * 1-based page number sent as PageIndex. It is reset to 1 on refresh, raised by one on
     * load-more, and lowered again when a later page comes back empty or fails.
     */
    private int pageIndex = 1;
    /**
     * Holds only the most recent page from the server, not the whole list the adapter shows.
     */
    private List<WalletDetailData.ResultBean> resultList = new ArrayList<>();
    private IncomeBean incomeBean;
    private TimePickerView timePicker; //时间选择器
    private Calendar nowCalendar;
    private Calendar startCalendar;
    private Calendar endCalendar;
    /**
     * Month in "yyyy - MM" form, sent as datetime with every detail and totals request. initEvent
     * and formatDate both produce this same spaced form.
     */
    private String selectedDate = "";
    private int year;
    /**
     * Calendar month counted from 1, as parsed from the "MM" pattern.
     */
    private int month;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_wallet_detail;
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void initEvent() {
        tvTitle.setText("收支明细");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(layoutManager);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh always restarts from the first page, so its response replaces the
                // adapter contents instead of appending.
                pageIndex = 1;
                requestDetail(selectedDate);
            }
        });
        //上拉加载下一页
        smartRefreshLayout.a(new com.scwang.smartrefresh.layout.e.b() {
            @Override
            public void a(@NonNull RefreshLayout refreshlayout) {
                pageIndex++;
                requestDetail(selectedDate);
            }
        });

        Date currentDate = new Date(System.currentTimeMillis());
        // The formatted year and month strings are parsed through Double and truncated to int, so
        // "05" becomes 5.
        year = (int) Double.parseDouble(new SimpleDateFormat("yyyy").format(currentDate));
        month = (int) Double.parseDouble(new SimpleDateFormat("MM").format(currentDate));

        //当前时间
        nowCalendar = Calendar.getInstance();
        //可选起始时间:2018年1月31日
        startCalendar = Calendar.getInstance();
        // Calendar months are 0-based and day 0 rolls back one day, so index 1 with day 0 lands on
        // the last day of the month before index 1.
        startCalendar.set(2018, 1, 0);
        //可选结束时间:当月最后一天
        endCalendar = Calendar.getInstance();
        // month is 1-based, but Calendar reads it as a 0-based index, which is the following
        // month; day 0 then steps back to the end of the current month. For month 5 this sets
        // index 5 (June), day 0, which is May 31.
        endCalendar.set(year, month, 0);

        // Pads single-digit months with a zero so the string matches formatDate's "MM": month 3
        // gives " - 03", while month 11 gives " - 11".
        if (Integer.toString(month).length() > 1) {
            selectedDate = year + " - " + month;
            choseTimeTv.setText(selectedDate);
        } else {
            selectedDate = year + " - 0" + month;
            choseTimeTv.setText(selectedDate);
        }
        requestDetail(selectedDate);
        requestMonthlyBudget(selectedDate);
        initTimePicker(); //时间选择器
        adapter = new WalletDetailAdapter(this, resultList);
        recycleView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and click handlers through WalletDetailActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.im_back, R.id.tv_chose_time})
    public void onViewClicked(View view) {
        // The binding class wires both ids to this method; other ids fall through with no action.
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.tv_chose_time:
                //弹出时间选择器
                timePicker.f();
                break;
        }
    }

    @Override
    protected void onClientSuccess(String url, JSONObject result) {
        hidenLoadingProgress();
        if (smartRefreshLayout != null) {
            //结束加载或刷新
            if (pageIndex > 1) {
                smartRefreshLayout.h();
            } else {
                smartRefreshLayout.g();
            }
        }
        // Only status "1" is processed. Any other status shows GetStatusUtil.getResult's text as a
        // toast, and a failed later detail page steps the page number back.
        if (GetStatusUtil.getStatus(result.toString()).equals("1")) {
            switch (url) {
                case "/api/User/WalletDetail": {
                    // Gson maps the whole response onto WalletDetailData, and resultList becomes
                    // this page only.
                    resultList = new Gson().fromJson(result.toString(), WalletDetailData.class).getResult();
                    if (resultList.size() > 0) {
                        // Later pages are appended to what the adapter already shows, while page 1
                        // replaces it.
                        if (pageIndex > 1) {
                            adapter.appendDetails(resultList);
                        } else {
                            adapter.setDetails(resultList);
                        }
                    } else {
                        if (pageIndex > 1) {
                            // An empty later page means no more data. Stepping back means the next
                            // load-more asks for that same page number again rather than skipping
                            // past it.
                            --pageIndex;
                        } else {
                            // An empty first page clears the list by handing the adapter a fresh
                            // empty list.
                            resultList = new ArrayList<>();
                            adapter.setDetails(resultList);
                        }
                    }
                    break;
                }
                case "/api/User/GetBudgetOfThisMonth": {
                    incomeBean = new Gson().fromJson(result.toString(), IncomeBean.class);
                    incomeTv.setText("支出：￥" + incomeBean.getResult().getExpenditure());
                    expenditureTv.setText("收入：￥" + incomeBean.getResult().getIncome());
                    break;
                }
            }
        } else {
            if (url.equals("/api/User/WalletDetail") && pageIndex > 1) {
                --pageIndex;
            }
            showToast(this, GetStatusUtil.getResult(result.toString()));
        }
    }

    @Override
    protected void onClientSuccess(String url, String result) {

    }

    private void requestDetail(String date) {
        RequestParams params = new RequestParams();
        params.put("PageIndex", pageIndex);
        // Pages hold 20 rows. pageIndex is read at call time, so callers must set it before
        // calling.
        params.put("PageSize", 20);
        params.put("datetime", date);
        params.put("type", 1);
        startGetClientWithAtuhParams("/api/User/WalletDetail", params);
    }

    private void requestMonthlyBudget(String date) {
        RequestParams params2 = new RequestParams();
        params2.put("datetime", date);
        params2.put("type", 1);
        startGetClientWithAtuhParams("/api/User/GetBudgetOfThisMonth", params2);
    }

    private void initTimePicker() { //选择时间

        // Only the year and month columns are shown, opening on the current month and limited to
        // startCalendar through endCalendar. A choice replaces selectedDate and requests the
        // monthly totals for it.
        timePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                selectedDate = formatDate(date);
                choseTimeTv.setText(selectedDate);
                requestMonthlyBudget(selectedDate);
                smartRefreshLayout.k();
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "", "", "", "").e(false).j(getResources().getColor(R.color.color4D4D4D))
                .l(getResources().getColor(R.color.colorP2)).m(getResources().getColor(R.color.black)).i(21).setLineSpacingMultiplier(1.2f)
                .setDate(nowCalendar).setRangDate(startCalendar, endCalendar).k(0xFFFFFF).setDecorView((ViewGroup) null).build();
    }

    private String formatDate(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // Returns the same "yyyy - MM" shape that initEvent builds, so picker choices and the
        // initial month send matching datetime values.
        return new SimpleDateFormat("yyyy - MM").format(date);
    }
}
