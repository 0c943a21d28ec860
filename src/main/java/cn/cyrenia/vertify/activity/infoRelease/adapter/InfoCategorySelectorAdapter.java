/*
 * Lists category options as text-only rows for picking an information category. Each row's text is
 * the content of the option at that position in the caller's list, which is kept by reference.
 * getItem returns that option, and item ids are all 0.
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
import cn.cyrenia.mcd.vo.inforelease.ItemOptions;

import java.util.ArrayList;

import unnamed.TextImageViewHolder;

/**
 * 信息分类的选择
 */
public class InfoCategorySelectorAdapter extends BaseAdapter{
	private Context context;
	private LayoutInflater mInflater;
	private ArrayList<ItemOptions> itemList;

	public InfoCategorySelectorAdapter(Context context,ArrayList<ItemOptions> data){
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
		TextImageViewHolder holder;
		if(convertView==null){
			convertView=mInflater.inflate(R.layout.infolist_category_selector_item, null);
			holder=new TextImageViewHolder(null);
			holder.textView=(TextView)convertView.findViewById(R.id.iofolist_category_selector_item_title);
			holder.imageView=(ImageView)convertView.findViewById(R.id.infolist_category_selector_item_image);
			// The row image is hidden once when the view is inflated. getView never shows it
			// again, so recycled rows stay text-only.
			holder.imageView.setVisibility(View.GONE);
			convertView.setTag(holder);
		}else{
			holder=(TextImageViewHolder)convertView.getTag();
		}
		// Only the text is rebound, since it is the one view that varies between options.
		holder.textView.setText(itemList.get(position).getContent());
		return convertView;
	}
	
}
