/*
 * A screen for binding a receivable account. The user enters a name, an account phone number and
 * an SMS code. The validate button checks the number's format and requests an SMS; its verifyCode
 * is the MD5 helper's output for the phone, right-padded with zeros to 11 characters, together
 * with the app id. The sure button submits the binding through BindingAccountHandler. The static
 * accessors expose the code button, waitSecond and the handler so that the handler and
 * BindingCountdownRunnable can drive the resend countdown that countdown() starts.
 */
package cn.cyrenia.vertify.activity.appSpread;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.ButtonColorFilter;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.base.RetVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.base.ClientInitInfoHelpler;
import cn.cyrenia.vertify.network.request.WebServicePool;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.util.HashMap;
import java.util.Map;

import unnamed.BindingAccountHandler;
import unnamed.BindingCountdownRunnable;

/**
 * 	绑定账号页面
 */
public class SpreadBindingAccount extends BaseAct implements View.OnClickListener{
	private static final int WHAT_WAITTIME = 3;
	//top menu
	private RelativeLayout rel_topMenu;
	private Button btn_back;
	private TextView tv_title;
	//经办人
	private EditText et_name;
	//经办账号
	private EditText et_account,et_validate;
	private Button btn_sure,btn_validate;
	private LoadDataProgress load;
	/**
	 * Read from the intent extra, which is null if absent. The binding request sends an empty
	 * string whenever StringUtil.isNotNull rejects it.
	 */
	private String withdrawAccountId;
	/**
	 * Starts as the intent's phone extra and is replaced by the typed number each time the
	 * validate button passes the format check.
	 */
	private String phone;
	/**
	 * Seconds left before another code may be requested. It is set by countdown() and lowered one
	 * step at a time through decrementWaitSecond.
	 */
	private int waitSecond;
	/*************云服务调用相关**************/
	private final int BINDING_WHAT = 1;
	private final String METHOD_GETDETAIL = "bindingAccount";
	private String METHOD_SMS="sendSMS";
	private final int WHAT_SMSCODE = 2;
	
	private BindingAccountHandler handler;
	
	// 供外部回调类访问的方法
	public static RetVo parseRetVo(SpreadBindingAccount binding, String result, String errMsg) {
		RetVo vo = WebServiceRequest.NO_DATA.equals(result) || WebServiceRequest.WEB_ERROR.equals(result) ? null
				: JsonParserUtil.parseJson2Vo(result, RetVo.class);
		if (vo == null) {
			binding.initToast(errMsg);
		}
		return vo;
	}

	public static void startCountdown(SpreadBindingAccount binding) {
		binding.countdown();
	}

	public static void showSendSuccess(SpreadBindingAccount binding, String msg, int time) {
		binding.initToast(msg, time);
	}

	public static void showSendFailure(SpreadBindingAccount binding, String msg, int time) {
		binding.initToast(msg, time);
	}

	public static Button getCodeButton(SpreadBindingAccount binding) {
		return binding.btn_validate;
	}

	public static int getWaitSecond(SpreadBindingAccount binding) {
		return binding.waitSecond;
	}

	public static void decrementWaitSecond(SpreadBindingAccount binding) {
		binding.waitSecond--;
	}

