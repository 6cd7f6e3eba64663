// Stand-in for MPAndroidChart 3.1's LineChart (com.github.mikephil.charting.charts), not served by any registry here: draws each series as a line with its fill, circles, icons and values.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends Chart<LineData> implements LineDataProvider {
    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    void drawData(Canvas canvas) {
        boolean valuesAllowed = drawValuesAllowed();
        for (ILineDataSet iSet : data.getDataSets()) {
            LineDataSet set = (LineDataSet) iSet;
            int n = set.getEntryCount();
            if (n == 0) continue;
            Path line = new Path();
            float prevX = 0, prevY = 0;
            for (int i = 0; i < n; i++) {
                Entry e = set.getEntryForIndex(i);
                float x = px(e.getX()), y = py(e.getY() * phaseY);
                if (i == 0) line.moveTo(x, y);
                else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                    float mid = (prevX + x) / 2;
                    // Control points sit at the horizontal midpoint, so the set's cubic intensity
                    // is ignored, unlike the library's renderer, which uses it.
                    line.cubicTo(mid, prevY, mid, y, x, y);
                } else line.lineTo(x, y);
                prevX = x;
                prevY = y;
            }
            if (set.isDrawFilledEnabled()) {
                float fillY = set.getFillFormatter() != null
                        ? py(set.getFillFormatter().getFillLinePosition(set, this)) : content.bottom;
                Path fill = new Path(line);
                fill.lineTo(prevX, fillY);
                fill.lineTo(px(set.getEntryForIndex(0).getX()), fillY);
                fill.close();
                Drawable drawable = set.getFillDrawable();
                if (drawable != null) {
                    int saved = canvas.save();
                    canvas.clipPath(fill);
                    drawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                    drawable.draw(canvas);
                    canvas.restoreToCount(saved);
                } else {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(set.getFillColor());
                    // The fill alpha is fixed at 85 and the set's own fill alpha is ignored,
                    // unlike the library, which uses that setting.
                    paint.setAlpha(85);
                    canvas.drawPath(fill, paint);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor(0));
            paint.setStrokeWidth(dp(set.getLineWidth()));
            paint.setPathEffect(set.getDashPathEffect());
            canvas.drawPath(line, paint);
            paint.setPathEffect(null);
            for (int i = 0; i < n; i++) {
                Entry e = set.getEntryForIndex(i);
                float x = px(e.getX()), y = py(e.getY() * phaseY);
                if (set.isDrawCirclesEnabled()) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(set.getCircleColor());
                    canvas.drawCircle(x, y, dp(set.getCircleRadius()), paint);
                    if (set.isDrawCircleHoleEnabled()) {
                        paint.setColor(Color.WHITE);
                        // The hole is always white and half the circle radius, unlike the library,
                        // which uses the set's hole color and hole radius.
                        canvas.drawCircle(x, y, dp(set.getCircleRadius()) / 2, paint);
                    }
                }
                if (set.isDrawIconsEnabled() && e.getIcon() != null) {
                    Drawable icon = e.getIcon();
                    int w = icon.getIntrinsicWidth() / 2, h = icon.getIntrinsicHeight() / 2;
                    icon.setBounds((int) x - w, (int) y - h, (int) x + w, (int) y + h);
                    icon.draw(canvas);
                }
                if (valuesAllowed && set.isDrawValuesEnabled()) drawValue(canvas, set, e, x, y - dp(set.getCircleRadius()));
            }
        }
    }

    @Override
    void drawHighlight(Canvas canvas, float x, float y) {
        LineDataSet set = (LineDataSet) data.getDataSetByIndex(highlight.getDataSetIndex());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1));
        // The highlight color and the 1 dp width are fixed and ignore the set's highlight
        // settings, unlike the library.
        paint.setColor(Color.rgb(255, 187, 115));
        paint.setPathEffect(set.getDashPathEffectHighlight());
        canvas.drawLine(x, content.top, x, content.bottom, paint);
        canvas.drawLine(content.left, y, content.right, y, paint);
        paint.setPathEffect(null);
    }
}
