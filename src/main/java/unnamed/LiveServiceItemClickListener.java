/*
 * Opens the detail screen for a tapped service. It looks up the clicked item by position in
 * LiveServiceBase's item list. It then starts FreeShopDetail with that item's service id in the
 * serviceId extra.
 */
package unnamed;

import android.content.Intent;

import cn.cyrenia.mcd.vo.reserve.liveService.LiveServiceInfoVo;
import cn.cyrenia.vertify.activity.reserve.liveService.FreeShopDetail;
import cn.cyrenia.vertify.activity.reserve.liveService.LiveServiceBase;
import cn.cyrenia.vertify.activity.reserve.liveService.adapter.LiveServiceBaseAdapter;

public final class LiveServiceItemClickListener implements LiveServiceBaseAdapter.MyItemClick {
	
	final LiveServiceBase owner;
	
	public LiveServiceItemClickListener(LiveServiceBase liveServiceBase) {
		owner = liveServiceBase;
	}

	@Override
	public void onItemClick(int position) {
		LiveServiceInfoVo vo= LiveServiceBase.getItemList(owner).get(position);
		Intent intent=new Intent();
		intent.setClass(owner, FreeShopDetail.class);
		intent.putExtra("serviceId", vo.getServiceId());
		owner.startActivity(intent);
	}
}
