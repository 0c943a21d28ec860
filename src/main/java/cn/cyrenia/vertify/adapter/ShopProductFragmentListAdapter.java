/*
 * Binds DynProductReturnVo products into list rows showing a rounded picture, title, good rate or
 * use time, sold count, price with currency sign, a separate tag icon and an activity badge. The
 * row holder is kept in the view tag and refreshed on each bind. Tapping a row runs RowClick,
 * which opens BuyProductDetail with the product id read from itemList at that moment. Unlike the
 * card adapter, pictures are always rounded and virtual products reuse the rate text for their use
 * time.
 */
package cn.cyrenia.vertify.adapter;

import android.content.Context;
import android.content.Intent;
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

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import unnamed.ShopProductListViewHolder;

public class ShopProductFragmentListAdapter extends TempBaseAdapter
{
    private LayoutInflater mInflater;
    ArrayList<DynProductReturnVo> itemList;
    Context context;

    public ShopProductFragmentListAdapter(Context context, ArrayList<DynProductReturnVo> itemList)
    {

        this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.itemList = itemList;//传递过来的list集合
    }

    public int getCount()
    {
        return itemList == null ? 0 : itemList.size();
    }

    public Object getItem(int position)
    {
        return itemList.get(position);
    }

    public long getItemId(int position)
    {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        ShopProductListViewHolder holder;
        if (convertView == null)
        {

            convertView = mInflater.inflate(2130903420, null);

            holder = new ShopProductListViewHolder(null);
            holder.titleText = (TextView) convertView.findViewById(R.id.xlist_shop_product_item_list_textView_title);//标题
            holder.rateText = (TextView) convertView.findViewById(R.id.xlist_shop_product_item_list_textView_rate);//好评率或使用时间
            holder.moneyText = (TextView) convertView.findViewById(R.id.xlist_shop_product_item_list_textView_money);//货币符号
            holder.priceText = (TextView) convertView.findViewById(R.id.xlist_shop_product_item_list_textView_price);//价格
            holder.soldText = (TextView) convertView.findViewById(R.id.xlist_shop_product_item_list_textView_sold);//销售多少件
            holder.image = (ImageView) convertView.findViewById(R.id.xlist_shop_product_item_list_imageView_pic);//图片
            holder.tagIcon = (ImageView) convertView.findViewById(R.id.xlist_shop_product_item_list_imageView_tag);//标签
            holder.extraText = (TextView) convertView.findViewById(R.id.xlist_shop_product_item_list_imageView_extraText);
            holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.xlist_shop_product_item_list_linearLayout);
            holder.activityIcon = (ImageView) convertView.findViewById(R.id.xlist_shop_product_item_list_imageView_activity);//活动
            convertView.setTag(holder);

        }
        else
        {
            holder = (ShopProductListViewHolder) convertView.getTag();
        }

        // Every picture is loaded rounded, with a placeholder while loading and an error image on
        // failure; loading into a recycled view cancels its earlier request.
        Picasso.with(context)
                .load(itemList.get(position).getPicUrl())
                .error(2130837679)
                .placeholder(2130837679)
                .fit()
                .transform(new RoundTransform(8))
                .into(holder.image);

        //拼装数据
        holder.titleText.setText(itemList.get(position).getTitle());
        // The good rate is shown as a percentage, so 98 becomes "98%"; for virtual products this
        // text is overwritten below with the use time.
        holder.rateText.setText(itemList.get(position).getGoodRate() + "%");
        holder.soldText.setText("售出：" + itemList.get(position).getSoldCount());
        holder.priceText.setText("" + itemList.get(position).getPrice());//设置价格
        holder.moneyText.setText("" + YYGYContants.moneyFlag);

        //设置标签
        if ("1".equals(itemList.get(position).getTag()))
        {
            holder.tagIcon.setVisibility(View.VISIBLE);
            holder.tagIcon.setImageResource(2130837894);//设置标签
        }
        else if ("3".equals(itemList.get(position).getTag()))
        {
            holder.tagIcon.setVisibility(View.VISIBLE);
            holder.tagIcon.setImageResource(2130837924);//设置标签
        }
        else if ("2".equals(itemList.get(position).getTag()))
        {
            holder.tagIcon.setVisibility(View.VISIBLE);
            holder.tagIcon.setImageResource(2130837855);//设置标签
        }
        else if ("4".equals(itemList.get(position).getTag()))
        {
            holder.tagIcon.setVisibility(View.VISIBLE);
            holder.tagIcon.setImageResource(2130837932);//设置标签
        }
        else
        {
            holder.tagIcon.setVisibility(View.GONE);
        }

        // Virtual products show the use time in the rate text with the 999999 colour and hide the
        // extra text. Others keep the percentage in the FF5A49 colour and show the extra text. The
        // colour is set in both branches because recycled rows carry the last one.
        if ("1".equals(itemList.get(position).getIsVirtual()))
        {//虚拟商品
            holder.rateText.setText("" + itemList.get(position).getUseTime());
            holder.extraText.setVisibility(View.GONE);
            FunctionPublic.setTextColor(holder.rateText, "999999");//设置文本颜色
        }
        else
        {
            holder.extraText.setVisibility(View.VISIBLE);
            FunctionPublic.setTextColor(holder.rateText, "FF5A49");//设置文本颜色
        }

        //销售类型
        if (itemList.get(position).getActivityType() == 1)
        {
            holder.activityIcon.setVisibility(View.VISIBLE);
            holder.activityIcon.setBackgroundResource(2130837807);
        }
        else if (itemList.get(position).getActivityType() == 2)
        {
            holder.activityIcon.setVisibility(View.VISIBLE);
            holder.activityIcon.setBackgroundResource(2130837928);
        }
        else if (itemList.get(position).getActivityType() == 3)
        {
            holder.activityIcon.setVisibility(View.VISIBLE);
            holder.activityIcon.setBackgroundResource(2130837803);
        }
        else
        {
            holder.activityIcon.setVisibility(View.GONE);
        }

        // Rebound on every call with the current position, so a recycled row opens the product it
        // now shows.
        holder.itemLayout.setOnClickListener(new RowClick(this, position));


        return convertView;
    }

    /**
     * Holds the adapter and position and looks up the product only when the row is tapped.
     */
    public static class RowClick implements View.OnClickListener
    {
        final ShopProductFragmentListAdapter adapter;
        final int position;

        RowClick(ShopProductFragmentListAdapter adapter, int position)
        {
            this.adapter = adapter;
            this.position = position;
        }

        public void onClick(View v)
        {
            Intent it = new Intent(this.adapter.context, BuyProductDetail.class);
            // The product id is passed under the key "id", the same key the card adapter uses.
            it.putExtra("id", ((DynProductReturnVo)this.adapter.itemList.get(this.position)).getId());
            this.adapter.context.startActivity(it);
        }
    }
}
