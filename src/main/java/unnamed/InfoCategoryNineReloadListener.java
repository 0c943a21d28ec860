/*
 * Retry hook the handler gives the load panel after a failed or rejected source-list reply.
 */
package unnamed;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.infoRelease.InfoCategoryNine;

	/**
* 无数据或请求服务器错误时，点击刷新重新向服务器请求数据。
*/
final class InfoCategoryNineReloadListener implements IReloadDataProgress {

    final InfoCategoryNineHandler handler;

    InfoCategoryNineReloadListener(InfoCategoryNineHandler  handler) {
        this.handler = handler;
    }

    @Override
    public void reloadData() {
    	// Puts the panel back into its loading state before calling requestDetail again.
    	InfoCategoryNine.getLoad(handler.nine).show(R.string.loading_content, true, true, "255");
    	InfoCategoryNine.requestDetail(handler.nine, 1);
    }

}
