/*
 * Handles pull-down refresh on the detail home list. It first resets the matching page counter to
 * 1, then reloads either the service list or the comment list, chosen by getIsComm.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.reserve.liveService.LiveServiceDetailHome;

//下拉刷新
public class LiveServiceDetailHomeRefreshListener  implements PullDownListView.OnRefreshListener{
	private LiveServiceDetailHome home;

	
	public LiveServiceDetailHomeRefreshListener(LiveServiceDetailHome home)
	{
		this.home=home;
	}
	@Override
	public void onRefresh() {
		if("0".equals(LiveServiceDetailHome.getIsComm(home))){
			LiveServiceDetailHome.resetPage(home, 1);
			LiveServiceDetailHome.reloadDetail(home, 1);
		}else {//已有评论数据
			LiveServiceDetailHome.resetCommPage(home,1);
			home.getCommList(3);
		}
	}
	
}
