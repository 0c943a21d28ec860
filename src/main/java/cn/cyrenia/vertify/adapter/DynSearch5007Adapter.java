package cn.cyrenia.vertify.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.dyn.Dyn5007ReturnVo;
import cn.cyrenia.mcd.widget.RemoteImageView;

import java.util.ArrayList;

import unnamed.IconTextHolder;

/**
 * 搜索结果：商品显示价格，资讯显示时间，"更多"行只有标题
 */
public class DynSearch5007Adapter extends TempBaseAdapter {
	private LayoutInflater mInflater;
	private ArrayList<Dyn5007ReturnVo> itemList;

	public DynSearch5007Adapter(Context context, ArrayList<Dyn5007ReturnVo> itemList) {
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
			convertView.setTag(holder);
		} else {
			holder = (IconTextHolder) convertView.getTag();
		}
		Dyn5007ReturnVo vo = itemList.get(position);
		holder.titleText.setText(vo.getTitle());
		holder.subtitleText.setText(vo.getNote());
		holder.priceText.setText(vo.getNextShowType() == 1 ? YYGYContants.moneyFlag + vo.getPrice() : vo.getCreateTime());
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
