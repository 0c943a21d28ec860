/*
 * Reuses the news block as it is, with the type code fixed to 5041, so its items are always drawn
 * by the row adapter, never the 5023 cards.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import android.content.Context;

import cn.cyrenia.mcd.vo.base.FreePageVo;
import cn.cyrenia.mcd.vo.dyn.STogetherItemVo;
import cn.cyrenia.mcd.widget.ElasticScrollView;

/**
 * 汇聚块（5041-5043）：和资讯详情块一样列出所配栏目的前几条，点击打开详情
 */
public class STogetherBase extends SMsgBase {

	public STogetherBase(Context context, FreePageVo configVo, STogetherItemVo itemVo, ElasticScrollView parentScroll) {
		super(context, configVo, itemVo, parentScroll, "5041");
	}
}
