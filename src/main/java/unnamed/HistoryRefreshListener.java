/*
 * Pull-down refresh hook for the history list. Each refresh gesture calls BuyViewHistory.a with
 * the activity it was built with.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.buy.BuyViewHistory;

public final class HistoryRefreshListener implements PullDownListView.OnRefreshListener
{
	final BuyViewHistory activity;
    public HistoryRefreshListener(BuyViewHistory buyViewHistory)
    {
        activity = buyViewHistory;
    }

    public final void onRefresh()
    {//下拉刷新历史浏览记录
        BuyViewHistory.a(activity);
    }
}
