/*
 * Pull-down refresh of the hotel order list: the page is reset to 1 before requestDetail is called
 * with code 1, so the reload starts again from the first page.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.reserve.hotel.HotelOrderList;

public final class HotelOrderListRefreshListener implements PullDownListView.OnRefreshListener {
    final HotelOrderList list;

    public HotelOrderListRefreshListener(HotelOrderList list) {
        this.list = list;
    }

    @Override
    public void onRefresh() {
        HotelOrderList.resetCurrPage(list, 1);
        HotelOrderList.requestDetail(list, 1);
    }
}
