/*
 * Shows one hotel order. onCreate reads the orderId extra, and initWidget binds the views, creates
 * the handler and immediately requests the detail with reply id 1. Replies go to
 * HotelOrderDetailHandler, which is given static helpers to store the order, redraw through
 * setData, check results and request again. Delete sends the same parameters to a different method
 * with reply id 2. setData turns numeric strings from the order into labels through fixed arrays,
 * and shows empty text when a value is out of range.
 */
package cn.cyrenia.vertify.activity.reserve.hotel;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.reserve.hotel.HotelOrderVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.HashMap;
import java.util.Map;

import unnamed.HotelOrderDetailHandler;

/**
 * 酒店订单详情
 */
public class HotelOrderDetail extends BaseAct implements OnClickListener {
	/**
	 * Reply ids passed to WebServicePool so detail replies can be told apart from delete replies.
	 */
	private final int GETDETAIL_WHAT = 1;
	private final int DELETE_WHAT = 2;
	private final String METHOD_GETDETAIL = "getHotelOrderDetail";
	private final String METHOD_DELETE = "deleteHotelOrder";

	private Button btn_back, btn_delete;
	private RelativeLayout rel_topMenu;
	private TextView tv_shopName, tv_state, tv_roomType, tv_time, tv_breakfast, tv_cancelType, tv_cancelRuler, tv_orderNum, tv_bookTime,
			tv_price, tv_phone;
	private LoadDataProgress load;
	private String orderId;
	private HotelOrderVo orderVo;
	private HotelOrderDetailHandler handler;

	// 供 HotelOrderDetailHandler 访问的方法
	public static LoadDataProgress getLoad(HotelOrderDetail detail) {
		return detail.load;
	}

	/**
	 * Only stores the order. The views change only when refreshData is called.
	 */
	public static void storeOrderVo(HotelOrderDetail detail, HotelOrderVo orderVo) {
		detail.orderVo = orderVo;
	}

	public static void refreshData(HotelOrderDetail detail) {
		detail.setData();
	}

	public static boolean isResultValid(HotelOrderDetail detail, String result, String errMsg, String okMsg) {
		return detail.checkResult(result, errMsg, okMsg);
	}

