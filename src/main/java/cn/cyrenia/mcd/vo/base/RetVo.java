/*
 * Not Serializable; an unfilled retFlag reads 0, so an unfilled result does not count as success.
 */
package cn.cyrenia.mcd.vo.base;

/**
 * 通用返回结果
 */
public class RetVo {
	private int retFlag;//1成功
	private String retMsg;
	private int waitTime;//再次发送短信需等待的分钟数

	public int getRetFlag() {
		return retFlag;
	}

	public String getRetMsg() {
		return retMsg;
	}

	public int getWaitTime() {
		return waitTime;
	}
}
