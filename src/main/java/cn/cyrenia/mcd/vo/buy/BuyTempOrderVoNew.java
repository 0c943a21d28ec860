/*
 * Describes one shop on the order-confirmation page and sits at the top of a three-level tree: the
 * shop, then its activities as BuyTempActiveItemVo, then each activity's goods as ShopCarOrderVo.
 * Shop-level money fields are stored as strings and are not summed from the activities here, so
 * the code that fills them must keep shop and activity amounts in agreement.
 */
package cn.cyrenia.mcd.vo.buy;

import java.util.ArrayList;

/**
 * 确认订单中的一个店铺
 */
public class BuyTempOrderVoNew extends BuyBaseReturnVo {
	private static final long serialVersionUID = 1L;
	/**
	 * Initialised to an empty list so a new shop has no activities rather than null; setActiveItem
	 * swaps in the caller's list reference, so later changes to that list show here.
	 */
	private ArrayList<BuyTempActiveItemVo> activeItem = new ArrayList<BuyTempActiveItemVo>();
	private String orderId;
	private String shopId;
	private String shopName;
	private String showName;
	private String postage;
	/**
	 * isPayInline and isPayMoney are int flags defaulting to 0, while the related isSelPayOnLine
	 * is a String, so a check against 1 for the first two must be a check against "1" for the
	 * third.
	 */
	private int isPayInline;
	private int isPayMoney;
	private String isSelPayOnLine;
	private String remark;
	private String totalPrice;
	private String subtotal;
	private String discountPrice;
	/**
	 * count is a String, so numeric use needs parsing and the caller must handle a null or
	 * non-numeric value.
	 */
	private String count;

	public ArrayList<BuyTempActiveItemVo> getActiveItem() {
		return activeItem;
	}

	public void setActiveItem(ArrayList<BuyTempActiveItemVo> activeItem) {
		this.activeItem = activeItem;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getShopId() {
		return shopId;
	}

	public void setShopId(String shopId) {
		this.shopId = shopId;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public String getShowName() {
		return showName;
	}

	public void setShowName(String showName) {
		this.showName = showName;
	}

	public String getPostage() {
		return postage;
	}

	public void setPostage(String postage) {
		this.postage = postage;
	}

	public int getIsPayInline() {
		return isPayInline;
	}

	public void setIsPayInline(int isPayInline) {
		this.isPayInline = isPayInline;
	}

	public int getIsPayMoney() {
		return isPayMoney;
	}

	public void setIsPayMoney(int isPayMoney) {
		this.isPayMoney = isPayMoney;
	}

	public String getIsSelPayOnLine() {
		return isSelPayOnLine;
	}

	public void setIsSelPayOnLine(String isSelPayOnLine) {
		this.isSelPayOnLine = isSelPayOnLine;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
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

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}
}
