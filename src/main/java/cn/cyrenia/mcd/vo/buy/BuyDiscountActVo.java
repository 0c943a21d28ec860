/*
 * Mutable holder for one shop discount activity: id, title, type, the isPlantActive flag and the
 * start and end times.
 */
package cn.cyrenia.mcd.vo.buy;

/**
 * 店铺的优惠活动
 */
public class BuyDiscountActVo extends BuyBaseReturnVo {
	private static final long serialVersionUID = 1L;
	private String activeId;
	private String activeTitle;
	/**
	 * An int, so it reads 0 until setActiveType is called; the other fields are strings and read
	 * null.
	 */
	private int activeType;
	private String isPlantActive;
	/**
	 * Start and end times are text; parse them before comparing them with the current time.
	 */
	private String activeStartTime;
	private String activeEndTime;

	public String getActiveId() {
		return activeId;
	}

	public void setActiveId(String activeId) {
		this.activeId = activeId;
	}

	public String getActiveTitle() {
		return activeTitle;
	}

	public void setActiveTitle(String activeTitle) {
		this.activeTitle = activeTitle;
	}

	public int getActiveType() {
		return activeType;
	}

	public void setActiveType(int activeType) {
		this.activeType = activeType;
	}

	public String getIsPlantActive() {
		return isPlantActive;
	}

	public void setIsPlantActive(String isPlantActive) {
		this.isPlantActive = isPlantActive;
	}

	public String getActiveStartTime() {
		return activeStartTime;
	}

	public void setActiveStartTime(String activeStartTime) {
		this.activeStartTime = activeStartTime;
	}

	public String getActiveEndTime() {
		return activeEndTime;
	}

	public void setActiveEndTime(String activeEndTime) {
		this.activeEndTime = activeEndTime;
	}
}
