/*
 * Retries the second member tab after SpreadMyMemberHandler showed an error: the loading view
 * returns to its progress state and loadDetail runs for level 2 with the current page, which is
 * not reset here.
 */
package unnamed;

import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.appSpread.SpreadMyMemberList;

final class SpreadMyMemberSecondTabReloadListener implements IReloadDataProgress {
	SpreadMyMemberSecondTabReloadListener(SpreadMyMemberHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void reloadData() {
		SpreadMyMemberList.getLoad(handler.activity).show(2131361836, true, true, "255");
		SpreadMyMemberList.loadDetail(handler.activity, 2, SpreadMyMemberList.getCurrPage2(handler.activity));
	}

	final SpreadMyMemberHandler handler;
}
