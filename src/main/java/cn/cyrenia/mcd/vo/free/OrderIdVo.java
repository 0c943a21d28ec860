/*
 * Carries a single order id, which is read-only and never validated here.
 */
package cn.cyrenia.mcd.vo.free;

/**
 * 提交订单的返回：订单id
 */
public class OrderIdVo {
	private String orderId;

	public String getOrderId() {
		return orderId;
	}
}
