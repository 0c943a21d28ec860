/*
 * Registration result: a retFlag int plus the user's jid account name and password as strings.
 */
package cn.cyrenia.mcd.vo.xmpp;

/** 接口返回的 json 数据 */
public class XRegVo {
	private int retFlag;
	private String userJIDUserName;
	private String userJIDPassword;

	public int getRetFlag() {
		return retFlag;
	}
	public String getUserJIDUserName() {
		return userJIDUserName;
	}
	public String getUserJIDPassword() {
		return userJIDPassword;
	}
}
