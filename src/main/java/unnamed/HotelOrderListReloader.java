/*
 * Retries the order list load from the error view: shows the loading state, then requests with
 * code 1. Unlike pull-down refresh, it does not reset the current page first.
 */
package unnamed;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.reserve.hotel.HotelOrderList;

final class HotelOrderListReloader implements IReloadDataProgress {
    final HotelOrderListHandler handler;

    HotelOrderListReloader(HotelOrderListHandler handler) {
        this.handler = handler;
    }

    @Override
    public void reloadData() {
        //强制刷新
        HotelOrderList.getLoad(handler.list).show(R.string.loading, true, true, "255");
        HotelOrderList.requestDetail(handler.list, 1);

    }
}
