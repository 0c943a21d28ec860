/*
 * Retry action installed by OrderDetailHandler after a failed order load. It shows the loading
 * view again on the handler's order detail screen and requests the detail once more.
 */
package unnamed;

import cn.cyrenia.ckj10800619.R;

import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.reserve.liveService.LivaeServiceOrderDetail;

final class OrderDetailReloadListener implements IReloadDataProgress {
	final OrderDetailHandler owner;
	
	OrderDetailReloadListener(OrderDetailHandler orderDetailHandler) {
		owner = orderDetailHandler;
	}

	public void reloadData() {
		LivaeServiceOrderDetail.getLoad(owner.owner).show(R.string.loading, true, true, "255");
		LivaeServiceOrderDetail.requestDetail(owner.owner, 1);
	}
}
