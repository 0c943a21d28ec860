/*
 * Implements IReloadDataProgress so that each reloadData call passes the activity of the stored
 * SearchResultHandler to DynAdvanceSearch3012Act.reloadSearch.
 */
package unnamed;

import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.free.dyn.DynAdvanceSearch3012Act;

final class AdvanceSearchReloadNotifier
    implements IReloadDataProgress
{
    public final void reloadData()
    {
        DynAdvanceSearch3012Act.reloadSearch(owner.activity);
    }

    AdvanceSearchReloadNotifier(SearchResultHandler sresult)
    {
      owner=sresult;
    }
    final SearchResultHandler owner;
}
