/*
 * Retry callback that the subcategory handler installs after a failed reply. It shows the loading
 * indicator again and has the screen reload its list through refreshDetail, and the reply returns
 * to that handler.
 */
package unnamed;

import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.infoRelease.InfoSubCategoryList;

/** 
 * 类功能描述： 重新加载监听器
 */
final class InfoSubCategoryListReloadListener implements IReloadDataProgress
{
    final InfoSubCategoryListHandler handler;

    InfoSubCategoryListReloadListener(InfoSubCategoryListHandler handler)
    {
        this.handler = handler;
    }

    @Override
    public final void reloadData()
    {
        InfoSubCategoryList.getLoad(handler.activity).show(2131361836, true, true, "255");
        InfoSubCategoryList.refreshDetail(handler.activity, 1); // 重新加载List
    }
}
