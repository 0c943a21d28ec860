/*
 * One message from chat history: id, body, sender jid and time, with msgType as a primitive int
 * that reads 0 when absent.
 */
package cn.cyrenia.mcd.vo.xmpp;

/** 接口返回的 json 数据 */
public class XChartHistoryMsgVo {
	private String id;
	private String msgBody;
	private int msgType;
	private String senderJID;
	private String msgTime;

	public String getId() {
		return id;
	}
	public String getMsgBody() {
		return msgBody;
	}
	public int getMsgType() {
		return msgType;
	}
	public String getSenderJID() {
		return senderJID;
	}
	public String getMsgTime() {
		return msgTime;
	}
}
