package cn.cyrenia.mcd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;

/**
 * 下拉刷新、上拉加载更多的ListView. The head view is always the first header, so list positions
 * of the caller's items start at 1.
 */
public class PullDownListView extends ListView {

	/**
	 * 下拉刷新的监听
	 */
	public interface OnRefreshListener {
		void onRefresh();
	}

	/**
	 * 加载更多的监听
	 */
	public interface OnFootRefreshListener {
		void onFootRefresh();
	}

	private static final int RATIO = 3;// 手指移动距离与头部下拉距离的比例

	static final int HEAD_DONE = 0;
	static final int HEAD_PULL = 1;// 下拉中, 未到刷新距离
	static final int HEAD_RELEASE = 2;// 松开即刷新
	static final int HEAD_REFRESHING = 3;

	private LinearLayout headView;
	private ProgressBar headProgress;
	private TextView headText;
	private int headHeight;
	private int headState = HEAD_DONE;

	private LinearLayout footView;
	private View footContent;
	private ProgressBar footProgress;
	private TextView footText;

	private OnRefreshListener refreshListener;
	private OnFootRefreshListener footRefreshListener;
	private boolean refreshable = false;// 是否可下拉刷新
	private boolean hasMore = false;// 是否还有更多数据, 由onFootNodata决定
	private boolean footLoading = false;// 是否正在加载更多
	private float startY = -1;// 下拉起点, -1表示未开始
	private float downY;// 按下的位置

	public PullDownListView(Context context) {
		super(context);
		init(context);
	}

	public PullDownListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		headView = (LinearLayout) inflater.inflate(R.layout.pull_down_list_head, this, false);
		headProgress = (ProgressBar) headView.findViewById(R.id.pull_down_list_head_progress);
		headText = (TextView) headView.findViewById(R.id.pull_down_list_head_tv);
		headView.measure(0, 0);
		headHeight = headView.getMeasuredHeight();
		headView.setPadding(0, -headHeight, 0, 0);
		addHeaderView(headView, null, false);

		footView = (LinearLayout) inflater.inflate(R.layout.pull_down_list_foot, this, false);
		footContent = footView.findViewById(R.id.pull_down_list_foot_content);
		footProgress = (ProgressBar) footView.findViewById(R.id.pull_down_list_foot_progress);
		footText = (TextView) footView.findViewById(R.id.pull_down_list_foot_tv);
		// The footer is not an item, so a tap on it loads more instead of reaching the caller's
		// item click listener.
		footView.setOnClickListener(new FootClickListener());
		addFooterView(footView, null, false);
		updateFoot();
	}

	/**
	 * 设置下拉刷新监听
	 * @param canRefresh 是否可下拉刷新
	 */
	public void setonRefreshListener(OnRefreshListener refreshListener, boolean canRefresh) {
		this.refreshListener = refreshListener;
		this.refreshable = canRefresh;
	}

	/**
	 * 设置加载更多监听
	 */
	public void setonFootRefreshListener(OnFootRefreshListener footRefreshListener) {
		this.footRefreshListener = footRefreshListener;
		updateFoot();
	}

	public void setRefreshable(boolean refreshable) {
		this.refreshable = refreshable;
	}

	/**
	 * 数据加载后调用: 已加载条数少于总条数时底部显示加载更多, 否则隐藏底部
	 * @param total 总条数
	 * @param loaded 已加载条数
	 */
	public void onFootNodata(int total, int loaded) {
		hasMore = loaded < total;
		footLoading = false;
		updateFoot();
	}

	/**
	 * 下拉刷新完成
	 */
	public void onHeadRefreshComplete() {
		setHeadState(HEAD_DONE);
	}

	/**
	 * 加载更多完成
	 */
	public void onFootRefreshComplete() {
		footLoading = false;
		updateFoot();
	}

	public void onRefreshComplete() {
		onHeadRefreshComplete();
	}

	public void onLoadMoreComplete() {
		onFootRefreshComplete();
	}

	/**
	 * 开始加载更多, 没有更多数据或正在加载时不做处理
	 */
	void footRefresh() {
		if (footRefreshListener == null || !hasMore || footLoading) {
			return;
		}
		footLoading = true;
		updateFoot();
		footRefreshListener.onFootRefresh();
	}

	private void updateFoot() {
		// The footer row stays in the list; only its content collapses when there is nothing more.
		footContent.setVisibility(footRefreshListener != null && hasMore ? View.VISIBLE : View.GONE);
		footText.setText(footLoading ? R.string.pull_to_refresh_footer_refreshing_label
				: R.string.pull_to_refresh_footer_pull_label);
		footProgress.setVisibility(footLoading ? View.VISIBLE : View.GONE);
	}

	private void setHeadState(int state) {
		headState = state;
		switch (state) {
		case HEAD_PULL:
			headProgress.setVisibility(View.GONE);
			headText.setText(R.string.pull_to_refresh_pull_label);
			break;
		case HEAD_RELEASE:
			headProgress.setVisibility(View.GONE);
			headText.setText(R.string.pull_to_refresh_release_label);
			break;
		case HEAD_REFRESHING:
			headProgress.setVisibility(View.VISIBLE);
			headText.setText(R.string.pull_to_refresh_refreshing_label);
			headView.setPadding(0, 0, 0, 0);
			break;
		default:
			headView.setPadding(0, -headHeight, 0, 0);
			break;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			startY = getFirstVisiblePosition() == 0 ? ev.getY() : -1;
			break;
		case MotionEvent.ACTION_MOVE:
			if (refreshable && refreshListener != null && headState != HEAD_REFRESHING) {
				// A drag that reaches the top while moving starts the pull from there.
				if (startY < 0 && getFirstVisiblePosition() == 0) {
					startY = ev.getY();
				}
				int pull = startY < 0 ? 0 : (int) ((ev.getY() - startY) / RATIO);
				if (pull > 0) {
					if (headState == HEAD_DONE) {
						// 开始下拉时取消列表项的点击和长按
						MotionEvent cancel = MotionEvent.obtain(ev);
						cancel.setAction(MotionEvent.ACTION_CANCEL);
						super.onTouchEvent(cancel);
						cancel.recycle();
					}
					setHeadState(pull >= headHeight ? HEAD_RELEASE : HEAD_PULL);
					headView.setPadding(0, pull - headHeight, 0, 0);
					setSelection(0);
					return true;
				} else if (headState != HEAD_DONE) {
					setHeadState(HEAD_DONE);
				}
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			startY = -1;
			if (headState == HEAD_RELEASE) {
				setHeadState(HEAD_REFRESHING);
				refreshListener.onRefresh();
			} else if (headState == HEAD_PULL) {
				setHeadState(HEAD_DONE);
			} else if (downY - ev.getY() > ViewConfiguration.get(getContext()).getScaledTouchSlop()
					&& getLastVisiblePosition() == getCount() - 1) {
				// 上拉到底部松手时加载更多
				footRefresh();
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	private class FootClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			footRefresh();
		}
	}
}
