/*
 * Represents one row of the user's service-order list: ids for the order, service and shop,
 * display text, and separate order and refund states, all as getter-only strings.
 */
package cn.cyrenia.mcd.vo.reserve.liveService;

/**
 * 我的服务订单(列表项)
 */
public class LiveServiceOrderListVo {
	private String orderId;
	private String serviceId;
	private String shopId;
	private String shopName;
	private String serviceName;
	private String servicePicUrl;
	private String totalPrice;
	/** 预约时间 */
	private String reserveTime;
	/** 规格 */
	private String regular;
	/** -1 待付款,0 待接单,1 待服务,2 服务中,3 已完成,4 已取消 */
	private String status;
	/** 1 退款中,2 已退款,3 拒绝退款 */
	private String refundStatus;
	private String isShowComment;
	/** 1 已评价 */
	private String isEvaluate;

	public String getOrderId() {
		return orderId;
	}

	public String getServiceId() {
		return serviceId;
	}

	public String getShopId() {
		return shopId;
	}

	public String getShopName() {
		return shopName;
	}

	public String getServiceName() {
		return serviceName;
	}

	public String getServicePicUrl() {
		return servicePicUrl;
	}

	public String getTotalPrice() {
		return totalPrice;
	}

	public String getReserveTime() {
		return reserveTime;
	}

	public String getRegular() {
		return regular;
	}

	/**
	 * Kept apart from getRefundStatus(): the two are separate fields and neither is derived from
	 * the other, so a row can carry, say, status "3" and refundStatus "1" at once.
	 */
	public String getStatus() {
		return status;
	}

	public String getRefundStatus() {
		return refundStatus;
	}

	public String getIsShowComment() {
		return isShowComment;
	}

	public String getIsEvaluate() {
		return isEvaluate;
	}
}
