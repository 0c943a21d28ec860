package cn.cyrenia.vertify.activity.persion;

import android.view.View;
import android.view.View.OnClickListener;

import unnamed.FixPhoneNumberHandler;

/**
 * 重新获取验证码
 */
public class FixPhoneNumber$MyHandler$3 implements OnClickListener {
	private final FixPhoneNumberHandler handler;

	public FixPhoneNumber$MyHandler$3(FixPhoneNumberHandler fixPhoneNumberHandler) {
		handler = fixPhoneNumberHandler;
	}

	@Override
	public void onClick(View v) {
		this.handler.fixPhoneNumber.getCode(1);
	}
}
