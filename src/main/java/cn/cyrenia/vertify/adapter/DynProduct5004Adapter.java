/*
 * Lists products with title, note, price and sold count. Row colours and text styles come from the
 * page's style settings, and the picture is placed left or right by style_picPosition. A row click
 * reports its position to an optional listener.
 */
package cn.cyrenia.vertify.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.dyn.DynProductReturnVo;
import cn.cyrenia.mcd.vo.dyn.DynProductVo;
import cn.cyrenia.mcd.widget.RemoteImageView;

import java.util.ArrayList;

import unnamed.DualImageRowHolder;

/**
 * 商品列表：图片按style_picPosition在左、右或奇左偶右，标题、简介、价格、销量
 */
public class DynProduct5004Adapter extends TempBaseAdapter {
	private LayoutInflater mInflater;
	/**
	 * Supplies the style settings only; the same values apply to every row.
	 */
	private DynProductVo pageItem;
	private ArrayList<DynProductReturnVo> itemList;
	/**
	 * Optional; rows ignore clicks while it is null.
	 */
	DynMsg5011Adapter.MsgItemClickListener clickListener;

	public void setClickListener(DynMsg5011Adapter.MsgItemClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public DynProduct5004Adapter(Context context, DynProductVo pageItem, ArrayList<DynProductReturnVo> itemList) {
		this.mInflater = LayoutInflater.from(context);
		this.pageItem = pageItem;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		DualImageRowHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.dyn_product_list_item, null);
			holder = new DualImageRowHolder();
			holder.container = (LinearLayout) convertView.findViewById(R.id.dyn_product_item_root);
			holder.imageA = (RemoteImageView) convertView.findViewById(R.id.dyn_product_item_img_left);
			holder.imageB = (RemoteImageView) convertView.findViewById(R.id.dyn_product_item_img_right);
			holder.titleText = (TextView) convertView.findViewById(R.id.dyn_product_item_title);
			holder.subtitleText = (TextView) convertView.findViewById(R.id.dyn_product_item_note);
			holder.priceText = (TextView) convertView.findViewById(R.id.dyn_product_item_price);
			holder.countText = (TextView) convertView.findViewById(R.id.dyn_product_item_count);
			// Styles are applied only when a row is inflated, which works because pageItem never
			// changes for this adapter.
			FunctionPublic.setBackgroundWithSel(holder.container, pageItem.getStyle_rowBgType(), pageItem.getStyle_rowBgPic(), pageItem.getStyle_rowBgColor());
			FunctionPublic.setTextStyle(holder.titleText, pageItem.getStyle_text1Size(), pageItem.getStyle_text1Color(), pageItem.getStyle_text1Bold());
			FunctionPublic.setTextStyle(holder.subtitleText, pageItem.getStyle_text2Size(), pageItem.getStyle_text2Color(), pageItem.getStyle_text2Bold());
			convertView.setTag(holder);
		} else {
			holder = (DualImageRowHolder) convertView.getTag();
		}
		DynProductReturnVo vo = itemList.get(position);
		holder.titleText.setText(vo.getTitle());
		holder.subtitleText.setText(vo.getNote());
		holder.priceText.setText(YYGYContants.moneyFlag + vo.getPrice());
		holder.countText.setText("已售" + vo.getSoldCount());
		// Both slots are hidden first so a recycled row doesn't keep the picture of an earlier
		// item; without a URL the row shows no picture.
		holder.imageA.setVisibility(View.GONE);
		holder.imageB.setVisibility(View.GONE);
		if (StringUtil.isNotNull(vo.getPicUrl())) {
			// 1右侧，2奇左偶右，其余左侧
			boolean right = pageItem.getStyle_picPosition() == 1 || (pageItem.getStyle_picPosition() == 2 && (position + 1) % 2 == 0);
			RemoteImageView image = right ? holder.imageB : holder.imageA;
			image.setDefaultImage(R.drawable.default_pic);
			image.setImageUrl(vo.getPicUrl());
			image.setVisibility(View.VISIBLE);
		}
		holder.container.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (clickListener != null) {
					// Reports the adapter position captured for this bind, not a view id.
					clickListener.onMsgItemClickListener(position);
				}
			}
		});
		return convertView;
	}
}
