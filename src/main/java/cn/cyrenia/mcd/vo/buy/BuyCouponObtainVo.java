/*
 * Mall return item holding only the title of a coupon obtained after an order.
 */
package cn.cyrenia.mcd.vo.buy;

/**
 * 下单后获得的优惠券
 */
public class BuyCouponObtainVo extends BuyBaseReturnVo {
	private static final long serialVersionUID = 1L;
	private String couponTitle;

	public String getCouponTitle() {
		return couponTitle;
	}

	public void setCouponTitle(String couponTitle) {
		this.couponTitle = couponTitle;
	}
}
