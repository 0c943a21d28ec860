/*
 * Builds a horizontally scrolling row from itemList, inflating one view per item from
 * getItemLayout into an inner LinearLayout; a click on an entry goes to that item's target page.
 * Subclasses change only the item layout, so the image and title are each filled only when the
 * inflated layout contains that view. Each entry stores its position as its tag, which onClick
 * uses to look the item up in itemList, so the list must not be reordered or shrunk after init.
 */
package cn.cyrenia.vertify.activity.free.typegallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.base.FreePageVo;
import cn.cyrenia.mcd.vo.free.SelfGalleryItem2Vo;
import cn.cyrenia.mcd.vo.free.SelfGalleryItemVo;
import cn.cyrenia.vertify.activity.ISelfView;

import java.util.ArrayList;

/**
 * 【自定义模板】 传送门：横向滑动的一排图片加标题，点击进入该项的目标页。
 * 每项宽度取该项的 sys_w，没有时为正方形。4011、4012、4013 只是项的样式不同
 */
public class SelfGalleryView extends HorizontalScrollView implements ISelfView, View.OnClickListener {
	protected FreePageVo pageVo;
	protected SelfGalleryItemVo galleryVo;
	protected ArrayList<SelfGalleryItem2Vo> itemList;
	protected LinearLayout itemLayout;

	public SelfGalleryView(Context context, FreePageVo pageVo, SelfGalleryItemVo galleryVo, ArrayList<SelfGalleryItem2Vo> itemList) {
		super(context);
		this.pageVo = pageVo;
		this.galleryVo = galleryVo;
		this.itemList = itemList != null ? itemList : new ArrayList<SelfGalleryItem2Vo>();
		init();
	}

	@Override
	public void init() {
		setHorizontalScrollBarEnabled(false);
		FunctionPublic.setBackground(this, galleryVo.getStyle_bgType(), galleryVo.getStyle_bgPic(), galleryVo.getStyle_bgColor());
		itemLayout = new LinearLayout(getContext());
		addView(itemLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		// Height is the gallery's sys_h scaled by scaleUnite; it also serves as the fallback
		// width, which makes an entry square.
		int height = (int) (galleryVo.getSys_h() * YYGYContants.scaleUnite);
		for (int i = 0; i < itemList.size(); i++) {
			SelfGalleryItem2Vo item = itemList.get(i);
			// Inflated with the row as parent but not attached, so layout params exist and their
			// width can be set before addView.
			View itemView = LayoutInflater.from(getContext()).inflate(getItemLayout(), itemLayout, false);
			ImageView image = (ImageView) itemView.findViewById(R.id.self_gallery_item_image);
			if (image != null) {
				FunctionPublic.setImageDrawable(item.getData_pic(), image);
			}
			TextView title = (TextView) itemView.findViewById(R.id.self_gallery_item_title);
			if (title != null) {
				title.setText(item.getData_text());
				FunctionPublic.setTextStyle(title, galleryVo.getStyle_textSize(), galleryVo.getStyle_textColor(), galleryVo.getStyle_textBold());
			}
			// For example, sys_w 0 gives width 0, so the entry takes the height; sys_w 80 with a
			// scale of 1.5 gives 120.
			int width = (int) (item.getSys_w() * YYGYContants.scaleUnite);
			itemView.getLayoutParams().width = width > 0 ? width : height;
			itemView.setTag(i);
			itemView.setOnClickListener(this);
			itemLayout.addView(itemView);
		}
	}

	/**
	 * 项的布局：图片加标题
	 */
	protected int getItemLayout() {
		return R.layout.self_gallery_item;
	}

	@Override
	public void onClick(View v) {
		SelfGalleryItem2Vo item = itemList.get((Integer) v.getTag());
		HQCHApplication.mainActivity.pageGroup.goNextPage(pageVo.getSys_pageID(), item.getnPageId(), true,
				item.getnPageType(), item.getnPageModuleType());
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
