/*
 * A ViewPager with a row of dots over it. Each page is made on demand by a fresh holder from the
 * creator, and a tap reports its position. Auto-turning moves one page on, wraps from the last
 * page to the first and reschedules itself. The dots are rebuilt on each page change.
 */
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ConvenientBanner (com.bigkoo, not served), under the obfuscated names the code
 * calls. a(creator, data) shows one page per item of the data, each made by a holder from the
 * creator; a(long) turns to the next page at that interval (ms); a(int[]) shows a row of page dots
 * from the two images given (normal, current) and a(b) places it; a(c.b) is told the page tapped.
 */
public class ConvenientBanner extends FrameLayout {

    /** PageIndicatorAlign */
    public enum b {
        CENTER_HORIZONTAL
    }

    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private List<?> data = new ArrayList<>();
    private com.bigkoo.convenientbanner.b.a creator;
    private com.bigkoo.convenientbanner.c.b clickListener;
    private int[] indicatorIds;
    private long turningTime;

    private final Runnable turning = new Runnable() {
        @Override
        public void run() {
            if (!data.isEmpty()) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % data.size());
            }
            postDelayed(this, turningTime);
        }
    };

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator();
            }
        });
    }

    /** startTurning */
    public ConvenientBanner a(long autoTurningTime) {
        turningTime = autoTurningTime;
        removeCallbacks(turning);
        postDelayed(turning, turningTime);
        return this;
    }

    /** setPages */
    public ConvenientBanner a(com.bigkoo.convenientbanner.b.a holderCreator, List<?> pages) {
        creator = holderCreator;
        data = pages;
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            @SuppressWarnings("unchecked")
            public Object instantiateItem(ViewGroup container, final int position) {
                com.bigkoo.convenientbanner.b.b<Object> holder = (com.bigkoo.convenientbanner.b.b<Object>) creator.a();
                View page = holder.a(getContext());
                holder.a(getContext(), position, data.get(position));
                page.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener != null) {
                            clickListener.a(position);
                        }
                    }
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        showIndicator();
        return this;
    }

    /** setPageIndicator */
    public ConvenientBanner a(int[] pageIndicatorIds) {
        indicatorIds = pageIndicatorIds;
        showIndicator();
        return this;
    }

    /** setPageIndicatorAlign */
    public ConvenientBanner a(b align) {
        ((LayoutParams) indicator.getLayoutParams()).gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // The align argument is never read, so the dots always sit bottom-centre; the real banner
        // places them by the align it is given.
        indicator.requestLayout();
        return this;
    }

    /** setOnItemClickListener */
    public ConvenientBanner a(com.bigkoo.convenientbanner.c.b listener) {
        clickListener = listener;
        return this;
    }

    private void showIndicator() {
        indicator.removeAllViews();
        if (indicatorIds == null) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setImageResource(indicatorIds[i == viewPager.getCurrentItem() ? 1 : 0]);
            indicator.addView(dot);
        }
    }
}
