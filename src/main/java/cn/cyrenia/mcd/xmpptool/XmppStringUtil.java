/*
 * Converts between bare user names, jids and full sender addresses with plain string splits on '@'
 * and '/'; every method passes null straight through.
 */
package cn.cyrenia.mcd.xmpptool;

/**
 * jid 字符串工具
 */
public class XmppStringUtil {

	/**
	 * 用户名转 jid（用户名@域名）；已经是 jid 的原样返回
	 */
	public static String getJidByName(String name, String domain) {
		if (name == null)
			return null;
		// Anything containing '@' already counts as a jid, so "bob@x" with domain "y" stays
		// "bob@x".
		if (name.contains("@"))
			return name;
		return name + "@" + domain;
	}

	/**
	 * jid 取用户名（@ 之前的部分）
	 */
	public static String getUserNameByJid(String jid) {
		if (jid == null)
			return null;
		int i = jid.indexOf("@");
		return i < 0 ? jid : jid.substring(0, i);
	}

	/**
	 * 消息来源（jid/资源）去掉资源部分
	 */
	public static String getUserJidByFrom(String from) {
		if (from == null)
			return null;
		int i = from.indexOf("/");
		return i < 0 ? from : from.substring(0, i);
	}
}
