// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting.data.LineDataSet), not served by any registry here: a line series and how it is drawn.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    /**
     * The stub lacks the library's STEPPED and HORIZONTAL_BEZIER modes.
     */
    public enum Mode {LINEAR, CUBIC_BEZIER}

    Mode mode = Mode.LINEAR;
    float lineWidth = 1f;
    DashPathEffect lineDash;
    DashPathEffect highlightDash;
    boolean drawCircles = true;
    boolean drawCircleHole = true;
    int circleColor = Color.rgb(140, 234, 255);
    float circleRadius = 4f;
    boolean drawFilled;
    IFillFormatter fillFormatter;
    Drawable fillDrawable;
    int fillColor = Color.rgb(140, 234, 255);

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setLineWidth(float width) {
        // The width is stored raw, whereas the library clamps it to 0–10 and converts it from dp
        // to pixels.
        lineWidth = width;
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        lineDash = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) {
        highlightDash = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    public void setDrawCircleHole(boolean enabled) {
        drawCircleHole = enabled;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public void setCircleRadius(float radius) {
        // The radius is stored raw, whereas the library converts it from dp and ignores radii
        // below 1.
        circleRadius = radius;
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    public void setFillFormatter(IFillFormatter formatter) {
        fillFormatter = formatter;
    }

    public void setFillDrawable(Drawable drawable) {
        fillDrawable = drawable;
    }

    public void setFillColor(int color) {
        fillColor = color;
        fillDrawable = null;
    }

    public Mode getMode() { return mode; }
    public float getLineWidth() { return lineWidth; }
    public DashPathEffect getDashPathEffect() { return lineDash; }
    public DashPathEffect getDashPathEffectHighlight() { return highlightDash; }
    public boolean isDrawCirclesEnabled() { return drawCircles; }
    public boolean isDrawCircleHoleEnabled() { return drawCircleHole; }
    public int getCircleColor() { return circleColor; }
    public float getCircleRadius() { return circleRadius; }
    public boolean isDrawFilledEnabled() { return drawFilled; }
    public IFillFormatter getFillFormatter() { return fillFormatter; }
    public Drawable getFillDrawable() { return fillDrawable; }
    public int getFillColor() { return fillColor; }
}
