/*
 * Package-private; built with the withdrawal history handler and reaches the screen only through
 * that handler's history field.
 */
package unnamed;

import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.appSpread.SpreadWithdrawHistory;

/**
 * Retry callback for the withdrawal history error view: shows loading and requests the list again.
 */
final class WithdrawHistoryRetryListener implements IReloadDataProgress
{
	final WithdrawHistoryHandler handler;

    WithdrawHistoryRetryListener(WithdrawHistoryHandler withdrawhistoryhandler)
    {
    	handler = withdrawhistoryhandler;
    }

    public final void reloadData()
    {
    	// The loading view is shown first, then page 1 is requested, so a retry always starts
    	// again from the first page.
    	SpreadWithdrawHistory.getLoad(handler.history).show(0x7f0a002c, true, true, "255");
    	SpreadWithdrawHistory.reloadDetail(handler.history, 1);
    }
}
