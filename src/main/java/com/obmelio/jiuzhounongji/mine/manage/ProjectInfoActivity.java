/*
 * Shows one project's statistics and monthly detail for a chosen year and month, identified by the
 * id and title that ProjectActivity passes in. A refresh or a month chosen in the picker calls
 * loadStatistics. Its successful response is stored and then triggers loadMonthlyDetail. Only when
 * that second response succeeds is a new ProjectDetailAdapter built from both results and the
 * progress indicator hidden. initDateOptions fills the picker's year and month lists from
 * firstYear up to the current month.
 */
package com.obmelio.jiuzhounongji.mine.manage;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.adapter.ProjectDetailAdapter;
import com.obmelio.jiuzhounongji.base.PayShareActivity;
import com.obmelio.jiuzhounongji.bean.ProjectDetailData2;
import com.obmelio.jiuzhounongji.bean.ProjectDetialData1;
import com.obmelio.jiuzhounongji.util.GetStatusUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cytador.tools.TimeTool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 项目详情界面
 */
public class ProjectInfoActivity extends PayShareActivity {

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
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    List<String> titles = new ArrayList<>();

    /**
     * Sent as ID in both requests; read from the "id" extra.
     */
    private String projectId = "";
    private String shopName = "";
    private int pageIndex = 1;
    /**
     * Year and month sent by both requests. They default to the current ones in initEvent and are
     * replaced by picker selections with the 年 or 月 suffix removed.
     */
    private String selectedYear = "";
    private String selectedMonth = "";

    /**
     * Parsed as integers by initDateOptions, so they must be set before it runs.
     */
    private String currentYear = "";
    private String currentMonth = "";

    /**
     * Picker indices into yearOptions and into that year's month list. They start on the current
     * year and month and then follow the last selection.
     */
    private int yearPosition = 0;
    private int monthPosition = 0;
    /**
     * First year offered; yearOptions entry i is for year firstYear + i.
     */
    private int firstYear = 2010;

    /**
     * Kept from the statistics response until the detail response arrives, because setupAdapter
     * needs both.
     */
    private ProjectDetialData1 statisticData = new ProjectDetialData1();
    private ProjectDetailData2 monthlyData = new ProjectDetailData2();

    private List<String> yearOptions = new ArrayList<>();
    private List<List<String>> monthOptions = new ArrayList<>();

