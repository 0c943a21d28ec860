/*
 * Adapts the IReloadDataProgress callback so that a reload request re-runs
 * DynAdvanceSearch3012Act.reloadSearch on the activity held by the given SearchResultHandler.
 */
package unnamed;

import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.free.dyn.DynAdvanceSearch3012Act;

final class AdvanceSearchReloadListener
    implements IReloadDataProgress
{

    AdvanceSearchReloadListener(SearchResultHandler searchresulthandler)
    {
        owner = searchresulthandler;
    }

    public final void reloadData()
    {
        DynAdvanceSearch3012Act.reloadSearch(owner.activity);
    }

    final SearchResultHandler owner;
}
