/*
 * After an order is submitted, this screen loads the sub-orders named by the ids extra and lets
 * the user pay each one. All requests go through one SubOrderResultHolder, and what codes tell the
 * replies apart: 1 is load, 6 is state check, 9 is WeChat signature, and 7 is given to the Alipay
 * thread. payOnline records payingOrder first, because post and showPayResult both read it. A
 * receiver for the WeChat result broadcast lives from onCreate to onDestroy.
 */
package cn.cyrenia.vertify.activity.buy;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.buy.BuyOrderVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.vertify.activity.buy.adapter.BuySubOrderResultAdapter;
import cn.cyrenia.vertify.network.request.HttpPostRequestPool;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.AccountCheckRunnable;
import unnamed.PayResultReceiver2;
import unnamed.PayRunnable;
import unnamed.SubOrderResultHolder;

/**
 * 提交订单的结果：各店铺的子订单，逐个在线支付（支付宝或微信）
 */
public class BuySubOrderResult extends BuyBaseAct implements View.OnClickListener {
	private String ids;
	private String isVirtual;
	private ArrayList<BuyOrderVo> itemList = new ArrayList<BuyOrderVo>();
	private BuySubOrderResultAdapter adapter;
	private LoadDataProgress load;
	private ListView listView;
	private RadioGroup rg_payType;
	private SubOrderResultHolder handler;
	/** 正在支付的订单 */
	private BuyOrderVo payingOrder;
	/**
	 * Created with the activity and registered in onCreate for the cn.cyrenia.weixinpayresult
	 * action. onDestroy unregisters it.
	 */
	private BroadcastReceiver weiXinPayResult = new PayResultReceiver2(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buy_suborder_result);
		ids = getIntent().getStringExtra("ids");
		isVirtual = getIntent().getStringExtra("isVirtual");
		loadDialog = createLoadingDialog(R.string.loading);
		handler = new SubOrderResultHolder(this);
		RelativeLayout rl_top = (RelativeLayout) findViewById(R.id.rl_top);
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rl_top);
		load = (LoadDataProgress) findViewById(R.id.load);
		listView = (ListView) findViewById(R.id.lv_orders);
		rg_payType = (RadioGroup) findViewById(R.id.rg_payType);
		findViewById(R.id.btn_back).setOnClickListener(this);
		findViewById(R.id.btn_orders).setOnClickListener(this);
		registerReceiver(weiXinPayResult, new IntentFilter("cn.cyrenia.weixinpayresult"));
		load.show(R.string.wait, true, true, "255");
		// Loads the sub-orders for the ids extra with what code 1 while the wait view is showing.
		a(this, ids, 1);
	}

	/** 子订单列表 */
	public void showOrders(ArrayList<BuyOrderVo> orders) {
		// The list is refilled in place so the adapter, created once on the first call, keeps
		// pointing at itemList. A null orders just clears the list.
		itemList.clear();
		if (orders != null) {
			itemList.addAll(orders);
		}
		if (adapter == null) {
			adapter = new BuySubOrderResultAdapter(this, itemList, this);
			// The pay-type listener comes from the handler and is attached only when the adapter
			// is first built.
			adapter.setOnPayTypeChangeListener(handler.payTypeListener());
			listView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
	}

	/** 支付第 position 个子订单：支付宝先检查客户端，微信先取签名 */
	public void payOnline(int position) {
		// payingOrder must be set before any request, because post reads its id and showPayResult
		// passes it on.
		payingOrder = itemList.get(position);
		loadDialog.show();
		// The screen-wide pay type picks the route. WeChat asks the server for a signature with
		// what 9, and anything else runs AccountCheckRunnable on a background thread.
		if (rg_payType.getCheckedRadioButtonId() == R.id.rb_weixin) {
			post(9, YYGYContants.BUY_GET_SIGN_WEIXIN);
		} else {
			new Thread(new AccountCheckRunnable(this)).start();
		}
	}

	/** 支付宝：用服务端签名的订单信息调起支付 */
	public void payZFB(String orderInfo, String sign) {
		try {
			// Spaces in the signature are turned back into plus signs before URL encoding.
			// Example: "ab c=" becomes "ab+c=" and then "ab%2Bc%3D". If encoding throws, the sign
			// with spaces already replaced is kept.
			sign = URLEncoder.encode(sign.replace(" ", "+"), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Appends the quoted signature and the RSA sign type to the order string. The payment then
		// runs on its own thread with code 7.
		String payInfo = orderInfo + "&sign=\"" + sign + "\"&sign_type=\"RSA\"";
		new Thread(new PayRunnable(this, payInfo, 7)).start();
	}

	/** 再次购买：打开订单中的商品 */
	public void againBuy(BuyOrderVo vo) {
		Intent intent = new Intent(this, BuyProductDetail.class);
		// Reopens the product of the first order item, or the virtual product id when the order
		// has no items.
		intent.putExtra("id", vo.getOrderItem().size() > 0 ? vo.getOrderItem().get(0).getProductId() : vo.getVirtualProductId());
		startActivity(intent);
	}

	/** 向服务端请求支付宝签名(5)、确认支付状态(6)或微信签名(9) */
	public void post(int what, String url) {
		// Every post carries only the paying order id, the member id and the app id. url selects
		// the server action.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("orderId", payingOrder.getId());
		map.put("memberId", getInfo().getUserId());
		map.put("appId", "YOUR_APP_ID");
		HttpPostRequestPool pool = new HttpPostRequestPool(what, url, handler, map2Json(map));
		pool.doRequest(pool);
	}

	/** 支付完成：打开支付结果 */
	public void showPayResult() {
		// Passes the paid order and the virtual flag on to the result screen.
		Intent intent = new Intent(this, BuyPayResult.class);
		intent.putExtra("buyOrderVo", payingOrder);
		intent.putExtra("isVirtual", isVirtual);
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_orders:
			// Opens the order list with the same virtual flag and closes this screen, so back does
			// not return here.
			Intent intent = new Intent(this, BuyMyOrderList.class);
			intent.putExtra("isVirtual", isVirtual);
			startActivity(intent);
			finish();
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(weiXinPayResult);
	}

	public static Handler getHandler(BuySubOrderResult act) {
		return act.handler;
	}

	/** 按订单号加载子订单 */
	public static void a(BuySubOrderResult act, String ids, int what) {
		// Requests page 1 of orderList_sd with up to 99 orders matching ids, so a single reply
		// holds all sub-orders of one submit.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("appId", "YOUR_APP_ID");
		map.put("memberId", act.getInfo().getUserId());
		map.put("ids", ids);
		map.put("currPage", 1);
		map.put("pageSize", 99);
		WebServicePool pool = new WebServicePool(what, act.handler, "json", act.map2Json(map), "http://ws.shop.example",
				YYGYContants.BUY_SUBURL_BUSINESS, "orderList_sd");
		pool.doRequest(pool);
	}

	public static LoadDataProgress b(BuySubOrderResult act) {
		return act.load;
	}

	public static String c(BuySubOrderResult act) {
		return act.ids;
	}

	public static ArrayList<BuyOrderVo> d(BuySubOrderResult act) {
		return act.itemList;
	}

	public static BuySubOrderResultAdapter g(BuySubOrderResult act) {
		return act.adapter;
	}

	/**
	 * f and g both forward a message and a duration to the inherited toast.
	 */
	public static void f(BuySubOrderResult act, String msg, int time) {
		act.initToast(msg, time);
	}

	public static void g(BuySubOrderResult act, String msg, int time) {
		act.initToast(msg, time);
	}

	/** 微信支付成功后向服务端确认支付状态 */
	public static void j(BuySubOrderResult act) {
		// Shows the dialog, then asks the server for the order state of payingOrder with what 6.
		act.loadDialog.show();
		act.post(6, YYGYContants.BUY_GET_SERVER_ORDERSTATE);
	}

	/**
	 * Forwards to the inherited checkResult so outside classes can call it.
	 */
	public static boolean checkResult(BuySubOrderResult act, String result, String errMsg, String okMsg) {
		return act.checkResult(result, errMsg, okMsg);
	}
}
