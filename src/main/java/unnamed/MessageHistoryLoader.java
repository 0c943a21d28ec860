/*
 * Loads one page of messages exchanged with a given JID from RoasterMessageDao into the chat
 * screen's temporary item list, as a request run through XmppRequestPool. On page 0 it first sets
 * up the page count for that JID. The current page, page size and page count then select the rows.
 * It always returns 1.
 */
package unnamed;

import cn.cyrenia.mcd.db.manager.RoasterMessageDao;
import cn.cyrenia.vertify.activity.xmpp.XfChatAct;
import cn.cyrenia.vertify.network.XmppRequestPool;

public final class MessageHistoryLoader implements XmppRequestPool.DoXmppRequest
{
  final XfChatAct chatAct;
  final String fromJid;

  public MessageHistoryLoader(XfChatAct ref, String from)
  {
    this.chatAct = ref;
    this.fromJid = from;
  }

  @Override
  public final int onXmppRequest()
  {
    int pageIndex = XfChatAct.getCurrentPage(this.chatAct);
    // At page 0 the page count is computed first, so the query below has it.
    if (pageIndex == 0)
    {
      XfChatAct localXfChatAct1 = this.chatAct;
      String fromJid = this.fromJid;
      XfChatAct.initPageCount(localXfChatAct1, fromJid);
    }
    RoasterMessageDao localRoasterMessageDao = RoasterMessageDao.getInstance(XfChatAct.getActivityContext(this.chatAct));
    String userName = this.chatAct.getInfo().getUserJIDUserName();
    String fjid = this.fromJid;
    int render = XfChatAct.getCurrentPage(this.chatAct);
    int pagesize = (int) XfChatAct.getPageSize(this.chatAct);
    int pagecount = XfChatAct.getPageCount(this.chatAct);
    XfChatAct.setItemListTemp(this.chatAct, localRoasterMessageDao.getMessageListByFrom(userName, fjid, render, pagesize, pagecount));
    return 1;
  }
}
