/*
 * Reuses the registration layout as a bind-phone screen for a third-party login. It keeps the
 * openId and bindingType it was started with, then relabels and hides the layout's login parts.
 * Tapping the send button checks that the phone field is not empty and passes the format check;
 * only then does getCode show the loading dialog and request a random image code. getSmsCode sends
 * the phone, the image code and an MD5 check value to the SMS service. Both requests reply to one
 * BindPhoneHandler, and the static accessors expose this activity's fields and private methods to
 * code that holds only the activity.
 */
package cn.cyrenia.vertify.activity.persion;

import android.content.Context;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.ButtonColorFilter;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.buy.BuyRegVo;
import cn.cyrenia.mcd.widget.DialogWithPicValidate;
import cn.cyrenia.mcd.widget.MyEditText2;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.activity.buy.BuyWebView;
import cn.cyrenia.vertify.base.ClientInitInfoHelpler;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.HashMap;
import java.util.Map;

import unnamed.BindPhoneHandler;

/** 绑定手机号页面，可能用于第三方登录后获取用户手机号信息 */
public class BindPhone extends BaseAct implements View.OnClickListener
{
	private RelativeLayout rel_topMenu;
	private Button btn_back,btn_login,btn_qq,btn_wechat,btn_weibo;
	private MyEditText2 et_phone;
	private TextView tv_agreement,tv_secretLogin,tv_phoneIcon,tv_title,tv_agreement2,tv_msg;
	private LinearLayout ll_thirdLogin;
	
	private BindPhoneHandler handler;
	/**
	 * Both come from the starting intent in onCreate and are null if the caller left out those
	 * extras.
	 */
	private String openId,bindingType;//第三方登录，微信，微博，qq
	private String type = "1";//类型 似乎没用
	/**
	 * Read and written only through the static accessors below.
	 */
	private DialogWithPicValidate dialogWithPicValidate;
	
