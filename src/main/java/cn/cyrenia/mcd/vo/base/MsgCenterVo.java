/*
 * Holds one message center entry; the constructor fixes its type and title, and only the unread
 * count can change afterwards.
 */
package cn.cyrenia.mcd.vo.base;

import java.io.Serializable;

/**
 * 消息中心的一项：linType 2论坛消息 3好友消息 4附近消息，msgNumber 未读条数
 */
public class MsgCenterVo implements Serializable {
	private static final long serialVersionUID = 1L;
	private int linType;
	private String title;
	/**
	 * Starts at 0 until setMsgNumber is called.
	 */
	private int msgNumber;

	public MsgCenterVo(int linType, String title) {
		this.linType = linType;
		this.title = title;
	}

	public int getLinType() {
		return linType;
	}

	public String getTitle() {
		return title;
	}

	public int getMsgNumber() {
		return msgNumber;
	}

	public void setMsgNumber(int msgNumber) {
		this.msgNumber = msgNumber;
	}
}
