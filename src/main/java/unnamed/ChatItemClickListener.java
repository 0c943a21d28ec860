/*
 * Row-click listener for the chat message list that keeps the chat activity it was built with. Its
 * onItemClick takes no action.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import cn.cyrenia.vertify.activity.xmpp.XChatAct;

public final class ChatItemClickListener implements OnItemClickListener {

    /**
     * 对话列表项点击事件处理
     */
    public ChatItemClickListener(XChatAct arg2) {
        super();
        chatAct = arg2;
    }

    @Override
    public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
    }

    final XChatAct chatAct;
}
