/*
 * Binds DynProductReturnVo products into card cells showing a picture, a title with an optional
 * leading tag picture, good rate, sold count, price with currency sign and an activity badge.
 * mBarType chooses between a rounded-corner image and a plain image, each with its own frame
 * background. Virtual products (isVirtual "1") show use and appointment time in place of the
 * rating block. Each cell's layout gets a CardClick that opens BuyProductDetail with the product
 * id, read from itemList at tap time.
 */
package cn.cyrenia.vertify.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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

import unnamed.ShopProductCardViewHolder;

public class ShopProductFragmentCardAdapter extends TempBaseAdapter
{
	private LayoutInflater mInflater;
	ArrayList<DynProductReturnVo> itemList;
	Context context;
	/**
	 * "2" selects the rounded picture style for the whole list; any other value, including null,
	 * selects the plain style.
	 */
	private String mBarType;
	
	public ShopProductFragmentCardAdapter(Context context, ArrayList<DynProductReturnVo> itemList,String barType) {
    	
	    this.mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    this.context = context;
	    this.itemList = itemList;//传递过来的list集合
	   this.mBarType = barType;
	}
	
	public int getCount() {
	    return itemList == null ? 0 : itemList.size();
	}
	
	public Object getItem(int position) {
	    return itemList.get(position);
	}
	
	public long getItemId(int position) {
	    return 0;
	}
	
	public View getView(int position, View convertView, ViewGroup parent) {
	    ShopProductCardViewHolder holder;
	    // Same holder reuse as the other adapters: child views are looked up once per inflated
	    // cell.
	    if (convertView == null) {
	        convertView = mInflater.inflate(2130903419, null);
	        
	        holder = new ShopProductCardViewHolder(null);
	        holder.titleText = (TextView)convertView.findViewById(R.id.xlist_shop_product_item_textView_title);//标题
	        holder.rateText = (TextView)convertView.findViewById(R.id.xlist_shop_product_item_textView_rate);//好评率
	        holder.moneyText = (TextView) convertView.findViewById(R.id.xlist_shop_product_item_textView_money);//货币符号
	        holder.priceText = (TextView)convertView.findViewById(R.id.xlist_shop_product_item_textView_price);//价格
	        holder.soldText = (TextView)convertView.findViewById(R.id.xlist_shop_product_item_textView_sold);//销售多少件
	        holder.roundImage = (ImageView)convertView.findViewById(R.id.xlist_shop_product_item_imageView_round);//图片(圆角)
	        holder.image = (ImageView)convertView.findViewById(R.id.xlist_shop_product_item_imageView);//图片
	        holder.useTimeText = (TextView) convertView.findViewById(R.id.xlist_shop_product_item_item_textView_useTime);//使用时间
	        holder.extraText = (TextView) convertView.findViewById(R.id.xlist_shop_product_item_imageView_extraText);
	        holder.divider = convertView.findViewById(R.id.xlist_shop_product_item_imageView_divider);//分割线
	        holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.xlist_shop_product_item_linearLayout);
	        holder.activityIcon = (ImageView) convertView.findViewById(R.id.xlist_shop_product_item_imageView_activity);//活动
	        holder.frame = (LinearLayout)convertView.findViewById(R.id.xlist_shop_product_imageView_layout);//框
	        convertView.setTag(holder);
	        
	    } else {
	        holder = (ShopProductCardViewHolder)convertView.getTag();
	    }
	    // Both image views have their visibility set in each branch, because a recycled cell may
	    // come from either style.
	    if("2".equals(mBarType)){    //圆角
	    	holder.image.setVisibility(View.GONE);
	    	holder.roundImage.setVisibility(View.VISIBLE);
	    	// Picasso shows the placeholder while loading and the error image on failure, and
	    	// fit() sizes the bitmap to the target. Loading into a recycled view cancels the
	    	// earlier request for that view, so an old picture cannot land in the new cell.
	    	Picasso.with(context)
			.load(itemList.get(position).getPicUrl())
			.error(2130837679)
			.transform(new RoundTransform(8))
			.placeholder(2130837679)
			.fit()
			.into(holder.roundImage);
		    holder.frame.setBackgroundResource(2130837530);//设置边框
	    }else{
	    	holder.image.setVisibility(View.VISIBLE);//图片可见
	    	holder.roundImage.setVisibility(View.GONE);//圆角隐藏
	    	Picasso.with(context)
			.load(itemList.get(position).getPicUrl())
			.error(2130837679)
			.placeholder(2130837679)
			.fit()
			.into(holder.image);
		    holder.frame.setBackgroundResource(2130838469);//设置边框
	    }
	    
