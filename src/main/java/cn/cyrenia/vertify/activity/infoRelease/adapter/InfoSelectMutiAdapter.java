/*
 * Shows a list of selectable options, each row with title text, a check icon and an optional
 * remote picture. The constructor's showPic flag decides once, when each row is inflated, whether
 * the picture view is visible, and only the value "1" shows it. On each bind the icon's background
 * is picked from the option's isSelect flag. A click on the icon is handed, along with the icon
 * view and the row position, to the registered InfoCheckBoxClickListenner, and the adapter itself
 * never changes the selection.
 */
package cn.cyrenia.vertify.activity.infoRelease.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cyrenia.mcd.vo.inforelease.ItemOptions;
import cn.cyrenia.mcd.widget.RemoteImageView;

import java.util.ArrayList;

import unnamed.ThumbnailViewHolder;

public class InfoSelectMutiAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<ItemOptions> itemList; // 选项列表
	private LayoutInflater mInflater;
	/**
	 * Compared with "1" using equals on the literal, so a null value hides the picture without
	 * throwing.
	 */
	private String showPic;

	/**
	 * Must be set before any icon is clicked, because onCheckBoxClick calls it without a check.
	 */
	InfoCheckBoxClickListenner clickListenner;

	public void setClickListenner(
			InfoCheckBoxClickListenner clickListenner) {
		this.clickListenner = clickListenner;
	}

	public InfoSelectMutiAdapter(Context context,
			ArrayList<ItemOptions> itemList, String showPic) {
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
		this.itemList = itemList;
		this.showPic = showPic;
	}

	public int getCount() {
		return (itemList == null) ? 0 : itemList.size();
	}

	public Object getItem(int position) {
		return itemList.get(position);
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ThumbnailViewHolder holder;

		if (convertView == null) {
			convertView = mInflater.inflate(2130903248, null);
			holder = new ThumbnailViewHolder(null);
			holder.titleText = (TextView) convertView
					.findViewById(2131101583);
			holder.iconView = (ImageView) convertView
					.findViewById(2131101584);

			holder.photoView = (RemoteImageView) convertView
					.findViewById(2131101582);
			// Every row shares the same showPic, so setting visibility only at inflate time stays
			// correct for recycled rows.
			if ("1".equals(showPic))
				holder.photoView.setVisibility(View.VISIBLE);
			else
				holder.photoView.setVisibility(View.GONE);
			convertView.setTag(holder);
		} else {
			holder = (ThumbnailViewHolder) convertView.getTag();
		}

		holder.titleText.setText(itemList.get(position).getContent());
		// The background follows isSelect on each bind. A tapped icon changes its look only after
		// the option's flag is updated and the row rebinds, or after the listener changes the
		// passed ImageView directly.
		if (itemList.get(position).isSelect()) {
			holder.iconView
					.setBackgroundResource(2130837662);
		} else {
			holder.iconView
					.setBackgroundResource(2130837513);
		}
		holder.photoView.setImageUrl(itemList.get(position).getPicUrl());
		// A new listener is built per bind so it carries this row's current position and icon
		// view.
		holder.iconView
				.setOnClickListener(new onCheckBoxClick(
						this, holder.iconView, position));
		return convertView;

	}

	public interface InfoCheckBoxClickListenner {
		public void onCheckBoxClick(ImageView checkBox, int position);
	}

	/**
	 * Keeps the icon and position captured at bind time and passes both to the adapter's listener
	 * on click.
	 */
	static class onCheckBoxClick implements View.OnClickListener {
		final InfoSelectMutiAdapter adapter;
		ImageView checkBox;
		int position;

		public onCheckBoxClick(
										InfoSelectMutiAdapter adapter, ImageView checkBox, int position) {
			this.adapter = adapter;
			this.checkBox = checkBox;
			this.position = position;
		}

		public void onClick(View view) {
			this.adapter.clickListenner.onCheckBoxClick(this.checkBox, this.position);
		}
	}
}
