/*
 * When the chat list is pulled down, loads more messages for the current friend's JID by calling
 * XfChatAct.loadMessages with argument 1.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.xmpp.XfChatAct;

public final class ChatRefreshListener2 implements PullDownListView.OnRefreshListener
{
  final XfChatAct chatAct;

  public ChatRefreshListener2(XfChatAct ref)
  {
    this.chatAct = ref;
  }

  @Override
  public final void onRefresh()
  {
    XfChatAct localXfChatAct1 = this.chatAct;
    XfChatAct localXfChatAct2 = this.chatAct;
    String str1 = XfChatAct.getFriendJid(localXfChatAct2);
    XfChatAct.loadMessages(localXfChatAct1, 1, str1);
  }
}
