/*
 * Binds one paid-reading entry (name, subtitle and update tips) into the shared search-item row.
 */
package cn.cyrenia.vertify.adapter;

import android.content.Context;

import cn.cyrenia.mcd.vo.free.SortListItemVo;

import java.util.ArrayList;

import unnamed.IconTextHolder;

/**
 * 付费阅读列表(已购、搜索结果)：图片、名称、副标题、更新提示
 */
public class DynPayReadBuylistAdapter extends SearchItemAdapter<SortListItemVo> {

	public DynPayReadBuylistAdapter(Context context, ArrayList<SortListItemVo> itemList) {
		super(context, itemList);
	}

	@Override
	protected String bind(IconTextHolder holder, SortListItemVo vo) {
		holder.titleText.setText(vo.getName());
		holder.subtitleText.setText(vo.getSubtitle());
		holder.priceText.setText(vo.getUpdateTips());
		return vo.getPicUrl();
	}
}
