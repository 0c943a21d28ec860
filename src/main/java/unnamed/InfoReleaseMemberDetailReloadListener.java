/*
 * Reload callback that the member detail handler installs after a failed reply. When fired, it
 * shows the loading indicator and re-requests the member detail for the handler's screen. The new
 * reply goes back through the same handler.
 */
package unnamed;

import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.infoRelease.InfoReleaseMemberDetail;

/** 
 * 类功能描述： 重新加载监听器
 */
final class InfoReleaseMemberDetailReloadListener implements IReloadDataProgress
{
    final InfoReleaseMemberDetailHandler handler;

    InfoReleaseMemberDetailReloadListener(InfoReleaseMemberDetailHandler handler)
    {
        this.handler = handler;
    }

    @Override
    public final void reloadData()
    {
        InfoReleaseMemberDetail.getLoad(handler.detail).show(2131361836, true, true, "255");
        InfoReleaseMemberDetail.callGetDetail(handler.detail, 1);
    }
}
