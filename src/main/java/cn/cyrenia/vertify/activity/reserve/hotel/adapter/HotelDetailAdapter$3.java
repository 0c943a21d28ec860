package cn.cyrenia.vertify.activity.reserve.hotel.adapter;

import android.view.View;

/**
 * A tap anywhere on a price row; unlike the booking tap it is passed on even when the room is sold
 * out.
 */
class HotelDetailAdapter$3 implements View.OnClickListener {
    final HotelDetailAdapter adapter;
    final int groupPosition;
    final int childPosition;

    HotelDetailAdapter$3(HotelDetailAdapter adapter, int groupPosition, int childPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public void onClick(View view) {
        //预定每个价格--点击整个房间点击也跳转详情页面
        adapter.childListener.onChildItemRootClick(this.groupPosition, this.childPosition);
    }

}
