/*
 * Builds a member "personal center" page as a LinearLayout. It inflates a fixed layout and shows
 * or hides its sections from a Dyn5060Vo config. It adds rows of shop shortcuts and collection
 * tiles, and sends each tap to another activity, usually after a login check. Member data is
 * requested through WebServicePool: VIP level, sign-in, spread points and becoming a spreader. A
 * separate handler class reads and writes the page's fields through the static accessors below.
 * Setup runs in the order constructor, initWidget, DynInit; onResume and onActivityResult then
 * refresh the login header and request the member data again.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.Main;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.appSpread.SpreadPersoncenterPointVo;
import cn.cyrenia.mcd.vo.buy.VipLevelVo;
import cn.cyrenia.mcd.vo.dyn.Dyn5060Vo;
import cn.cyrenia.mcd.widget.ElasticScrollView;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.FreeAct;
import cn.cyrenia.vertify.activity.ILoadDataEndListener;
import cn.cyrenia.vertify.activity.ISelfViewDyn;
import cn.cyrenia.vertify.activity.appSpread.SpreadPersonCenter;
import cn.cyrenia.vertify.activity.appSpread.SpreadWebView;
import cn.cyrenia.vertify.activity.buy.BuyAddressList;
import cn.cyrenia.vertify.activity.buy.BuyCarNew;
import cn.cyrenia.vertify.activity.buy.BuyCouponCard;
import cn.cyrenia.vertify.activity.buy.BuyMyOrderList;
import cn.cyrenia.vertify.activity.buy.BuyProCommentList;
import cn.cyrenia.vertify.activity.buy.BuyViewHistory;
import cn.cyrenia.vertify.activity.buy.BuyVipCard;
import cn.cyrenia.vertify.activity.buy.VipLevelDetailWebView;
import cn.cyrenia.vertify.activity.infoRelease.InfoMyReleaseInfoList;
import cn.cyrenia.vertify.activity.persion.PersionCollection;
import cn.cyrenia.vertify.activity.persion.SetInfo;
import cn.cyrenia.vertify.activity.persion.SmsLogin;
import cn.cyrenia.vertify.activity.reserve.hotel.HotelOrderList;
import cn.cyrenia.vertify.activity.reserve.liveService.LiveServiceOrderList;
import cn.cyrenia.vertify.activity.service.XChatService;
import cn.cyrenia.vertify.activity.tieba.TBBaseAct;
import cn.cyrenia.vertify.activity.tieba.TMsg;
import cn.cyrenia.vertify.activity.tieba.TMyCollection;
import cn.cyrenia.vertify.activity.tieba.TMyHistory;
import cn.cyrenia.vertify.activity.tieba.TMytopicAndComment;
import cn.cyrenia.vertify.activity.xmpp.xf.XfMsgCenter;
import cn.cyrenia.vertify.base.ClientPersionInfo;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.DynPersonCenter5060Handler;
import unnamed.PersonCenterPopMenu;

/**
 * Serves as the single click listener for the fixed tiles in the inflated layout and as an
 * ISelfViewDyn page, so the host drives it through init, initData, onRefresh, onResume,
 * onActivityResult and the other interface callbacks.
 */
public class DynPersonCenter5060 extends LinearLayout implements View.OnClickListener, ISelfViewDyn {
    private LinearLayout ll_myShop,ll_dyn_add;//商城，动态功能区
    /**
     * Host activity. The login, settings and spread-center screens are started through its parent
     * with startActivityForResult, so those results go to the parent activity rather than to act
     * itself.
     */
    private FreeAct  act;
    private LayoutInflater mInflater;

    private Context context;// 上下文
    /**
     * Shared by most onClick branches, by isLogin and by checkLogin; each writer overwrites it
     * before use. The handler class can also replace or read it through setIntent and
     * getCenterIntent.
     */
    private Intent intent;
    private RemoteImageView img_head_login,img_head;
    private ImageView img_set, img_msg,img_sex;
    private ImageView img_bgs;//背景
    private ImageView img_icon_sign;//判断今日是否签到

    private LinearLayout ll_person_msg;
    private FrameLayout fl_personmsg_root;
    private TextView tv_name,tv_sign,tv_viplevel,tv_points,tv_coins,tv_isSign;//昵称，签名，vip等级，积分，金额
    private LinearLayout ll_jifen,ll_jifen_detail,ll_vipDetail,ll_coins,ll_signss;
    private TextView tv_logintxt;

    private ImageView img_waitpay,img_waitsend,img_waitreceive,img_waitcomment,img_refund;
    private ImageView img_tb_tiezi,img_tb_history,img_tb_collection,img_tb_msg;

    /**
     * Tag for a push-message count request; its value differs from the 1, 2, 4 and 5 used by the
     * member and spread requests.
     */
    final private int GET_PUSHMSG_NUM = 6;
    /**
     * Request codes passed with startActivityForResult. onActivityResult does not look at the code
     * and refreshes the page for any of them.
     */
    final private int REQUEST_LOGIN = 0,//登录
            REQUEST_SETTING = 3;//个人系统设置

    /**
     * Latest VIP level data, written and read only through the static setVipLevelVo and
     * getVipLevelVo accessors.
     */
    private VipLevelVo vipLevelVo;
    private int position;
    /**
     * Built once in the constructor with a submitting message. It is public, so code outside this
     * view can show or dismiss it.
     */
    public Dialog loadDialog;
    /**
     * Stays null until setSpreadVo stores a value; while it is null, the spread-gift tap does
     * nothing.
     */
    private SpreadPersoncenterPointVo spreadVo;

    /**
     * These tags are the first argument to each WebServicePool built here, together with mHandler,
     * so each reply can be matched to its call: 1 for the VIP level, 2 for sign-in, 4 for spread
     * points, 5 for becoming a spreader.
     */
    private final static int GET_VIP_DETAIL=1;	//获取vip详情
    private final static int GET_SIGNED=2;//签到
    private final static int GET_SPREAD_POINT_WHAT=4,BECOME_SPREAD_WHAT=5;//获取推广积分，成为分销商

    /**
     * May be null; initData and onRefresh check for it before reporting.
     */
    private ILoadDataEndListener loadendListener;
    private ImageView img_virtual_waitPay,img_virtual_unuse,img_virtual_used,img_virtual_overDue,img_virtual_refund;
    private LinearLayout ll_allProduct,ll_virtual,ll_virtual_waitPay,
            ll_virtual_used,ll_virtual_unuse,ll_virtual_overdue,ll_virtual_refund,ll_tieba;

    private ImageView iv_payreadBuy,iv_noSpread,iv_payreadFav,iv_infoAudit,iv_infoPublish;
    private ImageView iv_infoReject,iv_infoFinish;
    private ImageView iv_reservehotel_notpay,iv_reservehotel_notcomm,iv_reservehotel_notsure;
    private ImageView iv_reservehotel_waitin,iv_reservehotel_refund;

    private ImageView iv_liveservice_noPay,iv_liveservice_noComm,iv_liveservice_notsure;
    private ImageView iv_liveservice_refund;

    private LinearLayout ll_signLayout,ll_payread,ll_payreadPay,ll_liveservice;
    private LinearLayout ll_payreadFav,ll_infoRelease,ll_infoAudit,ll_info_publish,ll_info_reject,ll_info_finish,ll_reserveHotel;
    private LinearLayout ll_reservehotel_notpay,ll_reservehotel_notcomm,ll_reservehotel_notsure;
    private LinearLayout ll_reservehotel_waitin,ll_reservehotel_refund,ll_reserverhotel_all;
    private LinearLayout ll_liveservice_all,ll_liveservice_notPay,ll_liveservice_notComm;
    private LinearLayout ll_liveservice_notSure,ll_liveservice_refund;

    private LinearLayout ll_spreadPoints,ll_spreadRoot,ll_spreadGift;//推广积分
    private TextView tv_spreadPoints,tv_order;
    private RelativeLayout rel_spread;
    private String spreadUrl;//我要推广的链接

    private LinearLayout ll_tb_tiezi,ll_tb_his,ll_tb_collection,ll_tb_msg;
    private LinearLayout ll_collection,dyn_ll_add_collection,dyn_ll_add_collection2;

