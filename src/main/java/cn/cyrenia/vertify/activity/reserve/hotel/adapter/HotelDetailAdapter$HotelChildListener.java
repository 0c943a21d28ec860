package cn.cyrenia.vertify.activity.reserve.hotel.adapter;

/**
 * Callbacks from HotelDetailAdapter; positions are the group and child indexes at bind time.
 */
public interface HotelDetailAdapter$HotelChildListener {
        /**
         * Booking tap; only called when the room is not sold out.
         */
        public void onChildItemClick(int groupPosition, int childPosition);

        //每个房间点击
        public void onChildItemRootClick(int groupPosition, int childPosition);

        public void onGroupHeadClick(int groupPosition);

    }
