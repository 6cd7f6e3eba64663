// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting.components.YAxis), not served by any registry here.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private float spaceMax = 10f;
    private boolean drawTopYLabelEntry = true;

    /** @deprecated as in the library: use setAxisMinimum(0). */
    @Deprecated
    public void setStartAtZero(boolean startAtZero) {
        if (startAtZero) setAxisMinimum(0f);
        else customMin = false;
    }

    /** Space above the highest value, in percent of the range. */
    public void setSpaceMax(float percent) { spaceMax = percent; }
    /**
     * Returns setSpaceMax's value; the library returns setSpaceTop's.
     */
    public float getSpaceTop() { return spaceMax; }
    public void setDrawTopYLabelEntry(boolean enabled) { drawTopYLabelEntry = enabled; }
    public boolean isDrawTopYLabelEntryEnabled() { return drawTopYLabelEntry; }
}
