/*
 * Handles pull-up on the detail home list. When getIsComm is "0" it reloads the service list;
 * otherwise it fetches comments as code 3, without resetting the page as the pull-down listener
 * does.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.reserve.liveService.LiveServiceDetailHome;

/**
 * 上拉刷新
 */
public class LiveServiceDetailHomeFootRefreshListener implements PullDownListView.OnFootRefreshListener{
	private LiveServiceDetailHome home;

	public LiveServiceDetailHomeFootRefreshListener(LiveServiceDetailHome home)
	{
		this.home=home;
	}
	@Override
	public void onFootRefresh() {
		if("0".equals(LiveServiceDetailHome.getIsComm(home))){
			LiveServiceDetailHome.reloadDetail(home, 1);
		}else {//已有评论数据
			home.getCommList(3);
		}
	}
	
}
