/*
 * Shows one frame of an image sequence at a time in a full-size ImageView. A Self360TouchListener,
 * attached only when frames exist, changes frames through the static accessors. currentIndex is
 * the only position state, and the lifecycle hooks do nothing.
 */
package cn.cyrenia.vertify.activity.free.self;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.free.Self360Item2Vo;
import cn.cyrenia.mcd.vo.free.Self360ItemVo;
import cn.cyrenia.vertify.activity.ISelfView;

import java.util.ArrayList;
import java.util.List;

import unnamed.Self360TouchListener;

/**
 * 【自定义模板】 360 展示：手指滑动时逐帧切换图片
 */
public class Self360View extends LinearLayout implements ISelfView {
	private Self360ItemVo itemVo;
	private ArrayList<Self360Item2Vo> itemList;
	private ScrollView scrollLayout;
	private ImageView imageView;
	private int currentIndex;

	// 供 touch 监听器读写
	public static ViewGroup getViewPager(Self360View view) {
		// Falls back to this view when no ScrollView was given, so the listener always gets a
		// non-null group.
		return view.scrollLayout != null ? view.scrollLayout : view;
	}

	public static int getCurrentIndex(Self360View view) {
		return view.currentIndex;
	}

	public static void setCurrentIndex(Self360View view, int index) {
		view.currentIndex = index;
	}

	public static List getItemList(Self360View view) {
		// Returns the live list, not a copy.
		return view.itemList;
	}

	public static void showNext(Self360View view) {
		// These only move the index. They do not clamp it to the list and do not change the image,
		// so the caller must do both.
		view.currentIndex++;
	}

	public static void showPrevious(Self360View view) {
		view.currentIndex--;
	}

	public Self360View(Context context, Self360ItemVo itemVo, ArrayList<Self360Item2Vo> itemList, ScrollView scrollLayout) {
		super(context);
		this.itemVo = itemVo;
		// A null list becomes an empty one, so init can test isEmpty without a null check.
		this.itemList = itemList != null ? itemList : new ArrayList<Self360Item2Vo>();
		this.scrollLayout = scrollLayout;
		init();
	}

	@Override
	public void init() {
		imageView = new ImageView(getContext());
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// With no frames, the image view stays blank and no touch listener is attached.
		if (!itemList.isEmpty()) {
			FunctionPublic.setImageDrawable(itemList.get(0).getData_pic(), imageView);
			imageView.setOnTouchListener(new Self360TouchListener(this, imageView));
		}
	}

	@Override
	public void onResume() {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onDestroy() {
	}

	@Override
	public boolean isOnMethod() {
		return false;
	}
}
