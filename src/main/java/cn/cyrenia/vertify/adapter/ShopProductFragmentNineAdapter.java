/*
 * Binds a flat product list to a two-column grid in which each list row shows up to two products
 * side by side. getCount turns the product count into a row count, and getView maps a row to the
 * products at row*columns and row*columns+1, filling the left or right cell of a recycled row view
 * through a holder. Each filled cell gets a Picasso-loaded rounded image, price and sales text, an
 * optional picture before the title, virtual-product fields and an activity badge. Each cell also
 * gets a click listener that opens the product detail screen with the product id.
 */
package cn.cyrenia.vertify.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.dyn.DynProductReturnVo;
import cn.cyrenia.mcd.widget.photoview.RoundTransform;
import cn.cyrenia.vertify.activity.buy.BuyProductDetail;
import cn.cyrenia.vertify.activity.tieba.TBaseParam;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import unnamed.NineItemHolder;

/**
 * 商城模板9商品适配器
 */
public class ShopProductFragmentNineAdapter extends TempBaseAdapter
{
	/**
	 * Flat product list held by reference from the caller; rows are derived from it on each
	 * getCount and getView call.
	 */
	private ArrayList<DynProductReturnVo> itemList;

	private LayoutInflater mInflater;
	/**
	 * Package-visible so the click listeners can start activities from it.
	 */
	Context context;
	
	/**
	 * Products per row; the row math in getCount and getView depends on it, while getView only
	 * binds cells 0 and 1.
	 */
	private int columns = 2;
	
