/*
 * Reuses the SMS registration screen for password reset. After the parent builds the form, this
 * class switches the SMS type to 5 and relabels the title, password hint and button. onNext posts
 * the phone, code and new password directly rather than opening a second step. The reply with id 2
 * closes the loading dialog and finishes the screen only when checkResult accepts it.
 */
package cn.cyrenia.vertify.activity.persion;

import android.os.Bundle;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.HashMap;
import java.util.Map;

/**
 * 短信找回密码：手机号、短信验证码和新密码
 */
public class SmsFindPass extends SmsRegNew {
	/**
	 * Must differ from 1, the id that SmsBaseAct uses for the code request.
	 */
	private final int WHAT_FINDPASS = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Overwriting smsType after super.onCreate works because it is read only on a get-code
		// click, after onCreate has returned.
		smsType = "5";//短信验证码类型：5找回密码
		tv_title.setText("找回密码");
		et_password.setHint("请输入新密码");
		btn_next.setText("提交");
	}

	@Override
	protected void onNext(String phone, String code, String password) {
		loadDialog.show();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("appId", "10800619");
		map.put("phone", phone);
		map.put("smsCode", code);
		map.put("password", password);
		WebServicePool webServicePool = new WebServicePool(WHAT_FINDPASS, mHandler, "json", map2Json(map),
				"http://ws.service.example", YYGYContants.BUY_SUBURL_MEMBER, "findPasswordBySms");
		webServicePool.doRequest(webServicePool);
	}

	@Override
	protected void onReply(int what, String result) {
		if (what == WHAT_FINDPASS) {
			// The dialog is dismissed before the check, so it closes on failure as well.
			loadDialog.dismiss();
			if (checkResult(result, "提交失败,请重试", "密码已重置,请登录"))
				finish();
		}
	}
}
