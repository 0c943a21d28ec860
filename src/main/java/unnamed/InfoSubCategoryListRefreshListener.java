/*
 * Pull-down head refresh for the subcategory list. It delegates to the screen's refreshDetail,
 * which reloads the list.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView.OnRefreshListener;
import cn.cyrenia.vertify.activity.infoRelease.InfoSubCategoryList;

public final class InfoSubCategoryListRefreshListener implements OnRefreshListener
{
    final InfoSubCategoryList activity;

    public InfoSubCategoryListRefreshListener(InfoSubCategoryList activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onRefresh()
    {
        InfoSubCategoryList.refreshDetail(activity, 1);
    }
}
