/*
 * Mutable holder for the activity shown on an activity page; unlike ActivityItemVo, its
 * activityType is a string here.
 */
package cn.cyrenia.mcd.vo.buy;

/**
 * 活动页面的活动
 */
public class BuyActivityDetailWvVo extends BuyBaseReturnVo {
	private static final long serialVersionUID = 1L;
	private String activityId;
	private String activityType;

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
}
