/*
 * Reloads the friend list screen's data when its list is pulled down, calling loadData with 1 as
 * the broadcast receiver does.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.xmpp.XFriendListAct;

public final class FriendListRefreshListener implements PullDownListView.OnRefreshListener
{
  final XFriendListAct friendListAct;

  public FriendListRefreshListener(XFriendListAct ref)
  {
    this.friendListAct = ref;
  }

  @Override
  public final void onRefresh()
  {
    XFriendListAct localXFriendListActivity1 = this.friendListAct;
    XFriendListAct.loadData(localXFriendListActivity1, 1);
  }
}
