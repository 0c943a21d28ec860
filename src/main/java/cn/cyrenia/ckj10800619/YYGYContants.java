/*
 * Gathers app-wide settings in one static holder: fixed broadcast actions, link prefixes and
 * server endpoint URLs, plus public mutable fields such as screen metrics, location and the
 * current jump type that any screen can read or overwrite. The checkResult overloads turn a
 * web-service reply into a success flag by reading the JSON field retFlag, and most of them report
 * through initToast, which uses HQCHApplication.mainActivity as context. checkMsgPower decides
 * whether the current user may view restricted content. It sends the user to SmsLogin when no user
 * id is stored and shows a dialog when the permission does not match.
 */
package cn.cyrenia.ckj10800619;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.widget.Toast;

import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.widget.DialogOneBtn;
import cn.cyrenia.mcd.widget.DialogTwoBtn;
import cn.cyrenia.vertify.activity.persion.RegNew;
import cn.cyrenia.vertify.activity.persion.SmsLogin;
import cn.cyrenia.vertify.activity.persion.SmsRegNew;
import cn.cyrenia.vertify.base.ClientPersionInfo;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import com.baidu.location.BDLocation;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.PowerDeniedConfirmListener;
import unnamed.PowerTipCancelListener;
import unnamed.PowerTipConfirmListener;

/**
 * Every member is static and every field is public, so any class can overwrite the non-final
 * fields and all readers then see the new value.
 */
public class YYGYContants {
    public static String BROADCAST_ACTION_LOCATION = "cn.cyrenia.baidulocation";
    public static String BROADCAST_ACTION_SELECTCITY = "cn.cyrenia.selectcity";
    /**
     * The LOGIN_REQUEST_FROM_* and REQUEST_FROM_* pairs share the same two values, 1 for the start
     * page and 2 for an inner page; checkMsgPower sends 2 under the extra key loginRequestFrom.
     */
    public static final int LOGIN_REQUEST_FROM_PAGE = 2;
    public static final int LOGIN_REQUEST_FROM_START = 1;
    public static final int REQUEST_FROM_PAGE = 2;
    public static final int REQUEST_FROM_START = 1;
    public static final String REQUEST_FROM_LOCATION = "request_from_location";
    /**
     * Shared state that this class never assigns: the numeric fields start at 0 and the unassigned
     * strings at null until other code stores values in them.
     */
    public static int screenHeight;
    public static int screenWidth;
    public static int dpi;
    public static float dpiScaleUnite;
    public static String PHONE_NUMBER;
    /**
     * Starts empty, and nothing in this class adds entries.
     */
    public static HashMap<String, String[]> POWER_LEVEL_MAP = new HashMap<>();
    public static float[] mFloatSel = {1.0F, 0.0F, 0.0F, 0.0F, 50.0F, 0.0F, 1.0F, 0.0F, 0.0F, 50.0F, 0.0F, 0.0F, 1.0F,
            0.0F, 50.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F};
    public static String TEMP_ENDFLAG = ".data";
    public static String IMEI;
    // 本地数据跟目录
    public final static String ROOT_DIR = "yygy";
    public static boolean HAS_BAIDUKEY = true;
    /**
     * These location strings start as empty strings rather than null, so they can be concatenated
     * or compared before anything is stored; LOCATION_DETAIL alone starts as null.
     */
    public static String LOCATION = "";
    public static BDLocation LOCATION_DETAIL;
    public static String LOCATION_NAME = "";
    public static String LOCATION_DETAIL_STREET = "";
    public final static int LOGIN_STYLE_1 = 1;
    public final static int LOGIN_STYLE_2 = 2;
    public final static int LOGIN_STYLE_3 = 3;
    public final static int LOGIN_STYLE_4 = 4;
    // url标记
    public static String URL_NEWS = "url-news:";// 文章
    public static String URL_PRODUCT = "url-product:";// 产品
    public static String URL_FORM = "url-form:";// 表单
    public static String URL_ACTIVITY = "url-active:";// 活动
    public static String URL_TAOBAO = "taobao://";// 淘宝
    public static String URL_PAYVIDEO = "url-payvideo:";// 收费视频
    public static String URL_PAYTXT = "url-paytxt:";// 收费文本
    public static String URL_PHONE = "url-tel:";// 电话
    public static String URL_LOCATION = "url-location:";// 地图
    public static String URL_SPREAD = "url-spread:";//推广
    public static String POSITION_TOP = "1";
    public static int PRODUCT_INFO_HEIGHT;
    public static int PRODUCT_INFO_BASEHEIGHT = 210;
    public static String pAYREAD_NAME = "";
    public static int SMS_COUTTIME = 30;
    public static long SMS_LAST_SENDTIME;
    // 推送设置
    public final static int PUSH_TIME = 10 * 60 * 1000;
    //分享
    public static String SHARE_ACTION_MSG = "share_action_msg";

