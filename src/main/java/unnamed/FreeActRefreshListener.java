/*
 * Pull-to-refresh callback for an ElasticScrollView that forwards each refresh to FreeAct's static
 * refreshData for the held activity.
 */
package unnamed;

import cn.cyrenia.mcd.widget.ElasticScrollView.OnRefreshListener;
import cn.cyrenia.vertify.activity.FreeAct;

public final class FreeActRefreshListener implements OnRefreshListener {

	final FreeAct freeAct;
	
	public FreeActRefreshListener(FreeAct freeAct){
		this.freeAct = freeAct;
	}
	
	@Override
	public void onRefresh() {
		FreeAct.refreshData(freeAct);
	}

}
