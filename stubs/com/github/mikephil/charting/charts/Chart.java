// Stand-in for MPAndroidChart 3.1's chart base (com.github.mikephil.charting.charts), not served by any registry here: keeps the settings and data it is given and draws axes, grid, limit lines, legend and description plainly; taps select a point, drags pan a zoomed x range (no pinch zoom).
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<?>> extends View {
    private static final ValueFormatter NUMBER = new ValueFormatter() {
        @Override
        public String getFormattedValue(float value) {
            return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(Math.round(value * 10) / 10f);
        }
    };

    T data;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private OnChartValueSelectedListener listener;
    private IMarker marker;
    Highlight highlight;
    private Entry highlighted;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean drawGridBackground;
    private int gridBackgroundColor = Color.rgb(240, 240, 240);
    private boolean drawBorders;
    private int maxVisibleCount = 100;
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    float phaseY = 1f;

    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    final RectF content = new RectF();
    final float density;
    private float xOffset;
    private float downX, lastX;
    private boolean moved;

    Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    public Description getDescription() { return description; }
    public void setDescription(Description description) {
        // Copies only the enabled flag and the text, so later changes to the passed object are not
        // seen, and its position, colour and size are dropped. The library keeps the given
        // Description object itself.
        this.description.setEnabled(description.isEnabled());
        this.description.setText(description.getText());
    }
    public Legend getLegend() { return legend; }
    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public ViewPortHandler getViewPortHandler() { return viewPortHandler; }
    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }
    public void setDragEnabled(boolean enabled) { dragEnabled = enabled; }
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { listener = l; }
    public void setMarker(IMarker marker) { this.marker = marker; }
    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }
    public void setGridBackgroundColor(int color) { gridBackgroundColor = color; }
    public void setDrawBorders(boolean enabled) { drawBorders = enabled; }
    public void setMaxVisibleValueCount(int count) { maxVisibleCount = count; }
    public void setVisibleXRangeMaximum(float range) { visibleXRangeMaximum = range; }

    // No zooming and no logging in this stand-in.
    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setLogEnabled(boolean enabled) {
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
        highlight = null;
        highlighted = null;
        invalidate();
    }

    public void clear() {
        data = null;
        highlight = null;
        highlighted = null;
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public void animateY(int durationMillis) {
        // With no interpolator set, ValueAnimator eases in and out, whereas the library's animateY
        // without an easing runs linearly.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseY = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    /** Extra x space on each side of the data (half a bar for fitted bar charts). */
    float xPadding() {
        return 0f;
    }

    boolean hasData() {
        return data != null && !data.isEmpty();
    }

    public float getXChartMin() {
        if (xAxis.isAxisMinCustom()) return xAxis.getAxisMinimum();
        return hasData() ? data.getXMin() - xPadding() : 0f;
    }

    public float getXChartMax() {
        if (xAxis.isAxisMaxCustom()) return xAxis.getAxisMaximum();
        return hasData() ? data.getXMax() + xPadding() : 0f;
    }

    public float getYChartMin() {
        calculateY();
        return Math.min(axisLeft.getAxisMinimum(), axisRight.getAxisMinimum());
    }

    public float getYChartMax() {
        calculateY();
        return Math.max(axisLeft.getAxisMaximum(), axisRight.getAxisMaximum());
    }

    private float visibleRange() {
        float full = Math.max(getXChartMax() - getXChartMin(), 1e-6f);
        return Math.min(full / viewPortHandler.getScaleX(), Math.min(full, visibleXRangeMaximum));
    }

    public float getLowestVisibleX() {
        float full = getXChartMax() - getXChartMin();
        xOffset = Math.max(0, Math.min(xOffset, full - visibleRange()));
        return getXChartMin() + xOffset;
    }

    public float getHighestVisibleX() {
        return getLowestVisibleX() + visibleRange();
    }

    private void calculateY() {
        float min = hasData() ? data.getYMin() : 0f, max = hasData() ? data.getYMax() : 0f;
        float spaceMin = includesZero() && min >= 0 ? 0f : 0.1f;
        if (includesZero()) {
            min = Math.min(min, 0f);
            max = Math.max(max, 0f);
        }
        axisLeft.calculate(min, max, spaceMin, axisLeft.getSpaceTop() / 100f);
        axisRight.calculate(min, max, spaceMin, axisRight.getSpaceTop() / 100f);
    }

    boolean includesZero() {
        return false;
    }

    float dp(float value) {
        return value * density;
    }

    float px(float x) {
        return content.left + (x - getLowestVisibleX()) / visibleRange() * content.width();
    }

    float py(float y) {
        float min = axisLeft.getAxisMinimum(), max = axisLeft.getAxisMaximum();
        return content.bottom - (y - min) / (max - min) * content.height();
    }

    static String format(ValueFormatter formatter, float value) {
        return (formatter != null ? formatter : NUMBER).getFormattedValue(value);
    }

    /**
     * Allows values when the count of entries inside the visible x range is at most
     * maxVisibleCount. The library compares the total entry count, strictly, against
     * maxVisibleCount times the zoom scale.
     */
    boolean drawValuesAllowed() {
        int visible = 0;
        for (Object set : data.getDataSets()) {
            DataSet<?> s = (DataSet<?>) set;
            for (int i = 0; i < s.getEntryCount(); i++) {
                float x = s.getEntryForIndex(i).getX();
                if (x >= getLowestVisibleX() && x <= getHighestVisibleX()) visible++;
            }
        }
        return visible <= maxVisibleCount;
    }

    void drawValue(Canvas canvas, DataSet<?> set, Entry e, float x, float y) {
        text.setTextSize(dp(set.getValueTextSize()));
        text.setColor(Color.DKGRAY);
        text.setTextAlign(Paint.Align.CENTER);
        // Always dark grey and always the built-in number format, ignoring the set's value colour
        // and value formatter, which the library uses.
        canvas.drawText(format(null, e.getY()), x, y - dp(4), text);
    }

    private List<Float> xLabels() {
        List<Float> result = new ArrayList<>();
        float min = getLowestVisibleX(), max = getHighestVisibleX();
        int count = Math.max(2, xAxis.getLabelCount());
        if (xAxis.isForceLabelsEnabled()) {
            for (int i = 0; i < count; i++) result.add(min + i * (max - min) / (count - 1));
            return result;
        }
        float interval = (max - min) / count;
        double magnitude = Math.pow(10, Math.floor(Math.log10(interval)));
        double digit = interval / magnitude;
        interval = (float) ((digit <= 1 ? 1 : digit <= 2 ? 2 : digit <= 5 ? 5 : 10) * magnitude);
        if (xAxis.isGranularityEnabled()) interval = Math.max(interval, xAxis.getGranularity());
        float first = (float) Math.ceil(min / interval) * interval;
        for (int i = 0; first + i * interval <= max + 1e-4f && i < 100; i++) result.add(first + i * interval);
        return result;
    }

    private float[] yLabels(YAxis axis) {
        int count = Math.max(2, axis.getLabelCount());
        // Y labels always split the axis range evenly into labelCount steps, as if forced. Unless
        // forceLabels is set, the library rounds the step to a tidy number. For example, with a
        // range of 0 to 100 and 6 labels the step is 20.
        float[] values = new float[axis.isDrawTopYLabelEntryEnabled() ? count : count - 1];
        for (int i = 0; i < values.length; i++)
            values[i] = axis.getAxisMinimum() + i * (axis.getAxisMaximum() - axis.getAxisMinimum()) / (count - 1);
        return values;
    }

    private float labelWidth(YAxis axis) {
        float width = 0;
        for (float v : yLabels(axis)) width = Math.max(width, text.measureText(format(axis.getValueFormatter(), v)));
        return width;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        text.setTextSize(dp(10));
        text.setColor(Color.DKGRAY);
        if (!hasData()) {
            text.setTextAlign(Paint.Align.CENTER);
            // This fixed text replaces the library's no-data text, which the library draws from
            // setNoDataText.
            canvas.drawText("暂无数据", getWidth() / 2f, getHeight() / 2f, text);
            return;
        }
        calculateY();
        float pad = dp(6), textHeight = text.getFontSpacing();
        content.set(pad, pad, getWidth() - pad, getHeight() - pad);
        if (legend.isEnabled() && !legend.isDrawInsideEnabled())
            content.bottom -= Math.max(dp(legend.getTextSize()), dp(8)) + pad;
        List<Float> xLabels = xLabels();
        if (xAxis.isEnabled()) {
            float widest = 0;
            for (float x : xLabels) {
                String label = format(xAxis.getValueFormatter(), x);
                if (label != null) widest = Math.max(widest, text.measureText(label));
            }
            double angle = Math.toRadians(xAxis.getLabelRotationAngle());
            float height = (float) (Math.abs(widest * Math.sin(angle)) + Math.abs(textHeight * Math.cos(angle))) + pad;
            if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) content.bottom -= height;
            else content.top += height;
        }
        if (axisLeft.isEnabled()) content.left += labelWidth(axisLeft) + pad;
        if (axisRight.isEnabled()) content.right -= labelWidth(axisRight) + pad;
        if (content.width() <= 0 || content.height() <= 0) return;

        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(gridBackgroundColor);
            canvas.drawRect(content, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(0.5f));
        paint.setColor(Color.LTGRAY);
        if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
            paint.setPathEffect(xAxis.getGridDashPathEffect());
            for (float x : xLabels) canvas.drawLine(px(x), content.top, px(x), content.bottom, paint);
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled()) {
            paint.setPathEffect(axisLeft.getGridDashPathEffect());
            for (float y : yLabels(axisLeft)) canvas.drawLine(content.left, py(y), content.right, py(y), paint);
        }
        paint.setPathEffect(null);
        drawLimitLines(canvas, true);

        int saved = canvas.save();
        canvas.clipRect(content);
        drawData(canvas);
        canvas.restoreToCount(saved);
        drawLimitLines(canvas, false);

        if (highlight != null && highlighted != null) {
            float hx = px(highlight.getX()), hy = py(highlight.getY() * phaseY);
            drawHighlight(canvas, hx, hy);
            if (marker != null) {
                marker.refreshContent(highlighted, highlight);
                marker.draw(canvas, hx, hy);
            }
        }

        text.setTextSize(dp(10));
        text.setColor(Color.DKGRAY);
        if (xAxis.isEnabled()) {
            boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
            float angle = xAxis.getLabelRotationAngle();
            text.setTextAlign(angle == 0 ? Paint.Align.CENTER : angle < 0 ? Paint.Align.RIGHT : Paint.Align.LEFT);
            for (float x : xLabels) {
                String label = format(xAxis.getValueFormatter(), x);
                if (label == null) continue;
                float lx = px(x), ly = bottom ? content.bottom + pad + textHeight * 0.8f : content.top - pad;
                if (angle == 0) {
                    float half = text.measureText(label) / 2;
                    lx = Math.max(half, Math.min(getWidth() - half, lx));
                }
                canvas.save();
                canvas.rotate(angle, lx, ly - textHeight * 0.3f);
                canvas.drawText(label, lx, ly, text);
                canvas.restore();
            }
        }
        drawYLabels(canvas, axisLeft, true, pad);
        drawYLabels(canvas, axisRight, false, pad);
        if (legend.isEnabled()) drawLegend(canvas, pad);
        if (description.isEnabled() && description.getText() != null && !description.getText().isEmpty()) {
            text.setTextSize(dp(8));
            text.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), content.right - dp(2), content.bottom - dp(4), text);
        }
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.BLACK);
            paint.setStrokeWidth(dp(1));
            canvas.drawRect(content, paint);
        }
    }

    abstract void drawData(Canvas canvas);

    abstract void drawHighlight(Canvas canvas, float x, float y);

    private void drawYLabels(Canvas canvas, YAxis axis, boolean left, float pad) {
        if (!axis.isEnabled()) return;
        float min = axis.getAxisMinimum(), max = axis.getAxisMaximum();
        text.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        for (float v : yLabels(axis)) {
            float y = content.bottom - (v - min) / (max - min) * content.height();
            canvas.drawText(format(axis.getValueFormatter(), v), left ? content.left - pad : content.right + pad, y + text.getTextSize() / 3, text);
        }
    }

    private void drawLimitLines(Canvas canvas, boolean behind) {
        drawLimitLines(canvas, xAxis, true, behind);
        drawLimitLines(canvas, axisLeft, false, behind);
        drawLimitLines(canvas, axisRight, false, behind);
    }

    private void drawLimitLines(Canvas canvas, AxisBase axis, boolean vertical, boolean behind) {
        if (axis.isDrawLimitLinesBehindDataEnabled() != behind) return;
        for (LimitLine line : axis.getLimitLines()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(line.getLineColor());
            paint.setStrokeWidth(dp(line.getLineWidth()));
            paint.setPathEffect(line.getDashPathEffect());
            text.setColor(line.getTextColor());
            text.setTextSize(dp(line.getTextSize()));
            boolean top = line.getLabelPosition() == LimitLine.LimitLabelPosition.RIGHT_TOP;
            if (vertical) {
                float x = px(line.getLimit());
                if (x < content.left || x > content.right) continue;
                canvas.drawLine(x, content.top, x, content.bottom, paint);
                text.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(line.getLabel(), x + dp(4), top ? content.top + text.getTextSize() : content.bottom - dp(4), text);
            } else {
                YAxis y = (YAxis) axis;
                float py = content.bottom - (line.getLimit() - y.getAxisMinimum()) / (y.getAxisMaximum() - y.getAxisMinimum()) * content.height();
                if (py < content.top || py > content.bottom) continue;
                canvas.drawLine(content.left, py, content.right, py, paint);
                text.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(line.getLabel(), content.right - dp(4), top ? py - dp(4) : py + text.getTextSize(), text);
            }
        }
        paint.setPathEffect(null);
    }

    private void drawLegend(Canvas canvas, float pad) {
        text.setTextSize(dp(legend.getTextSize()));
        text.setColor(Color.DKGRAY);
        text.setTextAlign(Paint.Align.LEFT);
        float x = pad, y = getHeight() - pad - text.getTextSize() / 2;
        for (Object set : data.getDataSets()) {
            DataSet<?> s = (DataSet<?>) set;
            if (s.getLabel() == null || s.getLabel().isEmpty()) continue;
            float size = dp(s.getFormSize());
            paint.setColor(s.getColor(0));
            if (legend.getForm() == Legend.LegendForm.LINE) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(dp(s.getFormLineWidth()));
                paint.setPathEffect(s.getFormLineDashEffect());
                canvas.drawLine(x, y, x + size, y, paint);
                paint.setPathEffect(null);
            } else {
                paint.setStyle(Paint.Style.FILL);
                canvas.drawRect(x, y - size / 2, x + size, y + size / 2, paint);
            }
            x += size + dp(4);
            canvas.drawText(s.getLabel(), x, y + text.getTextSize() / 3, text);
            x += text.measureText(s.getLabel()) + dp(10);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || !hasData()) return false;
        float x = event.getX();
        boolean pannable = dragEnabled && visibleRange() < getXChartMax() - getXChartMin();
        // Only taps and one-finger drags are handled. The library also zooms on double tap and
        // keeps panning after a fling, and this stub does neither.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                moved = false;
                if (pannable && getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(x - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) moved = true;
                if (moved && pannable && content.width() > 0) {
                    xOffset -= (x - lastX) / content.width() * visibleRange();
                    invalidate();
                }
                lastX = x;
                return true;
            case MotionEvent.ACTION_UP:
                if (!moved) select(x);
                return true;
        }
        return true;
    }

    private void select(float x) {
        Entry best = null;
        int bestSet = -1;
        float bestDistance = Float.MAX_VALUE;
        List<?> sets = data.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            DataSet<?> s = (DataSet<?>) sets.get(i);
            for (int j = 0; j < s.getEntryCount(); j++) {
                Entry e = s.getEntryForIndex(j);
                // Picks the entry nearest in x alone, from any distance. The library also weighs
                // the distance in y and ignores taps that are too far from any value.
                float d = Math.abs(px(e.getX()) - x);
                if (d < bestDistance) {
                    bestDistance = d;
                    best = e;
                    bestSet = i;
                }
            }
        }
        if (best == null || best == highlighted) {
            highlight = null;
            highlighted = null;
            if (listener != null) listener.onNothingSelected();
        } else {
            highlighted = best;
            highlight = new Highlight(best.getX(), best.getY(), bestSet);
            if (listener != null) listener.onValueSelected(best, highlight);
        }
        invalidate();
    }
}
