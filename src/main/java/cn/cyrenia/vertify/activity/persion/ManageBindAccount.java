/*
 * Lets the signed-in member link and unlink WeChat, QQ and Weibo accounts. onCreate builds the
 * views, creates the WeChat API object, asks the server for the current binding state and
 * registers a receiver for SHARE_ACTION_MSG broadcasts. onClick then reads bindingMsgVo per
 * platform: a flag of "1" leads to an unbind confirmation dialog, anything else starts that
 * platform's login. Status, bind and unbind calls all go out as JSON through WebServicePool with
 * the shared handler and a what code. The public static methods expose private fields and request
 * methods to any code that holds the activity.
 */
package cn.cyrenia.vertify.activity.persion;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.free.BindingMsgVo;
import cn.cyrenia.mcd.widget.DialogTwoBtn;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.vertify.activity.BaseAct;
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

import unnamed.ManageBindFirstCancelListener;
import unnamed.ManageBindTypeOneListener;
import unnamed.ManageBindSecondCancelListener;
import unnamed.ManageBindTypeThreeListener;
import unnamed.ManageBindWeiboListener;
import unnamed.ManageBindThirdCancelListener;
import unnamed.ManageBindTypeTwoListener;
import unnamed.ManageBindQqListener;
import unnamed.ManageBindWeixinReceiver;
import unnamed.BindAccountHandler;

/**
 * 功能 管理绑定账号
 */
public class ManageBindAccount extends BaseAct implements View.OnClickListener {
    private RelativeLayout rel_topMenu;

    /**
     * Icon and label views for each platform, filled in onCreate and otherwise reached only
     * through the static getters below.
     */
    private ImageView iv_wechat, iv_qq, iv_weibo;
    private TextView tv_wechat, tv_qq, tv_weibo;
    private Button btn_back;

    private LinearLayout ll_wechat, ll_qq, ll_weibo;

    /**
     * Shared by all three request methods; each WebServicePool is built with this handler, so
     * every server reply comes back to the same object.
     */
    private BindAccountHandler handler;

    private LoadDataProgress load;

    /**
     * Starts as null and is only replaced through setBindingMsgVo; onClick treats null as "status
     * not loaded yet".
     */
    private BindingMsgVo bindingMsgVo;

    /**
     * Remote method names, each sent with YYGYContants.BUY_SUBURL_MEMBER to pick the service
     * operation.
     */
    private String METHOD_ACCOUNT = "thirdAccountBindingState";
    private String METHOD_BINDING_ACCOUNT = "bingdingAccount";
    private String METHOD_UNBING_ACCOUNT = "unbindAccount";

    /**
     * Passed as the what value of each WebServicePool, so the handler can tell a status reply from
     * a bind or unbind reply.
     */
    private final int WHAT_ACCOUNT = 1;
    private final int WHAT_BINDING_ACCOUNT = 2;
    private final int WHAT_UNBINDING_ACCOUNT = 3;
    private final int REQ_FROM_WECHAT = 4;
    // ---------------sina微博
    /**
     * 微博 Web 授权类，提供登陆等功能
     */
    private AuthInfo mAuthInfo;

    /**
     * Created anew on each Weibo bind tap and kept so onActivityResult can forward the SSO result;
     * it is null until the first such tap.
     */
    private SsoHandler mSsoHandler;

    /**
     * 封装了 "access_token"，"expires_in"，"refresh_token"，并提供了他们的管理功能
     */
    private Oauth2AccessToken mAccessToken;

    private String APP_KEY;
    /**
     * 微博授权回调页
     */
    private String REDIRECT_URL = "http://www.vendor.example";
    // --------------------
    // --------------Wechat
    private IWXAPI api;
    /**
     * Created with the activity at field initialisation, registered in onCreate and unregistered
     * in onDestroy.
     */
    private BroadcastReceiver msgReceiver = new ManageBindWeixinReceiver(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.manage_bind_account);

