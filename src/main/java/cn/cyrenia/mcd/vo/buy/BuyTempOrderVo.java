/*
 * Holds the result of submitting an order: its order number and the remaining time, both kept as
 * strings with no parsing, so the unit and format of remainTime are whatever the producer set.
 */
package cn.cyrenia.mcd.vo.buy;

/**
 * 提交订单的结果
 */
public class BuyTempOrderVo extends BuyBaseReturnVo {
	private static final long serialVersionUID = 1L;
	private String orderNumber;
	private String remainTime;

	public String getOrderNumber() {
		return orderNumber;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	public String getRemainTime() {
		return remainTime;
	}

	public void setRemainTime(String remainTime) {
		this.remainTime = remainTime;
	}
}
