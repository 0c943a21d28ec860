/*
 * Holds one location message as three read-only strings. With no setters, its fields are filled
 * only reflectively and stay null when absent.
 */
package cn.cyrenia.mcd.vo.free;

import java.io.Serializable;

/**
 * 位置消息(push.ws getLbsMsgList)：标题与消息页面地址
 */
public class LBSReturnVo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String id;
	private String title;
	private String msgUrl;

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getMsgUrl() {
		return msgUrl;
	}
}
