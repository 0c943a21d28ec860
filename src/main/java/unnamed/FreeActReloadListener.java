/*
 * Reload callback that forwards each reloadData request to FreeAct's static reloadData method for
 * the held activity.
 */
package unnamed;

import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.FreeAct;

public final class FreeActReloadListener implements IReloadDataProgress {

	final FreeAct freeAct;

	public FreeActReloadListener(FreeAct freeAct) {
		this.freeAct = freeAct;
	}

	@Override
	public void reloadData() {
		FreeAct.reloadData(freeAct);
	}

}
