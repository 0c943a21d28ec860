/*
 * Retry hook for the search screen. When the loading view asks for a reload, it shows the loading
 * state and runs the search again from page 1 with the text currently in the search box.
 */
package unnamed;

import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.free.dyn.DynSearch5007Act;

final class SearchReloadListener2 implements IReloadDataProgress {
    final SearchActivityHolder owner;

    SearchReloadListener2(SearchActivityHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void reloadData() {
        // The loading indicator is shown before the request, so it covers the screen while the
        // search runs.
        DynSearch5007Act.getLoadingView(owner.activity).show(2131361836, true, true, "255");
        DynSearch5007Act.search(owner.activity, 1, "search", DynSearch5007Act.getEtSearch(owner.activity).getText().toString());
    }
}
