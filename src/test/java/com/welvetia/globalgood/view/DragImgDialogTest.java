/*
 * Builds a DragImgDialog around its DragImageCaptchaView, forces the view to 1000 px wide and
 * feeds it whole drags. Each pass the dialog reports goes into the passed list. Drops at 655 and
 * 500 are expected to be refused and a later drop at 645 to be accepted, which also shows that
 * refused attempts do not block a retry.
 */
package com.welvetia.globalgood.view;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View.MeasureSpec;

import org.robolectric.RuntimeEnvironment;

import com.welvetia.globalgood.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DragImgDialogTest {
    private final List<String> passed = new ArrayList<>();
    private DragImageCaptchaView captcha;

    /** Drags the block from the left end so that its left edge ends at x (view 1000 px wide). */
    private void dragTo(float x) {
        long t = SystemClock.uptimeMillis();
        // All three events share one timestamp and y, so only the x positions set how far the
        // block moves.
        captcha.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 10, 0));
        captcha.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x + 5, 10, 0));
        captcha.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x + 5, 10, 0));
    }

    @Test
    public void dropIsAcceptedOnlyNearTheSlotAndARefusedDropCanBeRetried() {
        DragImgDialog dialog = new DragImgDialog.Builder(RuntimeEnvironment.getApplication(), passed::add)
                .setButton("关闭", v -> { }).create();
        captcha = dialog.findViewById(R.id.dragView);
        // The width is fixed so that drop positions are in known pixels, and the height is left
        // UNSPECIFIED so the view picks its own.
        captcha.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        captcha.layout(0, 0, 1000, captcha.getMeasuredHeight());

        dragTo(655);
        dragTo(500);
        // Neither refused drop may report a pass; otherwise the count at the end would be above 1.
        assertEquals(0, passed.size());
        dragTo(645);
        assertEquals(1, passed.size());
    }
}
