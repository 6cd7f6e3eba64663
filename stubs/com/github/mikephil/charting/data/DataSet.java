// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting.data.DataSet), not served by any registry here: a labelled series with its colours and bounds.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

public abstract class DataSet<T extends Entry> implements IDataSet<T> {
    List<T> values;
    final String label;
    int[] colors = {Color.rgb(140, 234, 255)};
    boolean drawValues = true;
    boolean drawIcons = true;
    float valueTextSize = 9f;
    float formLineWidth = 1f;
    float formSize = 8f;
    DashPathEffect formLineDashEffect;
    float xMin, xMax, yMin, yMax;

    DataSet(List<T> values, String label) {
        // A null list is stored as is, and the min/max loop then throws NullPointerException,
        // whereas the library replaces null with an empty list.
        this.values = values;
        this.label = label;
        notifyDataSetChanged();
    }

    public void setValues(List<T> values) {
        this.values = values;
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        for (T e : values) {
            xMin = Math.min(xMin, e.getX());
            xMax = Math.max(xMax, e.getX());
            yMin = Math.min(yMin, e.getY());
            yMax = Math.max(yMax, e.getY());
        }
    }

    public void setColor(int color) {
        colors = new int[]{color};
    }

    public void setColors(int... colors) {
        this.colors = colors;
    }

    @Override
    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public void setDrawIcons(boolean enabled) {
        drawIcons = enabled;
    }

    public void setValueTextSize(float size) {
        // The size is stored as given, whereas the library converts it from dp to pixels first.
        valueTextSize = size;
    }

    public void setFormLineWidth(float width) {
        formLineWidth = width;
    }

    public void setFormLineDashEffect(DashPathEffect effect) {
        formLineDashEffect = effect;
    }

    public void setFormSize(float size) {
        formSize = size;
    }

    public String getLabel() { return label; }
    public int getColor(int index) { return colors[index % colors.length]; }
    public int getEntryCount() { return values.size(); }
    public T getEntryForIndex(int index) { return values.get(index); }
    public boolean isDrawIconsEnabled() { return drawIcons; }
    public float getValueTextSize() { return valueTextSize; }
    public float getFormLineWidth() { return formLineWidth; }
    public float getFormSize() { return formSize; }
    public DashPathEffect getFormLineDashEffect() { return formLineDashEffect; }
}
