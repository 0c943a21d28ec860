/*
 * Retry callback that the search-all handler installs after a failed reply. It shows the loading
 * indicator and then requests detail again for the handler's screen.
 */
package unnamed;

import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.infoRelease.InfoReleaseSearchAll;

/** 
 * 类功能描述： 重新加载监听器
 */
final class InfoReleaseSearchAllReloadListener implements IReloadDataProgress
{
    final InfoReleaseSearchAllHandler handler;

    InfoReleaseSearchAllReloadListener(InfoReleaseSearchAllHandler handler)
    {
        this.handler = handler;
    }

    @Override
    public final void reloadData()
    {
        InfoReleaseSearchAll.getLoad(handler.activity).show(2131361836, true, true, "255");
        // The page is reset to 1, so a retry always fetches the first page, even when the failure
        // happened while loading a later page.
        InfoReleaseSearchAll.resetCurrPage(handler.activity, 1);
        InfoReleaseSearchAll.callGetDetail(handler.activity, 1);
    }
}
