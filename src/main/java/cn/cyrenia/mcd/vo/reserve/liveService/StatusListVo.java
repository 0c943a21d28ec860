/*
 * One tracking record: a message and the time it was recorded, as text.
 */
package cn.cyrenia.mcd.vo.reserve.liveService;

/**
 * 一条状态记录
 */
public class StatusListVo {
	private String msg;
	/** yyyy-MM-dd HH:mm:ss */
	private String date;

	public String getMsg() {
		return msg;
	}

	public String getDate() {
		return date;
	}
}
