/*
 * Loads one page of stored chat messages between the current user and one sender into the chat
 * activity's temporary list. ChatHandler's what 1 branch merges that list.
 */
package unnamed;

import cn.cyrenia.mcd.db.manager.ServerMessageDao;
import cn.cyrenia.vertify.activity.xmpp.XChatAct;
import cn.cyrenia.vertify.network.XmppRequestPool.DoXmppRequest;

public final class ChatMessageLoader implements DoXmppRequest {

    /**
     * 从数据库读取消息回掉接口实现
     */
    public ChatMessageLoader(XChatAct xChatAct, String s) {
        chatAct = xChatAct;
        fromJid = s;
    }

    @Override
    public final int onXmppRequest() {
        // Only on page 0 is the page count fetched first, so the paging counters are set before
        // the first page is read.
        if (XChatAct.getCurrentPage(chatAct) == 0)
            XChatAct.fetchPageCount(chatAct, fromJid);
        XChatAct.setItemListTemp(chatAct, ServerMessageDao.getInstance(XChatAct.getContext(chatAct)).getMessageListByFrom(chatAct.getInfo().getUserJIDUserName(), fromJid, XChatAct.getCurrentPage(chatAct), (int) XChatAct.getPageSize(chatAct), XChatAct.getDbTotalDataCount(chatAct)));
        // Returns 1 on every path that reaches here.
        return 1;
    }

    final String fromJid;
    final XChatAct chatAct;
}
