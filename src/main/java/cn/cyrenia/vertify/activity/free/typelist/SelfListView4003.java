/*
 * A variant of the SelfListView4001 list that keeps all of its construction and behaviour and
 * overrides only getRowLayout.
 */
package cn.cyrenia.vertify.activity.free.typelist;

import android.content.Context;
import android.widget.ScrollView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.vo.base.FreePageVo;
import cn.cyrenia.mcd.vo.free.SelfListViewItem2Vo;
import cn.cyrenia.mcd.vo.free.SelfListViewItemVo;

import java.util.ArrayList;

/**
 * 【自定义模板】 列表 4003：大图在上，标题在下
 */
public class SelfListView4003 extends SelfListView4001 {

	public SelfListView4003(Context context, FreePageVo pageVo, SelfListViewItemVo listVo, ArrayList<SelfListViewItem2Vo> itemList,
			ScrollView scrollLayout) {
		super(context, pageVo, listVo, itemList, scrollLayout);
	}

	/**
	 * This is returned wherever the parent asks for its row layout, so every row of this variant
	 * is built from self_list_item_4003.
	 */
	@Override
	protected int getRowLayout() {
		return R.layout.self_list_item_4003;
	}
}
