/*
 * Backs a list of Baidu map PoiInfo search results, with each row showing the place's name and
 * address. addObject swaps in a new result list and makes the list view redraw.
 */
package cn.cyrenia.vertify.activity.reserve.liveService.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

public class PoiSearchAdapter extends BaseAdapter {

	private Context context;
	private List<PoiInfo> list;
	/**
	 * Shared across getView calls; it holds the holder of whichever row is being bound at that
	 * moment.
	 */
	private ViewHolder holder;

	public PoiSearchAdapter(Context context, List<PoiInfo> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// No null check here, so the list given to the constructor or to addObject must not be
		// null.
		return list.size();
	}

	@Override
	public Object getItem(int arg0) {
		return list.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// Uses the position as the row id.
		return arg0;
	}
	
	/**
	 * Replaces the list reference rather than appending to it. notifyDataSetChanged then makes the
	 * list view recount and rebind its rows.
	 */
	public void addObject(List<PoiInfo> list) {
		this.list = list;
		notifyDataSetChanged();
	}
	@Override
	public View getView(int i, View v, ViewGroup parent) {
		if(v == null){
			holder = new ViewHolder();
			v = LayoutInflater.from(context).inflate(
					R.layout.liveservice_list_location_item, null);
			holder.mpoi_name = (TextView) v
					.findViewById(R.id.tv_liveservice_poiinfo_name);
			holder.mpoi_address = (TextView) v
					.findViewById(R.id.tv_liveservice_poiinfo_address);
			holder.iv_icon = (ImageView) v
					.findViewById(R.id.iv_liveservice_poiinfo_icon);
			 v.setTag(holder);
		}else{
			 holder = (ViewHolder) v.getTag();
		}
		
		holder.mpoi_name.setText(list.get(i).name);
		holder.mpoi_address.setText(list.get(i).address);
		return v;
	}

	public static class ViewHolder {
		public TextView mpoi_name;
		public TextView mpoi_address;
		public ImageView iv_icon;
	}
}
