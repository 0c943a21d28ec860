/*
 * Renders a single-column list of released information entries from the caller's list. Each row
 * shows the entry picture, a rounded member picture, the title, an optional price with the money
 * prefix, the member name, the location and an optional detail line. A container appears only for
 * status "2". Views are found once per inflated row and cached in the holder tag, and every field
 * is rewritten on each bind, so a recycled row carries nothing over.
 */
package cn.cyrenia.vertify.activity.infoRelease.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.inforelease.InfoListBaseVo;
import cn.cyrenia.mcd.widget.RemoteImageView;

import java.util.ArrayList;

import unnamed.InfoItemViewHolder;

public class InfoListAdapter extends BaseAdapter{
	private Context context;
	private LayoutInflater mInflater;
	private ArrayList<InfoListBaseVo> itemList;

	public InfoListAdapter(Context context,ArrayList<InfoListBaseVo> data){
		mInflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
		itemList = data;
	}

	@Override
	public int getCount() {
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
		InfoItemViewHolder holder;
		if(convertView==null){
			convertView=mInflater.inflate(R.layout.list_item_info, null);
			holder=new InfoItemViewHolder(null);
			holder.leftImage=(RemoteImageView)convertView.findViewById(R.id.item_info_left_image);
			holder.rightImage=(RemoteImageView)convertView.findViewById(R.id.item_info_right_image);
			holder.titleText=(TextView)convertView.findViewById(R.id.item_info_title);
			holder.subtitleText=(TextView)convertView.findViewById(R.id.item_info_child_title);
			holder.priceText=(TextView)convertView.findViewById(R.id.item_info_price);
			holder.dateText=(TextView)convertView.findViewById(R.id.item_info_date);
			holder.container=(LinearLayout)convertView.findViewById(R.id.item_info_content_container);
			holder.countText=(TextView)convertView.findViewById(R.id.item_info_count);
			convertView.setTag(holder);
		}else{
			holder=(InfoItemViewHolder)convertView.getTag();
		}
		// Fetching the entry once keeps every field of the row bound to the same object.
		final InfoListBaseVo vo = itemList.get(position);
		holder.leftImage.setImageUrl(vo.getPicUrl());
		// The member picture goes through setImageUrlRound with 24 as its second argument, unlike
		// the plain left image.
		holder.rightImage.setImageUrlRound(vo.getMemberPicUrl(),24);
		// Appending an empty string turns a null title into the text "null" instead of throwing.
		// The same holds for the member name and the location below.
		holder.titleText.setText(vo.getTitle() + "");
		if(StringUtil.isNotNull(vo.getPrice())){
			// Price text is set when a price is present and cleared otherwise, so a recycled row
			// never keeps the previous entry's price.
			holder.priceText.setText(YYGYContants.moneyFlag + vo.getPrice());
		}else{
			holder.priceText.setText("");
		}
		holder.subtitleText.setText(""+vo.getMemberName());
		// The view named for a date receives the entry's location.
		holder.dateText.setText(""+vo.getLocation());
		// Status is compared as the string "2" with the constant first, so a null status simply
		// hides the container.
		if("2".equals(vo.getStatus())){
			holder.container.setVisibility(View.VISIBLE);
		}else{
			holder.container.setVisibility(View.GONE);
		}
		
		// The detail line is cleared when absent, like price, so a recycled row never keeps old
		// detail text.
		if(StringUtil.isNotNull(vo.getListShowDetail())){
			holder.countText.setText(""+vo.getListShowDetail());
		}else{
			holder.countText.setText("");
		}
		return convertView;
	}
	
}
