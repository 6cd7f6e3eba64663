// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting.utils.ViewPortHandler), not served by any registry here: holds the chart's zoom matrix (x scale is used).
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.view.View;

public class ViewPortHandler {
    private final Matrix touchMatrix = new Matrix();
    private final float[] values = new float[9];

    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        // The library limits zoom and pan here.
        touchMatrix.set(newMatrix);
        if (invalidate) chart.invalidate();
        return newMatrix;
    }

    public float getScaleX() {
        touchMatrix.getValues(values);
        return Math.max(1f, values[Matrix.MSCALE_X]);
    }
}
