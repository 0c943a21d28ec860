/*
 * Retry callback that PayDataHandler installs on its error view. It shows the loading view again
 * and repeats the detail request for the handler's screen.
 */
package unnamed;

import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.free.dyn.DynPaySourceBase;

final class PayReloadListener implements IReloadDataProgress {

    final PayDataHandler handler;

    PayReloadListener(PayDataHandler handler) {
        this.handler = handler;
    }
	
	@Override
	public void reloadData() {
			
		DynPaySourceBase.getLoad(handler.base).show(2131361836, true, true,"255");
		
		DynPaySourceBase.loadDetail(handler.base, 1);
		
	}
}
