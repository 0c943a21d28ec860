/*
 * Holds a member's points, coins, today's sign-in status and level name as read-only getters;
 * signedStatus reads 0 when absent.
 */
package cn.cyrenia.mcd.vo.buy;

/**
 * 会员等级信息(member.ws getVipLevel)：积分、金币、今日是否已签到(1已签到)、vip等级名
 */
public class VipLevelVo {
	private String point;
	private String coins;
	private int signedStatus;
	private String vipLevel;

	public String getPoint() {
		return point;
	}
	public String getCoins() {
		return coins;
	}
	public int getSignedStatus() {
		return signedStatus;
	}
	public String getVipLevel() {
		return vipLevel;
	}
}