    public static String START_TIME;

    public static String VIP_0 = "0";

    public static String VIP_1 = "1";

    public static String VIP_2 = "2";

    public static String VIP_3 = "3";

    public static boolean IS_STARTCITYSWITCH = false;
    // 从启动页跳转进入与二级页面的跳转的判断
    // 跳转类型，1表示从启动页面进去，2表示从其他页面进去
    public static int CURRENT_JUMPTYPE = REQUEST_FROM_START;

    public static String VERSION_CODE;//当前版本号
    /**
     * Parsed once from the string form of the platform API level when this class is first
     * initialized.
     */
    public static int SDK = Integer.valueOf(android.os.Build.VERSION.SDK);
    public static String MODEL = android.os.Build.MODEL;
    public static String RELEASE = android.os.Build.VERSION.RELEASE;
    public static String SYSTEM = "android";
    public static float scaleUnite = (float) 1.0;
    public static int MainContentHeight = 0;//主页面板（去头和底）的高度

    public static int MemberType = 0;// 会员类型
    public static String moneyFlag = "";
    public static String USETIME_FILE_NAME = "usetime.json";//使用时间的文件名
    public static String mainPageId = "";//首页id
    /**
     * Like every HQCHApplication.IP_CMS-based URL below, this is joined once when the constant is
     * initialized and never rebuilt, so every read returns the same string.
     */
    public static final String UPDATA_SUBURL = HQCHApplication.IP_CMS + "/v2.0/software.ws";//获取版本信息url

    public static boolean isActive = false;//首页是否活动

    public static String CURRENT_ANSWERID = null;//本次考试的id
    public static String CURRENT_SHARECONTENT = null;//分享的内容

    /**
     * Each payment feature gets a set of endpoints: an apliay_ sign path, a weixin_ sign path and
     * an apliay_ order-state path. Reading, info release, hotel and live service each have this
     * trio, and the buy group adds a delete-order path.
     */
    public static final String BUY_DEL_ORDER = HQCHApplication.IP_CMS + "/apliay_deleteOrder.action";//删除订单
    public static final String BUY_GET_SIGN_ZHIFUBAO = HQCHApplication.IP_CMS + "/apliay_sign.action";//获取支付宝订单字符串
    public static final String BUY_GET_SERVER_ORDERSTATE = HQCHApplication.IP_CMS + "/apliay_order.action";//获取支付宝订单状态
    public static final String BUY_GET_SIGN_WEIXIN = HQCHApplication.IP_CMS + "/weixin_sign.action";//微信
    public static final String PAY_READ_GET_SIGN = HQCHApplication.IP_CMS + "/apliay_payReadSign.action";//约读订单订单
    public static final String PAY_READ_GET_SIGN_WEIXIN = HQCHApplication.IP_CMS + "/weixin_payReadSign.action";//约读订单微信
    public static final String PAY_READ_SERVER_ORDERSTATE_PAYREAD = HQCHApplication.IP_CMS + "/apliay_payReadOrder.action";//约读支付宝完成修改状态

    //信息发布支付页支付方式支付宝
    public static final String INFO_RELEASE_SIGN = HQCHApplication.IP_CMS + "/apliay_infoReleaseSign.action";//发布信息订单
    public static final String INFO_RELEASE_SIGN_WEXIN = HQCHApplication.IP_CMS + "/weixin_infoReleaseSign.action";//微信支付发布信息
    public static final String PAY_READ_SERVER_ORDERSTATE_INFORELEASE = HQCHApplication.IP_CMS + "/apliay_infoReleaseOrder.action";//获取支付宝完成修改状态

    //在线预订支付宝提交
    public static final String RESERVE_HOTEL_SIGN = HQCHApplication.IP_CMS + "/apliay_reserveHotelSign.action";//订房服务下订单
    public static final String RESERVE_HOTEL_SIGN_WEIXIN = HQCHApplication.IP_CMS + "/weixin_reserveHotelSign.action";//订房服务下订单
    public static final String RESERVE_HOTEL_SIGN_ORDERSTATE = HQCHApplication.IP_CMS + "/apliay_reserveHotelOrder.action";//支付完成修改状态

