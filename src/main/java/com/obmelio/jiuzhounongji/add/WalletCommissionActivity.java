/*
 * Shows a paged wallet detail list for request type 2, titled 推广佣金, filtered by month, together
 * with that month's income and expenditure totals. initEvent derives the current month as a "yyyy
 * - MM" string and sends the first detail and budget requests. It also sets up pull-to-refresh,
 * load-more and a year/month picker, all sharing the dateText and pageIndex fields. Replies from
 * both endpoints arrive in onClientSuccess, keyed by the endpoint path in tag. Each detail request
 * shows a loading indicator, which is hidden again on every JSON reply. pageIndex must still name
 * the requested page when the reply comes back, because it decides between replacing and appending
 * rows.
 */
package com.obmelio.jiuzhounongji.add;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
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

import com.bigkoo.pickerview.d_2;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.adapter.WalletDetailAdapter;
import com.obmelio.jiuzhounongji.base.PayShareActivity;
import com.obmelio.jiuzhounongji.bean.IncomeBean;
import com.obmelio.jiuzhounongji.bean.WalletDetailData;
import com.obmelio.jiuzhounongji.util.GetStatusUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.e.d;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class WalletCommissionActivity extends PayShareActivity implements SwipeRefreshLayout.OnRefreshListener {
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
    @BindView(R.id.tv_chose_time)
    TextView choseTimeTv;
    @BindView(R.id.tv_income)
    TextView incomeTv;
    @BindView(R.id.tv_expenditure)
    TextView expenditureTv;
    /**
     * Created in initEvent around the initial empty list; later pages replace or extend its rows.
     */
    WalletDetailAdapter adapter;

    private d_2 timePicker;
    /**
     * Picker start and bounds; initEvent sets all three before initTimePicker uses them.
     */
    private Calendar selectedDate, minDate, maxDate;
    /**
     * Current year and 1-based month from initEvent; month is used both for padding and as a
     * Calendar index.
     */
    private int year, month;
    private IncomeBean incomeBean;

    /**
     * 1-based page being requested. Reset to 1 by refresh, raised by load-more, and lowered again
     * after an empty or failed load-more.
     */
    private int pageIndex = 1;
    /**
     * Only the most recent decoded page; the adapter keeps the accumulated rows.
     */
    private List<WalletDetailData.ResultBean> walletDetails = new ArrayList<>();
    /**
     * "yyyy - MM" month filter sent as "datetime" with both requests.
     */
    private String dateText = "";

    /**
     * The loading indicator started in loadWalletDetail is hidden first, for budget replies too.
     * With status "1", a non-empty page replaces the list on page 1 or is appended after it. An
     * empty later page steps pageIndex back so load-more retries it: page 4 empty sets pageIndex
     * to 3, and the next load-more asks for 4 again. An empty first page clears the list. Other
     * statuses toast the server's message and roll back a failed load-more.
     */
    @Override
    protected void onClientSuccess(String tag, JSONObject object) {
        hidenLoadingProgress();
        if (smartRefreshLayout != null) {
            // Chosen before any rollback below, so the call matches the page that was actually
            // requested.
            if (pageIndex > 1) {
                smartRefreshLayout.h();
            } else {
                smartRefreshLayout.g();
            }
        }
        if (GetStatusUtil.getStatus(object.toString()).equals("1")) {
            switch (tag) {
                case "/api/User/WalletDetail":
                    walletDetails = new Gson().fromJson(object.toString(), WalletDetailData.class).getResult();
                    if (walletDetails.size() > 0) {
                        if (pageIndex > 1) {
                            adapter.appendDetails(walletDetails);
                        } else {
                            adapter.setDetails(walletDetails);
                        }
                    } else {
                        if (pageIndex > 1) {
                            pageIndex--;
                        } else {
                            walletDetails = new ArrayList<>();
                            adapter.setDetails(walletDetails);
                        }
                    }
                    break;
                case "/api/User/GetBudgetOfThisMonth":
                    incomeBean = new Gson().fromJson(object.toString(), IncomeBean.class);
                    // Summary labels are refreshed from every budget reply, including replies sent
                    // after a month is picked.
                    incomeTv.setText("支出：￥" + incomeBean.getResult().getExpenditure());
                    expenditureTv.setText("收入：￥" + incomeBean.getResult().getIncome());
                    break;
            }
        } else {
            if (tag.equals("/api/User/WalletDetail") && pageIndex > 1) {
                --pageIndex;
            }
            showToast(this, GetStatusUtil.getResult(object.toString()));
        }
    }

    /**
     * String replies are ignored on this screen.
     */
    @Override
    protected void onClientSuccess(String tag, String content) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_wallet_commission;
    }

    @Override
    protected void initEvent() {
        tvTitle.setText("推广佣金");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycleView.setLayoutManager(manager);
        // Pull-down listener: page 1, reloaded for the month in dateText.
        smartRefreshLayout.a(new d() {
            @Override
            public void a_(@NonNull j refreshlayout) {
                pageIndex = 1;
                loadWalletDetail(dateText);
            }
        });
        // Load-more listener: next page of the same month; onClientSuccess reverts the increment
        // on an empty or failed reply.
        smartRefreshLayout.a(new com.scwang.smartrefresh.layout.e.b() {
            @Override
            public void a(@NonNull j refresh) {
                pageIndex++;
                loadWalletDetail(dateText);
            }
        });
        // Year and month come from formatted text, so "MM" as "09" parses to 9, giving a 1-based
        // month.
        Date date =new Date(System.currentTimeMillis());
        //获取年
        year = (int) Double.parseDouble(new SimpleDateFormat("yyyy").format(date));
        //获取月
        month = (int) Double.parseDouble(new SimpleDateFormat("MM").format(date));

        selectedDate = Calendar.getInstance();//系统当前时间
        minDate = Calendar.getInstance();
        // Month 1 is February in Calendar's zero-based scheme, and day 0 steps back to the
        // previous month's last day.
        minDate.set(2018,1,0);//2018年1月最后一天

        maxDate = Calendar.getInstance();
        // Passing the 1-based month as a zero-based index lands one month ahead, and day 0 steps
        // back to the current month's end. For example, month 9 gives October day 0, which is
        // September 30. Month 12 rolls into next January, and day 0 gives December 31.
        maxDate.set(year,month,0);//本月最后一天
        // Zero-pads one-digit months so the text matches formatDate: month 9 gives "yyyy - 09" and
        // month 10 gives "yyyy - 10".
        if (Integer.toString(month).length() > 1) {
            dateText = year + " - " + month;
            choseTimeTv.setText(dateText);
        }else {
            dateText = year + " - 0" + month;
            choseTimeTv.setText(dateText);
        }
        // pageIndex is 1 at this point, so the first detail reply replaces the list.
        loadWalletDetail(dateText);
        loadBudget(dateText);
        initTimePicker();
        adapter = new WalletDetailAdapter(this, walletDetails);
        recycleView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks up every field by id in the window's decor view after super.onCreate; a
        // missing id fails immediately.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.im_back, R.id.tv_chose_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.tv_chose_time:
                timePicker.f();
                break;
        }
    }

    /**
     * Same "datetime" text as the list, with type 2; the reply fills the summary labels.
     */
    private void loadBudget(String dateText) {
        RequestParams params = new RequestParams();
        params.put("datetime", dateText);
        params.put("type", 2);
        startGetClientWithAtuhParams("/api/User/GetBudgetOfThisMonth", params);
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadWalletDetail(dateText);
    }

    /**
     * Shows the loading indicator, then requests 20 rows of type 2 at the current pageIndex, which
     * callers set before calling.
     */
    private void loadWalletDetail(String text) {
        showLoadingProgress(this);
        RequestParams params = new RequestParams();
        params.put("PageIndex", pageIndex);
        params.put("PageSize", 20);
        params.put("datetime", text);
        params.put("type", 2);
        startGetClientWithAtuhParams("/api/User/WalletDetail", params);
    }

    /**
     * Built once with selectedDate as its start and minDate and maxDate as bounds. The callback
     * saves the chosen month in dateText, shows it and reloads the budget, then calls the refresh
     * layout; it does not request the detail list itself.
     */
    private void initTimePicker() {
        timePicker = new d_2.a(this, new d_2.b() {
            @Override
            public void a(Date date, View v) {
                dateText = formatDate(date);
                choseTimeTv.setText(dateText);
                loadBudget(dateText);
                smartRefreshLayout.k();
            }
        }).a(new boolean[]{true, true, false, false, false, false}).a("年", "月", "", "", "", "")
                .e(false)
                .j(getResources().getColor(R.color.color4D4D4D))
                .l(getResources().getColor(R.color.colorP2))
                .m(getResources().getColor(R.color.black))
                .i(21)
                .a(1.2f)
                .a(selectedDate)
                .a(minDate, maxDate)
                .k(0xffffff)
                .a((ViewGroup) null)
                .a();

    }

    /**
     * Produces the same "yyyy - MM" layout that initEvent builds manually, so both paths send one
     * format; the chosen instant is logged in milliseconds.
     */
    private String formatDate(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        return new SimpleDateFormat("yyyy - MM").format(date);
    }
}
