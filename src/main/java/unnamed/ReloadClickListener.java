/*
 * Handles a reload tap on the load-data list view. It first switches that view back to its loading
 * display. It then asks the search activity to refresh through its static refreshData, passing the
 * integer given at construction.
 */
package unnamed;

import cn.cyrenia.mcd.widget.LoadDataListView;
import cn.cyrenia.vertify.activity.free.dyn.DynAdvanceSearch3012Act;

public final class ReloadClickListener
        implements LoadDataListView.OnClickReloadListener {

    public void onReload() {
        progress.showLoadData();
        DynAdvanceSearch3012Act.refreshData(activity, page);
    }

    public ReloadClickListener(DynAdvanceSearch3012Act dynadvancesearch3012act,
                        LoadDataListView loaddatalistview, int i) {
        activity = dynadvancesearch3012act;
        progress = loaddatalistview;
        page = i;
    }

    final DynAdvanceSearch3012Act activity;
    final LoadDataListView progress;
    final int page;

}
