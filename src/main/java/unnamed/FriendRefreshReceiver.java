/*
 * Broadcast receiver that refreshes the friend list: it calls FriendFragment.prepareRefresh and
 * then the fragment's onResume, so whatever onResume loads runs after that preparation.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.cyrenia.vertify.activity.xmpp.xf.FriendFragment;

public final class FriendRefreshReceiver extends BroadcastReceiver
{
    final FriendFragment fragment;

    public FriendRefreshReceiver(FriendFragment fragment)
    {
    	super();
    	this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        FriendFragment.prepareRefresh(this.fragment);
        this.fragment.onResume();
    }
}
