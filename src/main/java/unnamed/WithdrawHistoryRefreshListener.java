/*
 * Header pull listener for SpreadWithdrawHistory. resetCurrPage with 1 runs before reloadDetail,
 * so a pull-down reload starts from the reset page instead of the current one.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.appSpread.SpreadWithdrawHistory;

public final class WithdrawHistoryRefreshListener
    implements PullDownListView.OnRefreshListener
{
	final SpreadWithdrawHistory history;
	
    public WithdrawHistoryRefreshListener(SpreadWithdrawHistory spreadwithdrawhistory)
    {
    	history = spreadwithdrawhistory;
    }

    public final void onRefresh()
    {
    	SpreadWithdrawHistory.resetCurrPage(history, 1);
    	SpreadWithdrawHistory.reloadDetail(history, 1);
    }
}
