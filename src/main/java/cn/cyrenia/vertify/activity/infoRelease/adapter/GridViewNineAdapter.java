/*
 * Shows information categories in a grid, each cell a remote image loaded from the category's
 * picture URL above its source name. The caller's list is held by reference. getItem returns the
 * category at a position, while every item id is 0.
 */
package cn.cyrenia.vertify.activity.infoRelease.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.vo.inforelease.InfoReleaseCategoryVo;
import cn.cyrenia.mcd.widget.RemoteImageView;

import java.util.ArrayList;

import unnamed.ImageTextViewHolder;

/**
 * 信息分类的分类
 */
public class GridViewNineAdapter extends BaseAdapter{
	private Context context;
	private LayoutInflater mInflater;
	private ArrayList<InfoReleaseCategoryVo> itemList;

	public GridViewNineAdapter(Context context,ArrayList<InfoReleaseCategoryVo> data){
		// The inflater is fetched once here and reused for every new cell in getView.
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
		ImageTextViewHolder holder;
		if(convertView==null){
			convertView=mInflater.inflate(R.layout.infolist_gridview_item_imagetext, null);
			holder=new ImageTextViewHolder(null);
			holder.imageView=(RemoteImageView)convertView.findViewById(R.id.infolist_gv_item_image);
			holder.titleView=(TextView)convertView.findViewById(R.id.infolist_gv_item_text);
			convertView.setTag(holder);
		}else{
			holder=(ImageTextViewHolder)convertView.getTag();
		}
		// The image URL and the text are rewritten on every bind, so a recycled cell always shows
		// the current category.
		holder.imageView.setImageUrl(itemList.get(position).getPicUrl());
		holder.titleView.setText(itemList.get(position).getSourceName());
		return convertView;
	}
	
}
