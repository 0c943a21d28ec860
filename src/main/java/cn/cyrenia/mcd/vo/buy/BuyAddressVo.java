/*
 * Mutable holder for one delivery address: receiver name and phone, the address text in three
 * fields, a default flag, and province, city and area ids. All fields are strings with plain
 * getters and setters.
 */
package cn.cyrenia.mcd.vo.buy;

/**
 * 收货地址
 */
public class BuyAddressVo extends BuyBaseReturnVo {
	private static final long serialVersionUID = 1L;
	private String id;
	private String name;
	private String phone;
	private String address;
	private String address1;
	private String address2;
	/**
	 * A string flag, so tests compare it as text rather than as a boolean.
	 */
	private String isDefault;
	/**
	 * Province, city and area ids are set independently of each other and of the address text;
	 * nothing here checks that they agree.
	 */
	private String provinceId;
	private String cityId;
	private String areaId;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getAddress1() {
		return address1;
	}

	public void setAddress1(String address1) {
		this.address1 = address1;
	}

	public String getAddress2() {
		return address2;
	}

	public void setAddress2(String address2) {
		this.address2 = address2;
	}

	public String getIsDefault() {
		return isDefault;
	}

	public void setIsDefault(String isDefault) {
		this.isDefault = isDefault;
	}

	public String getProvinceId() {
		return provinceId;
	}

	public void setProvinceId(String provinceId) {
		this.provinceId = provinceId;
	}

	public String getCityId() {
		return cityId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public String getAreaId() {
		return areaId;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}
}
