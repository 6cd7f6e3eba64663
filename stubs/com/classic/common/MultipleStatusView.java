// Stand-in for MultipleStatusView (com.classic.common), not served by any registry here: shows either its content children or a plain empty text.
package com.classic.common;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MultipleStatusView extends FrameLayout {
    private TextView emptyView;

    public MultipleStatusView(Context context) {
        this(context, null);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void showContent() {
        show(false);
    }

    public final void showEmpty() {
        if (emptyView == null) {
            // Builds a plain grey text view, whereas the library inflates an empty-view layout,
            // which can be swapped through its emptyView attribute.
            emptyView = new TextView(getContext());
            emptyView.setText("暂无数据");
            emptyView.setTextColor(Color.GRAY);
            emptyView.setGravity(Gravity.CENTER);
            addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        show(true);
    }

    private void show(boolean empty) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility((child == emptyView) == empty ? VISIBLE : GONE);
        }
    }
}
