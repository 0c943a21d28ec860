/*
 * Pull-down head refresh for the source list. It resets the page to 1 before asking for detail, so
 * the list reloads from the first page instead of appending.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView.OnRefreshListener;
import cn.cyrenia.vertify.activity.infoRelease.InfoSubCategorySourceList;

public final class InfoSubCategorySourceListRefreshListener implements OnRefreshListener
{
    final InfoSubCategorySourceList activity;

    public InfoSubCategorySourceListRefreshListener(InfoSubCategorySourceList activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onRefresh()
    {
        InfoSubCategorySourceList.resetCurrentPage(activity, 1);
        InfoSubCategorySourceList.reloadDetail(activity, 1);
    }
}
