/*
 * setProgress and setName store values and redraw. onDraw fits the largest centred square, draws a
 * full grey ring, then a blue arc for the progress, then the name in the middle.
 */
package com.welvetia.globalgood.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring gauge: the arc is filled to the percent, the name is written in the centre.
 */
public class TextRoundProgress extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;
    private String name = "";

    public TextRoundProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(6 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(18 * density);
        textPaint.setColor(Color.parseColor("#333333"));
    }

    public void setProgress(int percent) {
        // Not clamped: values of 100 or more draw the whole ring, and negative ones sweep the
        // other way.
        progress = percent;
        invalidate();
    }

    public void setName(String centerText) {
        // Null becomes empty text, so drawText is never given null.
        name = centerText == null ? "" : centerText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = ringPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        // Inset by half the stroke so the stroke, centred on the oval's edge, stays inside the
        // view; 200×300 with an 18-pixel stroke gives an oval from (9,59) to (191,241).
        float left = (getWidth() - size) / 2 + half;
        float top = (getHeight() - size) / 2 + half;
        oval.set(left, top, left + size - 2 * half, top + size - 2 * half);
        ringPaint.setColor(Color.parseColor("#E0E0E0"));
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        ringPaint.setColor(Color.parseColor("#2196F3"));
        // Starts at twelve o'clock (−90°) and sweeps clockwise; 25 percent sweeps 90 degrees.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, ringPaint);
        // Centres the glyphs vertically around the middle instead of putting the baseline there.
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(name, getWidth() / 2f, baseline, textPaint);
    }
}
