/*
 * A two-section screen for replacing the phone number. In the first section the user enters their
 * phone and password, and Submit sends validateAccountPassword. In the new-number section, Confirm
 * checks the new number locally and then asks for a code through getCode; getSmsCode sends an
 * SMS-code request for the new number along with an image code. All three requests use
 * WebServicePool with the same FixPhoneNumberHandler and are tagged with the WHAT_ values 1 to 3.
 * isInValidate records which section is showing: Back either leaves the screen or returns to the
 * first section. Other classes reach the private state only through the static methods.
 */
package cn.cyrenia.vertify.activity.persion;

import android.content.Context;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.buy.BuyRegVo;
import cn.cyrenia.mcd.widget.DialogWithPicValidate;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.base.ClientInitInfoHelpler;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.HashMap;
import java.util.Map;

import unnamed.FixPhoneNumberHandler;

/**
 * 更改手机号码
 */
public class FixPhoneNumber extends BaseAct {
	private RelativeLayout rel_topMenu;//顶部布局
	private Button btn_back;//返回按钮
	private EditText et_phone;//手机号
	private EditText et_passWord;//密码
	private Button btn_submit;//提交数据
	
	private Button btn_fix;//确认更换按钮
	private EditText et_newPhone;//新手机号
	
	private LinearLayout ll_validate;//验证区域
	private LinearLayout ll_fixPhone;//更换手机区域
	
	/**
	 * Read and written only through getRegVo and setRegVo; nothing else in this class uses it.
	 */
	private BuyRegVo regVo;
	private DialogWithPicValidate dialogWithPicValidate;
	
	private FixPhoneNumberHandler handler;
	
	private String METHOD_CODE = "getCode";
	/**
	 * All three requests share one handler, so these tags are what separate them; keep them
	 * distinct.
	 */
	private final int WHAT_CODE = 1;
	//请求，获取验证码,校验密码
	private String METHOD_VALIDATE_PHONE = "validateAccountPassword";
	private final int WHAT_VALIDATE = 2;
	
	//请求手机验证码
	private String METHOD_SMSCODE = "getLoginSmsCode";
	private final int WHAT_SMSCODE = 3;
	
