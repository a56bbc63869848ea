package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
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
 * Stand-in for youth Banner (com.youth.banner, not served), under the obfuscated names the code
 * calls. The chain d(style).c(limit).a(loader).b(images).a(animation).a(autoPlay).b(gravity).a()
 * shows one page per image, drawn by the loader, with a row of dots (style 0: none) placed by the
 * gravity (5 left, 6 centre, 7 right); with autoPlay on it turns every 2 s. a(a.b) is told the
 * page tapped, setOnPageChangeListener the page changes; f(int) is the position of a page.
 */
public class Banner extends FrameLayout implements ViewPager.OnPageChangeListener {

    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private List<?> images = new ArrayList<>();
    private com.youth.banner.b.a imageLoader;
    private com.youth.banner.a.b bannerListener;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private boolean autoPlay = true;

    /**
     * The last page wraps to page 0 with setCurrentItem, so the pager scrolls back across every
     * page, while the library's repeated pages keep it moving forward. A touch does not pause the
     * turning here, unlike the library.
     */
    private final Runnable turning = new Runnable() {
        @Override
        public void run() {
            if (!images.isEmpty()) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % images.size());
            }
            postDelayed(this, 2000);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.addOnPageChangeListener(this);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    /** setOnBannerListener */
    public Banner a(com.youth.banner.a.b listener) {
        bannerListener = listener;
        return this;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    /** setBannerStyle */
    public Banner d(int bannerStyle) {
        // Any style other than 0 shows plain dots here, while the library also draws number and
        // title styles.
        indicator.setVisibility(bannerStyle == 0 ? GONE : VISIBLE);
        return this;
    }

    /** setOffscreenPageLimit */
    public Banner c(int limit) {
        viewPager.setOffscreenPageLimit(limit);
        return this;
    }

    /** setImageLoader */
    public Banner a(com.youth.banner.b.a loader) {
        imageLoader = loader;
        return this;
    }

    /** setImages */
    public Banner b(List<?> imageUrls) {
        images = imageUrls;
        return this;
    }

    /** setBannerAnimation */
    public Banner a(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            viewPager.setPageTransformer(true, transformer.newInstance());
        } catch (ReflectiveOperationException e) {
            // A class that can't be instantiated throws here, while the library logs the failure
            // and carries on.
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    /** isAutoPlay */
    public Banner a(boolean isAutoPlay) {
        autoPlay = isAutoPlay;
        return this;
    }

    /** setIndicatorGravity */
    public Banner b(int gravity) {
        ((LayoutParams) indicator.getLayoutParams()).gravity = Gravity.BOTTOM
                | (gravity == 5 ? Gravity.LEFT : gravity == 7 ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL);
        indicator.requestLayout();
        return this;
    }

    /** start */
    public Banner a() {
        indicator.removeAllViews();
        for (int i = 0; i < images.size(); i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            dot.setBackground(shape);
            indicator.addView(dot, new LinearLayout.LayoutParams(16, 16));
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView page = new ImageView(getContext());
                page.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageLoader.a(getContext(), images.get(position), page);
                page.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bannerListener != null) {
                            bannerListener.b(position);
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
        onPageSelected(viewPager.getCurrentItem());
        removeCallbacks(turning);
        if (autoPlay) {
            postDelayed(turning, 2000);
        }
        return this;
    }

    /** toRealPosition: pages are not repeated here, so a page's position is its image's. */
    public int f(int position) {
        return images.isEmpty() ? 0 : position % images.size();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrolled(f(position), positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            ((GradientDrawable) indicator.getChildAt(i).getBackground()).setColor(i == f(position) ? Color.WHITE : Color.GRAY);
        }
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(f(position));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(state);
        }
    }
}
