/*
 * Binds a list of BuyCollectionVo entries to buy_collection_listitem rows, showing an image,
 * title, price and sold count. Each inflated row keeps a ShopRemoteItemViewHolder in its tag so
 * recycled rows skip the view lookups.
 */
package cn.cyrenia.vertify.activity.buy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.vo.buy.BuyCollectionVo;
import cn.cyrenia.mcd.widget.RemoteImageView;

import java.util.ArrayList;

import unnamed.ShopRemoteItemViewHolder;

public class BuyCollectionAdapter extends BaseAdapter {
	/**
	 * Held by reference, so the row count and contents follow the caller's list; the caller must
	 * notify the adapter after changing the list.
	 */
	private ArrayList<BuyCollectionVo> itemList;
	
	private LayoutInflater	mInflater;
	

	
	public BuyCollectionAdapter(Context context,ArrayList<BuyCollectionVo> itemList)
	{
		mInflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.itemList=itemList;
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
		// Every row reports the same id, 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		ShopRemoteItemViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.buy_collection_listitem, null);

			holder = new ShopRemoteItemViewHolder();
		    holder.root = (RelativeLayout)convertView.findViewById(R.id.buy_collection_listitem_layout_info);
		    holder.image = (RemoteImageView)convertView.findViewById(R.id.buy_collection_listitem_img_image);
		    holder.titleText = (TextView)convertView.findViewById(R.id.buy_collection_listitem_text_title);
		 
		    holder.priceText = (TextView)convertView.findViewById(R.id.buy_collection_listitem_text_subTitle);
		    holder.countText = (TextView)convertView.findViewById(R.id.buy_collection_listitem_text_remark);
		    
		    
			convertView.setTag(holder);
		} else {
			holder = (ShopRemoteItemViewHolder) convertView.getTag();
		}
		BuyCollectionVo collectionVo = itemList.get(position);
		
		// A null entry leaves the row's views untouched, so a recycled row keeps the previous
		// item's image and text.
		if (collectionVo != null) {
			holder.image.setImageUrl(collectionVo.getPicPath());
		
			holder.titleText.setText(collectionVo.getTitle());
			// Going by the code, countText gets the money sign plus the price, and priceText gets
			// 购买: plus the sold count.
			holder.countText.setText(YYGYContants.moneyFlag+collectionVo.getPrice());
			holder.priceText.setText("购买:"+collectionVo.getSoldCount());
						
		}
		
		return convertView;
	}
	

}
