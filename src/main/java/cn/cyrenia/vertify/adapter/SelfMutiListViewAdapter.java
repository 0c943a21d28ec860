/*
 * Shows a two-level list in which top-level items can be expanded to show their sub-items directly
 * below them. The items in expanded decide which sub-lists appear. buildRows flattens itemList
 * into rows from that state, and toggle changes the state, rebuilds the rows and refreshes.
 * Top-level and sub rows use different layouts, told apart by getItemViewType, and bindRow fills
 * both with the shared text style from listVo.
 */
package cn.cyrenia.vertify.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.free.SelfMutiListViewItem2Vo;
import cn.cyrenia.mcd.vo.free.SelfMutiListViewItemVo;

import java.util.ArrayList;

import unnamed.MutiListItemAltHolder;
import unnamed.MutiListItemHolder;

/**
 * 折叠列表：第一层的行带右侧图标（有子行时表示展开状态），展开后的子行缩进、没有右侧图标
 */
public class SelfMutiListViewAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private SelfMutiListViewItemVo listVo;
	private ArrayList<SelfMutiListViewItem2Vo> itemList;
	/**
	 * Top-level items that are currently open; contains and remove test membership with equals.
	 */
	private ArrayList<SelfMutiListViewItem2Vo> expanded = new ArrayList<SelfMutiListViewItem2Vo>();
	/**
	 * Flat list of what the ListView shows. Every count, item and view lookup reads it, so it must
	 * be rebuilt after expanded changes.
	 */
	private ArrayList<SelfMutiListViewItem2Vo> rows = new ArrayList<SelfMutiListViewItem2Vo>();

	public SelfMutiListViewAdapter(Context context, SelfMutiListViewItemVo listVo, ArrayList<SelfMutiListViewItem2Vo> itemList) {
		this.inflater = LayoutInflater.from(context);
		this.listVo = listVo;
		this.itemList = itemList;
		buildRows();
	}

	/**
	 * 展开或收起一行的子行
	 */
	public void toggle(SelfMutiListViewItem2Vo item) {
		// remove returns false when the item was not open, and only then is it added, so each call
		// flips the item's state once.
		if (!expanded.remove(item)) {
			expanded.add(item);
		}
		// Rows are rebuilt before notifyDataSetChanged so the list reads the new count and items;
		// in the other order it would draw stale rows.
		buildRows();
		notifyDataSetChanged();
	}

	private void buildRows() {
		rows.clear();
		// Example: items A and B, with A expanded and sub-items a1 and a2, give rows A, a1, a2, B;
		// closing A gives A, B.
		for (SelfMutiListViewItem2Vo item : itemList) {
			rows.add(item);
			if (expanded.contains(item)) {
				rows.addAll(item.getSubList());
			}
		}
	}

	@Override
	public int getCount() {
		return rows.size();
	}

	@Override
	public SelfMutiListViewItem2Vo getItem(int position) {
		return rows.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// With two types, the ListView hands back a convertView only of the same kind, so the
		// holder casts below match their layouts.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Type 0 for rows found among the top-level items, 1 for the rest; a sub-item equal to a
		// top-level item would count as top-level.
		return itemList.contains(rows.get(position)) ? 0 : 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SelfMutiListViewItem2Vo item = rows.get(position);
		if (getItemViewType(position) == 0) {
			MutiListItemHolder holder;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.self_muti_list_item, parent, false);
				holder = new MutiListItemHolder(this);
				holder.root = (RelativeLayout) convertView.findViewById(R.id.self_muti_item_root);
				holder.icon = (ImageView) convertView.findViewById(R.id.self_muti_item_icon);
				holder.valueText = (TextView) convertView.findViewById(R.id.self_muti_item_value);
				holder.hintText = (TextView) convertView.findViewById(R.id.self_muti_item_hint);
				holder.rightIcon = (ImageView) convertView.findViewById(R.id.self_muti_item_right);
				convertView.setTag(holder);
			} else {
				holder = (MutiListItemHolder) convertView.getTag();
			}
			bindRow(item, holder.root, holder.icon, holder.valueText, holder.hintText);
			// The arrow points down while the item is in expanded and is the plain arrow
			// otherwise; it is set on every bind because rows are reused.
			holder.rightIcon.setImageResource(expanded.contains(item) ? R.drawable.self_list_arrow_down : R.drawable.self_list_arrow);
		} else {
			MutiListItemAltHolder holder;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.self_muti_list_subitem, parent, false);
				holder = new MutiListItemAltHolder(this);
				holder.root = (RelativeLayout) convertView.findViewById(R.id.self_muti_item_root);
				holder.icon = (ImageView) convertView.findViewById(R.id.self_muti_item_icon);
				holder.valueText = (TextView) convertView.findViewById(R.id.self_muti_item_value);
				holder.hintText = (TextView) convertView.findViewById(R.id.self_muti_item_hint);
				convertView.setTag(holder);
			} else {
				holder = (MutiListItemAltHolder) convertView.getTag();
			}
			// Sub rows use a layout without the right arrow but share the same binding.
			bindRow(item, holder.root, holder.icon, holder.valueText, holder.hintText);
		}
		return convertView;
	}

	private void bindRow(SelfMutiListViewItem2Vo item, RelativeLayout root, ImageView icon, TextView valueText, TextView hintText) {
		FunctionPublic.setBackground(root, item.getStyle_bgType(), item.getStyle_bgPic(), item.getStyle_bgColor());
		FunctionPublic.setImageDrawable(item.getData_pic(), icon);
		valueText.setText(item.getData_text());
		FunctionPublic.setTextStyle(valueText, listVo.getStyle_textSize(), listVo.getStyle_textColor(), listVo.getStyle_textBold());
		hintText.setText(item.getData_hint());
	}
}
