/*
 * Shows a list of views as swipeable pages inside a layout that also holds a row of indicator
 * dots. setSuperViewPager builds the adapter and dots and may start an auto-advance loop: a
 * Handler re-queues message 0 every sleepTime ms and steps to the next page, wrapping at the end.
 * One page listener tracks the shown page and selected dot for both swipes and timed steps. The
 * loop is paused on detach and queued again on reattach.
 */
package android.plus;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.DrawableRes;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

public class SuperViewPager1 extends LinearLayout {


    public ViewPager viewPager;
    /**
     * One dot view per page lives here, created only for a nonzero pointId and two or more pages.
     */
    private LinearLayout llPoint;
    private List<View> views;
    /**
     * Index of the shown page, written by the page listener and advanced by the handler.
     */
    private int currentPosition = 0;
    /**
     * Delay in ms between timed page changes, read again at each handler step and on reattach;
     * zero turns timing off.
     */
    private int sleepTime = 0;
    /**
     * True when no timed loop should be running; becomes false once a loop starts and true again
     * only through a zero showTime.
     */
    private boolean isStart = true;

    public SuperViewPager1(Context context) {
        this(context, null);
    }

    public SuperViewPager1(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public SuperViewPager1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The inflate has to run before the lookups, which find the pager and dot row among its
        // children.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_super_viewpager1, this);
        viewPager = (ViewPager) findViewById(R.id.vp_super_viewpager);
        llPoint = (LinearLayout) findViewById(R.id.ll_super_viewpager);
    }

    public void setSuperViewPager(List<View> views) {
        setSuperViewPager(views, 0, 0, 0, 0);
    }

    public void setSuperViewPager(List<View> views, @DrawableRes int pointId, @DrawableRes int selectPointId, int margin, int showTime) {
        // The single margin argument is used for both the dot size and its left margin.
        setSuperViewPager(views, pointId, selectPointId, margin, margin, showTime);
    }

    /**
     * @param views       需要展示的View
     * @param pointId     普通点id
     * @param selectId    选中点id
     * @param pointWidth  点宽度
     * @param pointMargin 点左边距
     * @param showTime    展示时间
     */
    @SuppressWarnings("all")
    public void setSuperViewPager(List<View> views, @DrawableRes final int pointId, @DrawableRes final int selectId, final int pointWidth, int pointMargin, final int showTime) {
        // An empty or null list changes nothing: previous pages, dots and loop stay in place.
        if (views == null || views.size() == 0) {
            return;
        }
        this.views = views;
        this.sleepTime = showTime;
        // A zero showTime stops auto advance; a later nonzero one starts it again.
        if (showTime == 0) {
            handler.removeMessages(0);
            isStart = true;
        }

        // Each page is the very View from the list, attached and detached on demand, so identity
        // comparison in isViewFromObject is enough.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(views.get(position));
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(views.get(position), 0);
                return views.get(position);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });

        // Old listeners are removed so repeated calls do not pile up listeners tied to older dot
        // ids.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                // The tag marks the previously selected dot, so only it and the new one are
                // redrawn; moving from page 1 to 3 selects dot 3 and resets dot 1.
                for (int i = 0; i < llPoint.getChildCount(); i++) {
                    View view = llPoint.getChildAt(i);
                    if (i == currentPosition) {
                        view.setTag("select");
                        view.setBackgroundResource(selectId);
                    } else if (view.getTag() != null) {
                        view.setBackgroundResource(pointId);
                        view.setTag(null);
                    }

                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        llPoint.removeAllViews();
        if (pointId != 0 && views.size() > 1) {
            // Zero or negative widths become 100 px; a margin of 0 in the five-argument overload
            // thus gives 100 px dots that touch.
            int width = pointWidth <= 0 ? 100 : pointWidth;
            for (int i = 0; i < views.size(); i++) {
                View view = new View(getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, width);
                lp.setMargins(pointMargin, 0, 0, 0);
                view.setLayoutParams(lp);
                if (i == 0) {
                    view.setBackgroundResource(selectId);
                    view.setTag("select");
                } else {
                    view.setBackgroundResource(pointId);
                }
                llPoint.addView(view);
            }
        }
        // Auto advance, with or without dots, starts when this method is called with a nonzero
        // showTime while it is not running. Later nonzero calls only change sleepTime, which the
        // running loop picks up on its next step.
        if (showTime != 0 && isStart) {
            handler.sendEmptyMessageDelayed(0, showTime);
            isStart = false;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Auto advance stopped by a detach goes on once the view is attached again.
        if (!isStart && !handler.hasMessages(0)) {
            handler.sendEmptyMessageDelayed(0, sleepTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Leaving isStart false lets the next attach restart the timed loop.
        handler.removeMessages(0);
        super.onDetachedFromWindow();
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Queuing the next step before paging keeps the loop alive; with 4 pages,
                    // position 3 goes back to 0.
                    handler.sendEmptyMessageDelayed(0, sleepTime);
                    currentPosition = currentPosition + 1 == views.size() ? 0 : currentPosition + 1;
                    viewPager.setCurrentItem(currentPosition);
                    break;
            }
        }
    };

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    public void setCurrentItem(int position) {
        // Changing the page triggers onPageSelected, which updates currentPosition and the dot
        // row.
        viewPager.setCurrentItem(position);
    }

}
