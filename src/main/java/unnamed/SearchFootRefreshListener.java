/*
 * Load-more callback for the search list, which does not reset the page. With type "1" it calls
 * loadDetail with argument 1; with any other type it calls loadShopDetail with argument 2.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.reserve.liveService.LiveServiceSearchAll;

public final class SearchFootRefreshListener implements
		PullDownListView.OnFootRefreshListener {

	 final LiveServiceSearchAll activity;

	public SearchFootRefreshListener(LiveServiceSearchAll liveservicesearchall) {
		super();
		activity = liveservicesearchall;
	}

	@Override
	public final void onFootRefresh() {
		if ("1".equals(LiveServiceSearchAll
				.getType(activity))) {
			LiveServiceSearchAll.loadDetail(activity, 1);
		} else {
			LiveServiceSearchAll.loadShopDetail(activity, 2);
		}
	}

}
