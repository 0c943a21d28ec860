package cn.cyrenia.vertify.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.dyn.Dyn3012ReturnBaseVo;
import cn.cyrenia.mcd.widget.RemoteImageView;

import java.util.ArrayList;

import unnamed.IconTextHolder;

/**
 * 高级搜索(3012)结果列表：图片、标题、说明
 */
public class DynSearch3012Adapter extends TempBaseAdapter {
	private LayoutInflater mInflater;
	private ArrayList<? extends Dyn3012ReturnBaseVo> itemList;

	public DynSearch3012Adapter(Context context, ArrayList<? extends Dyn3012ReturnBaseVo> itemList) {
		this.mInflater = LayoutInflater.from(context);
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		IconTextHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.dyn_search5007_item, null);
			holder = new IconTextHolder();
			holder.icon = (RemoteImageView) convertView.findViewById(R.id.dyn5007_item_img);
			holder.titleText = (TextView) convertView.findViewById(R.id.dyn5007_item_title);
			holder.subtitleText = (TextView) convertView.findViewById(R.id.dyn5007_item_note);
			holder.priceText = (TextView) convertView.findViewById(R.id.dyn5007_item_price);
			holder.priceText.setVisibility(View.GONE);
			convertView.setTag(holder);
		} else {
			holder = (IconTextHolder) convertView.getTag();
		}
		Dyn3012ReturnBaseVo vo = itemList.get(position);
		holder.titleText.setText(vo.getTitle());
		holder.subtitleText.setText(vo.getNote());
		if (StringUtil.isNotNull(vo.getPicUrl())) {
			((RemoteImageView) holder.icon).setDefaultImage(R.drawable.default_pic);
			((RemoteImageView) holder.icon).setImageUrl(vo.getPicUrl());
			holder.icon.setVisibility(View.VISIBLE);
		} else {
			holder.icon.setVisibility(View.GONE);
		}
		return convertView;
	}
}
