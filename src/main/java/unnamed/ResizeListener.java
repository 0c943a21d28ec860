package unnamed;

import android.os.Message;

import cn.cyrenia.mcd.widget.MyResizeLinearLayout;
import cn.cyrenia.vertify.activity.xmpp.XfChatAct;

/**
 * Turns layout size changes into handler message 7, telling whether the layout shrank or grew.
 */
public final class ResizeListener implements MyResizeLinearLayout.OnResizeListener
{
  final XfChatAct chatAct;

  public ResizeListener(XfChatAct ref)
  {
    this.chatAct = ref;
  }

  @Override
  public final void OnResize(int paramInt1, int paramInt2, int paramInt3, int paramInt4)
  {
    // 2 when the layout got shorter than before, else 1
    int i = paramInt2 < paramInt4 ? 2 : 1;
    Message localMessage = new Message();
    localMessage.what = 7;
    localMessage.arg1 = i;
    XfChatAct.getHandler(this.chatAct).sendMessage(localMessage);
  }
}
