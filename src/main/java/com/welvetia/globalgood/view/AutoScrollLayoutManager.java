/*
 * Linear layout manager whose smooth scrolls run at a fixed pace per pixel and which always
 * reports that it can scroll vertically.
 */
package com.welvetia.globalgood.view;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

public class AutoScrollLayoutManager extends LinearLayoutManager {
    public AutoScrollLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public PointF computeScrollVectorForPosition(int i) {
                // Delegates to the outer manager, so the scroller learns the direction of the
                // target.
                return AutoScrollLayoutManager.this.computeScrollVectorForPosition(i);
            }

            // 调整滑动速度
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Returns milliseconds per pixel: at density 3.0 this is 10 ms, so 300 px takes
                // 3000 ms, which is a constant 30 ms per dp.
                return 30f / displayMetrics.density;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    // 能否竖屏滚动
    @Override
    public boolean canScrollVertically() {
        // Returns true regardless of the orientation that was set.
        return true;
    }
}
