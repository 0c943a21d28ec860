/*
 * Search results of Dyn3012ReturnShopVo items, drawn exactly as DynSearch3012Adapter draws them;
 * only the list's element type is narrowed.
 */
package cn.cyrenia.vertify.adapter;

import android.content.Context;

import cn.cyrenia.mcd.vo.dyn.Dyn3012ReturnShopVo;

import java.util.ArrayList;

/**
 * 高级搜索(3012)的商家结果列表
 */
public class DynSearch3012ShopAdapter extends DynSearch3012Adapter {

	public DynSearch3012ShopAdapter(Context context, ArrayList<Dyn3012ReturnShopVo> itemList) {
		super(context, itemList);
	}
}
