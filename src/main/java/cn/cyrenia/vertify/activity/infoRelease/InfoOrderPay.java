/*
 * Runs the payment screen for an info-release order. onCreate registers a receiver for the
 * "cn.cyrenia.weixinpayresult" broadcast, reads infoReleaseId and type from the launching intent,
 * binds the views and requests the order details. Tapping a payment icon records the choice in
 * currentPayType and swaps the radio images, and the pay button submits the order. Every request
 * is handed the shared PayHandler. The static accessors let other classes read or change this
 * activity's private state, such as storing the detail object, refreshing the view or setting
 * orderId. The sign and state requests send orderId, so setOrderId must run before them.
 */
package cn.cyrenia.vertify.activity.infoRelease;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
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
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.vo.free.OrderIdVo;
import cn.cyrenia.mcd.vo.inforelease.InfoReleasePayOrderVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.network.request.HttpPostRequestPool;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import unnamed.AlipayPayTask;
import unnamed.AlipayAccountCheckTask;
import unnamed.PaySuccessReceiver;
import unnamed.PayHandler;

/**
 * 信息发布支付
 */
public class InfoOrderPay extends BaseAct implements View.OnClickListener {

    /**
     * dialog
     */
    private Dialog loadDialog;

    private RelativeLayout rel_topMenu;
    private LoadDataProgress load;// 加载动画
    private LinearLayout fl_payMoney;
    private LinearLayout fl_paySuccess;

    private Button btn_close;// 关闭
    private Button btn_pay;// 支付btn
    private TextView tv_orderName;
    private TextView tv_orderPrice;

    private ImageView iv_zhifubao;// 支付宝支付图片
    private ImageView iv_weixin;// 微信支付图片

    private LinearLayout ll_weixin;// 微信支付区域
    private LinearLayout ll_zhifubao;// 支付宝支付区域

    private PayHandler handler;

    private OrderIdVo orderIdVo;
    private InfoReleasePayOrderVo orderVo;

    /**
     * -1 means no method has been picked yet; only the two icon clicks in onClick change it, to 1
     * or 2. Other classes read it through getCurrentPayType.
     */
    private int currentPayType = -1;// 当前选中的支付方式(1是支付宝，2是微信)

    private final String METHOD_GETDETAIL = "infoReleasePayDetail";
    private final String METHOD_COMMIT = "commitInfoReleaseOrder";

    /**
     * Distinct action codes passed with the detail request and the commit request, so their
     * results carry different values.
     */
    private final int GETDETAIL_WHAT = 1;
    private final int COMMIT_WHAT = 2;

    private String orderId;// 订单id

    private String infoReleaseId;// 发布Id
    /**
     * The default "1" does not survive onCreate, which overwrites type with the intent extra. That
     * value is null when the extra is absent, and commitOrder then sends a null type.
     */
    private String type = "1";// 类型

    /**
     * 微信支付回调
     */
    private BroadcastReceiver mWeiXinPayResult = new PaySuccessReceiver(this);

    private Button btn_check;
    private Button btn_release;

