package com.umeng.socialize.bean;

/**
 * Stand-in for Umeng share's SHARE_MEDIA (not served): the platforms the app offers.
 */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE
}
