/*
 * Pull-down refresh callback for an InfoMyReleaseInfoList page that reloads from the start.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.infoRelease.InfoMyReleaseInfoList;

public final class InfoMyReleaseInfoListRefreshListener implements PullDownListView.OnRefreshListener{


	final InfoMyReleaseInfoList list;
	
	public InfoMyReleaseInfoListRefreshListener(InfoMyReleaseInfoList list) {
		this.list = list;
	}

    @Override
    public void onRefresh() {
    	// The page counter is reset to 1 before the request, so the reload begins at the first
    	// page.
    	InfoMyReleaseInfoList.resetCurrentPage(list,1);
    	InfoMyReleaseInfoList.requestDetail(list, 1);
    }

}
