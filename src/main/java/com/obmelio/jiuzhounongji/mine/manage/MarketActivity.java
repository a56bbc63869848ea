/*
 * Shows a paged list of users from /api/User/MyUsers, sorted by time, head count or performance,
 * and loads a tapped user's orders from /api/User/MyUsersOrder. The refresh and load-more
 * callbacks set pageIndex and then call loadUsers, which sends pageIndex and sortType. The sort
 * headers in onClick change sortType and which header is highlighted. Both requests answer through
 * onClientSuccess(String, JSONObject), which picks a branch by URL, replaces or appends the user
 * rows, and steps pageIndex back when a later page comes back empty or fails. A row click stores
 * the details adapter it is handed, so the order response can fill it.
 */
package com.obmelio.jiuzhounongji.mine.manage;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.adapter.MarketAdapter;
import com.obmelio.jiuzhounongji.add.MarketDetailsAdapter;
import com.obmelio.jiuzhounongji.base.PayShareActivity;
import com.obmelio.jiuzhounongji.bean.MarketData;
import com.obmelio.jiuzhounongji.bean.MarketDetailsBean;
import com.obmelio.jiuzhounongji.util.GetStatusUtil;
import com.obmelio.jiuzhounongji.util.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.e.d;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 市场管理
 */
public class MarketActivity extends PayShareActivity {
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
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_performance)
    TextView tvPerformance;
    @BindView(R.id.market_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.im_time)
    ImageView imTime;
    @BindView(R.id.im_number)
    ImageView imNumber;
    @BindView(R.id.im_performance)
    ImageView imPerformance;
    private String keyword = "";

    /**
     * Current sort code sent as Type, paired per header as in the Javadoc of loadUsers; it starts
     * at 1, time with the odd code.
     */
    private int sortType = 1;

    /**
     * One-based page number sent as PageIndex: refresh sets it to 1, load-more adds 1, and
     * onClientSuccess subtracts 1 again when that later page is empty or fails.
     */
    private int pageIndex = 1;
    private MarketAdapter marketUserAdapter;
    private int selectedPosition = 0;

    /**
     * After the first response this holds only the most recent page returned, not the accumulated
     * rows; the adapter is built with its initial empty list.
     */
    private List<MarketData.ResultBean> userList = new ArrayList<>();
    private List<MarketDetailsBean.ResultBean> orderList;
    /**
     * Details adapter of the row clicked last; the item-click callback sets it before
     * loadUserOrders runs, so it is in place when the order response arrives.
     */
    private MarketDetailsAdapter marketDetailsAdapter;

    /**
     * One title per pager tab; setupViewPager passes each title's index (0, 1, 2) to its fragment
     * as the type argument.
     */
    private String[] tabTitles = new String[]{"时 间", "人 数", "业 绩"};
    private MarketFragment currentFragment;

    @Override
    protected void onClientSuccess(String url, JSONObject jsonObject) {
        // The progress is hidden and the refresh layout updated before the status check, so this
        // also happens for failed responses.
        hidenLoadingProgress();
        if (smartRefreshLayout != null) {
            // Which call is made on the refresh layout depends on whether the response is for a
            // later page (pageIndex above 1) or the first page.
            if (pageIndex > 1) {
                smartRefreshLayout.h();
            } else {
                smartRefreshLayout.g();
            }
        }
        // Only a status of "1" is parsed; any other status shows the result text from the response
        // as a toast.
        if (GetStatusUtil.getStatus(jsonObject.toString()).equals("1")) {
            switch (url) {
                case "/api/User/MyUsers":
                    Gson gson = new Gson();
                    MarketData userData = gson.fromJson(jsonObject.toString(), MarketData.class);
                    // userList now refers to this page alone.
                    userList = userData.getResult();
                    if (userList.size() > 0) {
                        // A non-empty later page is appended, while a non-empty first page
                        // replaces the adapter's data, so refreshes start the list over.
                        if (pageIndex > 1) {
                            marketUserAdapter.addData(userList);
                        } else {
                            marketUserAdapter.setData(userList);
                        }
                    } else {
                        //没有更多数据
                        if (pageIndex > 1) {
                            //判断pageIndex是否大于1
                            LogUtils.getInstance().i("MarketActivity", pageIndex + "的值减一");
                            // Stepping back makes the next load-more ask for the same page again,
                            // e.g. page 4 comes back empty, pageIndex returns to 3, and the next
                            // load-more requests 4.
                            pageIndex--;
                            LogUtils.getInstance().i("MarketActivity", "pageIndex的值：" + pageIndex);
                        } else {
                            // An empty first page clears the list instead of leaving earlier rows
                            // on screen.
                            marketUserAdapter.setData(userList);
                        }
                    }
                    break;
                case "/api/User/MyUsersOrder":
                    Gson gson2 = new Gson();
                    MarketDetailsBean detailsBean = gson2.fromJson(jsonObject.toString(), MarketDetailsBean.class);
                    orderList = detailsBean.getResult();
                    // The clicked row's order list is replaced as a whole and the adapter is told
                    // to redraw everything.
                    marketDetailsAdapter.setItems(orderList);
                    marketDetailsAdapter.notifyDataSetChanged();
                    break;
            }
        } else {
            // A failed later page is undone the same way as an empty one; a failed order request
            // only shows the toast.
            if (url.equals("/api/User/MyUsers") && pageIndex > 1) {
                pageIndex--;
            }
            showToast(MarketActivity.this, GetStatusUtil.getResult(jsonObject.toString()));
        }
    }

    @Override
    protected void onClientSuccess(String url, String message) {

    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_market;
    }

    @Override
    protected void initEvent() {
        tvTitle.setText("市场管理");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Built with the still-empty userList; rows arrive later through setData and addData.
        marketUserAdapter = new MarketAdapter(this, userList);
        marketUserAdapter.setOnItemClickListener(new MarketAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, MarketDetailsAdapter adapter) {
                // The row's details adapter is kept for the order response, and the ID is read
                // from the adapter's current data so it matches the row that was tapped.
                marketDetailsAdapter = adapter;
                loadUserOrders(marketUserAdapter.getData().get(position).getID());
            }
        });
        recyclerView.setAdapter(marketUserAdapter);
        smartRefreshLayout.a(new d() {
            @Override
            public void a_(@NonNull j refreshlayout) {

                // Restarts paging from the first page, keeping the current sortType.
                pageIndex = 1;
                loadUsers();
            }
        });
        smartRefreshLayout.a(new com.scwang.smartrefresh.layout.e.b() {
            @Override
            public void a(@NonNull j refreshlayout) {

                // Asks for the next page; onClientSuccess steps pageIndex back if that page is
                // empty or fails.
                pageIndex++;
                loadUsers();
            }
        });
        //自动刷新
        smartRefreshLayout.k();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the onClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.im_back, R.id.lv_time, R.id.lv_number, R.id.lv_performance})
    public void onClick(View view) {
        // Each header toggles between its pair of codes: a tap while another code is active picks
        // the odd code, a second tap on the same header picks the even one. Example: sortType 1,
        // tapping time gives 2, tapping time again gives 1, then tapping number gives 3. After
        // each change the tapped header turns colorP2 and smartRefreshLayout.k() is called, as at
        // the end of initEvent.
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.lv_time://时间
                resetSortViews();
                if (sortType != 1) {
                    sortType = 1;
                    imTime.setImageResource(R.mipmap.shang);
                } else {
                    sortType = 2;
                    imTime.setImageResource(R.mipmap.xia);
                }
                tvTime.setTextColor(getResources().getColor(R.color.colorP2));
                smartRefreshLayout.k();
                break;
            case R.id.lv_number://人数
                resetSortViews();
                if (sortType != 3) {
                    sortType = 3;
                    imNumber.setImageResource(R.mipmap.shang);
                } else {
                    sortType = 4;
                    imNumber.setImageResource(R.mipmap.xia);
                }
                tvNumber.setTextColor(getResources().getColor(R.color.colorP2));
                smartRefreshLayout.k();
                break;
            case R.id.lv_performance://业绩
                resetSortViews();
                if (sortType != 5) {
                    sortType = 5;
                    imPerformance.setImageResource(R.mipmap.shang);
                } else {
                    sortType = 6;
                    imPerformance.setImageResource(R.mipmap.xia);
                }
                tvPerformance.setTextColor(getResources().getColor(R.color.colorP2));
                smartRefreshLayout.k();
                break;
        }
    }

    /**
     * 排序重置
     */
    private void resetSortViews() {
        // Sets every label to gray_normal and every icon to price, so that after onClick
        // highlights one header, only that header stands out.
        tvTime.setTextColor(getResources().getColor(R.color.gray_normal));
        imTime.setImageResource(R.mipmap.price);

        tvNumber.setTextColor(getResources().getColor(R.color.gray_normal));
        imNumber.setImageResource(R.mipmap.price);

        tvPerformance.setTextColor(getResources().getColor(R.color.gray_normal));
        imPerformance.setImageResource(R.mipmap.price);

    }

    /**
     * 查看所选用户的订单
     */
    private void loadUserOrders(String agentId) {

        RequestParams params = new RequestParams();
        // The order request identifies the user by the row's ID under the key userID.
        params.put("userID", agentId);
        startGetClientWithAtuhParams("/api/User/MyUsersOrder", params);
    }


    /**
     * type	排序类型【时间正序：1，倒序：2，  人数正序：3，倒序：4，   业绩正序：5，倒序：6】
     * pageIndex	页码
     * pageSize	数据量
     */
    private void loadUsers() {
        // PageSize is fixed at 20, so a short page still counts as data and appends; only an empty
        // page makes onClientSuccess step pageIndex back.
        RequestParams params = new RequestParams();
        LogUtils.getInstance().i("MarketActivity", "请求页面：" + pageIndex);
        //分页页码
        params.put("PageIndex", pageIndex);
        //分页大小
        params.put("PageSize", 20);
        //排序类型
        params.put("Type", sortType);
        startGetClientWithAtuhParams("/api/User/MyUsers", params);
    }

    /**
     * Adds one MarketFragment per tab title with the title's index as its type; currentFragment
     * ends up pointing at the last one created.
     */
    private void setupViewPager(ViewPager viewPager) {
        MarketPagerAdapter adapter = new MarketPagerAdapter(getSupportFragmentManager());
        for (int i = 0; i < tabTitles.length; i++) {
            currentFragment = new MarketFragment();
            adapter.addFragment(currentFragment, tabTitles[i], i);
        }
        viewPager.setAdapter(adapter);
    }

    /**
     * Keeps fragments and titles in two parallel lists, so position i has fragment i and title i;
     * in setupViewPager every addFragment call comes before the adapter is set on the ViewPager,
     * whose page count is the list size.
     */
    private static class MarketPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public MarketPagerAdapter(FragmentManager manager) {
            super(manager);
            Log.i("TAG", "FragmentManager====");
        }

        public void addFragment(Fragment fragment, String title, int type) {
            // The type goes into the fragment's arguments, where MarketFragment.onCreate reads it
            // back under the same key "type".
            Bundle args = new Bundle();
            args.putInt("type", type);
            fragment.setArguments(args);
            fragments.add(fragment);
            titles.add(title);

        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

    }
}
