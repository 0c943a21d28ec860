/*
 * Runs the phone-number login screen. It picks one of four layouts from the client's login style
 * and wires the form, register, find-password, free-login and QQ/WeChat/Weibo buttons. Login
 * requests go out through WebServicePool, and the replies reach mHandler tagged with a "what"
 * code. The static accessors at the end let MainHandler, the keyboard listener, the auth listeners
 * and the receiver, all built with this activity, read and change its private state. On the direct
 * success paths, the profile is written by updateLoginInfo and then an xmpp user-registration
 * request is sent; sub-screens report back through onActivityResult, where resultCode 1 means
 * success.
 */
package cn.cyrenia.vertify.activity.persion;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.Main;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.base.LoginStyleVo;
import cn.cyrenia.mcd.vo.buy.BuyLoginVo;
import cn.cyrenia.mcd.widget.MyBtn;
import cn.cyrenia.mcd.widget.MyEditText2;
import cn.cyrenia.mcd.widget.MyResizeRelativeLayout;
import cn.cyrenia.vertify.activity.buy.BuyBaseAct;
import cn.cyrenia.vertify.base.ClientInitInfoHelpler;
import cn.cyrenia.vertify.base.ClientPersionInfo;
import cn.cyrenia.vertify.network.FileUpdater;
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

import unnamed.SmsLoginKeyboardListener;
import unnamed.QqLoginListener2;
import unnamed.WeiboLoginListener2;
import unnamed.WeixinAuthReceiver;
import unnamed.MainHandler;

/**
 * 短信登陆
 */
public class SmsLogin extends BuyBaseAct implements View.OnClickListener {
    /**
     * Request codes matched in onActivityResult; REQ_REG and REQ_VERTIFY_SMS share the values 1
     * and 2 with REQ_REG_SMS and LOGIN_WHAT_SMS, so only the constant actually passed decides the
     * branch.
     */
    private final int REQ_REG = 1;
    private final int REQ_SETNIKENAME = 3;
    private final int REQ_FREELOGIN = 5;
    private final String METHOD = "login";
    /**
     * "what" codes are handed to WebServicePool so that mHandler can tell the plain login (3), SMS
     * login (1), xmpp registration (4) and openId check (6) replies apart.
     */
    private final int LOGIN_WHAT = 3;
    private final int WHAT_REGI_XMPP = 4;//xmpp用户注册标示

    private final int REQ_REG_SMS = 1;
    private final int REQ_VERTIFY_SMS = 2;
    private final int LOGIN_WHAT_SMS = 1;//登录接口
    private final String METHOD_LOGIN_SMS = "smsLogin";
    private final String MEHOD_CHECK_OPENID = "checkOpenId";
    private final int WHAT_CHECK_OPENID = 6;
    private final int REQ_FROM_WECHAT = 7;
    /**
     * Redirect address handed to the Weibo AuthInfo when the Weibo button is clicked.
     */
    private String REDIRECT_URL = "http://www.platform.example";//回调地址

    private IWXAPI api;
    private MainHandler mHandler;
    private ClientInitInfoHelpler mHelper;

    //输入框及按钮
    private MyEditText2 et_phone, et_password;
    private EditText et_detail;
    private LinearLayout ll_sure;
    private MyBtn btn_sure;
    private Button btn_back, btn_findPass;
    private TextView tv_regfree, tv_loginFree;
    private View tv_loginFreeLine;
    private ImageView img_logo;
    private LinearLayout ll_root;
    private Button btn_login;//登录按钮

    //第三方登录
    private LinearLayout ll_thirdLogin, ll_qq, ll_wechat, ll_weibo;
    private ImageView iv_qq, iv_wechat, iv_weibo;


    private LoginStyleVo loginStyle;
    private BuyLoginVo mLoginVo;


    private boolean isClickPassWord = false;
    /**
     * Set to true only when the free-login screen is opened.
     */
    private boolean isJumpNext = false;


    /**
     * Read from the launching intent, default 2. Value 0 keeps the back button visible; value 1
     * enables the update check, the double-back exit and the city switch after login.
     */
    private int loginRequestFrom;
    /**
     * Set true just before each login or openId request is sent; xmppReg does not touch it. It is
     * exposed through isRequesting/setRequesting so the reply side can change it.
     */
    private boolean isRequesting;//登录请求进行中

