/*
 * Binds service listings to rows from reserve_item_base: picture, service and shop names, sold
 * count, price after the currency flag, favorable rate, distance, and optional comment, visit and
 * free markers. A boundLayout section is shown on the first row flagged isBeyond "0" that follows
 * a row flagged "1", or on row 0 when that row is flagged "0". An adapter built with isShowBound
 * false hides that section and the distance on every row. When clickType is "1", each row's click
 * layout passes its position to the MyItemClick given through setMyItemClick.
 */
package cn.cyrenia.vertify.activity.reserve.liveService.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.reserve.liveService.LiveServiceInfoVo;
import cn.cyrenia.mcd.widget.RemoteImageView;

import java.util.ArrayList;

public class LiveServiceBaseAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context context;
    private ArrayList<LiveServiceInfoVo> item = new ArrayList<LiveServiceInfoVo>();
    /**
     * Fixed for the adapter's life; false hides the bound section and the distance on every row.
     */
    private boolean isShowBound;
    /**
     * Only "1" wires up row clicks; any other value, null included, leaves the click layout
     * without a listener from this adapter.
     */
    private String clickType;

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param item    数据集合
     */
    public LiveServiceBaseAdapter(Context context, ArrayList<LiveServiceInfoVo> item, boolean isShowBound, String clickType) {
        this.mInflater = LayoutInflater.from(context);
        this.item = item;
        this.context = context;
        this.isShowBound = isShowBound;
        this.clickType = clickType;
    }

    /**
     * 设置子条目点击事件
     *
     */
    MyItemClick myItemClick;

    /**
     * May be called after rows are bound: the row listeners read this field when clicked, not when
     * created, and do nothing while it is null.
     */
    public void setMyItemClick(MyItemClick myItemClick) {
        this.myItemClick = myItemClick;
    }

    @Override
    public int getCount() {
        return item == null ? 0 : item.size();
    }

    /**
     * 通过item获取条目
     */
    @Override
    public Object getItem(int position) {
        return item.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View v, ViewGroup parent) {
        ViewHolder holder;
        // Inflates only when no recycled view is offered and caches the children in a ViewHolder
        // stored as the tag.
        if (v == null) {
            v = mInflater.inflate(R.layout.reserve_item_base, null);
            holder = new ViewHolder(this);
            holder.picture = (RemoteImageView) v.findViewById(R.id.base_Picture);
            holder.boundLayout = (LinearLayout) v.findViewById(R.id.base_BoundLayout);
            holder.name = (TextView) v.findViewById(R.id.base_Name);
            holder.shopName = (TextView) v.findViewById(R.id.base_ShopName);
            holder.favorableRate = (TextView) v.findViewById(R.id.base_FavorableRate);
            holder.goodReview = (TextView) v.findViewById(R.id.base_GoodReview);
            holder.soldNumber = (TextView) v.findViewById(R.id.base_SoldNumber);
            holder.distance = (TextView) v.findViewById(R.id.base_Distance);
            holder.price = (TextView) v.findViewById(R.id.base_Price);
            holder.divider = v.findViewById(R.id.base_divider);
            holder.commentLayout = (LinearLayout) v.findViewById(R.id.base_CommentLayout);
            holder.visitIcon = (ImageView) v.findViewById(R.id.base_VisitIcon);
            holder.freeTag = (TextView) v.findViewById(R.id.base_FreeTag);
            holder.clickLayout = (LinearLayout) v.findViewById(R.id.base_ClickLayout);
            holder.currency = (TextView) v.findViewById(R.id.base_Currency);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        // Concatenating with "" turns moneyFlag into text whatever its declared type.
        holder.currency.setText(YYGYContants.moneyFlag + "");
        // From row 1 on, the section marks the change from isBeyond "1" to "0": for flags 1, 1, 0,
        // 0 it shows only on row 2.
        if (position > 0) {
            if ("0".equals(item.get(position).getIsBeyond()) && "1".equals(item.get(position - 1).getIsBeyond())) {
                holder.boundLayout.setVisibility(View.VISIBLE);
            } else {
                holder.boundLayout.setVisibility(View.GONE);
            }
        } else {
            // Row 0 has no predecessor, so a leading "0" row shows the section; for a value other
            // than "0" or "1", the visibility stays as the recycled view had it.
            if ("0".equals(item.get(position).getIsBeyond())) {
                holder.boundLayout.setVisibility(View.VISIBLE);
            } else if ("1".equals(item.get(position).getIsBeyond())) {
                holder.boundLayout.setVisibility(View.GONE);
            }
        }
        // Runs after the bound decision so it overrides it; distance is only ever hidden here,
        // never made visible again.
        if (!isShowBound) {
            holder.boundLayout.setVisibility(View.GONE);
            holder.distance.setVisibility(View.GONE);
        }
        if ("1".equals(item.get(position).getIsShowComment())) {
            holder.commentLayout.setVisibility(View.VISIBLE);
        } else {
            holder.commentLayout.setVisibility(View.GONE);
        }
        if ("1".equals(item.get(position).getIsVisit())) {
            holder.visitIcon.setVisibility(View.VISIBLE);
        } else {
            holder.visitIcon.setVisibility(View.GONE);
        }

        // A new listener is set on every bind so it captures the row's current position, not the
        // one the recycled view first showed.
        if ("1".equals(clickType)) {
            holder.clickLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (myItemClick != null) {
                        myItemClick.onItemClick(position);
                    }
                }
            });
        }
        holder.picture.setImageUrl(item.get(position).getPicUrl());
        holder.shopName.setText(item.get(position).getShopName());
        holder.name.setText(item.get(position).getName());
        holder.soldNumber.setText("已售" + item.get(position).getSoldNumber());
        holder.price.setText(item.get(position).getPrice());
        holder.favorableRate.setText(item.get(position).getFavorableRate() + "%");
        holder.goodReview.setText("好评");
        if ("1".equals(item.get(position).getIsFree())) {
            holder.freeTag.setVisibility(View.VISIBLE);
            // The cast requires the free tag's background to be a GradientDrawable; its 1px stroke
            // and the tag text both take PERSIONCENTER_TOP_COLOR.
            GradientDrawable drawable = ((GradientDrawable) holder.freeTag.getBackground());
            drawable.setStroke(1, FunctionPublic.convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR));
            FunctionPublic.setTextColor(holder.freeTag, HQCHApplication.PERSIONCENTER_TOP_COLOR);
        } else {
            holder.freeTag.setVisibility(View.GONE);
        }
        // Distance is in meters: from 1000 up it is shown as whole kilometres by integer division,
        // so "1800" reads "1km"; below that the raw string is shown with "m" appended.
        if (FunctionPublic.str2int(item.get(position).getDistance()) >= 1000) {
            holder.distance.setText(FunctionPublic.str2int(item.get(position).getDistance()) / 1000 + "km");
        } else {
            holder.distance.setText(item.get(position).getDistance() + "m");
        }

        return v;
    }

    /**
     * 设置子条目点击事件
     *
     */
    public interface MyItemClick {
        /**
         * 当前item被点击了
         * @param index 传递是第几个
         */
        public void onItemClick(int index);
    }

    /**
     * Caches the row's child views so rebinding a recycled row needs no lookups.
     */
    public static class ViewHolder {
        RemoteImageView picture;
        LinearLayout boundLayout;
        TextView name;
        TextView shopName;
        TextView favorableRate;
        TextView goodReview;
        TextView soldNumber;
        TextView distance;
        TextView price;
        View divider;
        LinearLayout commentLayout;
        ImageView visitIcon;
        TextView freeTag;
        LinearLayout clickLayout;
        TextView currency;
        final LiveServiceBaseAdapter adapter;

        public ViewHolder(LiveServiceBaseAdapter adapter) {
            this.adapter = adapter;
        }
    }
}
