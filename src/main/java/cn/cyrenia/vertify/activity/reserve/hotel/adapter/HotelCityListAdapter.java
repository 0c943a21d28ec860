/*
 * Binds city entries to list rows, where a row can carry an index letter above the city name.
 * getView reuses recycled rows through a view holder kept in the row tag. Both text fields are
 * filled on every bind, and only the visibility of the letter depends on isLetter.
 */
package cn.cyrenia.vertify.activity.reserve.hotel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.vo.reserve.hotel.HotelCityVo;
import cn.cyrenia.vertify.adapter.TempBaseAdapter;

import java.util.ArrayList;

import unnamed.HotelCityViewHolder;

/**
 * 酒店定位--城市列表
 * 
 *
 */
public class HotelCityListAdapter extends TempBaseAdapter
{

	private LayoutInflater mInflater;
	private ArrayList<HotelCityVo> itemList;
	private Context context;

	public HotelCityListAdapter(Context context, ArrayList<HotelCityVo> itemList){
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.itemList = itemList;
		this.context = context;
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
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		HotelCityViewHolder holder;

		// A new row is inflated only when none is recycled, and its holder is stored as the tag so
		// later binds skip the findViewById calls.
		if (convertView == null){
			convertView = mInflater.inflate(R.layout.hotel_city_item, null);

			holder = new HotelCityViewHolder(this, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.tv_titleIndex);
			holder.valueView = (TextView) convertView.findViewById(R.id.tv_cityName);

			convertView.setTag(holder);
		}else{
			holder = (HotelCityViewHolder) convertView.getTag();
		}

		HotelCityVo itemData = itemList.get(position);
		// A null entry leaves the recycled row showing its previous city.
		if(itemData != null){
			// The letter shows only on rows flagged by isLetter; the name always stays visible.
			if(itemData.isLetter()){
				holder.titleView.setVisibility(View.VISIBLE);
				holder.valueView.setVisibility(View.VISIBLE);
			}else{
				holder.titleView.setVisibility(View.GONE);
				holder.valueView.setVisibility(View.VISIBLE);
			}

			// The letter text is set even when it is hidden, so a reused row never shows a stale
			// letter once it becomes visible.
			holder.titleView.setText(itemData.getLetter());
			holder.valueView.setText(itemData.getCityName());
		}

		return convertView;
	}
}
