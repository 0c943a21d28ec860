/*
 * A pull-down refresh of the chat history list calls the history screen's requestChatHistory with
 * argument 1.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView.OnRefreshListener;
import cn.cyrenia.vertify.activity.xmpp.XChatHistory;

public final class ChatHistoryRefreshListener implements OnRefreshListener {

    /**
     * 对话记录刷新监听处理
     */
    public ChatHistoryRefreshListener(XChatHistory xChatHistory) {
        this.history = xChatHistory;
    }

    @Override
    public final void onRefresh() {
        XChatHistory.requestChatHistory(history, 1);
    }

    final XChatHistory history;
}
