/*
 * The chart calls refreshContent with the highlighted entry before drawing the marker, and calls
 * getOffset to place it relative to the point.
 */
package com.welvetia.globalgood.view;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.welvetia.globalgood.R;

import java.text.DecimalFormat;

/**
 * Chart marker showing the selected entry's value, centred above the point.
 */
public class MyMarkerView extends MarkerView {
    private final TextView tvContent;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = (TextView) findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Shows at most two decimals and drops trailing zeros, for example 3.456 as 3.46 and 2.0
        // as 2.
        tvContent.setText(new DecimalFormat("#.##").format(e.getY()));
        // The super call comes after the text is set so the marker is measured and laid out with
        // the new text.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifts left by half the width and up by the full height, so the marker's bottom centre
        // sits on the point.
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
