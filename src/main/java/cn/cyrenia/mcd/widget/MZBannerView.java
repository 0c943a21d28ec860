/*
 * Hosts a banner carousel. setPages stores the data, rebuilds one indicator dot per item, and
 * installs an adapter that asks the MZHolderCreator for a new holder for each page. When looping,
 * the adapter reports LOOP_FACTOR times as many pages as items and maps each page back with a
 * modulo, and the pager starts in the middle. Auto-play posts a BannerAutoScrollTask on mHandler,
 * and a BannerPageChangeListener follows page changes. Both reach the banner through the static
 * accessors, which share mCurrentItem, the flags and the indicator list with the instance methods.
 */
package cn.cyrenia.mcd.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.widget.mzbanner.CustomViewPager;
import cn.cyrenia.mcd.widget.mzbanner.MZHolderCreator;
import cn.cyrenia.mcd.widget.mzbanner.MZViewHolder;
import cn.cyrenia.mcd.widget.mzbanner.ScaleYTransformer;

import java.util.ArrayList;
import java.util.List;

import unnamed.BannerAutoScrollTask;
import unnamed.BannerPageChangeListener;

/**
 * 轮播图: a looping pager whose pages come from an MZHolderCreator, with one indicator dot per
 * item. In MZ mode the neighbouring pages show at the sides, scaled down by ScaleYTransformer.
 */
public class MZBannerView extends RelativeLayout {

	/**
	 * 页面点击的监听, position为数据中的真实位置
	 */
	public interface BannerPageClickListener {
		void onPageClick(View view, int position);
	}

	/**
	 * With 4 items and looping on, the pager has 2000 pages and starts at page 1000.
	 */
	private static final int LOOP_FACTOR = 500;// 循环时页数为数据条数的倍数

	private CustomViewPager mViewPager;
	private MZPagerAdapter mAdapter;
	private List mDatas = new ArrayList();
	private LinearLayout mIndicatorContainer;
	private ArrayList<ImageView> mIndicators = new ArrayList<ImageView>();
	/**
	 * Index 0 is the normal dot and index 1 the selected one; initIndicator marks the first dot as
	 * selected.
	 */
	private int[] mIndicatorRes = new int[] { R.drawable.indicator_normal, R.drawable.indicator_selected };
	private ViewPager.OnPageChangeListener mOnPageChangeListener;
	private BannerPageClickListener mBannerPageClickListener;
	private Handler mHandler = new Handler();
	private BannerAutoScrollTask mLoopRunnable = new BannerAutoScrollTask(this);
	private int mDelayedTime = 3000;// 自动播放间隔
	/**
	 * Cleared while a finger is down and restored from mIsStarted when it lifts; mIsStarted itself
	 * changes only in start and pause.
	 */
	private boolean mIsAutoPlay = false;// 是否在自动播放
	private boolean mIsStarted = false;
	private boolean mIsCanLoop = true;
	private boolean mIsOpenMZEffect = true;
	/**
	 * A page index in the adapter's page range, not a data index.
	 */
	private int mCurrentItem = 0;
	private int realPosition = 0;
	private int currentPosition = 0;
	private boolean isScrolling = false;

	public MZBannerView(Context context) {
		super(context);
		init(context);
	}

