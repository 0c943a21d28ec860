/*
 * Names one blocked contact by jid and nickname; getter-only.
 */
package cn.cyrenia.mcd.vo.xmpp;

/** 接口返回的 json 数据 */
public class BlackListVo {
	private String jid;
	private String nickName;

	public String getJid() {
		return jid;
	}
	public String getNickName() {
		return nickName;
	}
}
