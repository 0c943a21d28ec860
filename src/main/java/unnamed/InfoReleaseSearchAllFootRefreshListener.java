/*
 * Footer pull-up listener for the search-all list. It asks the screen for more detail without
 * resetting its page counter, unlike the head refresh and the Enter key, which reset to page 1
 * first.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView.OnFootRefreshListener;
import cn.cyrenia.vertify.activity.infoRelease.InfoReleaseSearchAll;

public final class InfoReleaseSearchAllFootRefreshListener implements OnFootRefreshListener
{
    final InfoReleaseSearchAll activity;

    public InfoReleaseSearchAllFootRefreshListener(InfoReleaseSearchAll activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onFootRefresh()
    {
        InfoReleaseSearchAll.callGetDetail(activity, 1);
    }
}
