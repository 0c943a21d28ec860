/*
 * Turns a list of BuyCollectionVo entries into rows that show a remote image and a title. A
 * ShopRemoteImageViewHolder is built on first inflation and kept in the row's tag. Each binding
 * then fills it from the entry at that position, and the binding is skipped when that entry is
 * null.
 */
package cn.cyrenia.vertify.activity.buy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.vo.buy.BuyCollectionVo;
import cn.cyrenia.mcd.widget.RemoteImageView;

import java.util.ArrayList;

import unnamed.ShopRemoteImageViewHolder;

public class BuyCollectionShopAdapter extends BaseAdapter{
	private LayoutInflater mInflater;
	private ArrayList<BuyCollectionVo> itemList ;
	
	public BuyCollectionShopAdapter(Context context,
                                    ArrayList<BuyCollectionVo> itemList) {
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.itemList = itemList;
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
		// Every position yields id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ShopRemoteImageViewHolder holder;

		if (convertView == null) {
			convertView = mInflater.inflate(2130903062, null);
			holder = new ShopRemoteImageViewHolder();

			// The image view is looked up by a raw numeric id and the title by an R constant. Both
			// must exist in the inflated layout, or findViewById returns null for that holder
			// field.
			holder.image = (RemoteImageView) convertView.findViewById(2131099804);
			holder.titleText = (TextView) convertView.findViewById(R.id.collection_text);

			convertView.setTag(holder);

		} else {
			holder = (ShopRemoteImageViewHolder) convertView.getTag();
		}

		BuyCollectionVo vo = itemList.get(position);
		if (vo != null) {
			holder.image.setImageUrl(vo.getPicPath());
			holder.titleText.setText(vo.getTitle());
		}

		return convertView;
	}

}
