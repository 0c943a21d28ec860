/*
 * Main-thread handler that moves a page of chat history, already stored in the screen's temporary
 * list, into the displayed list. On the first page it builds the chat adapter and binds it to the
 * list view. On later pages it puts older messages at the front and keeps the view at the same
 * message. After each page it either advances the page counter or, on the last page, turns off
 * pull-to-refresh. Only messages with what 1 are handled.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.cyrenia.vertify.activity.xmpp.adapter.XfChatAdapter;
import cn.cyrenia.vertify.activity.xmpp.xf.XfChatHistory;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

@SuppressLint("HandlerLeak")
public final class ChatHistoryHandler2 extends Handler {
    final XfChatHistory history;
    /**
     * Most of handleMessage reaches the screen through this weak reference, while the empty-view
     * update uses the strong history field.
     */
    WeakReference<XfChatHistory> historyRef;

    public ChatHistoryHandler2(XfChatHistory history, XfChatHistory ref) {
        super();
        this.history = history;
        this.historyRef = new WeakReference<XfChatHistory>(ref);
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        XfChatHistory historyTemp = historyRef.get();
        switch (msg.what) {
            case 1:
                // A null temp list means nothing was loaded, so it becomes an empty list that the
                // addAll calls below can use, and the empty placeholder view is shown.
                if (XfChatHistory.getItemListTemp(historyTemp) == null) {
                    XfChatHistory.setItemListTemp(historyTemp, new ArrayList<>());
                    XfChatHistory.getViewEmp(history).setVisibility(View.VISIBLE);
				}
                // No adapter yet means this is the first page. The list is filled, an adapter is
                // created around it with the left and right colours and the server info, the
                // screen is set as its cell click listener, and the list view is bound to it.
                if (XfChatHistory.getChatAdapter(historyTemp) == null) {
                    XfChatHistory.getItemList(historyTemp).addAll(XfChatHistory.getItemListTemp(historyTemp));
                    XfChatHistory.setChatAdapter(historyTemp, new XfChatAdapter(XfChatHistory.getActivityContext(historyTemp),
                            XfChatHistory.getItemList(historyTemp), XfChatHistory.getLeftColor(historyTemp),
                            XfChatHistory.getRightColor(historyTemp), XfChatHistory.getServerInfo(historyTemp)));
                    XfChatHistory.getChatAdapter(historyTemp).setOnCellClickListener(historyTemp);
                    XfChatHistory.getChatListView(historyTemp).setAdapter(XfChatHistory.getChatAdapter(historyTemp));
                    XfChatHistory.refreshChat(historyTemp);
                } else {
                    // Later pages hold older messages, so they go at the front. For example, with
                    // 20 items added, the selection moves to position 20, which is the message
                    // that was on top before, so the view does not jump.
                    XfChatHistory.getItemList(historyTemp).addAll(0, XfChatHistory.getItemListTemp(historyTemp));
                    XfChatHistory.getChatAdapter(historyTemp).notifyDataSetChanged();
                    XfChatHistory.getChatListView(historyTemp).setSelected(true);
                    XfChatHistory.getChatListView(historyTemp).setSelection(XfChatHistory.getItemListTemp(historyTemp).size());
				}
                // While pages remain (for example page 2 of 5), the counter moves on for the next
                // pull. On the last page, pull-to-refresh is switched off. Both paths end the
                // header refresh.
                if (XfChatHistory.getCurrentPage(historyTemp) < XfChatHistory.getTotalPageCount(historyTemp)) {
                    XfChatHistory.getAndIncrementPage(historyTemp);
                    XfChatHistory.getChatListView(historyTemp).onHeadRefreshComplete();
				} else {
                    XfChatHistory.getChatListView(historyTemp).setRefreshable(false);
                    XfChatHistory.getChatListView(historyTemp).onHeadRefreshComplete();
				}
                break;
		}
	}
}
