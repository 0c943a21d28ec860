package unnamed;

import cn.cyrenia.mcd.db.manager.ServerMessageDao;
import cn.cyrenia.mcd.vo.xmpp.XChartMsgVo;
import cn.cyrenia.vertify.activity.xmpp.XFriendListAct;
import cn.cyrenia.vertify.network.XmppRequestPool;

import java.util.List;

/**
 * Loads the saved chat history list for the logged-in user into the activity's chat list.
 */
public final class FriendHistoryLoader implements XmppRequestPool.DoXmppRequest
{
  final XFriendListAct friendListAct;

  public FriendHistoryLoader(XFriendListAct ref)
  {
    this.friendListAct = ref;
  }

  @Override
  public final int onXmppRequest()
  {
    int i;
    List<XChartMsgVo> localList2;
    try
    {
      ServerMessageDao localServerMessageDao = ServerMessageDao.getInstance(XFriendListAct.getLoadContext(this.friendListAct));
      String tmpJid = this.friendListAct.getInfo().getUserJIDUserName();
      localList2 = localServerMessageDao.getServerHisList(tmpJid);
      // A null result leaves the current list unchanged instead of clearing it.
      if (localList2 != null)
      {
        if (XFriendListAct.getChatList(this.friendListAct) != null)
        {
          XFriendListAct.getChatList(this.friendListAct).clear();
        }
        // Fails with an exception if the chat list is null, which the catch turns into -1.
        XFriendListAct.getChatList(this.friendListAct).addAll(localList2);
      }
      i = 1;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      i = -1;
    }
    // Returns 1 on success and -1 when any exception was caught.
    return i;
  }
}