	    //拼装数据
	    holder.titleText.setText(itemList.get(position).getTitle());
	    holder.rateText.setText(itemList.get(position).getGoodRate()+ "%");
	    holder.soldText.setText("售出："+itemList.get(position).getSoldCount());
	    holder.priceText.setText(""+itemList.get(position).getPrice());//设置价格
	    holder.moneyText.setText(""+YYGYContants.moneyFlag);
	    
	    //设置标签
	    if("1".equals(itemList.get(position).getTag())){
	    	// The four tag cases differ only in the drawable, and in tag 1 passing 13 as the last
	    	// argument where the others pass 14.
	    	holder.titleText.setText(TBaseParam.getSpanStrStartPic(context,itemList.get(position).getTitle(),2130837894, Color.BLACK, 24, 13));
	    }else if("3".equals(itemList.get(position).getTag())){
	    	holder.titleText.setText(TBaseParam.getSpanStrStartPic(context,itemList.get(position).getTitle(),2130837924, Color.BLACK, 24, 14));
		}else if("2".equals(itemList.get(position).getTag())){
	    	holder.titleText.setText(TBaseParam.getSpanStrStartPic(context,itemList.get(position).getTitle(),2130837855, Color.BLACK, 24, 14));
		}else if("4".equals(itemList.get(position).getTag())){
	    	holder.titleText.setText(TBaseParam.getSpanStrStartPic(context,itemList.get(position).getTitle(),2130837932, Color.BLACK, 24, 14));
		}
	    
	    // Virtual products join use time and appointment time with " | " and hide the divider,
	    // rate and extra text; the other branch restores all three and hides the time.
	    if("1".equals(itemList.get(position).getIsVirtual())){//虚拟商品
	    	holder.useTimeText.setText(itemList.get(position).getUseTime()+" | "+itemList.get(position).getAppointmentTime());
	    	holder.divider.setVisibility(View.GONE);//分割线
			holder.rateText.setVisibility(View.GONE);
			holder.extraText.setVisibility(View.GONE);
			FunctionPublic.setTextColor(holder.rateText,"999999");//设置文本颜色
			holder.useTimeText.setVisibility(View.VISIBLE);
	    }else{
			holder.divider.setVisibility(View.VISIBLE);
			holder.rateText.setVisibility(View.VISIBLE);
			holder.extraText.setVisibility(View.VISIBLE);
			holder.useTimeText.setVisibility(View.GONE);
			FunctionPublic.setTextColor(holder.rateText,"999999");//设置文本颜色
	    }
	    
	    //销售类型
	    if(itemList.get(position).getActivityType() == 1){
	    	holder.activityIcon.setVisibility(View.VISIBLE);
	    	holder.activityIcon.setImageResource(2130837807);
	    }else if(itemList.get(position).getActivityType()==2){
	    	holder.activityIcon.setVisibility(View.VISIBLE);
	    	holder.activityIcon.setImageResource(2130837928);
	    }else if(itemList.get(position).getActivityType()==3){
	    	holder.activityIcon.setVisibility(View.VISIBLE);
	    	holder.activityIcon.setImageResource(2130837803);
	    }else{
	    	holder.activityIcon.setVisibility(View.GONE);
	    	holder.activityIcon.setImageResource(2130838508);
	    }
	    
	    // A new listener is bound on each call with the current position, so a recycled cell opens
	    // the product it now shows.
	    holder.itemLayout.setOnClickListener(new CardClick(this, position));
	    
	    return convertView;
	}
	
	/**
	 * Reads the product from the adapter's list when tapped, not when bound.
	 */
	public static class CardClick implements View.OnClickListener
	{
		final ShopProductFragmentCardAdapter adapter;
		final int position;

		CardClick(ShopProductFragmentCardAdapter adapter, int position)
		{
			this.adapter = adapter;
			this.position = position;
		}

		public void onClick(View v)
		{
			Intent it = new Intent(this.adapter.context, BuyProductDetail.class);
			// The product id is passed under the key "id".
			it.putExtra("id", ((DynProductReturnVo)this.adapter.itemList.get(this.position)).getId());
			this.adapter.context.startActivity(it);
		}
	}
}
