/*
 * A read-only record for one point-history entry. It has no setters or constructor, so its fields
 * are filled only by reflection-based JSON decoding.
 */
package cn.cyrenia.mcd.vo.appSpread;

/**
 * 佣金点记录的一条：operaPoints以+/-开头，createTime为yyyy-MM-dd HH:mm
 */
public class PointHistoryListVo {
	private String operaPoints;
	private String totalPoint;
	private String createTime;
	private String flowStatus;

	public String getOperaPoints() {
		return operaPoints;
	}

	public String getTotalPoint() {
		return totalPoint;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getFlowStatus() {
		return flowStatus;
	}
}
