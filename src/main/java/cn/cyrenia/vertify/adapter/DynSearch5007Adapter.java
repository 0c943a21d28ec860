/*
 * Fills search result rows for Dyn5007ReturnVo items: a title, a note and a third line that
 * depends on the result's show type.
 */
package cn.cyrenia.vertify.adapter;

import android.content.Context;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.vo.dyn.Dyn5007ReturnVo;

import java.util.ArrayList;

import unnamed.IconTextHolder;

/**
 * 搜索结果：商品显示价格，资讯显示时间，"更多"行只有标题
 */
public class DynSearch5007Adapter extends SearchItemAdapter<Dyn5007ReturnVo> {

	public DynSearch5007Adapter(Context context, ArrayList<Dyn5007ReturnVo> itemList) {
		super(context, itemList);
	}

	@Override
	protected String bind(IconTextHolder holder, Dyn5007ReturnVo vo) {
		holder.titleText.setText(vo.getTitle());
		holder.subtitleText.setText(vo.getNote());
		// A nextShowType of 1 shows the price after the currency mark, so price 12 becomes
		// moneyFlag followed by 12; any other value shows the creation time instead.
		holder.priceText.setText(vo.getNextShowType() == 1 ? YYGYContants.moneyFlag + vo.getPrice() : vo.getCreateTime());
		return vo.getPicUrl();
	}
}
