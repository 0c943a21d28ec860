/*
 * Null-safe string checks and small formatters for user names and phone numbers.
 */
package cn.cyrenia.mcd.util.more;

/**
 * 字符串工具
 */
public class StringUtil {

	/** null或空白 */
	public static boolean isNull(String str) {
		return str == null || str.trim().length() == 0;
	}

	public static boolean isNotNull(String str) {
		return !isNull(str);
	}

	/** 是不为0的数字 */
	public static boolean isNotZero(String str) {
		if (isNull(str)) {
			return false;
		}
		try {
			// Parses as a double, so "0.00" and "-0" count as zero, "1e3" counts as non-zero, and
			// text such as "abc" gives false.
			return Double.parseDouble(str.trim()) != 0;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/** jid中@之前的用户名 */
	public static String getUserNameByJid(String jid) {
		if (jid == null) {
			return null;
		}
		int index = jid.indexOf("@");
		// "alice@host" gives "alice"; without an @, the whole jid is returned.
		return index < 0 ? jid : jid.substring(0, index);
	}

	/** 隐藏手机号中间四位，如138****5678 */
	public static String stringReplaceWithStar(String phone) {
		if (phone == null || phone.length() < 11) {
			return phone;
		}
		// Keeps everything from index 7 on, so a string longer than 11 characters keeps its whole
		// tail, and a shorter one is returned as it is.
		return phone.substring(0, 3) + "****" + phone.substring(7);
	}
}
