/*
 * Retry action that SearchResultHandler2 sets on the search loading view after a failed first
 * load. It shows loading again and requests the page the activity currently points to.
 */
package unnamed;

import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.free.dyn.DynSearch5007Act2;

final class SearchRetryReloadListener implements IReloadDataProgress {
    final SearchResultHandler2 handler;

    SearchRetryReloadListener(SearchResultHandler2 handler) {
        this.handler = handler;
    }

    @Override
    public final void reloadData() {
        DynSearch5007Act2.getLoadingView(handler.activity).show(2131361836, true, true, "255");
        // Uses the stored page index rather than 1, so the retry asks for whatever page the
        // activity's counter now holds.
        int page = DynSearch5007Act2.getPageIndex(handler.activity);
        DynSearch5007Act2.loadData(handler.activity, page, 1);
    }
}
