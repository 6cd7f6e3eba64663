/*
 * A grid that asks a listener for more data once scrolling comes to rest on the last item, and can
 * show a "no more" image in its footer. setAdapter and showFootView install the scroll listener
 * and set the isPass and isCheckBottom flags; removeFootView clears isCheckBottom so reaching the
 * bottom no longer triggers a load. onTouchEvent decides on each finger lift whether the swipe was
 * fast, and the scroll listener passes that flag to ScrollStopListener. After a load, showFootView
 * (or setAdapter) or setPass(true) has to run again before the next bottom callback can fire.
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
import android.widget.ImageView;
import android.widget.ListAdapter;

public class GridViewWithAutoLoad extends GridViewWithHeaderAndFooter {

	FootViewListener footViewListener;
	Context context;
	/**
	 * Whether reaching the bottom may call FootViewListener; showFootView sets it to true and
	 * removeFootView sets it to false.
	 */
	boolean isCheckBottom = true;
	View view_footer;
	ImageView img_no_more;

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

	public interface ScrollStopListener {
		public void callback(boolean isScrollStop, boolean isFast);
	}

	/**
	 * One-shot latch. It is cleared just before FootViewListener runs, so later idle states at the
	 * bottom do not repeat the request until it is set true again.
	 */
	boolean isPass = true;

	public void setPass(boolean isPass) {
		this.isPass = isPass;
	}

	public GridViewWithAutoLoad(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = getContext();
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
		slid_distance = dm.widthPixels / 3;
	}

	@Override
	public void setAdapter(ListAdapter mAdapter) {
		// Each new adapter turns the bottom check back on and hides the "no more" image again.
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
				if (isPass && scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1 && isCheckBottom) {// GridView是否已经滑到最后一项
					if (footViewListener != null) {// 脚View是否显示要自己控制
						isPass = false;
						footViewListener.callback();
					}
				}
				if (scrollStopListener != null) {// GridView停止滚动，或者抬起手指
					// The fast flag is reported on every state change but cleared only when
					// scrolling goes idle, so a fast swipe keeps reporting true until the scroll
					// stops.
					scrollStopListener.callback(scrollState == SCROLL_STATE_IDLE ? true : false, isFast);
					if (scrollState == SCROLL_STATE_IDLE) {
						isFast = false;// 停止滚动，则重置isFast
					}
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

			}
		});
		// The footer is inflated and added only once; later calls only hide the image again.
		if (view_footer == null) {
			view_footer = LayoutInflater.from(context).inflate(R.layout.view_gridview_with_footer_no_more, null);
			img_no_more = (ImageView)view_footer.findViewById(R.id.img_no_more);
			addFooterView(view_footer);
		}
		img_no_more.setVisibility(View.INVISIBLE);
	}

	/**
	 * 
	 * @Title: removeFootView
	 * @Description: 显示"没有更多"，取消自动加载数据
	 */
	public void removeFootView() {
		// The footer stays in place and only its image becomes visible, so the grid keeps its
		// height.
		if (getFooterViewCount() > 0 && view_footer != null) {
			img_no_more.setVisibility(View.VISIBLE);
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
		// Every event still reaches the base class, so normal scrolling and flinging are
		// unchanged.
		return super.onTouchEvent(ev);
	}
}