    // 供Handler、支付线程与广播接收器访问
    public static android.os.Handler getHandler(InfoOrderPay p) { return p.handler; }
    /**
     * These static methods give the handler, pay threads and receiver access to private members.
     * Several of them are aliases: the three verify methods all call checkResult, and every show
     * method calls initToast with the same arguments.
     */
    public static LoadDataProgress getLoadProgress(InfoOrderPay p) { return p.load; }
    public static Dialog getLoadDialog(InfoOrderPay p) { return p.loadDialog; }
    public static void reloadDetail(InfoOrderPay p, int what) { p.getDetail(what); }
    public static void setOrderVo(InfoOrderPay p, InfoReleasePayOrderVo vo) { p.orderVo = vo; }
    public static void refreshData(InfoOrderPay p) { p.setData(); }
    public static void setOrderIdVo(InfoOrderPay p, OrderIdVo vo) { p.orderIdVo = vo; }
    public static OrderIdVo getOrderIdVo(InfoOrderPay p) { return p.orderIdVo; }
    public static void setOrderId(InfoOrderPay p, String orderId) { p.orderId = orderId; }
    public static int getCurrentPayType(InfoOrderPay p) { return p.currentPayType; }
    public static String getType(InfoOrderPay p) { return p.type; }
    public static LinearLayout getPayMoneyLayout(InfoOrderPay p) { return p.fl_payMoney; }
    public static LinearLayout getPaySuccessLayout(InfoOrderPay p) { return p.fl_paySuccess; }
    public static void requestWeiXinSign(InfoOrderPay p, int what) { p.getWeiXinSign(what); }
    public static void requestZfbSign(InfoOrderPay p, int what) { p.getZFBSign(what); }
    public static void requestZfbServiceState(InfoOrderPay p, int what) { p.getZFBServiceState(what); }
    public static boolean verifyResult(InfoOrderPay p, String s, String fail, String ok) { return p.checkResult(s, fail, ok); }
    public static boolean verifyZfbResult(InfoOrderPay p, String s, String fail, String ok) { return p.checkResult(s, fail, ok); }
    public static boolean verifyWeiXinResult(InfoOrderPay p, String s, String fail, String ok) { return p.checkResult(s, fail, ok); }
    public static void showMessage(InfoOrderPay p, String msg) { p.initToast(msg); }
    public static void showAlert(InfoOrderPay p, String msg) { p.initToast(msg); }
    public static void showToast(InfoOrderPay p, String msg, int time) { p.initToast(msg, time); }
    public static void showFailToast(InfoOrderPay p, String msg, int time) { p.initToast(msg, time); }
    public static void showSuccessToast(InfoOrderPay p, String msg, int time) { p.initToast(msg, time); }
    public static void showInfoToast(InfoOrderPay p, String msg, int time) { p.initToast(msg, time); }
    public static void showWarningToast(InfoOrderPay p, String msg, int time) { p.initToast(msg, time); }
    public static void showNoticeToast(InfoOrderPay p, String msg, int time) { p.initToast(msg, time); }
    public static void showErrorToast(InfoOrderPay p, String msg, int time) { p.initToast(msg, time); }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_infoorder_pay);

        // The receiver is registered before any request starts, so a result broadcast sent while
        // the screen is open is not missed.
        registerReceiver(mWeiXinPayResult, new IntentFilter("cn.cyrenia.weixinpayresult"));
        infoReleaseId = getIntent().getStringExtra("infoReleaseId");
        // The getStringExtra call returns null when the extra is missing, replacing the field's
        // default.
        type = getIntent().getStringExtra("type");

        initWidget();
    }

    private void initWidget() {
        rel_topMenu = (RelativeLayout) findViewById(R.id.rel_topMenu);
        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rel_topMenu);
        load = (LoadDataProgress) findViewById(R.id.load);
        btn_close = (Button) findViewById(R.id.btn_close);
        btn_pay = (Button) findViewById(R.id.btn_pay);
        tv_orderName = (TextView) findViewById(R.id.tv_orderName);
        tv_orderPrice = (TextView) findViewById(R.id.tv_orderPrice);

        iv_zhifubao = (ImageView) findViewById(R.id.iv_zhifubao);
        iv_weixin = (ImageView) findViewById(R.id.iv_weixin);

        ll_weixin = (LinearLayout) findViewById(R.id.ll_weixin);
        ll_zhifubao = (LinearLayout) findViewById(R.id.ll_zhifubao);

        fl_payMoney = (LinearLayout) findViewById(R.id.fl_payMoney);
        fl_paySuccess = (LinearLayout) findViewById(R.id.fl_paySuccess);

        btn_pay.setOnClickListener(this);
        iv_zhifubao.setOnClickListener(this);
        iv_weixin.setOnClickListener(this);
        btn_close.setOnClickListener(this);

        // One dialog is created here and reused. commitOrder shows it, and it is exposed through
        // getLoadDialog.
        loadDialog = createLoadingDialog(R.string.loading_fromServer);

        btn_check = (Button) findViewById(R.id.btn_check);
        btn_release = (Button) findViewById(R.id.btn_release);

        btn_check.setOnClickListener(this);
        btn_release.setOnClickListener(this);

        // The handler must exist before getDetail runs, because the request captures the handler
        // reference when it is constructed. Swapping these two lines would pass a null handler.
        handler = new PayHandler(this, null);
        getDetail(GETDETAIL_WHAT);
    }

    /**
     * 获取订单详情
     *
     * @param action
     */
    private void getDetail(int action) {

        // Sends appId, memberId and infoReleaseId, serialised by map2Json, to the detail method
        // under INFO_RELEASE_BASE. reloadDetail lets other classes repeat this request.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("appId", "YOUR_APP_ID");
        map.put("memberId", getInfo().getUserId());
        map.put("infoReleaseId", infoReleaseId);
        WebServicePool pool = new WebServicePool(action, handler, "json", map2Json(map), "http://ws.appserver.example", YYGYContants.INFO_RELEASE_BASE, METHOD_GETDETAIL);
        pool.doRequest(pool);

    }

    /**
     * 提交订单
     *
     * @param action
     */
    private void commitOrder(int action) {
        // The loading dialog is shown before the request is built, so it is visible for the whole
        // commit. Unlike the detail request, the commit also sends type.
        loadDialog.show();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("appId", "YOUR_APP_ID");
        map.put("memberId", getInfo().getUserId());
        map.put("type", type);
        map.put("infoReleaseId", infoReleaseId);

        WebServicePool pool = new WebServicePool(action, handler, "json", map2Json(map), "http://ws.appserver.example", YYGYContants.INFO_RELEASE_BASE, METHOD_COMMIT);
        pool.doRequest(pool);

    }

    /**
     * 从服务器请求支付宝加密字符串
     */
    private void getZFBSign(int action) {
        // orderId is only assigned through setOrderId, so calling this before then sends a null
        // orderId.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("orderId", orderId);
        map.put("memberId", getInfo().getUserId());
        map.put("appId", "YOUR_APP_ID");

        HttpPostRequestPool requestPool = new HttpPostRequestPool(action, YYGYContants.INFO_RELEASE_SIGN, handler, PublicUtil.map2Json(map));
        requestPool.doRequest(requestPool);
    }

    /**
     * 从服务器请求微信支付加密字符串
     */
    private void getWeiXinSign(int action) {
        // Same payload as getZFBSign, sent to the WeChat sign endpoint instead.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("orderId", orderId);
        map.put("memberId", getInfo().getUserId());
        map.put("appId", "YOUR_APP_ID");

        HttpPostRequestPool requestPool = new HttpPostRequestPool(action, YYGYContants.INFO_RELEASE_SIGN_WEXIN, handler, PublicUtil.map2Json(map));
        requestPool.doRequest(requestPool);
    }

    /**
     * 校验支付宝支付结果
     *
     * @param action
     */
    private void getZFBServiceState(int action) {
        // Same orderId, memberId and appId payload, sent to the endpoint that reads the
        // server-side order state for info releases.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("orderId", orderId);
        map.put("memberId", getInfo().getUserId());
        map.put("appId", "YOUR_APP_ID");

        HttpPostRequestPool requestPool = new HttpPostRequestPool(action, YYGYContants.PAY_READ_SERVER_ORDERSTATE_INFORELEASE, handler, PublicUtil.map2Json(map));
        requestPool.doRequest(requestPool);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_zhifubao:// 支付宝支付
                // Selecting Alipay sets the choice to 1 and shows the icons as a pair of radio
                // buttons, marking this one selected and the other unselected.
                currentPayType = 1;
                iv_zhifubao.setImageResource(R.drawable.radio_btn_s);
                iv_weixin.setImageResource(R.drawable.radio_btn_n);
                break;
            case R.id.iv_weixin:// 微信支付
                currentPayType = 2;
                iv_weixin.setImageResource(R.drawable.radio_btn_s);
                iv_zhifubao.setImageResource(R.drawable.radio_btn_n);
                break;
            case R.id.btn_pay:// 支付
                // The pay button only submits the order. The chosen pay type is left for other
                // classes to read through getCurrentPayType.
                commitOrder(COMMIT_WHAT);
                break;
            case R.id.btn_close:// 关闭
                finish();
                break;
            case R.id.btn_check://核对详情
                // Opens the detail screen for the same release and closes this one, so going back
                // does not return here.
                Intent intent = new Intent(this, InfoReleaseDetail.class);
                intent.putExtra("infoReleaseId", infoReleaseId);
                startActivity(intent);
                finish();
                break;
            case R.id.btn_release:
                // Opens InfoCategoryNine with no extras and closes this screen.
                Intent intent1 = new Intent(this, InfoCategoryNine.class);
                startActivity(intent1);
                finish();
                break;
        }
    }

    /**
     * 支付宝支付
     *
     * @param what
     * @param data
     * @param sign
     */
    public void payZFB(int what, String data, String sign) {
        // start the pay.
        sign = sign.replace(" ", "+");
        // Spaces are turned into '+' before URL-encoding, and URLEncoder then writes '+' as %2B.
        // For example, "ab c" becomes "ab+c" and then "ab%2Bc". UTF-8 is always available in Java,
        // so the catch branch does not run in practice.
        try {
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Appends the quoted sign and sign_type fields to the order data. For example, data "a=1"
        // with sign "x%2By" gives a=1&sign="x%2By"&sign_type="RSA".
        final String info = data + "&sign=\"" + sign + "\"&sign_type=\"RSA\"";
        // The payment call runs on its own new thread, which is given this activity, the order
        // string and the action code.
        Thread payThread = new Thread(new AlipayPayTask(InfoOrderPay.this, info, what));
        payThread.start();

    }

    /**
     * 启动新线程校验支付宝
     *
     * @param what
     */
    public void checkExistZFB(int what) {
        // Each call starts a new thread, and the account check task receives only this activity.
        Thread checkThread = new Thread(new AlipayAccountCheckTask(InfoOrderPay.this));
        checkThread.start();
    }

    /**
     * 重新加载页面数据
     */
    private void setData() {
        // Does nothing while orderVo is null, for example before setOrderVo has been called.
        if (orderVo != null) {
            // Only the exact string "1" shows a payment area. Any other value, including null,
            // hides it.
            if ("1".equals(orderVo.getHaveWeixin())) {
                ll_weixin.setVisibility(View.VISIBLE);
            } else {
                ll_weixin.setVisibility(View.GONE);
            }
            if ("1".equals(orderVo.getHaveZhifubao())) {
                ll_zhifubao.setVisibility(View.VISIBLE);
            } else {
                ll_zhifubao.setVisibility(View.GONE);
            }

            // The price is shown with the moneyFlag prefix. Appending "" makes a null order name
            // display as "null".
            tv_orderPrice.setText(YYGYContants.moneyFlag + orderVo.getReleasePrice());
            tv_orderName.setText(orderVo.getOrderName() + "");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This matches the registration in onCreate, and leaving it out would leak the receiver.
        unregisterReceiver(mWeiXinPayResult);
    }
}
