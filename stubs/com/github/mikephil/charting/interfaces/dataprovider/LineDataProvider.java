// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider), not served by any registry here: the chart handed to an IFillFormatter.
package com.github.mikephil.charting.interfaces.dataprovider;

/**
 * Empty here; the library's version declares getLineData().
 */
public interface LineDataProvider {
}
