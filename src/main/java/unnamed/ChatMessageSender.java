/*
 * Sends one XMPP chat message to the current chat's server JID and reports the outcome as a
 * number.
 */
package unnamed;

import cn.cyrenia.mcd.xmpptool.XMPPManager;
import cn.cyrenia.mcd.xmpptool.XmppMethod;
import cn.cyrenia.vertify.activity.xmpp.XChatAct;
import cn.cyrenia.vertify.network.XmppRequestPool.DoXmppRequest;

import org.jivesoftware.smack.packet.Message;

public final class ChatMessageSender implements DoXmppRequest {

    /**
     * 发送消息回掉方法
     */
    public ChatMessageSender(XChatAct xChatAct, Message message) {
        super();
        this.chatAct = xChatAct;
        this.message = message;
    }


    @Override
    public final int onXmppRequest() {
        // The result is 2 only when the connection is up, login is done, and the send does not
        // throw. Otherwise it stays 0, including when an exception is swallowed below.
        int intresult = 0;
        try {
            if (XMPPManager.isXmppConnecting() && XMPPManager.isXmppLogin()) {
                XmppMethod.sendTalkMsg(XChatAct.getCurrentChatServerJid(chatAct), message);
                intresult = 2;
            }
        } catch (Exception e) {

        }
        return intresult;
    }

    final Message message;
    final XChatAct chatAct;
}
