package cn.cyrenia.mcd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

/**
 * 滑到底部自动加载更多的PullDownListView. With setScroll(false) it shows all its rows inside the
 * parent ElasticScrollView and loads more when that scroll view reaches its bottom.
 */
public class PullDownListViewAutoLoad extends PullDownListView {

	/**
	 * 加载更多的监听
	 */
	public interface OnFootRefreshListener extends PullDownListView.OnFootRefreshListener {
	}

	private ElasticScrollView parentScroll;// 外层的滚动视图
	private boolean scroll = true;// 列表自身是否滚动

	public PullDownListViewAutoLoad(Context context) {
		super(context);
	}

	public PullDownListViewAutoLoad(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 设置外层的滚动视图, 其滚到底部时加载更多
	 */
	public void setParentScroll(ElasticScrollView parentScroll) {
		this.parentScroll = parentScroll;
		if (parentScroll != null) {
			parentScroll.getViewTreeObserver().addOnScrollChangedListener(new ParentScrollListener());
		}
	}

	/**
	 * 设置列表自身是否滚动; 不滚动时按全部条目的高度测量
	 */
	public void setScroll(boolean scroll) {
		this.scroll = scroll;
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (!scroll) {
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * The list reports every scroll and layout here; once its last row (the footer) is on screen
	 * it loads the next page. A list that does not scroll itself shows all rows, so it waits for
	 * the parent scroll view instead.
	 */
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (scroll && getCount() > 0 && getLastVisiblePosition() == getCount() - 1) {
			footRefresh();
		}
	}

	private class ParentScrollListener implements ViewTreeObserver.OnScrollChangedListener {
		@Override
		public void onScrollChanged() {
			if (parentScroll.getChildCount() > 0 && parentScroll.getScrollY() + parentScroll.getHeight()
					>= parentScroll.getChildAt(0).getHeight()) {
				footRefresh();
			}
		}
	}
}
