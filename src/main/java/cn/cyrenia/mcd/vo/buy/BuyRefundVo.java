/*
 * Carries one order's refund state for display: the order status and price, numeric refund status
 * and type codes, the seller's address, name and phone, and a refusal reason. Every field is plain
 * get/set state with no checks, so each may be null or 0 until set.
 */
package cn.cyrenia.mcd.vo.buy;

/**
 * 订单的退款状态
 */
public class BuyRefundVo extends BuyBaseReturnVo {
	private static final long serialVersionUID = 1L;
	private String orderStatus;
	private String orderPrice;
	/**
	 * Held as an int, so an absent code reads as 0 rather than null, and a caller comparing codes
	 * cannot tell "never set" from a real 0; the same holds for refundType.
	 */
	private int refundStatus;
	private int refundType;
	private String sellerAddress;
	private String sellerUserName;
	private String sellerPhone;
	private String refuseReason;

	public String getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public String getOrderPrice() {
		return orderPrice;
	}

	public void setOrderPrice(String orderPrice) {
		this.orderPrice = orderPrice;
	}

	public int getRefundStatus() {
		return refundStatus;
	}

	public void setRefundStatus(int refundStatus) {
		this.refundStatus = refundStatus;
	}

	public int getRefundType() {
		return refundType;
	}

	public void setRefundType(int refundType) {
		this.refundType = refundType;
	}

	public String getSellerAddress() {
		return sellerAddress;
	}

	public void setSellerAddress(String sellerAddress) {
		this.sellerAddress = sellerAddress;
	}

	public String getSellerUserName() {
		return sellerUserName;
	}

	public void setSellerUserName(String sellerUserName) {
		this.sellerUserName = sellerUserName;
	}

	public String getSellerPhone() {
		return sellerPhone;
	}

	public void setSellerPhone(String sellerPhone) {
		this.sellerPhone = sellerPhone;
	}

	public String getRefuseReason() {
		return refuseReason;
	}

	public void setRefuseReason(String refuseReason) {
		this.refuseReason = refuseReason;
	}
}
