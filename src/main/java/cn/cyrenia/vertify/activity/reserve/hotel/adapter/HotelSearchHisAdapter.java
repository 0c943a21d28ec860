/*
 * Shows a list of plain strings, such as search-history rows, each in a title text view with the
 * row's icon always hidden. Views are recycled through a holder kept in the view tag. The list is
 * held by reference, so it must stay non-null once rows are drawn.
 */
package cn.cyrenia.vertify.activity.reserve.hotel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;

import java.util.ArrayList;

import unnamed.TitleIconViewHolder;

public class HotelSearchHisAdapter extends BaseAdapter {
    private ArrayList<String> itemList;

    private LayoutInflater mInflater;
    private Context context;

    public HotelSearchHisAdapter(Context context,
                                 ArrayList<String> itemList) {
        this.mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.itemList = itemList;
    }


    @Override
    public int getCount() {
        return itemList == null ? 0 : itemList.size();
    }

    @Override
    public Object getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final TitleIconViewHolder holder;
        // Inflate and look up the children only for a fresh view. Recycled views bring their
        // holder in the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.activity_hotelorder_search_his_item,
                    null);

            holder = new TitleIconViewHolder(null);
            holder.titleView = (TextView) convertView
                    .findViewById(R.id.acitivty_hs_hisitem_title);
            holder.iconView = (ImageView) convertView.findViewById(R.id.acitivty_hs_hisitem_icon);
            convertView.setTag(holder);
        } else {
            holder = (TitleIconViewHolder) convertView.getTag();
        }
        // The icon is hidden on every bind, so no row shows it whatever the layout declares.
        holder.iconView.setVisibility(View.GONE);

        // The stored string is shown as is, and a null entry gives an empty title.
        holder.titleView.setText(itemList.get(position));

        return convertView;
    }


}
