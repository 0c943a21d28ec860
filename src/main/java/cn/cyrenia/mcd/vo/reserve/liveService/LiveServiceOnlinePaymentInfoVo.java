/*
 * Holds what a payment screen needs for one order: shop, price, remaining time and which payment
 * channels are allowed; the fields are getter-only strings and stay null when never filled.
 */
package cn.cyrenia.mcd.vo.reserve.liveService;

/**
 * 订单支付信息
 */
public class LiveServiceOnlinePaymentInfoVo {
	private String shopName;
	private String orderPrice;
	/** 剩余支付时间 */
	private String restTime;
	/** 1 可用微信支付 */
	private String haveWeixin;
	/** 1 可用支付宝 */
	private String haveZhifubao;
	private String shopId;

	public String getShopName() {
		return shopName;
	}

	public String getOrderPrice() {
		return orderPrice;
	}

	public String getRestTime() {
		return restTime;
	}

	public String getHaveWeixin() {
		return haveWeixin;
	}

	public String getHaveZhifubao() {
		return haveZhifubao;
	}

	public String getShopId() {
		return shopId;
	}
}
