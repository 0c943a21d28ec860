/*
 * Search results of Dyn3012ReturnProductVo items, drawn exactly as DynSearch3012Adapter draws
 * them; only the list's element type is narrowed.
 */
package cn.cyrenia.vertify.adapter;

import android.content.Context;

import cn.cyrenia.mcd.vo.dyn.Dyn3012ReturnProductVo;

import java.util.ArrayList;

/**
 * 高级搜索(3012)的商品结果列表
 */
public class DynSearch3012ProductAdapter extends DynSearch3012Adapter {

	public DynSearch3012ProductAdapter(Context context, ArrayList<Dyn3012ReturnProductVo> itemList) {
		super(context, itemList);
	}
}
