/*
 * A retry hook: reloadData asks the holder's BuyOrderTemp screen to reload, passing the code 1.
 */
package unnamed;

import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.buy.BuyOrderTemp;

final class BuyOrderTempReloader implements IReloadDataProgress {
    final BuyOrderTempHolder holder;

    BuyOrderTempReloader(BuyOrderTempHolder pHandler) {
        super();
        holder = pHandler;
    }

    @Override
    public final void reloadData() {
        BuyOrderTemp.reloadData(holder.orderTemp, 1);
    }
}
