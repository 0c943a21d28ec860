/*
 * A grid variant that keeps every SelfGridView step and swaps only the cell adapter and the touch
 * and click handlers for its own. Its constructor passes everything to the base, whose init then
 * calls the override below.
 */
package cn.cyrenia.vertify.activity.free.typenine;

import android.content.Context;
import android.widget.ScrollView;

import cn.cyrenia.mcd.vo.base.FreePageVo;
import cn.cyrenia.mcd.vo.free.SelfGridItem2Vo;
import cn.cyrenia.mcd.vo.free.SelfGridItemVo;
import cn.cyrenia.vertify.adapter.SelfGridView4008Adapter;

import java.util.ArrayList;

import unnamed.SelfGridView4008ItemClickListener;
import unnamed.SelfGridView4008TouchListener;

/**
 * 【自定义模板】 九宫格 4008：文字压在图片上
 */
public class SelfGridView4008 extends SelfGridView {

	public SelfGridView4008(Context context, FreePageVo pageInfo, SelfGridItemVo gridVo, ArrayList<SelfGridItem2Vo> itemList,
			ScrollView scrollLayout) {
		super(context, pageInfo, gridVo, itemList, scrollLayout);
	}

	@Override
	protected void setListeners() {
		// This replaces the base setup entirely, so the base onItemClick is never registered and
		// taps go to SelfGridView4008ItemClickListener.
		gridView.setAdapter(new SelfGridView4008Adapter(getContext(), gridVo, itemList));
		gridView.setOnTouchListener(new SelfGridView4008TouchListener(this));
		gridView.setOnItemClickListener(new SelfGridView4008ItemClickListener(this));
	}
}
