/*
 * Retries a failed shop detail load when the loading view asks for a reload: it shows the loading
 * state again and calls ShopDetail.requestDetail with 1.
 */
package unnamed;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.reserve.liveService.ShopDetail;

final class ShopDetailReloadListener implements IReloadDataProgress {

    final ShopDetailHandler handler;

    ShopDetailReloadListener(ShopDetailHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void reloadData()
    {
        ShopDetail.getLoad(handler.shopDetail).show(R.string.loading,true,true,"255");
        ShopDetail.requestDetail(handler.shopDetail,1);
    }
}
