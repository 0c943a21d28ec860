/*
 * Coupon-list adapter callback for BuyCouponCard. Both methods open BuyDisCountProductList for the
 * coupon at the given index of the card's item list, passing its activeId, a fixed activeType of
 * "3", its platform flag as isPlantActive, and its start and end times.
 */
package unnamed;

import android.content.Intent;

import cn.cyrenia.mcd.vo.buy.BuyCouponListVo;
import cn.cyrenia.vertify.activity.buy.BuyCouponCard;
import cn.cyrenia.vertify.activity.buy.BuyDisCountProductList;
import cn.cyrenia.vertify.activity.buy.adapter.BuyCouponListAdapter;

public final class BuyCouponCardClickListener implements BuyCouponListAdapter.onClickGetCoupon {
	final BuyCouponCard card;
	
	public BuyCouponCardClickListener(BuyCouponCard card){
		this.card = card;
	}
	
	@Override
	public final void getCouponDetailProduct(int num) {
		// The index must be valid for BuyCouponCard.getItemList(card); it is used directly with
		// get.
		Intent intent = new Intent(card, BuyDisCountProductList.class);
		intent.putExtra("activeId",
				BuyCouponCard.getItemList(card).get(num).getActiveId());
		intent.putExtra("activeType", "3");
		// Appending "" turns the platform flag into a String, so the receiver reads isPlantActive
		// as a string extra.
		intent.putExtra("isPlantActive", BuyCouponCard.getItemList(card).get(num).getIsPlatForm()+"");
		intent.putExtra("startTime", BuyCouponCard.getItemList(card).get(num).getCouponStartTime());
		intent.putExtra("endTime", BuyCouponCard.getItemList(card).get(num).getCouponEndTime());
		card.startActivity(intent);
	}
	
	/**
	 * 点击优惠券去购买
	 */
	@Override
	public final void onclickGetCoupon(int position, String couponCode) {
		// Builds the same five extras as getCouponDetailProduct, taken from the item at position.
		Intent intent = new Intent(card, BuyDisCountProductList.class);
		intent.putExtra("activeId",
				BuyCouponCard.getItemList(card).get(position).getActiveId());
		intent.putExtra("activeType", "3");
		intent.putExtra("isPlantActive", BuyCouponCard.getItemList(card).get(position).getIsPlatForm()+"");
		intent.putExtra("startTime", BuyCouponCard.getItemList(card).get(position).getCouponStartTime());
		intent.putExtra("endTime", BuyCouponCard.getItemList(card).get(position).getCouponEndTime());
		card.startActivity(intent);

	}
	
}
