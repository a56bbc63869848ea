package com.sunfusheng.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * Stand-in for MarqueeView (com.sunfusheng, not served): a(List) (startWithList) shows the strings
 * one line at a time and flips to the next every 3 s (startFlipping/stopFlipping start and stop it).
 */
public class MarqueeView extends ViewFlipper {

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
    }

    /** startWithList */
    public void a(List<String> notices) {
        removeAllViews();
        for (String notice : notices) {
            TextView line = new TextView(getContext());
            line.setSingleLine();
            line.setText(notice);
            addView(line);
        }
        if (notices.size() > 1) {
            startFlipping();
        }
    }
}
