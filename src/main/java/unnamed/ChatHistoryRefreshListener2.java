/*
 * Pull-down refresh listener for chat history. Each pull asks the screen to request another page
 * of history for the current JID, using request code 1.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.xmpp.xf.XfChatHistory;

public final class ChatHistoryRefreshListener2 implements PullDownListView.OnRefreshListener {
    final XfChatHistory chatHistory;

    public ChatHistoryRefreshListener2(XfChatHistory history) {
        super();
        this.chatHistory = history;
    }

    @Override
    public final void onRefresh() {
        XfChatHistory.requestHistory(chatHistory, 1, XfChatHistory.getJid(chatHistory));
	}
}
