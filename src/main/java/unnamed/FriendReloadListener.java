package unnamed;

import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.xmpp.xf.FriendFragment;

/**
 * Retry callback that reloads page 1 of the roster through the handler's fragment.
 */
final class FriendReloadListener
    implements IReloadDataProgress
{

    final FriendRosterHandler handler;

    FriendReloadListener(FriendRosterHandler handler)
    {
    	super();
    	this.handler = handler;
    }

    @Override
    public final void reloadData()
    {
        FriendFragment.loadData(this.handler.fragment, 1);
    }
}
