/*
 * Shows a two-tab collection screen: a shop tab and a goods tab, each backed by its own fragment
 * inside a swipeable pager. initEvent() builds both fragments, adds the tabs and attaches the
 * pager adapter. It then links the tabs to the pager and sets the tab titles again after that
 * link. The back arrow closes the screen.
 */
package com.obmelio.jiuzhounongji.mine;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.View.ViewPagerFix;
import com.obmelio.jiuzhounongji.base.PayShareActivity;
import com.obmelio.jiuzhounongji.collect.CollectGoodFragment;
import com.obmelio.jiuzhounongji.collect.CollectShopFragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyCollectActivity extends PayShareActivity {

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
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPagerFix mViewPager;

    private CollectShopFragment shopFragment;
    private CollectGoodFragment goodFragment;
    /**
     * The title order must match the order fragments are added in initEvent(): index 0 is the shop
     * fragment, index 1 the goods fragment.
     */
    private String[] tabTitles = {"店铺", "商品"};
    List<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Neither response callback does anything on this screen.
     */
    @Override
    protected void onClientSuccess(String action, JSONObject rootJson) {

    }

    @Override
    protected void onClientSuccess(String action, String data) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_collect;
    }

    /**
     * Hides the secondary right-hand header text. It then builds the fragment list, tab strip and
     * pager, in that order.
     */
    @Override
    protected void initEvent() {
        tvTitle.setText("我的收藏");
        tvRight2.setVisibility(View.GONE);
        fragments = new ArrayList<>();
        shopFragment = new CollectShopFragment();
        goodFragment = new CollectGoodFragment();
        fragments.add(shopFragment);
        fragments.add(goodFragment);

        // These tabs only exist until setupWithViewPager below; that call removes and recreates
        // them from the adapter.
        for (int i = 0; i < tabTitles.length; i++) {
            tabLayout.addTab(tabLayout.newTab());
            tabLayout.getTabAt(i).setText(tabTitles[i]);
        }
        mViewPager.setCurrentItem(0);
        mViewPager.setScrollable(true);
        // With a limit of fragments.size() (2 here), both pages stay alive while the user swipes
        // between them, so neither tab is rebuilt on return.
        mViewPager.setOffscreenPageLimit(fragments.size());
        // FragmentListAdapter serves the pages in list order, so page 0 is the shop fragment.
        mViewPager.setAdapter(new FragmentListAdapter(getSupportFragmentManager(), fragments));
        // MODE_FIXED with GRAVITY_FILL splits the tab strip's width evenly between the two tabs.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setupWithViewPager(mViewPager);
        // setupWithViewPager rebuilds the tabs, so the titles are set again
        for (int i = 0; i < tabTitles.length; i++) {
            tabLayout.getTabAt(i).setText(tabTitles[i]);
        }
    }


    /**
     * A single handler for both header views; the view id selects the action.
     */
    @OnClick({R.id.im_back, R.id.tv_right2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The back arrow simply finishes the activity.
            case R.id.im_back:
                finish();
                break;
            case R.id.tv_right2:
                break;
        }
    }
}
