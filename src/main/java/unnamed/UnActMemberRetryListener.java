/*
 * Retry action for a failed member-list load. It shows the loader again and calls reloadDetail
 * with 1 without touching the page state.
 */
package unnamed;

import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.appSpread.SpreadUnActMemberList;

final class UnActMemberRetryListener implements IReloadDataProgress
{

	final UnActMemberHandler handler;
	
    UnActMemberRetryListener(UnActMemberHandler unactmemberhandler)
    {
    	handler = unactmemberhandler;
    }

    public final void reloadData()
    {
    	SpreadUnActMemberList.getLoad(handler.list).show(0x7f0a002c, true, true, "255");
    	SpreadUnActMemberList.reloadDetail(handler.list, 1);
    }
}
