/*
 * Adds auto-advance to the gallery: the view is its own Runnable and posts itself every
 * getPlaySpeed milliseconds to scroll to the next entry, wrapping to the first. Posting starts on
 * attach or resume and stops on pause, destroy or detach. Each start removes any pending post
 * first, so only one chain runs.
 */
package cn.cyrenia.vertify.activity.free.typegallery;

import android.content.Context;

import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.base.FreePageVo;
import cn.cyrenia.mcd.vo.free.SelfGalleryItem2Vo;
import cn.cyrenia.mcd.vo.free.SelfGalleryItemVo;

import java.util.ArrayList;

/**
 * 【自定义模板】 传送门 4013：图片加标题，每 style_playSpeed 毫秒（默认 3000）自动滑到下一项，到头后回到第一项
 */
public class SelfGalleryView4013 extends SelfGalleryView implements Runnable {
	private int current;

	public SelfGalleryView4013(Context context, FreePageVo pageVo, SelfGalleryItemVo galleryVo, ArrayList<SelfGalleryItem2Vo> itemList) {
		super(context, pageVo, galleryVo, itemList);
	}

	private int getPlaySpeed() {
		int speed = FunctionPublic.str2int(galleryVo.getStyle_playSpeed());
		return speed > 0 ? speed : 3000;
	}

	@Override
	public void run() {
		// With one entry or none, it only reschedules.
		if (itemLayout.getChildCount() > 1) {
			// With 3 entries, current goes 0, 1, 2, 0, and the modulo keeps the index in range.
			current = (current + 1) % itemLayout.getChildCount();
			smoothScrollTo(itemLayout.getChildAt(current).getLeft(), 0);
		}
		postDelayed(this, getPlaySpeed());
	}

	@Override
	public void onResume() {
		removeCallbacks(this);
		postDelayed(this, getPlaySpeed());
	}

	@Override
	public void onPause() {
		removeCallbacks(this);
	}

	@Override
	public void onDestroy() {
		removeCallbacks(this);
	}

	@Override
	public boolean isOnMethod() {
		return true;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		onResume();
	}

	@Override
	protected void onDetachedFromWindow() {
		removeCallbacks(this);
		super.onDetachedFromWindow();
	}
}
