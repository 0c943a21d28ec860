package cn.cyrenia.vertify.activity.reserve.hotel;

import android.view.View;

class HotelDetailMsg$1 implements View.OnClickListener {
    final HotelDetailMsg activity;

    HotelDetailMsg$1(HotelDetailMsg hoteldetailmsg) {
        activity = hoteldetailmsg;
    }

    @Override
    public void onClick(View v) {
        // Closes the activity, just like the system back button.
        activity.finish();
    }
}
