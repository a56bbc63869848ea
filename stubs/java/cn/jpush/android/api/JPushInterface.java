package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for JPush's JPushInterface (cn.jpush, not served), under the obfuscated names the code
 * calls. There is no push server: init registers nothing and no push ever arrives. The constants
 * are the intent actions and extras of JPush's broadcasts, which MyReceiver handles.
 */
public class JPushInterface {

    /** ACTION_REGISTRATION_ID */
    public static final String b_3 = "cn.jpush.android.intent.REGISTRATION";
    /** ACTION_MESSAGE_RECEIVED */
    public static final String e_3 = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    /** ACTION_NOTIFICATION_RECEIVED */
    public static final String f_3 = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    /** ACTION_NOTIFICATION_OPENED */
    public static final String g = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    /** ACTION_RICHPUSH_CALLBACK */
    public static final String E = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
    /** ACTION_CONNECTION_CHANGE */
    public static final String a_4 = "cn.jpush.android.intent.CONNECTION";
    /** EXTRA_EXTRA */
    public static final String w = "cn.jpush.android.EXTRA";
    /** EXTRA_REGISTRATION_ID */
    public static final String l_2 = "cn.jpush.android.REGISTRATION_ID";
    /** EXTRA_MESSAGE */
    public static final String t = "cn.jpush.android.MESSAGE";
    /** EXTRA_NOTIFICATION_ID */
    public static final String x = "cn.jpush.android.NOTIFICATION_ID";
    /** EXTRA_CONNECTION_CHANGE */
    public static final String k_2 = "cn.jpush.android.CONNECTION_CHANGE";

    public static void setDebugMode(boolean debug) {
    }

    /** init */
    public static void a(Context context) {
    }
}
