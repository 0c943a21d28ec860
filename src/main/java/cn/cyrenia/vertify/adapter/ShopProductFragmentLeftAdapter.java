/*
 * Binds BuyCarsVo entries into a single-text list showing each entry's name, with the text view
 * cached in a TitleHolder tag. An entry of type "1" gets a drawable background and every other
 * entry gets a flat #f4f4f4 colour.
 */
package cn.cyrenia.vertify.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.buy.BuyCarsVo;

import java.util.ArrayList;

import unnamed.TitleHolder;

public class ShopProductFragmentLeftAdapter extends BaseAdapter
{

    private Context context;
    private ArrayList<BuyCarsVo> itemList;
    private LayoutInflater mInflater;

    public ShopProductFragmentLeftAdapter(Context context, ArrayList<BuyCarsVo> itemList)
    {
        this.context = context;
        this.itemList = itemList;
        this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount()
    {
        return itemList == null ? 0 : itemList.size();
    }

    @Override
    public Object getItem(int position)
    {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {

        TitleHolder holder;
        if (convertView == null)
        {

            convertView = mInflater.inflate(2130903418, null);

            holder = new TitleHolder(null);
            holder.titleText = (TextView) convertView.findViewById(R.id.xlist_shop_product_left_item_textView);
            convertView.setTag(holder);
        }
        else
        {
            holder = (TitleHolder) convertView.getTag();
        }

        // Concatenating with "" turns a null name into the text "null" instead of failing.
        holder.titleText.setText("" + itemList.get(position).getName());

        // Both branches set a background, so a recycled row does not keep the previous row's
        // highlight; "1".equals is null-safe, so a null type takes the flat colour.
        if ("1".equals(itemList.get(position).getType()))
        {
            holder.titleText.setBackgroundResource(2130838469);
        }
        else
        {
            FunctionPublic.setBackgroundColor("#f4f4f4", holder.titleText);
        }

        holder.titleText.setText("" + itemList.get(position).getName());


        return convertView;
    }

}
