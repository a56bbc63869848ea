package com.obmelio.jiuzhounongji;

import android.support.design.bottomnavigation.LabelVisibilityMode;
import android.support.design.widget.BottomNavigationView;

public class BottomNavigationHelper {

    /**
     * Keeps every item of the bar the same width with its label shown, instead of the shifting
     * mode the bar uses for more than three items.
     */
    public static void disableShiftMode(BottomNavigationView view) {
        view.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        view.setItemHorizontalTranslationEnabled(false);
    }
}
