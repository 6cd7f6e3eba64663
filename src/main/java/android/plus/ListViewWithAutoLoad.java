/*
 * A list that asks a listener for more data once scrolling comes to rest on the last item, and
 * adds a loading footer while more data may follow. setAdapter and showFootView install one scroll
 * listener that does three things: it handles the bottom check, reports the scroll state with the
 * fast flag, and reports how far the first row has scrolled out. removeFootView takes the footer
 * out and turns off the bottom check. onTouchEvent decides on each finger lift whether the swipe
 * was fast. After a load, showFootView (or setAdapter) or setPass(true) has to run again before
 * the next bottom callback can fire.
 */
package android.plus;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ListViewWithAutoLoad extends ListView {// 通过FootView实现滑到底部自动加载更多

	FootViewListener footViewListener;
	Context context;
	/**
	 * Whether reaching the bottom may call FootViewListener; showFootView sets it to true and
	 * removeFootView sets it to false.
	 */
	boolean isCheckBottom = true;
	View view_footer;

	public View getView_footer() {
		return view_footer;
	}

	public void setView_footer(View view_footer) {
		this.view_footer = view_footer;
	}

	public interface FootViewListener {
		public void callback();
	}

	public boolean isCheckBottom() {
		return isCheckBottom;
	}

	public void setCheckBottom(boolean isCheckBottom) {
		this.isCheckBottom = isCheckBottom;
	}

	public void setFootViewListener(FootViewListener footViewListener) {
		this.footViewListener = footViewListener;
	}

	/**
	 * 滚动时回调第一个可见项的高度及其超出一半高度的偏移量
	 */
	public interface ScrollFirstViewListener {
		public void callback(int heightViewTag, int offset);
	}

	ScrollFirstViewListener scrollFirstViewListener;

	public void setScrollFirstViewListener(ScrollFirstViewListener scrollFirstViewListener) {
		this.scrollFirstViewListener = scrollFirstViewListener;
	}

	public interface ScrollStopListener {
		public void callback(boolean isScrollStop, boolean isFast);
	}

	ScrollStopListener scrollStopListener;

	public void setScrollStopListener(ScrollStopListener scrollStopListener) {
		this.scrollStopListener = scrollStopListener;
	}

	/**
	 * Vertical travel a lift must exceed to count as fast. The constructor sets it to a third of
	 * the screen width, so a 1080 px wide screen gives 360.
	 */
	int slid_distance = 0;

	/**
	 * 
	 * @Description: 手指抬起手势识别为"Fling"，即快速滑动屏幕的判定
	 */
	boolean isFast = false;

	/**
	 * One-shot latch. It is cleared just before FootViewListener runs, so repeated idle states at
	 * the bottom do not repeat the request until it is set true again.
	 */
	boolean isPass = true;
	/**
	 * This must be set before showFootView or setAdapter, because the footer layout is chosen only
	 * when no footer exists yet.
	 */
	boolean isSpecial = false;// 特殊情况，使用额外增加50高度的脚布局

	public void setPass(boolean isPass) {
		this.isPass = isPass;
	}

	public void setSpecial(boolean isSpecial) {
		this.isSpecial = isSpecial;
	}

	public ListViewWithAutoLoad(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.context = getContext();
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
		slid_distance = dm.widthPixels / 3;

	}

	@Override
	public void setAdapter(ListAdapter mAdapter) {
		// Each new adapter turns the bottom check back on and adds the footer if it is not there.
		showFootView();// 有数据显示有更多
		super.setAdapter(mAdapter);
	}

	/**
	 * 
	 * @Title: showFootView
	 * @Description: 显示有更多，设置封底
	 */
	public void showFootView() {
		// 注册滚动监听
		isPass = true;
		isCheckBottom = true;
		setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// All four conditions must hold at the same moment. If no listener is set, isPass
				// stays true, so a listener added later can still fire.
				if (isPass && scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1 && isCheckBottom) {// ListView是否已经滑到最后一项
					if (footViewListener != null) {// 脚View是否显示要自己控制
						isPass = false;
						footViewListener.callback();
					}
				}
				if (scrollStopListener != null) {// ListView停止滚动，或者抬起手指
					// The fast flag is reported on every state change but cleared only when
					// scrolling goes idle.
					scrollStopListener.callback(scrollState == SCROLL_STATE_IDLE ? true : false, isFast);
					if (scrollState == SCROLL_STATE_IDLE) {
						isFast = false;// 停止滚动，则重置isFast
					}
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				if (scrollFirstViewListener != null) {
					View c = view.getChildAt(0);
					if (c != null) {
						// The callback gets a full row height and an offset. For example, a first
						// row 200 px tall with its top at -130 has scrolled out 130, which is more
						// than 100, so it sends (100, 30). With its top at -50 it sends (200, 0).
						// Once any later row is first, it sends (h, h).
						if (view.getFirstVisiblePosition() == 0) {// 是否为第一项
							if (Math.abs(c.getTop()) > c.getHeight() / 2) {
								// 第一项已滚出超过一半
								scrollFirstViewListener.callback(c.getHeight() / 2, Math.abs(c.getTop()) - c.getHeight() / 2);
							} else {
								scrollFirstViewListener.callback(c.getHeight(), 0);
							}
						} else {// 非第一项
							scrollFirstViewListener.callback(c.getHeight(), c.getHeight());
						}
					}
				}
			}
		});
		// This checks the footer count rather than the field, so after removeFootView a fresh
		// footer is inflated and added.
		if (getFooterViewsCount() == 0) {
			if (isSpecial) {
				view_footer = LayoutInflater.from(context).inflate(R.layout.view_listview_with_auto_load_footer_add50, null);
			} else {
				view_footer = LayoutInflater.from(context).inflate(R.layout.view_listview_with_auto_load_footer, null);
			}
			addFooterView(view_footer);
		}
	}

	/**
	 * 
	 * @Title: removeFootView
	 * @Description: 移除脚，取消自动加载数据
	 */
	public void removeFootView() {
		// Once the footer is removed and the check is off, reaching the bottom no longer calls the
		// listener.
		if (getFooterViewsCount() > 0 && view_footer != null) {
			removeFooterView(view_footer);
		}
		isCheckBottom = false;
	}

	/**
	 * 
	 * @Description: 手指抬起时，根据按下到抬起的时间和Y轴的移动距离判断是否为快速滑动。
	 */
	private float mPrevY;

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mPrevY = MotionEvent.obtain(ev).getY();
			break;
		case MotionEvent.ACTION_UP:
			float yDiff = Math.abs(ev.getY() - mPrevY);

			// A lift counts as fast when it comes less than 100 ms after the press and covers more
			// than slid_distance. For example, 400 px in 80 ms is fast, but the same distance in
			// 150 ms is not.
			if (ev.getEventTime() - ev.getDownTime() < 100 && yDiff > slid_distance) {
				isFast = true;
				Log4Trace.show("isFast");
			} else {
				isFast = false;
			}
			break;
		}
		// Every event still reaches ListView, so normal scrolling and flinging are unchanged.
		return super.onTouchEvent(ev);
	}

}
