package cn.cyrenia.mcd.widget.PinnedHeaderListView;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import unnamed.ZoomUpdateListener;

/**
 * 纵向布局：上滑时先把第一个子视图(头部)滚出，头部滚完或页面列表不在顶部时把滑动交给列表；
 * 在顶部下拉时整体下移并通知下拉距离，松手时通知松手距离
 */
public class ScrollableLayout extends LinearLayout {

	public interface OnScrollListener {
		/** 布局自身滚动，y为当前滚动距离 */
		void onScroll(int y, int oldY);

		/** 下拉后松手，y为下拉距离 */
		void onScrollDown(float y);

		/** 下拉中，y为下拉距离 */
		void onScrollMove(float y);
	}

	/** 松手时下拉距离不超过此值则复位 */
	private static final int RESET_PULL = 150;

	private final ScrollableHelper helper = new ScrollableHelper();
	private OnScrollListener onScrollListener;
	private final int touchSlop;
	private float lastY, downY;
	private boolean dragging;
	private float pull;

	public ScrollableLayout(Context context) {
		this(context, null);
	}

	public ScrollableLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public ScrollableHelper getHelper() {
		return helper;
	}

	public void setOnScrollListener(OnScrollListener onScrollListener) {
		this.onScrollListener = onScrollListener;
	}

	/** 头部可滚动的最大距离 */
	private int getMaxY() {
		View head = getChildAt(0);
		return head == null ? 0 : head.getMeasuredHeight();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// 头部之外的内容占满整个高度，头部滚出后列表填满布局
		View head = getChildAt(0);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		if (head != null && getChildCount() > 1 && height > 0) {
			measureChild(getChildAt(1), widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
			setMeasuredDimension(getMeasuredWidth(), height);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				lastY = downY = ev.getY();
				dragging = false;
				break;
			case MotionEvent.ACTION_MOVE:
				float dy = ev.getY() - downY;
				if (Math.abs(dy) > touchSlop) {
					boolean up = dy < 0;
					dragging = up ? getScrollY() < getMaxY() : helper.isTop();
				}
				break;
			default:
				break;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
			case MotionEvent.ACTION_MOVE:
				float dy = lastY - ev.getY();
				lastY = ev.getY();
				if (dy < 0 && getScrollY() == 0) { // 顶部下拉
					pull -= dy;
					setZoom(pull);
					if (onScrollListener != null) {
						onScrollListener.onScrollMove(pull);
					}
				} else if (pull > 0) {
					pull = Math.max(0, pull - dy);
					setTranslationY(pull);
				} else {
					scrollTo(0, (int) Math.max(0, Math.min(getMaxY(), getScrollY() + dy)));
				}
				return true;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (onScrollListener != null) {
					onScrollListener.onScrollDown(pull);
				}
				if (pull > 0 && pull <= RESET_PULL) { // 弹回
					ValueAnimator reset = ValueAnimator.ofFloat(0f, 1f).setDuration(200);
					reset.addUpdateListener(new ZoomUpdateListener(this, pull));
					reset.start();
				}
				pull = 0;
				dragging = false;
				return true;
			default:
				return true;
		}
	}

	/** 下拉距离(整体下移) */
	public void setZoom(float zoom) {
		setTranslationY(zoom);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (onScrollListener != null) {
			onScrollListener.onScroll(t, oldt);
		}
	}
}
