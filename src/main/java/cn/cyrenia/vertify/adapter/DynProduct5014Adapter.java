/*
 * Shows one product card per row with image, type badge, title, note, price and sold count.
 * getView inflates a card and applies the page-level background and title style only once. On
 * every call it then rebinds text, image and badge from the product at that position. Clicks are
 * not handled here: the card reports its position to the listener given to setClickListener.
 */
package cn.cyrenia.vertify.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.dyn.DynProductReturnVo;
import cn.cyrenia.mcd.vo.dyn.DynProductVo;
import cn.cyrenia.mcd.widget.RemoteImageView;

import java.util.ArrayList;

import unnamed.ImageRowAltHolder;

/**
 * 商品卡片：大图，下方标题、价格、销量
 */
public class DynProduct5014Adapter extends TempBaseAdapter {
	private LayoutInflater mInflater;
	private DynProductVo pageItem;
	private ArrayList<DynProductReturnVo> itemList;
	/**
	 * Package-visible and may stay null; a card click then does nothing.
	 */
	DynMsg5011Adapter.MsgItemClickListener clickListener;

	public void setClickListener(DynMsg5011Adapter.MsgItemClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public DynProduct5014Adapter(Context context, DynProductVo pageItem, ArrayList<DynProductReturnVo> itemList) {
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
		ImageRowAltHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.dyn_product_card_item, null);
			holder = new ImageRowAltHolder();
			holder.root = (RelativeLayout) convertView.findViewById(R.id.dyn_product_card_root);
			holder.image = (RemoteImageView) convertView.findViewById(R.id.dyn_product_card_img);
			holder.container = (LinearLayout) convertView.findViewById(R.id.dyn_product_card_text);
			holder.icon = (ImageView) convertView.findViewById(R.id.dyn_product_card_icon);
			holder.titleText = (TextView) convertView.findViewById(R.id.dyn_product_card_title);
			holder.subtitleText = (TextView) convertView.findViewById(R.id.dyn_product_card_note);
			holder.priceText = (TextView) convertView.findViewById(R.id.dyn_product_card_price);
			holder.countText = (TextView) convertView.findViewById(R.id.dyn_product_card_count);
			// Row background and title style come from pageItem, which is the same for every row,
			// so setting them once at inflation is enough and recycled cards keep them.
			FunctionPublic.setBackgroundWithSel(holder.root, pageItem.getStyle_rowBgType(), pageItem.getStyle_rowBgPic(), pageItem.getStyle_rowBgColor());
			FunctionPublic.setTextStyle(holder.titleText, pageItem.getStyle_text1Size(), pageItem.getStyle_text1Color(), pageItem.getStyle_text1Bold());
			convertView.setTag(holder);
		} else {
			holder = (ImageRowAltHolder) convertView.getTag();
		}
		DynProductReturnVo vo = itemList.get(position);
		holder.titleText.setText(vo.getTitle());
		holder.subtitleText.setText(vo.getNote());
		holder.priceText.setText(YYGYContants.moneyFlag + vo.getPrice());
		holder.countText.setText("已售" + vo.getSoldCount());
		// A card without a picture URL drops the image with GONE so the text moves up; the VISIBLE
		// branch restores the image on recycled cards.
		if (StringUtil.isNotNull(vo.getPicUrl())) {
			holder.image.setDefaultImage(R.drawable.default_pic);
			holder.image.setImageUrl(vo.getPicUrl());
			holder.image.setVisibility(View.VISIBLE);
		} else {
			holder.image.setVisibility(View.GONE);
		}
		// 1新 2热 3荐
		holder.icon.setVisibility(View.VISIBLE);
		// Visibility is reset to VISIBLE just above because a recycled card may have hidden the
		// badge; any type other than 1, 2 or 3, null included, hides it again.
		if ("1".equals(vo.getType())) {
			holder.icon.setImageResource(R.drawable.dyn_product_list_ico1);
		} else if ("2".equals(vo.getType())) {
			holder.icon.setImageResource(R.drawable.dyn_product_list_ico);
		} else if ("3".equals(vo.getType())) {
			holder.icon.setImageResource(R.drawable.dyn_product_list_ico2);
		} else {
			holder.icon.setVisibility(View.GONE);
		}
		// The listener field is read at click time, so a listener set after the cards are drawn
		// still gets the clicks; the reported value is the position captured for this bind.
		holder.root.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (clickListener != null) {
					clickListener.onMsgItemClickListener(position);
				}
			}
		});
		return convertView;
	}
}
