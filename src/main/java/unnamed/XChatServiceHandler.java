/*
 * Drives the XMPP session steps of XChatService from handler messages: code 2 starts
 * initialization, code 1 reports a login status, and code 3 handles a registration reply that, on
 * success, stores the new account and logs in. Response text comes from the "soresult" bundle
 * entry.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.vo.xmpp.XRegVo;
import cn.cyrenia.mcd.xmpptool.XmppMethod;
import cn.cyrenia.mcd.xmpptool.XmppStringUtil;
import cn.cyrenia.vertify.activity.service.XChatService;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.Presence;

@SuppressLint("HandlerLeak")
public final class XChatServiceHandler extends Handler {
    final XChatService service;

    private XChatServiceHandler(XChatService xchatservice)
    {
        service = xchatservice;
    }

    public XChatServiceHandler(XChatService xchatservice,XChatStanzaListener xchatstanzalistener)
    {
        this(xchatservice);
    }

    @Override
    public final void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        msg.getData();
        String str = msg.getData().getString("soresult");
        switch(msg.what)
        {
            default:
                return;

            case 2:
                XChatService.runInit(service);
                break;

            case 1:
                // Code 1 expects a whole number in the reply; any other text makes parseInt throw
                // NumberFormatException.
                int i = Integer.parseInt(str);
                // Every status is broadcast first; only status 5 goes on to the post-login steps
                // below.
                XChatService.broadcastLoginStatus(service, i);

                switch(i)
                {
                    default:
                        return;

                    case 5:
                        // Post-login order: request offline messages, add packet listeners, record
                        // the user's and the connection's JIDs, then announce presence as
                        // available.
                        XChatService.requestOfflineMsg(service,4);
                        XChatService.runAddPacketListeners(service);
                        HQCHApplication.currentUserJid = XmppStringUtil.getJidByName(service.getInfo().getUserId(), HQCHApplication.XMPP_SERVER_NAME);
                        // The connection's user is a full JID, and cutting at the first '/' keeps
                        // the bare JID, e.g. "u@host/res" gives "u@host"; without a '/', indexOf
                        // returns -1 and substring throws.
                        HQCHApplication.selfJid = XmppMethod.getConnection().getUser().substring(0, XmppMethod.getConnection().getUser().indexOf("/"));
                        Presence presence = new Presence(org.jivesoftware.smack.packet.Presence.Type.available);
                        try
                        {
                            XmppMethod.getConnection().sendPacket(presence);
                        }
                        catch(SmackException.NotConnectedException notconnectedexception)
                        {
                            notconnectedexception.printStackTrace();
                        }
                        break;
                }

                break;

            case 3:
                // The registering flag is cleared before parsing, so it is reset even when the
                // reply is not usable.
                XChatService.clearRegingFlag(service,false);
                XRegVo regvo = JsonParserUtil.parseJson2Vo(str, XRegVo.class);
                // Only a parsed reply with flag 1 goes on; the stored user name becomes a JID
                // built with the server name.
                if(regvo != null && regvo.getRetFlag()==1){
                    service.getInfo().setUserJIDUserName(XmppStringUtil.getJidByName(regvo.getUserJIDUserName(), HQCHApplication.XMPP_SERVER_NAME));
                    service.getInfo().setUserJIDPass(regvo.getUserJIDPassword());
                    XChatService.loginXmpp(service,1);
                }
                break;
        }
    }

}
