/*
 * Footer-refresh callback for DynProductNine5005: while hasMoreData is true it clears the flag and
 * then calls cp with curPage and 1, so repeated footer triggers do nothing until NineHandler sets
 * the flag back to true.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListViewAutoLoad.OnFootRefreshListener;
import cn.cyrenia.vertify.activity.free.dyn.DynProductNine5005;

//上拉刷新接口
public class NineFootRefreshListener2 implements OnFootRefreshListener{

	final DynProductNine5005 activity;
	public NineFootRefreshListener2(DynProductNine5005 activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onFootRefresh() {
		if(activity.hasMoreData) {
			activity.hasMoreData = false;
			activity.cp(activity.curPage, 1);
		}
	}

}
