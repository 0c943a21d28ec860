/*
 * Footer pull listener for the pay source list. It calls loadDetail with argument 1 and does not
 * call resetCurrentPage first.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.free.dyn.DynPaySourceBase;

public final class PayFootRefreshListener implements PullDownListView.OnFootRefreshListener
{
	final DynPaySourceBase base;
	
	public  PayFootRefreshListener (DynPaySourceBase base){
		this.base = base;
	}
	
	@Override
	public final void onFootRefresh()
	{
		DynPaySourceBase.loadDetail(base,1);
	}
}
