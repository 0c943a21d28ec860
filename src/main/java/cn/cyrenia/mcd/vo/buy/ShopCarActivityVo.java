/*
 * Describes one cart activity and the goods in it: ShopItemVo holds a list of these, and each
 * holds ShopCarOrderVo items. It also carries the activity title, a maximum buy count, the owning
 * shop id and a subtotal string that nothing here computes.
 */
package cn.cyrenia.mcd.vo.buy;

import java.util.ArrayList;

/**
 * 购物车店铺下的一个活动（0无 1折 2减 3券）及其商品
 */
public class ShopCarActivityVo extends BuyBaseReturnVo {
	private static final long serialVersionUID = 1L;
	/**
	 * Starts as an empty list so an activity with no goods yields an empty list, not null.
	 */
	private ArrayList<ShopCarOrderVo> orderItem = new ArrayList<ShopCarOrderVo>();
	private String activityId;
	private int activityType;
	private String activeTitle;
	private String type;
	/**
	 * Defaults to 0 when never set; nothing in this class checks item numbers against it.
	 */
	private int maxBuyNum;
	private String shopId;
	private String subtotal;

	public ArrayList<ShopCarOrderVo> getOrderItem() {
		return orderItem;
	}

	public void setOrderItem(ArrayList<ShopCarOrderVo> orderItem) {
		this.orderItem = orderItem;
	}

	public String getActivityId() {
		return activityId;
	}

	public void setActivityId(String activityId) {
		this.activityId = activityId;
	}

	public int getActivityType() {
		return activityType;
	}

	public void setActivityType(int activityType) {
		this.activityType = activityType;
	}

	public String getActiveTitle() {
		return activeTitle;
	}

	public void setActiveTitle(String activeTitle) {
		this.activeTitle = activeTitle;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public int getMaxBuyNum() {
		return maxBuyNum;
	}

	public void setMaxBuyNum(int maxBuyNum) {
		this.maxBuyNum = maxBuyNum;
	}

	public String getShopId() {
		return shopId;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public String getSubtotal() {
		return subtotal;
	}

	public void setSubtotal(String subtotal) {
		this.subtotal = subtotal;
	}
}
