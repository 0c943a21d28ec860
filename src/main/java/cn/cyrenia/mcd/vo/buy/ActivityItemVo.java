/*
 * Mutable holder for one activity chosen when an order is submitted, with the coupon issue id used
 * under it.
 */
package cn.cyrenia.mcd.vo.buy;

/**
 * 提交订单时一个活动及所用优惠券
 */
public class ActivityItemVo extends BuyBaseReturnVo {
	private static final long serialVersionUID = 1L;
	private String activityId;
	/**
	 * An int, while activityId and type are strings; it reads 0 until setActivityType is called.
	 */
	private int activityType;
	private String couponsIssueId;
	private String type;

	public String getActivityId() {
		return activityId;
	}

	public void setActivityId(String activityId) {
		this.activityId = activityId;
	}

	public int getActivityType() {
		return activityType;
	}

	public void setActivityType(int activityType) {
		this.activityType = activityType;
	}

	public String getCouponsIssueId() {
		return couponsIssueId;
	}

	public void setCouponsIssueId(String couponsIssueId) {
		this.couponsIssueId = couponsIssueId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
