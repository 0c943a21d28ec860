/*
 * Binds service entries to rows from reserve_item_liveservicedetail_home, showing picture, name,
 * sold count, price after the currency flag, a visit icon, and a free tag in the application's
 * theme color. A favorable-rate block appears only when the entry has isShowComment "1". Child
 * views are cached in a ViewHolder stored as each inflated row's tag. Every visibility toggled
 * here is set in both branches, so a recycled row keeps none of its previous entry's toggled
 * state.
 */
package cn.cyrenia.vertify.activity.reserve.liveService.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.reserve.liveService.LiveServiceDetailHomeListVo;
import cn.cyrenia.mcd.widget.RemoteImageView;

import java.util.ArrayList;

public class LiveServiceDetailHomeAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context context;
    /**
     * The initial empty list is replaced by the constructor's argument, which may be null.
     */
    private ArrayList<LiveServiceDetailHomeListVo> item = new ArrayList<LiveServiceDetailHomeListVo>();

    /**
     * 构造方法
     * @param context 上下文
     * @param item 数据集合
     */
    public LiveServiceDetailHomeAdapter(Context context, ArrayList<LiveServiceDetailHomeListVo> item) {
        this.mInflater = LayoutInflater.from(context);
        this.item = item;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no row is bound; getItem does not make this check.
        return item == null ? 0 : item.size();
    }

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
        // Inflation happens only when no recycled view is offered; otherwise the cached holder is
        // reused.
        if (v == null) {
            v = mInflater.inflate(R.layout.reserve_item_liveservicedetail_home, null);
            holder = new ViewHolder(this);
            holder.logoImage = (RemoteImageView) v.findViewById(R.id.base_Image);
            holder.goHome = (ImageView) v.findViewById(R.id.base_GoHome);
            holder.base_ShopName = (TextView) v.findViewById(R.id.base_ShopName);
            holder.base_Score = (TextView)v.findViewById(R.id.base_Score);
            holder.base_Good = (TextView)v.findViewById(R.id.base_Good);
            holder.base_Price = (TextView)v.findViewById(R.id.base_Price);
            holder.base_Expect = (TextView) v.findViewById(R.id.base_Expect);
            holder.base_Much = (TextView)v.findViewById(R.id.base_Much);
            holder.base_Distance = (TextView)v.findViewById(R.id.base_Distance);
            holder.freeTag = (TextView)v.findViewById(R.id.base_FreeTag);
            holder.item_line = v.findViewById(R.id.item_line);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }

        holder.logoImage.setImageUrl(item.get(position).getPicUrl());
        holder.base_ShopName.setText(item.get(position).getName());
        holder.base_Much.setText("售出"+item.get(position).getSoldNumber());
        // The price follows the currency flag and a space.
        holder.base_Price.setText(YYGYContants.moneyFlag+" "+item.get(position).getPrice());

        // isVisit "1" shows the visit icon; any other value, null included, hides it.
        if ("1".equals(item.get(position).getIsVisit())) {
            holder.goHome.setVisibility(View.VISIBLE);
        }else{
            holder.goHome.setVisibility(View.GONE);
        }
        if ("1".equals(item.get(position).getIsFree())) {

        }
        // The line, score and base_Good views show or hide together; the rate gets a "%" suffix,
        // so 98 shows as "98%".
        if ("1".equals(item.get(position).getIsShowComment())) {
            holder.item_line.setVisibility(View.VISIBLE);
            holder.base_Score.setVisibility(View.VISIBLE);
            holder.base_Good.setVisibility(View.VISIBLE);
            holder.base_Score.setText(item.get(position).getFavorableRate()+"%");
        }else{
            holder.item_line.setVisibility(View.GONE);
            holder.base_Score.setVisibility(View.GONE);
            holder.base_Good.setVisibility(View.GONE);
        }
        // A null or non-numeric distance leaves the distance text blank.
        // For 2500, integer division shows "2km".
        try {
            int distance=Integer.valueOf(item.get(position).getDistance());
            if (distance>=1000){
                holder.base_Distance.setText((distance/1000)+"km");
            }else{
                // Values under 1000, negatives included, show as plain meters, so 999 reads
                // "999m".
                holder.base_Distance.setText(distance+"m");
            }
        } catch (NumberFormatException e) {
            // Clearing the text rather than leaving it stops a recycled row from showing the
            // previous entry's distance.
            holder.base_Distance.setText("");
        }
        if ("1".equals(item.get(position).getIsFree())){
            holder.freeTag.setVisibility(View.VISIBLE);
            // The cast requires the free tag's background to be a GradientDrawable; its 1px stroke
            // and the tag text both use PERSIONCENTER_TOP_COLOR as converted by FunctionPublic.
            GradientDrawable drawable = ((GradientDrawable) holder.freeTag.getBackground());
            drawable.setStroke(1, FunctionPublic.convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR));
            FunctionPublic.setTextColor(holder.freeTag,HQCHApplication.PERSIONCENTER_TOP_COLOR);
        }else{
            holder.freeTag.setVisibility(View.GONE);
        }
        return v;
    }

    /**
     * Holds the row's child views, looked up once at inflation, so rebinding needs no lookups.
     */
    public static class ViewHolder {
        public RemoteImageView logoImage;
        public TextView base_ShopName;
        public TextView base_Score;
        public TextView base_Good;
        public TextView base_Price;
        public TextView base_Much;
        public TextView base_Expect;
        public TextView base_Distance;
        public View item_line;

        public ImageView goHome;

        /**免费标志*/
        TextView freeTag;
        final LiveServiceDetailHomeAdapter adapter;

        public ViewHolder(LiveServiceDetailHomeAdapter adapter) {
            this.adapter = adapter;
        }
    }
}
