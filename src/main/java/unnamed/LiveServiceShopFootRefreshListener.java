/*
 * Handles the list's footer-refresh callback by calling the shop screen's static loadData with 1.
 * Unlike the head-refresh listener, it does not reset the current page first.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.reserve.liveService.LiveServiceShopBase;

public final class LiveServiceShopFootRefreshListener implements
        PullDownListView.OnFootRefreshListener {

    public LiveServiceShopFootRefreshListener(LiveServiceShopBase liveServiceShopBase) {
        this.shopActivity = liveServiceShopBase;
    }

    @Override
    public final void onFootRefresh() {
        LiveServiceShopBase.loadData(this.shopActivity, 1);
    }

    final LiveServiceShopBase shopActivity;
}
