/*
 * Starts deleting the chat log of the long-pressed row once the dialog's delete button is pressed.
 */
package unnamed;

import android.content.DialogInterface;

import cn.cyrenia.mcd.vo.xmpp.XChartMsgVo;
import cn.cyrenia.vertify.activity.xmpp.XFriendListAct;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {
  final FriendItemLongClickListener longClickListener;
  final int position;
  
  DeleteConfirmListener(FriendItemLongClickListener listener, int pos) {
    this.longClickListener = listener;
    this.position = pos;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // The progress dialog is shown before the deletion request starts.
    XFriendListAct.getProgressDialog(this.longClickListener.friendListAct).show();
    // Adapter positions run one ahead of the chat list, so position 1 maps to index 0, the same
    // shift FriendItemClickListener uses.
    int i = this.position - 1;
    XChartMsgVo localXChartMsgVo = XFriendListAct.getChatList(this.longClickListener.friendListAct).get(i);
    // ChatLogDeleter selects the rows by app id, server JID and user JID, so the first two are set
    // here.
    localXChartMsgVo.setAppId("YOUR_APP_ID");
    String str = this.longClickListener.friendListAct.getInfo().getUserJIDUserName();
    localXChartMsgVo.setUserJid(str);
    XFriendListAct localXFriendListActivity = this.longClickListener.friendListAct;
    XFriendListAct.deleteChatLog(localXFriendListActivity, 2, localXChartMsgVo);
  }
}
