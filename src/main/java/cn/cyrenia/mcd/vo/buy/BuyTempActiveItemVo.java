/*
 * Describes one activity under a shop on the order-confirmation page: the goods in it as
 * ShopCarOrderVo items, the activity's id and type codes, the chosen coupon, and three money
 * amounts kept as strings. Nothing here computes subtotal, discountPrice or totalPrice from the
 * items, so whoever fills the object must keep them consistent.
 */
package cn.cyrenia.mcd.vo.buy;

import java.util.ArrayList;

/**
 * 确认订单店铺下的一个活动
 */
public class BuyTempActiveItemVo extends BuyBaseReturnVo {
	private static final long serialVersionUID = 1L;
	/**
	 * Starts as an empty list, so getOrderItem never returns null on a fresh object; setOrderItem
	 * replaces the list reference, and a null passed there is stored as is.
	 */
	private ArrayList<ShopCarOrderVo> orderItem = new ArrayList<ShopCarOrderVo>();
	private String activityId;
	/**
	 * activityType is an int while type is a String; they are separate fields and neither is
	 * derived from the other.
	 */
	private int activityType;
	private String type;
	private String couponsIssueId;
	private String couponTitle;
	private String subtotal;
	private String discountPrice;
	private String totalPrice;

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

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getCouponsIssueId() {
		return couponsIssueId;
	}

	public void setCouponsIssueId(String couponsIssueId) {
		this.couponsIssueId = couponsIssueId;
	}

	public String getCouponTitle() {
		return couponTitle;
	}

	public void setCouponTitle(String couponTitle) {
		this.couponTitle = couponTitle;
	}

	public String getSubtotal() {
		return subtotal;
	}

	public void setSubtotal(String subtotal) {
		this.subtotal = subtotal;
	}

	public String getDiscountPrice() {
		return discountPrice;
	}

	public void setDiscountPrice(String discountPrice) {
		this.discountPrice = discountPrice;
	}

	public String getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}
}
