/*
 * Holds one conversation summary or message between a user and a server-side jid within an app:
 * content, send and read state, time, remark and an unread count. Every field has a plain setter
 * and the class is Java-serializable, so it can be filled from code as well as from data.
 */
package cn.cyrenia.mcd.vo.xmpp;

import java.io.Serializable;

public class XChartMsgVo implements Serializable {
	/**
	 * Fixed at 1 so serialized instances stay readable after compatible changes.
	 */
	private static final long serialVersionUID = 1L;
	private String id;
	private String appId;
	private String serverJid;
	private String serverName;
	private String serverHeadUrl;
	private String userJid;
	/**
	 * The numeric fields are boxed Integer and start null; assigning one to an int, as in int n =
	 * getNotReadMsgSum(), throws NullPointerException until a value is set.
	 */
	private Integer sendType;
	private Integer sendStatus;
	private Integer msgContentType;
	private String msgContent;
	private Integer readStatus;
	private String createTime;
	private String remark;
	private Integer notReadMsgSum;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getAppId() {
		return appId;
	}
	public void setAppId(String appId) {
		this.appId = appId;
	}
	public String getServerJid() {
		return serverJid;
	}
	public void setServerJid(String serverJid) {
		this.serverJid = serverJid;
	}
	public String getServerName() {
		return serverName;
	}
	public void setServerName(String serverName) {
		this.serverName = serverName;
	}
	public String getServerHeadUrl() {
		return serverHeadUrl;
	}
	public void setServerHeadUrl(String serverHeadUrl) {
		this.serverHeadUrl = serverHeadUrl;
	}
	public String getUserJid() {
		return userJid;
	}
	public void setUserJid(String userJid) {
		this.userJid = userJid;
	}
	public Integer getSendType() {
		return sendType;
	}
	public void setSendType(Integer sendType) {
		this.sendType = sendType;
	}
	public Integer getSendStatus() {
		return sendStatus;
	}
	public void setSendStatus(Integer sendStatus) {
		this.sendStatus = sendStatus;
	}
	public Integer getMsgContentType() {
		return msgContentType;
	}
	public void setMsgContentType(Integer msgContentType) {
		this.msgContentType = msgContentType;
	}
	public String getMsgContent() {
		return msgContent;
	}
	public void setMsgContent(String msgContent) {
		this.msgContent = msgContent;
	}
	public Integer getReadStatus() {
		return readStatus;
	}
	public void setReadStatus(Integer readStatus) {
		this.readStatus = readStatus;
	}
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public Integer getNotReadMsgSum() {
		return notReadMsgSum;
	}
	/**
	 * Stores the reference as given; raising the count means reading, adding and setting back,
	 * e.g. setNotReadMsgSum(getNotReadMsgSum() + 1), which needs a non-null value first.
	 */
	public void setNotReadMsgSum(Integer notReadMsgSum) {
		this.notReadMsgSum = notReadMsgSum;
	}
}
