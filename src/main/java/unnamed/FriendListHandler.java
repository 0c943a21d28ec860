/*
 * Updates the friend list screen on its handler thread after background work. What 1 follows a
 * load: it ends the pull-down refresh and shows the empty view only when the chat list is null or
 * empty. It then creates a ServerFriendsAdapter over that list on first use, or refreshes the
 * existing one. What 2 closes the delete dialog and reloads the data.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.cyrenia.vertify.activity.xmpp.XFriendListAct;
import cn.cyrenia.vertify.activity.xmpp.adapter.ServerFriendsAdapter;

public final class FriendListHandler extends Handler {
  final XFriendListAct friendListAct;
  
  public FriendListHandler(XFriendListAct ref) {
    this.friendListAct = ref;
  }
  
  @Override
  public final void handleMessage(Message message)
  {
    super.handleMessage(message);
    message.getData();
    Bundle bundle = message.getData();
    bundle.getString("soresult");
    // Dismissed for every message what, including unknown ones.
    XFriendListAct.getLoadDialog(this.friendListAct).dismiss();
    switch (message.what)
    {
    case 1: 
      XFriendListAct.getListView(this.friendListAct).onHeadRefreshComplete();
      if (XFriendListAct.getChatList(this.friendListAct) != null && XFriendListAct.getChatList(this.friendListAct).size() != 0)
      {
        XFriendListAct.getEmptyView(this.friendListAct).setVisibility(View.GONE);
      }
      else
      {
        XFriendListAct.getEmptyView(this.friendListAct).setVisibility(View.VISIBLE);
      }
      if (XFriendListAct.getFriendsAdapter(this.friendListAct) == null)
      {
        XFriendListAct localXFriendListActivity1 = this.friendListAct;
        // The adapter wraps the screen's own chat list, so later changes to that list appear after
        // notifyDataSetChanged.
        ServerFriendsAdapter localServerFriendsAdapter = new ServerFriendsAdapter(XFriendListAct.getAdapterContext(this.friendListAct), XFriendListAct.getChatList(this.friendListAct));
        XFriendListAct.setFriendsAdapter(localXFriendListActivity1, localServerFriendsAdapter);
        XFriendListAct.getListView(this.friendListAct).setAdapter(XFriendListAct.getFriendsAdapter(this.friendListAct));
        break;
      }
      XFriendListAct.getFriendsAdapter(this.friendListAct).notifyDataSetChanged();
      break;
    case 2:
      XFriendListAct.getDeleteDialog(this.friendListAct).dismiss();
      XFriendListAct localXFriendListActivity4 = this.friendListAct;
      // Reloads with argument 1, the same call made by pull-down refresh and by the broadcast
      // receiver.
      XFriendListAct.loadData(localXFriendListActivity4, 1);
      break;
    default:
      break;
    }
  }
}
