// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting.interfaces.datasets.IDataSet), not served by any registry here.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IDataSet<T extends Entry> {
    void setDrawValues(boolean enabled);

    boolean isDrawValuesEnabled();
}
