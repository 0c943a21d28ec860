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
import cn.cyrenia.vertify.adapter.SelfGridView4007Adapter;

import java.util.ArrayList;

import unnamed.SelfGridView4007ItemClickListener;
import unnamed.SelfGridView4007TouchListener;

/**
 * 【自定义模板】 九宫格 4007：文字在上图标在下
 */
public class SelfGridView4007 extends SelfGridView {

	public SelfGridView4007(Context context, FreePageVo pageInfo, SelfGridItemVo gridVo, ArrayList<SelfGridItem2Vo> itemList,
			ScrollView scrollLayout) {
		super(context, pageInfo, gridVo, itemList, scrollLayout);
	}

	@Override
	protected void setListeners() {
		// This replaces the base setup entirely, so the base onItemClick is never registered and
		// taps go to SelfGridView4007ItemClickListener instead.
		gridView.setAdapter(new SelfGridView4007Adapter(getContext(), gridVo, itemList));
		gridView.setOnTouchListener(new SelfGridView4007TouchListener(this));
		gridView.setOnItemClickListener(new SelfGridView4007ItemClickListener(this));
	}
}
