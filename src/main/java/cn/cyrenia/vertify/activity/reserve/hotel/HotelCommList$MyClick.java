package cn.cyrenia.vertify.activity.reserve.hotel;

import android.view.View;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.util.FunctionPublic;

/**
 * 选择房型 监听类
 *
 */
class HotelCommList$MyClick implements View.OnClickListener {
    final HotelCommList list;
    int roomTypeIndex;
    TextView view;

    public HotelCommList$MyClick(HotelCommList list, int roomTypeIndex, TextView view) {
        this.list = list;
        this.roomTypeIndex = roomTypeIndex;
        this.view = view;
    }

    @Override
    public void onClick(View arg0) {
        // Only the pending id is stored here; it takes effect when confirm copies it into
        // roomTypeId.
        list.tempRoomTypeId = list.roomTypeList.get(roomTypeIndex).getId();
        // Every item is restyled to unselected first, so only the tapped one ends up highlighted.
        for (int i = 0; i < list.tv_list.size(); i++) {
            list.tv_list.get(i).setBackgroundResource(R.drawable.txt_reservehotelcomment_shape);
            list.tv_list.get(i).setTextColor(FunctionPublic.convertColor("#666666"));
        }
        view.setBackgroundResource(R.drawable.text_reservehotelcomment_shape_);
        // The color string has no leading '#', unlike the unselected color above.
        view.setTextColor(FunctionPublic.convertColor("ffffff"));
    }
}
