/*
 * Search results of Dyn3012ReturnTiebaVo items, drawn exactly as DynSearch3012Adapter draws them;
 * only the list's element type is narrowed.
 */
package cn.cyrenia.vertify.adapter;

import android.content.Context;

import cn.cyrenia.mcd.vo.dyn.Dyn3012ReturnTiebaVo;

import java.util.ArrayList;

/**
 * 高级搜索(3012)的帖子结果列表
 */
public class DynSearch3012TiebaAdapter extends DynSearch3012Adapter {

	public DynSearch3012TiebaAdapter(Context context, ArrayList<Dyn3012ReturnTiebaVo> itemList) {
		super(context, itemList);
	}
}
