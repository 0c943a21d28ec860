/*
 * Handles the head-refresh pull by resetting the shop screen's current page to 1 and then calling
 * loadData with 1.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.reserve.liveService.LiveServiceShopBase;

public final class LiveServiceShopRefreshListener implements
        PullDownListView.OnRefreshListener {

    public LiveServiceShopRefreshListener(LiveServiceShopBase liveServiceShopBase) {
        this.shopActivity = liveServiceShopBase;
    }

    @Override
    public final void onRefresh() {
        // The page is reset before loadData runs, so the load sees page 1.
        LiveServiceShopBase.setCurrentPage(this.shopActivity, 1);
        LiveServiceShopBase.loadData(this.shopActivity, 1);
    }

    final LiveServiceShopBase shopActivity;
}
