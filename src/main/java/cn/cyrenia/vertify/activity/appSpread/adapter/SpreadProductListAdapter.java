/*
 * Backs a two-column product grid built on a plain list, where row r holds items 2r and 2r+1 of
 * the shared list. getCount turns the item count into a row count. getView reuses a tagged
 * ProductViewHolder, works out how many of the row's two slots are filled, and binds each one.
 * Each filled slot gets a myCellClick that opens SpreadWebView for its product through the
 * adapter's context.
 */
package cn.cyrenia.vertify.activity.appSpread.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.vo.appSpread.SpreadProductVo;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.appSpread.SpreadWebView;

import java.util.ArrayList;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ProductViewHolder;

/**
 * 推客积分商品列表适配器
 *
 */
public class SpreadProductListAdapter extends BaseAdapter{

	private ArrayList<SpreadProductVo> itemList;
	/**
	 * Package-private so that myCellClick can start the web view activity from it.
	 */
	Context context;
	/**
	 * Products per row, used by getCount and getView to derive row counts and item indexes, though
	 * the holder and the binding code only have two slots.
	 */
	private int columns = 2;
	
	private LayoutInflater mInflater;
	
	public SpreadProductListAdapter(Context c,ArrayList<SpreadProductVo> itemList){
		mInflater = (LayoutInflater)c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = c;
		this.itemList = itemList;
	}
	
	public int getCount() {
		// Adding one before dividing rounds an odd count up when columns is 2: 5 items give 6/2 =
		// 3 rows with the last row half full, while 4 items give 5/2 = 2 rows.
		return itemList==null?0:(itemList.size()+1)/columns;//根据列数计算行数
	}

	public Object getItem(int position) {
		return itemList.get(position);
	}
	
	public long getItemId(int position) {
		return 0;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProductViewHolder holder = null;
		

		int useColumn;
		if(convertView == null)
		{
			convertView = mInflater.inflate(R.layout.spread_cell_product, null);

			holder = new  ProductViewHolder(null);

			holder.container1 = (LinearLayout)convertView.findViewById(R.id.multlistcell_line_left_part);
			holder.picture1 = ((RemoteImageView)convertView.findViewById(R.id.multlistcell_line_left_icon));
			holder.newTag1 = ((ImageView)convertView.findViewById(R.id.multipicture_cell_left_newTag));
			holder.name1 = ((TextView)convertView.findViewById(R.id.multlistcell_line_left_name));
			holder.price1 = ((TextView)convertView.findViewById(R.id.multlistcell_line_left_price));
			holder.sold1 = ((TextView)convertView.findViewById(R.id.multlistcell_line_left_sold));
			
			holder.container2 = ((LinearLayout)convertView.findViewById(R.id.multlistcell_line_right_part));
			holder.picture2 = ((RemoteImageView)convertView.findViewById(R.id.multlistcell_line_right_icon));
			holder.newTag2 = ((ImageView)convertView.findViewById(R.id.multipicture_cell_right_newTag));
			holder.name2 = ((TextView)convertView.findViewById(R.id.multlistcell_line_right_name));
			holder.price2 = ((TextView)convertView.findViewById(R.id.multlistcell_line_right_price));
			holder.sold2 = ((TextView)convertView.findViewById(R.id.multlistcell_line_right_sold));
			
			// Tagging the view with its holder lets a recycled row skip the findViewById lookups.
			convertView.setTag(holder);
		}
		else
		{
			holder = (ProductViewHolder)convertView.getTag();
		}
		// Rows before the last are full, and otherwise the leftover items are counted. With 5
		// items at position 2, 3*2 = 6 is not below 5, so useColumn = 5 - 2*2 = 1. With 4 items at
		// position 1, the else branch still gives 4 - 2 = 2.
		if ((position+1)*columns<itemList.size())
		{
			useColumn = columns;
		}else
		{
			useColumn = itemList.size()-position*columns;
		}
		// INVISIBLE rather than GONE keeps the empty right slot's space in the row, and the
		// VISIBLE branch restores a slot that a recycled view had hidden.
		if (useColumn == 1)
		{
			holder.container2.setVisibility(View.INVISIBLE);
		}else
		{
			holder.container2.setVisibility(View.VISIBLE);
		}
		 
		for(int i=0;i<columns;i++)
		{
			if (i<useColumn)
			{
				SpreadProductVo vo = itemList.get(position*columns+i);
				//第一项
				if (i==0&&vo!=null)
				{
					holder.picture1.setImageUrl(vo.getPicPath());
					if ("1".equals(vo.getIsNewExclusive())){//1-是
						holder.newTag1.setVisibility(View.VISIBLE);
					}else{
						holder.newTag1.setVisibility(View.GONE);
					}
					holder.name1.setText(vo.getProductName());
					holder.price1.setText(vo.getPointsPrice());
					holder.sold1.setText("已售:"+vo.getSoldCount());
					
					// A fresh listener on every bind ties the cell to the product it now shows,
					// not the one a recycled view held before.
					holder.container1.setOnClickListener(new myCellClick(this, vo));
				}else if (i==1&&vo!=null)
				{
					holder.picture2.setImageUrl(vo.getPicPath());
					if ("1".equals(vo.getIsNewExclusive())){//1-是
						holder.newTag2.setVisibility(View.VISIBLE);
					}else{
						holder.newTag2.setVisibility(View.GONE);
					}
					holder.name2.setText(vo.getProductName());
					holder.price2.setText(vo.getPointsPrice());
					holder.sold2.setText("已售:"+vo.getSoldCount());
					
					holder.container2.setOnClickListener(new myCellClick(this, vo));
				}
			}
		}
		

		return convertView;
	}

	/**
	 * Opens the product page with the product's name as title, its URL, its id and an isProduct
	 * marker of "1" as extras for SpreadWebView.
	 */
	static class myCellClick implements View.OnClickListener {
		final SpreadProductListAdapter adapter;
		private SpreadProductVo product;

		public myCellClick(SpreadProductListAdapter adapter, SpreadProductVo paramSpreadProductVo) {
			this.adapter = adapter;
			this.product = paramSpreadProductVo;
		}

		@Override
		public void onClick(View paramView) {
			Intent localIntent = new Intent(this.adapter.context, SpreadWebView.class);
			localIntent.putExtra("title", this.product.getProductName());
			localIntent.putExtra("url", this.product.getProductUrl());
			localIntent.putExtra("productId", this.product.getProductId());
			localIntent.putExtra("isProduct", "1");
			this.adapter.context.startActivity(localIntent);
		}
	}
}
