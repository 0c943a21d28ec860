/*
 * Adds pull-to-refresh to a ScrollView by moving its first child down while the view is scrolled
 * to the top. onTouchEvent records where a pull starts and moves the content by half the finger
 * distance. On release it animates the content back and calls the listener if the pull went far
 * enough. With no child, or with refreshing turned off, touches go straight to ScrollView.
 */
package cn.cyrenia.mcd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * 可下拉刷新的弹性ScrollView: at the top, a downward drag moves the content with it, and letting
 * go past the refresh distance calls the refresh listener.
 */
public class ElasticScrollView extends ScrollView {

	/**
	 * 下拉刷新的监听
	 */
	public interface OnRefreshListener {
		void onRefresh();
	}

	private static final int RATIO = 2;// 手指移动距离与内容移动距离的比例
	private static final int REFRESH_DP = 60;// 松手即刷新的下拉距离

	private OnRefreshListener refreshListener;
	private boolean refreshable = true;
	/**
	 * -1 marks that no pull is in progress.
	 */
	private float startY = -1;

	public ElasticScrollView(Context context) {
		super(context);
	}

	public ElasticScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setonRefreshListener(OnRefreshListener refreshListener) {
		this.refreshListener = refreshListener;
	}

	public void setRefreshable(boolean refreshable) {
		this.refreshable = refreshable;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		View content = getChildCount() > 0 ? getChildAt(0) : null;
		if (content == null || !refreshable) {
			return super.onTouchEvent(ev);
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			startY = getScrollY() == 0 ? ev.getY() : -1;
			break;
		case MotionEvent.ACTION_MOVE:
			// A drag that began while scrolled down starts a pull once the scroll reaches the top.
			if (startY < 0 && getScrollY() == 0) {
				startY = ev.getY();
			}
			// Start at y=100 with the finger at y=220 gives a pull of 60 pixels.
			float pull = startY < 0 ? 0 : (ev.getY() - startY) / RATIO;
			if (pull > 0) {
				content.setTranslationY(pull);
				return true;
			}
			content.setTranslationY(0);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			startY = -1;
			float moved = content.getTranslationY();
			if (moved > 0) {
				content.animate().translationY(0);
				// Checked against the offset read before the animation starts; at density 2, an
				// offset of 120 pixels or more refreshes.
				if (moved >= REFRESH_DP * getResources().getDisplayMetrics().density
						&& refreshListener != null) {
					refreshListener.onRefresh();
				}
				return true;
			}
			break;
		}
		return super.onTouchEvent(ev);
	}
}
