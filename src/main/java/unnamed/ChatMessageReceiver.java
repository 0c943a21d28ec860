/*
 * Appends a chat message delivered by broadcast to the open chat screen's item list, then
 * refreshes the list view.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.cyrenia.mcd.vo.xmpp.XChartMsgVo;
import cn.cyrenia.vertify.activity.xmpp.XfChatAct;

public final class ChatMessageReceiver extends BroadcastReceiver
{
  final XfChatAct chatAct;

  public ChatMessageReceiver(XfChatAct ref)
  {
    this.chatAct = ref;
  }

  @Override
  public final void onReceive(Context paramContext, Intent paramIntent)
  {
    XChartMsgVo localXChartMsgVo = (XChartMsgVo)paramIntent.getSerializableExtra("msg");
    // Intents without a "msg" extra are ignored.
    if (localXChartMsgVo != null)
    {
      XfChatAct.getItemList(this.chatAct).add(localXChartMsgVo);
      XfChatAct.refreshChatList(this.chatAct);
    }
  }
}
