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
import cn.cyrenia.vertify.adapter.SelfGridView4006Adapter;

import java.util.ArrayList;

import unnamed.SelfGridView4006ItemClickListener;
import unnamed.SelfGridView4006TouchListener;

/**
 * 【自定义模板】 九宫格 4006：图标在左文字在右
 */
public class SelfGridView4006 extends SelfGridView {

	public SelfGridView4006(Context context, FreePageVo pageInfo, SelfGridItemVo gridVo, ArrayList<SelfGridItem2Vo> itemList,
			ScrollView scrollLayout) {
		super(context, pageInfo, gridVo, itemList, scrollLayout);
	}

	@Override
	protected void setListeners() {
		// This replaces the base setup entirely, so the base onItemClick is never registered and
		// taps go to SelfGridView4006ItemClickListener instead.
		gridView.setAdapter(new SelfGridView4006Adapter(getContext(), gridVo, itemList));
		gridView.setOnTouchListener(new SelfGridView4006TouchListener(this));
		gridView.setOnItemClickListener(new SelfGridView4006ItemClickListener(this));
	}
}
