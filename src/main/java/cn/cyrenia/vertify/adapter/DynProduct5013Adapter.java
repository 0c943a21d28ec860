/*
 * Uses DynProduct5004Adapter's rows unchanged; the constructor only passes the context, page style
 * and product list on, so any change in behaviour belongs in that class.
 */
package cn.cyrenia.vertify.adapter;

import android.content.Context;

import cn.cyrenia.mcd.vo.dyn.DynProductReturnVo;
import cn.cyrenia.mcd.vo.dyn.DynProductVo;

import java.util.ArrayList;

/**
 * 商品图文（5013、5052）轮播图下方的列表，行样式同商品列表
 */
public class DynProduct5013Adapter extends DynProduct5004Adapter {
	public DynProduct5013Adapter(Context context, DynProductVo pageItem, ArrayList<DynProductReturnVo> itemList) {
		super(context, pageItem, itemList);
	}
}
