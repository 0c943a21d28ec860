package cn.cyrenia.mcd.widget.PinnedHeaderListView;

import android.view.View;
import android.widget.AbsListView;

/**
 * ScrollableLayout的助手：记录当前页面里可滚动的视图，判断它是否已滚到顶部
 */
public class ScrollableHelper {

	/** 提供可滚动视图的页面 */
	public interface ScrollableContainer {
		View getScrollableView();
	}

	private ScrollableContainer container;

	public void setCurrentScrollableContainer(ScrollableContainer container) {
		this.container = container;
	}

	/** 当前可滚动视图在顶部(或没有)时为true */
	public boolean isTop() {
		View view = container == null ? null : container.getScrollableView();
		if (view == null) {
			return true;
		}
		if (view instanceof AbsListView) {
			AbsListView list = (AbsListView) view;
			return list.getChildCount() == 0
					|| (list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getPaddingTop());
		}
		return view.getScrollY() <= 0;
	}
}
