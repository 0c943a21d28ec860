/*
 * Carries one shop in a cart or confirmation request: its shop id, the chosen preferential type,
 * and its activities with their selected coupons as BuyTempOrderActivityItemVo items.
 */
package cn.cyrenia.mcd.vo.buy;

import java.util.ArrayList;

/**
 * 购物车及确认订单请求中的一个店铺：优惠方式与活动
 */
public class ShopCarRequestVo extends BuyBaseReturnVo {
	private static final long serialVersionUID = 1L;
	private String shopId;
	private int preferentialType;
	/**
	 * Empty by default so a shop with no activities reads as an empty list rather than null.
	 */
	private ArrayList<BuyTempOrderActivityItemVo> activeItem = new ArrayList<BuyTempOrderActivityItemVo>();

	public String getShopId() {
		return shopId;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public int getPreferentialType() {
		return preferentialType;
	}

	public void setPreferentialType(int preferentialType) {
		this.preferentialType = preferentialType;
	}

	public ArrayList<BuyTempOrderActivityItemVo> getActiveItem() {
		return activeItem;
	}

	public void setActiveItem(ArrayList<BuyTempOrderActivityItemVo> activeItem) {
		this.activeItem = activeItem;
	}
}
