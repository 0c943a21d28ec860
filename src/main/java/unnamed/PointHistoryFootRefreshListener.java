/*
 * Footer pull listener for the point-history list. Loading more calls reloadDetail with argument 1
 * without resetting the page, unlike PointHistoryRefreshListener.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.appSpread.SpreadPointHistory;

public final class PointHistoryFootRefreshListener
    implements PullDownListView.OnFootRefreshListener
{

	final SpreadPointHistory history;
    public PointHistoryFootRefreshListener(SpreadPointHistory spreadpointhistory)
    {
    	history = spreadpointhistory;
    }

    public final void onFootRefresh()
    {
    	SpreadPointHistory.reloadDetail(history, 1);
    }
}
