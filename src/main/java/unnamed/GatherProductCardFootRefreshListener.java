/*
 * Responds to the auto-loading list's footer refresh on a DynGatherProductCard5054 screen by
 * requesting another page.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListViewAutoLoad;
import cn.cyrenia.vertify.activity.free.dyn.DynGatherProductCard5054;

public final class GatherProductCardFootRefreshListener
    implements PullDownListViewAutoLoad.OnFootRefreshListener
{

    public GatherProductCardFootRefreshListener(DynGatherProductCard5054 dyngatherproductcard5054)
    {
        card = dyngatherproductcard5054;
    }

    public final void onFootRefresh()
    {
        // The page number is read from the card at call time, and 1 is passed as the third
        // argument.
        DynGatherProductCard5054.requestPage(card, DynGatherProductCard5054.getCurrentPage(card), 1);
    }

    final DynGatherProductCard5054 card;
}
