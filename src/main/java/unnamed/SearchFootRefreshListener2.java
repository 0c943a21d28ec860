/*
 * Fetches more search results when the list footer is pulled, asking the search screen to load its
 * current page index.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.free.dyn.DynSearch5007Act2;

public final class SearchFootRefreshListener2 implements PullDownListView.OnFootRefreshListener {
    final DynSearch5007Act2 activity;

    public SearchFootRefreshListener2(DynSearch5007Act2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onFootRefresh() {
        // The page index is kept by DynSearch5007Act2, so this listener holds no paging state of
        // its own.
        int page = DynSearch5007Act2.getPageIndex(activity);
        DynSearch5007Act2.loadData(activity, page, 1);
    }
}
