/*
 * Holds a purchase note and three string flags. Each flag is compared as text, and a missing one
 * reads as null.
 */
package cn.cyrenia.mcd.vo.free;

/**
 * 付费阅读购买页(getPayOrderDetail)：购买须知与可用的支付方式("1"可用)
 */
public class PayReadOrderPayVo {
	private String payTip;
	private String haveTip;
	private String haveZhifubao;
	private String haveWeixin;

	public String getPayTip() {
		return payTip;
	}
	public String getHaveTip() {
		return haveTip;
	}
	public String getHaveZhifubao() {
		return haveZhifubao;
	}
	public String getHaveWeixin() {
		return haveWeixin;
	}
}
