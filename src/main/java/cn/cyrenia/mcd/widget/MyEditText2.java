/*
 * Switches one EditText between plain text, password and phone-number input by replacing its input
 * type, and for phone input also its filters.
 */
package cn.cyrenia.mcd.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 登录注册用的输入框：可设为密码输入，或手机号输入（数字，最多11位）
 */
public class MyEditText2 extends EditText {

	public MyEditText2(Context context) {
		super(context);
	}

	public MyEditText2(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** 开启后按密码输入 */
	public void isPassOpen(boolean open) {
		setInputType(open ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD : InputType.TYPE_CLASS_TEXT);
	}

	/** 开启后只能输入手机号 */
	public void isPhoneOpen(boolean open) {
		setInputType(open ? InputType.TYPE_CLASS_PHONE : InputType.TYPE_CLASS_TEXT);
		// Turning phone input off clears all filters, including any set elsewhere. While it is on,
		// a 12th digit is refused.
		setFilters(open ? new InputFilter[] { new InputFilter.LengthFilter(11) } : new InputFilter[0]);
	}
}
