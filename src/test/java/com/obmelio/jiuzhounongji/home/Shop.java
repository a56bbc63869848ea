package com.obmelio.jiuzhounongji.home;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.obmelio.jiuzhounongji.Drive;

import java.util.concurrent.Callable;

/** What the shop-page tests share: rows of a list by their text, the toasts shown, the stand-in's answers. */
public final class Shop {

    /** Runs the app until the stand-in has logged this request (its method and path, with the query's start). */
    public static void asked(final String request) {
        Drive.until("the request " + request, new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return Drive.log().contains(request);
            }
        });
    }

    /** The page of the banner at this position, shown (the banner turns by itself, so it is turned there first). */
    public static View bannerPage(final ViewPager banner, int position) {
        Drive.until("the banner's pages", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return banner.getChildCount() > 1;
            }
        });
        banner.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (banner.getChildAt(i).getLeft() == banner.getScrollX()) {
                return banner.getChildAt(i);
            }
        }
        throw new AssertionError("no banner page at " + position);
    }
}
