/*
 * Reply text comes under "soresult" and msg.what picks the step. A passing code check stores any
 * returned login, refreshes login info when it has an id, sets result 1 and finishes; a countdown
 * tick shows the seconds left and at zero turns the label into a resend link; a picture-code reply
 * rebuilds the picture dialog, whose OK requests a new SMS code as what 4; a passing resend reply
 * locks the label and restarts the countdown.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.buy.BuyLoginVo;
import cn.cyrenia.mcd.vo.buy.BuyRegVo;
import cn.cyrenia.mcd.vo.buy.JsonParserBuy;
import cn.cyrenia.mcd.widget.DialogWithPicValidate;

import cn.cyrenia.vertify.activity.persion.VertifySmsCode;

/**
 * 短信验证码界面的回复：1 校验短信验证码，2 倒计时，3 获取图片验证码，4 重发短信验证码
 */
public final class SmsCodeHandler extends Handler {
	public final VertifySmsCode activity;

	/**
	 * The tag argument is ignored; only the activity is kept.
	 */
	public SmsCodeHandler(VertifySmsCode act, Object tag) {
		activity = act;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		String result = msg.getData().getString("soresult");
		switch (msg.what) {
		case 1://校验短信验证码
			VertifySmsCode.getLoadDialog(activity).dismiss();
			if (YYGYContants.checkResult(result, "验证失败,请重试", "验证成功")) {
				// The parsed login is stored even when it has no id; only one with a non-empty id
				// triggers the login refresh.
				VertifySmsCode.setLoginVo(activity, JsonParserBuy.parseJson2Vo(result, BuyLoginVo.class));
				//返回了用户信息（登录、绑定、换手机）则更新
				if (VertifySmsCode.getLoginVo(activity) != null && StringUtil.isNotNull(VertifySmsCode.getLoginVo(activity).getId()))
					VertifySmsCode.refreshLoginInfo(activity);
				activity.setResult(1);
				activity.finish();
			}
			break;
		case 2://倒计时
			// The wait value is only read here. For example, 37 shows "37"; at 0 the number is
			// cleared and the label becomes "重新发送" wired to SendCodeClick.
			int second = VertifySmsCode.getWaitSecond(activity);
			if (second > 0) {
				VertifySmsCode.getSecondView(activity).setText(second + "");
			} else {
				VertifySmsCode.getSecondView(activity).setText("");
				VertifySmsCode.getSecondMsgView(activity).setText("重新发送");
				VertifySmsCode.getSecondMsgView(activity).setOnClickListener(new VertifySmsCode.SendCodeClick(this));
			}
			break;
		case 3://图片验证码
			VertifySmsCode.getLoadDialog(activity).dismiss();
			if (YYGYContants.checkResult(result, "验证码获取失败,请重试", null)) {
				VertifySmsCode.setRegVo(activity, JsonParserBuy.parseJson2Vo(result, BuyRegVo.class));
				// Any earlier picture dialog is dismissed before a new one replaces it, so two
				// never stack.
				if (VertifySmsCode.getPicDialog(activity) != null)
					VertifySmsCode.getPicDialog(activity).dismiss();
				VertifySmsCode.setDialogWithPicValidate(activity, new DialogWithPicValidate.Builder(activity)
						.setPositiveButton(R.string.smsOk, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								String code = VertifySmsCode.getPicDialog(activity).getText().toString().trim();
								// The input is trimmed first; empty input and input shorter than 4
								// characters each get their own toast and send nothing.
								if (StringUtil.isNull(code)) {
									VertifySmsCode.showToast(activity, "请输入验证码");
								} else if (code.length() < 4) {
									VertifySmsCode.showToast(activity, "请输入完整验证码");
								} else {
									// Only a code of 4 or more characters sends request 4 with it,
									// then swaps the picture dialog for the loading dialog until
									// the reply arrives.
									VertifySmsCode.requestSmsCode(activity, 4, code);
									VertifySmsCode.getPicDialog(activity).dismiss();
									VertifySmsCode.getLoadDialog(activity).show();
								}
							}
						})
						.setNegativeButton(R.string.smsCancel, null).create());
				DialogWithPicValidate dialog = VertifySmsCode.getPicDialog(activity);
				// The image URL comes from the BuyRegVo stored just above, so setRegVo must run
				// before this line.
				dialog.setImageUrlSetting(VertifySmsCode.getRegVo(activity).getCodePngUrl(), new VertifySmsCode.CodeImageRefreshClick(this));
				dialog.show();
				// Clearing FLAG_ALT_FOCUSABLE_IM after show lets the dialog's text field take the
				// soft keyboard, and the input mode asks for it to appear at once.
				dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
				dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
			}
			break;
		case 4://重发短信验证码
			VertifySmsCode.getLoadDialog(activity).dismiss();
			if (YYGYContants.checkResult(result, "验证码发送失败", "验证码发送成功")) {
				VertifySmsCode.getSecondMsgView(activity).setText("秒后重新发送");
				// The label stops being clickable while waiting, so no resend can start until the
				// countdown reaches zero and case 2 wires it again.
				VertifySmsCode.getSecondMsgView(activity).setOnClickListener(null);
				VertifySmsCode.getSecondMsgView(activity).setClickable(false);
				VertifySmsCode.restartCountDown(activity);
			}
			break;
		}
	}
}
