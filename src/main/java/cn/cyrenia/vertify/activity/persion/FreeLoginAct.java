/*
 * Runs a phone-number login screen on Android, with sign-in through the QQ, WeChat and Weibo SDKs
 * alongside it. The login button checks the number and sends a getCode request through
 * WebServicePool. Each request carries a WHAT_ code, and its answer is delivered to the
 * FreeLoginHandler built in initWidget. Later steps (SMS login with an image code, openId check,
 * XMPP registration, saving the profile through ClientPersionInfo) are reached through static
 * accessors that take the activity. A receiver for YYGYContants.SHARE_ACTION_MSG is registered in
 * initWidget and unregistered in onDestroy, and onActivityResult forwards Weibo results to the
 * SsoHandler.
 */
package cn.cyrenia.vertify.activity.persion;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.ButtonColorFilter;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.buy.BuyLoginVo;
import cn.cyrenia.mcd.vo.buy.BuyRegVo;
import cn.cyrenia.mcd.widget.DialogWithPicValidate;
import cn.cyrenia.mcd.widget.MyEditText2;
import cn.cyrenia.vertify.activity.buy.BuyWebView;
import cn.cyrenia.vertify.base.ClientInitInfoHelpler;
import cn.cyrenia.vertify.base.ClientPersionInfo;
import cn.cyrenia.vertify.network.request.WebServicePool;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.util.HashMap;
import java.util.Map;

import unnamed.FreeLoginHandler;
import unnamed.QqLoginListener;
import unnamed.WeiboLoginListener;
import unnamed.WeixinCodeReceiver;

/**
 * 免登录界面
 */
public class FreeLoginAct extends SmsBaseAct implements View.OnClickListener {
    private Button btn_back, btn_login;
    private Button btn_qq, btn_wechat, btn_weibo;//qq登录、微信、微博
    private TextView tv_secretLogin, tv_title, tv_agreement;//免密登录、标题、使用条款
    private BuyLoginVo mLoginVo;
    private LinearLayout ll_thirdLogin;//第三方登录
    /**
     * Compared with 1 in onActivityResult to decide whether a successful bind also opens the city
     * page.
     */
    private int loginRequestFrom;
    private RelativeLayout rel_topMenu;
    private MyEditText2 et_phone;


    //第三方登录变量
    private String openId;
    /**
     * Holds a Weibo token put here through setAccessToken.
     */
    private Oauth2AccessToken mAccessToken; // 账号容器 (微博)
    private AuthInfo mAuthInfo; // 授权信息 (微博)
    /**
     * Kept as a field so onActivityResult can pass the Weibo SSO result back to it.
     */
    private SsoHandler mSsoHandler; // 单点登录 (微博)
    /**
     * Passed to AuthInfo as the redirect URL when a Weibo login starts.
     */
    private String REDIRECT_URL = "http://www.redirect.example";

    /**
     * 1微信、2qq、3微博
     */
    private int type;

    /**
     * Method names sent to WebServicePool as the service operation.
     */
    private String METHOD_CODE = "getCode";// 获取验证码
    private String METHOD_SMSCODE = "getLoginSmsCode";// 通过短信登录
    private final String MEHOD_CHECK_OPENID = "checkOpenId";
    //请求码
    private final int WHAT_CODE = 1, //获取验证码
            WHAT_SMSCODE = 2, //通过短信登录
            WHAT_CHECK_OPENID = 3,
            REQ_FROM_WECHAT = 4,
            REQ_BIND = 5, //绑定手机号
            WHAT_REGI_XMPP = 6;//注册Xmpp
    /**
     * Stored and read only through the static accessors below.
     */
    private DialogWithPicValidate dialogWithPicValidate;
    private FreeLoginHandler handler;

