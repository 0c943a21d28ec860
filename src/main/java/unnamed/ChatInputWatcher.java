/*
 * Keeps the chat input bar in step with the text field. Once text is typed, the send button
 * replaces the picture button, and when the field is emptied the picture button comes back. It
 * holds the chat activity only to reach those two views through its static accessors.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cn.cyrenia.vertify.activity.xmpp.XChatAct;

public final class ChatInputWatcher implements TextWatcher {

    @Override
    public final void afterTextChanged(Editable paramEditable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
    }

    @Override
    public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
        // When the input is empty, the send button is hidden and the picture button is
        // shown. Any text reverses this.
        if (paramCharSequence.length() <= 0) {
            XChatAct.getTvSend(chatAct).setVisibility(View.GONE);
            XChatAct.getBtnSelPic(chatAct).setVisibility(View.VISIBLE);
            return;
        }
        XChatAct.getTvSend(chatAct).setVisibility(View.VISIBLE);
        XChatAct.getBtnSelPic(chatAct).setVisibility(View.GONE);
    }

    /**
     * The chat activity whose send and picture buttons this watcher toggles. It is set once in the
     * constructor.
     */
    final XChatAct chatAct;

    /**
     * 对话输入监听处理实现
     */
    public ChatInputWatcher(XChatAct arg2) {
        super();
        chatAct = arg2;
    }
}
