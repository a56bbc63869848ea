/*
 * Shows the earnings screen as three tabs, each a WalletEarningsFragment in a ViewPager.
 * setupViewPager gives each fragment its tab index as the "type" argument, and the intent's "type"
 * extra picks which tab opens first. TabPagerAdapter keeps fragments and titles in two lists
 * filled in the same order, so one index addresses both.
 */
package com.obmelio.jiuzhounongji.mine.wallet;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.base.PayShareActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/*
 *功能:我的收益
 */
public class WalletEarningsActivity extends PayShareActivity {


    /**
     * Only the last fragment created in setupViewPager stays referenced here.
     */
    WalletEarningsFragment fragment;
    private String[] tabTitles = new String[]{"市场管理", "项目管理", "本人消费"};
    private int initialTab = 0;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    //返回
    @BindView(R.id.im_back)
    ImageView imBack;
    @BindView(R.id.tv_right2)
    TextView tvRight2;
    @BindView(R.id.im_right)
    ImageView imRight;
    @BindView(R.id.im_right_left)
    ImageView imRightLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_wallet_earnings;
    }

    @Override
    protected void initEvent() {
        tvTitle.setText("我的收益");
        // getInt falls back to 0, the first tab, when the extras lack "type".
        initialTab = getIntent().getExtras().getInt("type", 0);
        if (viewpager != null) {
            setupViewPager(viewpager);
        }
        tabs.setTabMode(TabLayout.MODE_FIXED);
        tabs.setTabGravity(TabLayout.GRAVITY_FILL);
        // Tab labels come from the adapter's getPageTitle, so this must follow setupViewPager.
        tabs.setupWithViewPager(viewpager);
        // ViewPager clamps an index past the end to the last tab, so a "type" of 3 or more opens
        // the third tab.
        viewpager.setCurrentItem(initialTab);
        // With three pages, a limit of 2 keeps every tab's fragment alive whichever one is shown.
        viewpager.setOffscreenPageLimit(2);
    }

    private void setupViewPager(ViewPager viewPager) {
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        for (int index = 0; index < tabTitles.length; ++index) {
            fragment = new WalletEarningsFragment();
            adapter.addFragment(fragment, tabTitles[index], index);
        }
        viewPager.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.im_back)
    public void onViewClicked() {
        this.finish();
    }

    @Override
    protected void onClientSuccess(String url, JSONObject result) {

    }

    @Override
    protected void onClientSuccess(String url, String result) {

    }

    private static class TabPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
            Log.i("TAG", "FragmentManager====");

        }

        //添加页面,页面序号作为参数"type"传给fragment
        public void addFragment(Fragment fragment, String title, int type) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            // Arguments are attached before the fragment is handed to the pager, so they are in
            // place when the fragment is created.
            fragment.setArguments(bundle);
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance made in setupViewPager rather than building a new one. position
            // must be below getCount.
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
