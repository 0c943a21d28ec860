/*
 * Retry callback that AddressHandler puts on the loading view of ChoseMyAddree after a failed
 * reply; it shows the loading state again and calls requestDetail with 1.
 */
package unnamed;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.reserve.liveService.ChoseMyAddree;

final class AddressReloadListener implements
		IReloadDataProgress {
	final AddressHandler handler;

	AddressReloadListener(AddressHandler handler)
	{
		this.handler = handler;
	}

	@Override
	public final void reloadData()
	{
		ChoseMyAddree.getLoad(handler.activity).show(R.string.loading,true,true,"255");
		
		ChoseMyAddree.requestDetail(handler.activity, 1);
	}
}