	public static BindingAccountHandler getHandler(SpreadBindingAccount binding) {
		return binding.handler;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.l_spread_bindingaccount);
		phone=this.getIntent().getStringExtra("phone");
		withdrawAccountId=this.getIntent().getStringExtra("withdrawAccountId");
		initWidget();
	}

	private void initWidget(){
		rel_topMenu=(RelativeLayout)findViewById(R.id.l_spread_bindaccount_rel_topMenu);
		btn_back=(Button)findViewById(R.id.l_spread_bindaccount_btn_back);
		tv_title=(TextView)findViewById(R.id.tv_bar_middle);
		et_name=(EditText) findViewById(R.id.l_spread_bindaccount_et_name);
		et_account=(EditText) findViewById(R.id.l_spread_bindaccount_et_account);
		et_validate=(EditText)findViewById(R.id.l_spread_bindaccount_et_validate);
		btn_validate=(Button)findViewById(R.id.l_spread_bindaccount_btn_validate);
		
		btn_sure=(Button)findViewById(R.id.l_spread_bindaccount_btn_sure);
		
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rel_topMenu);
		load=(LoadDataProgress)findViewById(R.id.load);
		// Hidden at start because no request is sent when the screen opens.
		load.hidden();
		handler=new BindingAccountHandler(this);
		btn_back.setOnClickListener(this);
		btn_sure.setOnClickListener(this);
		btn_validate.setOnClickListener(this);
		ButtonColorFilter.setButtonFocusChanged(btn_sure);
		ButtonColorFilter.setButtonFocusChanged(btn_validate);
	}
	
	
	/**
	 * 绑定收款账号
	 * @param what
	 */
	private void bindingAccount(int what){
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("appId", "YOUR_APP_ID");
		map.put("memberId", getInfo().getUserId());
		map.put("withdrawAccountId", StringUtil.isNotNull(withdrawAccountId)?withdrawAccountId:"");
		map.put("withdrawAccount", et_account.getText().toString().trim());//经办人手机号
		map.put("realName", et_name.getText().toString().trim());
		map.put("smsCode", et_validate.getText().toString().trim());//验证信息
		map.put("withdrawType", "1");
		WebServicePool requestData=new WebServicePool(what, handler, 
				"json",map2Json(map), 
				"http://ws.service.example", YYGYContants.APP_SPREAD_BASE,METHOD_GETDETAIL);
		requestData.doRequest(requestData);
	}
	/**
	 * 获取验证码
	 */
	private void getSmsCode(){
		// Precondition: phone must be non-null, and onClick assigns it just before calling this
		// method. A number shorter than 11 characters is right-padded with zeros, so a 9-character
		// one gets "00". Only the hash input is padded; the unpadded phone is what gets sent.
		String shortPhone;
		String first4Letter = phone;
		// 不足11位时补0后再计算校验码
		if (this.phone.length() < 11) {
			int num = 11 - this.phone.length();
			for (int i = 0; i < num; i++) {
				first4Letter = first4Letter + "0";
			}
		}
		shortPhone = first4Letter;
		String code = ClientInitInfoHelpler.encryptByMD5(shortPhone,
				"YOUR_APP_ID");
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("appId", "YOUR_APP_ID");
		map.put("phone", phone);
		map.put("verifyCode", code);
		WebServicePool requestData=new WebServicePool(WHAT_SMSCODE, handler, 
				"json",map2Json(map), 
				"http://ws.service.example", YYGYContants.BUY_SUBURL_SMS,METHOD_SMS);
		requestData.doRequest(requestData);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.l_spread_bindaccount_btn_back:
			this.finish();
			break;
		case R.id.l_spread_bindaccount_btn_sure:
			//提交绑定
			bindingAccount(BINDING_WHAT);
			break;
		case R.id.l_spread_bindaccount_btn_validate:
			//获取验证码
			if(!PublicUtil.checkMobilePhoneNew(et_account.getText().toString()))
			{
				initToast("手机号码格式错误", Toast.LENGTH_SHORT);
				return;
			}
			phone = et_account.getText().toString();
			getSmsCode();
			break;
		default:
			break;
		}
	}
	//------------------------------------------------- 获取验证码
	/**
	 * 计算等待时间
	 */
	private void countdown(){	
		//计算等待时间
		int lastTime=(int) ((System.currentTimeMillis()-YYGYContants.SMS_LAST_SENDTIME)/1000);
		//在有效期之内，还在倒计时
		if(lastTime>=0&&lastTime<YYGYContants.SMS_COUTTIME){
			waitSecond=lastTime==0?YYGYContants.SMS_COUTTIME:(YYGYContants.SMS_COUTTIME-lastTime);
			
			// Every qualifying call starts a new thread with its own runnable; no thread from an
			// earlier call is stopped here.
			BindingCountdownRunnable runnable=new BindingCountdownRunnable(this);
			new Thread(runnable).start();
		}
	}
	
}
