/*
 * dispatchTouchEvent decides at ACTION_DOWN whether the gesture began inside the header rectangle
 * that the first IPinnedHeaderDecoration last drew. If it did, every event of that gesture is
 * taken here and none reach the rows under the header. A click is reported on ACTION_UP only if
 * the finger is still inside, with the position the decoration holds at that moment.
 */
package com.welvetia.globalgood.view.pinnedheader;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * RecyclerView whose pinned header takes the taps that land on it and reports the header's
 * adapter position.
 */
public class PinnedHeaderRecyclerView extends RecyclerView {

    private OnPinnedHeaderClickListener mPinnedHeaderClickListener;
    private boolean mPinnedHeaderTouched;

    public PinnedHeaderRecyclerView(Context context) {
        super(context);
    }

    public PinnedHeaderRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPinnedHeaderClickListener(OnPinnedHeaderClickListener listener) {
        mPinnedHeaderClickListener = listener;
    }

    private IPinnedHeaderDecoration pinnedHeaderDecoration() {
        // Only the first decoration implementing IPinnedHeaderDecoration is used.
        for (int i = 0; i < getItemDecorationCount(); i++) {
            if (getItemDecorationAt(i) instanceof IPinnedHeaderDecoration) {
                return (IPinnedHeaderDecoration) getItemDecorationAt(i);
            }
        }
        return null;
    }

    private boolean inPinnedHeader(MotionEvent ev) {
        IPinnedHeaderDecoration decoration = pinnedHeaderDecoration();
        Rect rect = decoration == null ? null : decoration.getPinnedHeaderRect();
        // Needs both a rectangle and a position, which the decoration sets together only after
        // drawing a header.
        return rect != null && decoration.getPinnedHeaderPosition() != -1 && rect.contains((int) ev.getX(), (int) ev.getY());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Without a listener the header never takes touches, so rows beneath it get them as
            // usual.
            mPinnedHeaderTouched = mPinnedHeaderClickListener != null && inPinnedHeader(ev);
        }
        if (!mPinnedHeaderTouched) {
            // Gestures that began outside the header take the normal path, even if they later move
            // over it.
            return super.dispatchTouchEvent(ev);
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            mPinnedHeaderTouched = false;
            // Releasing outside the header drops the click, as with a normal button.
            if (inPinnedHeader(ev)) {
                mPinnedHeaderClickListener.onPinnedHeaderClick(pinnedHeaderDecoration().getPinnedHeaderPosition());
            }
        } else if (ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            // A cancel ends the gesture with no click.
            mPinnedHeaderTouched = false;
        }
        // Events of a header gesture are consumed, so the list neither scrolls nor clicks
        // underneath.
        return true;
    }

    public interface OnPinnedHeaderClickListener {
        void onPinnedHeaderClick(int adapterPosition);
    }
}
