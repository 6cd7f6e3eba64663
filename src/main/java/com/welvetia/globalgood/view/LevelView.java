/*
 * setAngle stores the two angles in radians and redraws. onDraw turns them into a bubble offset
 * from the current size on every pass, so the view keeps no layout state.
 */
package com.welvetia.globalgood.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round bubble level. The roll angle moves the bubble sideways and the pitch moves it up and
 * down, a quarter turn (pi/2) reaching the rim; the bubble stays inside the vial.
 */
public class LevelView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float angle;
    private float row;

    public LevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAngle(float angle, float row) {
        this.angle = angle;
        this.row = row;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        float bubble = radius / 6;
        // Furthest the bubble centre may go while the whole bubble stays inside the vial.
        float limit = radius - bubble;
        // Linear in the angle: limit 100 and angle pi/4 give dx 50, and a negative angle moves the
        // bubble left.
        float dx = (float) (limit * angle / (Math.PI / 2));
        float dy = (float) (limit * row / (Math.PI / 2));
        float distance = (float) Math.hypot(dx, dy);
        // Scales both parts by the same factor, so the bubble stops at the rim in the same
        // direction; dx = dy = 100 with limit 100 give a distance of about 141 and become about 71
        // each.
        if (distance > limit) {
            dx = dx * limit / distance;
            dy = dy * limit / distance;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#C5E1A5"));
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setColor(Color.parseColor("#558B2F"));
        canvas.drawLine(cx - radius, cy, cx + radius, cy, paint);
        canvas.drawLine(cx, cy - radius, cx, cy + radius, paint);
        // A ring slightly larger than the bubble marks the level position at the centre.
        canvas.drawCircle(cx, cy, bubble * 1.3f, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#F1F8E9"));
        canvas.drawCircle(cx + dx, cy + dy, bubble, paint);
    }
}
