/*
 * Gathers what an order-tracking screen shows: the booked service, contact and address, how it is
 * delivered, and a timeline of status records; the scalar fields are getter-only strings.
 */
package cn.cyrenia.mcd.vo.reserve.liveService;

import java.util.ArrayList;

/**
 * 订单状态跟踪
 */
public class LiveserviceStateTrackingInfoVo {
	private String shopName;
	private String servicePicUrl;
	private String status;
	private String serviceName;
	private String regular;
	private String serviceTime;
	private String totalPrice;
	private String contactPerson;
	private String contactPhone;
	private String address;
	/** 1 上门 */
	private String serviceManner;
	/** 1 免费 */
	private String isFree;
	private String shopId;
	/** 状态记录 */
	private ArrayList<StatusListVo> statusList = new ArrayList<StatusListVo>();

	public String getShopName() {
		return shopName;
	}

	public String getServicePicUrl() {
		return servicePicUrl;
	}

	public String getStatus() {
		return status;
	}

	public String getServiceName() {
		return serviceName;
	}

	public String getRegular() {
		return regular;
	}

	public String getServiceTime() {
		return serviceTime;
	}

	public String getTotalPrice() {
		return totalPrice;
	}

	public String getContactPerson() {
		return contactPerson;
	}

	public String getContactPhone() {
		return contactPhone;
	}

	public String getAddress() {
		return address;
	}

	/**
	 * Text flag, so the visit case is tested with "1".equals(getServiceManner()).
	 */
	public String getServiceManner() {
		return serviceManner;
	}

	public String getIsFree() {
		return isFree;
	}

	public String getShopId() {
		return shopId;
	}

	/**
	 * Returns the live list, not a copy, so changes by the caller alter this object; it starts
	 * empty, so it is non-null unless something overwrites the field.
	 */
	public ArrayList<StatusListVo> getStatusList() {
		return statusList;
	}
}
