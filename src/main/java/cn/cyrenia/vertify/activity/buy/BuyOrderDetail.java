/*
 * Shows one order, identified by the orderId extra, and offers the actions its status allows.
 * loadData posts the detail request on every onResume, and BuyOrderDetailHolder receives the reply
 * with the message codes below. showOrder fills the views and stores orderVo. Cancel and receipt
 * go through send, which needs orderVo for the groupId, so actions depend on showOrder having run.
 * Pay and refund open other screens, and this one refreshes itself when it resumes.
 */
package cn.cyrenia.vertify.activity.buy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.buy.BuyOrderVo;
import cn.cyrenia.mcd.vo.buy.ShopCarOrderVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.HashMap;
import java.util.Map;

import unnamed.BuyOrderDetailHolder;

/**
 * 订单详情：待付款可支付、取消，已付款可申请退款，已发货可确认收货
 */
public class BuyOrderDetail extends BuyBaseAct implements View.OnClickListener {
	/**
	 * Public because BuyOrderDetailHolder distinguishes replies by these codes.
	 */
	public static final int DETAIL_WHAT = 1;
	public static final int CANCEL_WHAT = 2;
	public static final int RECEIPT_WHAT = 3;

	private String orderId;
	/**
	 * Null until showOrder runs. send and the refund branch dereference it.
	 */
	private BuyOrderVo orderVo;
	private LoadDataProgress load;
	private TextView tv_orderNo, tv_status, tv_contact, tv_products, tv_price, tv_remark;
	private Button btn_pay, btn_cancel, btn_refund, btn_receipt;
	private BuyOrderDetailHolder handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buy_order_detail);
		orderId = getIntent().getStringExtra("orderId");
		// loadDialog covers actions, while the load view covers the first detail fetch.
		loadDialog = createLoadingDialog(R.string.loading);
		handler = new BuyOrderDetailHolder(this);
		RelativeLayout rl_top = (RelativeLayout) findViewById(R.id.rl_top);
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rl_top);
		load = (LoadDataProgress) findViewById(R.id.load);
		tv_orderNo = (TextView) findViewById(R.id.tv_orderNo);
		tv_status = (TextView) findViewById(R.id.tv_status);
		tv_contact = (TextView) findViewById(R.id.tv_contact);
		tv_products = (TextView) findViewById(R.id.tv_products);
		tv_price = (TextView) findViewById(R.id.tv_price);
		tv_remark = (TextView) findViewById(R.id.tv_remark);
		btn_pay = (Button) findViewById(R.id.btn_pay);
		btn_cancel = (Button) findViewById(R.id.btn_cancel);
		btn_refund = (Button) findViewById(R.id.btn_refund);
		btn_receipt = (Button) findViewById(R.id.btn_receipt);
		for (View v : new View[] {findViewById(R.id.btn_back), btn_pay, btn_cancel, btn_refund, btn_receipt}) {
			v.setOnClickListener(this);
		}
		load.show(R.string.loading);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Refetches on every return, for example after paying or applying for a refund.
		loadData(this, orderId, DETAIL_WHAT);
	}

	/** 显示订单 */
	public void showOrder(BuyOrderVo vo) {
		orderVo = vo;
		load.hidden();
		tv_orderNo.setText("订单号: " + vo.getOrderNumber());
		tv_status.setText(BuyMyOrderList.statusText(vo));
		tv_contact.setText(vo.getContactName() + "  " + vo.getContactPhone() + "\n" + vo.getContactAddress());
		StringBuilder products = new StringBuilder();
		// getOrderItem must be non-null. Each item becomes one line, and trim drops the final
		// newline.
		for (ShopCarOrderVo item : vo.getOrderItem()) {
			products.append(item.getTitle()).append("  ").append(YYGYContants.moneyFlag).append(item.getPrice()).append(" x ").append(item.getNumber()).append("\n");
		}
		tv_products.setText(products.toString().trim());
		tv_price.setText(YYGYContants.moneyFlag + vo.getTotalPrice());
		tv_remark.setText(vo.getMsg());
		// Button rules: status 0 shows cancel, and shows pay only when type is 1; status 1 to 3
		// shows refund; status 2 with refundStatus "0" also shows receipt. For example, status 2
		// with refundStatus "1" shows refund only.
		int status = FunctionPublic.str2int(vo.getStatus());
		boolean noRefund = "0".equals(vo.getRefundStatus());
		btn_pay.setVisibility(status == 0 && vo.getType() == 1 ? View.VISIBLE : View.GONE);
		btn_cancel.setVisibility(status == 0 ? View.VISIBLE : View.GONE);
		btn_refund.setVisibility(status >= 1 && status <= 3 ? View.VISIBLE : View.GONE);
		btn_receipt.setVisibility(status == 2 && noRefund ? View.VISIBLE : View.GONE);
	}

	/**
	 * Shared by cancel and receipt; both send an empty reason and the loaded order's groupId.
	 */
	private void send(int what, String method) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("appId", "YOUR_APP_ID");
		map.put("memberId", getInfo().getUserId());
		map.put("id", orderId);
		map.put("reason", "");
		map.put("groupId", orderVo.getGroupId());
		loadDialog.show();
		WebServicePool pool = new WebServicePool(what, handler, "json", map2Json(map), "http://ws.service.example",
				YYGYContants.BUY_SUBURL_BUSINESS, method);
		pool.doRequest(pool);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_pay:
			// The single order id is passed under the "ids" extra.
			Intent pay = new Intent(this, BuySubOrderResult.class);
			pay.putExtra("ids", orderId);
			startActivity(pay);
			break;
		case R.id.btn_cancel:
			send(CANCEL_WHAT, "cancelOrder_sd");
			break;
		case R.id.btn_receipt:
			send(RECEIPT_WHAT, "receipt");
			break;
		case R.id.btn_refund:
			Intent refund = new Intent(this, BuyRefundApplyAct.class);
			refund.putExtra("orderVo", orderVo);
			refund.putExtra("orderId", orderId);
			refund.putExtra("groupId", orderVo.getGroupId());
			// Request code 2; the refreshed detail comes from onResume when this screen returns.
			startActivityForResult(refund, 2);
			break;
		}
	}

	/**
	 * Static so the reply handler can trigger a reload with a message code of its choice.
	 */
	public static void loadData(BuyOrderDetail act, String orderId, int what) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("appId", "YOUR_APP_ID");
		map.put("memberId", act.getInfo().getUserId());
		map.put("id", orderId);
		map.put("isNeedPostage", "1");
		WebServicePool pool = new WebServicePool(what, act.handler, "json", act.map2Json(map), "http://ws.service.example",
				YYGYContants.BUY_SUBURL_BUSINESS, "order_sd");
		pool.doRequest(pool);
	}

	public static String getOrderId(BuyOrderDetail act) {
		return act.orderId;
	}

	public static LoadDataProgress getLoad(BuyOrderDetail act) {
		return act.load;
	}

	/**
	 * Exposes the inherited protected checkResult to code outside the activity.
	 */
	public static boolean checkResult(BuyOrderDetail act, String result, String errMsg, String okMsg) {
		return act.checkResult(result, errMsg, okMsg);
	}
}
