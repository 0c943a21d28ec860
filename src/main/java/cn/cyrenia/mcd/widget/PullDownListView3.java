package cn.cyrenia.mcd.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 评论列表用的下拉刷新、上拉加载更多的ListView
 */
public class PullDownListView3 extends PullDownListView {

	/**
	 * 加载更多的监听
	 */
	public interface OnFootRefreshListener3 extends PullDownListView.OnFootRefreshListener {
	}

	public PullDownListView3(Context context) {
		super(context);
	}

	public PullDownListView3(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
