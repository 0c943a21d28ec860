/*
 * Pull-up footer callback that calls requestDetail with 1 on the search activity; unlike the Enter
 * key path, it does not reset the page first.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.free.dyn.ShopSearchAct;

public final class ShopSearchFootRefreshListener implements PullDownListView.OnFootRefreshListener{
	final ShopSearchAct activity;
	
	public ShopSearchFootRefreshListener(ShopSearchAct activity){
		this.activity = activity;
	}
	
	@Override
	public void onFootRefresh() {
		ShopSearchAct.requestDetail(activity, 1);
	}
}
