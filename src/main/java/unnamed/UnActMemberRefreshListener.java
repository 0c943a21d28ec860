/*
 * Header pull listener for SpreadUnActMemberList. resetPage with 1 runs before reloadDetail, so a
 * pull-down reload begins from the reset page rather than the current one.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.appSpread.SpreadUnActMemberList;

public final class UnActMemberRefreshListener
    implements PullDownListView.OnRefreshListener
{

	final SpreadUnActMemberList list;
	
    public UnActMemberRefreshListener(SpreadUnActMemberList spreadunactmemberlist)
    {
    	list = spreadunactmemberlist;
    }
    
    public final void onRefresh()
    {
    	SpreadUnActMemberList.resetPage(list, 1);
    	SpreadUnActMemberList.reloadDetail(list, 1);
    }
}
