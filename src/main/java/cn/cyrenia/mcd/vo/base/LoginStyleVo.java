/*
 * Serializable holder for the login page style: UI type, logo, background type, picture, color and
 * alpha, with getters only.
 */
package cn.cyrenia.mcd.vo.base;

import java.io.Serializable;

/**
 * 登录页样式（clientBase.json的loginStyle）
 */
public class LoginStyleVo implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * An int, so an unfilled value reads 0, which lies outside the 1-4 range.
	 */
	private int loginUIType;//1-4
	private String loginLogoPic;
	private String loginBgType;
	private String loginBgPic;
	private String loginBgColor;
	private String loginBgAlpha;

	public int getLoginUIType() {
		return loginUIType;
	}

	public String getLoginLogoPic() {
		return loginLogoPic;
	}

	public String getLoginBgType() {
		return loginBgType;
	}

	public String getLoginBgPic() {
		return loginBgPic;
	}

	public String getLoginBgColor() {
		return loginBgColor;
	}

	public String getLoginBgAlpha() {
		return loginBgAlpha;
	}
}
