/*
 * Feeds the booking confirmation page: service name, image and notice, plus the days to book, each
 * a ServiceTimesVo whose DetailTimesVo entries are that day's slots; the day list starts empty.
 */
package cn.cyrenia.mcd.vo.reserve.liveService;

import java.util.ArrayList;

/**
 * 预约确认页信息
 */
public class getSubmitOrderDetailInfoVo {
	private String picUrl;
	private String name;
	private String notice;
	/** -1 全天 */
	private String timeInterval;
	/** 可预约的日期 */
	private ArrayList<ServiceTimesVo> serviceTimes = new ArrayList<ServiceTimesVo>();

	public String getPicUrl() {
		return picUrl;
	}

	public String getName() {
		return name;
	}

	public String getNotice() {
		return notice;
	}

	public String getTimeInterval() {
		return timeInterval;
	}

	public ArrayList<ServiceTimesVo> getServiceTimes() {
		return serviceTimes;
	}
}
