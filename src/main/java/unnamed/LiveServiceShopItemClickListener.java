/*
 * Opens the shop detail screen when an adapter item is tapped, passing the tapped shop's id as the
 * "shopId" extra.
 */
package unnamed;

import android.content.Intent;

import cn.cyrenia.vertify.activity.reserve.liveService.LiveServiceDetailHome;
import cn.cyrenia.vertify.activity.reserve.liveService.LiveServiceShopBase;
import cn.cyrenia.vertify.activity.reserve.liveService.adapter.LiveServiceBaseAdapter;

public final class LiveServiceShopItemClickListener
        implements
        LiveServiceBaseAdapter.MyItemClick {

    public LiveServiceShopItemClickListener(LiveServiceShopBase liveServiceShopBase) {
        super();
        this.shopActivity = liveServiceShopBase;
    }

    @Override
    public final void onItemClick(int position) {
        Intent intent = new Intent(shopActivity, LiveServiceDetailHome.class);
        // The adapter position is used directly as an index into the screen's shop list, so the
        // list must match the adapter's order and bounds.
        String shopId = LiveServiceShopBase.getShopList(shopActivity)
                .get(position).getShopId();
        intent.putExtra("shopId", shopId);
        shopActivity.startActivity(intent);
    }

    final LiveServiceShopBase shopActivity;
}
