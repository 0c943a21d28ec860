package cn.cyrenia.vertify.activity.reserve.hotel.adapter;

import android.view.View;

/**
 * Booking tap on a price plan; it is ignored while the parent room is sold out.
 */
class HotelDetailAdapter$2 implements View.OnClickListener {
    final HotelDetailAdapter adapter;
    final int groupPosition;
    final int childPosition;

    HotelDetailAdapter$2(HotelDetailAdapter adapter, int groupPosition, int childPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public void onClick(View view) {
        //预定每个价格
        if (!"0".equals(adapter.itemList.get(this.groupPosition).getIsSoldOut())) { //售完的不能预定
            adapter.childListener.onChildItemClick(this.groupPosition, this.childPosition);
        }

    }

}
