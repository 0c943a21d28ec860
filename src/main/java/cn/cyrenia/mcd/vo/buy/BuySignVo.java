/*
 * Holds the two strings of an order-signing result, sign and signStr, as plain get/set state with
 * no checks or link between them.
 */
package cn.cyrenia.mcd.vo.buy;

/**
 * 支付宝订单签名
 */
public class BuySignVo extends BuyBaseReturnVo {
	private static final long serialVersionUID = 1L;
	private String sign;
	private String signStr;

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public String getSignStr() {
		return signStr;
	}

	public void setSignStr(String signStr) {
		this.signStr = signStr;
	}
}
