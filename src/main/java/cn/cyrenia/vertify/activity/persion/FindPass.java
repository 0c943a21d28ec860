/*
 * Password recovery screen: the user enters a phone number and a registered email, and after local
 * checks the pair is posted as JSON to the findPassword web method. The reply goes to a
 * FindPassHandler built around this activity. A canSubmit flag and a loading dialog keep more than
 * one request from being sent. The static accessors expose the flag, the dialog, the inherited
 * result check and the form, result and submit views to code that holds the activity, since those
 * members are private or inherited.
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
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.HashMap;
import java.util.Map;

import unnamed.FindPassHandler;

/**
 * 找回密码：提交手机号和注册邮箱，新密码发送到邮箱
 */
public class FindPass extends BaseAct implements View.OnClickListener {
	private EditText et_phone, et_email;
	private View ll_form, tv_result, btn_submit;
	/**
	 * True while no request is pending. A submit clears it, and only setCanSubmit(act, true) sets
	 * it back.
	 */
	private boolean canSubmit = true;
	private FindPassHandler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.find_pass);
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, findViewById(R.id.findpass_rel_top));
		et_phone = (EditText) findViewById(R.id.findpass_et_phone);
		et_email = (EditText) findViewById(R.id.findpass_et_email);
		ll_form = findViewById(R.id.findpass_ll_form);
		tv_result = findViewById(R.id.findpass_tv_result);
		btn_submit = findViewById(R.id.findpass_btn_submit);
		findViewById(R.id.findpass_btn_back).setOnClickListener(this);
		btn_submit.setOnClickListener(this);
		loadDialog = createLoadingDialog(R.string.subdata);
		handler = new FindPassHandler(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.findpass_btn_back:
			finish();
			break;
		case R.id.findpass_btn_submit:
			String phone = et_phone.getText().toString().trim();
			// The phone format is checked first, and after that only that the email is non-empty.
			// A failed check shows a toast and sends nothing.
			if (!PublicUtil.checkMobilePhoneNew(phone)) {
				initToast("请输入正确的手机号码");
			} else if (et_email.getText().toString().trim().length() == 0) {
				initToast("请输入注册邮箱");
			} else if (canSubmit) {
				canSubmit = false;
				loadDialog.show();
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("appId", "10800619");
				map.put("phone", phone);
				map.put("email", et_email.getText().toString().trim());
				// The first argument 1 is the message code the reply is tagged with, and phone and
				// email are sent trimmed.
				WebServicePool webServicePool = new WebServicePool(1, handler, "json", map2Json(map),
						"http://ws.service.example", YYGYContants.BUY_SUBURL_MEMBER, "findPassword");
				webServicePool.doRequest(webServicePool);
			}
			break;
		}
	}

	public static void setCanSubmit(FindPass act, boolean canSubmit) {
		act.canSubmit = canSubmit;
	}

	public static Dialog getLoadDialog(FindPass act) {
		return act.loadDialog;
	}

	/**
	 * Hands both the error text and the success text to the inherited checkResult and returns its
	 * verdict.
	 */
	public static boolean checkResult(FindPass act, String result, String errMsg, String okMsg) {
		return act.checkResult(result, errMsg, okMsg);
	}

	public static View getResultView(FindPass act) {
		return act.tv_result;
	}

	public static View getFormView(FindPass act) {
		return act.ll_form;
	}

	public static View getSubmitView(FindPass act) {
		return act.btn_submit;
	}
}
