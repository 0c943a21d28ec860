/*
 * Broadcast receiver that reloads the message list by calling MsgFragment.loadData with argument 1
 * whenever a broadcast it is registered for arrives.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.cyrenia.vertify.activity.xmpp.xf.MsgFragment;

public final class MsgRefreshReceiver extends BroadcastReceiver
{

    final MsgFragment fragment;

    public MsgRefreshReceiver(MsgFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context paramContext, Intent paramIntent)
    {
    	MsgFragment.loadData(this.fragment, 1);
    }
}
