/*
 * Pull-down refresh for the pay source list. It sets the current page back to 1 before calling
 * loadDetail, so the reload starts at page 1.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.free.dyn.DynPaySourceBase;

public final class PayRefreshListener implements PullDownListView.OnRefreshListener
{
	final DynPaySourceBase base;
	
	public PayRefreshListener(DynPaySourceBase base){
		this.base = base;
	}
	
	@Override
	public final void onRefresh()
	{
		DynPaySourceBase.resetCurrentPage(base, 1);
		
		DynPaySourceBase.loadDetail(base, 1);
	}
}
