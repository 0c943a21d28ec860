/*
 * Footer refresh for the new staggered grid. It requests the current page as message 4 and sets
 * the paging flag, which DynMsgNewHandler clears when the reply arrives. While that flag is set,
 * further footer events send no extra request.
 */
package unnamed;

import cn.cyrenia.mcd.widget.water.StaggeredGridView;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgWater5012New;

public final class WaterFootRefreshListener implements StaggeredGridView.OnStaggeredGridViewFootRef {
    final DynMsgWater5012New water;

    public WaterFootRefreshListener(DynMsgWater5012New water) {
        this.water = water;
    }

    @Override
    public final void onFootRefresh() {
        if (!DynMsgWater5012New.isGetNextPageing(water)) {
            DynMsgWater5012New.loadPage(water, DynMsgWater5012New.getCurrentPage(water), 4);
            DynMsgWater5012New.setGetNextPageing(water, true);
        }
    }
}
