package cn.cyrenia.mcd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.AutoScrollTimer;
import unnamed.PullBackHandler;
import unnamed.ResetHandler;
import unnamed.TimerTickTask;

/**
 * 下拉刷新布局：列表在顶部时下拉，超过刷新高度松手即刷新，刷新完后收回
 * 状态：0 下拉刷新，1 松开刷新，2 正在刷新，5 刷新完成
 */
public class PullToRefreshLayoutforAutoMoreSwipe extends RelativeLayout {

	public interface OnRefreshListener {
		void onRefresh(PullToRefreshLayoutforAutoMoreSwipe layout);

		void onLoadMore(PullToRefreshLayoutforAutoMoreSwipe layout);
	}

	/** 下拉的距离 */
	public float pullDownY = 0;
	/** 收回的速度 */
	public float MOVE_SPEED = 8;
	private int state = 0;
	private boolean isTouch = false;
	private float lastY;
	private TextView headerView;
	private PullableAndAutomoreSwipListView listView;
	private OnRefreshListener mListener;
	private final AutoScrollTimer timer = new AutoScrollTimer(this, new PullBackHandler(this));

	public PullToRefreshLayoutforAutoMoreSwipe(Context context) {
		super(context);
		init(context);
	}

	public PullToRefreshLayoutforAutoMoreSwipe(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		headerView = new TextView(context);
		headerView.setGravity(Gravity.CENTER);
		headerView.setTextColor(0xff666666);
		addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, getRefreshHeight(this)));
		setState(this, 0);
	}

	public void setListView(PullableAndAutomoreSwipListView listView) {
		this.listView = listView;
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		mListener = listener;
	}

	/** 刷新结束：0 成功，其他失败 */
	public void refreshFinish(int refreshResult) {
		headerView.setText(refreshResult == 0 ? "刷新成功" : "刷新失败");
		new ResetHandler(this).sendEmptyMessageDelayed(0, 500);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getY();
			isTouch = true;
			break;
		case MotionEvent.ACTION_MOVE:
			float dy = ev.getY() - lastY;
			lastY = ev.getY();
			if (state != 2 && (pullDownY > 0 || (dy > 0 && listView != null && listView.canPullDown()))) {
				pullDownY = Math.max(0, pullDownY + dy / 2);
				setState(this, pullDownY > getRefreshHeight(this) ? 1 : 0);
				requestLayout();
				return true;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			isTouch = false;
			if (state == 1) {
				setState(this, 2);
				if (mListener != null)
					mListener.onRefresh(this);
			}
			if (pullDownY > 0) {
				finishRefresh(this);
				return true;
			}
			break;
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int h = getRefreshHeight(this);
		headerView.layout(0, (int) pullDownY - h, r - l, (int) pullDownY);
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child != headerView)
				child.layout(0, (int) pullDownY, r - l, (int) pullDownY + child.getMeasuredHeight());
		}
	}

	public static boolean isTouching(PullToRefreshLayoutforAutoMoreSwipe layout) {
		return layout.isTouch;
	}

	public static int getState(PullToRefreshLayoutforAutoMoreSwipe layout) {
		return layout.state;
	}

	public static void setState(PullToRefreshLayoutforAutoMoreSwipe layout, int state) {
		layout.state = state;
		switch (state) {
		case 0:
			layout.headerView.setText("下拉刷新");
			break;
		case 1:
			layout.headerView.setText("松开刷新");
			break;
		case 2:
			layout.headerView.setText("正在刷新...");
			break;
		}
	}

	/** 刷新高度（像素） */
	public static int getRefreshHeight(PullToRefreshLayoutforAutoMoreSwipe layout) {
		return (int) (60 * layout.getResources().getDisplayMetrics().density);
	}

	public static AutoScrollTimer getAutoScrollTimer(PullToRefreshLayoutforAutoMoreSwipe layout) {
		return layout.timer;
	}

	public static View getHeaderView(PullToRefreshLayoutforAutoMoreSwipe layout) {
		return layout.headerView;
	}

	public static OnRefreshListener getOnRefreshListener(PullToRefreshLayoutforAutoMoreSwipe layout) {
		return layout.mListener;
	}

	/** 开始收回：定时把下拉距离减到刷新高度（正在刷新）或0 */
	public static void finishRefresh(PullToRefreshLayoutforAutoMoreSwipe layout) {
		AutoScrollTimer t = layout.timer;
		if (t.timerTask != null)
			t.timerTask.cancel();
		t.timerTask = new TimerTickTask(t, t.handler);
		t.timer.schedule(t.timerTask, 0, 5);
	}
}
