/*
 * A retry hook set on the error view: reloadData asks the handler's screen to reload, passing 1,
 * the code the handler uses for initial data.
 */
package unnamed;

import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.buy.BuyOrderTempNew;

final class BuyOrderTempNewReloader implements IReloadDataProgress {
    final BuyOrderTempNewHandler handler;

    BuyOrderTempNewReloader(BuyOrderTempNewHandler pHandler) {
        super();
        handler = pHandler;
    }

    @Override
    public final void reloadData() {
		BuyOrderTempNew.reloadData(handler.orderTempNew, 1);
    }
}
