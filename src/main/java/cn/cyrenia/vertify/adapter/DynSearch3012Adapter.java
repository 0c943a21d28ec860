/*
 * Fills search result rows with title and note for any result type derived from
 * Dyn3012ReturnBaseVo; the shared SearchItemAdapter draws the row and its picture.
 */
package cn.cyrenia.vertify.adapter;

import android.content.Context;
import android.view.View;

import cn.cyrenia.mcd.vo.dyn.Dyn3012ReturnBaseVo;

import java.util.ArrayList;

import unnamed.IconTextHolder;

/**
 * 高级搜索(3012)结果列表：图片、标题、说明
 */
public class DynSearch3012Adapter extends SearchItemAdapter<Dyn3012ReturnBaseVo> {

	public DynSearch3012Adapter(Context context, ArrayList<? extends Dyn3012ReturnBaseVo> itemList) {
		super(context, itemList);
	}

	@Override
	protected String bind(IconTextHolder holder, Dyn3012ReturnBaseVo vo) {
		// Price is hidden on every bind, so these rows never show the third text line.
		holder.priceText.setVisibility(View.GONE);
		holder.titleText.setText(vo.getTitle());
		holder.subtitleText.setText(vo.getNote());
		return vo.getPicUrl();
	}
}
