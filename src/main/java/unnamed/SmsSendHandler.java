/*
 * A sent code disables the button, shows a 60-second wait and starts the countdown; each tick
 * rewrites the label from waitSecond, enabling the button again at zero; any other what goes to
 * SmsBaseAct.handleReply with the reply text.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Button;

import cn.cyrenia.vertify.activity.persion.SmsBaseAct;

/**
 * 短信验证界面的回复：1 发送短信验证码，4 倒计时，其它交给界面
 */
public final class SmsSendHandler extends Handler {
	final SmsBaseAct activity;

	public SmsSendHandler(SmsBaseAct act) {
		activity = act;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		String result = msg.getData().getString("soresult");
		// The button is fetched once before the switch and shared by the send and countdown
		// branches.
		Button btn = SmsBaseAct.getCodeButton(activity);
		switch (msg.what) {
		case 1://发送短信验证码
			SmsBaseAct.getLoadDialog(activity).dismiss();
			if (SmsBaseAct.checkResult(activity, result, "验证码发送失败", "验证码发送成功")) {
				btn.setEnabled(false);
				btn.setText("60秒后重发");
				SmsBaseAct.startCountDown(activity);
			}
			break;
		case 4://倒计时
			if (activity.waitSecond > 0) {
				btn.setText(activity.waitSecond + "秒后重发");
			} else {
				btn.setEnabled(true);
				btn.setText("获取验证码");
			}
			break;
		default:
			SmsBaseAct.handleReply(activity, msg.what, result);
			break;
		}
	}
}
