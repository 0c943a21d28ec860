/*
 * Reloads the friend list screen's data whenever the registered broadcast arrives, ignoring the
 * intent's contents, through the same loadData call that pull-down refresh uses.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.cyrenia.vertify.activity.xmpp.XFriendListAct;

public final class FriendListReceiver extends BroadcastReceiver
{
  final XFriendListAct friendListAct;

  public FriendListReceiver(XFriendListAct ref)
  {
    this.friendListAct = ref;
  }

  @Override
  public final void onReceive(Context paramContext, Intent paramIntent)
  {
    XFriendListAct localXFriendListActivity1 = this.friendListAct;
    XFriendListAct.loadData(localXFriendListActivity1, 1);
  }
}
