/*
 * Page-click callback for the shop banner; onPageClick is empty, so tapping a banner page triggers
 * nothing from here.
 */
package unnamed;

import android.view.View;

import cn.cyrenia.mcd.widget.MZBannerView;
import cn.cyrenia.vertify.activity.reserve.liveService.FreeShopDetail;

public final class FreeShopBannerClickListener implements
		MZBannerView.BannerPageClickListener {
	
	final FreeShopDetail owner;
	
	public FreeShopBannerClickListener(FreeShopDetail freeShopDetail) {
		owner = freeShopDetail;
	}

	@Override
	public void onPageClick(View view, int position) {
	}
}
