/*
 * Binds a list of HotelInfoVo records to hotel card rows in a list view. A row layout is inflated
 * only when the list view has no view to recycle, and its six child views are cached in an
 * AddressItemHolder stored as the view's tag. Each getView call then fills in the name, address,
 * price, picture, a subtitle chosen from the shop type code and a score label. The list passed to
 * the constructor is kept by reference, so later changes to it appear once the list view redraws.
 */
package cn.cyrenia.vertify.activity.reserve.hotel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.cyrenia.mcd.vo.reserve.hotel.HotelInfoVo;
import cn.cyrenia.mcd.widget.RemoteImageView;

import java.util.ArrayList;

import unnamed.AddressItemHolder;

public class ReserveHotelCardAdapter extends BaseAdapter {

    private LayoutInflater mInflater;// 得到一个LayoutInfalter对象用来导入布局
    private ArrayList<HotelInfoVo> itemList;
    private Context context;

    public ReserveHotelCardAdapter(Context context,
                                   ArrayList<HotelInfoVo> addressList) {
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.itemList = addressList;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so getView and getItem are never asked for a position in
        // it.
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
    public View getView(int position, View convertView, ViewGroup parent) {
        AddressItemHolder holder;
        // Only a fresh row pays for inflation and the findViewById lookups; a recycled row gets
        // its holder back from the tag, which is why the tag must be set before the row is
        // returned.
        if (convertView == null) {
            convertView = mInflater.inflate(2130903367,
                    null);
            holder = new AddressItemHolder(null);

            holder.imageView = (RemoteImageView) convertView
                    .findViewById(2131102463);
            holder.titleView = (TextView) convertView
                    .findViewById(2131102465);
            holder.subtitleView = (TextView) convertView
                    .findViewById(2131102466);
            holder.detailView = (TextView) convertView
                    .findViewById(2131102467);
            holder.priceView = (TextView) convertView
                    .findViewById(2131102468);
            holder.tagView = (TextView) convertView
                    .findViewById(2131102464);

            convertView.setTag(holder);

        } else {
            holder = (AddressItemHolder) convertView.getTag();
        }
        HotelInfoVo vo = itemList.get(position);
        holder.titleView.setText(vo.getName());
        // The string concatenation turns whatever getAddress returns into the String that setText
        // is given.
        holder.detailView.setText(vo.getAddress() + "");
        holder.priceView.setText("" + vo.getDefaultPrice());
        holder.imageView.setImageUrl(vo.getPicUrl());

        // The equals call is made on the literal, so a null flag simply hides the tag. Only the
        // exact string "1" shows it.
        if ("1".equals(vo.getIsShowComment())) {
            holder.tagView.setVisibility(View.VISIBLE);
        } else {
            holder.tagView.setVisibility(View.GONE);
        }

        // Codes "1" to "6" each pick one category label. Any other code leaves the subtitle text
        // as it already was.
        if ("1".equals(vo.getShopType())) {
            holder.subtitleView.setText("客栈/公寓");
        } else if ("2".equals(vo.getShopType())) {
            holder.subtitleView.setText("经济连锁");
        } else if ("3".equals(vo.getShopType())) {
            holder.subtitleView.setText("二星/其他");
        } else if ("4".equals(vo.getShopType())) {
            holder.subtitleView.setText("三星/舒适");
        } else if ("5".equals(vo.getShopType())) {
            holder.subtitleView.setText("四星/高档");
        } else if ("6".equals(vo.getShopType())) {
            holder.subtitleView.setText("五星/豪华");
        }
        // 评分越高，后面的判断覆盖前面的文字
        if (vo.getTotalScore() > 1) {
            // For example, a score of 4.6 passes the checks at 1, 2, 3, 4 and 4.5 but not 4.8, so
            // the last text written is "4.6 极好". A score of 1 or lower passes none of them and
            // leaves the tag text unchanged.
            holder.tagView.setText(vo.getTotalScore() + " 很差");
        }
        if (vo.getTotalScore() > 2) {
            holder.tagView.setText(vo.getTotalScore() + " 较差");
        }
        if (vo.getTotalScore() > 3) {
            holder.tagView.setText(vo.getTotalScore() + " 一般");
        }
        if (vo.getTotalScore() > 4) {
            holder.tagView.setText(vo.getTotalScore() + " 不错");
        }

        if (vo.getTotalScore() > 4.5) {
            holder.tagView.setText(vo.getTotalScore() + " 极好");
        }
        if (vo.getTotalScore() > 4.8) {
            holder.tagView.setText(vo.getTotalScore() + " 超出预期");
        }
        return convertView;
    }
}
