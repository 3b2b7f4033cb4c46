package com.welnelio.controller.utils;

import android.content.Context;
import android.content.res.Resources;

public class APPUtils {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * Height of the system status bar in pixels, 0 when the system does not define one.
     */
    public static int getStatusBarHeight(Resources resources) {
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }
}
