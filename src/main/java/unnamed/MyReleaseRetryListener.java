/*
 * Retry hook for the list's error view. It shows the loading state again and re-requests page 1,
 * the same reload InfoReleaseHandler does after a successful delete, mark or refresh.
 */
package unnamed;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.infoRelease.InfoMyReleaseInfoList;

final class MyReleaseRetryListener implements IReloadDataProgress {
    final InfoReleaseHandler handler;

    MyReleaseRetryListener(InfoReleaseHandler handler) {
        super();
        this.handler = handler;
    }

    public final void reloadData() {
        InfoMyReleaseInfoList.getLoad(handler.list).show(R.string.loading, true, true, "255");
        InfoMyReleaseInfoList.resetCurrentPage(handler.list, 1);
        InfoMyReleaseInfoList.requestDetail(handler.list, 1);
    }
}
