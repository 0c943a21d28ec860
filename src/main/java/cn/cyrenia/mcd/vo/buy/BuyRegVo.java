/*
 * Holds the user returned by registration together with an image verification code address. It has
 * getters only and no setters or constructor, so its private fields can only be filled by means
 * that write them directly.
 */
package cn.cyrenia.mcd.vo.buy;

/**
 * 注册返回的用户信息，以及图片验证码地址 codePngUrl
 */
public class BuyRegVo extends BuyBaseReturnVo {
	private static final long serialVersionUID = 1L;
	private String retFlag;
	private String id;
	private String phone;
	private String nickName;
	private String sex;
	private String email;
	private String token;
	private String userPowerLevel;
	private String codePngUrl;

	public String getRetFlag() {
		return retFlag;
	}

	public String getId() {
		return id;
	}

	public String getPhone() {
		return phone;
	}

	public String getNickName() {
		return nickName;
	}

	public String getSex() {
		return sex;
	}

	public String getEmail() {
		return email;
	}

	public String getToken() {
		return token;
	}

	public String getUserPowerLevel() {
		return userPowerLevel;
	}

	public String getCodePngUrl() {
		return codePngUrl;
	}
}
