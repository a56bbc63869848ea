package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * Stand-in for FlycoTabLayout's CommonTabLayout (not served): a row of tabs, each the icon and
 * title of its entity, the selected one with its selected icon. A tap selects the tab and tells the
 * listener. a(int,int) shows a red badge with the number on a tab, a(int,float,float) moves it (dp)
 * and d(int) hides it.
 */
public class CommonTabLayout extends LinearLayout {

    private final ArrayList<CustomTabEntity> entities = new ArrayList<>();
    private OnTabSelectListener listener;
    private int currentTab;

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * An empty list leaves no tabs here, while the library's setTabData throws an
     * IllegalStateException for a null or empty list.
     */
    public void setTabData(ArrayList<? extends CustomTabEntity> tabEntities) {
        entities.clear();
        entities.addAll(tabEntities);
        removeAllViews();
        for (int i = 0; i < entities.size(); i++) {
            final int position = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.addView(new ImageView(getContext()));
            TextView title = new TextView(getContext());
            title.setText(entities.get(i).getTabTitle());
            tab.addView(title);
            TextView badge = new TextView(getContext());
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(Color.RED);
            badge.setBackground(dot);
            badge.setTextColor(Color.WHITE);
            badge.setGravity(Gravity.CENTER);
            badge.setVisibility(GONE);
            FrameLayout cell = new FrameLayout(getContext());
            cell.addView(tab, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            cell.addView(badge, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == currentTab) {
                        if (listener != null) {
                            listener.b(position);
                        }
                    } else {
                        setCurrentTab(position);
                        if (listener != null) {
                            listener.a(position);
                        }
                    }
                }
            });
            addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        setCurrentTab(Math.min(currentTab, entities.size() - 1));
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setCurrentTab(int position) {
        currentTab = position;
        // The title colours are fixed here, while the library reads them from its layout
        // attributes.
        for (int i = 0; i < getChildCount(); i++) {
            ImageView icon = (ImageView) tab(i).getChildAt(0);
            icon.setImageResource(i == position ? entities.get(i).getTabSelectedIcon() : entities.get(i).getTabUnselectedIcon());
            ((TextView) tab(i).getChildAt(1)).setTextColor(i == position ? Color.BLACK : Color.GRAY);
        }
    }

    /** Shows the badge of a tab with the number. */
    public void a(int position, int num) {
        // A number of zero or less is shown as text here, where the library shows a plain dot. A
        // position past the last tab throws here, where the library moves it to the last tab.
        TextView badge = badge(position);
        badge.setText(String.valueOf(num));
        badge.setVisibility(VISIBLE);
    }

    /** Moves the badge of a tab right and up by the given dp. */
    public void a(int position, float leftPadding, float bottomPadding) {
        float density = getResources().getDisplayMetrics().density;
        badge(position).setTranslationX(leftPadding * density);
        badge(position).setTranslationY(-bottomPadding * density);
    }

    /** Hides the badge of a tab. */
    public void d(int position) {
        badge(position).setVisibility(GONE);
    }

    private LinearLayout tab(int position) {
        return (LinearLayout) ((FrameLayout) getChildAt(position)).getChildAt(0);
    }

    private TextView badge(int position) {
        return (TextView) ((FrameLayout) getChildAt(position)).getChildAt(1);
    }
}
