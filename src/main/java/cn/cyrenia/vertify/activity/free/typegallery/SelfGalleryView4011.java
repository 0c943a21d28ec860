/*
 * Uses the image-only item layout; sizing, click handling and everything else come from
 * SelfGalleryView.
 */
package cn.cyrenia.vertify.activity.free.typegallery;

import android.content.Context;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.vo.base.FreePageVo;
import cn.cyrenia.mcd.vo.free.SelfGalleryItem2Vo;
import cn.cyrenia.mcd.vo.free.SelfGalleryItemVo;

import java.util.ArrayList;

/**
 * 【自定义模板】 传送门 4011：只有图片
 */
public class SelfGalleryView4011 extends SelfGalleryView {

	public SelfGalleryView4011(Context context, FreePageVo pageVo, SelfGalleryItemVo galleryVo, ArrayList<SelfGalleryItem2Vo> itemList) {
		super(context, pageVo, galleryVo, itemList);
	}

	/**
	 * Called from the base init during super construction, so it must not rely on fields of this
	 * subclass.
	 */
	@Override
	protected int getItemLayout() {
		return R.layout.self_gallery_item_4011;
	}
}
