package cn.cyrenia.vertify.activity.persion;

import android.view.View;
import android.view.View.OnClickListener;

import unnamed.FixPhoneNumberHandler;

/**
 * 重新获取验证码
 */
public class GetCodeClickListener implements OnClickListener {
	private final FixPhoneNumberHandler handler;

	public GetCodeClickListener(FixPhoneNumberHandler fixPhoneNumberHandler) {
		handler = fixPhoneNumberHandler;
	}

	@Override
	public void onClick(View v) {
		this.handler.fixPhoneNumber.getCode(1);
	}
}
