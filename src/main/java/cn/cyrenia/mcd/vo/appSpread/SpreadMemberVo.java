/*
 * Holds one promoted member as shown in a member list: avatar, name, grade name, last login,
 * devotePoints and spreadNumber, all strings with getters only.
 */
package cn.cyrenia.mcd.vo.appSpread;

/**
 * 推广的会员
 */
public class SpreadMemberVo {
	private String avatarUrl;
	private String name;
	private String gradeName;
	private String lastLogin;
	private String devotePoints;
	private String spreadNumber;

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public String getName() {
		return name;
	}

	public String getGradeName() {
		return gradeName;
	}

	public String getLastLogin() {
		return lastLogin;
	}

	public String getDevotePoints() {
		return devotePoints;
	}

	public String getSpreadNumber() {
		return spreadNumber;
	}
}
