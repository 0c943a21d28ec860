/*
 * Footer-refresh callback for an InfoMyReleaseInfoList page; it calls requestDetail with 1 without
 * resetting the current page, unlike the pull-down refresh.
 */
package unnamed;

import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.infoRelease.InfoMyReleaseInfoList;

public final class InfoMyReleaseInfoListFootRefreshListener implements PullDownListView.OnFootRefreshListener{


	final InfoMyReleaseInfoList list;
	public InfoMyReleaseInfoListFootRefreshListener(InfoMyReleaseInfoList list) {
		this.list = list;
	}

    @Override
    public void onFootRefresh() {
    	InfoMyReleaseInfoList.requestDetail(list, 1);
    }

}
