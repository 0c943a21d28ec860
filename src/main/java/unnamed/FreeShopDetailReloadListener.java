/*
 * Retry action shown after a failed shop-detail load: it shows the loading indicator again on the
 * handler's FreeShopDetail screen and requests the detail once more.
 */
package unnamed;

import cn.cyrenia.ckj10800619.R;

import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.vertify.activity.reserve.liveService.FreeShopDetail;

final class FreeShopDetailReloadListener implements IReloadDataProgress {
	
	final FreeShopDetailHandler owner;
	
	FreeShopDetailReloadListener(FreeShopDetailHandler freeShopDetailHandler) {
		owner = freeShopDetailHandler;
	}

	@Override
	public void reloadData() {
		FreeShopDetail.getLoad(owner.owner).show(R.string.loading, true, true, "255");
		FreeShopDetail.requestDetail(owner.owner, 1);
	}
}
