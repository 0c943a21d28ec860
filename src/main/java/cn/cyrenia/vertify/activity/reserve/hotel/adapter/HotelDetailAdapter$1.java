package cn.cyrenia.vertify.activity.reserve.hotel.adapter;

import android.view.View;

/**
 * Reports a tap on a room's picture as a group head click.
 */
public class HotelDetailAdapter$1 implements View.OnClickListener {
    final HotelDetailAdapter adapter;
    final int groupPosition;

    HotelDetailAdapter$1(HotelDetailAdapter adapter, int groupPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
    }

    @Override
    public void onClick(View view) {
        //父级item点击
        this.adapter.childListener.onGroupHeadClick(this.groupPosition);
    }

}
