/*
 * Holds one page of point history: this month's three totals as strings, the overall record count,
 * and the records for the current page.
 */
package cn.cyrenia.mcd.vo.appSpread;

import java.util.ArrayList;

/**
 * 佣金点记录：本月获得/使用/提现，总条数与本页记录
 */
public class SpreadPointHistoryVo {
	private String monthGetPoint;
	private String monthUsePoint;
	private String monthWithdrawPoint;
	private String count;
	/**
	 * Has no initializer and no setter, so it stays null unless filled from outside.
	 */
	private ArrayList<PointHistoryListVo> list;

	public String getMonthGetPoint() {
		return monthGetPoint;
	}

	public String getMonthUsePoint() {
		return monthUsePoint;
	}

	public String getMonthWithdrawPoint() {
		return monthWithdrawPoint;
	}

	public String getCount() {
		return count;
	}

	public ArrayList<PointHistoryListVo> getList() {
		return list;
	}
}
