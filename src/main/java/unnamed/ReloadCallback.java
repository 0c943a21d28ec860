/*
 * Retry action for the detail screen's load view: it shows the loading state with the three_point
 * text and then asks for the detail again through callGetDetail.
 */
package unnamed;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.infoRelease.InfoReleaseDetail;

final class ReloadCallback implements IReloadDataProgress {
    final DetailHandler handler;

    ReloadCallback(DetailHandler handler) {
        this.handler = handler;
    }

    @Override
    public void reloadData() {
        InfoReleaseDetail.getLoad(handler.detail).show(R.string.three_point, true, true, "255");
        InfoReleaseDetail.callGetDetail(handler.detail, 1);
    }
}
