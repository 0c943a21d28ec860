/*
 * Switches the chat input bar between its send and more buttons as the text changes: empty text
 * shows the more button, and any text shows the send button.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cn.cyrenia.vertify.activity.xmpp.XfChatAct;

public final class InputTextWatcher implements TextWatcher
{
  final XfChatAct chatAct;

  public InputTextWatcher(XfChatAct ref)
  {
    this.chatAct = ref;
  }

  @Override
  public final void afterTextChanged(Editable paramEditable)
  {
  }

  @Override
  public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
  }

  @Override
  public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
    // Only the new length matters. Typing the first character hides the more button, and deleting
    // the last one brings it back.
    int i = paramCharSequence.length();
    if (i <= 0)
    {
      XfChatAct.getSendButton(this.chatAct).setVisibility(View.GONE);
      XfChatAct.getMoreButton(this.chatAct).setVisibility(View.VISIBLE);
      return;
    }
    XfChatAct.getSendButton(this.chatAct).setVisibility(View.VISIBLE);
    XfChatAct.getMoreButton(this.chatAct).setVisibility(View.GONE);
  }
}
