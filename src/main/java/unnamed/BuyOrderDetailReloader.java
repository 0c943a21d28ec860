package unnamed;

import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.buy.BuyOrderDetail;

/**
 * Retry hook for the detail screen; reloadData reloads the same order by its current id.
 */
final class BuyOrderDetailReloader implements IReloadDataProgress {
    final BuyOrderDetailHolder holder;

    BuyOrderDetailReloader(BuyOrderDetailHolder pHandler) {
        super();
        holder = pHandler;
    }

    @Override
    public final void reloadData() {
        BuyOrderDetail.loadData(holder.orderDetail, BuyOrderDetail.getOrderId(holder.orderDetail), BuyOrderDetail.DETAIL_WHAT);
    }
}
