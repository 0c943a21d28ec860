/*
 * Shows VIP cards as list rows, each with a shop name, a card name and a round shop icon over a
 * background shape picked from four by row position.
 */
package cn.cyrenia.vertify.activity.buy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.vo.buy.BuyVipListVo;
import cn.cyrenia.mcd.widget.RemoteImageView;

import java.util.List;

import unnamed.VipListViewHolder;

public class BuyVipListAdapter extends BaseAdapter {
	private List<BuyVipListVo> vipList;
	private LayoutInflater mInflater;
	private Context context;
	
	public BuyVipListAdapter(List<BuyVipListVo> vipList, Context context) {
		super();
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.vipList = vipList;
		this.context = context;
		
	}

	@Override
	public int getCount() {
		// A null list is treated as empty, so getView is never asked for a row.
		return vipList==null? 0 : vipList.size();
	}

	@Override
	public Object getItem(int position) {
		// With a null list this returns the boxed integer 0, not a BuyVipListVo.
		return vipList==null? 0 : vipList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		VipListViewHolder holder = null;
		if (convertView == null) {
			holder = new VipListViewHolder(this);
			// Inflating against the parent without attaching lets the row keep the layout
			// parameters of its list.
			convertView = mInflater.inflate(R.layout.c_buy_vip_list_item, parent, false);
			
			holder.shopNameText= (TextView) convertView.findViewById(R.id.fans_shop_name);
			holder.vipCardNameText= (TextView) convertView.findViewById(R.id.fans_vip_card_name);
			holder.shopIcon= (RemoteImageView) convertView.findViewById(R.id.fans_shop_img);
			holder.backgroundLayout= (LinearLayout) convertView.findViewById(R.id.c_buy_vip_ll);
			convertView.setTag(holder);
		} else {
			holder = (VipListViewHolder)convertView.getTag();
		}
		
		// vipList is non-null here because a null list gives a count of 0.
		BuyVipListVo vo = vipList.get(position);
		holder.shopNameText.setText(vo.getShopName());
		holder.vipCardNameText.setText(vo.getVipCardName());
		// Loads the icon from its URL as a rounded image, then refreshes the drawable state so the
		// view updates.
		holder.shopIcon.setImageUrlRound(vo.getShopIcon(),100); 
		holder.shopIcon.refreshDrawableState();
		// 四种背景按位置循环
		if(position%4==0){
			holder.backgroundLayout.setBackgroundResource(R.drawable.buy_vip_shape_1);
		}else if(position%4==1){
			holder.backgroundLayout.setBackgroundResource(R.drawable.buy_vip_shape_2);
		}else if(position%4==2){
			holder.backgroundLayout.setBackgroundResource(R.drawable.buy_vip_shape_3);
		}else if(position%4==3){
			holder.backgroundLayout.setBackgroundResource(R.drawable.buy_vip_shape_4);
		}
		return convertView;
	}

}
