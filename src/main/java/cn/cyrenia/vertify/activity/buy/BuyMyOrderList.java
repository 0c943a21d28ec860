/*
 * Lists the member's orders, or the member's voucher orders when isVirtual is "1", filtered by the
 * status extra. Each onResume posts a new request with BuyOrderListHolder as the reply handler,
 * which is given this activity. showOrders and getLoad are public so the list and progress view
 * can be updated from outside the activity. statusText turns an order's refund, virtual and normal
 * status into a label. The detail screens and the order detail page reuse that label.
 */
package cn.cyrenia.vertify.activity.buy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.buy.BuyOrderVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.BuyOrderListHolder;

/**
 * 我的订单：status 4待付款 1待发货 2待收货 5退款 -2全部；isVirtual为1时是卡券订单（0全部 1待付款 2待使用 3已使用 5退款）
 */
public class BuyMyOrderList extends BuyBaseAct implements View.OnClickListener, AdapterView.OnItemClickListener {
	/**
	 * A null status is sent as "-2" and a null isVirtual as "0"; see loadOrders.
	 */
	private String status;
	private String isVirtual;
	private ArrayList<BuyOrderVo> itemList = new ArrayList<BuyOrderVo>();
	private OrderAdapter adapter;
	private LoadDataProgress load;
	private ListView listView;
	private TextView tv_empty;
	private BuyOrderListHolder handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buy_my_order_list);
		status = getIntent().getStringExtra("status");
		isVirtual = getIntent().getStringExtra("isVirtual");
		handler = new BuyOrderListHolder(this);
		RelativeLayout rl_top = (RelativeLayout) findViewById(R.id.rl_top);
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rl_top);
		((TextView) findViewById(R.id.tv_title)).setText("1".equals(isVirtual) ? "我的卡券" : "我的订单");
		load = (LoadDataProgress) findViewById(R.id.load);
		listView = (ListView) findViewById(R.id.lv_orders);
		tv_empty = (TextView) findViewById(R.id.tv_empty);
		listView.setOnItemClickListener(this);
		findViewById(R.id.btn_back).setOnClickListener(this);
		// The progress view is shown here but is not hidden anywhere in this activity.
		load.show(R.string.loading);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads on every resume, so statuses changed in a detail screen show up on return.
		loadOrders(this, 1);
	}

	/**
	 * Requests only the first page of 50 orders; no later pages are fetched.
	 */
	public static void loadOrders(BuyMyOrderList act, int what) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("appId", "YOUR_APP_ID");
		map.put("memberId", act.getInfo().getUserId());
		map.put("status", act.status == null ? "-2" : act.status);
		map.put("isVirtual", act.isVirtual == null ? "0" : act.isVirtual);
		map.put("currPage", 1);
		map.put("pageSize", 50);
		WebServicePool pool = new WebServicePool(what, act.handler, "json", act.map2Json(map), "http://ws.shop.example",
				YYGYContants.BUY_SUBURL_BUSINESS, "orderList_sd");
		pool.doRequest(pool);
	}

	public static LoadDataProgress getLoad(BuyMyOrderList act) {
		return act.load;
	}

	/** 显示订单 */
	public void showOrders(ArrayList<BuyOrderVo> orders) {
		itemList.clear();
		if (orders != null) {
			itemList.addAll(orders);
		}
		tv_empty.setVisibility(itemList.size() == 0 ? View.VISIBLE : View.GONE);
		if (adapter == null) {
			adapter = new OrderAdapter();
			listView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
	}

	/** 订单状态文字 */
	public static String statusText(BuyOrderVo vo) {
		// Refund status wins over everything else when it is non-null and not "0": "5" reads as
		// refunded, and any other value, such as "3", reads as refund in progress.
		if (!"0".equals(vo.getRefundStatus()) && vo.getRefundStatus() != null) {
			return "5".equals(vo.getRefundStatus()) ? "已退款" : "退款中";
		}
		// Virtual orders index the table by virtualStatus. For example, "2" gives 待使用, while 0 or
		// anything outside 1 to 5 gives an empty label.
		if ("1".equals(vo.getIsVirtual())) {
			String[] texts = {"", "待付款", "待使用", "已使用", "退款中", "已退款"};
			int s = FunctionPublic.str2int(vo.getVirtualStatus());
			return s > 0 && s < texts.length ? texts[s] : "";
		}
		// Normal orders map 0 to 4 onto the table, and every other value, for example -1, falls
		// through to cancelled.
		String[] texts = {"待付款", "待发货", "待收货", "已收货", "已完成"};
		int s = FunctionPublic.str2int(vo.getStatus());
		return s >= 0 && s < texts.length ? texts[s] : "已取消";
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		BuyOrderVo vo = itemList.get(position);
		// The detail class is chosen by the order's own isVirtual, not by this screen's filter.
		Intent intent = new Intent(this, "1".equals(vo.getIsVirtual()) ? BuyVirtualOrderDetail.class : BuyOrderDetail.class);
		intent.putExtra("orderId", vo.getId());
		intent.putExtra("refundStatus", vo.getRefundStatus());
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_back) {
			finish();
		}
	}

	private class OrderAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return itemList.size();
		}

		@Override
		public Object getItem(int position) {
			return itemList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Row ids are positions.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.buy_order_list_item, parent, false);
			}
			BuyOrderVo vo = itemList.get(position);
			((TextView) convertView.findViewById(R.id.tv_orderNo)).setText("订单号: " + vo.getOrderNumber());
			((TextView) convertView.findViewById(R.id.tv_shop)).setText(vo.getShopName());
			((TextView) convertView.findViewById(R.id.tv_status)).setText(statusText(vo));
			((TextView) convertView.findViewById(R.id.tv_title)).setText(vo.getTitle() + " 等" + vo.getNumber() + "件");
			((TextView) convertView.findViewById(R.id.tv_price)).setText(YYGYContants.moneyFlag + vo.getTotalPrice());
			return convertView;
		}
	}
}
