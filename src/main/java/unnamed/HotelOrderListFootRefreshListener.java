/*
 * Loads the next page of the hotel order list when the list footer is pulled, calling
 * requestDetail with code 1 without resetting the current page.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.reserve.hotel.HotelOrderList;

public final class HotelOrderListFootRefreshListener implements PullDownListView.OnFootRefreshListener {
    final HotelOrderList list;

    public HotelOrderListFootRefreshListener(HotelOrderList list) {
        this.list = list;
    }

    @Override
    public void onFootRefresh() {
        HotelOrderList.requestDetail(list, 1);
    }
}
