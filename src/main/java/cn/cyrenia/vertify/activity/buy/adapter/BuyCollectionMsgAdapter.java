/*
 * Binds a list of DynMsgListReturnVo entries to list rows, each showing a name, note, comment
 * count, collect count and a remote image. getCount and getItem read straight from the list given
 * to the constructor, so that list must not be null. getView inflates a row only when no recycled
 * view is offered, caches its child views in a ShopRemoteCardViewHolder kept as the view's tag,
 * and then fills them from the entry at that position.
 */
package cn.cyrenia.vertify.activity.buy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.vo.dyn.DynMsgListReturnVo;
import cn.cyrenia.mcd.widget.RemoteImageView;

import java.util.ArrayList;

import unnamed.ShopRemoteCardViewHolder;

public class BuyCollectionMsgAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private ArrayList<DynMsgListReturnVo> itemList;

    public BuyCollectionMsgAdapter(Context context,
                                        ArrayList<DynMsgListReturnVo> itemList) {
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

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
        // Every row reports id 0, so rows have no stable identity.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ShopRemoteCardViewHolder holder;

        if (convertView == null) {
            // The layout is inflated with no parent, so layout params declared on its root are not
            // applied.
            convertView = mInflater.inflate(2130903061, null);
            holder = new ShopRemoteCardViewHolder();

            holder.titleText = (TextView) convertView.findViewById(R.id.collection_charge_tv);
            holder.priceText = (TextView) convertView.findViewById(R.id.collection_title_tv);
            holder.subtitleText = (TextView) convertView.findViewById(R.id.collection_comment_tv);
            holder.countText = (TextView) convertView.findViewById(R.id.collection_collect_tv);
            holder.image = (RemoteImageView) convertView.findViewById(R.id.collection_icon);

            // The tag carries the holder, so a recycled view skips the findViewById lookups.
            convertView.setTag(holder);

        } else {
            holder = (ShopRemoteCardViewHolder) convertView.getTag();
        }

        DynMsgListReturnVo vo = itemList.get(position);
        // A null entry skips binding, so a recycled row keeps the texts and image it last showed.
        if (vo != null) {

            holder.titleText.setText(vo.getName());
            holder.priceText.setText(vo.getNote());
            holder.subtitleText.setText(vo.getCommentCount());
            holder.countText.setText(vo.getCollectCount());

            holder.image.setImageUrl(vo.getPicPath());
        }

        return convertView;
    }

}
