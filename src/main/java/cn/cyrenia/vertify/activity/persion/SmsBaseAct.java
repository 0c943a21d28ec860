/*
 * Shared base for the SMS screens. sendSmsCode requests a verification code with reply id 1, and
 * countDown starts a sixty-second wait on its own thread. Subclasses must assign mHandler and
 * loadDialog before sendSmsCode runs, because both are used there. Replies to other requests are
 * routed to onReply, which is empty here and overridden. The static methods give code that
 * receives the activity access to the dialog, the code button, the result check and the countdown.
 */
package cn.cyrenia.vertify.activity.persion;

import android.app.Dialog;
import android.os.Handler;
import android.widget.Button;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.base.ClientInitInfoHelpler;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.HashMap;
import java.util.Map;

import unnamed.SmsCountdownRunnable;

/**
 * 短信验证界面的基类：发送短信验证码，重发前倒计时（每秒向 mHandler 发送消息4）
 */
public class SmsBaseAct extends BaseAct {
	public int waitSecond;//剩余等待秒数
	public Handler mHandler;
	protected Button btn_getCode;//获取短信验证码按钮

	/**
	 * 开始60秒倒计时
	 */
	protected void countDown() {
		// The counter is set before the thread starts, and each call resets it to 60.
		waitSecond = 60;
		new Thread(new SmsCountdownRunnable(this)).start();
	}

	/**
	 * 发送短信验证码，回复为消息1
	 *
	 * @param type 4注册，5找回密码
	 */
	protected void sendSmsCode(String phone, String type) {
		loadDialog.show();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("appId", "10800619");
		map.put("phone", phone);
		map.put("type", type);
		// verifyCode is derived from the phone and the same appId sent above. Changing the appId
		// means changing it in both places.
		map.put("verifyCode", ClientInitInfoHelpler.encryptByMD5(phone, "10800619"));
		// Reply id 1 marks the code request for mHandler. SmsFindPass uses 2 for its own request,
		// so the two ids must stay distinct.
		WebServicePool webServicePool = new WebServicePool(1, mHandler, "json", map2Json(map),
				"http://ws.service.example", YYGYContants.BUY_SUBURL_SMS, "sendSmsCode");
		webServicePool.doRequest(webServicePool);
	}

	/**
	 * 发送短信验证码以外的请求的回复
	 */
	protected void onReply(int what, String result) {
	}

	public static Dialog getLoadDialog(SmsBaseAct act) {
		return act.loadDialog;
	}

	public static Button getCodeButton(SmsBaseAct act) {
		return act.btn_getCode;
	}

	public static boolean checkResult(SmsBaseAct act, String result, String errMsg, String okMsg) {
		return act.checkResult(result, errMsg, okMsg);
	}

	public static void startCountDown(SmsBaseAct act) {
		act.countDown();
	}

	public static void handleReply(SmsBaseAct act, int what, String result) {
		act.onReply(what, result);
	}
}
