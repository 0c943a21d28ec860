/*
 * Holds the commission point page with getters only; points stays a string, and an unfilled
 * isWithdrawPrivilege is null, which never equals "1".
 */
package cn.cyrenia.mcd.vo.appSpread;

/**
 * 我的佣金点：isWithdrawPrivilege为"1"时可提现，getPointsUrl为URL编码的说明页
 */
public class SpreadPointDetailVo {
	private String points;
	private String isWithdrawPrivilege;
	private String getPointsUrl;

	public String getPoints() {
		return points;
	}

	public String getIsWithdrawPrivilege() {
		return isWithdrawPrivilege;
	}

	public String getGetPointsUrl() {
		return getPointsUrl;
	}
}
