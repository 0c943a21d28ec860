/*
 * Packs a flat list of information entries into rows of two cells for a list view, so adapter row
 * r shows the entries at 2r and 2r+1. The row count rounds up, and getView works out how many
 * entries the last row really holds, hiding the right cell when only one remains. Each filled cell
 * gets a picture, title, optional price, location and a bottom bar shown only for status "2". Each
 * cell also gets a click listener that opens InfoReleaseDetail for that entry's id.
 */
package cn.cyrenia.vertify.activity.infoRelease.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.inforelease.InfoListBaseVo;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.infoRelease.InfoReleaseDetail;

import java.util.ArrayList;

import unnamed.InfoItemLayoutViewHolder;

/**
 * 左右两列显示的信息列表adapter
 */
public class InfoNineAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private ArrayList<InfoListBaseVo> itemList;
    /**
     * Cells per row. getCount, the real-count check and the index arithmetic in getView all depend
     * on it, while the holder only has views for a left and a right cell.
     */
    private int columns = 2;
    /**
     * Kept for myCellClick, which starts the detail screen from it.
     */
    Context context;

    public InfoNineAdapter(Context context, ArrayList<InfoListBaseVo> data) {
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        itemList = data;
    }

    @Override
    public int getCount() {
        // Ceiling division: 5 entries give (5 + 2 - 1) / 2 = 3 rows, 4 entries give 2, and a null
        // list gives none.
        return itemList == null ? 0 : (itemList.size() + columns - 1) / columns;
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
        InfoItemLayoutViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item_info_layout,
                    null);
            holder = new InfoItemLayoutViewHolder(null);
            holder.root = (RelativeLayout) convertView
                    .findViewById(R.id.item_product_list_left_layout);
            holder.thumbnail = (RemoteImageView) convertView
                    .findViewById(R.id.item_product_list_left_thumbnail);
            holder.nameText = (TextView) convertView
                    .findViewById(R.id.item_product_list_left_name);
            holder.priceText = (TextView) convertView
                    .findViewById(R.id.item_product_list_left_price);
            holder.timeText = (TextView) convertView
                    .findViewById(R.id.item_product_list_left_discount);
            holder.bottomBar = (LinearLayout) convertView
                    .findViewById(R.id.item_info_list_left_bottombar);

            holder.topLayout = (RelativeLayout) convertView
                    .findViewById(R.id.item_product_list_right_layout);
            holder.cover = (RemoteImageView) convertView
                    .findViewById(R.id.item_product_list_right_thumbnail);
            holder.titleText = (TextView) convertView
                    .findViewById(R.id.item_product_list_right_name);
            holder.summaryText = (TextView) convertView
                    .findViewById(R.id.item_product_list_right_price);
            holder.countText = (TextView) convertView
                    .findViewById(R.id.item_product_list_right_discount);
            holder.footer = (LinearLayout) convertView
                    .findViewById(R.id.item_info_list_right_bottombar);

            convertView.setTag(holder);
        } else {
            holder = (InfoItemLayoutViewHolder) convertView.getTag();
        }
        // Full rows hold columns entries, and the row that reaches the end holds what is left.
        // With 5 entries, row 1 tests 4 < 5 and gets 2, while row 2 tests 6 < 5, fails, and gets 5
        // - 4 = 1. With 4 entries, row 1 fails 4 < 4 and gets 4 - 2 = 2.
        int realCount = 0;
        if ((position + 1) * columns < itemList.size()) {
            realCount = columns;
        } else {
            realCount = itemList.size() - columns * position;
        }
        // 当有两列的时候显示第2列，当只有1列的时候隐藏第2列
        if (realCount == 1) {
            // INVISIBLE rather than GONE keeps the right cell's space in the layout while hiding
            // it.
            holder.topLayout.setVisibility(View.INVISIBLE);
        } else {
            holder.topLayout.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < columns; i++) {
            // Columns past the real count are skipped, leaving the hidden right cell's views
            // unchanged.
            if (i >= realCount) {
                continue;
            }
            final InfoListBaseVo vo = itemList.get(columns * position + i);
            // A null entry is skipped, so that cell's views are not rewritten for this row.
            if (vo == null) {
                continue;
            }

            // 显示第1列
            if (i == 0 && vo != null) {
                holder.thumbnail.setImageUrl(vo.getPicUrl());
                holder.nameText.setText(vo.getTitle() + "");
                if(StringUtil.isNotNull(vo.getPrice())){
                    // Price is written when present and cleared otherwise, so a recycled cell
                    // does not keep a previous price.
                    holder.priceText.setText(YYGYContants.moneyFlag + vo.getPrice());
                }else{
                    holder.priceText.setText("");
                }
                // The view named timeText receives the entry's location.
                holder.timeText.setText(vo.getLocation() + "");
                // A new listener is attached on every bind, so a recycled cell opens the entry it
                // now shows rather than the one it was first made for.
                holder.root.setOnClickListener(new myCellClick(vo));
                if("2".equals(vo.getStatus())){
                    holder.bottomBar.setVisibility(View.VISIBLE);
                }else{
                    holder.bottomBar.setVisibility(View.GONE);
                }
            } else if (i == 1 && vo != null) {
                // 显示第2列
                holder.cover.setImageUrl(vo.getPicUrl());
                holder.titleText.setText(vo.getTitle() + "");
                if(StringUtil.isNotNull(vo.getPrice())){
                    holder.summaryText.setText(YYGYContants.moneyFlag + vo.getPrice());
                }else{
                    holder.summaryText.setText("");
                }
                holder.countText.setText(vo.getLocation() + "");
                // The right cell's layout gets its own listener, bound to the right-hand entry.
                holder.topLayout.setOnClickListener(new myCellClick(vo));
                if("2".equals(vo.getStatus())){
                    holder.footer.setVisibility(View.VISIBLE);
                }else{
                    holder.footer.setVisibility(View.GONE);
                }
            }
        }
        return convertView;
    }

    // 点击单元格打开信息详情
    class myCellClick implements View.OnClickListener {
        /**
         * Entry captured at bind time; its id is read only when the click happens.
         */
        private InfoListBaseVo vo;

        public myCellClick(InfoListBaseVo vo) {
            this.vo = vo;
        }

        @Override
        public void onClick(View v) {
            // The detail screen gets the entry's id under the extra key "infoReleaseId" and is
            // started from the context given to the constructor.
            Intent intent = new Intent(context,
                    InfoReleaseDetail.class);
            intent.putExtra("infoReleaseId", vo.getInfoReleaseId()
            );
            context.startActivity(intent);
        }
    }

}
