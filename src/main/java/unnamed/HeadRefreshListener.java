/*
 * Turns a pull-down head refresh into a call to the search activity's static refreshData. It
 * passes the activity and the integer captured in the constructor, and does nothing else.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.free.dyn.DynAdvanceSearch3012Act;

public final class HeadRefreshListener implements PullDownListView.OnRefreshListener {

    public void onRefresh() {
        DynAdvanceSearch3012Act.refreshData(activity, page);
    }

    public HeadRefreshListener(DynAdvanceSearch3012Act dynadvancesearch3012act, int i) {
        activity = dynadvancesearch3012act;
        page = i;
    }

    final DynAdvanceSearch3012Act activity;
    final int page;

}
