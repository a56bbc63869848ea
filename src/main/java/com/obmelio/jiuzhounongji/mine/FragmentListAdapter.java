/*
 * Hands a fixed list of fragments to a ViewPager: the page index is the list index, and the page
 * count is the list size.
 */
package com.obmelio.jiuzhounongji.mine;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentListAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments = new ArrayList<Fragment>();

    public FragmentListAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // The field keeps the caller's own list object, so later changes to that list change what
        // getItem and getCount report.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
