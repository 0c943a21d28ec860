/*
 * Holds the user returned by login; only nickName has a setter, so every other field can only be
 * changed by reflection or from within the class.
 */
package cn.cyrenia.mcd.vo.buy;

/**
 * 登录返回的用户信息；phoneState 为1时需先验证手机，nickNameRight 为1时需先填写昵称
 */
public class BuyLoginVo extends BuyBaseReturnVo {
	private static final long serialVersionUID = 1L;
	private String id;
	private String phone;
	private String nickName;
	private String sex;
	private String signName;
	private String email;
	private String headFace;
	private String token;
	private String userPowerLevel;
	/**
	 * An int, so an unfilled value reads 0, which is not the value that asks for phone
	 * verification.
	 */
	private int phoneState;
	/**
	 * A string, so the nickname check compares text with "1".
	 */
	private String nickNameRight;

	public String getId() {
		return id;
	}

	public String getPhone() {
		return phone;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getSex() {
		return sex;
	}

	public String getSignName() {
		return signName;
	}

	public String getEmail() {
		return email;
	}

	public String getHeadFace() {
		return headFace;
	}

	public String getToken() {
		return token;
	}

	public String getUserPowerLevel() {
		return userPowerLevel;
	}

	public int getPhoneState() {
		return phoneState;
	}

	public String getNickNameRight() {
		return nickNameRight;
	}
}
