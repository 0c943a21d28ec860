/*
 * Retry hook the handler gives the load panel after a failed or rejected case 1 reply.
 */
package unnamed;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.infoRelease.InfoCatagoryBase;

	/**
* 无数据或请求服务器错误时，点击刷新重新向服务器请求数据。
*/
final class InfoCatagoryBaseReloadListener implements IReloadDataProgress {

    final InfoCatagoryBaseHandler handler;

    InfoCatagoryBaseReloadListener(InfoCatagoryBaseHandler  handler) {
        this.handler = handler;
    }

    @Override
    public void reloadData() {
        // Puts the panel back into its loading state before calling requestDetail again.
        InfoCatagoryBase.getLoad(handler.base).show(R.string.loading_content, true, true, "255");
        InfoCatagoryBase.requestDetail(handler.base, 1);
    }

}