    //点击两次退出
    private long exitTime = 0;

    /**
     * Weibo token, read and written only through getAccessToken/setAccessToken.
     */
    private Oauth2AccessToken mAccessToken;


    /**
     * 微博认证信息及 SSO 授权 Handler。
     */
    private AuthInfo mAuthInfo;
    /**
     * Created on each Weibo click; once non-null, onActivityResult forwards every result to it.
     */
    private SsoHandler mSsoHandler;


    /**
     * Filled in through setAuthId and sent together with type by checkOpenId.
     */
    private String openId; //访问用户查找类型(微信,腾讯qq,新浪微博)的唯一标识
    /**
     * Set in onClick before a third-party flow starts, so a later openId check reports the
     * provider clicked last.
     */
    private int type;  //微信=1/腾讯qq=2/新浪微博=3

    /**
     * Chooses the layout and which confirm control exists: btn_sure for 1, ll_sure for 2, btnLogin
     * for 3 and 4.
     */
    private int loginUIType;

    /**
     * Bound only for login UI types other than 1.
     */
    private ScrollView scroll;
    private MyResizeRelativeLayout rootLayout;

    //接收分享消息
    private BroadcastReceiver msgReceiver = new WeixinAuthReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_PAN makes the soft keyboard pan the window instead of resizing it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // The helper's getNeedSMS switch routes login, register and find-password to their SMS or
        // plain variants.
        mHelper = new ClientInitInfoHelpler(this, "10800619");
        Intent intent = getIntent();
        loginRequestFrom = intent.getIntExtra("loginRequestFrom", 2);
        loginStyle = cn.cyrenia.ckj10800619.Main.clientBaseVo.getLoginStyle();

        //登录样式
        if (loginStyle != null) {
            loginUIType = loginStyle.getLoginUIType();
        } else {
            loginUIType = 1;
        }

        // Each type sets its own layout resource, and every id looked up in initWidget must exist
        // in whichever layout was set.
        switch (loginUIType) {
            case 1://城市1  and预约1和预约2
                System.out.println("1111111");
                setContentView(2130903329);
                break;
            case 2://城市2
                System.out.println("22222");
                setContentView(2130903326);
                break;
            case 3://商城1
                System.out.println("333333");
                setContentView(2130903327);
                break;
            case 4://商城2
                System.out.println("1111111");
                setContentView(2130903328);
                break;
        }
        // Created before the widgets are wired, so the login checks can show it straight from a
        // click.
        loadDialog = this.createLoadingDialog(2131361836);
        mHandler = new MainHandler(this);

        // The WeChat API uses the configured app id; onClick uses it for the install check and the
        // auth request.
        api = WXAPIFactory.createWXAPI(this, Main.clientBaseVo.getWeixinAppID(), true);
        initWidget();

