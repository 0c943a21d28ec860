/*
 * Lays out every adapter item as a child in two columns, each item going to the column that is
 * currently shortest. The view grows to its tallest column plus the footer, so an outer
 * ElasticScrollView does the scrolling. populate rebuilds all children from the adapter after a
 * data change and recycles the old ones through RecycleBin; otherwise onMeasure only re-measures,
 * and onLayout places children from the per-position LayoutRecords. The footer added through
 * addView(View) loads more on click or when a scroll shows it, guarded by hasMore and footLoading.
 * Helper classes outside this class work on its state through the static accessors.
 */
package cn.cyrenia.mcd.widget.water;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import cn.cyrenia.mcd.widget.ElasticScrollView;

import java.util.ArrayList;

import unnamed.ColMapCreator;
import unnamed.GridDataObserver;
import unnamed.LongPressRunnable;
import unnamed.PerformClickRunnable;
import unnamed.PressCheckRunnable;
import unnamed.PressFeedbackRunnable;
import unnamed.SavedStateCreator2;

/**
 * 瀑布流：按列排列适配器的条目，每条放进当前最短的一列；
 * 整体高度随内容增长，由外层的ElasticScrollView滚动。最后一个子View为底部的"加载更多"。
 */
public class StaggeredGridView extends ViewGroup {

	private static final int TOUCH_MODE_IDLE = 0;
	private static final int TOUCH_MODE_DOWN = 3;

	private ListAdapter mAdapter;
	private DataSetObserver mObserver;
	private int mItemCount;
	private boolean mDataChanged;
	private boolean mHasStableIds;

	/**
	 * Fixed at 2; the tops and bottoms arrays are sized from it once, at construction.
	 */
	private int mColCount = 2;
	private int mItemMargin;
	private int[] mItemTops = new int[mColCount];
	/**
	 * Running bottom of each column during measuring, adding item height plus margin for each
	 * item; the tallest column sets the view height.
	 */
	private int[] mItemBottoms = new int[mColCount];
	private int[] mRestoreOffsets;
	/**
	 * Adapter position of child 0; the touch code converts between positions and child indices
	 * with it.
	 */
	private int mFirstPosition;
	private long mFirstAdapterId = -1;
	/**
	 * Column and measured height for each adapter position, written by populate and read by
	 * onLayout.
	 */
	private final SparseArray<LayoutRecord> mLayoutRecords = new SparseArray<LayoutRecord>();
	private final RecycleBin mRecycler = new RecycleBin();

	private int mTouchMode = TOUCH_MODE_IDLE;
	private int mMotionPosition = -1;
	private PressCheckRunnable mPendingCheckForTap;
	private LongPressRunnable mPendingCheckForLongPress;
	/** 按下条目时的选中背景，可为空 */
	public Drawable selector;
	private final Rect mSelectorRect = new Rect();
	private OnItemClickListener mOnItemClickListener;

	private View footView;
	private ElasticScrollView parentScroll;
	/**
	 * False stops footWatcher from loading on scroll; clicking the footer still loads.
	 */
	private boolean scroll = true;
	private boolean hasMore = true;
	/**
	 * Stays true from the moment a load is requested until onFootRefreshComplete, so repeated
	 * scroll events request only one page.
	 */
	private boolean footLoading = false;
	private OnStaggeredGridViewFootRef footRef;

