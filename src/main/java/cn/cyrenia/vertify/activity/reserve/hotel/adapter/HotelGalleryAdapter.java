/*
 * Lays out a hotel's pictures in a grid with three per row, where each list item is one row
 * holding up to three images. getCount rounds the picture count up to whole rows, and getView
 * works out how many pictures the row at a given position really holds, hiding the unused slots on
 * the last row. Tapping a picture rebuilds the shared url list from every picture and opens
 * PhotoViewPagerActivity at that picture's overall index, which is row times three plus the slot.
 */
package cn.cyrenia.vertify.activity.reserve.hotel.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.cyrenia.mcd.vo.reserve.hotel.PicListVo;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.mcd.widget.photoview.PhotoViewPagerActivity;

import java.util.ArrayList;

import unnamed.GalleryViewHolder;

public class HotelGalleryAdapter extends BaseAdapter {
	/**
	 * One buffer shared by all three click handlers; each click clears it and fills it again
	 * before it goes into the intent.
	 */
	ArrayList<String> urls = new ArrayList<String>();
	ArrayList<PicListVo> itemList;
	/**
	 * Number of pictures per row; getCount, getView and the click handlers all multiply or divide
	 * by it.
	 */
	int columns = 3;
	Context context;

	private LayoutInflater mInflater;

	public HotelGalleryAdapter(ArrayList<PicListVo> itemList, Context context) {

		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.itemList = itemList;
		this.context = context;
	}

	/**
	 * The count is rounded up to whole rows: with 7 pictures, (7 + 2) / 3 gives 3 rows, and with 6
	 * pictures, 8 / 3 gives 2.
	 */
	@Override
	public int getCount() {

		// 最后一行强制补全3项布局
		return itemList == null ? 0 : (itemList.size() + 2) / columns;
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
		GalleryViewHolder holder;
		// A recycled row keeps its holder in the tag, so the three image views are looked up only
		// when a row is inflated.
		if (convertView == null) {
			convertView = mInflater.inflate(2130903216, null);
			holder = new GalleryViewHolder(null);
			holder.firstImage = (RemoteImageView) convertView.findViewById(2131101313);
			holder.secondImage = (RemoteImageView) convertView.findViewById(2131101314);
			holder.thirdImage = (RemoteImageView) convertView.findViewById(2131101315);

			convertView.setTag(holder);
		} else {
			holder = (GalleryViewHolder) convertView.getTag();

		}
		int realColumns;
		// Every row but the last is full; the last holds what remains, for example 7 pictures at
		// row 2 gives 7 − 3 × 2 = 1 picture.
		if ((position + 1) * columns < itemList.size()) {
			// 如果不是最后一个
			realColumns = columns;
		} else {
			realColumns = itemList.size() - columns * position;
		}

		// The first image is never hidden here; only the second and third slots are switched off
		// for a short last row.
		if (realColumns == 1) {
			holder.secondImage.setVisibility(View.INVISIBLE);
			holder.thirdImage.setVisibility(View.INVISIBLE);
		} else if (realColumns == 2) {
			holder.secondImage.setVisibility(View.VISIBLE);
			holder.thirdImage.setVisibility(View.INVISIBLE);
		} else if (realColumns == 3) {
			holder.secondImage.setVisibility(View.VISIBLE);
			holder.thirdImage.setVisibility(View.VISIBLE);
		}

		// Only slots below realColumns are bound, so the index columns × position + j stays inside
		// the list.
		for (int j = 0; j < columns; j++) {
			if (j < realColumns) {
				// For example row 2, slot 0 reads picture 6.
				final PicListVo photoEntity = itemList.get(columns * position + j);
				if (j == 0 && photoEntity != null) { // 左边图片
					holder.firstImage.setImageUrl(photoEntity.getPicUrl());
					//图片浏览
					holder.firstImage.setOnClickListener(new FirstImageClick(this, position));
				} else if (j == 1 && photoEntity != null) { // 右边图片二
					holder.secondImage.setImageUrl(photoEntity.getPicUrl());
					//图片浏览
					holder.secondImage.setOnClickListener(new SecondImageClick(this, position));
				} else if (j == 2 && photoEntity != null) { // 第三张图片
					holder.thirdImage.setImageUrl(photoEntity.getPicUrl());
					//图片浏览
					holder.thirdImage.setOnClickListener(new ThirdImageClick(this, position));
				}
			}
		}

		return convertView;
	}

