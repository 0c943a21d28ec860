/*
 * Carries one activity and its selected coupon inside an order-confirmation request, like
 * BuyTempActiveItemVo but without goods or amounts.
 */
package cn.cyrenia.mcd.vo.buy;

/**
 * 确认订单请求中的一个活动及所选优惠券
 */
public class BuyTempOrderActivityItemVo extends BuyBaseReturnVo {
	private static final long serialVersionUID = 1L;
	private String activityId;
	/**
	 * A String here, whereas BuyTempActiveItemVo and ShopCarActivityVo hold activityType as an
	 * int.
	 */
	private String activityType;
	private String type;
	/**
	 * An int here but a String in BuyTempActiveItemVo; it reads 0 when never set.
	 */
	private int couponsIssueId;

	public String getActivityId() {
		return activityId;
	}

	public void setActivityId(String activityId) {
		this.activityId = activityId;
	}

	public String getActivityType() {
		return activityType;
	}

	public void setActivityType(String activityType) {
		this.activityType = activityType;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public int getCouponsIssueId() {
		return couponsIssueId;
	}

	public void setCouponsIssueId(int couponsIssueId) {
		this.couponsIssueId = couponsIssueId;
	}
}
