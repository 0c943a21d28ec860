/*
 * Carries one shop's data when an order is submitted: its id and shop id, the buyer message and
 * pay type, the item count, three amounts and the list of activities. Numbers are kept as strings,
 * so count, subtotal, totalPrice and discountPrice need parsing before any arithmetic.
 */
package cn.cyrenia.mcd.vo.buy;

import java.util.ArrayList;

/**
 * 提交订单时一个店铺的数据
 */
public class CartsVo extends BuyBaseReturnVo {
	private static final long serialVersionUID = 1L;
	private String id;
	private String shopId;
	private String msg;
	private String payType;
	private String count;
	private String subtotal;
	private String totalPrice;
	private String discountPrice;
	/**
	 * Starts empty so a new instance never returns null here; its element type is ActivityItemVo,
	 * not the BuyTempActiveItemVo used by BuyTempOrderVoNew.
	 */
	private ArrayList<ActivityItemVo> activeItem = new ArrayList<ActivityItemVo>();

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getShopId() {
		return shopId;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getPayType() {
		return payType;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public String getSubtotal() {
		return subtotal;
	}

	public void setSubtotal(String subtotal) {
		this.subtotal = subtotal;
	}

	public String getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}

	public String getDiscountPrice() {
		return discountPrice;
	}

	public void setDiscountPrice(String discountPrice) {
		this.discountPrice = discountPrice;
	}

	public ArrayList<ActivityItemVo> getActiveItem() {
		return activeItem;
	}

	public void setActiveItem(ArrayList<ActivityItemVo> activeItem) {
		this.activeItem = activeItem;
	}
}