	public ShopProductFragmentNineAdapter(Context context, ArrayList<DynProductReturnVo> itemList)
	{		
		mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);// 从相应的上下文加载该布局	
		this.context = context;
		this.itemList = itemList;
		
	}
	@Override
	public int getCount()
	{
		int result = 0;
		if (itemList != null)
		{
			// Ceiling division: 5 products with 2 columns gives (5 + 1) / 2 = 3 rows, 4 products
			// gives 2; a null or empty list gives 0 rows.
			result = (itemList.size() + columns- 1) / columns;
		}
		return result;
	}

	@Override
	public Object getItem(int position)
	{
		// Indexes the flat product list with the given position directly.
		return itemList.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// Every row reports id 0.
		return 0;
	}
    
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{

		NineItemHolder holder = null;
		// Inflation and view lookups happen only for a fresh view; recycled views reuse the holder
		// stored in their tag.
		if (convertView == null)
		{

			// Inflated without a parent, so the list does not apply the root's XML layout params
			// here.
			convertView = mInflater.inflate(R.layout.shop_product_fragment_nine_item, null);
			holder = new NineItemHolder();
			holder.title = (TextView)convertView.findViewById(R.id.sproductfragitem_title_tv);
			holder.rate = (TextView)convertView.findViewById(R.id.sproductfragitem_rate_tv);
			holder.moneyFlag = (TextView)convertView.findViewById(R.id.sproductfragitem_moneyflag_tv);
			holder.price = (TextView)convertView.findViewById(R.id.sproductfragitem_price_tv);
			holder.soldCount = (TextView)convertView.findViewById(R.id.sproductfragitem_soldcount_tv);
			holder.image = (ImageView)convertView.findViewById(R.id.sproductfragitem_image_iv);
			holder.appointmentView = (TextView)convertView.findViewById(R.id.sproductfragitem_appointment_tv);
			holder.buyLabel = (TextView)convertView.findViewById(R.id.sproductfragitem_buylabel_tv);
			holder.activityIcon = (ImageView)convertView.findViewById(R.id.sproductfragitem_activityicon_iv);
			
			holder.itemLayout = (LinearLayout)convertView.findViewById(R.id.sproductfragitem_fristproduct_layout);
			
			holder.title2 = (TextView)convertView.findViewById(R.id.sproductfragitem_title2_tv);
			holder.rate2 = (TextView)convertView.findViewById(R.id.sproductfragitem_rate2_tv);
			holder.moneyFlag2 = (TextView)convertView.findViewById(R.id.sproductfragitem_moneyflag2_tv);
			holder.price2 = (TextView)convertView.findViewById(R.id.sproductfragitem_price2_tv);
			holder.soldCount2 = (TextView)convertView.findViewById(R.id.sproductfragitem_soldcount2_tv);
			holder.image2 = (ImageView)convertView.findViewById(R.id.sproductfragitem_image2_iv);
			holder.appointmentView2 = (TextView)convertView.findViewById(R.id.sproductfragitem_appointment2_tv);
			holder.buyLabel2 = (TextView)convertView.findViewById(R.id.sproductfragitem_buylabel2_tv);
			holder.activityIcon2 = (ImageView)convertView.findViewById(R.id.sproductfragitem_activityicon2_iv);
			
			// Container of the right cell, made invisible when a row has a single product.
			holder.itemLayout2 = (LinearLayout)convertView.findViewById(R.id.sproductfragitem_secondproduct_layout);
			convertView.setTag(holder);
		} else
		{
			holder = (NineItemHolder)convertView.getTag();
		}
		
		
		//判断最后一行有几个
		int colNum;
		// Rows before the last are full; the last row takes what remains. With 5 products, row 1
		// checks 4 < 5 and gets 2 columns, while row 2 checks 6 < 5, fails, and gets 5 - 4 = 1.
		// With 4 products the last row gets 4 - 2 = 2.
		if ((position + 1) * columns < itemList.size())
		{
			colNum = columns;
		}
		else
		{
			colNum = itemList.size() - (columns * position);
		}
		
		// INVISIBLE rather than GONE keeps the right cell's space in the layout; the else branch
		// restores visibility on a recycled view that last showed a single product.
		if (colNum == 1)
		{
			//当前行不应该有第二张
			holder.itemLayout2.setVisibility(View.INVISIBLE);
		}
		else
		{
			holder.itemLayout2.setVisibility(View.VISIBLE);
		}
		// Cells at or beyond colNum are not rebound; the visibility set above hides them.
		for(int gri_num=0;gri_num<columns;gri_num++) {
			if(gri_num<colNum){
				// Flat index is row times columns plus cell, so row 2 cell 0 is product 4; a null
				// product skips its cell and leaves the recycled content.
				final DynProductReturnVo item = itemList.get(columns * position + gri_num);						
				if(gri_num==0&&item!=null){
					// The plain title is replaced twice, first by the span string and then by a
					// pictured title for tags 1 to 4; the image loads next with a placeholder, an
					// error picture and an 8-unit rounded transform.
					holder.title.setText(item.getTitle());					
					(Picasso.with(context).load(item.getPicUrl())).error(R.drawable.load_pic_bg).placeholder(R.drawable.load_pic_bg).fit().transform(new RoundTransform(8)).into(holder.image);
					
					// The good rate as a percentage is the default text; virtual products
					// overwrite it with the use time below.
					holder.rate.setText(item.getGoodRate() + "%");
					holder.soldCount.setText("售出：" + item.getSoldCount()); 
					holder.price.setText(""+item.getPrice());
					holder.moneyFlag.setText("" + YYGYContants.moneyFlag);
					
					ImageSpan span = new ImageSpan(context, R.drawable.tag_goods_new);// 用ImageSpan处理
					SpannableString spanString = new SpannableString(item.getTitle());
					spanString.setSpan(span, 0, 0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					holder.title.setText(spanString);

					//图文混排
					if("1".equals(item.getTag())){
						// Tag values "1" to "4" each put their own picture before the title; any
						// other tag, or null, keeps the span string set above.
						holder.title.setText(TBaseParam.getSpanStrStartPic(context,item.getTitle(), R.drawable.tag_goods_new, Color.BLACK, 24, 13));
					}else if("3".equals(item.getTag())){
						holder.title.setText(TBaseParam.getSpanStrStartPic(context,item.getTitle(), R.drawable.tag_goods_promotion, Color.BLACK, 24, 14));
					}else if("2".equals(item.getTag())){
						holder.title.setText(TBaseParam.getSpanStrStartPic(context,item.getTitle(), R.drawable.tag_goods_hot, Color.BLACK, 24,  14));
					}else if("4".equals(item.getTag())){
						holder.title.setText(TBaseParam.getSpanStrStartPic(context,item.getTitle(), R.drawable.tag_goods_xianshi, Color.BLACK, 24,   14));
					}
					
					// Only an isVirtual value of exactly "1" counts as virtual; null or any other
					// value takes the physical-product branch.
					if("1".equals(item.getIsVirtual())){					
						holder.appointmentView.setText(""+item.getAppointmentTime());
						holder.rate.setText("" + item.getUseTime());

						holder.buyLabel.setVisibility(View.GONE);
						FunctionPublic.setTextColor(holder.rate,"999999");
						holder.appointmentView.setVisibility(View.VISIBLE);
					}else{
						// Both branches set the buy label, appointment view and rate colour, so a
						// recycled cell does not keep the other product type's state.
						holder.buyLabel.setVisibility(View.VISIBLE);
						holder.appointmentView.setVisibility(View.GONE);
						FunctionPublic.setTextColor(holder.rate,"FF5A49");
					}
					
					//设置活动标签
					if(item.getActivityType() == 1){
						// Activity types 1, 2 and 3 each pick a badge background; any other value
						// hides the badge so a recycled cell loses an earlier one.
						holder.activityIcon.setVisibility(View.VISIBLE);
						holder.activityIcon.setBackgroundResource(R.drawable.sq_goods_xianshi);
					}
					else if(item.getActivityType() == 2)//商品折扣
					{
						holder.activityIcon.setVisibility(View.VISIBLE);
						holder.activityIcon.setBackgroundResource(R.drawable.sq_goods_discount);
					}
					else if(item.getActivityType() == 3)//团购
					{
						holder.activityIcon.setVisibility(View.VISIBLE);
						holder.activityIcon.setBackgroundResource(R.drawable.sq_goods_groupbuy);
					}
					else
					{
						holder.activityIcon.setVisibility(View.GONE);
					}

					// The listener is replaced on every bind so a recycled cell opens the product
					// it now shows.
					holder.itemLayout.setOnClickListener(new LeftItemClick(this, item));
				
				}else if(gri_num==1&&item!=null){
					// The right cell repeats the left binding on the second set of views, without
					// the intermediate span string.
					holder.title2.setText(item.getTitle());
					(Picasso.with(context).load(item.getPicUrl())).error(R.drawable.load_pic_bg).placeholder(R.drawable.load_pic_bg).fit().transform(new RoundTransform(8)).into(holder.image2);
					holder.rate2.setText(item.getGoodRate() + "%");
					holder.soldCount2.setText("售出：" + item.getSoldCount());
					holder.price2.setText(""+item.getPrice());
					holder.moneyFlag2.setText("" + YYGYContants.moneyFlag);
					
					
					//图文混排
					if("1".equals(item.getTag())){
						holder.title2.setText(TBaseParam.getSpanStrStartPic(context,item.getTitle(), R.drawable.tag_goods_new, Color.BLACK, 24, 13));
					}else if("3".equals(item.getTag())){
						holder.title2.setText(TBaseParam.getSpanStrStartPic(context,item.getTitle(), R.drawable.tag_goods_promotion, Color.BLACK, 24, 14));
					}else if("2".equals(item.getTag())){
						holder.title2.setText(TBaseParam.getSpanStrStartPic(context,item.getTitle(), R.drawable.tag_goods_hot, Color.BLACK, 24,  14));
					}else if("4".equals(item.getTag())){
						holder.title2.setText(TBaseParam.getSpanStrStartPic(context,item.getTitle(), R.drawable.tag_goods_xianshi, Color.BLACK, 24,   14));
					}

					
					if("1".equals(item.getIsVirtual())){					
						holder.appointmentView2.setText(""+item.getAppointmentTime());
						holder.rate2.setText("" + item.getUseTime());
						
						holder.buyLabel2.setVisibility(View.GONE);
						FunctionPublic.setTextColor(holder.rate2,"999999");
						holder.appointmentView2.setVisibility(View.VISIBLE);
					}else{
						holder.buyLabel2.setVisibility(View.VISIBLE);
						holder.appointmentView2.setVisibility(View.GONE);
						FunctionPublic.setTextColor(holder.rate2,"FF5A49");
					}
					
					//右边 活动标签图标
					if(item.getActivityType() == 1){
						holder.activityIcon2.setVisibility(View.VISIBLE);
						holder.activityIcon2.setBackgroundResource(R.drawable.sq_goods_xianshi);
					}
					else if(item.getActivityType() == 2)//商品折扣
					{
						holder.activityIcon2.setVisibility(View.VISIBLE);
						holder.activityIcon2.setBackgroundResource(R.drawable.sq_goods_discount);
					}
					else if(item.getActivityType() == 3)//团购
					{
						holder.activityIcon2.setVisibility(View.VISIBLE);
						holder.activityIcon2.setBackgroundResource(R.drawable.sq_goods_groupbuy);
					}
					else
					{
						holder.activityIcon2.setVisibility(View.GONE);
						// The hidden right badge also gets its image set to bg_none, which the
						// left cell does not do.
						holder.activityIcon2.setImageResource(R.drawable.bg_none);
					}
										
					holder.itemLayout2.setOnClickListener(new RightItemClick(this, item));
				
				}
			}
		}


		return convertView;
	}

	/**
	 * Opens the product detail activity for the left-cell product through the adapter's context.
	 */
	public static class LeftItemClick
		implements View.OnClickListener
	{
		final ShopProductFragmentNineAdapter adapter;
		final DynProductReturnVo item;

		LeftItemClick(ShopProductFragmentNineAdapter adapter, DynProductReturnVo item)
		{
			this.adapter = adapter;
			this.item = item;
		}

		@Override
		public void onClick(View view)
		{
			Intent intent = new Intent(this.adapter.context, BuyProductDetail.class);
			// The product id travels under the extra key "id".
			intent.putExtra("id", item.getId());
			this.adapter.context.startActivity(intent);
		}
	}

	/**
	 * Does the same as LeftItemClick for the right-cell product, but is package-private.
	 */
	static class RightItemClick
		implements View.OnClickListener
	{
		final ShopProductFragmentNineAdapter adapter;
		final DynProductReturnVo item;

		RightItemClick(ShopProductFragmentNineAdapter adapter, DynProductReturnVo item)
		{
			this.adapter = adapter;
			this.item = item;
		}

		@Override
		public void onClick(View view)
		{
			Intent intent = new Intent(this.adapter.context, BuyProductDetail.class);
			intent.putExtra("id", item.getId());
			this.adapter.context.startActivity(intent);
		}
	}
}
