/*
 * Retries the form load after an error by showing the loading view again and calling loadFormData
 * with 1 for the handler's activity.
 */
package unnamed;

import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgSubmit3011Act;

final class SubmitReloadListener implements IReloadDataProgress
{
	final SubmitHandler handler;
	
	SubmitReloadListener(SubmitHandler _handler)
	{
		handler = _handler;
	}
	
	@Override
	public void reloadData() {
		DynMsgSubmit3011Act.getLoad(handler.activity).show(2131361836, true, true, "255");
		DynMsgSubmit3011Act.loadFormData(handler.activity,1);
	}
}