    //演出服务支付宝提交
    public static final String RESERVE_LIVESERVICE_SIGN = HQCHApplication.IP_CMS + "/apliay_reserveLiveSign.action";//演出服务下订单
    public static final String RESERVE_LIVESERVICE_SIGN_WEIXIN = HQCHApplication.IP_CMS + "/weixin_reserveLiveSign.action";//演出服务下订单
    public static final String RESERVE_LIVESERVICE_SIGN_ORDERSTATE = HQCHApplication.IP_CMS + "/apliay_reserveLiveOrder.action";//支付完成修改状态

    /**
     * Returns the hashCode of the first signing certificate of the named package. Any exception,
     * such as an unknown package name or an empty signature array, is printed and the method
     * returns 0, so 0 also means failure.
     */
    public static int getKey(Context context, String packageName) {
        int key = 0;
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo pkgInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            Signature[] signatures = pkgInfo.signatures;
            // Only signatures[0] is used; any further signatures do not affect the key.
            key = signatures[0].hashCode();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return key;
    }

    /**
     * 获取超级密码
     *
     * @return
     */
    public static String getSuperPass()
    {
        return "*"+"10800619".substring(6,8)+"#";
    }

    /**
     * 获取登录页面class
     *
     * @return
     */
    public static Class<? extends Activity> getLoginClass()
    {
        // Always SmsLogin, whatever the configuration.
        return SmsLogin.class;
    }

    /**
     * 获取注册页面class
     *
     * @return
     */
    public static Class<? extends Activity> getRegClass()
    {
        // Decided on every call, so a change in what HQCHApplication.mHelper.getNeedSMS returns
        // takes effect on the next call: true gives SmsRegNew, false gives RegNew.
        if (HQCHApplication.mHelper.getNeedSMS())
            return SmsRegNew.class;
        else
            return RegNew.class;
    }

    // 使用协议页面地址
    public static final String YYGY_USE_PROTOCOL = HQCHApplication.IP_CMS + "/app_agreement.jsp?name=";

    /**
     * Same path as UPDATA_SUBURL, but on HQCHApplication.IP_CYRENIA_UPDATE instead of IP_CMS.
     */
    public static final String UPDATA_FILE = HQCHApplication.IP_CYRENIA_UPDATE + "/v2.0/software.ws";//获取版本信息url

    public final static String BUY_DOMAIN = "http://api.example";
    // 商城外部地址的url
    public final static String TB_DOMAIN = "http://api.example";//参团外部地址的url
    public final static String METHOD_DOMAIN = "http://api.example";
    //模块内容的url（去掉最后的namespace）
    public final static String UPDATA_FILE_TWO = "http://update.example/v2.0/software.ws";

    /**
     * 检查请求结果，并按结果弹出对应的提示信息
     *
     * @param result  查询结果
     * @param msg_err WebServiceRequest.WEB_ERROR或解析失败时的错误提示信息
     * @param msg_ok  返回结果未发生错误时，所传入的成功提示信息
     * @return
     */

