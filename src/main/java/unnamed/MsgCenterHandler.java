/*
 * Handles results posted back to the message-center screen: every message first dismisses the
 * loading dialog, then what 3 passes the "soresult" string to updateMsgCount and what 1 ends the
 * pull-down refresh.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.cyrenia.vertify.activity.persion.PersonMsgCenterAct;

public final class MsgCenterHandler extends Handler {
	final PersonMsgCenterAct activity;
	public MsgCenterHandler(PersonMsgCenterAct act){
        activity = act;
	}
	public final  void handleMessage(Message message){
		super.handleMessage(message);
		message.getData();
		String so_return = message.getData().getString("soresult");
		// Dismissed before the switch so the dialog also closes for message codes that have no
		// case.
		PersonMsgCenterAct.getLoadDialog(activity).dismiss();
		switch (message.what)
		{
			case 3:
				PersonMsgCenterAct.updateMsgCount(activity,so_return);
				return;
			case 1:
				PersonMsgCenterAct.getListView(activity).onHeadRefreshComplete();
				return;
		}
	}

}
