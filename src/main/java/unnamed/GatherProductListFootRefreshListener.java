/*
 * Responds to the footer refresh on a DynGatherPorductList5051 screen by requesting the current
 * page, while allowing only one such request at a time.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListViewAutoLoad;
import cn.cyrenia.vertify.activity.free.dyn.DynGatherPorductList5051;

public final class GatherProductListFootRefreshListener
    implements PullDownListViewAutoLoad.OnFootRefreshListener
{

    public GatherProductListFootRefreshListener(DynGatherPorductList5051 dyngatherporductlist5051)
    {
        list = dyngatherporductlist5051;
    }

    public final void onFootRefresh()
    {
        // The loading-more flag blocks a second request while one is pending.
        // GatherProductListHandler clears the flag when a page result arrives, whether it succeeds
        // or fails.
        if(!DynGatherPorductList5051.isLoadingMore(list))
        {
            DynGatherPorductList5051.setLoadingMore(list, true);
            DynGatherPorductList5051.requestPage(list, DynGatherPorductList5051.getCurrentPage(list), 1);
        }
    }

    final DynGatherPorductList5051 list;
}
