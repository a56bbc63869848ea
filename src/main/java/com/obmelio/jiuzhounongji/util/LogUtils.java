/*
 * A lazily created single instance passes info and debug messages to android.util.Log under the
 * caller's tag.
 */
package com.obmelio.jiuzhounongji.util;

import android.util.Log;

/**
 * 日志工具，写到 logcat
 */
public class LogUtils {

    private static LogUtils instance;

    /**
     * Synchronized, so concurrent first calls create only one instance.
     */
    public static synchronized LogUtils getInstance() {
        if (instance == null) {
            instance = new LogUtils();
        }
        return instance;
    }

    public void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
