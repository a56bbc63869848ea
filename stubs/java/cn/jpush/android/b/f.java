package cn.jpush.android.b;

import android.content.Context;
import android.provider.Settings;

/**
 * Stand-in for JPush's internal device-id helper `cn.jpush.android.b.f` (not served): e(Context)
 * gives the device's ANDROID_ID.
 */
public class f {

    public static String e(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