    ProjectDetailAdapter adapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_project_info_list;
    }

    @Override
    protected void initEvent() {
        projectId = getIntent().getStringExtra("id");
        shopName = getIntent().getStringExtra("shopName");
        tvTitle.setText(shopName);
        // Must be assigned before initDateOptions, which passes them to Integer.valueOf; an empty
        // string there throws NumberFormatException.
        currentYear = TimeTool.getYear();
        currentMonth = TimeTool.getMonth();
        initDateOptions();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(manager);
        smartRefreshLayout.k();
        // Refresh reloads from page 1 with the currently selected year and month.
        smartRefreshLayout.a(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                loadStatistics();
            }
        });
        selectedYear = TimeTool.getYear();
        selectedMonth = TimeTool.getMonth();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.im_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Starts the two-request chain. The progress shown here stays up until the detail response or
     * any failure hides it.
     */
    private void loadStatistics() {
        showLoadingProgress(this);
        RequestParams params = new RequestParams();
        params.put("ID", projectId);
        params.put("Year", selectedYear);
        params.put("Month", selectedMonth);
        startGetClientWithAtuhParams("/api/User/ProjectStatisticInfo", params);
    }

    private void loadMonthlyDetail() {
        RequestParams params = new RequestParams();
        params.put("ID", projectId);
        params.put("Year", selectedYear);
        params.put("Month", selectedMonth);
        params.put("PageIndex", pageIndex);
        // pageIndex is only ever set to 1 in this class, so each detail request asks for page 1
        // with PageSize 100.
        params.put("PageSize", 100);
        startGetClientWithAtuhParams("/api/User/ProjectMonthlyDetail", params);
    }

    @Override
    protected void onClientSuccess(String type, String result) {

    }

    @Override
    protected void onClientSuccess(String type, JSONObject result) {
        String status = GetStatusUtil.getStatus(result.toString());
        // The binding nulls this field on unbind, so a response arriving afterwards skips these
        // calls instead of throwing.
        if (smartRefreshLayout != null) {
            if (pageIndex > 1) {
                smartRefreshLayout.h();
            } else {
                smartRefreshLayout.g();
            }
        }
        if (status.equals("1")) {
            switch (type) {
                case "/api/User/ProjectStatisticInfo":
                    Log.e("Tag", "1----->" + result.toString());
                    statisticData = new Gson().fromJson(result.toString(), ProjectDetialData1.class);
                    // The detail request is sent only after statisticData is stored, so
                    // setupAdapter can combine both results.
                    loadMonthlyDetail();
                    break;
                case "/api/User/ProjectMonthlyDetail":
                    Log.e("Tag", "2----->" + result.toString());
                    monthlyData = new Gson().fromJson(result.toString(), ProjectDetailData2.class);
                    setupAdapter();
                    hidenLoadingProgress();
                    break;
            }
        } else {
            // A non-1 status from either request stops the chain; the message is shown and any
            // existing adapter stays in place.
            showToast(this, GetStatusUtil.getResult(result.toString()));
            hidenLoadingProgress();
        }
    }

    /**
     * Builds a new adapter on every detail response instead of updating the old one. Its header
     * button opens the month picker.
     */
    private void setupAdapter() {
        adapter = new ProjectDetailAdapter(this, statisticData, monthlyData.getResult());
        recycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ProjectDetailAdapter.OnProjectItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onHeaderButtonClick() {
                showMonthPicker();
            }
        });
    }

    /**
     * options1 indexes yearOptions, and together with options2 it indexes monthOptions. A
     * selection such as 3月 becomes selectedMonth "3". The selection stores both positions for the
     * builder's next opening and reloads from page 1.
     */
    private void showMonthPicker() {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                selectedYear = yearOptions.get(options1).replace("年", "");
                selectedMonth = monthOptions.get(options1).get(options2).replace("月", "");
                Log.e("Tag", "year---->" + options1);
                Log.e("Tag", "month---->" + options2);
                yearPosition = options1;
                monthPosition = options2;
                pageIndex = 1;
                loadStatistics();
            }
        })
                .c("选择月份")
                .j(Color.BLACK)
                .k(Color.BLACK)
                .i(20)
                .a(yearPosition, monthPosition)
                .a();
        pvOptions.a(yearOptions, monthOptions);
        pvOptions.f();
    }

    /**
     * The current year gets months2, which holds only the months up to the current one; every
     * earlier year gets months1 with all twelve. Example: with current month 4 and a current year
     * six after firstYear, yearOptions has seven labels, the last year offers 1月 to 4月,
     * yearPosition is 6 and monthPosition is 3.
     */
    private void initDateOptions() {
        List<String> months1 = new ArrayList<>();
        List<String> months2 = new ArrayList<>();
        for (int i = 1; i < 13; i++) {
            months1.add(i + "月");
            if (i <= Integer.valueOf(currentMonth)) {
                months2.add(i + "月");
            }
        }

        for (int j = firstYear; j < Integer.valueOf(currentYear) + 1; j++) {
            yearOptions.add(j + "年");
            if (j == Integer.valueOf(currentYear)) {
                monthOptions.add(months2);
            } else {
                // The same months1 list object is added for every earlier year, so changing it
                // would change them all.
                monthOptions.add(months1);
            }
        }
        yearPosition = Integer.valueOf(currentYear) - firstYear;
        monthPosition = Integer.valueOf(currentMonth) - 1;
    }
}
