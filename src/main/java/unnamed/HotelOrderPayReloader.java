/*
 * Retries loading the order to be paid from the error view set by HotelOrderPayHandler's case 1:
 * shows the loading state, then requests again with code 1.
 */
package unnamed;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.reserve.hotel.HotelOrderPay;

final class HotelOrderPayReloader implements IReloadDataProgress {

    final HotelOrderPayHandler handler;

    HotelOrderPayReloader(HotelOrderPayHandler handler) {
        this.handler = handler;
    }

    @Override
    public void reloadData() {
        //强制刷新
        HotelOrderPay.getLoad(handler.pay).show(R.string.loading, true, true, "255");
        HotelOrderPay.requestDetail(handler.pay, 1);

    }

}
