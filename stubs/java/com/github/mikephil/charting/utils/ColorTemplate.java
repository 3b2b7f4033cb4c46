// Stand-in for com.github.mikephil.charting.utils.ColorTemplate (a chart library that no registry
// serves): the colour sets the statistics screens use for bars and slices. The colours are this
// stand-in's own choice.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {

    public static final int[] VORDIPLOM_COLORS = {
            0xFF8BC34A, 0xFFFFC107, 0xFF03A9F4, 0xFFE91E63, 0xFF9C27B0
    };
    public static final int[] JOYFUL_COLORS = {
            0xFFFF7043, 0xFF66BB6A, 0xFF42A5F5, 0xFFFFCA28, 0xFFAB47BC
    };
    public static final int[] COLORFUL_COLORS = {
            0xFFD32F2F, 0xFF1976D2, 0xFF388E3C, 0xFFF57C00, 0xFF7B1FA2
    };
    public static final int[] LIBERTY_COLORS = {
            0xFF4DB6AC, 0xFF7986CB, 0xFFA1887F, 0xFF90A4AE, 0xFFDCE775
    };
    public static final int[] PASTEL_COLORS = {
            0xFFB39DDB, 0xFF80CBC4, 0xFFFFAB91, 0xFFF48FB1, 0xFFC5E1A5
    };

    /**
     * The platform's holo blue.
     */
    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }
}
