/*
 * First registration step: checks the phone number and the password pair, then opens RegNewStep2
 * with both values as extras and waits for its result. When that step reports 1, this screen
 * reports 1 to its own caller and closes.
 */
package cn.cyrenia.vertify.activity.persion;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.vertify.activity.BaseAct;

/**
 * 注册第一步：手机号和密码，第二步在 RegNewStep2
 */
public class RegNew extends BaseAct implements View.OnClickListener {
	private EditText et_phone, et_password, et_password2;
	private final int REQ_STEP2 = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reg_new);
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, findViewById(R.id.regnew_rel_top));
		et_phone = (EditText) findViewById(R.id.regnew_et_phone);
		et_password = (EditText) findViewById(R.id.regnew_et_password);
		et_password2 = (EditText) findViewById(R.id.regnew_et_password2);
		findViewById(R.id.regnew_btn_back).setOnClickListener(this);
		findViewById(R.id.regnew_btn_next).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.regnew_btn_back:
			finish();
			break;
		case R.id.regnew_btn_next:
			// The phone is trimmed but the password is not, so spaces count toward its length and
			// must match exactly in both fields.
			String phone = et_phone.getText().toString().trim();
			String password = et_password.getText().toString();
			// Checks run in order and only the first failing one shows a toast. For example, a
			// valid phone with the password "12345" stops at the length check.
			if (StringUtil.isNull(phone)) {
				initToast("请输入手机号码");
			} else if (!PublicUtil.checkMobilePhoneNew(phone)) {
				initToast("手机号码格式错误");
			} else if (password.length() < 6) {
				initToast("密码不能少于6位");
			} else if (!password.equals(et_password2.getText().toString())) {
				initToast("两次输入的密码不一致");
			} else {
				// Reached only when all four checks pass.
				Intent it = new Intent(this, RegNewStep2.class);
				it.putExtra("phone", phone);
				it.putExtra("password", password);
				startActivityForResult(it, REQ_STEP2);
			}
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		//注册成功
		if (requestCode == REQ_STEP2 && resultCode == 1) {
			setResult(1);
			finish();
		}
	}
}
