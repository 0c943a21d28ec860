/*
 * Grid adapter whose cells show an icon and a text taken from each item's data fields. getView
 * inflates or reuses a cell and calls bindItem, which the subclasses with other cell layouts
 * reuse. Each cell takes its background from its own item. Text size, colour and weight come from
 * gridVo and are the same for every cell.
 */
package cn.cyrenia.vertify.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.free.SelfGridItem2Vo;
import cn.cyrenia.mcd.vo.free.SelfGridItemVo;

import java.util.ArrayList;

import unnamed.GridItemHolder;

/**
 * 九宫格的格子：背景取格子的样式，图标 data_pic，文字 data_text（字体取九宫格的样式）
 */
public class SelfGridViewAdapter extends BaseAdapter {
	/**
	 * Protected so the 4006, 4007 and 4008 subclasses can inflate their own layouts and read the
	 * items.
	 */
	protected LayoutInflater inflater;
	protected SelfGridItemVo gridVo;
	protected ArrayList<SelfGridItem2Vo> itemList;

	public SelfGridViewAdapter(Context context, SelfGridItemVo gridVo, ArrayList<SelfGridItem2Vo> itemList) {
		this.inflater = LayoutInflater.from(context);
		this.gridVo = gridVo;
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GridItemHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.self_grid_item, parent, false);
			holder = new GridItemHolder(this);
			holder.container = (LinearLayout) convertView.findViewById(R.id.self_grid_item_container);
			holder.icon = (ImageView) convertView.findViewById(R.id.self_grid_item_icon);
			holder.titleText = (TextView) convertView.findViewById(R.id.self_grid_item_title);
			convertView.setTag(holder);
		} else {
			holder = (GridItemHolder) convertView.getTag();
		}
		bindItem(itemList.get(position), holder.container, holder.icon, holder.titleText);
		return convertView;
	}

	/**
	 * Takes the container as a plain View so LinearLayout and FrameLayout cells both fit.
	 * Everything is set on every call, because a recycled cell still carries the previous item's
	 * background, icon and text.
	 */
	protected void bindItem(SelfGridItem2Vo item, View container, ImageView icon, TextView titleText) {
		FunctionPublic.setBackground(container, item.getStyle_bgType(), item.getStyle_bgPic(), item.getStyle_bgColor());
		FunctionPublic.setImageDrawable(item.getData_pic(), icon);
		titleText.setText(item.getData_text());
		FunctionPublic.setTextStyle(titleText, gridVo.getStyle_textSize(), gridVo.getStyle_textColor(), gridVo.getStyle_textBold());
	}
}
