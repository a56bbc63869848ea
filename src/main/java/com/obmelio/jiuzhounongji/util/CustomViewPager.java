package com.obmelio.jiuzhounongji.util;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A ViewPager as tall as the page it shows, so it can sit in a scroll view, and whose swiping can
 * be turned off. Pages are found through a FragmentPagerAdapter's fragments.
 */
public class CustomViewPager extends ViewPager {

    private int current;
    private boolean scrollble = true;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getAdapter() instanceof FragmentPagerAdapter && current < getAdapter().getCount()) {
            Fragment fragment = ((FragmentPagerAdapter) getAdapter()).getItem(current);
            View page = fragment.getView();
            if (page != null) {
                page.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(page.getMeasuredHeight(), MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Makes the pager as tall as the page at position.
     */
    public void resetHeight(int position) {
        current = position;
        requestLayout();
    }

    public void setScrollble(boolean scrollble) {
        this.scrollble = scrollble;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scrollble && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollble && super.onTouchEvent(ev);
    }
}
