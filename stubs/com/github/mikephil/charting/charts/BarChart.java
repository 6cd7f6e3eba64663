// Stand-in for MPAndroidChart 3.1's BarChart (com.github.mikephil.charting.charts), not served by any registry here: draws each entry as a bar from zero.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends Chart<BarData> {
    private static final float BAR_WIDTH = 0.85f;
    private boolean drawBarShadow;
    private boolean fitBars;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
        invalidate();
    }

    public void setFitBars(boolean enabled) {
        fitBars = enabled;
        invalidate();
    }

    @Override
    float xPadding() {
        return fitBars ? BAR_WIDTH / 2 : 0f;
    }

    @Override
    boolean includesZero() {
        return true;
    }

    @Override
    void drawData(Canvas canvas) {
        boolean valuesAllowed = drawValuesAllowed();
        float base = Math.max(content.top, Math.min(content.bottom, py(0)));
        for (IBarDataSet iSet : data.getDataSets()) {
            BarDataSet set = (BarDataSet) iSet;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                // Bar width is fixed at 0.85 x units here; the library reads it from BarData,
                // where 0.85 is only the default that setBarWidth can change.
                float left = px(e.getX() - BAR_WIDTH / 2), right = px(e.getX() + BAR_WIDTH / 2);
                float top = py(e.getY() * phaseY);
                paint.setStyle(Paint.Style.FILL);
                if (drawBarShadow) {
                    paint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(left, content.top, right, content.bottom, paint);
                }
                paint.setColor(set.getColor(i));
                canvas.drawRect(left, Math.min(top, base), right, Math.max(top, base), paint);
                if (set.getBarBorderWidth() > 0) {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(dp(set.getBarBorderWidth()));
                    paint.setColor(Color.BLACK);
                    canvas.drawRect(left, Math.min(top, base), right, Math.max(top, base), paint);
                }
                if (valuesAllowed && set.isDrawValuesEnabled()) drawValue(canvas, set, e, (left + right) / 2, Math.min(top, base));
            }
        }
    }

    @Override
    void drawHighlight(Canvas canvas, float x, float y) {
        // The highlight is always translucent black, whatever the data set's highlight colour and
        // alpha are; the library paints the highlighted bar with those set values.
        float half = (px(BAR_WIDTH) - px(0)) / 2;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.argb(120, 0, 0, 0));
        float base = Math.max(content.top, Math.min(content.bottom, py(0)));
        canvas.drawRect(x - half, Math.min(y, base), x + half, Math.max(y, base), paint);
    }
}
