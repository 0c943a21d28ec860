/*
 * Profile of one contact. sex, isFriend and isBlack are primitive ints, so absent data reads as 0
 * and cannot be told apart from an explicit 0.
 */
package cn.cyrenia.mcd.vo.xmpp;

/** 接口返回的 json 数据 */
public class RosterDetailVo {
	private String nickName;
	private String headUrl;
	private int sex;
	private String signature;
	private String remark;
	private int isFriend;
	private int isBlack;

	public String getNickName() {
		return nickName;
	}
	public String getHeadUrl() {
		return headUrl;
	}
	public int getSex() {
		return sex;
	}
	public String getSignature() {
		return signature;
	}
	public String getRemark() {
		return remark;
	}
	public int getIsFriend() {
		return isFriend;
	}
	public int getIsBlack() {
		return isBlack;
	}
}
