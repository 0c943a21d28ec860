/*
 * Feeds a grid of pictures in which each entry is an add-slot marker, a web URL or a local file
 * path, and chooses how the remote image view loads it. The constructor trims the caller's list,
 * which the adapter then shares, so later changes to that list show up in getCount and getView.
 */
package cn.cyrenia.vertify.activity.reserve.hotel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.widget.RemoteImageView;

import java.util.ArrayList;

import unnamed.PicGridViewHolder;

public class PicGridViewAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater mInflater;
    private ArrayList<String> listUrls;

    public PicGridViewAdapter(ArrayList<String> listUrls, Context context) {
        this.listUrls = listUrls;
        // The caller's own list is trimmed in place. Exactly 10 entries become 9 by dropping the
        // last one, while 11 or more are left as they are.
        if (listUrls.size() == 10) {
            listUrls.remove(listUrls.size() - 1);
        }
        this.context = context;
        this.mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        return listUrls.size();
    }

    @Override
    public String getItem(int position) {

        return listUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        final PicGridViewHolder holder;
        if (convertView == null) {
            holder = new PicGridViewHolder(this);
            convertView = mInflater.inflate(R.layout.swipermenu_item_checkimagelist_getdynamic, parent, false);
            holder.imageView = (RemoteImageView) convertView
                    .findViewById(R.id.item_grida_image);
            holder.iconView = (ImageView) convertView.findViewById(R.id.item_grida_image_iv);
            convertView.setTag(holder);

        } else {
            holder = (PicGridViewHolder) convertView.getTag();
        }


        String picUrl = listUrls.get(position);

        // The string "000000" marks an add slot, which shows the add drawable and hides the
        // overlay icon. Every other entry shows that icon.
        if (picUrl.equals("000000")) { //默认加号,通用图片
            holder.imageView.setImageResource(R.drawable.hotel_icon_add);
            holder.iconView.setVisibility(View.GONE);
        } else {
            holder.iconView.setVisibility(View.VISIBLE);
            // Any string starting with "http", including https, loads from the network. Anything
            // else is treated as a file path.
            if (picUrl.startsWith("http")) {  //如果是完整的url,通用网络图片
                holder.imageView.setImageUrl(picUrl);
            } else {//通用本地图片
                holder.imageView.setImageWithFile(picUrl);
            }
        }
        return convertView;
    }


}
