// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting.formatter.ValueFormatter), not served by any registry here: turns an axis or data value into a label.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    /**
     * Abstract here; the library defaults to String.valueOf(value).
     */
    public abstract String getFormattedValue(float value);
}
