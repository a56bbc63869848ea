package com.flyco.tablayout.listener;

/**
 * Stand-in for FlycoTabLayout's CustomTabEntity (not served): a tab's title and its icons.
 */
public interface CustomTabEntity {

    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
