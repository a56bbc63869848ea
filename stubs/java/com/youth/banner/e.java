package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Stand-in for youth Banner's Transformer under its obfuscated name `e` (not served): `a` is the
 * default page animation, the plain slide.
 */
public class e {

    public static final Class<? extends ViewPager.PageTransformer> a = Default.class;

    public static class Default implements ViewPager.PageTransformer {

        @Override
        public void transformPage(View page, float position) {
        }
    }
}
