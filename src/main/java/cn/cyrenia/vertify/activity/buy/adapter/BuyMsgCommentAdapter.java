/*
 * Lists comments, each row showing the commenter's avatar, name, time, text and an optional flag.
 * The name passes through PublicUtil.getShieldString before it is shown. Rows are recycled through
 * a GoodsItemViewHolder stored in the view's tag. The constructor's list is read directly, so it
 * must not be null.
 */
package cn.cyrenia.vertify.activity.buy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.vo.dyn.DynCommentReturnVo;
import cn.cyrenia.mcd.widget.RemoteImageView;

import java.util.ArrayList;

import unnamed.GoodsItemViewHolder;

public class BuyMsgCommentAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater mInflater;
    private ArrayList<DynCommentReturnVo> itemList;

    public BuyMsgCommentAdapter(Context context,
                                ArrayList<DynCommentReturnVo> itemList) {
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.itemList = itemList;
        this.context = context;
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
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        GoodsItemViewHolder holder;

        if (convertView == null) {
            // The layout is inflated with no parent, so layout params on its root are not applied.
            convertView = mInflater.inflate(2130903069, null);
            holder = new GoodsItemViewHolder();
            // In this row, priceText holds the date, subText the content and countText the flag.
            holder.image = (RemoteImageView) convertView.findViewById(R.id.comment_user_icon);

            holder.titleText = (TextView) convertView.findViewById(R.id.comment_user_name);
            holder.priceText = (TextView) convertView.findViewById(R.id.comment_user_date);
            holder.subText = (TextView) convertView.findViewById(R.id.comment_user_content);
            holder.countText = (TextView) convertView.findViewById(R.id.comment_flag);

            convertView.setTag(holder);

        } else {
            holder = (GoodsItemViewHolder) convertView.getTag();
        }

        DynCommentReturnVo vo = itemList.get(position);
        // A null entry is skipped, and the recycled row keeps its previous content.
        if (vo != null) {

            // The default avatar is reset on every binding before the comment's picture URL is
            // applied.
            holder.image.setDefaultImage(2130837686);
            holder.image.setImageUrl(vo.getPicUrl());
            holder.titleText.setText(PublicUtil.getShieldString(vo.getUserName()));
            holder.priceText.setText(vo.getCreateTime());
            holder.subText.setText(vo.getContent());
            // strType "1" and "2" show the flag with different backgrounds, and any other value,
            // null included, hides it. Visibility is set in every case, so a recycled row never
            // keeps a stale flag.
            if ("1".equals(vo.getStrType())) {
                holder.countText.setVisibility(View.VISIBLE);
                holder.countText.setBackgroundResource(2130837759);
            } else if ("2".equals(vo.getStrType())) {
                holder.countText.setVisibility(View.VISIBLE);
                holder.countText.setBackgroundResource(2130837758);
            } else {
                holder.countText.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

}
