/*
 * Mutable holder for one coupon as listed: id, title, price, condition, start and end times,
 * creation and coupon time, number, two statuses, money and the id of its activity. Every field is
 * a string except isPlatForm, so amounts and times must be parsed before they are compared or
 * summed.
 */
package cn.cyrenia.mcd.vo.buy;

/**
 * 优惠券
 */
public class BuyCouponListVo extends BuyBaseReturnVo {
	private static final long serialVersionUID = 1L;
	private String couponId;
	private String couponTitle;
	/**
	 * Price and condition are text; for example "10" and "100" must both be parsed before
	 * comparing them as numbers, since string order would put "10" before "9".
	 */
	private String couponPrice;
	private String couponCondition;
	private String couponStartTime;
	private String couponEndTime;
	private String createTime;
	private String couponTime;
	private String couponNumber;
	/**
	 * couponStatus and useStatus are separate codes; setting one leaves the other unchanged.
	 */
	private String couponStatus;
	private String useStatus;
	private String money;
	private String activeId;
	/**
	 * An int that reads 0 until setIsPlatForm is called, unlike the string fields around it, which
	 * read null.
	 */
	private int isPlatForm;

	public String getCouponId() {
		return couponId;
	}

	public void setCouponId(String couponId) {
		this.couponId = couponId;
	}

	public String getCouponTitle() {
		return couponTitle;
	}

	public void setCouponTitle(String couponTitle) {
		this.couponTitle = couponTitle;
	}

	public String getCouponPrice() {
		return couponPrice;
	}

	public void setCouponPrice(String couponPrice) {
		this.couponPrice = couponPrice;
	}

	public String getCouponCondition() {
		return couponCondition;
	}

	public void setCouponCondition(String couponCondition) {
		this.couponCondition = couponCondition;
	}

	public String getCouponStartTime() {
		return couponStartTime;
	}

	public void setCouponStartTime(String couponStartTime) {
		this.couponStartTime = couponStartTime;
	}

	public String getCouponEndTime() {
		return couponEndTime;
	}

	public void setCouponEndTime(String couponEndTime) {
		this.couponEndTime = couponEndTime;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getCouponTime() {
		return couponTime;
	}

	public void setCouponTime(String couponTime) {
		this.couponTime = couponTime;
	}

	public String getCouponNumber() {
		return couponNumber;
	}

	public void setCouponNumber(String couponNumber) {
		this.couponNumber = couponNumber;
	}

	public String getCouponStatus() {
		return couponStatus;
	}

	public void setCouponStatus(String couponStatus) {
		this.couponStatus = couponStatus;
	}

	public String getUseStatus() {
		return useStatus;
	}

	public void setUseStatus(String useStatus) {
		this.useStatus = useStatus;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getActiveId() {
		return activeId;
	}

	public void setActiveId(String activeId) {
		this.activeId = activeId;
	}

	public int getIsPlatForm() {
		return isPlatForm;
	}

	public void setIsPlatForm(int isPlatForm) {
		this.isPlatForm = isPlatForm;
	}
}