	public StaggeredGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// ViewGroups skip their own drawing by default; this turns it back on.
		setWillNotDraw(false);
	}

	/** 底部加载更多的监听 */
	public interface OnStaggeredGridViewFootRef {
		void onFootRefresh();
	}

	public interface OnItemClickListener {
		void onItemClick(StaggeredGridView parent, View view, int position, long id);
	}

	public static final class LayoutRecord {
		int column;
		int height;
	}

	/** 复用移出的条目View */
	public static final class RecycleBin {
		private final ArrayList<View> scrap = new ArrayList<View>();
		private final SparseArray<View> transientViews = new SparseArray<View>();

		void addScrap(View v) {
			scrap.add(v);
		}

		View getScrapView() {
			// Last in, first out. Returns null when empty, which the adapter receives as
			// convertView and must answer with a new view.
			return scrap.isEmpty() ? null : scrap.remove(scrap.size() - 1);
		}

		public void clearTransientViews() {
			transientViews.clear();
		}
	}

	public void setItemMargin(int margin) {
		mItemMargin = margin;
		requestLayout();
	}

	public void setParentScroll(ElasticScrollView parentScroll) {
		this.parentScroll = parentScroll;
	}

	public void setScroll(boolean scroll) {
		this.scroll = scroll;
	}

	public void setOnStaggeredGridViewFootRef(OnStaggeredGridViewFootRef footRef) {
		this.footRef = footRef;
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		mOnItemClickListener = listener;
	}

	/** 加入底部View：点击或滚动到它时加载下一页 */
	@Override
	public void addView(View child) {
		// Only this one-argument addView marks the footer, and each call replaces the previous
		// footer reference.
		footView = child;
		footView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onFootRefresh();
			}
		});
		super.addView(child);
	}

	/** 请求下一页（已在加载或没有更多时不请求） */
	public void onFootRefresh() {
		if (footRef != null && hasMore && !footLoading) {
			footLoading = true;
			footRef.onFootRefresh();
		}
	}

	public void onFootRefreshComplete() {
		footLoading = false;
	}

	/** 已加载loaded条、共total条；全部加载后隐藏底部 */
	public void onFootNodata(int total, int loaded) {
		// With total 45 and loaded 40 the footer stays; with loaded 45 it is hidden, which also
		// removes it from measuring, layout and footWatcher.
		hasMore = loaded < total;
		if (footView != null) {
			footView.setVisibility(hasMore ? View.VISIBLE : View.GONE);
		}
	}

	public void setAdapter(ListAdapter adapter) {
		// The old adapter must stop notifying this view before the new one is registered.
		if (mAdapter != null && mObserver != null) {
			mAdapter.unregisterDataSetObserver(mObserver);
		}
		recycleAllViews(this);
		mLayoutRecords.clear();
		mAdapter = adapter;
		mFirstPosition = 0;
		if (adapter != null) {
			mObserver = new GridDataObserver(this, null);
			adapter.registerDataSetObserver(mObserver);
			mItemCount = adapter.getCount();
			mHasStableIds = adapter.hasStableIds();
		} else {
			mItemCount = 0;
		}
		// Forces populate on the next measure, even if the item count is unchanged.
		mDataChanged = true;
		requestLayout();
	}

	public ListAdapter getAdapter() {
		return mAdapter;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Added on attach and removed on detach, so the listener follows the view tree this view
		// is in.
		getViewTreeObserver().addOnScrollChangedListener(footWatcher);
	}

	@Override
	protected void onDetachedFromWindow() {
		getViewTreeObserver().removeOnScrollChangedListener(footWatcher);
		super.onDetachedFromWindow();
	}

	/** 外层滚动到底部View可见时自动加载下一页 */
	private final android.view.ViewTreeObserver.OnScrollChangedListener footWatcher = new android.view.ViewTreeObserver.OnScrollChangedListener() {
		@Override
		public void onScrollChanged() {
			// getGlobalVisibleRect is true when any part of the footer is on screen; onFootRefresh
			// then filters out repeated requests.
			if (scroll && footView != null && footView.getVisibility() == View.VISIBLE
					&& footView.getGlobalVisibleRect(new Rect())) {
				onFootRefresh();
			}
		}
	};

	/** 条目View按列放好：从适配器重新取出所有条目 */
	private void populate(int colWidth) {
		// Walks backwards so that removing a child does not shift indices still to be visited; the
		// footer stays.
		for (int i = getChildCount() - 1; i >= 0; i--) {
			View child = getChildAt(i);
			if (child != footView) {
				mRecycler.addScrap(child);
				removeViewInLayout(child);
			}
		}
		java.util.Arrays.fill(mItemTops, 0);
		java.util.Arrays.fill(mItemBottoms, 0);
		mLayoutRecords.clear();
		int count = mAdapter == null ? 0 : mAdapter.getCount();
		mItemCount = count;
		// Id of the item at mFirstPosition, kept for the saved state.
		mFirstAdapterId = count > 0 ? mAdapter.getItemId(mFirstPosition) : -1;
		int widthSpec = MeasureSpec.makeMeasureSpec(colWidth, MeasureSpec.EXACTLY);
		for (int pos = 0; pos < count; pos++) {
			// Every adapter item gets a child here, so the whole list is built at once; scrap
			// views are offered as convertView.
			View child = mAdapter.getView(pos, mRecycler.getScrapView(), this);
			LayoutParams lp = child.getLayoutParams();
			if (lp == null) {
				lp = generateDefaultLayoutParams();
			}
			// Inserting at index pos keeps items in position order ahead of the footer, which
			// onLayout and pointToPosition rely on.
			addViewInLayout(child, pos, lp, true);
			child.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			// Picks the shortest column, leftmost on ties: bottoms of 300 and 250 send the item to
			// column 1, and 250 and 250 send it to column 0.
			int col = 0;
			for (int c = 1; c < mColCount; c++) {
				if (mItemBottoms[c] < mItemBottoms[col]) {
					col = c;
				}
			}
			LayoutRecord rec = new LayoutRecord();
			rec.column = col;
			rec.height = child.getMeasuredHeight();
			mLayoutRecords.put(pos, rec);
			mItemBottoms[col] += rec.height + mItemMargin;
		}
		mDataChanged = false;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// With width 720, no padding and margin 10, (720 - 10) / 2 gives 355 px per column.
		int colWidth = Math.max(0, (width - getPaddingLeft() - getPaddingRight() - mItemMargin * (mColCount - 1)) / mColCount);
		// The number of children other than the footer must equal the item count; if it does not,
		// the children are rebuilt even without a data change.
		if (mDataChanged || getChildCount() - (footView == null ? 0 : 1) != mItemCount) {
			populate(colWidth);
		} else {
			int widthSpec = MeasureSpec.makeMeasureSpec(colWidth, MeasureSpec.EXACTLY);
			// This branch keeps each item's column from populate and only refreshes heights.
			java.util.Arrays.fill(mItemBottoms, 0);
			for (int i = 0; i < getChildCount(); i++) {
				if (getChildAt(i) != footView) {
					getChildAt(i).measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
					LayoutRecord rec = mLayoutRecords.get(i);
					if (rec != null) {
						rec.height = getChildAt(i).getMeasuredHeight();
						mItemBottoms[rec.column] += rec.height + mItemMargin;
					}
				}
			}
		}
		int height = 0;
		for (int c = 0; c < mColCount; c++) {
			height = Math.max(height, mItemBottoms[c]);
		}
		// A GONE footer adds no height; a visible one spans the full inner width.
		if (footView != null && footView.getVisibility() != View.GONE) {
			footView.measure(MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			height += footView.getMeasuredHeight();
		}
		setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int colWidth = Math.max(0, (r - l - getPaddingLeft() - getPaddingRight() - mItemMargin * (mColCount - 1)) / mColCount);
		// Column tops start at 0 and grow in position order, the same order populate used, so each
		// child lands where its column height was counted.
		int[] tops = new int[mColCount];
		for (int pos = 0; pos < mItemCount && pos < getChildCount(); pos++) {
			View child = getChildAt(pos);
			LayoutRecord rec = mLayoutRecords.get(pos);
			if (child == footView || rec == null) {
				continue;
			}
			// With 355 px columns and margin 10, column 1 starts at paddingLeft + 365.
			int left = getPaddingLeft() + rec.column * (colWidth + mItemMargin);
			int top = getPaddingTop() + tops[rec.column];
			child.layout(left, top, left + colWidth, top + child.getMeasuredHeight());
			tops[rec.column] += rec.height + mItemMargin;
		}
		if (footView != null && footView.getVisibility() != View.GONE) {
			// The footer is pinned to the bottom edge, in the space onMeasure added below the
			// tallest column.
			int bottom = b - t - getPaddingBottom();
			footView.layout(getPaddingLeft(), bottom - footView.getMeasuredHeight(), r - l - getPaddingRight(), bottom);
		}
	}

	/** 触点所在条目的位置，没有时为-1 */
	private int pointToPosition(int x, int y) {
		Rect frame = new Rect();
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child != footView && child.getVisibility() == View.VISIBLE) {
				child.getHitRect(frame);
				if (frame.contains(x, y)) {
					// Converts a child index into an adapter position; the footer and children
					// that are not visible never match.
					return mFirstPosition + i;
				}
			}
		}
		return -1;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			mMotionPosition = pointToPosition((int) ev.getX(), (int) ev.getY());
			// Returning false on ACTION_DOWN declines the whole gesture, so touches between items
			// or on the footer get no further events here.
			if (mMotionPosition < 0) {
				return false;
			}
			mTouchMode = TOUCH_MODE_DOWN;
			if (mPendingCheckForTap == null) {
				mPendingCheckForTap = new PressCheckRunnable(this);
			}
			// The tap check runs after the system tap timeout; ACTION_UP or ACTION_CANCEL removes
			// it if the finger lifts first.
			postDelayed(mPendingCheckForTap, ViewConfiguration.getTapTimeout());
			return true;
		case MotionEvent.ACTION_UP:
			removeCallbacks(mPendingCheckForTap);
			if (mPendingCheckForLongPress != null) {
				removeCallbacks(mPendingCheckForLongPress);
			}
			if (mTouchMode >= TOUCH_MODE_DOWN && mTouchMode <= 5 && mMotionPosition >= 0) {
				// Child index is the reverse of pointToPosition's mapping.
				View child = getChildAt(mMotionPosition - mFirstPosition);
				PerformClickRunnable performClick = new PerformClickRunnable(this, null);
				performClick.position = mMotionPosition;
				performClick.touchPosition = getWindowAttachCount();
				// In these modes the child is shown pressed first and the click runs after the
				// pressed-state duration; other modes in range click at once.
				if (child != null && (mTouchMode == TOUCH_MODE_DOWN || mTouchMode == 4)) {
					child.setPressed(true);
					postDelayed(new PressFeedbackRunnable(this, child, performClick), ViewConfiguration.getPressedStateDuration());
				} else {
					performClick.run();
				}
			}
			// Every gesture ends idle, so the next one starts again from ACTION_DOWN.
			mTouchMode = TOUCH_MODE_IDLE;
			return true;
		case MotionEvent.ACTION_CANCEL:
			removeCallbacks(mPendingCheckForTap);
			mTouchMode = TOUCH_MODE_IDLE;
			setPressed(false);
			return true;
		}
		// Any other action is consumed once a gesture has been accepted.
		return true;
	}

	/** 把选中背景放到条目上 */
	public void positionSelector(int position, View child) {
		// The selector bounds follow the child's rectangle in this view's coordinates; the
		// rectangle is updated even when no selector is set.
		child.getHitRect(mSelectorRect);
		if (selector != null) {
			selector.setBounds(mSelectorRect);
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		// Drawn after the children so it overlays the pressed item, and only while this view is
		// pressed.
		if (selector != null && isPressed()) {
			selector.draw(canvas);
		}
	}

	public boolean performItemClick(View view, int position, long id) {
		if (mOnItemClickListener != null) {
			mOnItemClickListener.onItemClick(this, view, position, id);
			// True only when a listener handled the click.
			return true;
		}
		return false;
	}

	public boolean performLongPress(View child, int position, long id) {
		// The arguments are unused; the long press goes to this view's own long-click handling.
		return performLongClick();
	}

	/** 保存首个条目的位置和各列偏移 */
	public static class SavedState extends BaseSavedState {
		public static final Parcelable.Creator CREATOR = new SavedStateCreator2();
		long firstId = -1;
		int position;
		int[] topOffsets;
		ArrayList<ColMap> mapping;

		SavedState(Parcelable superState) {
			super(superState);
		}

		public SavedState(Parcel in, Object unused) {
			super(in);
			// The read order must match writeToParcel exactly: long, int, int array, typed list.
			firstId = in.readLong();
			position = in.readInt();
			topOffsets = in.createIntArray();
			mapping = in.createTypedArrayList(ColMap.CREATOR);
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			out.writeLong(firstId);
			out.writeInt(position);
			out.writeIntArray(topOffsets);
			out.writeTypedList(mapping);
		}
	}

	/** 每个条目所在的列 */
	public static class ColMap implements Parcelable {
		public static final Parcelable.Creator<ColMap> CREATOR = new ColMapCreator();
		int[] columns;

		ColMap(int[] columns) {
			this.columns = columns;
		}

		public ColMap(Parcel in, Object unused) {
			columns = in.createIntArray();
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			out.writeIntArray(columns);
		}
	}

	@Override
	public Parcelable onSaveInstanceState() {
		SavedState ss = new SavedState(super.onSaveInstanceState());
		ss.position = mFirstPosition;
		ss.firstId = mFirstAdapterId;
		ss.topOffsets = mItemTops.clone();
		// SparseArray values are visited by ascending key, so columns[i] is the column of the i-th
		// recorded position; all columns go into one ColMap.
		int[] columns = new int[mLayoutRecords.size()];
		for (int i = 0; i < columns.length; i++) {
			columns[i] = mLayoutRecords.valueAt(i).column;
		}
		ss.mapping = new ArrayList<ColMap>();
		ss.mapping.add(new ColMap(columns));
		return ss;
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		// The cast assumes the state came from onSaveInstanceState in this class.
		SavedState ss = (SavedState) state;
		super.onRestoreInstanceState(ss.getSuperState());
		// Marking the data changed makes the next measure rebuild every child from the adapter.
		mDataChanged = true;
		mFirstPosition = ss.position;
		mRestoreOffsets = ss.topOffsets;
		requestLayout();
	}

	// 供同包外的辅助类访问的状态
	public static void setTouchMode(StaggeredGridView g, int mode) { g.mTouchMode = mode; }
	public static int getTouchMode(StaggeredGridView g) { return g.mTouchMode; }
	public static int getMotionPosition(StaggeredGridView g) { return g.mMotionPosition; }
	public static boolean isDataChanged(StaggeredGridView g) { return g.mDataChanged; }
	public static void setDataChanged(StaggeredGridView g, boolean changed) { g.mDataChanged = changed; }
	public static int getItemCount(StaggeredGridView g) { return g.mItemCount; }
	public static void setItemCount(StaggeredGridView g, int count) { g.mItemCount = count; }
	public static ListAdapter getListAdapter(StaggeredGridView g) { return g.mAdapter; }
	public static RecycleBin getRecycler(StaggeredGridView g) { return g.mRecycler; }
	public static boolean hasStableIds(StaggeredGridView g) { return g.mHasStableIds; }
	public static SparseArray<LayoutRecord> getLayoutRecords(StaggeredGridView g) { return g.mLayoutRecords; }
	public static int getColCount(StaggeredGridView g) { return g.mColCount; }
	public static int[] getItemTops(StaggeredGridView g) { return g.mItemTops; }
	public static int[] getItemBottoms(StaggeredGridView g) { return g.mItemBottoms; }
	public static int[] getRestoreOffsets(StaggeredGridView g) { return g.mRestoreOffsets; }
	public static int getFirstPosition(StaggeredGridView g) { return g.mFirstPosition; }
	public static void setFirstPosition(StaggeredGridView g, int position) { g.mFirstPosition = position; }
	public static long getFirstAdapterId(StaggeredGridView g) { return g.mFirstAdapterId; }
	public static LongPressRunnable getPendingCheckForLongPress(StaggeredGridView g) { return g.mPendingCheckForLongPress; }
	public static void setPendingCheckForLongPress(StaggeredGridView g, LongPressRunnable r) { g.mPendingCheckForLongPress = r; }
	/**
	 * Both attach-count accessors return the same value, getWindowAttachCount.
	 */
	public static int getAttachCount(StaggeredGridView g) { return g.getWindowAttachCount(); }
	public static int getCurrentAttachCount(StaggeredGridView g) { return g.getWindowAttachCount(); }

	/** 把所有条目View移入复用列表 */
	public static void recycleAllViews(StaggeredGridView g) {
		// Same backward removal as populate, leaving the footer attached; setAdapter calls it
		// before switching adapters.
		for (int i = g.getChildCount() - 1; i >= 0; i--) {
			View child = g.getChildAt(i);
			if (child != g.footView) {
				g.mRecycler.addScrap(child);
				g.removeViewInLayout(child);
			}
		}
	}
}
