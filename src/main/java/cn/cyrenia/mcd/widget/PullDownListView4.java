package cn.cyrenia.mcd.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 收藏、消息列表用的上拉加载更多的ListView
 */
public class PullDownListView4 extends PullDownListView {

	/**
	 * 加载更多的监听
	 */
	public interface OnFootRefreshListener4 extends PullDownListView.OnFootRefreshListener {
	}

	public PullDownListView4(Context context) {
		super(context);
	}

	public PullDownListView4(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
