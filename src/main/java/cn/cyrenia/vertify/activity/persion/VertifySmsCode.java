/*
 * Android screen where the user types the six-digit SMS code sent to a phone number from the
 * launching Intent and submits it to a remote service. onCreate reads the Intent extras, and
 * initWidget themes the views, wires the code input and starts a 60-second countdown on a
 * background thread. Each request goes through WebServicePool with a what code and the shared
 * SmsCodeHandler, which gets the reply. The public static accessors let SmsCodeHandler,
 * CountDownRunnable, VerifyCodeInputListener and the nested click listeners read and change this
 * activity's private state.
 */
package cn.cyrenia.vertify.activity.persion;

import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.vo.buy.BuyLoginVo;
import cn.cyrenia.mcd.vo.buy.BuyRegVo;
import cn.cyrenia.mcd.widget.DialogWithPicValidate;
import cn.cyrenia.mcd.widget.VerificationCodeView;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.base.ClientInitInfoHelpler;
import cn.cyrenia.vertify.base.ClientPersionInfo;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.HashMap;
import java.util.Map;

import unnamed.CountDownRunnable;
import unnamed.SmsCodeHandler;
import unnamed.VerifyCodeInputListener;

public class VertifySmsCode extends BaseAct implements View.OnClickListener {
    private Button     btn_back;
    private Button     btn_submit;
    private RelativeLayout rel_topMenu;
    private TextView   tv_phone, tv_second, tv_secondMsg;

    private String     phone;
    private String     type;

    private VerificationCodeView verificationCodeView;
    private String     content;

    //等待时间
    private int      waitSecond;

    /**
     * What codes passed to WebServicePool so the handler can tell which request a reply belongs
     * to.
     */
    private final int WHAT_GETDETAIL = 1;
    private final int WHAT_WAITTIME  = 2;
    private final int WHAT_CODE     = 3;


    private final int WHAT_SMSCODE   = 4;


    /**
     * Remote method names, passed as the last WebServicePool argument: METHOD_GETDETAIL is used by
     * operationWithSmsCode, METHOD_CODE by getCode and METHOD_SMSCODE by getSmsCode.
     */
    private String METHOD_GETDETAIL = "operationWithSmsCode";
    private String METHOD_CODE    = "getCode";
    private String METHOD_SMSCODE = "getLoginSmsCode";

    private SmsCodeHandler handler;

    private BuyLoginVo loginVo;

    private BuyRegVo   regVo;


    private String bindingType;

    private String openId;

