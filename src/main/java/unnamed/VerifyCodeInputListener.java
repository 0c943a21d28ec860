/*
 * Both callbacks copy the code view's current input into the screen, so the stored content follows
 * every completion and every deletion, not just a finished code.
 */
package unnamed;

import cn.cyrenia.mcd.widget.VerificationCodeView;
import cn.cyrenia.vertify.activity.persion.VertifySmsCode;

/**
 * 验证码输入框的输入监听：把已输入的验证码交给界面
 */
public final class VerifyCodeInputListener implements VerificationCodeView.InputCompleteListener {
	final VertifySmsCode activity;

	public VerifyCodeInputListener(VertifySmsCode act) {
		activity = act;
	}

	@Override
	public void inputComplete() {
		VertifySmsCode.setContent(activity, VertifySmsCode.getCodeView(activity).getInputContent());
	}

	@Override
	public void deleteContent() {
		VertifySmsCode.setContent(activity, VertifySmsCode.getCodeView(activity).getInputContent());
	}
}
