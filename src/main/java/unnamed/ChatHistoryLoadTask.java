/*
 * Request that reads one page of messages exchanged with a given JID from the local message
 * database. It stores that page as the history screen's temporary list, which ChatHistoryHandler2
 * then merges into the displayed list.
 */
package unnamed;

import cn.cyrenia.mcd.db.manager.RoasterMessageDao;
import cn.cyrenia.vertify.activity.xmpp.xf.XfChatHistory;
import cn.cyrenia.vertify.network.XmppRequestPool;

public final class ChatHistoryLoadTask implements XmppRequestPool.DoXmppRequest {
    final XfChatHistory history;
    final String fromJid;

    public ChatHistoryLoadTask(XfChatHistory history, String fromJid) {
        super();
        this.history = history;
        this.fromJid = fromJid;
    }

    @Override
    public final int onXmppRequest() {
        // A page counter of 0 means this is the first load, so the page count is loaded once
        // before any page is read.
        if (XfChatHistory.getCurrentPage(history) == 0) {
            XfChatHistory.loadPageCount(history, fromJid);
        }
        XfChatHistory.setItemListTemp(history, RoasterMessageDao.getInstance(history).getMessageListByFrom(history.getInfo().getUserJIDUserName(),
                fromJid, XfChatHistory.getCurrentPage(history), (int) XfChatHistory.getPageSize(history), XfChatHistory.getDbTotalDataCount(history)));
        // Reports 1 in every case; this method has no failure return.
        return 1;
	}
}
