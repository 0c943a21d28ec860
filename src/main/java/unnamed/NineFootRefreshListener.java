/*
 * Loads the next page when the nine-grid list's footer refreshes, using the activity's loadable
 * flag as a guard.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListViewAutoLoad;
import cn.cyrenia.vertify.activity.free.dyn.DynGatherProductNine5053;

public final class NineFootRefreshListener
  implements PullDownListViewAutoLoad.OnFootRefreshListener
{
  final DynGatherProductNine5053 activity;

  public NineFootRefreshListener(DynGatherProductNine5053 paramDynGatherProductNine5053)
  {
    this.activity = paramDynGatherProductNine5053;
  }

  public void onFootRefresh()
  {
    if (DynGatherProductNine5053.isLoadable(activity))
    {
      // The flag is cleared before the request, so repeated footer events start no second load.
      // NineProductHandler sets it back to true after a successful result.
      DynGatherProductNine5053.setLoadable(this.activity, false);
      DynGatherProductNine5053.requestData(this.activity, DynGatherProductNine5053.getCurrentPage(activity), 1);
    }
  }
}
