/*
 * Uses the title-only item layout; the base class skips the image view that this layout lacks.
 */
package cn.cyrenia.vertify.activity.free.typegallery;

import android.content.Context;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.vo.base.FreePageVo;
import cn.cyrenia.mcd.vo.free.SelfGalleryItem2Vo;
import cn.cyrenia.mcd.vo.free.SelfGalleryItemVo;

import java.util.ArrayList;

/**
 * 【自定义模板】 传送门 4012：只有标题（文字入口）
 */
public class SelfGalleryView4012 extends SelfGalleryView {

	public SelfGalleryView4012(Context context, FreePageVo pageVo, SelfGalleryItemVo galleryVo, ArrayList<SelfGalleryItem2Vo> itemList) {
		super(context, pageVo, galleryVo, itemList);
	}

	/**
	 * Read during the superclass constructor, before any subclass field is set, so it returns a
	 * constant.
	 */
	@Override
	protected int getItemLayout() {
		return R.layout.self_gallery_item_4012;
	}
}