    private DialogWithPicValidate dialogWithPicValidate;
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vertifysmscode_act);

        // phone is shown in tv_phone and sent with every SMS request; type is later sent as "" +
        // type, so a missing extra goes out as the text "null".
        phone = this.getIntent().getStringExtra("phone");
        type = this.getIntent().getStringExtra("type");

        // bindingType and openId are used only by operationWithSmsCode, where "" + value turns a
        // missing extra into the string "null".
        bindingType=this.getIntent().getStringExtra("bindingType");
        openId = this.getIntent().getStringExtra("openId");

        initWidget();
    }

    private void initWidget() {
        verificationCodeView=findViewById(R.id.iv_verify);
        btn_back = (Button) findViewById(R.id.btn_back);
        rel_topMenu = findViewById(R.id.rel_topMenu);

        btn_submit = findViewById(R.id.btn_submit);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        tv_second = (TextView) findViewById(R.id.tv_second);
        tv_secondMsg = (TextView) findViewById(R.id.tv_secondMsg);

        //这些颜色受皮肤控制
        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rel_topMenu);
        // The cast assumes the submit button's background is a GradientDrawable, so it can be
        // recolored to the skin's top color; any other drawable type throws ClassCastException
        // here.
        GradientDrawable btnDraw = (GradientDrawable)btn_submit.getBackground();
        btnDraw.setColor(FunctionPublic.convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR));
        // A 1dp stroke in the skin color is set on this shape, which the code view then uses as
        // its focused cell background.
        GradientDrawable etDraw=(GradientDrawable)getResources().getDrawable(R.drawable.view_shap_writeyzm);
        etDraw.setStroke(PublicUtil.dip2px(1),FunctionPublic.convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR));
        verificationCodeView.setEtBackgroundDrawableFocus(this,etDraw);
        // loadDialog comes from BaseAct; getCode shows it, and outside classes reach it through
        // getLoadDialog.
        loadDialog = createLoadingDialog(R.string.loading);
        verificationCodeView.setInputCompleteListener(new VerifyCodeInputListener(this));
        tv_phone.setText("验证码已发送至" + phone);

        // The handler is created after the views are found, and before they get click listeners or
        // the countdown starts, because SendCodeClick, CodeImageRefreshClick and the countdown
        // reach the activity and its views through it.
        handler = new SmsCodeHandler(this, null);

        btn_back.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
        verificationCodeView.performClick();
        // The wait starts at once, matching the "code sent" text set just above.
        countDown();
    }

    /**
     * The parameter map is empty, so the request sends an empty JSON object to METHOD_CODE under
     * the member sub-URL. type is the what code the handler sees; both nested click listeners pass
     * WHAT_CODE. The loading dialog is shown here but not dismissed, so the reply side must close
     * it.
     */
    final void getCode(int type) {
        loadDialog.show();

        Map<String, Object> paramMap = new HashMap<>();

        WebServicePool webServicePool = new WebServicePool(type, handler, "json", map2Json(paramMap),
                "http://ws.service.example", YYGYContants.BUY_SUBURL_MEMBER, METHOD_CODE);
        webServicePool.doRequest(webServicePool);
    }

	/**
	 * Unlike getCode this shows no loading dialog. imageCode is the text typed into the
	 * picture-validation dialog, and outside classes reach this method only through
	 * requestSmsCode.
	 */
	private void getSmsCode(int type, String imageCode) {

		Map<String, Object> paramMap = new HashMap<String, Object>();

		paramMap.put("appId", "YOUR_APP_ID");
		paramMap.put("phone", phone);
		paramMap.put("imageCode", imageCode);
		paramMap.put("type", "" + this.type);
		// verifyCode is derived from the phone number and app id by
		// ClientInitInfoHelpler.encryptByMD5, so the same phone always sends the same value.
		String idStr = ClientInitInfoHelpler.encryptByMD5(phone,
				"YOUR_APP_ID");
		paramMap.put("verifyCode", idStr);
		WebServicePool webServicePool = new WebServicePool(type, handler,
				"json", map2Json(paramMap), "http://ws.service.example",
				YYGYContants.BUY_SUBURL_SMS, METHOD_SMSCODE);
		webServicePool.doRequest(webServicePool);
	}

    //与短信验证码相关的操作
    private void operationWithSmsCode(int type) {
        // Sends the typed code in content plus the caller's memberId from getInfo(); onClick calls
        // this only after content passes its length check.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("appId", "YOUR_APP_ID");
        paramMap.put("memberId",getInfo().getUserId());
        paramMap.put("phone", phone);
        paramMap.put("smsCode", content);
        paramMap.put("type", "" + this.type);
        paramMap.put("bindingType", "" + bindingType);
        paramMap.put("openId", "" + openId);


        WebServicePool webServicePool = new WebServicePool(type, handler,
                "json", map2Json(paramMap),"http://ws.service.example", YYGYContants.BUY_SUBURL_SMS, METHOD_GETDETAIL);
        webServicePool.doRequest(webServicePool);
    }

    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_submit:
                // content is set only through setContent. A null value asks for input; "12345"
                // fails the length check; "123456" or anything longer is submitted with
                // WHAT_GETDETAIL.
                if(content!=null){
                    if(content.length()<6){
                        initToast("请输入6位验证码！");
                        return;
                    }
                    operationWithSmsCode(WHAT_GETDETAIL);
                }else {
                    initToast("请输入验证码后提交！");
                    return;
                }
                break;
        }
    }

    /**
     * 存储用户信息
     */
    private void updateLoginInfo() {
        // Copies each field of loginVo into the stored user info. loginVo must already be set
        // through setLoginVo, or the first getter call throws NullPointerException.
        ClientPersionInfo clientPersionInfo = new ClientPersionInfo(mContext);
        clientPersionInfo.updateUserId(loginVo.getId());
        clientPersionInfo.updatePhone(loginVo.getPhone());
        clientPersionInfo.updateUserSex(loginVo.getSex());
        clientPersionInfo.updateUserSign(loginVo.getSignName());
        clientPersionInfo.updateUserToken(loginVo.getToken());
        clientPersionInfo.updateUserEmail(loginVo.getEmail());
        clientPersionInfo.updateUserNikeName(loginVo.getNickName());
        //为头像地址加上时间戳
        clientPersionInfo.updateUserHeadFace(loginVo.getHeadFace() + "?t=" + System.currentTimeMillis());
        clientPersionInfo.updateUserViewPower(loginVo.getUserPowerLevel());
    }

    /**
     * Every call resets the counter to 60 and starts a new thread running CountDownRunnable.
     * restartCountDown reuses this path.
     */
    private void countDown() {
        waitSecond = 60;
        new Thread(new CountDownRunnable(this)).start();
    }

    /**
     * Package-private twin of getPicDialog, used by CodeImageRefreshClick.
     */
    DialogWithPicValidate getDialogWithPicValidate() {
        return dialogWithPicValidate;
    }

    /**
     * These static helpers give outside classes read or write access to private fields and
     * methods, each taking the activity instance as its first argument.
     */
    public static Dialog getLoadDialog(VertifySmsCode act) {
        return act.loadDialog;
    }

    public static SmsCodeHandler getHandler(VertifySmsCode act) {
        return act.handler;
    }

    public static TextView getSecondView(VertifySmsCode act) {
        return act.tv_second;
    }

    public static TextView getSecondMsgView(VertifySmsCode act) {
        return act.tv_secondMsg;
    }

    public static int getWaitSecond(VertifySmsCode act) {
        return act.waitSecond;
    }

    public static void setWaitSecond(VertifySmsCode act, int waitSecond) {
        act.waitSecond = waitSecond;
    }

    public static VerificationCodeView getCodeView(VertifySmsCode act) {
        return act.verificationCodeView;
    }

    public static void setContent(VertifySmsCode act, String content) {
        act.content = content;
    }

    public static BuyLoginVo getLoginVo(VertifySmsCode act) {
        return act.loginVo;
    }

    public static void setLoginVo(VertifySmsCode act, BuyLoginVo loginVo) {
        act.loginVo = loginVo;
    }

    public static void refreshLoginInfo(VertifySmsCode act) {
        act.updateLoginInfo();
    }

    public static BuyRegVo getRegVo(VertifySmsCode act) {
        return act.regVo;
    }

    public static void setRegVo(VertifySmsCode act, BuyRegVo regVo) {
        act.regVo = regVo;
    }

    public static DialogWithPicValidate getPicDialog(VertifySmsCode act) {
        return act.dialogWithPicValidate;
    }

    public static void setDialogWithPicValidate(VertifySmsCode act, DialogWithPicValidate dialog) {
        act.dialogWithPicValidate = dialog;
    }

    public static void requestSmsCode(VertifySmsCode act, int what, String imageCode) {
        act.getSmsCode(what, imageCode);
    }

    public static void restartCountDown(VertifySmsCode act) {
        act.countDown();
    }

    public static void showToast(VertifySmsCode act, String msg) {
        act.initToast(msg);
    }

    //发送验证码
    public static class SendCodeClick implements android.view.View.OnClickListener
    {

        /**
         * Kept so the click can reach the activity through handler.activity when it fires.
         */
        final SmsCodeHandler handler;

        public SendCodeClick(SmsCodeHandler smscodehandler)
        {
            handler = smscodehandler;
        }

        @Override
        public void onClick(View view)
        {

            // Requests a new code with the WHAT_CODE what value, so the reply is routed back
            // through the shared handler.
            handler.activity.getCode(handler.activity.WHAT_CODE);
        }
    }

    //关闭图片验证对话框并重新获取验证码
    public static class CodeImageRefreshClick implements android.view.View.OnClickListener
    {

        final SmsCodeHandler handler;

        public CodeImageRefreshClick(SmsCodeHandler smscodehandler)
        {
            handler = smscodehandler;
        }

        @Override
        public void onClick(View view)
        {
            // The picture dialog is closed before the new code request, so the reply can open a
            // fresh dialog; this needs setDialogWithPicValidate to have stored one first.
            handler.activity.getDialogWithPicValidate().dismiss();
            handler.activity.getCode(handler.activity.WHAT_CODE);
        }
    }
}