	private String METHOD_CODE = "getCode";//获取随机数
	private String METHOD_SMSCODE = "getLoginSmsCode";//获取手机验证码
	/**
	 * These what codes tell the random-code reply and the SMS-code reply apart on the shared
	 * handler.
	 */
	private final int WHAT_CODE = 1;
	private final int WHAT_SMSCODE = 2;
	/**
	 * Set and read only through getRegVo and setRegVo.
	 */
	private BuyRegVo regVo;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.buy_reg);
		// The extras are read before initWidget, so they are in place before any click can be
		// handled.
		openId = getIntent().getStringExtra("openId");
		bindingType = getIntent().getStringExtra("bindingType");
		initWidget();
	}
	
	private void initWidget()
	{
		rel_topMenu = (RelativeLayout) this.findViewById(R.id.buy_reg_rel_top);
		btn_back = (Button) this.findViewById(R.id.buy_reg_btn_back);
		tv_secretLogin = (TextView) this.findViewById(R.id.buy_reg_tv_registerOrLogin);
		btn_login = (Button) this.findViewById(R.id.buy_reg_btn_login);
		btn_qq = (Button) this.findViewById(R.id.buy_reg_btn_qq);
		btn_wechat = (Button) this.findViewById(R.id.buy_reg_btn_wechat);
		btn_weibo = (Button) this.findViewById(R.id.buy_reg_btn_weibo);
		// loadDialog is inherited from BaseAct; getCode shows it before each random-code request.
		loadDialog = this.createLoadingDialog(R.string.handling);
		ll_thirdLogin = (LinearLayout) this.findViewById(R.id.buy_reg_ll_thirdLogin);
		tv_phoneIcon = (TextView) this.findViewById(R.id.buy_reg_tv_phoneIcon);
		tv_title = (TextView) this.findViewById(R.id.buy_reg_tv_title);
		tv_agreement = (TextView) this.findViewById(R.id.buy_reg_tv_agreement);
		tv_agreement2 = (TextView) this.findViewById(R.id.buy_reg_tv_agreement2);
		tv_msg = (TextView) this.findViewById(R.id.buy_reg_tv_msg);
		et_phone = (MyEditText2) this.findViewById(R.id.buy_reg_et_phone);
		et_phone.isPhoneOpen(true);
		//初始化隐藏
		tv_phoneIcon.setVisibility(View.GONE);
		tv_msg.setText("注册即代表同意");
		// Html.fromHtml turns the u tags into underlined text, so the app name plus the agreement
		// label reads as a link.
		tv_agreement2.setText(Html.fromHtml("<u>"+getResources().getString(R.string.buy_reg_app_name)+"使用协议</u>"));
		
		loadDialog = this.createLoadingDialog(R.string.handling);
		tv_title.setText("绑定手机号");
		// The screen only binds a phone, so the link back to the other login mode and the
		// third-party buttons are hidden.
		tv_secretLogin.setVisibility(View.GONE);
		ll_thirdLogin.setVisibility(View.GONE);
		btn_login.setText("发送验证码");
		et_phone.setHint("请输入手机号");
		if(!HQCHApplication.haveThirdLogin){//是否支持第三方登录
			ll_thirdLogin.setVisibility(View.GONE);
		}
		// HQCHApplication.mainActivity and its clientBaseVo must already be set, otherwise these
		// checks throw a NullPointerException.
		if(StringUtil.isNull(HQCHApplication.mainActivity.clientBaseVo.getWeixinAppID())){//判断微信是否支持登录
			btn_wechat.setVisibility(View.GONE);
		}
		if(StringUtil.isNull(HQCHApplication.mainActivity.clientBaseVo.getQzoneAppID())){//判断QQ是否支持登录
			btn_qq.setVisibility(View.GONE);
		}
		if(StringUtil.isNull(HQCHApplication.mainActivity.clientBaseVo.getSinaAppKey())){//判断微博是否支持登录
			btn_weibo.setVisibility(View.GONE);
		}
		ButtonColorFilter.setButtonFocusChanged(btn_qq);
		ButtonColorFilter.setButtonFocusChanged(btn_wechat);
		ButtonColorFilter.setButtonFocusChanged(btn_weibo);
		ButtonColorFilter.setButtonFocusChanged(btn_login);
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rel_topMenu);
		// The cast requires btn_login's background in this layout to be a shape drawable; the send
		// button is then tinted to the same top color as the header.
		GradientDrawable myGrad = (GradientDrawable)btn_login.getBackground();
		myGrad.setColor(FunctionPublic.convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR));
		
		btn_back.setOnClickListener(this);
		btn_login.setOnClickListener(this);
		btn_qq.setOnClickListener(this);
		btn_wechat.setOnClickListener(this);
		btn_weibo.setOnClickListener(this);
		tv_secretLogin.setOnClickListener(this);
		tv_agreement.setOnClickListener(this);
		tv_agreement2.setOnClickListener(this);
		
		handler = new BindPhoneHandler(this);
	}
	
	
	/** 获取随机数*/
	final void getCode(int what)
	{
		loadDialog.show();
		// The random-code request sends an empty parameter map.
		Map<String, Object> map = new HashMap<String, Object>();

		WebServicePool webServicePool = new WebServicePool(what, handler,	
				"json", map2Json(map),
				"http://ws.example", YYGYContants.BUY_SUBURL_MEMBER,
				METHOD_CODE);
		webServicePool.doRequest(webServicePool);
	}
	
	/** 获取手机验证码*/
	private void getSmsCode(int what,String imageCode)
	{
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("appId", "YOUR_APP_ID");
		// The phone is trimmed, and the same trimmed value is used again for verifyCode, so both
		// fields match.
		map.put("phone", et_phone.getText().toString().trim());
		map.put("imageCode", imageCode);
		map.put("type", "2");
		// The MD5 helper combines the trimmed phone with the app id to build the check value.
		map.put("verifyCode", ClientInitInfoHelpler.encryptByMD5(et_phone.getText().toString().trim(), "YOUR_APP_ID"));

		WebServicePool webServicePool = new WebServicePool(what, handler,	
				"json", map2Json(map),
				"http://ws.example", YYGYContants.BUY_SUBURL_SMS,
				METHOD_SMSCODE);
		webServicePool.doRequest(webServicePool);
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Only a child started with request code 1 that returns result 1 counts; this screen then
		// passes result 1 to its own caller and closes.
		if(requestCode == 1 && resultCode == 1)
		{
			BindPhone.this.setResult(1);
			BindPhone.this.finish();
		}
	}
	
	@Override
	public void onClick(View v)
	{
		// The QQ, WeChat and Weibo buttons are registered but have no case, so their clicks fall
		// through to default and do nothing.
		switch (v.getId())
		{
		case R.id.buy_reg_btn_back:
			this.finish();
			break;
		case R.id.buy_reg_tv_registerOrLogin:
			this.finish();
			break;
		case R.id.buy_reg_tv_agreement:
		case R.id.buy_reg_tv_agreement2:
			Intent intent = new Intent(mContext,BuyWebView.class);
			intent.putExtra("title", "使用协议");
			// The agreement URL is the protocol prefix with the app name string appended.
			intent.putExtra("urlStr", YYGYContants.YYGY_USE_PROTOCOL+""+getResources().getString(R.string.buy_reg_app_name));
			this.startActivity(intent);
			break;
		case R.id.buy_reg_btn_login:
			// Checks run in order: an empty field shows "请输入手机号码", a value that fails
			// checkMobilePhoneNew shows the format error, and only a value that passes both calls
			// getCode. A field holding only spaces counts as empty, because it is trimmed first.
			if(StringUtil.isNull(et_phone.getText().toString().trim()))
			{
				this.initToast("请输入手机号码");
			}
			else {
				if(!PublicUtil.checkMobilePhoneNew(et_phone.getText().toString().trim()))
				{
					this.initToast("手机号码格式错误");
				}else {
					getCode(WHAT_CODE);
				}
			}
			break;
		default:
			break;
		}
	}
	
	

	/**
	 * These three accessors return the same loadDialog object.
	 */
	public static Dialog getLoadDialog(BindPhone act) {
		return act.loadDialog;
	}

	public static Dialog getWaitDialog(BindPhone act) {
		return act.loadDialog;
	}

	public static Dialog getLoadingDialog(BindPhone act) {
		return act.loadDialog;
	}

	/**
	 * Delegates to BaseAct.checkResult with the given messages and returns its boolean.
	 */
	public static boolean checkBindResult(BindPhone act, String result, String errMsg, String okMsg) {
		return act.checkResult(result, errMsg, okMsg);
	}

	public static BuyRegVo getRegVo(BindPhone act) {
		return act.regVo;
	}

	public static void setRegVo(BindPhone act, BuyRegVo value) {
		act.regVo = value;
	}

	public static DialogWithPicValidate getDialogWithPicValidate(BindPhone act) {
		return act.dialogWithPicValidate;
	}

	public static void setDialogWithPicValidate(BindPhone act, DialogWithPicValidate value) {
		act.dialogWithPicValidate = value;
	}

	public static Context getHostContext(BindPhone act) {
		return act.mContext;
	}

	public static MyEditText2 getPhoneEdit(BindPhone act) {
		return act.et_phone;
	}

	public static String getBindingType(BindPhone act) {
		return act.bindingType;
	}

	public static String getOpenId(BindPhone act) {
		return act.openId;
	}

	/**
	 * Exposes the private getSmsCode, so the SMS request can be sent from outside once an image
	 * code is known.
	 */
	public static void requestSmsCode(BindPhone act, int what, String imageCode) {
		act.getSmsCode(what, imageCode);
	}

	/**
	 * These three helpers all just show msg through initToast.
	 */
	public static void showErrorToast(BindPhone act, String msg) {
		act.initToast(msg);
	}

	public static void showToast(BindPhone act, String msg) {
		act.initToast(msg);
	}

	public static void showToastMessage(BindPhone act, String msg) {
		act.initToast(msg);
	}

	/**获取验证码*/
	public static class CodeImageRefreshClick
		implements View.OnClickListener
	{
		/**
		 * Gives access to the activity through the handler's phone field.
		 */
		final BindPhoneHandler handler;

		public CodeImageRefreshClick(BindPhoneHandler handler)
		{
			this.handler = handler;
		}

		@Override
		public void onClick(View view)
		{
			// Requests a new random code with WHAT_CODE, which also shows the loading dialog
			// again.
			this.handler.phone.getCode(this.handler.phone.WHAT_CODE);
		}
	}
}
