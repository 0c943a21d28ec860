/*
 * Retries the third member tab after SpreadMyMemberHandler showed an error: the loading view
 * returns to its progress state and loadDetail runs for level 3 with the current page, which is
 * not reset here.
 */
package unnamed;

import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.appSpread.SpreadMyMemberList;

final class SpreadMyMemberThirdTabReloadListener implements IReloadDataProgress {
	SpreadMyMemberThirdTabReloadListener(SpreadMyMemberHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void reloadData() {
		SpreadMyMemberList.getLoad(handler.activity).show(2131361836, true, true, "255");
		SpreadMyMemberList.loadDetail(handler.activity, 3, SpreadMyMemberList.getCurrPage3(handler.activity));
	}

	final SpreadMyMemberHandler handler;
}
