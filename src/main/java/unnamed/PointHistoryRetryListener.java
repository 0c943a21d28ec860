/*
 * Retry action for a failed point-history load. It shows the loader again and calls reloadDetail
 * with 1, leaving the current page unchanged.
 */
package unnamed;

import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.appSpread.SpreadPointHistory;

final class PointHistoryRetryListener implements IReloadDataProgress
{

	final PointHistoryHandler handler;
	
    PointHistoryRetryListener(PointHistoryHandler pointhistoryhandler)
    {
    	handler = pointhistoryhandler;
    }

    public final void reloadData()
    {
    	SpreadPointHistory.getLoad(handler.history).show(0x7f0a002c, true, true, "255");
    	SpreadPointHistory.reloadDetail(handler.history, 1);
    }
}
