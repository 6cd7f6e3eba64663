// Stand-in for WaterWaveProgress (cn.modificator.waterwave_progress), not served by any registry here: a round gauge filled with a wavy water level up to its progress.
package cn.modificator.waterwave_progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class WaterWaveProgress extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path wave = new Path();
    private final Path circle = new Path();
    private int progress;
    private boolean showProgress = true;

    public WaterWaveProgress(Context context) {
        this(context, null);
    }

    public WaterWaveProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowProgress(boolean show) {
        showProgress = show;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) * 0.9f;
        if (r <= 0) return;
        circle.reset();
        circle.addCircle(cx, cy, r, Path.Direction.CW);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.rgb(225, 240, 255));
        canvas.drawPath(circle, paint);

        float level = cy + r - 2 * r * progress / 100f, amplitude = r * 0.06f;
        wave.reset();
        wave.moveTo(cx - r, level);
        for (float x = cx - r; x <= cx + r; x += 2)
            wave.lineTo(x, level + amplitude * (float) Math.sin((x - cx + r) / r * 2 * Math.PI));
        wave.lineTo(cx + r, cy + r);
        wave.lineTo(cx - r, cy + r);
        wave.close();
        int saved = canvas.save();
        canvas.clipPath(circle);
        paint.setColor(Color.rgb(80, 160, 250));
        canvas.drawPath(wave, paint);
        canvas.restoreToCount(saved);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(r * 0.05f);
        paint.setColor(Color.rgb(80, 160, 250));
        canvas.drawCircle(cx, cy, r, paint);
        if (showProgress) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.DKGRAY);
            paint.setTextSize(r * 0.4f);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(progress + "%", cx, cy + r * 0.15f, paint);
        }
    }
}
