/*
 * Shows the payment page for one service order and starts payment through Alipay or WeChat.
 * onCreate reads orderId and isFree from the intent extras. A free order only reveals the free
 * panel; otherwise getDetail asks the web service for the order detail, and setPaymentInfoVo plus
 * setData are the public entry points that store that detail and fill the views. Confirming
 * payment either starts an Alipay check on a worker thread or requests a WeChat signature. Every
 * request hands its reply to the one handler, tagged with a what code, and WeChat results arrive
 * as the cn.cyrenia.weixinpayresult broadcast, registered for the activity's lifetime.
 */
package cn.cyrenia.vertify.activity.reserve.liveService;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.vo.reserve.liveService.LiveServiceOnlinePaymentInfoVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.network.request.HttpPostRequestPool;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import unnamed.LiveServiceOnlinePaymentCheckAccountRunnable;
import unnamed.LiveServiceOnlinePaymentHandler;
import unnamed.LiveServiceOnlinePaymentPayRunnable;
import unnamed.LiveServiceOnlinePaymentResultReceiver;

/**
 * 在线支付页面
 */
public class LiveServiceOnlinePayment extends BaseAct implements
		View.OnClickListener {

	/**
	 * Top bar, tinted in initWidget with the same person-centre colour as btn_Sure.
	 */
	private RelativeLayout rel_topMenu;

	private Button btn_Back;
	private Button btn_Sure;

	private TextView tv_Time;// 支付时限文字
	private TextView tv_ShopName;// 店名
	private TextView tv_Price;// 支付价格
	private ImageView img_WeChat;// 微信选择按钮
	private ImageView img_AilPay;// 支付宝选择按钮
	private LinearLayout line_Wechat;// 微信布局
	private LinearLayout line_AilPay;// 支付宝布局

	// 免费
	private LinearLayout ll_free;

	/**
	 * Panel for paid orders. After initWidget exactly one of ll_pay and ll_free is visible, and
	 * both can be reached through getPayLayout and getFreeLayout.
	 */
	private LinearLayout ll_pay;

	// 查看我的订单
	private TextView ll_checkOrder;
	// 查看服务列表
	private TextView ll_serviceList;

	private LinearLayout ll_shop;// 点击跳入相关店铺页面

	/**
	 * Full-page loading view. It is hidden at once for free orders because no detail request is
	 * made for them.
	 */
	private LoadDataProgress load;

	/**
	 * 获取详情
	 */
	private final int GETDETAIL_WHAT = 1;
	/**
	 * Web method name used by getDetail. Its reply comes back on handler tagged with
	 * GETDETAIL_WHAT (1).
	 */
	private final String METHOD_GETDETAIL = "getServiceOrderPayDetail";
	private String orderId;// 订单id
	/**
	 * Only the exact string "1" counts as free. Any other value, including null, takes the paid
	 * path.
	 */
	private String isFree; // 是否免费，1免费

	/**
	 * Receives every request reply, told apart by the what code: 1 for the detail and 9 for the
	 * WeChat signature started from onClick.
	 */
	private Handler handler;

	/**
	 * Null until the detail is stored through setPaymentInfoVo, and it stays null for free orders.
	 * setData and the ll_shop tap both check for null.
	 */
	private LiveServiceOnlinePaymentInfoVo PaymentInfoVo;

	/** 支付类型 1 支付宝 2 微信 */
	private int currentPayType = -1;

	/**
	 * 微信广播接收
	 */
	private BroadcastReceiver mWeiXinPayResult = new LiveServiceOnlinePaymentResultReceiver(
			this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_livopayment);
		HQCHApplication.addActivity(this);

		// getExtras() is used without a null check, so the starting intent must carry extras
		// holding orderId and isFree as strings.
		Bundle bundle = getIntent().getExtras();
		// Paired with unregisterReceiver in onDestroy, so the receiver lives as long as this
		// activity instance.
		registerReceiver(mWeiXinPayResult, new IntentFilter(
				"cn.cyrenia.weixinpayresult"));// 注册广播接收
		orderId = bundle.getString("orderId");
		isFree = bundle.getString("isFree");
		// Runs after orderId and isFree are read, because the paid branch of initWidget sends
		// orderId in getDetail.
		initWidget();
	}

	private void initWidget() {
		load = (LoadDataProgress) findViewById(R.id.load);

		btn_Back = (Button) findViewById(R.id.btn_back);
		btn_Sure = (Button) findViewById(R.id.btn_sure);
		tv_Time = (TextView) findViewById(R.id.tv_time);
		tv_ShopName = (TextView) findViewById(R.id.tv_shopname);
		tv_Price = (TextView) findViewById(R.id.tv_price);
		img_WeChat = (ImageView) findViewById(R.id.img_select_weixin);
		img_AilPay = (ImageView) findViewById(R.id.img_select_zhifubao);
		line_Wechat = (LinearLayout) findViewById(R.id.line_wechatselect);
		line_AilPay = (LinearLayout) findViewById(R.id.line_ailpayselect);
		ll_free = (LinearLayout) findViewById(R.id.ll_free);
		ll_pay = (LinearLayout) findViewById(R.id.ll_pay);
		ll_checkOrder = (TextView) findViewById(R.id.ll_checkOrder);
		ll_serviceList = (TextView) findViewById(R.id.ll_serviceList);
		ll_shop = (LinearLayout) findViewById(R.id.ll_shop);

		loadDialog = createLoadingDialog(R.string.login_hint);

		rel_topMenu = (RelativeLayout) findViewById(R.id.rel_topMenu);
		FunctionPublic.setBackgroundColor(
				HQCHApplication.PERSIONCENTER_TOP_COLOR, rel_topMenu);
		FunctionPublic.setBackgroundColor(
				HQCHApplication.PERSIONCENTER_TOP_COLOR, btn_Sure);

		ll_serviceList.setOnClickListener(this);
		ll_checkOrder.setOnClickListener(this);
		btn_Back.setOnClickListener(this);
		img_WeChat.setOnClickListener(this);
		img_AilPay.setOnClickListener(this);
		btn_Sure.setOnClickListener(this);
		ll_shop.setOnClickListener(this);

		// Must exist before getDetail runs below, because WebServicePool is given this handler to
		// deliver the reply.
		handler = new LiveServiceOnlinePaymentHandler(this, null);

		// On a free order the free panel shows, the loading view is hidden and no detail request
		// is sent, so PaymentInfoVo is never filled.
		if ("1".equals(isFree)) {
			ll_free.setVisibility(View.VISIBLE);
			ll_pay.setVisibility(View.GONE);
			load.hidden();
		} else {
			ll_free.setVisibility(View.GONE);
			ll_pay.setVisibility(View.VISIBLE);
			getDetail(GETDETAIL_WHAT);// 请求付款详情
		}

	}

	/**
	 * 发起请求，服务订单详情，为了显示店铺加付款金额
	 * 
	 * @param what
	 */
	private void getDetail(int what) {
		// Builds a JSON body of appId, memberId and orderId and calls the detail method under
		// LIVESERVICE_BASE. The reply arrives on handler under the given what.
		Map<String, Object> requestDataMap = new HashMap<String, Object>();
		requestDataMap.put("appId", "YOUR_APP_ID");
		requestDataMap.put("memberId", getInfo().getUserId());
		requestDataMap.put("orderId", orderId);
		WebServicePool webServicePool = new WebServicePool(what, handler,
				"json", map2Json(requestDataMap), "http://ws.service.example",
				YYGYContants.LIVESERVICE_BASE, METHOD_GETDETAIL);
		webServicePool.doRequest(webServicePool);
	}

	/**
	 * Does nothing while PaymentInfoVo is null, so the detail must be stored first. The price
	 * label and the confirm button both show moneyFlag followed by getOrderPrice, so a price of 50
	 * reads as the flag then 50.
	 */
	public void setData() {
		if (PaymentInfoVo != null) {
			tv_ShopName.setText(PaymentInfoVo.getShopName());
			tv_Price.setText(YYGYContants.moneyFlag
					+ PaymentInfoVo.getOrderPrice());
			tv_Time.setText("请于" + PaymentInfoVo.getRestTime()
					+ "之前完成支付，过时订单将会自动取消！");
			btn_Sure.setText("确认支付" + YYGYContants.moneyFlag
					+ PaymentInfoVo.getOrderPrice());

			// Each channel row shows only when its flag is exactly "1". Any other value or null
			// hides it, so both rows can end up hidden.
			if ("1".equals(PaymentInfoVo.getHaveWeixin())) {
				line_Wechat.setVisibility(View.VISIBLE);
			} else {
				line_Wechat.setVisibility(View.GONE);
			}

			if ("1".equals(PaymentInfoVo.getHaveZhifubao())) {
				line_AilPay.setVisibility(View.VISIBLE);
			} else {
				line_AilPay.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;

		// 微信支付
		case R.id.img_select_weixin:
			// Records the choice (2 means WeChat) and swaps the two icons so only the chosen one
			// looks selected. Only the icons have click listeners here, not the row layouts.
			currentPayType = 2;
			img_WeChat.setImageResource(R.drawable.btn_select);
			img_AilPay.setImageResource(R.drawable.btn_unselect);
			break;

		// 支付宝支付
		case R.id.img_select_zhifubao:
			currentPayType = 1;
			img_AilPay.setImageResource(R.drawable.btn_select);
			img_WeChat.setImageResource(R.drawable.btn_unselect);
			break;
		// 确认支付
		case R.id.btn_sure:
			// The loading dialog is shown before the pay type is checked, and it is dismissed again
			// when the "choose a payment method" toast appears.
			loadDialog.show();
			// Type 1 starts the Alipay presence check on a worker thread. Type 2 goes straight to
			// the WeChat signature request with what 9.
			if (currentPayType == 1) {
				// 判断是否存在支付宝
				checkExistZFB(8);
			} else if (currentPayType == 2) {
				// 微信支付
				getWeiXinSign(9);
			} else {
				loadDialog.dismiss();
				initToast("请选择支付方式", Toast.LENGTH_SHORT);
			}

			break;
		// 查看服务列表
		case R.id.ll_serviceList:
			intent = new Intent(this, LiveServiceBase.class);
			startActivity(intent);
			break;
		// 查看我的订单
		case R.id.ll_checkOrder:
			intent = new Intent(this, LiveServiceOrderList.class);
			startActivity(intent);
			HQCHApplication.finishActivity();
			break;
		// 到店铺
		case R.id.ll_shop:
			intent = new Intent(this, LiveServiceDetailHome.class);
			// PaymentInfoVo is null before the detail loads, or on a free order, and the tap is
			// ignored in that case.
			if (PaymentInfoVo != null) {
				intent.putExtra("shopId", PaymentInfoVo.getShopId());
				startActivity(intent);
			}
			break;

		default:
			break;
		}
	}

	// ------------------支付宝支付----------------------
	// 支付宝 获取签名
	private void getZFBSign(int what) {
		// Sends the same three-field body as getWeiXinSign and getZFBServiceState, posted as JSON
		// to RESERVE_LIVESERVICE_SIGN. Outside code reaches it through requestZFBSign, and the
		// reply returns on handler under what.
		Map<String, Object> requestDataMap = new HashMap<String, Object>();
		requestDataMap.put("orderId", orderId);
		requestDataMap.put("memberId", getInfo().getUserId());
		requestDataMap.put("appId", "YOUR_APP_ID");
		HttpPostRequestPool mHttpPostRequestPool = new HttpPostRequestPool(
				what, YYGYContants.RESERVE_LIVESERVICE_SIGN, handler,
				PublicUtil.map2Json(requestDataMap));
		mHttpPostRequestPool.doRequest(mHttpPostRequestPool);
	}

	// 微信支付 获取签名
	private void getWeiXinSign(int what) {
		// Posts to RESERVE_LIVESERVICE_SIGN_WEIXIN. onClick calls it with what 9, and the
		// signature reply arrives on handler.
		Map<String, Object> requestDataMap = new HashMap<String, Object>();
		requestDataMap.put("orderId", orderId);
		requestDataMap.put("memberId", getInfo().getUserId());
		requestDataMap.put("appId", "YOUR_APP_ID");
		HttpPostRequestPool mHttpPostRequestPool = new HttpPostRequestPool(what,
				YYGYContants.RESERVE_LIVESERVICE_SIGN_WEIXIN, handler,
				PublicUtil.map2Json(requestDataMap));
		mHttpPostRequestPool.doRequest(mHttpPostRequestPool);
	}

	// 支付宝查询支付服务状态
	private void getZFBServiceState(int what) {
		// Posts to RESERVE_LIVESERVICE_SIGN_ORDERSTATE to ask for the order's payment state.
		// Callers reach it through queryZFBServiceState.
		Map<String, Object> requestDataMap = new HashMap<String, Object>();
		requestDataMap.put("orderId", orderId);
		requestDataMap.put("memberId", getInfo().getUserId());
		requestDataMap.put("appId", "YOUR_APP_ID");
		HttpPostRequestPool mHttpPostRequestPool = new HttpPostRequestPool(what,
				YYGYContants.RESERVE_LIVESERVICE_SIGN_ORDERSTATE, handler,
				PublicUtil.map2Json(requestDataMap));
		mHttpPostRequestPool.doRequest(mHttpPostRequestPool);
	}

	// 支付宝支付
	public void payZFB(int what, String orderInfo, String sign2) {
		// URLEncoder turns a space into '+' and a '+' into %2B. Replacing spaces with '+' first
		// makes both end as %2B, so "a b+c" becomes "a+b+c" and then "a%2Bb%2Bc".
		sign2 = sign2.replace(" ", "+");
		try {
			sign2 = URLEncoder.encode(sign2, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is a charset every Java platform must support, so this branch is not reached
			// in practice. If it were, sign2 would stay unencoded.
			e.printStackTrace();
		}
		// Appends the encoded signature and sign_type RSA, each in double quotes, so orderInfo X
		// and signature S give X&sign="S"&sign_type="RSA".
		final String orderInfo2 = orderInfo + "&sign=\"" + sign2
				+ "\"&sign_type=\"RSA\"";
		// The payment call runs on a new thread, off the UI thread. The runnable gets this
		// activity and what, so it can reach the handler and dialogs through the static wrappers.
		Runnable payRunnable = new LiveServiceOnlinePaymentPayRunnable(this,
				orderInfo2, what);
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	// 检查支付宝终端
	public void checkExistZFB(int what) {
		// Runs the Alipay account check on a new thread, with only this activity passed to the
		// runnable.
		Runnable payRunnable = new LiveServiceOnlinePaymentCheckAccountRunnable(
				this);
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Matches the single registerReceiver call in onCreate for this instance.
		unregisterReceiver(mWeiXinPayResult);// 解除广播监听
	}

	// 供支付的handler、线程和广播接收者调用；各提示框都是同一个加载框
	public static LoadDataProgress getLoad(LiveServiceOnlinePayment owner) {
		return owner.load;
	}

	/**
	 * Stores the detail without touching any view; setData must be called afterwards to show it.
	 */
	public static void setPaymentInfoVo(LiveServiceOnlinePayment owner, LiveServiceOnlinePaymentInfoVo vo) {
		owner.PaymentInfoVo = vo;
	}

	public static Handler getHandler(LiveServiceOnlinePayment owner) {
		return owner.handler;
	}

	public static LinearLayout getPayLayout(LiveServiceOnlinePayment owner) {
		return owner.ll_pay;
	}

	public static LinearLayout getFreeLayout(LiveServiceOnlinePayment owner) {
		return owner.ll_free;
	}

	/**
	 * Re-sends the detail request under whatever what code the caller picks, so the reply lands on
	 * the same handler with that code.
	 */
	public static void refreshDetail(LiveServiceOnlinePayment owner, int what) {
		owner.getDetail(what);
	}

	public static void requestZFBSign(LiveServiceOnlinePayment owner, int what) {
		owner.getZFBSign(what);
	}

	public static void queryZFBServiceState(LiveServiceOnlinePayment owner, int what) {
		owner.getZFBServiceState(what);
	}

	/**
	 * Both result checks forward the same three arguments to the inherited checkResult and differ
	 * only in name.
	 */
	public static boolean checkPayResult(LiveServiceOnlinePayment owner, String result, String errMsg, String okMsg) {
		return owner.checkResult(result, errMsg, okMsg);
	}

	public static boolean checkWeiXinSignResult(LiveServiceOnlinePayment owner, String result, String errMsg, String okMsg) {
		return owner.checkResult(result, errMsg, okMsg);
	}

	/**
	 * Every dialog getter returns loadDialog, so dismissing through one closes the dialog shown
	 * through any other.
	 */
	public static Dialog getSignDialog(LiveServiceOnlinePayment owner) {
		return owner.loadDialog;
	}

	public static Dialog getNullSignDialog(LiveServiceOnlinePayment owner) {
		return owner.loadDialog;
	}

	public static Dialog getSignErrorDialog(LiveServiceOnlinePayment owner) {
		return owner.loadDialog;
	}

	public static Dialog getWeiXinDialog(LiveServiceOnlinePayment owner) {
		return owner.loadDialog;
	}

	public static Dialog getPayStateDialog(LiveServiceOnlinePayment owner) {
		return owner.loadDialog;
	}

	public static Dialog getLoadDialog(LiveServiceOnlinePayment owner) {
		return owner.loadDialog;
	}

	public static Dialog getQueryDialog(LiveServiceOnlinePayment owner) {
		return owner.loadDialog;
	}

	public static Dialog getCheckDialog(LiveServiceOnlinePayment owner) {
		return owner.loadDialog;
	}

	/**
	 * All toast wrappers forward msg and time, such as Toast.LENGTH_SHORT, to initToast unchanged.
	 */
	public static void showNullSignToast(LiveServiceOnlinePayment owner, String msg, int time) {
		owner.initToast(msg, time);
	}

	public static void showSignErrorToast(LiveServiceOnlinePayment owner, String msg, int time) {
		owner.initToast(msg, time);
	}

	public static void showToast(LiveServiceOnlinePayment owner, String msg, int time) {
		owner.initToast(msg, time);
	}

	public static void showPayFailToast(LiveServiceOnlinePayment owner, String msg, int time) {
		owner.initToast(msg, time);
	}

	public static void showNoAlipayToast(LiveServiceOnlinePayment owner, String msg, int time) {
		owner.initToast(msg, time);
	}

	public static void showReceiverSuccessToast(LiveServiceOnlinePayment owner, String msg, int time) {
		owner.initToast(msg, time);
	}

	public static void showReceiverFailToast(LiveServiceOnlinePayment owner, String msg, int time) {
		owner.initToast(msg, time);
	}
}