	/**
	 * True while the account and password section is visible. Back handling reads it, and
	 * setInValidate is the only other way it changes.
	 */
	boolean isInValidate = true;//是否在验证区域
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fix_phonenumber);
		
		rel_topMenu = (RelativeLayout) findViewById(R.id.rel_topMenu);
		btn_back = (Button) findViewById(R.id.btn_back);
		btn_submit = (Button) findViewById(R.id.btn_submit);
		ll_validate = (LinearLayout) findViewById(R.id.ll_validate);
		ll_fixPhone = (LinearLayout) findViewById(R.id.ll_fixPhone);
		et_phone = (EditText) findViewById(R.id.et_phone);
		et_passWord = (EditText) findViewById(R.id.et_passWord);
		et_newPhone = (EditText) findViewById(R.id.et_newPhone);
		btn_fix = (Button) findViewById(R.id.btn_fix);
		
		loadDialog = super.createLoadingDialog(R.string.loading_text);	
		
		//设置用户中心界面的主题颜色
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rel_topMenu);
		GradientDrawable gradientDrawable = (GradientDrawable) btn_submit.getBackground();
		gradientDrawable.setColor(FunctionPublic.convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR));
		
		handler = new FixPhoneNumberHandler(this);
		
		//返回按钮
		btn_back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {	
				// From the first section this leaves the screen. From the new-number section it
				// clears the new number and returns to the first section instead. onBackPressed
				// repeats this logic, so keep the two in step.
				if(isInValidate){
					finish();
				}else{
					et_newPhone.setText("");
					isInValidate = true;
					ll_validate.setVisibility(View.VISIBLE);
					ll_fixPhone.setVisibility(View.GONE);
				}
			}
		});
		
		//提交按钮
		btn_submit.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				validateAccountPassword(WHAT_VALIDATE);
			}
		});
		
		//更换手机
		btn_fix.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {			
				// Both checks use the trimmed text: empty first, then format through
				// checkMobilePhoneNew. Only a number that passes both shows the dialog and
				// requests a code.
				if(StringUtil.isNull(et_newPhone.getText().toString().trim())){
					initToast("请输入手机号码");
				}else if(!PublicUtil.checkMobilePhoneNew(et_newPhone.getText().toString().trim())){
					initToast("手机号码格式错误");						
				}else{
					loadDialog.show();
					getCode(WHAT_CODE);
				}
			}
		});
		
	}
	
	/**
	 * 获取验证码
	 * @param what
	 */
	final void getCode(int what){
		// The dialog is shown here as well, so refreshes started from CodeImageRefreshClick also
		// display it.
		loadDialog.show();
		// The body is empty; the request differs from the others only by its method name and tag.
		HashMap<String, Object> map = new HashMap<String, Object>();
		
		WebServicePool mWebServicePool = new WebServicePool(what, handler, "json", this.map2Json(map), "http://ws.service.example", YYGYContants.BUY_SUBURL_MEMBER, METHOD_CODE);
		mWebServicePool.doRequest(mWebServicePool);			
	}
	
	/**
	 * 验证账号，密码
	 * @param what
	 */
	final void validateAccountPassword(int what){
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("appId", "YOUR_APP_ID");
		map.put("memberId", getInfo().getUserId());
		// Phone and password are sent untrimmed, exactly as typed.
		map.put("phone", et_phone.getText().toString());
		map.put("password", et_passWord.getText().toString());
			
		WebServicePool mWebServicePool1 = new WebServicePool(what, handler, "json", this.map2Json(map), "http://ws.service.example", YYGYContants.BUY_SUBURL_MEMBER, METHOD_VALIDATE_PHONE);
		mWebServicePool1.doRequest(mWebServicePool1);
	}
	
	/**
	 * 获取短信验证码
	 * @param what
	 * @param imageCode 图片验证码
	 */
	private void getSmsCode(int what,String imageCode)
	{
		Map<String, Object> map = new HashMap<String, Object>();
		
		map.put("appId", "YOUR_APP_ID");
		map.put("phone", et_newPhone.getText().toString());
		map.put("imageCode", imageCode);
		// The request type is sent unchanged as the string "3".
		map.put("type", "3");
		// verifyCode comes from ClientInitInfoHelpler.encryptByMD5 applied to the trimmed new
		// number and the app id, while the "phone" field above holds the untrimmed text.
		map.put("verifyCode", ClientInitInfoHelpler.encryptByMD5(et_newPhone.getText().toString().trim(), "YOUR_APP_ID"));
		
		// This request goes to the SMS sub-URL; the other two requests use the member sub-URL.
		WebServicePool mWebServicePool = new WebServicePool(what, handler, "json", this.map2Json(map), "http://ws.service.example", YYGYContants.BUY_SUBURL_SMS, METHOD_SMSCODE);
		mWebServicePool.doRequest(mWebServicePool);			
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes result code 1 on to the caller and closes; FixPhone does the same when it
		// receives 1.
		if(resultCode == 1){
			setResult(1);
			finish();
		}
	}
	
	@Override
	public void onBackPressed() {
		// super.onBackPressed is never called, so the system back key closes the screen only from
		// the first section.
		if(isInValidate){
			finish();
		}else{
			et_newPhone.setText("");
			isInValidate = true;
			ll_validate.setVisibility(View.VISIBLE);
			ll_fixPhone.setVisibility(View.GONE);
		}
	}

	/**
	 * getLoadDialog and getLoadingDialog return the same dialog.
	 */
	public static Dialog getLoadDialog(FixPhoneNumber act) {
		return act.loadDialog;
	}

	public static Dialog getLoadingDialog(FixPhoneNumber act) {
		return act.loadDialog;
	}

	/**
	 * Both wrap BaseAct.checkResult. isResultValid passes a success message; isResultMsgOk passes
	 * null.
	 */
	public static boolean isResultValid(FixPhoneNumber act, String result, String errMsg, String okMsg) {
		return act.checkResult(result, errMsg, okMsg);
	}

	public static boolean isResultMsgOk(FixPhoneNumber act, String result, String errMsg) {
		return act.checkResult(result, errMsg, null);
	}

	public static BuyRegVo getRegVo(FixPhoneNumber act) {
		return act.regVo;
	}

	public static void setRegVo(FixPhoneNumber act, BuyRegVo value) {
		act.regVo = value;
	}

	public static DialogWithPicValidate getDialogWithPicValidate(FixPhoneNumber act) {
		return act.dialogWithPicValidate;
	}

	public static void setDialogWithPicValidate(FixPhoneNumber act, DialogWithPicValidate value) {
		act.dialogWithPicValidate = value;
	}

	public static Context getActivityContext(FixPhoneNumber act) {
		return act.mContext;
	}

	public static EditText getEtPhone(FixPhoneNumber act) {
		return act.et_phone;
	}

	public static EditText getEtPassWord(FixPhoneNumber act) {
		return act.et_passWord;
	}

	public static EditText getEtNewPhone(FixPhoneNumber act) {
		return act.et_newPhone;
	}

	public static LinearLayout getLlValidate(FixPhoneNumber act) {
		return act.ll_validate;
	}

	public static LinearLayout getLlFixPhone(FixPhoneNumber act) {
		return act.ll_fixPhone;
	}

	/**
	 * This only changes the flag. The caller must also swap the visibility of ll_validate and
	 * ll_fixPhone so they match it, as the back handling does.
	 */
	public static void setInValidate(FixPhoneNumber act, boolean inValidate) {
		act.isInValidate = inValidate;
	}

	/**
	 * Lets other classes start the private SMS-code request, passing the image code the user
	 * typed.
	 */
	public static void requestSmsCode(FixPhoneNumber act, int what, String imageCode) {
		act.getSmsCode(what, imageCode);
	}

	public static void showHint(FixPhoneNumber act, String msg) {
		act.initToast(msg);
	}

	public static void showToast(FixPhoneNumber act, String msg) {
		act.initToast(msg);
	}

	public static void showWarning(FixPhoneNumber act, String msg) {
		act.initToast(msg);
	}

	/**
	 * 重新获取验证码
	 */
	public static class CodeImageRefreshClick implements OnClickListener {
		private final FixPhoneNumberHandler handler;

		public CodeImageRefreshClick(FixPhoneNumberHandler fixPhoneNumberHandler) {
			handler = fixPhoneNumberHandler;
		}

		@Override
		public void onClick(View v) {
			this.handler.fixPhoneNumber.getCode(this.handler.fixPhoneNumber.WHAT_CODE);
		}
	}
}
