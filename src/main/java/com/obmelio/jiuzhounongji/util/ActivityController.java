package com.obmelio.jiuzhounongji.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open activities, so that leaving the app can close them all at once.
 */
public class ActivityController {

    private static List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every open activity. Each one leaves the list itself through removeActivity when it
     * is destroyed.
     */
    public static void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