    private IWXAPI api; // 微信
    /**
     * Set and read only through setRegVo and getRegVo.
     */
    private BuyRegVo regVo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Layout must be set before initWidget, since every findViewById there reads it.
        this.setContentView(R.layout.buy_free_login_new);
        initWidget();
    }


    private void initWidget() {
        rel_topMenu = (RelativeLayout) findViewById(R.id.rel_topMenu);
        btn_back = (Button) findViewById(R.id.btn_back);
        tv_secretLogin = (TextView) findViewById(R.id.tv_secretLogin);
        btn_login = (Button) findViewById(R.id.btn_login);
        btn_qq = (Button) findViewById(R.id.btn_qq);
        btn_wechat = (Button) findViewById(R.id.btn_wechat);
        btn_weibo = (Button) findViewById(R.id.btn_weibo);
        loadDialog = createLoadingDialog(R.string.loading);
        ll_thirdLogin = (LinearLayout) findViewById(R.id.ll_thirdLogin); //第三方登录
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_agreement = (TextView) findViewById(R.id.tv_agreement);
        et_phone = (MyEditText2) findViewById(R.id.et_phone);
        // Turns on the phone-number check built into MyEditText2.
        et_phone.isPhoneOpen(true);//开启验证

        // Underlines the agreement link through HTML u tags. The label is the portal name resource
        // followed by a fixed suffix.
        tv_agreement.setText(Html.fromHtml("<u>" + getResources().getString(R.string.login_test_portal_name) + "使用协议" + "</u>"));

        tv_title.setText("免密登陆");
        ll_thirdLogin.setVisibility(View.VISIBLE);
        btn_login.setText("登陆");
        loadDialog = createLoadingDialog(R.string.loading);
        et_phone.setHint("请输入手机号");

        if(!HQCHApplication.haveThirdLogin){
            ll_thirdLogin.setVisibility(View.GONE);
        }

        // HQCHApplication.mainActivity and its clientBaseVo must already exist, or these lines
        // throw. Each provider button is hidden when StringUtil.isNull reports its app ID or key
        // as empty.
        if (StringUtil.isNull(HQCHApplication.mainActivity.clientBaseVo.getWeixinAppID()))
            btn_wechat.setVisibility(View.GONE);
        if (StringUtil.isNull(HQCHApplication.mainActivity.clientBaseVo.getQzoneAppID()))
            btn_qq.setVisibility(View.GONE);
        if (StringUtil.isNull(HQCHApplication.mainActivity.clientBaseVo.getSinaAppKey()))
            btn_weibo.setVisibility(View.GONE);
        // 第三方登录区域始终隐藏
        ll_thirdLogin.setVisibility(View.GONE);

        ButtonColorFilter.setButtonFocusChanged(btn_qq);
        ButtonColorFilter.setButtonFocusChanged(btn_wechat);
        ButtonColorFilter.setButtonFocusChanged(btn_weibo);
        ButtonColorFilter.setButtonFocusChanged(btn_login);

        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR,
                rel_topMenu);

        ((GradientDrawable) btn_login.getBackground()).setColor(FunctionPublic.convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR));

        btn_back.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        btn_qq.setOnClickListener(this);
        btn_wechat.setOnClickListener(this);
        btn_weibo.setOnClickListener(this);
        tv_secretLogin.setOnClickListener(this);
        tv_agreement.setOnClickListener(this);
        // Handler keeps this activity, and every WebServicePool request below routes its response
        // through it.
        handler = new FreeLoginHandler(this);

        // Built here, even if the WeChat button is hidden, because onClick calls
        // api.isWXAppInstalled without a null check. The third argument asks the SDK to check the
        // app signature.
        api = WXAPIFactory.createWXAPI(this, HQCHApplication.mainActivity.clientBaseVo.getWeixinAppID(),
                true);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(YYGYContants.SHARE_ACTION_MSG);
        // RECEIVER_NOT_EXPORTED exists from API 33 and keeps broadcasts from other apps away from
        // this receiver. Older versions have only the two-argument overload.
        if (Build.VERSION.SDK_INT >= 33) {
            this.registerReceiver(msgReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            this.registerReceiver(msgReceiver, intentFilter);
        }
    }

    /**
     * 发送登陆验证码
     */
    final void getCode(int what) {
        loadDialog.show();
        HashMap<String, Object> paramsMap = new HashMap<>();

        WebServicePool wsPool = new WebServicePool(what,
                handler, "json", map2Json(paramsMap),
                "http://ws.service.example", YYGYContants.BUY_SUBURL_MEMBER, METHOD_CODE);
        wsPool.doRequest(wsPool);
    }


    /**
     * 通过短信登录
     */
    private void getSmsCode(int what, String imageCode) {
        // Sends no loading dialog. The phone is trimmed in the same way as in onClick's checks, so
        // the number sent matches the one that was checked.
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("appId", "YOUR_APP_ID");
        paramsMap.put("phone", et_phone.getText().toString().trim());
        paramsMap.put("imageCode", imageCode);
        paramsMap.put("type", "1");
        // verifyCode comes from ClientInitInfoHelpler.encryptByMD5 over the trimmed phone and the
        // app ID.
        paramsMap.put("verifyCode", ClientInitInfoHelpler.encryptByMD5(et_phone.getText().toString().trim(), "YOUR_APP_ID"));
        WebServicePool wsPool = new WebServicePool(what,
                handler, "json", map2Json(paramsMap),
                "http://ws.service.example", YYGYContants.BUY_SUBURL_SMS, METHOD_SMSCODE);
        wsPool.doRequest(wsPool);
    }

    /**
     * xmpp注册
     */
    private void xmppReg(int what) {
        loadDialog.show();
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        // getInfo must already return the logged-in user, so call this only after the login info
        // has been saved.
        paramsMap.put("userId", getInfo().getUserId());
        paramsMap.put("userType", 0);
        paramsMap.put("appId", "YOUR_APP_ID");
        WebServicePool wsPool = new WebServicePool(what,
                handler, "json", map2Json(paramsMap),
                "http://ws.service.example", YYGYContants.XMPP_MEG, "userRegister");
        wsPool.doRequest(wsPool);
    }

    /**
     * 校验第三方登录的openId
     */
    private void checkOpenId(int what, String one) {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("appId", "YOUR_APP_ID");//appid
        // String concatenation turns a null type into the literal "null" rather than throwing.
        paramsMap.put("type", one + "");
        // Sends whatever openId holds at the time, so setOpenId must run before this.
        paramsMap.put("openId", openId);

        WebServicePool wsPool = new WebServicePool(what,
                handler, "json", map2Json(paramsMap),
                "http://ws.service.example", YYGYContants.BUY_SUBURL_MEMBER, MEHOD_CHECK_OPENID);
        wsPool.doRequest(wsPool);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 from the WHAT_CODE request ends this screen and passes result 1 up to the
        // caller.
        if (requestCode == WHAT_CODE && resultCode == 1) {
            this.setResult(1);
            finish();
        }

        // After a successful phone bind the user is told, may be sent to the city page, and is
        // then registered with XMPP.
        if (requestCode == REQ_BIND && resultCode == 1) {
            this.initToast("登陆成功", Toast.LENGTH_SHORT);
            if (loginRequestFrom == 1) {
                if (HQCHApplication.mainActivity.clientBaseVo.getOnStartCitySwitch()
                        == 1) {
                    HQCHApplication.mainActivity.pageGroup.goCityPage(null, HQCHApplication.mainActivity.clientBaseVo.getCitySwitchPageId(), false);
                }
            }
            xmppReg(WHAT_REGI_XMPP);
        }

        // 微博登录后回调方法
        if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_login:
                // Checks run in order: "  " trims to empty and gets the first toast, a malformed
                // number gets the second, and only a valid one sends the code request.
                if (StringUtil.isNull(et_phone.getText().toString().trim())) {
                    this.initToast("请输入手机号码");
                } else if (!PublicUtil.checkMobilePhoneNew(et_phone.getText().toString().trim())) {
                    this.initToast("手机号码格式错误");
                } else {
                    getCode(WHAT_CODE);
                }
                break;
            case R.id.tv_secretLogin:
                finish();
                break;
            case R.id.btn_qq:
                type = 2;
                // A new Tencent instance is made on each tap. Scope "all" asks for every
                // permission, and QqLoginListener receives the result with this activity.
                Tencent mTencent = Tencent.createInstance(HQCHApplication.mainActivity.clientBaseVo.getQzoneAppID(),
                        this.getApplicationContext());
                mTencent.login(this, "all", new QqLoginListener(this));
                break;
            case R.id.btn_wechat:
                type = 1;
                // Without the WeChat app no request is sent. Otherwise the SendAuth request goes
                // out through api, and the answer does not come back to this method.
                if (!api.isWXAppInstalled()) {
                    this.initToast("没有安装微信,请先安装微信!");
                } else {
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo_test";
                    api.sendReq(req);
                }
                break;
            case R.id.btn_weibo:
                type = 3;
                // No scope is given, and authorizeClientSso signs in through the installed Weibo
                // client.
                mAuthInfo = new AuthInfo(this, HQCHApplication.mainActivity.clientBaseVo.getSinaAppKey(), REDIRECT_URL,
                        null);
                mSsoHandler = new SsoHandler(
                        this, mAuthInfo);
                mSsoHandler.authorizeClientSso(new WeiboLoginListener(this));
                break;
            case R.id.tv_agreement:   //使用协议
                // Opens the agreement in BuyWebView. The URL is the protocol base with the portal
                // name appended.
                Intent it = new Intent(mContext, BuyWebView.class);
                it.putExtra("title", "使用协议");
                it.putExtra("urlStr", YYGYContants.YYGY_USE_PROTOCOL + getResources().getString(R.string.login_test_portal_name));
                startActivity(it);
                break;

            default:
                break;
        }
    }

    /**
     * Copies every field of mLoginVo into ClientPersionInfo storage, so setLoginVo must run first
     * or this throws on a null mLoginVo.
     */
    private void updateLoginInfo() {
        ClientPersionInfo persionInfo = new ClientPersionInfo(mContext);
        persionInfo.updateUserId(mLoginVo.getId());
        persionInfo.updatePhone(mLoginVo.getPhone());
        persionInfo.updateUserSex(mLoginVo.getSex());
        persionInfo.updateUserSign(mLoginVo.getSignName());
        persionInfo.updateUserToken(mLoginVo.getToken());
        persionInfo.updateUserEmail(mLoginVo.getEmail());
        persionInfo.updateUserNikeName(mLoginVo.getNickName());
        // Adding "?t=" and the current millisecond count changes the avatar URL on each login, so
        // a loader keyed by URL fetches it again.
        persionInfo.updateUserHeadFace(mLoginVo.getHeadFace() + "?t=" + System.currentTimeMillis());
        persionInfo.updateUserViewPower(mLoginVo.getUserPowerLevel());
    }

    /**
     * Built during field initialization with this activity, before onCreate runs, and registered
     * in initWidget.
     */
    private BroadcastReceiver msgReceiver = new WeixinCodeReceiver(this);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initWidget. Without it the receiver would outlive the
        // activity.
        this.unregisterReceiver(msgReceiver);
    }

    /**
     * Each of these dialog accessors returns the same loadDialog instance.
     */
    public static Dialog getLoadDialog(FreeLoginAct act) {
        return act.loadDialog;
    }

    public static Dialog getProgressDialog(FreeLoginAct act) {
        return act.loadDialog;
    }

    public static Dialog getWaitDialog(FreeLoginAct act) {
        return act.loadDialog;
    }

    public static Dialog getDialogView(FreeLoginAct act) {
        return act.loadDialog;
    }

    public static Dialog getDialogHolder(FreeLoginAct act) {
        return act.loadDialog;
    }

    public static Dialog getLoadingDialog(FreeLoginAct act) {
        return act.loadDialog;
    }

    /**
     * These static accessors let code that holds a FreeLoginAct reach its private fields and
     * methods.
     */
    public static boolean checkResult(FreeLoginAct act, String result, String errMsg, String okMsg) {
        return act.checkResult(result, errMsg, okMsg);
    }

    public static BuyRegVo getRegVo(FreeLoginAct act) {
        return act.regVo;
    }

    public static void setRegVo(FreeLoginAct act, BuyRegVo regVo) {
        act.regVo = regVo;
    }

    public static DialogWithPicValidate getDialogWithPicValidate(FreeLoginAct act) {
        return act.dialogWithPicValidate;
    }

    public static void setDialogWithPicValidate(FreeLoginAct act, DialogWithPicValidate dialog) {
        act.dialogWithPicValidate = dialog;
    }

    public static Context getActivityContext(FreeLoginAct act) {
        return act.mContext;
    }

    public static MyEditText2 getPhoneEditText(FreeLoginAct act) {
        return act.et_phone;
    }

    public static void setLoginVo(FreeLoginAct act, BuyLoginVo loginVo) {
        act.mLoginVo = loginVo;
    }

    public static void refreshLoginInfo(FreeLoginAct act) {
        act.updateLoginInfo();
    }

    public static void requestXmppRegister(FreeLoginAct act, int what) {
        act.xmppReg(what);
    }

    public static void requestCheckOpenId(FreeLoginAct act, int what, String type) {
        act.checkOpenId(what, type);
    }

    public static void requestSmsCode(FreeLoginAct act, int what, String imageCode) {
        act.getSmsCode(what, imageCode);
    }

    public static String getOpenId(FreeLoginAct act) {
        return act.openId;
    }

    public static void setOpenId(FreeLoginAct act, String openId) {
        act.openId = openId;
    }

    public static int getType(FreeLoginAct act) {
        return act.type;
    }

    public static Oauth2AccessToken getAccessToken(FreeLoginAct act) {
        return act.mAccessToken;
    }

    public static void setAccessToken(FreeLoginAct act, Oauth2AccessToken token) {
        act.mAccessToken = token;
    }

    public static FreeLoginHandler getHandler(FreeLoginAct act) {
        return act.handler;
    }

    /**
     * Each of these message helpers shows msg through initToast, and only the last passes a custom
     * duration.
     */
    public static void showTip(FreeLoginAct act, String msg) {
        act.initToast(msg);
    }

    public static void showToast(FreeLoginAct act, String msg) {
        act.initToast(msg);
    }

    public static void showMessage(FreeLoginAct act, String msg) {
        act.initToast(msg);
    }

    public static void showAlert(FreeLoginAct act, String msg) {
        act.initToast(msg);
    }

    public static void showHint(FreeLoginAct act, String msg) {
        act.initToast(msg);
    }

    public static void showNotice(FreeLoginAct act, String msg) {
        act.initToast(msg);
    }

    public static void showWarning(FreeLoginAct act, String msg) {
        act.initToast(msg);
    }

    public static void showPrompt(FreeLoginAct act, String msg) {
        act.initToast(msg);
    }

    public static void showInfo(FreeLoginAct act, String msg) {
        act.initToast(msg);
    }

    public static void showToastWithDuration(FreeLoginAct act, String msg, int time) {
        act.initToast(msg, time);
    }

    /**
     * Static nested click listener that reaches the activity through the handler's freeLoginAct
     * field. It calls getCode again with WHAT_CODE, so the response takes the same path as the
     * login button's request.
     */
    public static class CodeImageRefreshClick implements View.OnClickListener {
        final FreeLoginHandler myHandler;

        public CodeImageRefreshClick(FreeLoginHandler myHandler) {
            this.myHandler = myHandler;
        }

        @Override
        public void onClick(View v) {
            FreeLoginAct freeLoginAct = myHandler.freeLoginAct;
            freeLoginAct.getCode(freeLoginAct.WHAT_CODE);
        }
    }
}
