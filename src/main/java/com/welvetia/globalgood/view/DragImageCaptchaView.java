/*
 * Keeps the drag state in blockX, a pixel offset along the view's width, which onTouchEvent
 * changes and onDraw reads; the three states decide what is drawn and whether touches are taken.
 * setUp has to come first, since onDraw and onTouchEvent do nothing while cover is null, and block
 * and completeCover are then used without checks. The listener hears only on release, and the view
 * stays NORMAL until the owner calls ok() or fail().
 */
package com.welvetia.globalgood.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Slide captcha: the cover (with the block's slot) is drawn to the view's width, the block sits
 * on it at the given top and follows the finger along the slider bar below. On release the
 * block's left edge is reported as a fraction of the width; the owner then calls ok(), fail()
 * or reset().
 */
public class DragImageCaptchaView extends View {
    /**
     * OK draws completeCover and ignores touches; FAIL only changes the bar's text and colour and
     * puts the block back at the left.
     */
    private static final int NORMAL = 0, OK = 1, FAIL = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Slider bar height of 40dp in pixels, for example 120 at density 3.
     */
    private final float barHeight;
    private Bitmap cover, block, completeCover;
    /**
     * Top of the block in the cover bitmap's own pixels; onDraw scales it like the block.
     */
    private int blockTop;
    /**
     * downX and downBlockX record finger and block at ACTION_DOWN, so moves are applied relative
     * to the start instead of jumping the block's edge to the finger.
     */
    private float blockX, downX, downBlockX;
    private boolean dragging;
    private int state = NORMAL;
    private DragListener dragListener;

    public DragImageCaptchaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        barHeight = 40 * getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getResources().getDisplayMetrics().density);
    }

    public void setUp(Bitmap cover, Bitmap block, Bitmap completeCover, int blockTop) {
        this.cover = cover;
        this.block = block;
        this.completeCover = completeCover;
        this.blockTop = blockTop;
        // reset moves the block back to the left and sets NORMAL; requestLayout is needed because
        // the new cover's aspect ratio changes the measured height.
        reset();
        requestLayout();
    }

    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    public void ok() {
        state = OK;
        invalidate();
    }

    public void fail() {
        state = FAIL;
        // The block returns to the left edge so the user can try again.
        blockX = 0;
        invalidate();
    }

    public void reset() {
        state = NORMAL;
        blockX = 0;
        invalidate();
    }

    private float scale() {
        // Ratio of view width to cover bitmap width; a 300-pixel cover in a 900-pixel view gives
        // 3, which scales the block, its top and the cover height alike.
        return cover == null ? 1 : (float) getWidth() / cover.getWidth();
    }

    private float blockWidth() {
        // Block width in view pixels, for example 60 × 3 = 180.
        return block.getWidth() * scale();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Keeps the cover's aspect ratio at the given width: a 300×150 cover at 900 pixels wide is
        // 450 tall, and the bar is added below it.
        float coverHeight = cover == null ? 0 : (float) width * cover.getHeight() / cover.getWidth();
        // resolveSize lets an exact or smaller parent height override the wanted height.
        setMeasuredDimension(width, resolveSize((int) (coverHeight + barHeight), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cover == null) {
            return;
        }
        float scale = scale();
        float coverHeight = cover.getHeight() * scale;
        rect.set(0, 0, getWidth(), coverHeight);
        if (state == OK) {
            canvas.drawBitmap(completeCover, null, rect, null);
        } else {
            canvas.drawBitmap(cover, null, rect, null);
            // The block's top and size are scaled by the same factor as the cover, so it keeps its
            // place relative to the cover's content.
            rect.set(blockX, blockTop * scale, blockX + blockWidth(), (blockTop + block.getHeight()) * scale);
            canvas.drawBitmap(block, null, rect, null);
        }
        rect.set(0, coverHeight, getWidth(), coverHeight + barHeight);
        paint.setColor(Color.parseColor("#E0E0E0"));
        canvas.drawRect(rect, paint);
        String hint = state == OK ? "验证成功" : state == FAIL ? "验证失败，请重试" : "向右拖动滑块完成拼图";
        int color = state == OK ? Color.parseColor("#4CAF50") : state == FAIL ? Color.parseColor("#F44336") : Color.parseColor("#2196F3");
        paint.setColor(color);
        // Subtracting half of descent plus ascent centres the glyphs vertically in the bar, rather
        // than placing the baseline at its middle.
        canvas.drawText(hint, getWidth() / 2f, coverHeight + barHeight / 2 - (paint.descent() + paint.ascent()) / 2, paint);
        if (state != OK) {
            // The slider handle tracks blockX under the block, drawn in the state colour still set
            // in paint.
            rect.set(blockX, coverHeight, blockX + blockWidth(), coverHeight + barHeight);
            canvas.drawRect(rect, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets touches go to the parent while nothing is set up or the puzzle is
        // solved.
        if (cover == null || state == OK) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only x is tested, so a press anywhere in the block's column, cover or bar,
                // starts a drag; refusing the press means the rest of that gesture never arrives.
                if (event.getX() < blockX || event.getX() > blockX + blockWidth()) {
                    return false;
                }
                dragging = true;
                // A new drag clears FAIL back to the default hint.
                state = NORMAL;
                downX = event.getX();
                downBlockX = blockX;
                // Stops a scrolling parent from taking the gesture over mid-drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    // Clamped to 0 through width minus blockWidth; with width 900, block 180,
                    // start 0 and the finger moving 800, the result is 720.
                    blockX = Math.max(0, Math.min(getWidth() - blockWidth(), downBlockX + event.getX() - downX));
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    if (dragListener != null) {
                        // position is blockX over width, for example 360 / 900 = 0.4; the pixel
                        // value is truncated to an int.
                        dragListener.onDrag(blockX / getWidth(), (int) blockX);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // A cancelled drag reports nothing and puts the block back at the start.
                blockX = 0;
                break;
        }
        invalidate();
        return true;
    }

    public interface DragListener {
        /**
         * @param position  the block's left edge as a fraction of the view's width
         * @param precision the same position in pixels
         */
        void onDrag(float position, int precision);
    }
}
