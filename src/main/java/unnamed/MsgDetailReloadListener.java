/*
 * Retry callback for the detail screen: shows the loading view again, then reloads the message
 * with the constant 1 and the id of the message object already held.
 */
package unnamed;

import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgDetail;

final class MsgDetailReloadListener implements IReloadDataProgress
{

	final MsgDetailHolder listener;

	MsgDetailReloadListener(MsgDetailHolder listener) {
		this.listener = listener;
	}

	@Override
	public final void reloadData() {
		DynMsgDetail.getLoad(listener.detail).show(2131361836, true, true, "255");
		// The id comes from the held message object, so that object must be non-null when a retry
		// fires.
		DynMsgDetail.loadDataWithId(listener.detail, 1,DynMsgDetail.getMsgVo(listener.detail).getId());
	}

}
