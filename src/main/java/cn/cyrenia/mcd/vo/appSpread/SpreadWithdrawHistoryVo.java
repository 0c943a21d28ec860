/*
 * Holds one withdraw record with getters only: title, time, amount as text, a status code with its
 * display name, and the rejection reason.
 */
package cn.cyrenia.mcd.vo.appSpread;

/**
 * 提现记录：status为"4"时被驳回，rejectReason为驳回原因
 */
public class SpreadWithdrawHistoryVo {
	private String title;
	private String createTime;
	private String withdrawPrice;
	private String statusName;
	private String status;
	private String rejectReason;

	public String getTitle() {
		return title;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getWithdrawPrice() {
		return withdrawPrice;
	}

	public String getStatusName() {
		return statusName;
	}

	public String getStatus() {
		return status;
	}

	public String getRejectReason() {
		return rejectReason;
	}
}
