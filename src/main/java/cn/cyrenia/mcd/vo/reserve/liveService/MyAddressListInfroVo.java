/*
 * Describes one saved service address with contact and coordinates, plus a client-side edit flag
 * that is the only mutable field.
 */
package cn.cyrenia.mcd.vo.reserve.liveService;

import java.io.Serializable;

/**
 * 我的服务地址
 */
public class MyAddressListInfroVo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String addressId;
	private String addressName;
	private String contactPerson;
	private String contactPhone;
	/** lng,lat */
	private String location;
	/** 1 男,2 女 */
	private String sex;
	private String baiduAddress;
	private String detailAddress;
	/** 编辑状态(仅客户端) */
	private boolean edit;

	public String getAddressId() {
		return addressId;
	}

	public String getAddressName() {
		return addressName;
	}

	public String getContactPerson() {
		return contactPerson;
	}

	public String getContactPhone() {
		return contactPhone;
	}

	/**
	 * One string holding both coordinates, so split(",") gives longitude at index 0 and latitude
	 * at index 1.
	 */
	public String getLocation() {
		return location;
	}

	public String getSex() {
		return sex;
	}

	public String getBaiduAddress() {
		return baiduAddress;
	}

	public String getDetailAddress() {
		return detailAddress;
	}

	/**
	 * Defaults to false; the field is not transient, so Java serialization carries it along with
	 * the server fields.
	 */
	public boolean isEdit() {
		return edit;
	}

	public void setEdit(boolean edit) {
		this.edit = edit;
	}
}
