/*
 * Converts dp to pixels by screen density, rounding: 3 dp at density 1.5 gives 5.
 */
package com.obmelio.jiuzhounongji.util;

import android.content.Context;

public class MyUtils {

    public static int dpToPixel(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
