/*
 * Performs an XMPP login when run from the request pool: it reads the stored JID user name and
 * password through ClientPersionInfo and returns the login method's integer result to the pool.
 */
package unnamed;

import cn.cyrenia.mcd.xmpptool.XmppMethod;
import cn.cyrenia.mcd.xmpptool.XmppStringUtil;
import cn.cyrenia.vertify.activity.service.XChatService;
import cn.cyrenia.vertify.base.ClientPersionInfo;
import cn.cyrenia.vertify.network.XmppRequestPool;

public final class XmppLoginRequest implements XmppRequestPool.DoXmppRequest {

    final XChatService service;

    public XmppLoginRequest(XChatService xchatservice)
    {
        service = xchatservice;
    }
    public final int onXmppRequest()
    {
        ClientPersionInfo info = new ClientPersionInfo(XChatService.getContext(service));
        String userJIDUserName = info.getUserJIDUserName();
        String userJIDPass = info.getUserJIDPass();
        // The stored name may be a full JID; the server authenticates the user name alone.
        Integer i = XmppMethod.login(XmppStringUtil.getUserNameByJid(userJIDUserName),userJIDPass);
        // Cleared once login returns, whatever its result, so a later login can be started.
        XChatService.isLogining = false;
        return i.intValue();
    }
}
