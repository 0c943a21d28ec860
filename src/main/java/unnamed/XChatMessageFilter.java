/*
 * Serves as a Smack filter for its side effect: every message stanza is passed to
 * XChatService.receiveMsg2, and accept answers false for every stanza, so no listener paired with
 * this filter is ever called.
 */
package unnamed;

import cn.cyrenia.vertify.activity.service.XChatService;

import org.jivesoftware.smack.filter.StanzaFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Stanza;

public final class XChatMessageFilter implements StanzaFilter {

    final XChatService service;

    public XChatMessageFilter(XChatService service)
    {
        this.service = service;
    }
    public final boolean accept(Stanza stanza)
    {
        // Only message stanzas are handed on; presence and IQ stanzas pass by.
        if (stanza instanceof Message)
            XChatService.receiveMsg2(service,(Message)stanza);
        return false;
    }
}
