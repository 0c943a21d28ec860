/*
 * Search results of Dyn3012ReturnNewsVo items, drawn exactly as DynSearch3012Adapter draws them;
 * only the list's element type is narrowed.
 */
package cn.cyrenia.vertify.adapter;

import android.content.Context;

import cn.cyrenia.mcd.vo.dyn.Dyn3012ReturnNewsVo;

import java.util.ArrayList;

/**
 * 高级搜索(3012)的资讯结果列表
 */
public class DynSearch3012NewsAdapter extends DynSearch3012Adapter {

	public DynSearch3012NewsAdapter(Context context, ArrayList<Dyn3012ReturnNewsVo> itemList) {
		super(context, itemList);
	}
}
