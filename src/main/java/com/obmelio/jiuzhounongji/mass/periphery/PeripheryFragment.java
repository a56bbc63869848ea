/*
 * Shows a titled screen with a back button and two tabs, each tab a child fragment in a ViewPager.
 * initEvent builds the pager through setupViewPager, whose adapter holds the strategy and help
 * fragments in the order they were added and tags each with an integer "type" argument. It then
 * links the tab strip to the pager so the tab labels come from the adapter. Views are bound in
 * onCreateView and released in onDestroyView, and the back button finishes the hosting activity.
 */
package com.obmelio.jiuzhounongji.mass.periphery;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.base.ShareFragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PeripheryFragment extends ShareFragment {

    Unbinder unbinder;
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
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Tab labels, indexed in the same order the fragments are added to the adapter: index 0 labels
     * the first page and index 1 the second.
     */
    private String[] titles = {"攻略", "求助"};
    /**
     * Page selected once the pager is set up; 0 opens the first tab.
     */
    private int currentIndex = 0;
    PeripheryStrategyFragment strategyFragment;
    PeripheryHelpFragment helpFragment;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_periphery;
    }

    @Override
    protected void initView() {
        tvTitle.setText("周边");

    }

    @Override
    protected void initEvent() {
        // The adapter is attached here, before setupWithViewPager, so the tab strip can build one
        // tab per adapter page using getPageTitle.
        if (viewpager != null) {
            setupViewPager(viewpager);
        }
        tabs.setTabMode(TabLayout.MODE_FIXED);
        tabs.setTabGravity(TabLayout.GRAVITY_FILL);
        tabs.setupWithViewPager(viewpager);
        viewpager.setCurrentItem(currentIndex);
        viewpager.setOffscreenPageLimit(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    protected void onClientSuccess(String action, String result) {

    }

    @Override
    protected void onClientSuccess(String action, JSONObject json) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so they are not held after the view hierarchy is destroyed.
        unbinder.unbind();
    }

    @OnClick(R.id.im_back)
    public void onViewClicked() {
        getActivity().finish();
    }


    private void setupViewPager(ViewPager viewPager) {
        // The pages are managed by this fragment's child manager, not the activity's support
        // fragment manager.
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
        strategyFragment = new PeripheryStrategyFragment();
        helpFragment = new PeripheryHelpFragment();

        // The fragment at position 0 gets type 0 and the fragment at position 1 gets type 1,
        // matching titles[0] and titles[1].
        adapter.addFragment(strategyFragment, titles[0], 0);
        adapter.addFragment(helpFragment, titles[1], 1);
        viewPager.setAdapter(adapter);
    }

    /**
     * Pager adapter backed by two parallel lists: position i returns fragmentList[i] and
     * titleList[i], so addFragment must grow both lists together.
     */
    private static class TabPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragmentList = new ArrayList<>();
        private final List<String> titleList = new ArrayList<>();

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }

        /**
         * Stores type under the "type" key of a fresh arguments bundle. It is called while the
         * fragments are still unattached, before the adapter is handed to the pager.
         */
        public void addFragment(Fragment fragment, String title, int type) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            fragment.setArguments(bundle);

            fragmentList.add(fragment);
            titleList.add(title);
        }

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
            Log.i("TAG", "FragmentManager====");
        }
    }


}
