/*
 * An item click listener for the chat history list that takes no action; onItemClick ignores the
 * clicked view, position and id.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.vertify.activity.xmpp.xf.XfChatHistory;

public final class ChatHistoryItemClickListener2 implements AdapterView.OnItemClickListener {
    final XfChatHistory chatHistory;

    public ChatHistoryItemClickListener2(XfChatHistory history) {
        super();
        this.chatHistory = history;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view,
            int position, long id) {
	}
}
