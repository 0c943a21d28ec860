/*
 * Routes a tap on a message-center row by that row's link type: 2 records the read time, opens
 * TMsg and clears the row's unread count; 3 opens XFriendListAct; 4 opens PersonLbsMsg; any other
 * type does nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.vo.base.MsgCenterVo;
import cn.cyrenia.vertify.activity.persion.PersonLbsMsg;
import cn.cyrenia.vertify.activity.persion.PersonMsgCenterAct;
import cn.cyrenia.vertify.activity.tieba.TMsg;
import cn.cyrenia.vertify.activity.xmpp.XFriendListAct;

public final  class MsgCenterItemClickListener implements AdapterView.OnItemClickListener {
	final PersonMsgCenterAct activity ;
	public  MsgCenterItemClickListener(PersonMsgCenterAct act){
        activity = act;
	}
	public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
	{
		// Position i maps to item i - 1, so position 0 must not be a data row; a tap there would
		// read index -1 and throw.
		MsgCenterVo cData = (MsgCenterVo)PersonMsgCenterAct.getItemList(activity).get(i - 1);
		switch (cData.getLinType()){
			case 2: // '\002'
				// The current time is kept on the activity and also saved per user as the last
				// message time.
				PersonMsgCenterAct.setCurrentMsgTime(activity,PublicUtil.getFormatTime());
				activity.getInfo().updateLastMsgTime(activity.getInfo().getUserId(), PersonMsgCenterAct.getCurrentMsgTime(activity));
				Intent intent = new Intent(PersonMsgCenterAct.getHostContext(activity),TMsg.class);
				activity.startActivity(intent);
				((MsgCenterVo)PersonMsgCenterAct.getItemList(activity).get(i - 1)).setMsgNumber(0);
				// The row's count was set to 0 right after starting TMsg; notifyDataSetChanged
				// redraws the list so the old count disappears.
				PersonMsgCenterAct.getAdapter(activity).notifyDataSetChanged();
				break;
			case 3: // '\003'
				Intent intent3 = new Intent(PersonMsgCenterAct.getViewContext(activity),XFriendListAct.class);
				activity.startActivity(intent3);
				break;
			case 4: // '\004'
				Intent intent4 = new Intent(PersonMsgCenterAct.getContext(activity), PersonLbsMsg.class);
				activity.startActivity(intent4);
				break;
		}
	}

}
