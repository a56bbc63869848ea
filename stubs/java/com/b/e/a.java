package com.b.e;

import android.content.Context;

/**
 * Stand-in for Pgyer's crash manager under its obfuscated name `com.b.e.a` (not served):
 * a(Context) registers nothing, no crash is reported anywhere.
 */
public class a {

    public static void a(Context context) {
    }
}