    public static boolean checkResult(String result, String msg_err,
                                      String msg_ok) {
        // There are three outcomes. The WEB_ERROR marker gives false and shows msg_err if it is
        // non-null. A reply whose retFlag is "1" gives true. Anything else, including a reply that
        // fails to parse, gives false.
        String retFlag;
        if (WebServiceRequest.WEB_ERROR.equals(result)) {
            if (msg_err != null)
                Toast.makeText(HQCHApplication.mainActivity, msg_err,
                        Toast.LENGTH_SHORT).show();
        } else {

            try {
                JSONObject json = new JSONObject(result);
                // getString throws when retFlag is absent; that lands in the catch below and is
                // reported with msg_err.
                retFlag = json.getString("retFlag");

                if ("1".equals(retFlag)) {
                    // retMsg is read only when msg_ok is null or the flag is not "1". A success
                    // reply without retMsg therefore still returns true when msg_ok is given:
                    // {"retFlag":"1"} with msg_ok "Saved" shows Saved and returns true.
                    if (msg_ok == null)
                        initToast(
                                json.getString("retMsg"),
                                Toast.LENGTH_SHORT);
                    else
                        initToast(msg_ok, Toast.LENGTH_SHORT);
                    return true;
                } else {
                    // The server's failure text stays up longer, with LENGTH_LONG, while success
                    // uses LENGTH_SHORT.
                    initToast(json.getString("retMsg"),
                            Toast.LENGTH_LONG);
                    return false;
                }
            } catch (Exception e) {
                // Catches every Exception, not only JSONException; initToast skips a null msg_err,
                // so in that case no toast appears.
                initToast(msg_err, Toast.LENGTH_SHORT);
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 检查请求结果
     *
     * @param jsonResult json数据
     * @return true，成功，false，失败
     */
    public static boolean checkResult(String jsonResult) {

        // Shows no toasts and returns true only when retFlag reads as the string "1". getString
        // coerces numbers, so {"retFlag":1} passes but {"retFlag":1.0} reads as "1.0" and fails.
        try {
            JSONObject json = new JSONObject(jsonResult);
            if ("1".equals(json.getString("retFlag"))) {
                return true;

            } else {//失败
                return false;
            }

        } catch (JSONException e) {
            // A missing retFlag or malformed text is printed and treated as failure.
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 比上一个扩展的方法，可以传入成功或失败要显示的string字符串资源id，如R.string.string_id_name
     *
     * @param result
     * @param msg_err
     * @param msg_ok
     * @return
     */

    public static boolean checkResult(String result, int msg_err, int msg_ok) {
        String retFlag;
        String retMsg;
        if (WebServiceRequest.WEB_ERROR.equals(result)) {
            Toast.makeText(HQCHApplication.mainActivity, msg_err,
                    Toast.LENGTH_SHORT).show();
        } else {

            try {
                JSONObject json = new JSONObject(result);
                retFlag = json.getString("retFlag");
                // retMsg is read before the flag is checked. A reply lacking retMsg therefore
                // fails even when retFlag is "1": getString throws, msg_err is shown and the
                // method returns false.
                retMsg = json.getString("retMsg");

                if ("1".equals(retFlag)) {
                    initToast(msg_ok, Toast.LENGTH_SHORT);
                    return true;
                } else {
                    initToast(retMsg, Toast.LENGTH_LONG);
                    return false;
                }
            } catch (JSONException e) {
                // Only JSONException is caught here, unlike the String overload, which catches
                // every Exception.
                initToast(msg_err, Toast.LENGTH_SHORT);
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 弹出toast对话框
     *
     * @param strInfo
     * @param time
     */
    protected static void initToast(String strInfo, int time) {
        // Null text is skipped, which lets callers pass a possibly null message straight through.
        if (strInfo != null) {
            Toast.makeText(HQCHApplication.mainActivity, strInfo, time).show();
        }
    }

    /**
     * 弹出toast对话框
     *
     * @param strInfo
     * @param time
     */
    protected static void initToast(int strInfo, int time) {
        // The int is a string resource id that Toast looks up itself, so there is no null case to
        // guard.
        Toast.makeText(HQCHApplication.mainActivity, strInfo, time).show();
    }

    public static final String NAME_SPACE = "http://ns.example";//webservice的namespace


    public static final String PAY_READ_BASE = HQCHApplication.IP_CMS + "/v2.0/payRead.ws";//约读套餐
    public static final String INFO_RELEASE_BASE = HQCHApplication.IP_CMS + "/v2.0/InfoRelease.ws";//发布信息付费

    public final static String INFO_RELEASE_SUBMIT = HQCHApplication.IP_CMS + "/v2.0/infoReleaseSubmit";
    public final static String MSG_PUSH_URL = HQCHApplication.IP_CMS + "/v2.0/push.ws";//消息推送的动态管理部

    public static final String TB_WS = HQCHApplication.IP_CMS + "/v2.0/tieba.ws";//参团
    public final static String TB_SENDTOPIC = HQCHApplication.IP_CMS + "/servlet/v2.0/sendTopic";//参团发布帖子
    public final static String TB_SENDCOMMENT = HQCHApplication.IP_CMS + "/servlet/v2.0/sendComment";//参团发布评论
    public final static String TB_SENDREPORT = HQCHApplication.IP_CMS + "/servlet/v2.0/sendReport";//参团举报信息
    public final static String DYN_SUBURL = HQCHApplication.IP_CMS + "/v2.0/info.ws";
    public final static String DYN_SUBURL_MEMBER = HQCHApplication.IP_CMS + "/v2.0/member.ws";//提交用户的动态信息（去掉最后的namespace）
    public final static String DYN_SUBURL_CLICKGOOD = HQCHApplication.IP_CMS + "/v2.0/praise.ws";//资讯，帖子的点赞功能
    public final static String DYN_SUBURL_PRODUCT = HQCHApplication.IP_CMS + "/v2.0/cms.ws";//自定义内容或者文章(去掉最后的namespace)namespace
    public final static String SOFT_SUBURL = HQCHApplication.IP_CMS + "/v2.0/ad.ws";//获取广告内容
    public final static String UPDATA_BUSINESS = HQCHApplication.IP_CMS + "/v2.0/business.ws";//商家推荐
    public final static String subMsgUrl = HQCHApplication.IP_CMS + "/v2.0/form.ws";//获取提交表单页面的动态信息和提交的url
    public static final String BUY_SUBURL_PRODUCT = HQCHApplication.IP_CMS + "/v2.0/cms.ws";//自定义内容或者文章(去掉最后的namespace)namespace
    public static final String BUY_SUBURL_BUSINESS = HQCHApplication.IP_CMS + "/v2.0/business.ws";//商家推荐
    public static final String BUY_SUBURL_MEMBER = HQCHApplication.IP_CMS + "/v2.0/member.ws";//提交用户的动态信息
    public static final String XMPP_MEG = HQCHApplication.IP_CMS + "/v2.0/openfire.ws";//xmpp聊天
    public static final String BUY_SUBURL_SMS = HQCHApplication.IP_CMS + "/v2.0/sms.ws";//获取短息
    public static final String APP_SPREAD_BASE = HQCHApplication.IP_CMS + "/v2.0/spread.ws";//广告的
    public static final String RESERVE_HOTEL_BASE = HQCHApplication.IP_CMS + "/v2.0/reserveHotel.ws";//订房服务
    public final static String HOTEL_RESERVE_COMM_SUBMIT = HQCHApplication.IP_CMS + "/v2.0/reserveHotelCommentServlet";//订房评论

    public static final String LIVESERVICE_BASE = HQCHApplication.IP_CMS + "/v2.0/liveService.ws";//演出服务
    public final static String LIVESERVICE_COMM_SUBMIT = HQCHApplication.IP_CMS + "/v2.0/reserveLiveCommentServlet";//演出评论


    public static final String MINIAPP_BASE = HQCHApplication.IP_CMS + "/v2.0/miniapp.ws";

    /**
     * Ends in "&" after t=2, so further query parameters can be appended directly.
     */
    public static final String YYGY_NEWFORM_SUBMIT = HQCHApplication.NEWFORM_SUBMIT + "/newformOnline_control.action?t=2&";//新表单提交页面地址

    /**
     * Returns true when the content may be shown. A viewPower that StringUtil.isNotNull rejects
     * means no restriction. Otherwise, a missing user id opens SmsLogin and finishes the caller,
     * and a permission mismatch shows a dialog; both of those paths return false.
     */
    public static boolean checkMsgPower(String viewPower, Activity context)
    {
        boolean isShow = false;
        if (StringUtil.isNotNull(viewPower))
        {
            ClientPersionInfo clientPersionInfo = new ClientPersionInfo(context);
            String userid = clientPersionInfo.getUserId();
            if (null == userid)
            {
                // Starts SmsLogin for a result with request code 100 and then finishes the calling
                // activity; loginRequestFrom carries LOGIN_REQUEST_FROM_PAGE, which is 2.
                Intent intent = new Intent(context, SmsLogin.class);
                intent.putExtra("loginRequestFrom", YYGYContants.LOGIN_REQUEST_FROM_PAGE);
                context.startActivityForResult(intent, 100);
                context.finish();
            } else
            {
                boolean hasPower = false;
                // viewPower is a comma-separated list, and each entry is compared by exact
                // equality against the user's single view power with no trimming. "1,3" admits a
                // user whose power is "3", but "1, 3" does not, because its second entry is " 3".
                String[] pList = viewPower.split(",");
                if (pList != null && pList.length > 0)
                {
                    for (String power : pList)
                    {
                        if (power.equals(clientPersionInfo.getUserViewPower()))
                        {
                            hasPower = true;
                            break;
                        }
                    }
                }
                if (hasPower)
                {
                    isShow = true;
                } else
                {
                    // A showTip of exactly 1 picks the two-button dialog with the user's own tip
                    // text; any other value gets a one-button dialog with a fixed message. Either
                    // way the method returns false, and what happens next is left to the dialog
                    // listeners.
                    int showTip = clientPersionInfo.getUserShowPowerTip();
                    if (showTip == 1)
                    {// 显示提示对话框
                        DialogTwoBtn.Builder builder = new DialogTwoBtn.Builder(context);
                        builder.setTitle(R.string.alertTitle)
                                .setMessage(clientPersionInfo.getUserPowerTipTitle())
                                .setPositiveButton(R.string.alertYES, new PowerTipConfirmListener(context))
                                .setNegativeButton(R.string.alertNO, new PowerTipCancelListener(context))
                                .show();

                    } else
                    {
                        DialogOneBtn.Builder builder = new DialogOneBtn.Builder(context);
                        builder.setTitle(R.string.alertTitle)
                                .setMessage("您的阅读权限不足!")
                                .setPositiveButton(R.string.alertYES, new PowerDeniedConfirmListener(context)).show();
                    }
                }
            }

        } else
        {
            // No restriction means the content is shown even when no user is logged in.
            isShow = true;
        }
        return isShow;
    }


}
