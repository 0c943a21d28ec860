/*
 * Sends a prepared Smack message to the current chat friend's JID when the XMPP connection is up
 * and logged in. It returns 2 after the send call completes, and 0 when not connected or when
 * anything throws.
 */
package unnamed;

import cn.cyrenia.mcd.xmpptool.XMPPManager;
import cn.cyrenia.mcd.xmpptool.XmppMethod;
import cn.cyrenia.vertify.activity.xmpp.XfChatAct;
import cn.cyrenia.vertify.network.XmppRequestPool;

import org.jivesoftware.smack.packet.Message;

public final class MessageSender implements XmppRequestPool.DoXmppRequest
{
  final XfChatAct chatAct;
  final Message message;

  public MessageSender(XfChatAct ref, Message msg)
  {
    this.chatAct = ref;
    this.message = msg;
  }

  @Override
  public final int onXmppRequest()
  {
    int i = 0;
    try
    {
      // Both the connecting check and the login check must hold.
      boolean bool = XMPPManager.isXmppConnecting() && XMPPManager.isXmppLogin();
      if (bool)
      {
        Message localMessage = this.message;
        XmppMethod.sendTalkMsg(XfChatAct.getFriendJid(this.chatAct), localMessage);
        i = 2;
      }
    }
    catch (Exception localException)
    {
    }
    return i;
  }
}
