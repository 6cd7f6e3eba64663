/*
 * A pull-to-refresh layout that lets horizontal drags pass through to its children and reports the
 * direction of long vertical swipes. onInterceptTouchEvent records the point where the finger went
 * down. During a move, it refuses to intercept once horizontal travel passes the touch slop. On
 * lift, it compares vertical travel with a quarter of the screen width before calling
 * SlidVerticalListener with up or down.
 */
package android.plus;

import android.app.Activity;
import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class HalfSwipeRefreshLayout extends SwipeRefreshLayout { // 左右滑动时不拦截事件；上下滑动超过阀值时判断方向并回调

	private float mPrevX;
	private float mPrevY;

	SlidVerticalListener slidVerticalListener;

	/**
	 * 
	 * @Description: 向下滑动 = false
	 */
	boolean isSlidUp = true;

	public SlidVerticalListener getSlidVerticalListener() {
		return slidVerticalListener;
	}

	public void setSlidVerticalListener(SlidVerticalListener slidVerticalListener) {
		this.slidVerticalListener = slidVerticalListener;
	}

	/**
	 * @Description: 上下滑动的距离阀值，超过该值则视为上下滑动
	 */
	int slid_distance = 0;
	private int mTouchSlop;

	public HalfSwipeRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The system's minimum travel before a touch counts as a drag; it is used as the
		// horizontal limit below.
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

		DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
		// A quarter of the screen width; a 1080 px wide screen gives 270.
		slid_distance = dm.widthPixels / 4;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mPrevX = MotionEvent.obtain(event).getX();
			mPrevY = MotionEvent.obtain(event).getY();
			break;
		case MotionEvent.ACTION_UP:
			float yDiff = Math.abs(event.getY() - mPrevY);
			// A shorter vertical move leaves isSlidUp unchanged and sends no callback.
			if (yDiff > slid_distance) {// 上下移动
				// Screen y grows downward, so a smaller y on lift means the finger moved up.
				if (event.getY() < mPrevY) {
					isSlidUp = true;
				} else {
					isSlidUp = false;
				}
				if (slidVerticalListener != null) {
					slidVerticalListener.callback(isSlidUp);
				}
			}
			break;
		case MotionEvent.ACTION_MOVE:
			final float xDiff = Math.abs(event.getX() - mPrevX);
			// Returning false leaves the gesture with the child view, so a sideways swipe inside a
			// child is not taken over by the refresh pull.
			if (xDiff > mTouchSlop) {// 左右移动
				return false;
			}
		}
		return super.onInterceptTouchEvent(event);
	}

	public interface SlidVerticalListener {
		public void callback(boolean slidUp);
	}
}
