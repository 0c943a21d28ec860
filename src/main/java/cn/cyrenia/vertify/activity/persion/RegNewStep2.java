/*
 * Second registration step: collects nickname, sex, email and an image code, and submits them with
 * the phone and password from the first step. onCreate reads the extras and fetches an image code
 * at once. Tapping the image fetches a new code, and submit validates the form and sends register.
 * Both requests share one handler, are told apart by WHAT_REG and WHAT_CODE, and each has its own
 * dialog. The static methods let code holding the activity close dialogs, clear isRequesting,
 * store regVo, and update sex and the code image.
 */
package cn.cyrenia.vertify.activity.persion;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.buy.BuyRegVo;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.HashMap;
import java.util.Map;

import unnamed.RegNewStep2Handler;
import unnamed.RegSexCheckedListener;

/**
 * 注册第二步：昵称、性别、邮箱和图片验证码，提交注册
 */
public class RegNewStep2 extends BaseAct implements View.OnClickListener {
	private EditText et_nickName, et_email, et_code;
	private RemoteImageView iv_code;//图片验证码，点击刷新
	private String phone, password, smsCode;
	private String sex = "0";//0男 1女
	private BuyRegVo regVo;
	private Dialog codeDialog;
	/**
	 * Blocks a second submit while one is pending. It is set only in register and cleared only
	 * through setRequesting, so submits are ignored until that is called.
	 */
	private boolean isRequesting;
	private RegNewStep2Handler handler;

	private final int WHAT_REG = 1;
	private final int WHAT_CODE = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reg_new_step2);
		phone = getIntent().getStringExtra("phone");
		password = getIntent().getStringExtra("password");
		smsCode = getIntent().getStringExtra("smsCode");

		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, findViewById(R.id.regNewStep2_rel_top));
		et_nickName = (EditText) findViewById(R.id.regNewStep2_et_nickName);
		et_email = (EditText) findViewById(R.id.regNewStep2_et_email);
		et_code = (EditText) findViewById(R.id.regNewStep2_et_code);
		iv_code = (RemoteImageView) findViewById(R.id.regNewStep2_iv_code);
		((RadioGroup) findViewById(R.id.regNewStep2_radioGroup)).setOnCheckedChangeListener(new RegSexCheckedListener(this));
		findViewById(R.id.regNewStep2_btn_back).setOnClickListener(this);
		findViewById(R.id.regNewStep2_btn_submit).setOnClickListener(this);
		iv_code.setOnClickListener(this);

		loadDialog = createLoadingDialog(R.string.subdata);
		// Kept separate from loadDialog so a code fetch and a submit each show their own message.
		codeDialog = createLoadingDialog(R.string.loaddata);
		handler = new RegNewStep2Handler(this);
		// Fetches the first image code right away so the image is filled before the user types.
		getCode(WHAT_CODE);
	}

	/**
	 * 获取图片验证码
	 */
	private void getCode(int what) {
		codeDialog.show();
		// Sends an empty map as the JSON body.
		WebServicePool webServicePool = new WebServicePool(what, handler, "json", map2Json(new HashMap<String, Object>()),
				"http://ws.service.example", YYGYContants.BUY_SUBURL_MEMBER, "getCode");
		webServicePool.doRequest(webServicePool);
	}

	/**
	 * 提交注册
	 */
	private void register(int what) {
		String nickName = et_nickName.getText().toString().trim();
		String code = et_code.getText().toString().trim();
		// Checks run in order; the first failure shows a toast and nothing is sent.
		if (StringUtil.isNull(nickName)) {
			initToast("请输入昵称");
		} else if (!PublicUtil.checkNickName(nickName)) {
			initToast("昵称仅支持汉字、数字及字母");
		} else if (code.length() < 4) {
			initToast("请输入完整验证码");
		} else if (!isRequesting) {
			isRequesting = true;
			loadDialog.show();
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("appId", "10800619");
			map.put("phone", phone);
			map.put("password", password);
			map.put("nickName", nickName);
			map.put("sex", sex);
			// The email is sent trimmed, without any check, and may be empty.
			map.put("email", et_email.getText().toString().trim());
			map.put("imageCode", code);
			map.put("smsCode", smsCode);
			WebServicePool webServicePool = new WebServicePool(what, handler, "json", map2Json(map),
					"http://ws.service.example", YYGYContants.BUY_SUBURL_MEMBER, "register");
			webServicePool.doRequest(webServicePool);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.regNewStep2_btn_back:
			finish();
			break;
		case R.id.regNewStep2_iv_code:
			getCode(WHAT_CODE);
			break;
		case R.id.regNewStep2_btn_submit:
			register(WHAT_REG);
			break;
		}
	}

	public static Dialog getLoadDialog(RegNewStep2 act) {
		return act.loadDialog;
	}

	public static Dialog getCodeDialog(RegNewStep2 act) {
		return act.codeDialog;
	}

	public static BuyRegVo getRegVo(RegNewStep2 act) {
		return act.regVo;
	}

	public static void setRegVo(RegNewStep2 act, BuyRegVo regVo) {
		act.regVo = regVo;
	}

	/**
	 * Both checkResult and checkCodeResult pass straight through to the inherited checkResult.
	 */
	public static boolean checkResult(RegNewStep2 act, String result, String errMsg, String okMsg) {
		return act.checkResult(result, errMsg, okMsg);
	}

	public static boolean checkCodeResult(RegNewStep2 act, String result, String errMsg, String okMsg) {
		return act.checkResult(result, errMsg, okMsg);
	}

	public static Context getContext(RegNewStep2 act) {
		return act.mContext;
	}

	public static void setRequesting(RegNewStep2 act, boolean requesting) {
		act.isRequesting = requesting;
	}

	public static RemoteImageView getCodeImageView(RegNewStep2 act) {
		return act.iv_code;
	}

	/**
	 * Stores the chosen value that register sends; it stays "0" until changed.
	 */
	public static void setSex(RegNewStep2 act, String sex) {
		act.sex = sex;
	}
}
