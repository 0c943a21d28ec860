/*
 * Turns a layout resize into message 7 for the chat handler, which then scrolls the chat list to
 * its last row.
 */
package unnamed;

import android.os.Message;

import cn.cyrenia.mcd.widget.MyResizeLinearLayout.OnResizeListener;
import cn.cyrenia.vertify.activity.xmpp.XChatAct;

public final class ChatResizeListener implements OnResizeListener {

    /**
     * 键盘拉起事件监听处理
     */
    public ChatResizeListener(XChatAct act) {
        super();
        chatAct = act;
    }


    @Override
    public final void OnResize(int paramInt1, int paramInt2, int paramInt3, int paramInt4) {
        // arg1 is 2 when the second argument is smaller than the fourth, otherwise 1. For example,
        // 800 and 1200 give 2, and equal values give 1.
        int intresult = paramInt2 < paramInt4 ? 2 : 1;
        Message msg = new Message();
        msg.what = 7;
        msg.arg1 = intresult;
        XChatAct.getMHandler(chatAct).sendMessage(msg);
    }

    final XChatAct chatAct;
}
