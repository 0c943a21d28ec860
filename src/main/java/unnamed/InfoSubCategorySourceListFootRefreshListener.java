/*
 * Footer pull-up listener for the source list. It requests more detail without resetting the page,
 * whereas the head refresh resets to page 1 before requesting.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView.OnFootRefreshListener;
import cn.cyrenia.vertify.activity.infoRelease.InfoSubCategorySourceList;

public final class InfoSubCategorySourceListFootRefreshListener implements OnFootRefreshListener
{
    final InfoSubCategorySourceList activity;

    public InfoSubCategorySourceListFootRefreshListener(InfoSubCategorySourceList activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onFootRefresh()
    {
        InfoSubCategorySourceList.reloadDetail(activity, 1);
    }
}
