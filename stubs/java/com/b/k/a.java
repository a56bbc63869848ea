package com.b.k;

import android.app.Activity;

/**
 * Stand-in for Pgyer's update manager under its obfuscated name `com.b.k.a` (not served): the
 * update check a(Activity, String, b) always tells the listener that no update is available.
 */
public class a {

    public static void a(Activity activity, String appId, b listener) {
        listener.a();
    }
}
