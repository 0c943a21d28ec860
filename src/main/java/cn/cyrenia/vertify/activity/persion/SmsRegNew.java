/*
 * First step of SMS registration. It reads the phone, code and password, validates them, and
 * either requests a code or passes the three values to RegNewStep2 for a result. onCreate assigns
 * the mHandler and loadDialog that the base sendSmsCode needs. The title, fields, next button and
 * smsType are protected so subclasses can relabel them and replace onNext. A result of 1 from step
 * two is forwarded and closes this screen.
 */
package cn.cyrenia.vertify.activity.persion;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.more.StringUtil;

import unnamed.SmsSendHandler;

/**
 * 短信注册第一步：手机号、短信验证码和密码，第二步在 RegNewStep2
 */
public class SmsRegNew extends SmsBaseAct implements View.OnClickListener {
	protected EditText et_phone, et_code, et_password;
	protected TextView tv_title;
	protected Button btn_next;
	/**
	 * Sent as the type of the code request. Subclasses overwrite it after super.onCreate.
	 */
	protected String smsType = "4";//短信验证码类型：4注册
	/**
	 * Request code for the step-two screen, matched in onActivityResult.
	 */
	private final int REQ_STEP2 = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sms_reg_new);
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, findViewById(R.id.smsreg_rel_top));
		tv_title = (TextView) findViewById(R.id.smsreg_tv_title);
		et_phone = (EditText) findViewById(R.id.smsreg_et_phone);
		et_code = (EditText) findViewById(R.id.smsreg_et_code);
		et_password = (EditText) findViewById(R.id.smsreg_et_password);
		btn_getCode = (Button) findViewById(R.id.smsreg_btn_getcode);
		btn_next = (Button) findViewById(R.id.smsreg_btn_next);
		findViewById(R.id.smsreg_btn_back).setOnClickListener(this);
		btn_getCode.setOnClickListener(this);
		btn_next.setOnClickListener(this);
		loadDialog = createLoadingDialog(R.string.loaddata);
		mHandler = new SmsSendHandler(this);
	}

	@Override
	public void onClick(View v) {
		// The phone is trimmed, so leading or trailing spaces never fail the format check.
		String phone = et_phone.getText().toString().trim();
		switch (v.getId()) {
		case R.id.smsreg_btn_back:
			finish();
			break;
		case R.id.smsreg_btn_getcode:
			if (checkPhone(phone))
				sendSmsCode(phone, smsType);
			break;
		case R.id.smsreg_btn_next:
			String code = et_code.getText().toString().trim();
			// The password is not trimmed, so spaces count toward its six-character minimum; for
			// example, "abc   " passes.
			String password = et_password.getText().toString();
			// checkPhone shows its own toast, so a failure here just returns.
			if (!checkPhone(phone)) {
				return;
			} else if (code.length() < 6) {
				initToast("请输入6位验证码！");
			} else if (password.length() < 6) {
				initToast("密码不能少于6位");
			} else {
				onNext(phone, code, password);
			}
			break;
		}
	}

	/**
	 * A null or empty phone and a badly formatted phone each get their own toast. Only a value
	 * that passes both checks returns true.
	 */
	private boolean checkPhone(String phone) {
		if (StringUtil.isNull(phone)) {
			initToast("请输入手机号码");
			return false;
		}
		if (!PublicUtil.checkMobilePhoneNew(phone)) {
			initToast("手机号码格式错误");
			return false;
		}
		return true;
	}

	/**
	 * 下一步：填写注册资料
	 */
	protected void onNext(String phone, String code, String password) {
		Intent it = new Intent(this, RegNewStep2.class);
		it.putExtra("phone", phone);
		it.putExtra("password", password);
		it.putExtra("smsCode", code);
		// Started for a result so that a successful registration can also close this screen.
		startActivityForResult(it, REQ_STEP2);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Success means result code 1 on this request code. It is passed on with setResult(1), so
		// this screen's caller sees the same code; any other result leaves this screen open.
		super.onActivityResult(requestCode, resultCode, data);
		//注册成功
		if (requestCode == REQ_STEP2 && resultCode == 1) {
			setResult(1);
			finish();
		}
	}
}
