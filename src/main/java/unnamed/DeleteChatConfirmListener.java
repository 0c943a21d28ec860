/*
 * Carries out the chat-log deletion chosen in the delete dialog. It shows the fragment's load
 * dialog, tags the message entry at the stored position with the app id and the current user's
 * jid, then hands the entry to MsgFragment.deleteChatLog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.mcd.vo.xmpp.XChartMsgVo;
import cn.cyrenia.vertify.activity.xmpp.xf.MsgFragment;

final class DeleteChatConfirmListener
    implements android.content.DialogInterface.OnClickListener
{

    final MsgItemRightClickListener listener;
    final int position;

    DeleteChatConfirmListener(MsgItemRightClickListener listener, int position)
    {
    	super();
    	this.listener = listener;
    	this.position = position;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        MsgFragment.getLoadDialog(this.listener.fragment).show();
        XChartMsgVo local1 = MsgFragment.getMsgList(this.listener.fragment).get(this.position);
        local1.setAppId("YOUR_APP_ID");
        local1.setUserJid(HQCHApplication.selfJid);
        // Code 2 is also the message code that MsgHandler answers by dismissing the load dialog
        // and reloading.
        MsgFragment.deleteChatLog(this.listener.fragment, 2, local1);
    }
}
