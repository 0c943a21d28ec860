/*
 * Retry callback for a failed service search. It shows the loading view, resets the page to 1 and
 * reloads through loadDetail with argument 1.
 */
package unnamed;

import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.reserve.liveService.LiveServiceSearchAll;

final class SearchReloadListener implements IReloadDataProgress
{
	final SearchHandler handler;

	SearchReloadListener(SearchHandler searchhandler)
	{
		super();
		handler = searchhandler;
	}

	@Override
	public final void reloadData()
	{
		LiveServiceSearchAll.getLoad(handler.activity).show(
				2131361836, true, true, "255");
		LiveServiceSearchAll.resetPage(handler.activity, 1);
		LiveServiceSearchAll.loadDetail(handler.activity, 1);
	}
}
