/*
 * Reload callback for the edit screen. When the loading widget fires it, it shows the loading
 * indicator again on the screen reached through the holder and asks that screen to request its
 * detail once more.
 */
package unnamed;

import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.infoRelease.InfoReleaseEditDynamic;

/** 
 * 类功能描述： 重新加载监听器
 */
final class InfoReleaseEditDynamicReloadListener implements IReloadDataProgress
{
    final InfoReleaseEditHandler holder;

    InfoReleaseEditDynamicReloadListener(InfoReleaseEditHandler holder)
    {
        this.holder = holder;
    }

    @Override
    public final void reloadData()
    {
        InfoReleaseEditDynamic.getLoad(holder.dynamic).show(2131361836, true, true, "255");
        InfoReleaseEditDynamic.requestDetail(holder.dynamic, 1);
    }
}
