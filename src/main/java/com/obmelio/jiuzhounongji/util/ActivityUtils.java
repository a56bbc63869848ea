/*
 * Wraps the usual ways of starting another activity: plain, with a Bundle, with one to three
 * string or int extras, or for a result. Each builds an explicit Intent for the target class and
 * starts it from the given context. The AndFinish variants also close the source activity. The
 * ForResult variants always use request code 1, which the caller's onActivityResult has to check
 * for.
 */
package com.obmelio.jiuzhounongji.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * activity间跳转和传值封装
 */
public class ActivityUtils {

    /**
     * 普通Activity间的跳转和传值封装
     *
     * @param c   源activity
     * @param cls 目的Activity
     */
    public static void startActivityAndFinish(Activity c, Class<?> cls) {
        c.startActivity(new Intent(c, cls));
        // finish comes after startActivity, so the new screen is already requested when the source
        // closes and leaves the back stack.
        c.finish();
    }

    public static void startActivityAndFinish(Activity c, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(c, cls);
        intent.putExtras(bundle);
        c.startActivity(intent);
        c.finish();
    }

    public static void startActivity(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        context.startActivity(intent);
    }

    /**
     * When the argument's static type is Activity, Java picks this overload over the Context one;
     * both behave the same.
     */
    public static void startActivity(Activity context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void startActivity(Activity context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * string1 is the extra's key and string2 its value; the overloads below pair their arguments
     * the same way, key then value.
     */
    public static void startActivity(Activity context, Class<?> cls, String string1, String string2) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(string1, string2);
        context.startActivity(intent);
    }

    public static void startfordoubleStringActivity(Activity context, Class<?> cls,
                                                    String string1, String string2, String string11, String string22) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(string1, string2);
        intent.putExtra(string11, string22);
        context.startActivity(intent);
    }

    /**
     * Puts one int extra and one String extra under the given keys; if both keys are equal, only
     * the later value is kept.
     */
    public static void startActivity(Activity context, Class<?> cls,
                                     String string1, int int1, String string2, String string22) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(string1, int1);
        intent.putExtra(string2, string22);
        context.startActivity(intent);
    }


    public static void startActivity(Activity context, Class<?> cls,
                                     String string1, int int1, String string2, String string22, String string3, String string33) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(string1, int1);
        intent.putExtra(string2, string22);
        intent.putExtra(string3, string33);
        context.startActivity(intent);
    }

    public static void startActivityForResult(Activity c, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(c, cls);
        intent.putExtras(bundle);
        // Request code 1 is fixed, so results from both forResult helpers arrive under the same
        // code and cannot be told apart by it.
        c.startActivityForResult(intent, 1);
    }

    public static void startActivityForResult(Activity c, Class<?> cls) {
        c.startActivityForResult(new Intent(c, cls), 1);
    }
}
