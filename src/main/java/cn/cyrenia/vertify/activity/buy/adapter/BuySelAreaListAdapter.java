/*
 * Feeds a ListView with province, city or district rows, one text line per BuyBaseAreaVo. Rows
 * that lead to a further level are marked with a trailing arrow.
 */
package cn.cyrenia.vertify.activity.buy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.vo.buy.BuyBaseAreaVo;

import java.util.ArrayList;

/**
 * 省、市、区的选择列表
 */
public class BuySelAreaListAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	/**
	 * The caller's list is kept by reference, not copied, so later changes to it show after
	 * notifyDataSetChanged.
	 */
	private ArrayList<BuyBaseAreaVo> itemList;

	public BuySelAreaListAdapter(Context context, ArrayList<BuyBaseAreaVo> itemList) {
		mInflater = LayoutInflater.from(context);
		this.itemList = itemList;
	}

	@Override
	public int getCount() {
		return itemList.size();
	}

	@Override
	public Object getItem(int position) {
		return itemList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is just the position, so ids do not stay stable when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused when the ListView offers one, and a new row is inflated only
		// when it does not.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.buy_sel_area_item, parent, false);
		}
		BuyBaseAreaVo vo = itemList.get(position);
		((TextView) convertView.findViewById(R.id.tv_name)).setText(vo.getName() + (vo.isNext() ? "  >" : ""));
		return convertView;
	}
}
