/*
 * Footer pull listener for SpreadUnActMemberList. Loading more calls reloadDetail with 1 and,
 * unlike the header listener, does not reset the page first.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.appSpread.SpreadUnActMemberList;

public final class UnActMemberFootRefreshListener
    implements PullDownListView.OnFootRefreshListener
{

	final SpreadUnActMemberList list;
	
    public UnActMemberFootRefreshListener(SpreadUnActMemberList spreadunactmemberlist)
    {
    	list = spreadunactmemberlist;
    }
    
    public final void onFootRefresh()
    {
    	SpreadUnActMemberList.reloadDetail(list, 1);
    }
}