    private LinearLayout ll_wait_pay,ll_wait_send,ll_wait_receiver,ll_wait_comment,ll_refund,ll_check_order;

    private PersonCenterPopMenu myMenu;

    boolean firstFlag = false, secondFlag = false, thirdFlag = false,
            fourthFlag = false, fifthFlag = false, sixthFlag = false;

    /**
     * Page config from the server. Its have* strings and collection_have* ints decide which
     * sections and tiles appear. It is also passed whole to PersionCollection as the centervo
     * extra.
     */
    Dyn5060Vo centerVo;
    /**
     * Source of the current member. Every login test in this class checks for a null user id from
     * this object.
     */
    private ClientPersionInfo info;

    // 供消息处理器读写页面状态的方法
    public static Intent setIntent(DynPersonCenter5060 center, Intent intent) {
        // Returns the value it stores, so the caller can assign and use it in one expression; the
        // three setters below follow the same pattern.
        center.intent = intent;
        return intent;
    }

    public static SpreadPersoncenterPointVo setSpreadVo(DynPersonCenter5060 center, SpreadPersoncenterPointVo spreadVo) {
        center.spreadVo = spreadVo;
        return spreadVo;
    }

    public static VipLevelVo setVipLevelVo(DynPersonCenter5060 center, VipLevelVo vipLevelVo) {
        center.vipLevelVo = vipLevelVo;
        return vipLevelVo;
    }

    public static String setSpreadUrl(DynPersonCenter5060 center, String spreadUrl) {
        center.spreadUrl = spreadUrl;
        return spreadUrl;
    }

    /**
     * The flag argument is ignored. The request always goes out with
     * GET_VIP_DETAIL, so its reply is handled as a VIP-detail refresh.
     */
    public static void refreshVipDetail(DynPersonCenter5060 center, int flag) {
        center.getVipDetail(GET_VIP_DETAIL);
    }

    public static Context getCenterContext(DynPersonCenter5060 center) {
        // These read-only accessors hand the handler class the live field and view references, so
        // whatever it writes into a returned view changes this page directly.
        return center.context;
    }

    public static Intent getCenterIntent(DynPersonCenter5060 center) {
        return center.intent;
    }

    public static VipLevelVo getVipLevelVo(DynPersonCenter5060 center) {
        return center.vipLevelVo;
    }

    public static TextView getPointsView(DynPersonCenter5060 center) {
        return center.tv_points;
    }

    public static TextView getCoinsView(DynPersonCenter5060 center) {
        return center.tv_coins;
    }

    public static ImageView getSignIcon(DynPersonCenter5060 center) {
        return center.img_icon_sign;
    }

    public static TextView getSignStateView(DynPersonCenter5060 center) {
        return center.tv_isSign;
    }

    public static TextView getVipLevelView(DynPersonCenter5060 center) {
        return center.tv_viplevel;
    }

    public static SpreadPersoncenterPointVo getSpreadVo(DynPersonCenter5060 center) {
        return center.spreadVo;
    }

    public static ImageView getNoSpreadView(DynPersonCenter5060 center) {
        return center.iv_noSpread;
    }

    public static LinearLayout getSpreadRoot(DynPersonCenter5060 center) {
        return center.ll_spreadRoot;
    }

    public static TextView getSpreadPointsView(DynPersonCenter5060 center) {
        return center.tv_spreadPoints;
    }

    /**
     * svImage is used only to switch off its pull-to-refresh. act supplies the parent activity
     * that login and settings screens are started from.
     */
    public DynPersonCenter5060(Context context,Dyn5060Vo centerVo,ElasticScrollView svImage,FreeAct act){
        super(context);
        this.context = context;
        this.act = act;
        this.centerVo = centerVo;
        // The navigation colour must be chosen before initWidget, because initWidget and DynInit
        // tint the status icons and each dynamic tile with
        // HQCHApplication.PERSIONCENTER_TOP_COLOR. The value is app-wide, so it stays set after
        // this view is gone.
        if(StringUtil.isNotNull(Main.clientBaseVo.getStyle_userCenterNavBgColor())){
            HQCHApplication.PERSIONCENTER_TOP_COLOR = Main.clientBaseVo.getStyle_userCenterNavBgColor();
        }else{
            HQCHApplication.PERSIONCENTER_TOP_COLOR = HQCHApplication.PERSIONCENTER_DEFAULT_COLOR;
        }
        // Built before initWidget, which reads the user id to decide whether to send the first VIP
        // and spread-point requests.
        info = new ClientPersionInfo(context);
        svImage.setRefreshable(false);
        loadDialog=PublicUtil.createLoadingDialog("数据提交中...", context);
        // Both handlers must exist before initWidget runs, because initWidget may call
        // getVipDetail and getSpreadPoints, which pass mHandler to WebServicePool. handler is used
        // only by getPushMsgNum; signed, getVipDetail, getSpreadPoints and becomeSpread all use
        // mHandler.
        this.handler = new DynPersonCenter5060Handler(this, null);
        this.mHandler = new DynPersonCenter5060Handler(this, null);
        // initWidget fills product_function and collection_categor, and DynInit reads them, so
        // these two calls cannot be swapped.
        initWidget();
        DynInit();
    }

