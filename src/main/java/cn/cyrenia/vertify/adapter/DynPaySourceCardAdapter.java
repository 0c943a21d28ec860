/*
 * Same items and click handling as the slide list, only shown in the card layout. That layout must
 * provide the same paysource_item_* ids.
 */
package cn.cyrenia.vertify.adapter;

import android.content.Context;

import java.util.ArrayList;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.vo.free.SortListItemVo;

/**
 * 付费阅读卡片(大图在上，名称、副标题、更新提示在下)；点击同九宫格
 */
public class DynPaySourceCardAdapter extends DynPaySourceSlideAdapter {

	public DynPaySourceCardAdapter(Context context, ArrayList<SortListItemVo> itemList, String type) {
		super(context, itemList, type, R.layout.dyn_paysource_card_item);
	}
}
