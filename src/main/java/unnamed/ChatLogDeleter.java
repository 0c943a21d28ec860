/*
 * Deletes the stored chat log of one conversation as a request run through XmppRequestPool for the
 * friend list screen. The message's app id, server JID and user JID select the rows that
 * ServerMessageDao deletes. The result code is 1 on success and -1 if anything throws.
 */
package unnamed;

import cn.cyrenia.mcd.db.manager.ServerMessageDao;
import cn.cyrenia.mcd.vo.xmpp.XChartMsgVo;
import cn.cyrenia.vertify.activity.xmpp.XFriendListAct;
import cn.cyrenia.vertify.network.XmppRequestPool;

public final class ChatLogDeleter implements XmppRequestPool.DoXmppRequest
{
  final XFriendListAct friendListAct;
  final XChartMsgVo chatMsg;

  public ChatLogDeleter(XFriendListAct actr, XChartMsgVo cfg)
  {
    this.friendListAct = actr;
    this.chatMsg = cfg;
  }

  @Override
  public final int onXmppRequest()
  {
    int i;
    try
    {
      ServerMessageDao localServerMessageDao = ServerMessageDao.getInstance(XFriendListAct.getDeleteContext(this.friendListAct));
      String AppId = this.chatMsg.getAppId();
      String ServerJid = this.chatMsg.getServerJid();
      String UserJid = this.chatMsg.getUserJid();

      // DeleteConfirmListener fills in the app id and user JID on the message before this request
      // is made.
      localServerMessageDao.delServiceChatLogByJID(AppId, ServerJid, UserJid);
      i = 1;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      i = -1;
    }
    return i;
  }
}
