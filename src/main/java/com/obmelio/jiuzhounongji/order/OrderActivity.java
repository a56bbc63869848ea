/*
 * Builds the order screen: five order-list fragments go into one pager and the tab strip is tied
 * to it. The tab titles are then set by index, and the pager jumps to the requested page. The
 * screen makes no requests, so both reply callbacks do nothing.
 */
package com.obmelio.jiuzhounongji.order;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.base.PayShareActivity;
import com.obmelio.jiuzhounongji.mine.FragmentListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * My orders: one tab per status over one pager, opened at the tab the extra "position" names
 * (0 all, 1 to pay, 2 to ship, 3 to receive, 4 to evaluate).
 */
public class OrderActivity extends PayShareActivity {

    @BindView(R.id.im_back)
    ImageView imBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    /**
     * The order must match the fragments added in initEvent, since title i goes on tab i.
     */
    private String[] tabTitles = {"全部", "待付款", "待发货", "待收货", "待评价"};

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_order;
    }

    @Override
    protected void initEvent() {
        tvTitle.setText("我的订单");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new OrderFragment());
        fragments.add(new TobePaidOrderFragment());
        fragments.add(new TobeShippedOrderFragment());
        fragments.add(new TobeHarvestedOrderFragment());
        fragments.add(new TobeEvaluatedOrderFragment());
        // With a limit equal to the page count, no page is destroyed when swiping away, so each
        // list keeps its state.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setAdapter(new FragmentListAdapter(getSupportFragmentManager(), fragments));
        tabLayout.setupWithViewPager(mViewPager);
        // Runs after setupWithViewPager has created the tabs, so getTabAt finds five of them; more
        // titles than pages would give a null tab.
        for (int i = 0; i < tabTitles.length; i++) {
            tabLayout.getTabAt(i).setText(tabTitles[i]);
        }
        mViewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }

    @Override
    protected void onClientSuccess(String url, JSONObject response) {

    }

    @Override
    protected void onClientSuccess(String url, String response) {

    }

    @OnClick(R.id.im_back)
    public void onViewClicked() {
        finish();
    }
}
