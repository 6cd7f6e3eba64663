// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout), not served by any registry here: pull down on the content to refresh.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final LinearLayout header;
    private final ProgressBar progress;
    private final TextView text;
    private final int headerHeight;
    private final int touchSlop;
    private OnRefreshListener listener;
    private boolean refreshing;
    private boolean dragging;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        headerHeight = (int) (60 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER);
        progress = new ProgressBar(context);
        progress.setVisibility(GONE);
        text = new TextView(context);
        text.setTextColor(Color.DKGRAY);
        header.addView(progress, new LinearLayout.LayoutParams(headerHeight / 2, headerHeight / 2));
        header.addView(text);
        header.setVisibility(INVISIBLE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight, Gravity.TOP));
        setOffset(0);
    }

    private View content() {
        return getChildCount() > 1 ? getChildAt(0) : null;
    }

    private void setOffset(float offset) {
        View content = content();
        if (content != null) content.setTranslationY(offset);
        header.setTranslationY(offset - headerHeight);
        header.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
    }

    private boolean canPull() {
        View content = content();
        return !refreshing && content != null && !content.canScrollVertically(-1);
    }

    private float pull(MotionEvent ev) {
        float offset = Math.max(0, Math.min((ev.getY() - downY) / 2, headerHeight * 2));
        setOffset(offset);
        return offset;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getY() - downY > touchSlop && canPull()) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return canPull();
            case MotionEvent.ACTION_MOVE:
                if (!canPull()) return false;
                dragging = true;
                text.setText(pull(ev) >= headerHeight ? "释放立即刷新" : "下拉可以刷新");
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) return false;
                dragging = false;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && pull(ev) >= headerHeight) {
                    refreshing = true;
                    progress.setVisibility(VISIBLE);
                    text.setText("正在刷新...");
                    setOffset(headerHeight);
                    if (listener != null) listener.onRefresh(this);
                } else {
                    setOffset(0);
                }
                return true;
        }
        return false;
    }

    @Override
    public RefreshLayout setPrimaryColors(int... primaryColors) {
        // Only the first colour is used here, with the text colour picked by brightness. In the
        // library a second colour sets the header's text colour, and with a single colour the text
        // turns grey only on pure white.
        if (primaryColors.length > 0) {
            header.setBackgroundColor(primaryColors[0]);
            int c = primaryColors[0];
            boolean light = Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114 > 160000;
            text.setTextColor(light ? Color.DKGRAY : Color.WHITE);
        }
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        if (refreshing) {
            refreshing = false;
            progress.setVisibility(GONE);
            text.setText(success ? "刷新完成" : "刷新失败");
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!refreshing) setOffset(0);
                }
            }, 500);
        }
        return this;
    }
}
