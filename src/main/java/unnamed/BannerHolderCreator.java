/*
 * Supplies the banner widget with a new BannerViewHolder each time it asks for one, and keeps the
 * FreeShopDetail screen that built it.
 */
package unnamed;

import cn.cyrenia.mcd.widget.mzbanner.MZHolderCreator;
import cn.cyrenia.mcd.widget.mzbanner.MZViewHolder;
import cn.cyrenia.vertify.activity.reserve.liveService.FreeShopDetail;

public final class BannerHolderCreator implements MZHolderCreator {
	
	final FreeShopDetail owner;
	
	public BannerHolderCreator(FreeShopDetail freeShopDetail) {
		owner = freeShopDetail;
	}

	@Override
	public MZViewHolder createViewHolder() {
		return new BannerViewHolder();
	}
}
