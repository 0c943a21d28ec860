/*
 * Retry hook for a failed text detail load: it switches the progress view back to its loading
 * state and asks the screen to load page 1 again.
 */
package unnamed;

import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.free.dyn.DynPaySourceTxtDetail;

/**
 * Reload listener for text detail when page loading fails.
 */
final class ReloadDetailListener implements IReloadDataProgress
{
    final DetailMessageHandler handler;

    ReloadDetailListener(DetailMessageHandler handler)
    {
        this.handler = handler;
    }

    @Override
    public final void reloadData()
    {
        DynPaySourceTxtDetail.getLoadDataProgress(handler.detail).show(2131361836, true, true,
                "255");
        DynPaySourceTxtDetail.loadData(handler.detail, 1);
    }
}
