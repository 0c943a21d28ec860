/*
 * Holds the account binding state as four read-only strings. With no setters, only reflection or
 * code inside the class can fill them, and each stays null if absent.
 */
package cn.cyrenia.mcd.vo.free;

import java.io.Serializable;

/**
 * 账号绑定状态：绑定的手机号，以及QQ、微博、微信是否已绑定（"1"为已绑定）
 */
public class BindingMsgVo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String bindingPhone;
	private String isBindingQQ;
	private String isBindingWB;
	private String isBindingWX;

	public String getBindingPhone() {
		return bindingPhone;
	}

	public String getIsBindingQQ() {
		return isBindingQQ;
	}

	public String getIsBindingWB() {
		return isBindingWB;
	}

	public String getIsBindingWX() {
		return isBindingWX;
	}
}
