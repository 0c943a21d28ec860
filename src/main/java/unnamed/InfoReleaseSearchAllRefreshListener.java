/*
 * Pull-down head refresh for the search-all list. It resets the page counter to 1 and then
 * requests detail, so the list reloads from the first page.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView.OnRefreshListener;
import cn.cyrenia.vertify.activity.infoRelease.InfoReleaseSearchAll;

public final class InfoReleaseSearchAllRefreshListener implements OnRefreshListener
{
    final InfoReleaseSearchAll activity;

    public InfoReleaseSearchAllRefreshListener(InfoReleaseSearchAll activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onRefresh()
    {
        InfoReleaseSearchAll.resetCurrPage(activity, 1);
        InfoReleaseSearchAll.callGetDetail(activity, 1);
    }
}
