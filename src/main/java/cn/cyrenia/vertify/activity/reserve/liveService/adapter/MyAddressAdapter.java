/*
 * Lists the user's saved addresses, up to a cap given at construction. Each row shows the contact
 * and phone, the address name, and two icons that appear only when the item is in edit mode. Taps
 * on the icons go to a LiveServiceAddressListener with the row's position. That listener is called
 * without a null check, so setListener must run before any icon can be tapped.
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
import cn.cyrenia.mcd.vo.reserve.liveService.MyAddressListInfroVo;

import java.util.ArrayList;

import unnamed.AddressViewHolder;

public class MyAddressAdapter extends BaseAdapter{

	private LayoutInflater mInflater;
	private ArrayList<MyAddressListInfroVo> itemList = new ArrayList<MyAddressListInfroVo>();
	private Context context;
	/**
	 * Upper bound on the number of rows: getCount takes the smaller of this and the list size. For
	 * example, showNum 3 gives 3 rows for 5 addresses and 2 rows for 2 addresses.
	 */
	private int showNum;
	LiveServiceAddressListener listener;
	
	public void setListener(LiveServiceAddressListener listener) {
		this.listener = listener;
	}

	/**
	 * Receives icon taps with the tapped row's position.
	 */
	public interface LiveServiceAddressListener{
		void setLiveServiceDelClick(int i);
		void setLiveServiceEditClick(int i);
	}
	
	public MyAddressAdapter(Context context,ArrayList<MyAddressListInfroVo> itemList,int showNum){
		mInflater = LayoutInflater.from(context);
		this.itemList = itemList;
		this.context = context;
		this.showNum = showNum;
	}
	
	@Override
	public int getCount() {
		return itemList == null ? 0:Math.min(showNum, itemList.size());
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
	public View getView(final int i, View v, ViewGroup parent) {
		AddressViewHolder viewHolder;
		
		if(v == null){
			v = mInflater.inflate(R.layout.liveservice_address_item_adress, null);
			viewHolder = new AddressViewHolder(null);
			viewHolder.addressView = (TextView)v.findViewById(R.id.tv_addressdetail);
			viewHolder.nameView = (TextView)v.findViewById(R.id.tv_addressfullname);
			viewHolder.defaultIconView = (ImageView)v.findViewById(R.id.liveservice_iv_default);
			viewHolder.editIconView = (ImageView)v.findViewById(R.id.liveservice_iv_edit);
			
			v.setTag(viewHolder);
		}else{
			viewHolder = (AddressViewHolder) v.getTag();
		}
		// Listeners are set again on every bind so a recycled row reports its current position.
		// The edit icon calls setLiveServiceDelClick and the default icon calls
		// setLiveServiceEditClick.
		viewHolder.editIconView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.setLiveServiceDelClick(i);
			}
		});
		viewHolder.defaultIconView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.setLiveServiceEditClick(i);
			}
		});
		// Visibility is set in both branches so a recycled row never keeps icons from the item it
		// showed before.
		if(itemList.get(i).isEdit()){
			viewHolder.editIconView.setVisibility(View.VISIBLE);
			viewHolder.defaultIconView.setVisibility(View.VISIBLE);
		}else{
			viewHolder.editIconView.setVisibility(View.GONE);
			viewHolder.defaultIconView.setVisibility(View.GONE);
		}
		// A tab separates the contact person from the phone number within the one text view.
		viewHolder.addressView.setText(itemList.get(i).getContactPerson() + "\t"
				+ itemList.get(i).getContactPhone());
		viewHolder.nameView.setText(itemList.get(i).getAddressName());
		return v;
	}

}
