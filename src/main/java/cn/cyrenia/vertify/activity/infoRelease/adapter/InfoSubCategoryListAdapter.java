/*
 * Adapter that shows a list of InfoSubCategoryVo entries, one row per entry with the entry's name
 * in the row's text view. It reuses inflated rows through a TextImageViewHolder stored in each
 * row's tag.
 */
package cn.cyrenia.vertify.activity.infoRelease.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.vo.inforelease.InfoSubCategoryVo;

import java.util.ArrayList;

import unnamed.TextImageViewHolder;

/**
 * 信息发布二级分类列表：每行显示分类名称
 */
public class InfoSubCategoryListAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private ArrayList<InfoSubCategoryVo> itemList;

	/**
	 * The list is kept by reference, so later changes to it by the caller show after
	 * notifyDataSetChanged. A null list is allowed and counts as empty.
	 */
	public InfoSubCategoryListAdapter(Context context, ArrayList<InfoSubCategoryVo> data) {
		mInflater = LayoutInflater.from(context);
		itemList = data;
	}

	@Override
	public int getCount() {
		// With a null list the count is 0, so the list view never asks getItem or getView for a
		// position.
		return itemList == null ? 0 : itemList.size();
	}

	@Override
	public Object getItem(int position) {
		return itemList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextImageViewHolder holder;
		// A new row is inflated and its views are looked up once. A recycled row takes its holder
		// back from the tag, so the tag must be set every time a row is inflated.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.infolist_category_selector_item, null);
			holder = new TextImageViewHolder(null);
			holder.textView = (TextView) convertView.findViewById(R.id.iofolist_category_selector_item_title);
			holder.imageView = (ImageView) convertView.findViewById(R.id.infolist_category_selector_item_image);
			convertView.setTag(holder);
		} else {
			holder = (TextImageViewHolder) convertView.getTag();
		}
		// Only the text is bound on each call, and position must lie below getCount().
		holder.textView.setText(itemList.get(position).getName());
		return convertView;
	}
}
