/*
 * Runs when the error panel installed by the shop handler asks for a reload. It shows the loading
 * panel, resets the page to 1 and calls loadData with 1, reaching the screen through the handler's
 * field.
 */
package unnamed;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.reserve.liveService.LiveServiceShopBase;

final class LiveServiceShopReloadListener implements
        cn.cyrenia.mcd.widget.IReloadDataProgress {

    LiveServiceShopReloadListener(LiveServiceShopHandler liveServiceShopHandler) {
        this.handler = liveServiceShopHandler;
    }

    @Override
    public final void reloadData() {
        LiveServiceShopBase.getLoadProgress(handler.shopActivity).show(R.string.loading,
                true, true, "255");
        LiveServiceShopBase.setCurrentPage(handler.shopActivity, 1);
        LiveServiceShopBase.loadData(handler.shopActivity, 1);
    }

    final LiveServiceShopHandler handler;
}
