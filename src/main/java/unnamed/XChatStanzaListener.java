/*
 * A Smack stanza listener whose processPacket is empty, so every stanza delivered to it is
 * ignored; the service is only stored.
 */
package unnamed;

import cn.cyrenia.vertify.activity.service.XChatService;

import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.packet.Stanza;

public final class XChatStanzaListener implements StanzaListener {
    final XChatService service;

    public XChatStanzaListener(XChatService service)
    {
        this.service = service;
    }
    public final void processPacket(Stanza stanza)
    {
    }
}
