package com.umeng.socialize;

/**
 * Stand-in for Umeng share's Config (not served): its isloadUrl switch.
 */
public class Config {

    public static boolean isloadUrl;
}