	public MZBannerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The attributes are read before init because init uses mIsOpenMZEffect to set the side
		// padding; the one-argument constructor keeps both defaults of true.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MZBannerView);
		mIsOpenMZEffect = a.getBoolean(R.styleable.MZBannerView_open_mz_mode, true);
		mIsCanLoop = a.getBoolean(R.styleable.MZBannerView_canLoop, true);
		a.recycle();
		init(context);
	}

	private void init(Context context) {
		LayoutInflater.from(context).inflate(R.layout.mz_banner_layout, this, true);
		mViewPager = (CustomViewPager) findViewById(R.id.mz_banner_vp);
		mIndicatorContainer = (LinearLayout) findViewById(R.id.mz_banner_indicator_container);
		if (mIsOpenMZEffect) {
			// The side padding lets neighbouring pages show beside the current one, and an
			// offscreen limit of 3 keeps them created so the transformer can scale them.
			int side = dp(30);
			mViewPager.setPadding(side, 0, side, 0);
			mViewPager.setPageMargin(dp(10));
			mViewPager.setOffscreenPageLimit(3);
			mViewPager.setPageTransformer(false, new ScaleYTransformer());
		}
		mViewPager.addOnPageChangeListener(new BannerPageChangeListener(this));
	}

	private int dp(int dp) {
		// Rounds to the nearest pixel: 3 dp at density 1.5 is 4.5, and adding 0.5 gives 5 pixels.
		return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * 设置数据和页面创建者, 之前的播放被暂停
	 */
	public void setPages(List datas, MZHolderCreator creator) {
		// Null data or a null creator leaves the banner unchanged.
		if (datas == null || creator == null) {
			return;
		}
		// Auto-play is stopped here, so start must be called again after new data.
		pause();
		mDatas = datas;
		initIndicator();
		mAdapter = new MZPagerAdapter(creator);
		mViewPager.setAdapter(mAdapter);
		// A looping pager starts in the middle at a multiple of the item count, so it can be swiped
		// both ways and shows item 0 first.
		mCurrentItem = mIsCanLoop ? datas.size() * (LOOP_FACTOR / 2) : 0;
		// Jumps without animation; an empty list gives page 0 on an adapter with no pages.
		mViewPager.setCurrentItem(mCurrentItem, false);
	}

	private void initIndicator() {
		mIndicatorContainer.removeAllViews();
		mIndicators.clear();
		for (int i = 0; i < mDatas.size(); i++) {
			ImageView dot = new ImageView(getContext());
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			lp.setMargins(dp(3), 0, dp(3), 0);
			dot.setImageResource(mIndicatorRes[i == 0 ? 1 : 0]);
			mIndicators.add(dot);
			mIndicatorContainer.addView(dot, lp);
		}
	}

	/**
	 * 开始自动播放
	 */
	public void start() {
		// There is nothing to play until setPages has installed an adapter.
		if (mAdapter == null) {
			return;
		}
		// Pausing first removes any pending post, so repeated start calls never queue the task
		// twice.
		pause();
		// Without looping, start leaves playback paused.
		if (mIsCanLoop) {
			mIsStarted = true;
			mIsAutoPlay = true;
			mHandler.postDelayed(mLoopRunnable, mDelayedTime);
		}
	}

	/**
	 * 暂停自动播放
	 */
	public void pause() {
		mIsStarted = false;
		mIsAutoPlay = false;
		mHandler.removeCallbacks(mLoopRunnable);
	}

	/**
	 * 手指按住时停止自动翻页, 松开后继续
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		int action = ev.getAction();
		if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
			mIsAutoPlay = false;
		} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			mIsAutoPlay = mIsStarted;
		}
		// The event is still passed on after the flag changes, so swipes and clicks work as usual.
		return super.dispatchTouchEvent(ev);
	}

	public void setIndicatorVisible(boolean visible) {
		mIndicatorContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setBannerPageClickListener(BannerPageClickListener bannerPageClickListener) {
		mBannerPageClickListener = bannerPageClickListener;
	}

	/**
	 * 设置页面切换的监听, 收到的是数据中的真实位置
	 */
	public void addPageChangeLisnter(ViewPager.OnPageChangeListener onPageChangeListener) {
		// Only one listener is kept; a new call replaces the old one.
		mOnPageChangeListener = onPageChangeListener;
	}

	public void setDelayedTime(int delayedTime) {
		// Takes effect from the next post; a task that is already posted keeps its old delay.
		mDelayedTime = delayedTime;
	}

	// 供自动播放任务和页面切换监听读写状态

	public static boolean isPlaying(MZBannerView v) {
		return v.mIsAutoPlay;
	}

	public static int getCurrentIndex(MZBannerView v) {
		return v.mCurrentItem;
	}

	public static void setCurrentIndex(MZBannerView v, int index) {
		v.mCurrentItem = index;
	}

	public static void incrementCurrentIndex(MZBannerView v) {
		v.mCurrentItem++;
	}

	public static int getDelay(MZBannerView v) {
		return v.mDelayedTime;
	}

	public static ViewPager getViewPager(MZBannerView v) {
		return v.mViewPager;
	}

	public static PagerAdapter getPagerAdapter(MZBannerView v) {
		return v.mAdapter;
	}

	public static Handler getScrollHandler(MZBannerView v) {
		return v.mHandler;
	}

	public static List<ImageView> getImageViews(MZBannerView v) {
		return v.mIndicators;
	}

	public static List getDataList(MZBannerView v) {
		return v.mDatas;
	}

	public static int[] getIndicatorResIds(MZBannerView v) {
		return v.mIndicatorRes;
	}

	public static ViewPager.OnPageChangeListener getPageChangeListener(MZBannerView v) {
		return v.mOnPageChangeListener;
	}

	public static void setRealPosition(MZBannerView v, int position) {
		v.realPosition = position;
	}

	public static int getRealPosition(MZBannerView v) {
		return v.realPosition;
	}

	public static void setCurrentPosition(MZBannerView v, int position) {
		v.currentPosition = position;
	}

	public static int getCurrentPosition(MZBannerView v) {
		return v.currentPosition;
	}

	public static void setScrolling(MZBannerView v, boolean scrolling) {
		v.isScrolling = scrolling;
	}

	/**
	 * Pages cycle through the data: page p shows item p % size, built by a new holder.
	 */
	private class MZPagerAdapter extends PagerAdapter {

		private final MZHolderCreator creator;

		MZPagerAdapter(MZHolderCreator creator) {
			this.creator = creator;
		}

		@Override
		public int getCount() {
			// 3 items give 1500 pages when looping and 3 without looping. Empty data gives 0, so
			// the pager never asks instantiateItem for a page and its modulo never divides by
			// zero.
			return mIsCanLoop ? mDatas.size() * LOOP_FACTOR : mDatas.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			int real = position % mDatas.size();
			// A fresh holder and view are made for every page that is instantiated, even for the
			// same item; nothing is reused after destroyItem.
			MZViewHolder holder = creator.createViewHolder();
			View view = holder.createView(container.getContext());
			holder.onBind(container.getContext(), real, mDatas.get(real));
			// The listener captures the data index, so a click on page 1502 with 3 items reports
			// 2.
			view.setOnClickListener(new PageClickListener(real));
			container.addView(view);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// The page view itself is the key object, which matches isViewFromObject.
			container.removeView((View) object);
		}
	}

	private class PageClickListener implements View.OnClickListener {
		final int position;

		PageClickListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			if (mBannerPageClickListener != null) {
				mBannerPageClickListener.onPageClick(v, position);
			}
		}
	}
}
