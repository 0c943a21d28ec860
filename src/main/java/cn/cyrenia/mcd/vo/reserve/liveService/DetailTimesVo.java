/*
 * One bookable time slot, read-only: its status code, start and end times and bookable count, all
 * held as strings that callers parse when needed.
 */
package cn.cyrenia.mcd.vo.reserve.liveService;

/**
 * 一个可预约时段
 */
public class DetailTimesVo {
	/** 1 可预约,0 已满 */
	private String status;
	private String startTime;
	private String endTime;
	/** 可预约数量 */
	private String serviceSum;

	public String getStatus() {
		return status;
	}

	public String getStartTime() {
		return startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public String getServiceSum() {
		return serviceSum;
	}
}
