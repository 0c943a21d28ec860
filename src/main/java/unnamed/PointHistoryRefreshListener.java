/*
 * Header pull listener for the point-history list. It calls resetPage with 1 before reloadDetail,
 * so a pull-down reloads from the reset page rather than continuing.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.appSpread.SpreadPointHistory;

public final class PointHistoryRefreshListener
    implements PullDownListView.OnRefreshListener
{

	final SpreadPointHistory history;
    public PointHistoryRefreshListener(SpreadPointHistory spreadpointhistory)
    {
    	history = spreadpointhistory;
    }

    public final void onRefresh()
    {
    	SpreadPointHistory.resetPage(history, 1);
    	SpreadPointHistory.reloadDetail(history, 1);
    }
}