	/**
	 * Lets outside code repeat the detail request with a reply id of its choosing.
	 */
	public static void requestDetail(HotelOrderDetail detail, int what) {
		detail.getDetail(what);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotel_order_detail);
		// Null if the extra is missing. It is sent as-is in both the detail and the delete
		// request.
		orderId = getIntent().getStringExtra("orderId");
		initWidget();
	}

	private void initWidget() {
		rel_topMenu = (RelativeLayout) findViewById(R.id.rel_top);
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rel_topMenu);
		btn_back = (Button) findViewById(R.id.btn_back);
		btn_delete = (Button) findViewById(R.id.btn_delete);
		load = (LoadDataProgress) findViewById(R.id.load);
		tv_shopName = (TextView) findViewById(R.id.tv_hotelname);
		tv_state = (TextView) findViewById(R.id.tv_state);
		tv_roomType = (TextView) findViewById(R.id.tv_roomtype);
		tv_time = (TextView) findViewById(R.id.tv_time);
		tv_breakfast = (TextView) findViewById(R.id.tv_breakfast);
		tv_cancelType = (TextView) findViewById(R.id.tv_canceltype);
		tv_cancelRuler = (TextView) findViewById(R.id.tv_cancelruler);
		tv_orderNum = (TextView) findViewById(R.id.tv_ordernum);
		tv_bookTime = (TextView) findViewById(R.id.tv_booktime);
		tv_price = (TextView) findViewById(R.id.tv_price);
		tv_phone = (TextView) findViewById(R.id.tv_phone);
		// The handler must exist before getDetail below, because the request is built with it.
		handler = new HotelOrderDetailHandler(this, null);
		btn_back.setOnClickListener(this);
		btn_delete.setOnClickListener(this);
		getDetail(GETDETAIL_WHAT);
	}

	/**
	 * 获取订单详情
	 */
	private void getDetail(int what) {
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put("appId", "YOUR_APP_ID");
		// The member id is read from the stored user when each request is built, so it reflects
		// the login at that moment.
		paramsMap.put("memberId", getInfo().getUserId());
		paramsMap.put("orderId", orderId);
		WebServicePool pool = new WebServicePool(what, handler, "json", map2Json(paramsMap), "http://ws.service.example",
				YYGYContants.RESERVE_HOTEL_BASE, METHOD_GETDETAIL);
		pool.doRequest(pool);
	}

	/**
	 * 删除订单
	 */
	private void deleteOrder(int what) {
		// Same three parameters as getDetail; only the method name and the reply id differ.
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put("appId", "YOUR_APP_ID");
		paramsMap.put("memberId", getInfo().getUserId());
		paramsMap.put("orderId", orderId);
		WebServicePool pool = new WebServicePool(what, handler, "json", map2Json(paramsMap), "http://ws.service.example",
				YYGYContants.RESERVE_HOTEL_BASE, METHOD_DELETE);
		pool.doRequest(pool);
	}

	private void setData() {
		// Nothing is drawn until an order has been stored, so an early call leaves the views as
		// inflated.
		if (orderVo == null) {
			return;
		}
		tv_shopName.setText(orderVo.getShopName());
		// 订单状态：-1：未支付 0：等待商家确认，1:商家已确认，等待入住 2已入住 3已完成 4：已取消
		String[] states = {"等待支付", "等待酒店确认", "等待入住", "已入住", "订单已完成", "订单已取消"};
		// Server states run from -1 to 4, and adding 1 turns them into indexes 0 to 5. For
		// example, "2" becomes 3, the checked-in label.
		int state = FunctionPublic.str2int(orderVo.getOrderState()) + 1;
		// Values outside the array give empty text. On the next line, indexes 3 to 5 (checked in,
		// completed, cancelled) show the delete button, while 0 to 2 and unknown values hide it.
		tv_state.setText(state >= 0 && state < states.length ? states[state] : "");
		// 已入住、已完成、已取消的订单可以删除
		btn_delete.setVisibility(state >= 3 && state < states.length ? View.VISIBLE : View.GONE);
		// The price name and its dash are added only when the price name is non-empty. A room
		// type, price name and 2 rooms give type-price(2间); with no price name it is type(2间).
		tv_roomType.setText(orderVo.getRoomTypeName() + (StringUtil.isNotNull(orderVo.getPriceName()) ? "-" + orderVo.getPriceName() : "")
				+ "(" + orderVo.getRoomNum() + "间)");
		tv_time.setText(orderVo.getStartTime() + " 至 " + orderVo.getEndTime() + " | 共" + orderVo.getNightNum() + "晚");
		String[] breakfasts = {"无早", "双早", "三早", "四早", "单早"};
		// Breakfast codes index the array directly: "0" is none and "4" is single. Values outside
		// 0 to 4 give empty text.
		int breakfast = FunctionPublic.str2int(orderVo.getBreakfastType());
		tv_breakfast.setText(breakfast >= 0 && breakfast < breakfasts.length ? breakfasts[breakfast] : "");
		String[] cancelTypes = {"", "不可取消", "限时取消", "免费取消"};
		// Code 0 points at the empty first slot and is excluded by the > 0 test anyway, so only 1
		// to 3 produce a label.
		int cancelType = FunctionPublic.str2int(orderVo.getCancelType());
		tv_cancelType.setText(cancelType > 0 && cancelType < cancelTypes.length ? cancelTypes[cancelType] : "");
		tv_cancelRuler.setText(orderVo.getCancelRuler());
		tv_orderNum.setText(orderVo.getOrderNum());
		tv_bookTime.setText(orderVo.getReserveTime());
		// The currency sign is prefixed to the price string exactly as it was received.
		tv_price.setText(YYGYContants.moneyFlag + orderVo.getOrderPrice());
		tv_phone.setText(orderVo.getContactPhone());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_delete:
			// The reply comes back to the handler with id 2, and this method does nothing further.
			deleteOrder(DELETE_WHAT);
			break;
		default:
			break;
		}
	}
}
