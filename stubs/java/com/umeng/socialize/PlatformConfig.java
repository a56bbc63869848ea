package com.umeng.socialize;

/**
 * Stand-in for Umeng share's PlatformConfig (not served): the WeChat app keys, which go nowhere
 * since no share is ever made.
 */
public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }
}
