/*
 * Mutable holder for one mall order, covering both ordinary and virtual orders. It keeps the
 * order's identity and prices, its status codes and payment choices, consumption codes, a single
 * product summary, shop details, validity and use times for virtual goods, contact details and a
 * list of order items. Prices and most codes are strings, while type, onlinePayType, payType,
 * currentSelectType and count are ints that read 0 until set. The two lists start empty, so their
 * getters return a list rather than null unless a setter was given null.
 */
package cn.cyrenia.mcd.vo.buy;

import java.util.ArrayList;

/**
 * 订单
 */
public class BuyOrderVo extends BuyBaseReturnVo {
	private static final long serialVersionUID = 1L;
	private String id;
	private String orderNumber;
	/**
	 * Both prices are text; parse them before any arithmetic, for example "20" and "15" give a
	 * difference of 5 only once both are converted to numbers.
	 */
	private String totalPrice;
	private String originalPrice;
	/**
	 * status, virtualStatus and refundStatus are separate codes; setting one never changes
	 * another.
	 */
	private String status;
	private String virtualStatus;
	private int type;
	private int onlinePayType;
	private int payType;
	/**
	 * currentSelectType is a plain int with no link to payType or onlinePayType; this class does
	 * nothing to keep them consistent.
	 */
	private int currentSelectType;
	private String refundStatus;
	/**
	 * Starts as an empty list; setConsumptionCode replaces this reference, so a list passed in is
	 * shared with the caller, and later changes on either side show in both.
	 */
	private ArrayList<BuyComsuptionCodeVo> consumptionCode = new ArrayList<BuyComsuptionCodeVo>();
	/**
	 * picPath, title, number and price describe a single product at the order level, apart from
	 * the entries in orderItem.
	 */
	private String picPath;
	private String title;
	private String number;
	private String price;
	private String groupId;
	/**
	 * Shop name, address, phone and location are plain text, with no format checks.
	 */
	private String shopName;
	private String shopAddress;
	private String shopPhone;
	private String shopLocation;
	/**
	 * Validity, use date and use time fields are strings; parse them before comparing dates.
	 */
	private String validDate;
	private String usevalidDate;
	private String useTime;
	private String virtualTimeSlot;
	private String useRule;
	private String useCount;
	private String clinchTime;
	private String virtualProductId;
	/**
	 * isVirtual is a string flag, so tests on it compare text rather than booleans.
	 */
	private String isVirtual;
	/**
	 * Contact name, phone and address are set independently of the shop fields above.
	 */
	private String contactName;
	private String contactPhone;
	private String contactAddress;
	/**
	 * Starts empty like consumptionCode; setOrderItem stores the given reference, so passing null
	 * makes getOrderItem return null.
	 */
	private ArrayList<ShopCarOrderVo> orderItem = new ArrayList<ShopCarOrderVo>();
	/**
	 * An int that reads 0 until setCount is called; this class does not derive it from the size of
	 * orderItem.
	 */
	private int count;
	/**
	 * Plain text; no other field here depends on it.
	 */
	private String msg;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	public String getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}

	public String getOriginalPrice() {
		return originalPrice;
	}

	public void setOriginalPrice(String originalPrice) {
		this.originalPrice = originalPrice;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getVirtualStatus() {
		return virtualStatus;
	}

	public void setVirtualStatus(String virtualStatus) {
		this.virtualStatus = virtualStatus;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getOnlinePayType() {
		return onlinePayType;
	}

	public void setOnlinePayType(int onlinePayType) {
		this.onlinePayType = onlinePayType;
	}

	public int getPayType() {
		return payType;
	}

	public void setPayType(int payType) {
		this.payType = payType;
	}

	public int getCurrentSelectType() {
		return currentSelectType;
	}

	public void setCurrentSelectType(int currentSelectType) {
		this.currentSelectType = currentSelectType;
	}

	public String getRefundStatus() {
		return refundStatus;
	}

	public void setRefundStatus(String refundStatus) {
		this.refundStatus = refundStatus;
	}

	public ArrayList<BuyComsuptionCodeVo> getConsumptionCode() {
		return consumptionCode;
	}

	public void setConsumptionCode(ArrayList<BuyComsuptionCodeVo> consumptionCode) {
		this.consumptionCode = consumptionCode;
	}

	public String getPicPath() {
		return picPath;
	}

	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public String getShopAddress() {
		return shopAddress;
	}

	public void setShopAddress(String shopAddress) {
		this.shopAddress = shopAddress;
	}

	public String getShopPhone() {
		return shopPhone;
	}

	public void setShopPhone(String shopPhone) {
		this.shopPhone = shopPhone;
	}

	public String getShopLocation() {
		return shopLocation;
	}

	public void setShopLocation(String shopLocation) {
		this.shopLocation = shopLocation;
	}

	public String getValidDate() {
		return validDate;
	}

	public void setValidDate(String validDate) {
		this.validDate = validDate;
	}

	public String getUsevalidDate() {
		return usevalidDate;
	}

	public void setUsevalidDate(String usevalidDate) {
		this.usevalidDate = usevalidDate;
	}

	public String getUseTime() {
		return useTime;
	}

	public void setUseTime(String useTime) {
		this.useTime = useTime;
	}

	public String getVirtualTimeSlot() {
		return virtualTimeSlot;
	}

	public void setVirtualTimeSlot(String virtualTimeSlot) {
		this.virtualTimeSlot = virtualTimeSlot;
	}

	public String getUseRule() {
		return useRule;
	}

	public void setUseRule(String useRule) {
		this.useRule = useRule;
	}

	public String getUseCount() {
		return useCount;
	}

	public void setUseCount(String useCount) {
		this.useCount = useCount;
	}

	public String getClinchTime() {
		return clinchTime;
	}

	public void setClinchTime(String clinchTime) {
		this.clinchTime = clinchTime;
	}

	public String getVirtualProductId() {
		return virtualProductId;
	}

	public void setVirtualProductId(String virtualProductId) {
		this.virtualProductId = virtualProductId;
	}

	public String getIsVirtual() {
		return isVirtual;
	}

	public void setIsVirtual(String isVirtual) {
		this.isVirtual = isVirtual;
	}

	public String getContactName() {
		return contactName;
	}

	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	public String getContactPhone() {
		return contactPhone;
	}

	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}

	public String getContactAddress() {
		return contactAddress;
	}

	public void setContactAddress(String contactAddress) {
		this.contactAddress = contactAddress;
	}

	public ArrayList<ShopCarOrderVo> getOrderItem() {
		return orderItem;
	}

	public void setOrderItem(ArrayList<ShopCarOrderVo> orderItem) {
		this.orderItem = orderItem;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
