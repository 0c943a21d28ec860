/*
 * Describes one service order in full, from what was booked and where, through payment and refund
 * state, to the account of the service side. All values are text, so times, prices and counts must
 * be parsed before arithmetic, and each getter returns exactly what was filled in.
 */
package cn.cyrenia.mcd.vo.reserve.liveService;

import java.io.Serializable;

/**
 * 服务订单详情
 */
public class LiveServiceOrderDetailVo implements Serializable {
	/**
	 * Fixed at 1 so Java serialization can still read stored instances after compatible changes
	 * such as added fields; removing a field or changing its type breaks that.
	 */
	private static final long serialVersionUID = 1L;
	private String serveName;
	private String regular;
	/** 预约数量 */
	private String reserverNum;
	private String serviceTime;
	private String totalPrice;
	private String address;
	private String contactPerson;
	private String contactPhone;
	private String shopName;
	/** 订单号 */
	private String orderNum;
	private String createTime;
	private String servicePicUrl;
	private String status;
	/** 剩余支付时间 */
	private String restTime;
	private String refundStatus;
	/** 拒绝退款原因 */
	private String rejectReason;
	/** 3 免费 */
	private String onlinePayType;
	private String serviceId;
	private String serviceHeadFace;
	private String serviceJIDUserName;
	private String serviceUserNickName;

	public String getServeName() {
		return serveName;
	}

	public String getRegular() {
		return regular;
	}

	public String getReserverNum() {
		return reserverNum;
	}

	public String getServiceTime() {
		return serviceTime;
	}

	public String getTotalPrice() {
		return totalPrice;
	}

	public String getAddress() {
		return address;
	}

	public String getContactPerson() {
		return contactPerson;
	}

	public String getContactPhone() {
		return contactPhone;
	}

	public String getShopName() {
		return shopName;
	}

	public String getOrderNum() {
		return orderNum;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getServicePicUrl() {
		return servicePicUrl;
	}

	public String getStatus() {
		return status;
	}

	public String getRestTime() {
		return restTime;
	}

	public String getRefundStatus() {
		return refundStatus;
	}

	public String getRejectReason() {
		return rejectReason;
	}

	/**
	 * Compared as text, so a free-order check reads "3".equals(getOnlinePayType()) rather than
	 * parsing to a number.
	 */
	public String getOnlinePayType() {
		return onlinePayType;
	}

	public String getServiceId() {
		return serviceId;
	}

	public String getServiceHeadFace() {
		return serviceHeadFace;
	}

	/**
	 * Returned unchanged; null when the order data carries no service account.
	 */
	public String getServiceJIDUserName() {
		return serviceJIDUserName;
	}

	public String getServiceUserNickName() {
		return serviceUserNickName;
	}
}