    /**
     * 初始化控件
     *
     */
    private void initWidget() {
        // Inflated with no parent, so the root's XML layout params are not applied; it gets
        // fill-parent params only when addView attaches it at the end of this method.
        View view=((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.dyn_personcenter_5060, null);
        ll_dyn_add=(LinearLayout) view.findViewById(R.id.ll_dyn_add);
        dyn_ll_add_collection=(LinearLayout) view.findViewById(R.id.dyn_ll_add_collection);
        img_set=(ImageView) view.findViewById(R.id.per_img_set);
        img_msg=(ImageView) view.findViewById(R.id.per_img_msg);
        img_sex=(ImageView)view.findViewById(R.id.per_img_sex);
        img_head=(RemoteImageView)view.findViewById(R.id.per_img_head);
        img_head_login=(RemoteImageView)view.findViewById(R.id.per_img_head_login);
        img_icon_sign=(ImageView)view.findViewById(R.id.per_img_sign);

        img_bgs=(ImageView)view.findViewById(R.id.personcenter_img_bgs);//背景

        tv_name=(TextView)view.findViewById(R.id.per_tv_name);
        tv_spreadPoints = (TextView)view.findViewById(R.id.tv_spreadpoints);

        tv_sign=(TextView)view.findViewById(R.id.per_tv_sign);
        tv_viplevel=(TextView)view.findViewById(R.id.per_tv_vip);
        tv_points=(TextView)view.findViewById(R.id.per_tv_jifen);
        tv_logintxt=(TextView)view.findViewById(R.id.per_tv_login);

        tv_coins=(TextView)view.findViewById(R.id.per_tv_coins);
        tv_isSign=(TextView) view.findViewById(R.id.per_tv_isSign);
        // These title views are declared near the bottom of the class. Where they are declared
        // does not matter, because they are all assigned here before any use.
        tv_productName=(TextView)view.findViewById(R.id.tv_productName);
        tv_tiebaName=(TextView)view.findViewById(R.id.tv_tiebaName);
        tv_collectionName=(TextView)view.findViewById(R.id.tv_collectionName);
        tv_order = (TextView) view.findViewById(R.id.tv_order);
        tv_virtualname = (TextView) view.findViewById(R.id.tv_allProduct);
        tv_payreadname = (TextView) view.findViewById(R.id.tv_payread);
        tv_infoName = (TextView) view.findViewById(R.id.tv_info);
        tv_reservehotelName= (TextView) view.findViewById(R.id.tv_reservehotel);
        tv_liveserviceName = (TextView) view.findViewById(R.id.tv_liveservice);

        img_waitpay=(ImageView)view.findViewById(R.id.per_iv_waiting_pay);
        img_waitsend=(ImageView)view.findViewById(R.id.per_iv_waiting_send);
        img_waitreceive=(ImageView)view.findViewById(R.id.per_iv_waiting_receive);
        img_waitcomment=(ImageView)view.findViewById(R.id.per_iv_waiting_comment);
        img_refund=(ImageView)view.findViewById(R.id.per_iv_waiting_refund);
        img_virtual_waitPay=(ImageView)view.findViewById(R.id.per_iv_virtual_payment);
        img_virtual_unuse=(ImageView)view.findViewById(R.id.per_iv_virtual_unuse);
        img_virtual_used=(ImageView)view.findViewById(R.id.per_iv_virtual_used);
        img_virtual_overDue=(ImageView)view.findViewById(R.id.per_iv_virtual_overdue);
        img_virtual_refund=(ImageView)view.findViewById(R.id.per_iv_virtual_refund);
        iv_payreadBuy=(ImageView) view.findViewById(R.id.iv_payreadBuy);
        iv_noSpread = (ImageView)view.findViewById(R.id.iv_nospread);
        iv_payreadFav=(ImageView) view.findViewById(R.id.iv_payreadFav);
        iv_infoAudit=(ImageView) view.findViewById(R.id.iv_infoAudit);
        iv_infoPublish=(ImageView) view.findViewById(R.id.iv_infoPublish);
        iv_infoReject=(ImageView) view.findViewById(R.id.iv_infoReject);
        iv_infoFinish=(ImageView) view.findViewById(R.id.iv_infoFinish);

        iv_reservehotel_notcomm=(ImageView) view.findViewById(R.id.iv_reservehotel_notcomm);
        iv_reservehotel_notpay=(ImageView) view.findViewById(R.id.iv_reservehotel_notpay);
        iv_reservehotel_notsure=(ImageView) view.findViewById(R.id.iv_reservehotel_notsure);
        iv_reservehotel_waitin=(ImageView) view.findViewById(R.id.iv_reservehotel_waitin);
        iv_reservehotel_refund=(ImageView) view.findViewById(R.id.iv_reservehotel_refund);

        iv_liveservice_noPay=(ImageView) view.findViewById(R.id.iv_liveservice_nopay);
        iv_liveservice_noComm=(ImageView) view.findViewById(R.id.iv_liveservice_notcomm);
        iv_liveservice_notsure=(ImageView) view.findViewById(R.id.iv_liveservice_notsure);
        iv_liveservice_refund=(ImageView) view.findViewById(R.id.iv_liveservice_refund);

        img_tb_tiezi=(ImageView)view.findViewById(R.id.per_iv_tb_tiezi);
        img_tb_history=(ImageView)view.findViewById(R.id.per_iv_tb_history);
        img_tb_collection=(ImageView)view.findViewById(R.id.per_iv_tb_collection);
        img_tb_msg=(ImageView)view.findViewById(R.id.per_iv_tb_msg);

        ll_check_order = (LinearLayout)view.findViewById(R.id.ll_check_order);


        // Tints each order-status, card, paid-reading, info, hotel, live-service and forum icon
        // with the page colour chosen in the constructor.
        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, img_waitcomment);
        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, img_waitpay);
        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, img_waitreceive);
        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, img_refund);
        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, img_waitsend);
        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, img_tb_tiezi);
        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, img_tb_history);
        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, img_tb_collection);
        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, img_tb_msg);
        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, img_virtual_waitPay);
        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, img_virtual_used);
        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, img_virtual_unuse);
        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, img_virtual_overDue);
        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, img_virtual_refund);
        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, iv_payreadBuy);
        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, iv_payreadFav);
        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, iv_infoAudit);
        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, iv_infoPublish);
        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, iv_infoReject);
        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, iv_infoFinish);
        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, iv_reservehotel_notcomm);
        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, iv_reservehotel_notpay);
        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, iv_reservehotel_notsure);
        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, iv_reservehotel_waitin);
        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, iv_reservehotel_refund);
        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, iv_liveservice_noComm);
        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, iv_liveservice_noPay);
        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, iv_liveservice_notsure);
        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, iv_liveservice_refund);

        // Background type "2" loads the picture from getStyle_bgPic. Any other value, including
        // null, paints the flat colour from getStyle_bgColor, because "2".equals(null) is false.
        if("2".equals(centerVo.getStyle_bgType())){
            FunctionPublic.setBackground(centerVo.getStyle_bgPic(), img_bgs);
        }else{
            FunctionPublic.setBackgroundColor(centerVo.getStyle_bgColor(), img_bgs);
        }

        dyn_ll_add_collection2=(LinearLayout) view.findViewById(R.id.dyn_ll_add_collection2);



        ll_spreadPoints = (LinearLayout)view.findViewById(R.id.ll_spreadpoints) ;//推广积分
        ll_spreadRoot = (LinearLayout)view.findViewById(R.id.ll_nospread) ;
        ll_spreadGift = (LinearLayout)view.findViewById(R.id.ll_spreadgift) ;
        ll_signss= (LinearLayout)view.findViewById(R.id.per_ll_sign);
        ll_wait_pay=(LinearLayout)view.findViewById(R.id.per_ll_waiting_pay);
        ll_wait_send=(LinearLayout)view.findViewById(R.id.per_ll_waiting_send);
        ll_wait_receiver=(LinearLayout)view.findViewById(R.id.per_ll_waiting_receive);
        ll_wait_comment=(LinearLayout)view.findViewById(R.id.per_ll_waiting_comment);
        ll_refund=(LinearLayout)view.findViewById(R.id.per_ll_waiting_refund);
        ll_tb_tiezi = (LinearLayout)view.findViewById(R.id.per_ll_tb_tiezi);
        ll_tb_his=(LinearLayout)view.findViewById(R.id.per_ll_tb_history);
        ll_tb_collection=(LinearLayout)view.findViewById(R.id.per_ll_tb_collection);
        ll_tb_msg=(LinearLayout)view.findViewById(R.id.per_ll_tb_msg);
        ll_jifen=(LinearLayout)view.findViewById(R.id.per_ll_jifen);
        ll_jifen_detail=(LinearLayout)view.findViewById(R.id.per_ll_jifen_detail);
        ll_coins=(LinearLayout)view.findViewById(R.id.per_ll_coins);
        fl_personmsg_root = (FrameLayout)view.findViewById(R.id.per_fl_user_root) ;
        ll_myShop = (LinearLayout)view.findViewById(R.id.ll_myShop);
        ll_tieba = (LinearLayout)view.findViewById(R.id.ll_tieba);
        ll_person_msg=(LinearLayout)view.findViewById(R.id.per_ll_user);
        ll_collection = (LinearLayout) view.findViewById(R.id.ll_collection);
        ll_vipDetail=(LinearLayout)view.findViewById(R.id.per_ll_vip);
        ll_virtual_waitPay=(LinearLayout)view.findViewById(R.id.per_ll_virtual_payment);
        ll_virtual_unuse=(LinearLayout)view.findViewById(R.id.per_ll_virtual_unuse);
        ll_virtual_used=(LinearLayout)view.findViewById(R.id.per_ll_virtual_used);
        ll_virtual_overdue=(LinearLayout)view.findViewById(R.id.per_ll_virtual_overdue);
        ll_virtual_refund=(LinearLayout)view.findViewById(R.id.per_ll_virtual_refund);

        ll_allProduct = (LinearLayout)view.findViewById(R.id.per_ll_all_virtual);
        ll_virtual = (LinearLayout)view.findViewById(R.id.ll_virtual);
        ll_payread = (LinearLayout)view.findViewById(R.id.ll_payread);
        ll_payreadPay= (LinearLayout)view.findViewById(R.id.ll_payreadBuy);
        ll_payreadFav = (LinearLayout) view.findViewById(R.id.ll_payreadFav);
        ll_infoRelease = (LinearLayout) view.findViewById(R.id.ll_infoRelease);
        ll_infoAudit = (LinearLayout) view.findViewById(R.id.ll_infoAudit);
        ll_info_publish = (LinearLayout) view.findViewById(R.id.ll_info_publish);
        ll_info_reject = (LinearLayout)view.findViewById(R.id.ll_info_reject);
        ll_info_finish = (LinearLayout)view.findViewById(R.id.ll_info_finish);
        ll_reserveHotel = (LinearLayout)view.findViewById(R.id.ll_reserveHotel);
        ll_reservehotel_notcomm = (LinearLayout)view.findViewById(R.id.ll_reser_notcomm);
        ll_reservehotel_notpay = (LinearLayout)view.findViewById(R.id.ll_reser_notpay);
        ll_reservehotel_notsure = (LinearLayout)view.findViewById(R.id.ll_reser_notsure);
        ll_reservehotel_waitin = (LinearLayout) view.findViewById(R.id.ll_reser_waitin);
        ll_reservehotel_refund = (LinearLayout) view.findViewById(R.id.ll_reser_refund);
        ll_reserverhotel_all  = (LinearLayout)view.findViewById(R.id.ll_reser_all);

        ll_liveservice_all = (LinearLayout)view.findViewById(R.id.ll_liveservice_all);
        ll_liveservice_notComm = (LinearLayout)view.findViewById(R.id.ll_liveservice_notcomm);
        ll_liveservice_notPay = (LinearLayout)view.findViewById(R.id.ll_liveservice_nopay);
        ll_liveservice_notSure = (LinearLayout)view.findViewById(R.id.ll_liveservice_notsure);
        ll_liveservice_refund = (LinearLayout)view.findViewById(R.id.ll_liveservice_refund);
        ll_liveservice = (LinearLayout)view.findViewById(R.id.ll_liveservice);

        rel_spread = (RelativeLayout)view.findViewById(R.id.rel_spread) ;

        // Section titles come straight from the config; the "" + form turns each value into a
        // String before setText.
        this.tv_productName.setText(""+centerVo.getProductText());
        this.tv_tiebaName.setText(""+centerVo.getTiebaText());
        this.tv_collectionName.setText(""+centerVo.getCollectionText());
        this.tv_virtualname.setText("" + centerVo.getVirtualText());
        this.tv_payreadname.setText(""+centerVo.getPayReadText());
        this.tv_infoName.setText("" + centerVo.getInfoReleaseText());
        this.tv_reservehotelName.setText(""+centerVo.getReserveHotelText());
        this.tv_liveserviceName.setText(""+centerVo.getLiveServiceText());

        // The same params object is edited in place in both branches below and set back, so the
        // header height change takes effect.
        ViewGroup.LayoutParams layoutParams = fl_personmsg_root.getLayoutParams();



        // The spread block depends on an app-wide flag, not on centerVo; only the exact string "1"
        // shows it.
        if("1".equals(HQCHApplication.haveSpread)){
            rel_spread.setVisibility(View.VISIBLE);
        }else{
            rel_spread.setVisibility(View.GONE);
        }
        // Putting the "0" literal first keeps equals null-safe, so a null flag falls through to
        // the second test and also hides the row. Hiding the points row shrinks the header from
        // 197dp to 147dp. For example, at density 1.5, Dp2Px returns 221px instead of 296px.
        if("0".equals(centerVo.getHaveJifen()) || centerVo.getHaveJifen() == null){
            ll_jifen.setVisibility(View.GONE);
            layoutParams.height = Dp2Px(context, 147) ;
            fl_personmsg_root.setLayoutParams(layoutParams);

        }else{
            ll_jifen.setVisibility(View.VISIBLE);
            layoutParams.height = Dp2Px(context, 197) ;
            fl_personmsg_root.setLayoutParams(layoutParams);

        }

        // For the shop, forum and collection blocks, any value other than "0" or null shows the
        // block.
        if("0".equals(centerVo.getHaveProduct()) || centerVo.getHaveProduct() == null){
            ll_myShop.setVisibility(View.GONE);
        }else{
            ll_myShop.setVisibility(View.VISIBLE);
        }
        if("0".equals(centerVo.getHaveTieba()) || centerVo.getHaveTieba() == null){
            ll_tieba.setVisibility(View.GONE);
        }else{
            ll_tieba.setVisibility(View.VISIBLE);
        }
        if("0".equals(centerVo.getHaveCollection()) || centerVo.getHaveCollection() == null){
            ll_collection.setVisibility(View.GONE);
        }else{
            ll_collection.setVisibility(View.VISIBLE);
        }
        // The next five blocks use else-if "1". A value that is neither "0", null nor "1" leaves
        // that block's visibility as the layout declared it.
        if("0".equals(centerVo.getHaveVirtual()) || centerVo.getHaveVirtual() == null){
            ll_virtual.setVisibility(View.GONE);
        }else if("1".equals(centerVo.getHaveVirtual())){
            ll_virtual.setVisibility(View.VISIBLE);
        }
        if("0".equals(centerVo.getHavePayRead()) || centerVo.getHavePayRead() == null){
            ll_payread.setVisibility(View.GONE);
        }else if("1".equals(centerVo.getHavePayRead())){
            ll_payread.setVisibility(View.VISIBLE);
        }
        if("0".equals(centerVo.getHaveInfoRelease()) || centerVo.getHaveInfoRelease() == null){
            ll_infoRelease.setVisibility(View.GONE);
        }else if("1".equals(centerVo.getHaveInfoRelease())){
            ll_infoRelease.setVisibility(View.VISIBLE);
        }
        if("0".equals(centerVo.getHaveReserveHotel()) || centerVo.getHaveReserveHotel() == null){
            ll_reserveHotel.setVisibility(View.GONE);
        }else if("1".equals(centerVo.getHaveReserveHotel())){
            ll_reserveHotel.setVisibility(View.VISIBLE);
        }
        if("0".equals(centerVo.getHaveLiveService()) || centerVo.getHaveLiveService() == null){
            ll_liveservice.setVisibility(View.GONE);
        }else if("1".equals(centerVo.getHaveLiveService())){
            ll_liveservice.setVisibility(View.VISIBLE);
        }

        //动态添加布局
        product_function.add("购物车");
        // The cart, history and address entries are always added; the member card and coupon are
        // added only when their flag is "1". The list therefore holds 3 to 5 labels in display
        // order, and product_icon gets one drawable per label so the indexes stay paired.
        product_icon.add(R.drawable.shopping_cart);
        if("1".equals(centerVo.getHaveMemberCard())){
            product_function.add("会员卡");
            product_icon.add(R.drawable.cashier_ic_vc);
        }
        if("1".equals(centerVo.getHaveCoupon())){
            product_function.add("优惠券");
            product_icon.add(R.drawable.cashier_ic_ve);
        }
        product_function.add("浏览记录");
        product_icon.add(R.drawable.cashier_ic_viewhistory);
        product_function.add("收货地址");
        product_icon.add(R.drawable.buy_ic_address);
        // Pads to five because DynInit always builds exactly five shop tiles and reads indexes 0
        // to 4. With neither card nor coupon enabled, the three real entries get two blank ones.
        while(product_function.size()<5){
            product_function.add("");
            product_icon.add(R.drawable.icon_funtionbotton_default);
        }
        int product_function_size = product_function.size();

        // Each enabled collection kind adds a label and an icon at the same index. The label text
        // is what the click handlers later compare to choose a collectionType.
        if(centerVo.getCollection_haveNews() == 1){
            collection_categor.add("资讯");
            collection_icon.add(R.drawable.result_island_icon_collection_info);
        }
        if(centerVo.getCollection_haveProduct() == 1){
            collection_categor.add("商品");
            collection_icon.add(R.drawable.result_island_icon_collection_product);
        }
        if(centerVo.getCollection_haveShop() == 1){
            collection_categor.add("店铺");
            collection_icon.add(R.drawable.result_island_icon_collection_shop);
        }
        if(centerVo.getCollection_haveTieba() == 1){
            collection_categor.add("帖子");
            collection_icon.add(R.drawable.result_island_icon_collection_tiezi);
        }
        if(centerVo.getCollection_haveInfoRelease()==1){
            collection_categor.add("信息");
            collection_icon.add(2130837833);
        }
        if(centerVo.getCollection_haveReserveHotel()==1){
            collection_categor.add("酒店");
            collection_icon.add(R.drawable.result_island_icon_collection_aotel);
        }
        // Live service adds two tiles at once, the service and merchant entries, so up to eight
        // categories exist when every flag is 1.
        if(centerVo.getCollection_haveLiveService()==1){
            collection_categor.add("服务");
            collection_categor.add("商户");
            collection_icon.add(R.drawable.result_island_icon_help);
            collection_icon.add(R.drawable.result_island_icon_collection_shanghu);
        }
        // Pads to at least four tiles, so a single enabled kind becomes one real tile and three
        // blanks. Lists already longer than four are left alone here; DynInit deals with lists
        // longer than five.
        while(collection_categor.size()<4){
            collection_categor.add("");
            collection_icon.add(R.drawable.icon_funtionbotton_default);
        }

        // The same listener serves each of the tiles below, and onClick tells them apart by view
        // id.
        img_set.setOnClickListener(this);
        img_msg.setOnClickListener(this);
        img_head.setOnClickListener(this);
        tv_sign.setOnClickListener(this);
        ll_signss.setOnClickListener(this);
        ll_wait_pay.setOnClickListener(this);
        ll_wait_send.setOnClickListener(this);
        ll_wait_receiver.setOnClickListener(this);
        ll_wait_comment.setOnClickListener(this);
        ll_refund.setOnClickListener(this);
        ll_tb_tiezi.setOnClickListener(this);
        ll_tb_his.setOnClickListener(this);
        ll_tb_collection.setOnClickListener(this);
        ll_tb_msg.setOnClickListener(this);
        img_head_login.setOnClickListener(this);
        this.ll_jifen_detail.setOnClickListener(this);
        this.ll_coins.setOnClickListener(this);

        this.tv_order.setOnClickListener(this);
        ll_check_order.setOnClickListener(this);
        this.ll_virtual_waitPay.setOnClickListener(this);
        this.ll_virtual_unuse.setOnClickListener(this);
        this.ll_virtual_used.setOnClickListener(this);
        this.ll_virtual_overdue.setOnClickListener(this);
        this.ll_virtual_refund.setOnClickListener(this);
        this.ll_allProduct.setOnClickListener(this);
        this.ll_payreadPay.setOnClickListener(this);
        this.ll_payreadFav.setOnClickListener(this);
        this.ll_spreadPoints.setOnClickListener(this);
        this.ll_spreadGift.setOnClickListener(this);
        this.iv_noSpread.setOnClickListener(this);

        ll_infoRelease.setOnClickListener(this);
        ll_infoAudit.setOnClickListener(this);
        ll_info_publish.setOnClickListener(this);
        ll_info_reject.setOnClickListener(this);
        ll_info_finish.setOnClickListener(this);

        ll_reservehotel_notcomm.setOnClickListener(this);
        ll_reservehotel_notpay.setOnClickListener(this);
        ll_reservehotel_notsure.setOnClickListener(this);
        ll_reservehotel_waitin.setOnClickListener(this);
        ll_reservehotel_refund.setOnClickListener(this);
        ll_reserverhotel_all.setOnClickListener(this);

        ll_liveservice_all.setOnClickListener(this);
        ll_liveservice_notComm.setOnClickListener(this);
        ll_liveservice_notPay.setOnClickListener(this);
        ll_liveservice_notSure.setOnClickListener(this);
        ll_liveservice_refund.setOnClickListener(this);

        // Attaches the inflated tree to this LinearLayout, filling it in both directions.
        addView(view, new LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
        // changeLoginInfo is not called here, so the login-dependent views keep their layout state
        // until onResume or onActivityResult runs. The first VIP and spread requests go out only
        // for a logged-in member.
        if(info.getUserId() != null){
            getVipDetail(GET_VIP_DETAIL);//刚进来也要重新获取vip等级
            getSpreadPoints(GET_SPREAD_POINT_WHAT);
        }
    }

    /**
     * These fields have instance initializers, which run before the constructor body. The lists
     * already exist when initWidget adds to them, even though they are declared after it.
     */
    ArrayList<String>	product_function=new ArrayList<String >();
    private ArrayList<Integer> product_icon=new ArrayList<Integer>();
    private int[] ivStrings = new int[] { R.drawable.shopping_cart, R.drawable.cashier_ic_vc,
            R.drawable.cashier_ic_ve, R.drawable.cashier_ic_viewhistory, R.drawable.buy_ic_address};

    ArrayList<String>	collection_categor=new ArrayList<String >();
    private ArrayList<Integer> collection_icon=new ArrayList<Integer>();
    private String[] tv_txts;
    /**
     * Builds the shop row and one or two rows of collection tiles from the lists initWidget
     * filled. Each tile stores its list index as a tag, so its click handler can look up the label
     * again.
     */
    private void DynInit(){
        // Fixed at five. product_function always holds at least five entries after the padding in
        // initWidget, so get(i) stays in range.
        for (int i = 0; i < 5; i++) {
            View view=((LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                    R.layout.dyn5060_product_function_item, null);
            ImageView imageView=(ImageView)view.findViewById(R.id.iv_function);
            TextView textView=(TextView) view.findViewById(R.id.tv_function);
            view.findViewById(R.id.riv_photo);
            textView.setText(""+product_function.get(i));
            imageView.setImageResource(product_icon.get(i));
            FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, imageView);
            // Width 0 with weight 1 splits the row evenly among the five tiles; the height is
            // 63dp.
            view.setLayoutParams(new LinearLayout.LayoutParams(
                    Dp2Px(context,0), Dp2Px(context,63), 1));
            view.setTag(i);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The label found by index decides the target screen. Blank padding labels
                    // match no branch, so tapping them does nothing. Every branch needs a
                    // logged-in member, and isLogin opens the login screen instead when none is
                    // stored.
                    final int position=(Integer)v.getTag();
                    final String value=product_function.get(position);
                    if(value.equals("购物车")){		//判断是否登录
                        if(isLogin()){
                            Intent intent = new Intent(context, BuyCarNew.class);
                            context.startActivity(intent);
                        }
                    }else if(value.equals("会员卡")){		//判断是否登录
                        if(isLogin()){
                            Intent intent = new Intent(context, BuyVipCard.class);
                            context.startActivity(intent);
                        }
                    }else if(value.equals("优惠券")){		//判断是否登录
                        if(isLogin()){
                            Intent intent = new Intent(context, BuyCouponCard.class);
                            context.startActivity(intent);
                        }
                    }else if(value.equals("浏览记录")){		//判断是否登录
                        if(isLogin()){
                            Intent intent = new Intent(context, BuyViewHistory.class);
                            context.startActivity(intent);
                        }
                    }else if(value.equals("收货地址")){		//判断是否登录
                        if(isLogin()){
                            Intent intent = new Intent(context, BuyAddressList.class);
                            context.startActivity(intent);
                        }
                    }
                }
            });
            ll_dyn_add.addView(view);
        }
        // The first row shows at most five tiles; after the padding to four, it shows four or
        // five. For example, with seven categories, indexes 0 to 4 go here and 5 and 6 are left
        // for the second row.
        for (int i = 0; i < (collection_categor.size() > 5?5:collection_categor.size()); i++) {
            View view=((LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                    R.layout.dyn5060_collection_item, null);
            ImageView imageView=(ImageView)view.findViewById(2131102379);
            TextView textView=(TextView) view.findViewById(2131102380);
            textView.setText(""+collection_categor.get(i));
            imageView.setImageResource(collection_icon.get(i));
            FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, imageView);
            view.setLayoutParams(new LinearLayout.LayoutParams(
                    Dp2Px(context,0), Dp2Px(context,-1), 1));
            view.setTag(i);	//即collection_categor的index值
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is an index into collection_categor, so the same label-to-type
                    // mapping works for both rows.
                    final int position = (Integer)v.getTag();
                    // The intent is created before the login check. When isLogin fails, it
                    // overwrites the shared intent field with the login intent, and this one is
                    // dropped without being started.
                    intent = new Intent(context, PersionCollection.class);
                    if (isLogin()) {
                        intent.putExtra("centervo", centerVo);
                        intent.putExtra("titleName", centerVo.getCollectionText());
                        intent.putExtra("is5060","5060");
                        // Labels map to collectionType 1 to 4 and 6 to 9. Value 5 is the one these
                        // tiles never send; onClick uses it for paid-reading favourites.
                        if("资讯".equals(collection_categor.get(position))){
                            intent.putExtra("collectionType","1");
                        }else if("商品".equals(collection_categor.get(position))){
                            intent.putExtra("collectionType","2");
                        }else if("店铺".equals(collection_categor.get(position))){
                            intent.putExtra("collectionType","3");
                        }else if("帖子".equals(collection_categor.get(position))){
                            intent.putExtra("collectionType","4");
                        }else if("信息".equals(collection_categor.get(position))){
                            intent.putExtra("collectionType","6");
                        }else if("酒店".equals(collection_categor.get(position))){
                            intent.putExtra("collectionType","7");
                        }else if("服务".equals(collection_categor.get(position))){
                            intent.putExtra("collectionType","8");
                        }else if("商户".equals(collection_categor.get(position))){
                            intent.putExtra("collectionType","9");
                        }
                        context.startActivity(intent);
                    }
                }
            });
            dyn_ll_add_collection.addView(view);
        }
        if(collection_categor.size()>5){	//大于5个收藏项就填充至10个
            // At most eight real categories exist, so padding to ten always leaves exactly five
            // tiles, at indexes 5 to 9, for the second row. Seven categories, for example, gain
            // three blanks.
            while(collection_categor.size()<10){
                collection_categor.add("");
                collection_icon.add(R.drawable.icon_funtionbotton_default);
            }
            // This row is made visible only in this branch, when there are more than five
            // categories; nothing in this class hides it otherwise.
            dyn_ll_add_collection2.setVisibility(VISIBLE);
            // After the padding, size()-5 is 5, so this loop picks up where the first row stopped.
            for (int i = collection_categor.size()-5; i < collection_categor.size(); i++) {
                View view=((LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                        R.layout.dyn5060_collection_item, null);
                ImageView imageView=(ImageView)view.findViewById(2131102379);
                TextView textView=(TextView) view.findViewById(2131102380);
                textView.setText(""+collection_categor.get(i));
                imageView.setImageResource(collection_icon.get(i));
                FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, imageView);
                view.setLayoutParams(new LinearLayout.LayoutParams(
                        Dp2Px(context,0), Dp2Px(context,-1), 1));
                view.setTag(i);	//即collection_categor的index值
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final int position = (Integer)v.getTag();

                        intent = new Intent(context, PersionCollection.class);
                        if (isLogin()) {
                            intent.putExtra("centervo", centerVo);
                            intent.putExtra("titleName", centerVo.getCollectionText());
                            intent.putExtra("is5060","5060");
                            if("资讯".equals(collection_categor.get(position))){
                                intent.putExtra("collectionType","1");
                            }else if("商品".equals(collection_categor.get(position))){
                                intent.putExtra("collectionType","2");
                            }else if("店铺".equals(collection_categor.get(position))){
                                intent.putExtra("collectionType","3");
                            }else if("帖子".equals(collection_categor.get(position))){
                                intent.putExtra("collectionType","4");
                            }else if("信息".equals(collection_categor.get(position))){
                                intent.putExtra("collectionType","6");
                            }else if("酒店".equals(collection_categor.get(position))){
                                intent.putExtra("collectionType","7");
                            }else if("服务".equals(collection_categor.get(position))){
                                intent.putExtra("collectionType","8");
                            }else if("商户".equals(collection_categor.get(position))){
                                intent.putExtra("collectionType","9");
                            }
                            context.startActivity(intent);
                        }
                    }
                });
                dyn_ll_add_collection2.addView(view);
            }
        }
    }

    // dp转换为像素
    public int Dp2Px(Context context, float dp) {
        // Scales by screen density and adds 0.5 before the int cast, so positive results round to
        // the nearest pixel. At density 1.5, 63dp gives 94.5 plus 0.5, which casts to 95.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5F);
    }

    private DynPersonCenter5060Handler handler;
    private DynPersonCenter5060Handler mHandler;
    /**
     * Sends a sign-in for the current member. The flag, mHandler and a JSON body holding memberId
     * and appId are passed to WebServicePool; onClick always passes GET_SIGNED.
     */
    private void signed(int flag){
        Map<String, Object> map= new HashMap<String , Object>();
        map.put("memberId", info.getUserId());
        map.put("appId", "YOUR_APP_ID");
        // PublicUtil.map2Json turns the map into the request body, and the last argument names the
        // service call.
        WebServicePool pool = new WebServicePool(flag, mHandler, "json", PublicUtil.map2Json(map), 
                "http://ws.service.example", YYGYContants.BUY_SUBURL_MEMBER,"signed");
        pool.doRequest(pool);
    }

    /**
     * Same request shape as signed but calls getVipLevel. It is sent on construction and on resume
     * when logged in, after any activity result, and through refreshVipDetail.
     */
    private void getVipDetail(int flag){
        Map<String, Object> map= new HashMap<String , Object>();
        map.put("memberId", info.getUserId());
        map.put("appId", "YOUR_APP_ID");
        WebServicePool pool = new WebServicePool(flag, mHandler, "json", PublicUtil.map2Json(map), 
                "http://ws.service.example", YYGYContants.BUY_SUBURL_MEMBER,"getVipLevel");
        pool.doRequest(pool);
    }

    /**
     * Uses the spread base path instead of the member path. Every refresh path that calls
     * getVipDetail sends this request right after it.
     */
    private void getSpreadPoints(int flag){
        Map<String, Object> map= new HashMap<String , Object>();
        map.put("memberId", info.getUserId());
        map.put("appId", "YOUR_APP_ID");
        WebServicePool pool = new WebServicePool(flag, mHandler, "json", PublicUtil.map2Json(map), 
                "http://ws.service.example", YYGYContants.APP_SPREAD_BASE,"getSpreadPoint");
        pool.doRequest(pool);
    }

    /**
     * Called only from the iv_nospread tap, after isLogin succeeds, with BECOME_SPREAD_WHAT as its
     * tag.
     */
    private void becomeSpread(int flag){
        Map<String, Object> map= new HashMap<String , Object>();
        map.put("memberId", info.getUserId());
        map.put("appId", "YOUR_APP_ID");

        WebServicePool pool = new WebServicePool(flag, mHandler, "json", PublicUtil.map2Json(map), 
                "http://ws.service.example", YYGYContants.APP_SPREAD_BASE,"becomeSpread");
        pool.doRequest(pool);
    }

    /**
     * 登录后重新转化页面显示值
     */
    private void changeLoginInfo(){
        // Switches between two header states. Logged out shows the login avatar and prompt and
        // hides the profile and VIP rows. Logged in reverses that and fills in name, signature and
        // avatar.
        if(info.getUserId()==null){
            img_head_login.setVisibility(View.VISIBLE);
            tv_logintxt.setVisibility(View.VISIBLE);
            img_head.setVisibility(View.GONE);
            ll_person_msg.setVisibility(View.GONE);
            ll_vipDetail.setVisibility(View.GONE);
            // setClickable(false) stops the sign-in row from reaching onClick while logged out;
            // setClickable(true) in the other branch turns it back on after login.
            ll_signss.setClickable(false);
        }else{
            ll_signss.setClickable(true);
            img_head_login.setVisibility(View.GONE);
            tv_logintxt.setVisibility(View.GONE);
            img_head.setVisibility(View.VISIBLE);
            ll_person_msg.setVisibility(View.VISIBLE);
            ll_vipDetail.setVisibility(View.VISIBLE);
            // An empty or null nickname hides the name view instead of showing blank text. A null
            // signature shows the default signature prompt.
            if(StringUtil.isNotNull(info.getUserNikeName())){
                tv_name.setText(info.getUserNikeName());
                tv_name.setVisibility(View.VISIBLE);
            }else{
                tv_name.setVisibility(View.GONE);
            }
            if(info.getUserSign()!=null){
                tv_sign.setText(info.getUserSign());
            }else{
                tv_sign.setText("个性签名");
            }
            // A null head URL leaves the avatar view as it is. Otherwise the default square logo
            // is set before the rounded image is requested from the URL.
            if (info.getUserHeadFace() != null) {
                // 设置头像
                img_head.setDefaultImage(R.drawable.logo_default_square);
                img_head.setImageUrlRound(info.getUserHeadFace(),100);
                img_head.refreshDrawableState();
            }
        }
    }
    /**
     * Routes each registered tile by view id. Most branches call isLogin first, which opens the
     * login screen and returns false when no user id is stored. The settings icon, spread points,
     * spread gift and the info-release tiles skip that check.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.per_img_head_login://登录
                intent = new Intent(context, SmsLogin.class);
                // Started through act.getParent() with REQUEST_LOGIN, the same way isLogin starts
                // it.
                act.getParent().startActivityForResult(intent, REQUEST_LOGIN);
                break;
            // The avatar and the name id share the settings branch, which requires login; the gear
            // icon below opens the same screen without a login check.
            case R.id.per_img_head://设置
            case R.id.per_tv_name:
                if(isLogin()){
                    intent = new Intent(context, SetInfo.class);
                    act.getParent().startActivityForResult(intent, REQUEST_SETTING);
                }

                break;
            case R.id.per_img_set://设置
                intent = new Intent(context, SetInfo.class);
                act.getParent().startActivityForResult(intent, REQUEST_SETTING);
                break;
            case R.id.per_img_msg://消息设置
                if(isLogin()){
                    intent = new Intent(context, XfMsgCenter.class);
                    context.startActivity(intent);
                }

                break;
            case R.id.per_ll_jifen_detail://积分详情
                if(isLogin()){
                    intent = new Intent(context, VipLevelDetailWebView.class);
                    context.startActivity(intent);
                }

                break;
            case R.id.per_ll_coins://金币详情
                if(isLogin()){
                    intent = new Intent(context, VipLevelDetailWebView.class);
                    intent.putExtra("coins", "1");//1代表金币
                    context.startActivity(intent);
                }

                break;
            case R.id.per_ll_sign://签到
                // Sign-in is sent only for a logged-in member; its reply goes to mHandler with the
                // GET_SIGNED tag.
                if(isLogin()){
                    signed(GET_SIGNED);
                }

                break;
            case R.id.iv_nospread://成为分销商
                if(isLogin()){
                    becomeSpread(BECOME_SPREAD_WHAT);
                }
                break;
            case R.id.ll_spreadpoints: //推广积分
                intent = new Intent(context,SpreadPersonCenter.class);
                // Uses the literal request code 3, which equals REQUEST_SETTING.
                act.getParent().startActivityForResult(intent, 3);
                break;
            case R.id.ll_spreadgift: //推广礼包
                //打开推广活动web
                if(spreadVo != null){
                    if(StringUtil.isNull(spreadVo.getSpreadTxt())){
                        Toast.makeText(context, "未设置相关活动", Toast.LENGTH_LONG).show();
                    }else{
                        try {
                            // A local Intent is used here, so the shared intent field keeps its
                            // previous value.
                            Intent intent = new Intent(context,SpreadWebView.class);
                            intent.putExtra("title", "我要推广");
                            intent.putExtra("url", URLDecoder.decode(spreadVo.getSpreadUrl(), "utf-8"));
                            context.startActivity(intent);
                        } catch (UnsupportedEncodingException e) {
                            Toast.makeText(context, "活动错误", Toast.LENGTH_LONG).show();
                            e.printStackTrace();
                        }

                    }

                }
                break;
            // Physical-goods order lists use these status codes: 4 unpaid, 1 awaiting shipment, 2
            // awaiting receipt, 5 refund, -2 all. The pending-review tile opens BuyProCommentList
            // instead.
            case R.id.per_ll_waiting_pay://待付款
                if(isLogin()){
                    intent = new Intent(context, BuyMyOrderList.class);
                    intent.putExtra("status", "4");
                    context.startActivity(intent);
                }

                break;

            case R.id.per_ll_waiting_refund://退款/售后
                if(isLogin()){
                    intent = new Intent(context, BuyMyOrderList.class);
                    intent.putExtra("status", "5");
                    context.startActivity(intent);
                }

                break;
            case R.id.per_ll_waiting_send://待发货
                if(isLogin()){
                    intent = new Intent(context, BuyMyOrderList.class);
                    intent.putExtra("status", "1");
                    context.startActivity(intent);
                }

                break;
            case R.id.per_ll_waiting_receive://待收货
                if(isLogin()){
                    intent = new Intent(context, BuyMyOrderList.class);
                    intent.putExtra("status", "2");
                    context.startActivity(intent);
                }

                break;
            case R.id.per_ll_waiting_comment://待评论
                if(isLogin()){
                    intent = new Intent(context, BuyProCommentList.class);
                    context.startActivity(intent);
                }

                break;
            case R.id.per_ll_tb_tiezi://帖子
                // The topic tile checks login twice, with isLogin here and again inside
                // checkLogin. The other three forum tiles rely on checkLogin alone, which starts
                // the login screen without a request code.
                if(isLogin()){
                    checkLogin(TMytopicAndComment.class);

                }

                break;
            case R.id.per_ll_tb_collection://我的收藏
                checkLogin(TMyCollection.class);

                break;
            case R.id.per_ll_tb_history://浏览记录

                checkLogin(TMyHistory.class);

                break;
            case R.id.per_ll_tb_msg://消息

                checkLogin(TMsg.class);

                break;
            case R.id.ll_check_order:
            case R.id.tv_order://全部订单
                if(isLogin()){
                    intent = new Intent(context, BuyMyOrderList.class);
                    intent.putExtra("status", "-2");
                    context.startActivity(intent);
                }

                break;
            // With isVirtual "1", the same BuyMyOrderList screen reads status as 0 all, 1 unpaid,
            // 2 unused, 3 used, 4 expired, 5 refund. So status 4 here is not the unpaid filter
            // used for physical goods.
            case R.id.per_ll_all_virtual://全部卡券
                if(isLogin()){
                    intent = new Intent(context, BuyMyOrderList.class);
                    intent.putExtra("status", "0");
                    intent.putExtra("isVirtual", "1");
                    context.startActivity(intent);
                }
                break;
            case R.id.per_ll_virtual_payment://待付款
                if(isLogin()){
                    intent = new Intent(context, BuyMyOrderList.class);
                    intent.putExtra("status", "1");
                    intent.putExtra("isVirtual", "1");
                    context.startActivity(intent);
                }
                break;
            case R.id.per_ll_virtual_unuse://待使用
                if(isLogin()){
                    intent = new Intent(context, BuyMyOrderList.class);
                    intent.putExtra("status", "2");
                    intent.putExtra("isVirtual", "1");
                    context.startActivity(intent);
                }
                break;
            case R.id.per_ll_virtual_used://已使用
                if(isLogin()){
                    intent = new Intent(context, BuyMyOrderList.class);
                    intent.putExtra("status", "3");
                    intent.putExtra("isVirtual", "1");
                    context.startActivity(intent);
                }
                break;
            case R.id.per_ll_virtual_overdue://已过期
                if(isLogin()){
                    intent = new Intent(context, BuyMyOrderList.class);
                    intent.putExtra("status", "4");
                    intent.putExtra("isVirtual", "1");
                    context.startActivity(intent);
                }
                break;
            case R.id.per_ll_virtual_refund://退款/售后
                if(isLogin()){
                    intent = new Intent(context, BuyMyOrderList.class);
                    intent.putExtra("status", "5");
                    intent.putExtra("isVirtual", "1");
                    context.startActivity(intent);
                }
                break;


            case R.id.ll_payreadBuy://已购商品
                if(isLogin()){
                    // Opens the purchased paid-reading list. DynPaySourcePurchased is referred to
                    // without an import, so it resolves from this package.
                    intent = new Intent(context, DynPaySourcePurchased.class);
                    context.startActivity(intent);
                }
                break;
            case R.id.ll_payreadFav://收藏商品
                if(isLogin()){
                    intent = new Intent(context, PersionCollection.class);
                    intent.putExtra("centervo", centerVo);
                    intent.putExtra("titleName", centerVo.getCollectionText());
                    intent.putExtra("is5060","5060");
                    // collectionType 5 is the one value the collection tiles in DynInit never
                    // send.
                    intent.putExtra("collectionType","5");
                    context.startActivity(intent);
                }
                break;
            // The info-release tiles open InfoMyReleaseInfoList without a login check. The section
            // tile sends no auditStatus; the others send 0 pending, 1 approved, 2 rejected and 5
            // finished.
            case R.id.ll_infoRelease://发布管理
                intent = new Intent(context, InfoMyReleaseInfoList.class);
                context.startActivity(intent);
                break;
            case R.id.ll_infoAudit://待审核
                intent = new Intent(context, InfoMyReleaseInfoList.class);
                intent.putExtra("auditStatus","0");
                context.startActivity(intent);
                break;
            case R.id.ll_info_publish://审核通过
                intent = new Intent(context, InfoMyReleaseInfoList.class);
                intent.putExtra("auditStatus","1");
                context.startActivity(intent);
                break;
            case R.id.ll_info_reject://审核失败
                intent = new Intent(context, InfoMyReleaseInfoList.class);
                intent.putExtra("auditStatus","2");
                context.startActivity(intent);
                break;
            case R.id.ll_info_finish://完成订单
                intent = new Intent(context, InfoMyReleaseInfoList.class);
                intent.putExtra("auditStatus","5");
                context.startActivity(intent);
                break;
            // Hotel order lists filter by type: -2 all, -1 unpaid, 0 unconfirmed, 1 awaiting
            // check-in, 6 awaiting review, 7 refund.
            case R.id.ll_reser_all://酒店预订全部订单
                if(isLogin()){
                    intent = new Intent(context, HotelOrderList.class);
                    intent.putExtra("type", "-2");
                    context.startActivity(intent);
                }
                break;
            case R.id.ll_reser_notcomm://待评论
                if(isLogin()){
                    intent = new Intent(context, HotelOrderList.class);
                    intent.putExtra("type", "6");
                    context.startActivity(intent);
                }
                break;
            case R.id.ll_reser_notpay://待付款
                if(isLogin()){
                    intent = new Intent(context, HotelOrderList.class);
                    intent.putExtra("type", "-1");
                    context.startActivity(intent);
                }
                break;
            case R.id.ll_reser_notsure://待确认
                if(isLogin()){
                    intent = new Intent(context, HotelOrderList.class);
                    intent.putExtra("type", "0");
                    context.startActivity(intent);
                }
                break;
            case R.id.ll_reser_waitin://待入住
                if(isLogin()){
                    intent = new Intent(context, HotelOrderList.class);
                    intent.putExtra("type", "1");
                    context.startActivity(intent);
                }
                break;
            case R.id.ll_reser_refund://退款/售后
                if(isLogin()){
                    intent = new Intent(context, HotelOrderList.class);
                    intent.putExtra("type", "7");
                    context.startActivity(intent);
                }
                break;
            // Live-service lists use their own type codes: 0 all, 1 unpaid, 6 unconfirmed, 3
            // awaiting review, 5 refund. Every filtered tile also sends isShow "1"; the all tile
            // does not.
            case R.id.ll_liveservice_all://生活服务全部订单
                if(isLogin()){
                    intent = new Intent(context, LiveServiceOrderList.class);
                    intent.putExtra("type", "0");
                    context.startActivity(intent);
                }
                break;
            case R.id.ll_liveservice_nopay://未付款
                if(isLogin()){
                    intent = new Intent(context, LiveServiceOrderList.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("isShow", "1");
                    context.startActivity(intent);
                }
                break;
            case R.id.ll_liveservice_notsure://待确认
                if(isLogin()){
                    intent = new Intent(context, LiveServiceOrderList.class);
                    intent.putExtra("type", "6");
                    intent.putExtra("isShow", "1");
                    context.startActivity(intent);
                }
                break;
            case R.id.ll_liveservice_notcomm://待评论
                if(isLogin()){
                    intent = new Intent(context, LiveServiceOrderList.class);
                    intent.putExtra("type", "3");
                    intent.putExtra("isShow", "1");
                    context.startActivity(intent);
                }
                break;
            case R.id.ll_liveservice_refund://退款/售后
                if(isLogin()){
                    intent = new Intent(context, LiveServiceOrderList.class);
                    intent.putExtra("type", "5");
                    intent.putExtra("isShow", "1");
                    context.startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Requests page one, one item per page, of messages after the last read time. When no read
     * time is stored, a fixed timestamp string is sent instead. It uses handler rather than
     * mHandler and puts no memberId in the body.
     */
    private void getPushMsgNum(int flag) {
        String readTime = null ;

        if(info.getLastPushMsgTime() != null){
            readTime = info.getLastPushMsgTime();
        }else{
            readTime = "2018-05-30 16:00:043";
        }

        Map<String, Object> map= new HashMap<String , Object>();
        map.put("readTime", readTime);
        map.put("currPage", 1);
        map.put("pageSize", 1);
        WebServicePool pool = new WebServicePool(flag, handler, "json", PublicUtil.map2Json(map),
                "http://ws.service.example", YYGYContants.BUY_SUBURL_MEMBER,"getMyMsg");
        pool.doRequest(pool);
    }

    /**
     * Nothing to do here; the constructor already built the views and sent the first requests.
     */
    @Override
    public void init() {

    }

    @Override
    public void initData() {
        // Reports code 2 to the listener straight away, because this view does its loading in the
        // constructor and onResume.
        if(loadendListener!= null){
            loadendListener.onLoadSuccess(2);
        }
    }

    @Override
    public boolean isCache() {
        // Reports that this page keeps no cached copy.
        return false;
    }

    /**
     * 设置监听器
     *
     * @param listener
     */
    @Override
    public void setLoadendListener(ILoadDataEndListener listener) {
        this.loadendListener=listener;
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Only reports code 3 to the listener and fetches nothing; the host scroll view's refresh
        // was already switched off in the constructor.
        if(loadendListener!= null){
            loadendListener.onLoadSuccess(3);
        }
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public boolean isOnMethod(){
        // Always returns true.
        return true;
    }

    @Override
    public void onPause() {

    }

    /**
     * 活动返回的监听
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs for any request code and result, including a cancelled login. Unlike onResume, it
        // sends the VIP and spread requests without checking for a user id. It starts XChatService
        // after each result; if the service is already running, Android just delivers the new
        // start intent to it.
        this.changeLoginInfo();
        getVipDetail(GET_VIP_DETAIL);//刚进来也要重新获取vip等级
        getSpreadPoints(GET_SPREAD_POINT_WHAT);
        this.context.startService(new Intent(this.context, XChatService.class));

    }

    @Override
    public void onResume() {
        // Rebuilds the header from ClientPersionInfo on each resume, then requests member data
        // again only when a user id is stored.
        changeLoginInfo();
        if(info.getUserId() != null){
            getVipDetail(GET_VIP_DETAIL);//刚进来也要重新获取vip等级
            getSpreadPoints(GET_SPREAD_POINT_WHAT);
        }
    }

    /**
     * 验证是否已登录
     *
     * @return 已登录，返回true; 未登录;将跳转到登录， 返回false;
     */
    @SuppressWarnings("unused")
    final boolean isLogin() {
        // The login screen is started through the parent activity with REQUEST_LOGIN, and the
        // shared intent field now holds the login intent. Callers treat false as "stop here" and
        // do not start their own screen.
        boolean result = false;
        if (info.getUserId() == null) {
            intent = new Intent(context, YYGYContants.getLoginClass());
            act.getParent().startActivityForResult(intent, REQUEST_LOGIN);
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Section title views, assigned in initWidget from the config texts.
     */
    private TextView tv_productName,tv_tiebaName,tv_collectionName;
    private TextView tv_virtualname,tv_payreadname,tv_infoName,tv_reservehotelName,tv_liveserviceName;

    /**
     * Starts either the login class or the given forum activity with a plain startActivity, so no
     * result comes back through this path. The login intent is built on the application instance,
     * while the target intent uses this view's context. No caller in this class reads the returned
     * boolean.
     */
    private boolean checkLogin(Class<? extends TBBaseAct> clx){
        boolean isLogin = true;
        if (info.getUserId()==null){
            intent = new Intent(HQCHApplication.getInstance(), YYGYContants.getLoginClass());
            this.context.startActivity(intent);
            isLogin = false;
        }else{
            intent = new Intent(context, clx);
            this.context.startActivity(intent);
            isLogin = true;
        }
        return isLogin;
    }
}
