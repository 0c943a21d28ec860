/*
 * Retry hook for the release screen's error view: it shows the loading view again and asks the
 * activity to request its detail anew, passing 1.
 */
package unnamed;

import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.infoRelease.InfoReleaseDynamic;

final class ReloadCallback2 implements IReloadDataProgress
{
    final InfoReleaseDynamicHandler handler;

    ReloadCallback2(InfoReleaseDynamicHandler inforeleasedynamichandler)
    {
        handler = inforeleasedynamichandler;
    }

    public void reloadData()
    {
        InfoReleaseDynamic.getLoad(handler.dynamic).show(cn.cyrenia.ckj10800619.R.string.loaddata, true, true, "255");
        InfoReleaseDynamic.requestDetail(handler.dynamic, 1);
    }
}
