/*
 * Retry hook for the blacklist error view: reloadData asks XfBlackList to load again with argument
 * 1, reaching the activity through the handler that created this listener.
 */
package unnamed;

import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.xmpp.xf.XfBlackList;

final class BlackListReloadListener
    implements IReloadDataProgress
{

    final BlackListHandler handler;

    BlackListReloadListener(BlackListHandler handler)
    {
        super();
        this.handler = handler;
    }

    @Override
    public final void reloadData()
    {
    	XfBlackList.loadData(this.handler.activity, 1);
    }
}
