/*
 * Reloads the address list on pull-down with request code 1; the address handler's case 1 then
 * also completes the refresh indicators.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.reserve.liveService.LiveServiceMyAddress;

/**
 * 刷新列表
 */
public class LiveServiceMyAddressRefreshListener implements PullDownListView.OnRefreshListener{
   private LiveServiceMyAddress myAddress;
   
   public LiveServiceMyAddressRefreshListener(LiveServiceMyAddress  myAddress)
   {
	   this.myAddress=myAddress;
   }
	@Override
	public void onRefresh() {
		LiveServiceMyAddress.loadDetail(myAddress, 1);
	}

}
