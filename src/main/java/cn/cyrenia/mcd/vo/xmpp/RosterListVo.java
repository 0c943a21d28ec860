/*
 * One contact row with jid, nickname, avatar, remark and firstLetter; all are strings and stay
 * null when never filled.
 */
package cn.cyrenia.mcd.vo.xmpp;

/** 接口返回的 json 数据 */
public class RosterListVo {
	private String jid;
	private String nickName;
	private String headUrl;
	private String remark;
	private String firstLetter;

	public String getJid() {
		return jid;
	}
	public String getNickName() {
		return nickName;
	}
	public String getHeadUrl() {
		return headUrl;
	}
	public String getRemark() {
		return remark;
	}
	public String getFirstLetter() {
		return firstLetter;
	}
}
