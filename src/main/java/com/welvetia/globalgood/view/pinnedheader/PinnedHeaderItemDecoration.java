/*
 * onDrawOver finds the nearest pinned position at or above the first visible row and binds it into
 * a holder of its own, outside the list. It then measures the header and draws it over the top,
 * recording its rectangle and position. PinnedHeaderRecyclerView reads these through
 * IPinnedHeaderDecoration to route taps, so they are reset on every pass and stay empty whenever
 * nothing is drawn.
 */
package com.welvetia.globalgood.view.pinnedheader;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Draws the title row of the group at the top of the list over the rows, pushed up by the next
 * title as it arrives.
 */
public class PinnedHeaderItemDecoration extends RecyclerView.ItemDecoration implements IPinnedHeaderDecoration {

    private Rect mPinnedHeaderRect;
    private int mPinnedHeaderPosition = -1;
    /**
     * One holder reused across frames, recreated only when the pinned view type changes.
     */
    private RecyclerView.ViewHolder mPinnedHolder;
    private int mPinnedViewType = -1;

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Cleared before any early return, so a stale rectangle never takes taps after the header
        // is gone.
        mPinnedHeaderRect = null;
        mPinnedHeaderPosition = -1;
        if (!(parent.getAdapter() instanceof PinnedHeaderAdapter) || parent.getChildCount() == 0) {
            return;
        }
        PinnedHeaderAdapter adapter = (PinnedHeaderAdapter) parent.getAdapter();
        int firstPosition = parent.getChildAdapterPosition(parent.getChildAt(0));
        int position = firstPosition;
        // Walks back to the title of the group the top row belongs to; with the first visible row
        // at 5 and titles at 0 and 3, it stops at 3.
        while (position >= 0 && !adapter.isPinnedPosition(position)) {
            position--;
        }
        if (position < 0) {
            return;
        }
        int viewType = adapter.getItemViewType(position);
        if (mPinnedHolder == null || mPinnedViewType != viewType) {
            mPinnedHolder = adapter.onCreatePinnedViewHolder(parent, viewType);
            mPinnedViewType = viewType;
        }
        // Bound on every frame so the header shows the current group's content.
        adapter.onBindPinnedViewHolder(mPinnedHolder, position);
        View header = mPinnedHolder.itemView;
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        // A fixed layout height is used exactly; wrap or match parent is measured unbounded, to
        // the content height.
        int heightSpec = lp != null && lp.height > 0
                ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // Measured and laid out by hand because the view is never attached to a parent that would
        // do it.
        header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
        header.layout(0, 0, width, header.getMeasuredHeight());

        int offset = 0;
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int childPosition = parent.getChildAdapterPosition(child);
            // The first later title row on screen decides the push.
            if (childPosition > firstPosition && childPosition != RecyclerView.NO_POSITION && adapter.isPinnedPosition(childPosition)) {
                // Negative only once that title overlaps the header; a header 50 tall with the
                // next title at top 30 gives −20, drawing the header 20 pixels higher.
                offset = Math.min(0, child.getTop() - header.getHeight());
                break;
            }
        }
        int left = parent.getPaddingLeft();
        int top = parent.getPaddingTop() + offset;
        // save and restore keep the translation from affecting later drawing on the canvas.
        c.save();
        c.translate(left, top);
        header.draw(c);
        c.restore();
        // Recorded in the recycler's own coordinates, the same ones its touch events use.
        mPinnedHeaderRect = new Rect(left, top, left + width, top + header.getHeight());
        mPinnedHeaderPosition = position;
    }

    @Override
    public Rect getPinnedHeaderRect() {
        return mPinnedHeaderRect;
    }

    @Override
    public int getPinnedHeaderPosition() {
        return mPinnedHeaderPosition;
    }
}
