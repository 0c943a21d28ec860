/*
 * A pull-down refresh on the chat list requests server messages with argument 1 for the current
 * chat's server JID.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.xmpp.XChatAct;

public final class ChatRefreshListener implements PullDownListView.OnRefreshListener {

    /**
     * 聊天信息刷新监听实现
     */
    public ChatRefreshListener(XChatAct arg2) {
        this.chatAct = arg2;
    }

    @Override
    public final void onRefresh() {
        XChatAct.requestServerMsg(chatAct, 1, XChatAct.getCurrentChatServerJid(chatAct));
    }

    final XChatAct chatAct;
}
