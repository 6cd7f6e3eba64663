// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting.utils.ColorTemplate), not served by any registry here: a set of pastel colours.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {
    /**
     * Not the library's exact values.
     */
    public static final int[] VORDIPLOM_COLORS = {
            Color.rgb(190, 240, 150), Color.rgb(250, 240, 150), Color.rgb(250, 200, 150),
            Color.rgb(150, 220, 250), Color.rgb(250, 150, 170)
    };
}