        //update
        if (loginRequestFrom == 1) {
            FileUpdater version = new FileUpdater(SmsLogin.this, false, 0);
            if (!version.isCancelled()) {
                version.execute(new Void[]{null});
            }
        }

    }

    /**
     * 绑定监听事件
     */
    private void initWidget() {
        btn_back = (Button) findViewById(R.id.smslogin_btn_back);
        // Any non-zero origin hides the back button, so only origin 0 offers it; the hardware back
        // key is handled separately in onKeyDown.
        if (loginRequestFrom != 0) {
            btn_back.setVisibility(View.INVISIBLE);
        }

        et_phone = (MyEditText2) findViewById(R.id.smslogin_et_phone);
        tv_loginFree = (TextView) findViewById(R.id.tv_loginFree);
        tv_regfree = (TextView) findViewById(R.id.smslogin_tv_regfree);
        btn_findPass = (Button) findViewById(R.id.smslogin_tv_findpass);


        //第三方登录
        ll_thirdLogin = (LinearLayout) findViewById(R.id.ll_thirdLogin);
        iv_qq = (ImageView) findViewById(R.id.iv_qq);
        iv_wechat = (ImageView) findViewById(R.id.iv_wechat);
        iv_weibo = (ImageView) findViewById(R.id.iv_weibo);
        ll_qq = (LinearLayout) findViewById(R.id.ll_qq);
        ll_wechat = (LinearLayout) findViewById(R.id.ll_wechat);
        ll_weibo = (LinearLayout) findViewById(R.id.ll_weibo);

        et_phone.setHint("请输入手机号");
        et_password = (MyEditText2) findViewById(R.id.smslogin_et_password);
        et_password.setHint("请输入密码");


        // Type 1 tints the title bar and the btn_sure button with the top color; the other types
        // take their logo and background from loginStyle.
        if (loginUIType == 1) {
            RelativeLayout rel_title = (RelativeLayout) findViewById(R.id.rel_top);
            FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rel_title);
            btn_sure = (MyBtn) findViewById(R.id.btn_sure);
            btn_sure.setText("立即登录");
            btn_sure.setBgColor(FunctionPublic.convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR));
            btn_sure.setOnClickListener(this);
            FunctionPublic
                    .setTextColor(tv_regfree, HQCHApplication.PERSIONCENTER_TOP_COLOR);
            //如果关闭快速通道则隐藏
            if (!HQCHApplication.haveFreeLogin || !mHelper.getNeedSMS()) {
                tv_loginFree.setVisibility(View.GONE);
            }
        } else {
            // Type 2 confirms through the ll_sure container with white text; types 3 and 4 use
            // btnLogin with gray text.
            if (loginUIType == 2) {
                ll_sure = (LinearLayout) findViewById(R.id.ll_sure);
                ll_sure.setOnClickListener(this);

                et_phone.setTextColor(Color.WHITE);
                et_password.setTextColor(Color.WHITE);

            } else {
                btn_login = (Button) findViewById(R.id.btnLogin);
                btn_login.setOnClickListener(this);

                et_phone.setTextColor(Color.GRAY);
                et_password.setTextColor(Color.GRAY);
            }

            // The logo is sized 270 by 120 through getConvertValue and centered horizontally.
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                    FunctionPublic.getConvertValue(270),
                    FunctionPublic.getConvertValue(120));

            img_logo = (ImageView) findViewById(R.id.smslogin_img_logo);
            param.gravity = Gravity.CENTER_HORIZONTAL;
            img_logo.setLayoutParams(param);
            FunctionPublic.setImageDrawable(loginStyle.getLoginLogoPic(), img_logo);

            tv_loginFreeLine = findViewById(R.id.smslogin_tv_loginFreeline);

            ll_root = (LinearLayout) findViewById(R.id.smslogin_root);
            FunctionPublic
                    .setBackground(ll_root, loginStyle.getLoginBgType(), loginStyle
                            .getLoginBgPic(), loginStyle.getLoginBgColor(), loginStyle
                            .getLoginBgAlpha());

            // Same rule as for type 1, but these layouts also have a separator line that must be
            // hidden with the link.
            if (!HQCHApplication.haveFreeLogin || !mHelper.getNeedSMS()) {
                tv_loginFree.setVisibility(View.GONE);
                tv_loginFreeLine.setVisibility(View.GONE);
            }

            rootLayout = (MyResizeRelativeLayout) findViewById(R.id.rootLayout);
            scroll = (ScrollView) findViewById(R.id.scroll);
            // Keyboard show/hide events go to a listener that holds this activity and can reach
            // scroll through getScrollView.
            rootLayout.setOnkbdStateListener(new SmsLoginKeyboardListener(this));
        }
        //商城样式2的登录按钮设置颜色。
        if (loginUIType == 4) {
            FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, btn_login);
        }

        // The third-party row is filtered in steps: the global switch, then each provider whose
        // app id or key is empty, then the whole row again when SMS is off.
        if (!HQCHApplication.haveThirdLogin) {
            ll_thirdLogin.setVisibility(View.GONE);
        }

        //微信id为空的隐藏微信登录
        if (StringUtil.isNull(Main.clientBaseVo.getWeixinAppID())) {
            iv_wechat.setVisibility(View.GONE);
            ll_wechat.setVisibility(View.GONE);
        }
        //qq id为空的隐藏qq登录
        if (StringUtil.isNull(Main.clientBaseVo.getQzoneAppID())) {
            iv_qq.setVisibility(View.GONE);
            ll_qq.setVisibility(View.GONE);
        }
        //微博id为空的隐藏微博登录
        if (StringUtil.isNull(Main.clientBaseVo.getSinaAppKey())) {
            iv_weibo.setVisibility(View.GONE);
            ll_weibo.setVisibility(View.GONE);
        }

        //关闭短信通道，隐藏第三方登录
        if (!mHelper.getNeedSMS()) {
            ll_thirdLogin.setVisibility(View.GONE);
        }

        //默认显示密码
        et_password.isPassOpen(true);

        // Confirm controls got their listeners above, per type; these views are wired for every
        // layout.
        btn_back.setOnClickListener(this);
        tv_regfree.setOnClickListener(this);
        btn_findPass.setOnClickListener(this);
        tv_loginFree.setOnClickListener(this);
        iv_qq.setOnClickListener(this);
        iv_wechat.setOnClickListener(this);
        iv_weibo.setOnClickListener(this);


        //接收分享消息
        IntentFilter filter = new IntentFilter();
        filter.addAction(YYGYContants.SHARE_ACTION_MSG);
        if (Build.VERSION.SDK_INT >= 33) {
            this.registerReceiver(msgReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            this.registerReceiver(msgReceiver, filter);
        }
    }

    /**
     * Only a phone that is blank after trimming is rejected; the password may be empty, and the
     * phone is sent untrimmed.
     */
    private void checkLoginFormatSms() {
        if (!"".equals(et_phone.getText().toString().trim())) {
            loadDialog.show();
            loginSms(LOGIN_WHAT_SMS, et_phone.getText().toString(), et_password.getText().toString());
        } else {
            initToast("请输入手机号码", Toast.LENGTH_SHORT);
        }
    }

    /**
     * 检测登录格式
     */
    private void checkLoginFormat() {
        // Same check as the SMS variant. It toasts through the application instance with duration
        // 0, which is Toast.LENGTH_SHORT.
        if (!"".equals(et_phone.getText().toString().trim())) {
            loadDialog.show();
            login(LOGIN_WHAT, et_phone.getText().toString(), et_password
                    .getText().toString());
        } else {
            HQCHApplication.instance.initToast("请输入手机号码",
                    0);
        }
    }


    /**
     * 手机动态登陆
     *
     * @param phone
     * @param password
     */
    private void loginSms(int what, String phone, String password) {
        // The JSON body carries appId, phone and password, and is posted to the SMS sub-URL with
        // method smsLogin; the reply comes to mHandler under the given what.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("appId", "10800619");
        map.put("phone", phone);
        map.put("password", password);

        WebServicePool webServicePool = new WebServicePool(what, mHandler,
                "json",
                map2Json(map), "http://ws.backend.example", YYGYContants.BUY_SUBURL_SMS,
                METHOD_LOGIN_SMS);
        isRequesting = true;
        webServicePool.doRequest(webServicePool);

    }

    /**
     * 通用登陆
     */
    private void login(int what, String phone, String password) {
        // Same body as loginSms, but sent to the member sub-URL with the plain login method.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("appId", "10800619");
        map.put("phone", phone);
        map.put("password", password);

        WebServicePool webServicePool = new WebServicePool(what, mHandler,
                "json",
                map2Json(map), "http://ws.backend.example", YYGYContants.BUY_SUBURL_MEMBER,
                METHOD);
        isRequesting = true;
        webServicePool.doRequest(webServicePool);
    }


    /**
     * 检查第三方登录的openId
     */
    private void checkOpenId(int what) {
        // Shows the loading dialog itself, unlike login and loginSms, whose callers show it. type
        // is sent as text, for example 2 becomes "2".
        loadDialog.show();
        Map map = new HashMap();
        map.put("appId", "10800619");
        map.put("type", type + "");
        map.put("openId", openId);
        WebServicePool webServicePool = new WebServicePool(what, mHandler,
                "json",
                map2Json(map), "http://ws.backend.example",
                YYGYContants.BUY_SUBURL_MEMBER,
                MEHOD_CHECK_OPENID);
        isRequesting = true;
        webServicePool.doRequest(webServicePool);
    }


    /**
     * 检测登录结果(手机动态登陆)
     */
    private void checkLoginResultSms() {
        // A null mLoginVo is treated as failure. phoneState 1 sends the user to phone
        // verification, whose answer returns under REQ_VERTIFY_SMS.
        if (mLoginVo != null) {
            if (mLoginVo.getPhoneState() == 1) {
                //初始化跳转手机验证界面
                Intent it = new Intent(this, SmsVertifyPhone.class);
                it.putExtra("phone", et_phone.getText().toString());
                startActivityForResult(it, REQ_VERTIFY_SMS);

            } else {
                initToast("登陆成功", Toast.LENGTH_SHORT);
                //更新登录信息
                updateLoginInfo();
                xmppReg(WHAT_REGI_XMPP);//注册xmpp
            }
        } else {
            initToast("登陆失败", Toast.LENGTH_SHORT);
        }
    }

    /**
     * 检测登录结果
     */
    private void checkLoginResult() {
        if (mLoginVo != null) {
            // A nickNameRight of "1" means a nickname is still needed. The token is stored first,
            // then UpdateInfo opens with the user id and type 1, and its answer returns under
            // REQ_SETNIKENAME.
            if ("1".equals(mLoginVo.getNickNameRight())) {
                initToast("请填写昵称", Toast.LENGTH_SHORT);
                new ClientPersionInfo(mContext).updateUserToken(mLoginVo
                        .getToken());
                Intent it = new Intent(mContext, UpdateInfo.class);
                it.putExtra("userId", mLoginVo.getId());
                it.putExtra("type", 1);
                startActivityForResult(it, REQ_SETNIKENAME);
            } else {
                initToast("登陆成功", Toast.LENGTH_SHORT);
                //更新登录信息
                updateLoginInfo();
                xmppReg(WHAT_REGI_XMPP);//注册xmpp
            }
        } else {
            initToast("登陆失败", Toast.LENGTH_SHORT);
        }
    }


    /**
     * xmpp注册接口
     *
     * @param what
     */
    private void xmppReg(int what) {
        // userId is read from stored client info, so on the login paths updateLoginInfo runs
        // before this call.
        loadDialog.show();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", getInfo().getUserId());
        map.put("userType", 0);
        map.put("appId", "10800619");
        WebServicePool webServicePool = new WebServicePool(what, mHandler,
                "json",
                map2Json(map), "http://ws.backend.example", YYGYContants.XMPP_MEG,
                "userRegister");
        webServicePool.doRequest(webServicePool);

    }

    /**
     * Copies mLoginVo into ClientPersionInfo field by field, so mLoginVo must be non-null here.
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
        // Appends "?t=" and the current millis, for example "face.png?t=12345", so the stored
        // head-face URL differs on every login.
        persionInfo.updateUserHeadFace(mLoginVo.getHeadFace() + "?t="
                + System.currentTimeMillis());
        persionInfo.updateUserViewPower(mLoginVo.getUserPowerLevel());

        // The city page switch needs both origin 1 and the client's start-city-switch flag set to
        // 1.
        if (loginRequestFrom == 1) {
            if (Main.clientBaseVo.getOnStartCitySwitch() == 1) {
                //切换城市
                HQCHApplication.mainActivity.pageGroup.goCityPage(null,
                        Main.clientBaseVo.getCitySwitchPageId(), false);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Branches are tested in order and the first match wins; the SSO forwarding at the end
        // runs regardless of which branch matched.
        if (requestCode == REQ_REG && resultCode == 1) {
            //后台注册xmpp
            xmppReg(WHAT_REGI_XMPP);
        } else if (requestCode == REQ_VERTIFY_SMS) {
            if (resultCode == 1) {
                initToast("登陆成功", Toast.LENGTH_SHORT);
                //更新登录信息
                updateLoginInfo();
                //后台注册xmpp
                xmppReg(WHAT_REGI_XMPP);

            } else {
                initToast("登陆失败,请重试", Toast.LENGTH_SHORT);
            }
        } else if (requestCode == REQ_REG && resultCode == 1) {
            //后台注册xmpp
            xmppReg(WHAT_REGI_XMPP);
        } else if (requestCode == REQ_VERTIFY_SMS) {
            if (resultCode == 1) {
                initToast("登陆成功", Toast.LENGTH_SHORT);
                //更新登录信息
                updateLoginInfo();
                //后台注册xmpp
                xmppReg(WHAT_REGI_XMPP);

            } else {
                initToast("登陆失败,请重试", Toast.LENGTH_SHORT);
            }
        } else if (requestCode == REQ_SETNIKENAME) {
            if (resultCode == 1) {
                //昵称已由UpdateInfo保存，登录信息沿用新昵称
                mLoginVo.setNickName(getInfo().getUserNikeName());
                initToast("登陆成功", Toast.LENGTH_SHORT);
                updateLoginInfo();
                xmppReg(WHAT_REGI_XMPP);
            } else {
                // On cancel the user is logged off, because checkLoginResult already stored the
                // token before opening the nickname screen.
                getInfo().LoginOff();
                initToast("登陆失败,请重试", Toast.LENGTH_SHORT);
            }
        } else if (requestCode == REQ_FREELOGIN && resultCode == 1) {
            initToast("登陆成功", Toast.LENGTH_SHORT);
            if (loginRequestFrom == 1) {
                if (Main.clientBaseVo.getOnStartCitySwitch() == 1) {
                    //切换城市
                    HQCHApplication.mainActivity.pageGroup.goCityPage(null,
                            Main.clientBaseVo.getCitySwitchPageId(), false);
                }
            }
            //后台注册xmpp
            xmppReg(WHAT_REGI_XMPP);

        }

        // SSO 授权回调
        if (mSsoHandler != null) {
            // Weibo SSO needs this forwarding to finish authorization; mSsoHandler exists only
            // after a Weibo click.
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.smslogin_btn_back:
                finish();
                break;
            case R.id.smslogin_tv_regfree:
                //检测是否需要短信验证(是否重定向到普通注册)
                if (mHelper.getNeedSMS()) {
                    startActivityForResult(new Intent(this, SmsRegNew.class), REQ_REG);
                } else {
                    startActivityForResult(new Intent(this, RegNew.class), REQ_REG);
                }

                break;
            case R.id.smslogin_tv_findpass:
                //检测是否需要短信验证(是否重定向到普通忘记密码)
                if (mHelper.getNeedSMS()) {
                    startActivity(new Intent(this, SmsFindPass.class));
                } else {
                    startActivity(new Intent(this, FindPass.class));
                }

                break;
            // The three confirm controls, one per layout type, share the same SMS-or-plain
            // routing.
            case R.id.btn_sure://城市样式1
                //检测是否需要短信验证(是否重定向到普通登录)
                if (mHelper.getNeedSMS()) {
                    checkLoginFormatSms();
                } else {
                    checkLoginFormat();
                }

                break;
            case R.id.btnLogin://商城样式
                //检测是否需要短信验证(是否重定向到普通登录)
                if (mHelper.getNeedSMS()) {
                    checkLoginFormatSms();
                } else {
                    checkLoginFormat();
                }
                break;
            case R.id.ll_sure://城市样式2
                //检测是否需要短信验证(是否重定向到普通登录)
                if (mHelper.getNeedSMS()) {
                    checkLoginFormatSms();
                } else {
                    checkLoginFormat();
                }
                break;

            case R.id.tv_loginFree://快速登陆跳转自由登陆界面
                Intent freeIntent = new Intent(this, FreeLoginAct.class);
                startActivityForResult(freeIntent, REQ_FREELOGIN);
                isJumpNext = true;

                break;
            /*------第三方登陆按钮------*/
            case R.id.iv_qq: {
                type = 2;
                // A fresh Tencent instance is created per click with the QQ app id; the login
                // result goes to QqLoginListener2.
                Tencent mTencent = Tencent.createInstance(Main.clientBaseVo.getQzoneAppID(), getApplicationContext());

                //第三个参数是登录结果的回调
                mTencent.login(this, "all", new QqLoginListener2(this));

                break;
            }
            case R.id.iv_wechat: {
                type = 1;
                // type is already 1 when this returns, even though no request was sent.
                if (!api.isWXAppInstalled()) {
                    initToast("没有安装微信,请先安装微信!");
                    return;
                }

                // Asks WeChat for user-info scope with a fixed state string; no reply is read
                // here.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                api.sendReq(req);

                break;
            }
            case R.id.iv_weibo: {
                type = 3;

                // 新浪微博 SSO 授权
                mAuthInfo = new AuthInfo(this, Main.clientBaseVo.getSinaAppKey(), REDIRECT_URL, null);
                mSsoHandler = new SsoHandler(SmsLogin.this, mAuthInfo);
                mSsoHandler.authorizeClientSso(new WeiboLoginListener2(this));

                break;
            }

        }
    }


    /**
     * 用户key事件监听器
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Example with origin 1: a press at 10000 ms with exitTime 0 gives a gap of 10000, so it
        // shows the hint and stores 10000. A press at 11500 gives 1500, so it finishes both
        // activities and ends the process. A press at 12500 instead gives 2500 and shows the hint
        // again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            //点击两次退出
            if (loginRequestFrom == 1) {
                if ((System.currentTimeMillis() - exitTime) > 2000) {
                    initToast("再按一次退出程序", Toast.LENGTH_SHORT);
                    exitTime = System.currentTimeMillis();
                } else {
                    finish();
                    if (HQCHApplication.mainActivity != null) {
                        HQCHApplication.mainActivity.finish();
                    }
                    System.exit(0);
                }
            } else {
                finish();
            }
        }

        // Returns true for every key, so non-back keys are consumed too.
        return true;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registerReceiver call in initWidget.
        unregisterReceiver(msgReceiver);
    }

    /**
     * Static accessors take the activity as an argument and give collaborating classes read and
     * write access to private fields and methods.
     */
    public static MainHandler getHandler(SmsLogin act) {
        return act.mHandler;
    }

    public static android.app.Dialog getLoadDialog(SmsLogin act) {
        return act.loadDialog;
    }

    public static ScrollView getScrollView(SmsLogin act) {
        return act.scroll;
    }

    public static boolean isRequesting(SmsLogin act) {
        return act.isRequesting;
    }

    public static void setRequesting(SmsLogin act, boolean requesting) {
        act.isRequesting = requesting;
    }

    /**
     * Delegates to the checkResult inherited from the base activity.
     */
    public static boolean checkResult(SmsLogin act, String result, String errMsg) {
        return act.checkResult(result, errMsg);
    }

    public static void setLoginVo(SmsLogin act, BuyLoginVo loginVo) {
        act.mLoginVo = loginVo;
    }

    public static void checkLoginResultSms(SmsLogin act) {
        act.checkLoginResultSms();
    }

    public static void checkLoginResult(SmsLogin act) {
        act.checkLoginResult();
    }

    public static void refreshLoginInfo(SmsLogin act) {
        act.updateLoginInfo();
    }

    public static void requestXmppRegister(SmsLogin act, int what) {
        act.xmppReg(what);
    }

    /**
     * Despite its name, this sends the third-party openId check, not a phone login.
     */
    public static void requestLogin(SmsLogin act, int what) {
        act.checkOpenId(what);
    }

    public static void setAuthId(SmsLogin act, String openId) {
        act.openId = openId;
    }

    public static String getAuthId(SmsLogin act) {
        return act.openId;
    }

    public static int getType(SmsLogin act) {
        return act.type;
    }

    public static Oauth2AccessToken getAccessToken(SmsLogin act) {
        return act.mAccessToken;
    }

    public static void setAccessToken(SmsLogin act, Oauth2AccessToken token) {
        act.mAccessToken = token;
    }

    /**
     * Each show method below passes msg to the one-argument initToast.
     */
    public static void showToast(SmsLogin act, String msg) {
        act.initToast(msg);
    }

    public static void showQqAuthCancel(SmsLogin act, String msg) {
        act.initToast(msg);
    }

    public static void showQqAuthSuccess(SmsLogin act, String msg) {
        act.initToast(msg);
    }

    public static void showQqAuthError(SmsLogin act, String msg) {
        act.initToast(msg);
    }

    public static void showWeiboAuthCancel(SmsLogin act, String msg) {
        act.initToast(msg);
    }

    public static void showWeiboAuthError(SmsLogin act, String msg) {
        act.initToast(msg);
    }

    public static void showWeiboNotInstalled(SmsLogin act, String msg) {
        act.initToast(msg);
    }
}
