/*
 * Represents one bookable day and its time slots; the slot list starts empty and is returned live.
 */
package cn.cyrenia.mcd.vo.reserve.liveService;

import java.util.ArrayList;

/**
 * 可预约的一天
 */
public class ServiceTimesVo {
	/** yy-MM-dd */
	private String date;
	private String weekDay;
	/** 时段 */
	private ArrayList<DetailTimesVo> detailTimes = new ArrayList<DetailTimesVo>();

	/**
	 * Two-digit year, so the century must be assumed when parsing.
	 */
	public String getDate() {
		return date;
	}

	public String getWeekDay() {
		return weekDay;
	}

	public ArrayList<DetailTimesVo> getDetailTimes() {
		return detailTimes;
	}
}
