/*
 * Lays products out two per row: each row draws the item at index 2·position in its left cell and
 * the next item, when there is one, in its right cell. getView inflates and sizes a row once and
 * then reuses its holder. Both cells go through bind, which fills image, title and price and makes
 * the cell open the product detail screen with the product id.
 */
package cn.cyrenia.vertify.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.vo.dyn.DynProductReturnVo;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.buy.BuyProductDetail;
import cn.cyrenia.vertify.activity.free.dyn.DynProductNine5005;

import java.util.ArrayList;

import unnamed.CardFooterHolder;

/**
 * 商品九宫格：每行两件商品，点击打开商品详情
 */
public class DynProduct5005Adapter extends TempBaseAdapter {
	/**
	 * Used for inflating rows and for starting the detail activity when a cell is clicked.
	 */
	private Context context;
	private LayoutInflater mInflater;
	/**
	 * Pixel size forced onto both cell images when a row is first inflated.
	 */
	private int itemWidth;
	private int itemHeight;
	private ArrayList<DynProductReturnVo> itemList;

	public DynProduct5005Adapter(DynProductNine5005 nine, View allKindView, int itemWidth, int itemHeight, ArrayList<DynProductReturnVo> itemList) {
		this.context = nine.getContext();
		this.mInflater = LayoutInflater.from(context);
		this.itemWidth = itemWidth;
		this.itemHeight = itemHeight;
		this.itemList = itemList;
	}

	@Override
	public int getCount() {
		// Rounds up so an odd count still gets a row: 5 products give (5+1)/2 = 3 rows, and the
		// last row holds only product 4.
		return (itemList.size() + 1) / 2;
	}

	@Override
	public Object getItem(int position) {
		// Returns only the left product of the row; the right one sits at position * 2 + 1.
		return itemList.get(position * 2);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CardFooterHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.dyn_product_nine_item, null);
			holder = new CardFooterHolder();
			holder.root = (RelativeLayout) convertView.findViewById(R.id.dyn_nine_left);
			holder.image = (RemoteImageView) convertView.findViewById(R.id.dyn_nine_left_img);
			holder.titleText = (TextView) convertView.findViewById(R.id.dyn_nine_left_title);
			holder.priceText = (TextView) convertView.findViewById(R.id.dyn_nine_left_price);
			holder.footer = (RelativeLayout) convertView.findViewById(R.id.dyn_nine_right);
			holder.footerImage = (RemoteImageView) convertView.findViewById(R.id.dyn_nine_right_img);
			holder.footerTitle = (TextView) convertView.findViewById(R.id.dyn_nine_right_title);
			holder.footerPrice = (TextView) convertView.findViewById(R.id.dyn_nine_right_price);
			// Image sizes are set only on inflation. A recycled row keeps them, because every row
			// uses the same itemWidth and itemHeight.
			holder.image.getLayoutParams().width = itemWidth;
			holder.image.getLayoutParams().height = itemHeight;
			holder.footerImage.getLayoutParams().width = itemWidth;
			holder.footerImage.getLayoutParams().height = itemHeight;
			convertView.setTag(holder);
		} else {
			holder = (CardFooterHolder) convertView.getTag();
		}
		bind(itemList.get(position * 2), holder.root, holder.image, holder.titleText, holder.priceText);
		// With 5 products, row 2 checks 5 < 5, which fails, so the right cell is hidden.
		if (position * 2 + 1 < itemList.size()) {
			holder.footer.setVisibility(View.VISIBLE);
			bind(itemList.get(position * 2 + 1), holder.footer, holder.footerImage, holder.footerTitle, holder.footerPrice);
		} else {
			// INVISIBLE rather than GONE keeps the empty cell's space, so a lone left cell keeps
			// the width it has in full rows. The branch above makes the cell VISIBLE again when a
			// recycled row gets a second product.
			holder.footer.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}

	private void bind(final DynProductReturnVo vo, View cell, RemoteImageView image, TextView title, TextView price) {
		image.setDefaultImage(R.drawable.default_pic);
		image.setImageUrl(vo.getPicUrl());
		title.setText(vo.getTitle());
		price.setText(YYGYContants.moneyFlag + vo.getPrice());
		// The listener is replaced on every bind, so a recycled cell opens the product it now
		// shows, not the one it showed before.
		cell.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, BuyProductDetail.class);
				intent.putExtra("id", vo.getId());
				context.startActivity(intent);
			}
		});
	}
}