        rel_topMenu = (RelativeLayout) findViewById(R.id.rel_topMenu);
        btn_back = (Button) findViewById(R.id.btn_back);
        ll_wechat = (LinearLayout) findViewById(R.id.ll_wechat);
        ll_qq = (LinearLayout) findViewById(R.id.ll_qq);
        ll_weibo = (LinearLayout) findViewById(R.id.ll_weibo);
        tv_wechat = (TextView) findViewById(R.id.tv_wechat);
        tv_qq = (TextView) findViewById(R.id.tv_qq);
        tv_weibo = (TextView) findViewById(R.id.tv_weibo);
        iv_wechat = (ImageView) findViewById(R.id.iv_wechat);
        iv_qq = (ImageView) findViewById(R.id.iv_qq);
        iv_weibo = (ImageView) findViewById(R.id.iv_weibo);
        load = (LoadDataProgress) findViewById(R.id.load);

        // Gives the top bar the colour shared by the personal-centre screens.
        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rel_topMenu);

        // loadDialog is an inherited field; the static dialog getters below return it.
        loadDialog = createLoadingDialog(R.string.loaddata);
        handler = new BindAccountHandler(this, null);
        // The third argument asks the WeChat SDK to check the app signature; the app ID comes from
        // the main activity's client settings, so mainActivity and clientBaseVo must already be
        // set.
        api = WXAPIFactory.createWXAPI(this, HQCHApplication.mainActivity.clientBaseVo.getWeixinAppID(), true);
        // The status request must be issued before any panel can be tapped safely: onClick reads
        // bindingMsgVo, which stays null until the WHAT_ACCOUNT reply is handled, so an early tap
        // only asks for the status again.
        getBindingMsg(WHAT_ACCOUNT);

        ll_wechat.setOnClickListener(this);
        ll_qq.setOnClickListener(this);
        ll_weibo.setOnClickListener(this);
        btn_back.setOnClickListener(this);

        IntentFilter filter = new IntentFilter();
        filter.addAction(YYGYContants.SHARE_ACTION_MSG);
        // The overload that takes RECEIVER_NOT_EXPORTED exists only from API 33, so older devices
        // use the two-argument form. The flag stops other apps from sending this action to the
        // receiver.
        if (Build.VERSION.SDK_INT >= 33) {
            this.registerReceiver(msgReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            this.registerReceiver(msgReceiver, filter);
        }
    }

    /**
     * 获取绑定消息
     */
    private void getBindingMsg(int what) {
        // Every request carries appId and the current memberId. map2Json turns the map into the
        // JSON body named by the "json" argument.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("appId", "YOUR_APP_ID");
        map.put("memberId", getInfo().getUserId());
        WebServicePool webServicePool = new WebServicePool(what, handler, "json", map2Json(map), "http://service.example",
                YYGYContants.BUY_SUBURL_MEMBER, METHOD_ACCOUNT);
        // The pool is passed to its own doRequest; the reply goes to handler tagged with what.
        webServicePool.doRequest(webServicePool);
    }

    /**
     * 绑定账号
     */
    private void bingdingAccount(int what, String openId, int type) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("appId", "YOUR_APP_ID");
        map.put("memberId", getInfo().getUserId());
        map.put("openId", openId);
        // type is sent as a string, so type 2 becomes "2". Which number means which platform is
        // decided by the callers.
        map.put("type", type + "");
        WebServicePool
                webServicePool = new WebServicePool(what, handler, "json", map2Json(map), "http://service.example",
                YYGYContants.BUY_SUBURL_MEMBER, METHOD_BINDING_ACCOUNT);
        webServicePool.doRequest(webServicePool);
    }

    /**
     * Unbinding uses the same fields as binding minus openId; the server is told only which
     * platform type to drop for this member.
     */
    private void unbingAccount(int what, int type) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("appId", "YOUR_APP_ID");
        map.put("memberId", getInfo().getUserId());
        map.put("type", type + "");
        WebServicePool
                webServicePool = new WebServicePool(what, handler, "json", map2Json(map), "http://service.example",
                YYGYContants.BUY_SUBURL_MEMBER, METHOD_UNBING_ACCOUNT);
        webServicePool.doRequest(webServicePool);
    }

    //控制点击事件
    @Override
    public void onClick(View v) {
        // The back button always works. Any panel tap before the status has loaded just repeats
        // the status request, so the switch below can dereference bindingMsgVo without a null
        // check.
        if (v.getId() != R.id.btn_back && bindingMsgVo == null) {
            getBindingMsg(WHAT_ACCOUNT);
            return;
        }
        switch (v.getId()) {
            //左上角--返回
            case R.id.btn_back:
                finish();
                break;
            case R.id.ll_wechat://微信
                // An empty WeChat app ID in the client settings disables the feature, and the user
                // only sees a toast.
                if (StringUtil.isNull(HQCHApplication.mainActivity.clientBaseVo.getWeixinAppID())) {
                    //没有
                    initToast("该app暂不支持此功能");

                } else {
                    //有---加载微信登录---并绑定微信
                    if ("1".equals(bindingMsgVo.getIsBindingWX())) {
                        DialogTwoBtn.Builder builder = new DialogTwoBtn.Builder(ManageBindAccount.this);
                        builder.setTitle("解除第三方绑定").setMessage("您是否要解除绑定？\n解除后将无法使用微信登录").setPositiveButton(R.string.confirm,
                                new ManageBindTypeOneListener(this)).setNegativeButton(R.string.cancel, new ManageBindFirstCancelListener(this)).create().show();
                        ;
                    } else {

                        // Without the WeChat app installed sendReq has nothing to talk to, so the
                        // user is told and the tap ends here.
                        if (!api.isWXAppInstalled()) {
                            initToast("没有安装微信,请先安装微信!");
                            return;
                        }
                        final SendAuth.Req req = new SendAuth.Req();
                        // snsapi_userinfo asks WeChat for user-info authorisation. WeChat returns
                        // the state value in its response, and the result does not come back
                        // through this method.
                        req.scope = "snsapi_userinfo";
                        req.state = "wechat_sdk_demo_test";
                        api.sendReq(req);

                    }
                }

                break;
            case R.id.ll_qq://qq
                if (StringUtil.isNull(HQCHApplication.mainActivity.clientBaseVo.getQzoneAppID())) {
                    //没有
                    initToast("该app暂不支持此功能");
                } else {
                    //有
                    //加载登录--并绑定QQ
                    if ("1".equals(bindingMsgVo.getIsBindingQQ())) {
                        DialogTwoBtn.Builder builder = new DialogTwoBtn.Builder(ManageBindAccount.this);
                        builder.setTitle("解除第三方绑定").setMessage("您是否要解除绑定？\n解除后将无法使用qq登录").setPositiveButton(R.string.confirm,
                                new ManageBindTypeTwoListener(this)).setNegativeButton(R.string.cancel, new ManageBindThirdCancelListener(this)).create().show();
                        ;
                    } else {

                        // A fresh Tencent instance is made per tap from the QQ app ID. login uses
                        // the "all" scope and reports to ManageBindQqListener.
                        Tencent mTencent = Tencent.createInstance(HQCHApplication.mainActivity.clientBaseVo.getQzoneAppID(), this.getApplicationContext());
                        mTencent.login(this, "all", new ManageBindQqListener(this));
                    }

                }
                break;
            case R.id.ll_weibo://微薄
                // Weibo availability depends on the Sina app key rather than an app ID.
                if (StringUtil.isNull(HQCHApplication.mainActivity.clientBaseVo.getSinaAppKey())) {
                    //没有
                    initToast("该app暂不支持此功能");
                } else {
                    //有
                    if ("1".equals(bindingMsgVo.getIsBindingWB())) {
                        DialogTwoBtn.Builder builder = new DialogTwoBtn.Builder(ManageBindAccount.this);
                        builder.setTitle("解除第三方绑定").setMessage("您是否要解除绑定？\n解除后将无法使用微博登录").setPositiveButton(R.string.confirm,
                                new ManageBindTypeThreeListener(this)).setNegativeButton(R.string.cancel, new ManageBindSecondCancelListener(this)).create().show();
                        ;
                    } else {

                        // 实例化
                        String sinaAppKey = HQCHApplication.mainActivity.clientBaseVo.getSinaAppKey();
                        // 创建微博实例
                        mAuthInfo = new AuthInfo(this, sinaAppKey, REDIRECT_URL, null);
                        // 快速授权
                        mSsoHandler = new SsoHandler(ManageBindAccount.this, mAuthInfo);
                        // Client SSO runs through the installed Weibo app and finishes in
                        // onActivityResult, which is why mSsoHandler is kept in a field.
                        mSsoHandler.authorizeClientSso(new ManageBindWeiboListener(this));
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * 处理SSOLogin回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SSO 授权回调
        // 重要：发起 SSO 登陆的Activity必须重写onActivityResult
        if (mSsoHandler != null) {
            // Forwarding lets the SDK match the request code and deliver the outcome to
            // ManageBindWeiboListener. Results from other activities reach here too and are left
            // to the SDK to ignore.
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate. Unregistering a receiver that was never
        // registered throws IllegalArgumentException, so both calls must stay together.
        this.unregisterReceiver(msgReceiver);
    }

    /**
     * These five getters are interchangeable: each returns the same inherited loadDialog.
     */
    public static Dialog getLoadDialog(ManageBindAccount act) {
        return act.loadDialog;
    }

    public static Dialog getProgressDialog(ManageBindAccount act) {
        return act.loadDialog;
    }

    public static Dialog getBusyDialog(ManageBindAccount act) {
        return act.loadDialog;
    }

    public static Dialog getWaitDialog(ManageBindAccount act) {
        return act.loadDialog;
    }

    public static Dialog getSpinnerDialog(ManageBindAccount act) {
        return act.loadDialog;
    }

    public static LoadDataProgress getLoad(ManageBindAccount act) {
        return act.load;
    }

    /**
     * Together with setBindingMsgVo this is the only way code outside the class reads or replaces
     * the binding state that onClick depends on.
     */
    public static BindingMsgVo getBindingMsgVo(ManageBindAccount act) {
        return act.bindingMsgVo;
    }

    public static void setBindingMsgVo(ManageBindAccount act, BindingMsgVo vo) {
        act.bindingMsgVo = vo;
    }

    public static TextView getTvQq(ManageBindAccount act) {
        return act.tv_qq;
    }

    public static TextView getTvWeibo(ManageBindAccount act) {
        return act.tv_weibo;
    }

    public static TextView getTvWechat(ManageBindAccount act) {
        return act.tv_wechat;
    }

    public static ImageView getIvQq(ManageBindAccount act) {
        return act.iv_qq;
    }

    public static ImageView getIvWeibo(ManageBindAccount act) {
        return act.iv_weibo;
    }

    public static ImageView getIvWechat(ManageBindAccount act) {
        return act.iv_wechat;
    }

    /**
     * Static entry points to the three private request methods, so code holding the activity can
     * refresh the status or start a bind or unbind with its own what code.
     */
    public static void queryBindingMsg(ManageBindAccount act, int what) {
        act.getBindingMsg(what);
    }

    public static void bindAccountWithType(ManageBindAccount act, int what, String openId, int type) {
        act.bingdingAccount(what, openId, type);
    }

    public static void unbindAccountByType(ManageBindAccount act, int what, int type) {
        act.unbingAccount(what, type);
    }

    /**
     * Both variants delegate unchanged to the inherited checkResult with the same arguments.
     */
    public static boolean checkBindResult(ManageBindAccount act, String result, String errMsg, String okMsg) {
        return act.checkResult(result, errMsg, okMsg);
    }

    public static boolean checkBindResultAlt(ManageBindAccount act, String result, String errMsg, String okMsg) {
        return act.checkResult(result, errMsg, okMsg);
    }

    /**
     * The Weibo token is only stored and read here; nothing in this class sets it.
     */
    public static Oauth2AccessToken getAccessToken(ManageBindAccount act) {
        return act.mAccessToken;
    }

    public static void setAccessToken(ManageBindAccount act, Oauth2AccessToken token) {
        act.mAccessToken = token;
    }

    public static BindAccountHandler getHandler(ManageBindAccount act) {
        return act.handler;
    }

    /**
     * All six message helpers behave the same: each shows msg through the inherited initToast.
     */
    public static void showHint(ManageBindAccount act, String msg) {
        act.initToast(msg);
    }

    public static void showMessage(ManageBindAccount act, String msg) {
        act.initToast(msg);
    }

    public static void showNotice(ManageBindAccount act, String msg) {
        act.initToast(msg);
    }

    public static void showTip(ManageBindAccount act, String msg) {
        act.initToast(msg);
    }

    public static void showToast(ManageBindAccount act, String msg) {
        act.initToast(msg);
    }

    public static void showToastMsg(ManageBindAccount act, String msg) {
        act.initToast(msg);
    }
}
