/*
 * Login screen: the trimmed phone number and the password are posted as JSON to the login web
 * method, and the reply goes to a LoginHandler built around this activity. The canLogin flag and
 * the loading dialog keep one request in flight at a time. Once setLoginVo has stored a
 * BuyLoginVo, handleLoginSuccess copies the user's fields into ClientPersionInfo. It then closes
 * the screen with result code 1.
 */
package cn.cyrenia.vertify.activity.persion;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.buy.BuyLoginVo;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.base.ClientPersionInfo;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.HashMap;
import java.util.Map;

import unnamed.LoginHandler;

/**
 * 手机号加密码登录
 */
public class Login extends BaseAct implements View.OnClickListener {
	private EditText et_phone, et_password;
	/**
	 * True while no login request is pending. A click clears it, and only setCanLogin sets it
	 * back.
	 */
	private boolean canLogin = true;
	private BuyLoginVo loginVo;
	private LoginHandler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, findViewById(R.id.login_rel_top));
		et_phone = (EditText) findViewById(R.id.login_et_phone);
		et_password = (EditText) findViewById(R.id.login_et_password);
		findViewById(R.id.login_btn_back).setOnClickListener(this);
		findViewById(R.id.login_btn_login).setOnClickListener(this);
		loadDialog = createLoadingDialog(R.string.loaddata);
		handler = new LoginHandler(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.login_btn_back:
			finish();
			break;
		case R.id.login_btn_login:
			// Only the phone is checked, and only for emptiness. The password is sent exactly as
			// typed, untrimmed and possibly empty.
			if (StringUtil.isNull(et_phone.getText().toString().trim())) {
				initToast("请输入手机号码");
			} else if (canLogin) {
				canLogin = false;
				loadDialog.show();
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("appId", "10800619");
				map.put("phone", et_phone.getText().toString().trim());
				map.put("password", et_password.getText().toString());
				// Message code 1 tags the reply for the handler.
				WebServicePool webServicePool = new WebServicePool(1, handler, "json", map2Json(map),
						"http://ws.service.example", YYGYContants.BUY_SUBURL_MEMBER, "login");
				webServicePool.doRequest(webServicePool);
			}
			break;
		}
	}

	public static void setCanLogin(Login act, boolean canLogin) {
		act.canLogin = canLogin;
	}

	public static Dialog getLoadDialog(Login act) {
		return act.loadDialog;
	}

	/**
	 * Forwards to the inherited checkResult with no success message.
	 */
	public static boolean checkResult(Login act, String result, String errMsg) {
		return act.checkResult(result, errMsg, null);
	}

	public static void setLoginVo(Login act, BuyLoginVo loginVo) {
		act.loginVo = loginVo;
	}

	/**
	 * 登录成功：保存用户信息并返回
	 */
	public static void handleLoginSuccess(Login act) {
		// Precondition: setLoginVo must already have stored a non-null BuyLoginVo, or the first
		// getter call throws a NullPointerException.
		ClientPersionInfo info = new ClientPersionInfo(act);
		info.updateUserId(act.loginVo.getId());
		info.updatePhone(act.loginVo.getPhone());
		info.updateUserSex(act.loginVo.getSex());
		info.updateUserSign(act.loginVo.getSignName());
		info.updateUserToken(act.loginVo.getToken());
		info.updateUserEmail(act.loginVo.getEmail());
		info.updateUserNikeName(act.loginVo.getNickName());
		info.updateUserHeadFace(act.loginVo.getHeadFace());
		info.updateUserViewPower(act.loginVo.getUserPowerLevel());
		// The result code is set before finish so that the starting activity receives 1 in
		// onActivityResult.
		act.setResult(1);
		act.finish();
	}
}
