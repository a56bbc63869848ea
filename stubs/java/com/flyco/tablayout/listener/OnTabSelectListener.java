package com.flyco.tablayout.listener;

/**
 * Stand-in for FlycoTabLayout's OnTabSelectListener (not served): a(int) is told the tab the user
 * selects, b(int) the selected tab the user taps again.
 */
public interface OnTabSelectListener {

    void a(int position);

    void b(int position);
}
