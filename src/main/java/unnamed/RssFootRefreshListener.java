/*
 * Footer-refresh callback for DynRss5003: every footer trigger calls activity.cp with the
 * activity's cp field and 1, with no flag guarding repeat calls.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListViewAutoLoad.OnFootRefreshListener;
import cn.cyrenia.vertify.activity.free.dyn.DynRss5003;

//自动加载模式下的上拉刷新
public class RssFootRefreshListener implements OnFootRefreshListener{

	final DynRss5003 activity;
	public RssFootRefreshListener(DynRss5003 activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onFootRefresh() {
		activity.cp(activity.cp, 1);
	}
}
