/*
 * Retry callback that the detail home handler installs on its loading view after a failed list
 * load. It shows the loading state and then, like the pull-down listener, resets the page to 1 and
 * reloads either the service list (when getIsComm is "0") or the comments.
 */
package unnamed;

import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.reserve.liveService.LiveServiceDetailHome;

final class LiveServiceDetailHomeReloadListener implements IReloadDataProgress {

			LiveServiceDetailHomeReloadListener(LiveServiceDetailHomeHandler handler)
			{
				this.handler = handler;
			}

			@Override
			public final void reloadData()
			{
				LiveServiceDetailHome.getLoad(this.handler.home).show(2131361836, true, true, "255");
				if ("0".equals(LiveServiceDetailHome.getIsComm(this.handler.home))) {
					LiveServiceDetailHome.resetPage(this.handler.home, 1);
					LiveServiceDetailHome.reloadDetail(this.handler.home, 1);
				}
				else {
					LiveServiceDetailHome.resetCommPage(this.handler.home, 1);
					this.handler.home.getCommList(3);
				}
			}

			final LiveServiceDetailHomeHandler handler;

}
