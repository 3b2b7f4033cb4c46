// Stand-in for com.yabei.bottomnavigation.utils.Utils (a bottom-navigation library that no registry
// serves): the two helpers the app calls, dp2px and getScreenWidth.
package com.yabei.bottomnavigation.utils;

import android.content.Context;
import android.util.TypedValue;

public class Utils {

    /**
     * dp to px with the display's density, rounded to the nearest pixel.
     */
    public static int dp2px(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * Width of the display in px.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