	public static class FirstImageClick implements View.OnClickListener {
		final HotelGalleryAdapter adapter;
		final int position;

		FirstImageClick(HotelGalleryAdapter adapter, int position) {
			this.adapter = adapter;
			this.position = position;
		}

		@Override
		public void onClick(View view) {

			// Converts the row and slot into the picture's index in the full list, for example row
			// 2 gives 6.
			int realPosition = (this.position * this.adapter.columns);

			// The list is cleared first so repeated clicks do not pile up duplicate urls.
			this.adapter.urls.clear();
			for (int i = 0; i < this.adapter.itemList.size(); i++) {
				if ((null != this.adapter.itemList) && (this.adapter.itemList.size() > 0)) {

					this.adapter.urls.add(this.adapter.itemList.get(i).getPicUrl());
				}
			}
			// The viewer receives every picture url plus the start index, so the user can page
			// through the whole gallery from the tapped picture.
			Intent intent = new Intent(this.adapter.context, PhotoViewPagerActivity.class);
			intent.putExtra(PhotoViewPagerActivity.PARAM_PICURLS, this.adapter.urls);
			intent.putExtra(PhotoViewPagerActivity.PARAM_INITPOSITION, realPosition);
			this.adapter.context.startActivity(intent);
		}

	}

	static class SecondImageClick implements View.OnClickListener {
		final HotelGalleryAdapter adapter;
		final int position;

		SecondImageClick(HotelGalleryAdapter adapter, int position) {
			this.adapter = adapter;
			this.position = position;
		}

		@Override
		public void onClick(View view) {

			// The second slot is offset by one, so row 1 opens at picture 4.
			int realPosition = (this.position * this.adapter.columns + 1);

			this.adapter.urls.clear();
			for (int i = 0; i < this.adapter.itemList.size(); i++) {
				if ((null != this.adapter.itemList) && (this.adapter.itemList.size() > 0)) {

					this.adapter.urls.add(this.adapter.itemList.get(i).getPicUrl());
				}
			}
			Intent intent = new Intent(this.adapter.context, PhotoViewPagerActivity.class);
			intent.putExtra(PhotoViewPagerActivity.PARAM_PICURLS, this.adapter.urls);
			intent.putExtra(PhotoViewPagerActivity.PARAM_INITPOSITION, realPosition);
			this.adapter.context.startActivity(intent);
		}

	}

	static class ThirdImageClick implements View.OnClickListener {
		final HotelGalleryAdapter adapter;
		final int position;

		ThirdImageClick(HotelGalleryAdapter adapter, int position) {
			this.adapter = adapter;
			this.position = position;
		}

		@Override
		public void onClick(View view) {

			// The third slot is offset by two, so row 0 opens at picture 2.
			int realPosition = (this.position * this.adapter.columns + 2);

			this.adapter.urls.clear();
			for (int i = 0; i < this.adapter.itemList.size(); i++) {
				if ((null != this.adapter.itemList) && (this.adapter.itemList.size() > 0)) {

					this.adapter.urls.add(this.adapter.itemList.get(i).getPicUrl());
				}
			}
			Intent intent = new Intent(this.adapter.context, PhotoViewPagerActivity.class);
			intent.putExtra(PhotoViewPagerActivity.PARAM_PICURLS, this.adapter.urls);
			intent.putExtra(PhotoViewPagerActivity.PARAM_INITPOSITION, realPosition);
			this.adapter.context.startActivity(intent);
		}

	}
}
