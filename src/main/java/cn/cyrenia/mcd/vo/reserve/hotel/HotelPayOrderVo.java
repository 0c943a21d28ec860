/*
 * Read-only order awaiting payment: hotel name, cancellation rule text, price, payment channel
 * flags, stay dates, and the chosen room type and price plan. The breakfastType and cancelType
 * fields are strings and carry the same names as the coded fields in HotelRoomPriceVo.
 */
package cn.cyrenia.mcd.vo.reserve.hotel;

/**
 * 待支付订单的详情
 */
public class HotelPayOrderVo {
	private String shopName;
	private String cancelRuler;
	private String orderPrice;
	private String haveWeixin;// 1可微信支付
	private String haveZhifubao;// 1可支付宝支付
	/**
	 * Both dates are plain text in the noted pattern, so they must be parsed before any
	 * comparison, such as counting the nights between startTime and endTime.
	 */
	private String startTime;// yyyy-MM-dd
	private String endTime;// yyyy-MM-dd
	private String roomTypeName;
	private String priceName;
	private String breakfastType;
	private String cancelType;

	public String getShopName() {
		return shopName;
	}

	public String getCancelRuler() {
		return cancelRuler;
	}

	public String getOrderPrice() {
		return orderPrice;
	}

	public String getHaveWeixin() {
		return haveWeixin;
	}

	public String getHaveZhifubao() {
		return haveZhifubao;
	}

	public String getStartTime() {
		return startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public String getRoomTypeName() {
		return roomTypeName;
	}

	public String getPriceName() {
		return priceName;
	}

	public String getBreakfastType() {
		return breakfastType;
	}

	public String getCancelType() {
		return cancelType;
	}
}
