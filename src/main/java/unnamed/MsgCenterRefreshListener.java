/*
 * Pull-down refresh callback for the message-center list; onRefresh has an empty body, so pulling
 * the list starts no reload here.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.persion.PersonMsgCenterAct;

public final class MsgCenterRefreshListener implements PullDownListView.OnRefreshListener {
	final PersonMsgCenterAct activity;
	public MsgCenterRefreshListener(PersonMsgCenterAct act){
		activity = act;
	}
	public final void onRefresh()
	{
	}
}
