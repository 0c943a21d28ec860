/*
 * Forwards a footer refresh from the pull-down list to the search activity's static fetchData. It
 * passes the activity and the integer fixed at construction, and keeps no other state.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.free.dyn.DynAdvanceSearch3012Act;

public final class FootRefreshListener4 implements PullDownListView.OnFootRefreshListener {

    public void onFootRefresh() {
        DynAdvanceSearch3012Act.fetchData(activity, page);
    }

    public FootRefreshListener4(DynAdvanceSearch3012Act dynadvancesearch3012act,
                         int i) {
        activity = dynadvancesearch3012act;
        page = i;
    }

    final DynAdvanceSearch3012Act activity;
    final int page;

}
