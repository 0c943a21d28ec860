/*
 * Footer pull listener for SpreadWithdrawHistory. Loading more calls reloadDetail with 1 and
 * leaves the current page as it is, unlike WithdrawHistoryRefreshListener.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.appSpread.SpreadWithdrawHistory;

public final class WithdrawHistoryFootRefreshListener
    implements PullDownListView.OnFootRefreshListener
{

	final SpreadWithdrawHistory history;
	
    public WithdrawHistoryFootRefreshListener(SpreadWithdrawHistory spreadwithdrawhistory)
    {
    	history = spreadwithdrawhistory;
    }

    public final void onFootRefresh()
    {
    	SpreadWithdrawHistory.reloadDetail(history, 1);
    }
}
