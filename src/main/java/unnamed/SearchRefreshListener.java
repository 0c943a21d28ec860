/*
 * Pull-down refresh callback for DynSearch5007Act: each refresh calls activity.cp with 1, "search"
 * and the current text of the search box.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView.OnRefreshListener;
import cn.cyrenia.vertify.activity.free.dyn.DynSearch5007Act;

//下拉刷新
public class SearchRefreshListener implements OnRefreshListener{

	final DynSearch5007Act activity;
	public SearchRefreshListener(DynSearch5007Act activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.cp(1,"search",activity.searchText.getText().toString());
	}

}
