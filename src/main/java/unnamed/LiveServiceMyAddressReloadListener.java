/*
 * Retry callback that the address handler attaches to its loading view after a failed list load.
 * It shows the loading state again and sends the code 1 list request again.
 */
package unnamed;

import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.reserve.liveService.LiveServiceMyAddress;

final class LiveServiceMyAddressReloadListener implements IReloadDataProgress {

						LiveServiceMyAddressReloadListener(LiveServiceMyAddressHandler handler)
						{
							this.handler = handler;
						}

						@Override
						public final void reloadData()
						{
							LiveServiceMyAddress.getLoad(this.handler.myAddress).show(2131361836, true, true, "255");
							LiveServiceMyAddress.loadDetail(this.handler.myAddress, 1);
						}

						final LiveServiceMyAddressHandler handler;

}
