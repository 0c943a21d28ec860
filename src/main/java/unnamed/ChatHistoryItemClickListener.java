/*
 * Row-click listener for the chat history list that keeps the history screen it was built with.
 * Its onItemClick takes no action.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import cn.cyrenia.vertify.activity.xmpp.XChatHistory;

public final class ChatHistoryItemClickListener implements OnItemClickListener {

    /**
     * 对话记录列表点击处理
     */
    public ChatHistoryItemClickListener(XChatHistory xChatHistory) {
        this.history = xChatHistory;
    }

    @Override
    public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
    }

    final XChatHistory history;
}
