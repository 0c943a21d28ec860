/*
 * One user search hit: jid, nickname and avatar URL, all getter-only strings.
 */
package cn.cyrenia.mcd.vo.xmpp;

/** 接口返回的 json 数据 */
public class SearchUserVo {
	private String jid;
	private String nickName;
	private String headUrl;

	public String getJid() {
		return jid;
	}
	public String getNickName() {
		return nickName;
	}
	public String getHeadUrl() {
		return headUrl;
	}
}
