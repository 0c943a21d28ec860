/*
 * Runs when the user taps reload on the detail error view: shows the loading state, then requests
 * the detail again with code 1, the code that the detail handler's case 1 processes.
 */
package unnamed;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.reserve.hotel.HotelOrderDetail;

final class HotelOrderDetailReloader implements IReloadDataProgress {
    final HotelOrderDetailHandler handler;

    HotelOrderDetailReloader(HotelOrderDetailHandler handler) {
        this.handler = handler;
    }

    @Override
    public void reloadData() {
        HotelOrderDetail.getLoad(handler.detail).show(R.string.loading, true, true, "255");
        HotelOrderDetail.requestDetail(handler.detail, 1);
    }

}
