/*
 * Handles the login screen's web service replies, chosen by msg.what. A login reply stores the
 * parsed BuyLoginVo and runs the matching check. A third-party reply either logs in and starts the
 * xmpp registration as what 4, or opens the phone binding screen. A WeChat reply stores the
 * unionid and, when it is not empty, requests the third-party login as what 6. The requests are
 * made through SmsLogin with these what codes, so the steps follow one another reply by reply.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.buy.BuyLoginVo;
import cn.cyrenia.mcd.vo.buy.JsonParserBuy;
import cn.cyrenia.mcd.vo.xmpp.XRegVo;
import cn.cyrenia.mcd.xmpptool.XmppStringUtil;
import cn.cyrenia.vertify.activity.persion.BindPhone;
import cn.cyrenia.vertify.activity.persion.SmsLogin;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录界面的请求回复：1 短信登录，3 普通登录，4 xmpp注册，6 第三方openId校验，7 微信换取unionid
 */
public final class MainHandler extends Handler {
	final SmsLogin activity;

	public MainHandler(SmsLogin login) {
		activity = login;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		String result = msg.getData().getString("soresult");
		// Runs before the switch, so the dialog closes and a new request is allowed whatever the
		// reply or its outcome.
		SmsLogin.getLoadDialog(activity).dismiss();
		SmsLogin.setRequesting(activity, false);
		switch (msg.what) {
		case 1://短信登录
			if (SmsLogin.checkResult(activity, result, "登陆失败,请重试")) {
				SmsLogin.setLoginVo(activity, JsonParserBuy.parseJson2Vo(result, BuyLoginVo.class));
				SmsLogin.checkLoginResultSms(activity);
			}
			break;
		case 3://普通登录
			if (SmsLogin.checkResult(activity, result, "登陆失败,请重试")) {
				SmsLogin.setLoginVo(activity, JsonParserBuy.parseJson2Vo(result, BuyLoginVo.class));
				SmsLogin.checkLoginResult(activity);
			}
			break;
		case 4://xmpp注册
			XRegVo regVo = JsonParserUtil.parseJson2Vo(result, XRegVo.class);
			// A null or failed registration still sets result 1 and finishes; only the xmpp user
			// name and password are left unset on the info.
			if (null != regVo && regVo.getRetFlag() == 1) {
				activity.getInfo().setUserJIDUserName(XmppStringUtil.getJidByName(regVo.getUserJIDUserName(), HQCHApplication.XMPP_SERVER_NAME));
				activity.getInfo().setUserJIDPass(regVo.getUserJIDPassword());
			}
			activity.setResult(1);
			activity.finish();
			break;
		case 6://第三方登录
			try {
				JSONObject jsonObj = new JSONObject(result);
				if ("1".equals(jsonObj.getString("isOpenIdExist"))) {//已经绑定
					SmsLogin.setLoginVo(activity, JsonParserBuy.parseJson2Vo(result, BuyLoginVo.class));
					SmsLogin.showToast(activity, "登陆成功");
					SmsLogin.refreshLoginInfo(activity);
					SmsLogin.requestXmppRegister(activity, 4);
				} else {//未绑定，去绑定手机号
					Intent intent = new Intent(activity, BindPhone.class);
					intent.putExtra("bindingType", "" + SmsLogin.getType(activity));
					intent.putExtra("openId", SmsLogin.getAuthId(activity));
					// Request code 5 marks the binding screen's result when it returns to the
					// activity.
					activity.startActivityForResult(intent, 5);
				}
			} catch (JSONException e) {
				SmsLogin.showToast(activity, "登陆失败,请重试");
			}
			break;
		case 7://微信
			SmsLogin.setAuthId(activity, JsonParserBuy.parseNodeResult(result, "unionid"));
			if (StringUtil.isNotNull(SmsLogin.getAuthId(activity))) {
				SmsLogin.requestLogin(activity, 6);
			}
			break;
		}
	}
}
