/*
 * Shows a hotel order after it has been placed, in one of two layouts chosen by the "payType"
 * extra. For "2" (pay at the hotel) it shows the success panel at once and requests the full order
 * detail. For any other value it shows the pre-payment panel, requests the pending-payment detail
 * and lets the user pay through Alipay or WeChat. Each request carries a request code ("what") and
 * the shared HotelOrderPayHandler. The public static accessors let that handler, the Alipay
 * runnables and the WeChat result receiver reach private views, store the returned value objects
 * and call setData to redraw. The receiver is registered in onCreate and unregistered in
 * onDestroy.
 */
package cn.cyrenia.vertify.activity.reserve.hotel;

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
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.reserve.hotel.HotelOrderVo;
import cn.cyrenia.mcd.vo.reserve.hotel.HotelPayOrderVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.network.request.HttpPostRequestPool;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import unnamed.AlipayAccountCheckRunnable;
import unnamed.AlipayPayRunnable;
import unnamed.HotelOrderPayHandler;
import unnamed.PayResultReceiver;

/**
 * 下单成功页
 * 
 * 
 */
public class HotelOrderPay extends BaseAct implements View.OnClickListener {
	private Button btn_back;
	private Button btn_pay;
	private RelativeLayout rel_topMenu;
	/**
	 * Created in initWidget before the first request is sent, and handed to every WebServicePool
	 * and HttpPostRequestPool built here, so it must exist before any get* method runs.
	 */
	private HotelOrderPayHandler handler;
	private LoadDataProgress load;
	/**
	 * Built from the posting_data string resource. It is only exposed through getLoadDialog for
	 * the collaborators that show or hide it.
	 */
	private Dialog loadDialog;
	private ImageView iv_weixin, iv_zhifubao;
	private LinearLayout ll_zhifubao, ll_weixin,ll_beforePay;
	private TextView tv_price, tv_name, tv_time, tv_roomType, tv_breakfastType, tv_cancelType,tv_cancelRule,tv_gotoHotel,tv_checkOrder,
			tv_moneyFlag1, tv_moneyFlag2;

	private TextView tv_name2,tv_time2, tv_roomType2, tv_orderNum,  tv_breakfastType2, tv_cancelType2,tv_orderTime,tv_payPrice,
	tv_cancelRule2;
	private LinearLayout ll_orderDetail,ll_cancelRuler,ll_payOffline,ll_cancelRuler2;
	private TextView tv_payTip,tv_payTxt;
	private View space_line;
	private ScrollView sv_ll_paySuccess;

	/**
	 * Holds the chosen payment method: -1 when nothing is chosen, 1 for Alipay, 2 for WeChat. It
	 * is set only by tapping the two radio icons and read only by the pay button.
	 */
	private int currentPayType = -1;

	/**
	 * Both values come from the launching intent. orderId goes into every request, and payType
	 * picks the layout in initWidget and gates the payment-option rows in setData.
	 */
	private String orderId,payType;
	/**
	 * Filled by the pending-payment response through setOrderVo. setData draws both the
	 * pre-payment and success panels from it.
	 */
	private HotelPayOrderVo orderVo;
	/**
	 * Filled by the order-detail response through setOrderDetailVo. It stays null until that
	 * response arrives, and the "go to hotel" link does nothing while it is null.
	 */
	private HotelOrderVo orderDetailVo;

	/**
	 * Listens for the WeChat payment result broadcast; it is built with this activity so it can
	 * use the static accessors below.
	 */
	private BroadcastReceiver mWeiXinPayResult = new PayResultReceiver(HotelOrderPay.this);

	/**
	 * Request codes passed as "what" so replies can be told apart. The pay button uses the literal
	 * codes 8 and 9 instead.
	 */
	private final int GETDETAIL_WHAT = 1;
	private final int GETORDERDETAIL_WHAT = 2;

	/**
	 * Web-service method names, each sent together with YYGYContants.RESERVE_HOTEL_BASE to select
	 * the remote operation.
	 */
	private final String METHOD_GETDETAIL = "reserveHotelPayDetail";
	private final String METHOD_GETORDERDETAIL = "getHotelOrderDetail";
	private final String METHOD_PAYOFFLINE ="reserveHotelToShopPay";
	
	
	/* 供HotelOrderPayHandler、支付线程及支付结果广播访问 */
	public static Handler getHandler(HotelOrderPay pay) {
		return pay.handler;
	}

	public static Dialog getLoadDialog(HotelOrderPay pay) {
		return pay.loadDialog;
	}

	public static LoadDataProgress getLoad(HotelOrderPay pay) {
		return pay.load;
	}

	public static LinearLayout getBeforePayLayout(HotelOrderPay pay) {
		return pay.ll_beforePay;
	}

	public static ScrollView getPaySuccessScroll(HotelOrderPay pay) {
		return pay.sv_ll_paySuccess;
	}

	public static LinearLayout getOrderDetailLayout(HotelOrderPay pay) {
		return pay.ll_orderDetail;
	}

	public static View getSpaceLine(HotelOrderPay pay) {
		return pay.space_line;
	}

	public static void setOrderVo(HotelOrderPay pay, HotelPayOrderVo orderVo) {
		pay.orderVo = orderVo;
	}

	public static void setOrderDetailVo(HotelOrderPay pay, HotelOrderVo orderDetailVo) {
		pay.orderDetailVo = orderDetailVo;
	}

	/**
	 * Call this after setOrderVo or setOrderDetailVo; the views are only updated when setData
	 * runs.
	 */
	public static void refreshData(HotelOrderPay pay) {
		pay.setData();
	}

	public static void requestDetail(HotelOrderPay pay, int what) {
		pay.getDetail(what);
	}

	public static void requestOrderDetail(HotelOrderPay pay, int what) {
		pay.getOrderDetail(what);
	}

	public static void requestZFBSign(HotelOrderPay pay, int what) {
		pay.getZFBSign(what);
	}

	public static void requestZFBServiceState(HotelOrderPay pay, int what) {
		pay.getZFBServiceState(what);
	}

	/**
	 * Returns whatever the inherited checkResult returns for the given result string and the two
	 * messages.
	 */
	public static boolean checkPayResult(HotelOrderPay pay, String result, String errMsg, String okMsg) {
		return pay.checkResult(result, errMsg, okMsg);
	}

	/**
	 * All six show* helpers below call initToast in the same way; their different names carry no
	 * difference in behaviour.
	 */
	public static void showInfo(HotelOrderPay pay, String msg, int time) {
		pay.initToast(msg, time);
	}

	public static void showNotice(HotelOrderPay pay, String msg, int time) {
		pay.initToast(msg, time);
	}

	public static void showWarning(HotelOrderPay pay, String msg, int time) {
		pay.initToast(msg, time);
	}

	public static void showToast(HotelOrderPay pay, String msg, int time) {
		pay.initToast(msg, time);
	}

	public static void showTip(HotelOrderPay pay, String msg, int time) {
		pay.initToast(msg, time);
	}

	public static void showHint(HotelOrderPay pay, String msg, int time) {
		pay.initToast(msg, time);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotel_order_pay);
		// The receiver is registered before any payment can start, so a WeChat result broadcast
		// cannot arrive unheard.
		registerReceiver(mWeiXinPayResult, new IntentFilter("cn.cyrenia.weixinpayresult"));
		// The extras are read before initWidget because its layout branch tests payType and its
		// first request sends orderId.
		orderId = getIntent().getStringExtra("orderId");
		payType = getIntent().getStringExtra("payType");
		initWidget();
	}

	private void initWidget() {
		rel_topMenu = (RelativeLayout) findViewById(R.id.order_pay_topMenu);
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rel_topMenu);
		// The handler is built here, ahead of the getDetail or getOrderDetail call at the end of
		// this method.
		handler = new HotelOrderPayHandler(this, null);
		load = (LoadDataProgress) findViewById(R.id.order_pay_load);
		loadDialog = this.createLoadingDialog(R.string.posting_data);

		ll_beforePay = (LinearLayout) findViewById(R.id.ll_beforePay);
		sv_ll_paySuccess = (ScrollView) findViewById(R.id.sv_ll_paySuccess);
		
		btn_back = (Button) findViewById(R.id.order_pay_btn_back);
		btn_pay = (Button) findViewById(R.id.order_pay_btn_pay);
		tv_name = (TextView) findViewById(R.id.hotel_order_pay_tv_name);
		tv_name2 = (TextView) findViewById(R.id.hotel_order_pay_tv_name2);
		tv_time = (TextView) findViewById(R.id.hotel_order_pay_tv_time);
		tv_time2 = (TextView) findViewById(R.id.hotel_order_pay_tv_time2);
		tv_roomType = (TextView) findViewById(R.id.hotel_order_pay_tv_roomType);
		tv_roomType2 = (TextView) findViewById(R.id.hotel_order_pay_tv_roomType2);
		tv_gotoHotel = (TextView) findViewById(R.id.hotel_order_pay_tv_gotoHotel);
		tv_checkOrder = (TextView) findViewById(R.id.hotel_order_pay_tv_checkOrder);
		
		//有关订单详情
		
		tv_breakfastType = (TextView) findViewById(R.id.hotel_order_pay_tv_breakfastType);
		tv_breakfastType2 = (TextView) findViewById(R.id.hotel_order_pay_tv_breakfastType2);
		tv_cancelType = (TextView) findViewById(R.id.hotel_order_pay_tv_cancelType);
		tv_cancelType2 = (TextView) findViewById(R.id.hotel_order_pay_tv_cancelType2);
		tv_cancelRule = (TextView) findViewById(R.id.hotel_order_pay_tv_cancelRule);
		tv_cancelRule2 = (TextView) findViewById(R.id.hotel_order_pay_tv_cancelRule2);
		
		tv_orderNum = (TextView) findViewById(R.id.hotel_order_pay_tv_orderNum);
		tv_orderTime = (TextView) findViewById(R.id.hotel_order_pay_tv_orderTime);
		tv_payPrice = (TextView) findViewById(R.id.hotel_order_pay_tv_payPrice);
		
		space_line = findViewById(R.id.hotel_order_pay_space_line);
		ll_orderDetail = (LinearLayout) findViewById(R.id.hotel_order_pay_ll_orderDetail);
		ll_cancelRuler = (LinearLayout) findViewById(R.id.hotel_order_pay_ll_cancelRuler);
		ll_cancelRuler2 = (LinearLayout) findViewById(R.id.hotel_order_pay_ll_cancelRuler2);
		
		
		ll_zhifubao = (LinearLayout) findViewById(R.id.order_pay_ll_zhifubao);
		ll_weixin = (LinearLayout) findViewById(R.id.order_pay_ll_weixin);
		iv_zhifubao = (ImageView) findViewById(R.id.order_pay_iv_zhifubao);
		iv_weixin = (ImageView) findViewById(R.id.order_pay_iv_weixin);
		tv_price = (TextView) findViewById(R.id.order_pay_tv_price);
		ll_payOffline = (LinearLayout) findViewById(R.id.order_pay_ll_payOffline);
		
		tv_payTip = (TextView) findViewById(R.id.hotel_order_pay_pay_tip);
		tv_payTxt = (TextView) findViewById(R.id.hotel_order_pay_pay_text);
		
		tv_moneyFlag1 = (TextView) findViewById(R.id.hotel_order_pay_tv_moneyFlag1);
		tv_moneyFlag2 = (TextView) findViewById(R.id.hotel_order_pay_tv_moneyFlag2);

		btn_back.setOnClickListener(this);
		btn_pay.setOnClickListener(this);
		iv_weixin.setOnClickListener(this);
		iv_zhifubao.setOnClickListener(this);
		tv_gotoHotel.setOnClickListener(this);
		tv_checkOrder.setOnClickListener(this);

		// Appending "" turns the currency symbol constant into a String for setText, whatever its
		// declared type.
		tv_moneyFlag1.setText(YYGYContants.moneyFlag + "");
		tv_moneyFlag2.setText(YYGYContants.moneyFlag + "");
		
		// For "2", the panels are swapped and the order detail is requested with code 2; otherwise
		// the pending-payment detail is requested with code 1.
		if("2".equals(payType)){//线下支付
			ll_beforePay.setVisibility(View.GONE);
			sv_ll_paySuccess.setVisibility(View.VISIBLE);
			
			tv_payTip.setText("订单提交成功");
			tv_payTxt.setText(R.string.tk_hotel_pay_success_txt_shop);
			getOrderDetail(GETORDERDETAIL_WHAT);
		}else{//在线支付
			ll_beforePay.setVisibility(View.VISIBLE);
			sv_ll_paySuccess.setVisibility(View.GONE);
			getDetail(GETDETAIL_WHAT);
		}
	}

	/**
	 * 获取待付款详情
	 * 
	 * @param what
	 */
	private void getDetail(int what) {
		// The body holds appId, the logged-in member id and orderId, and is serialised with
		// map2Json. The reply goes to the handler tagged with "what".
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("appId", "YOUR_APP_ID");
		map.put("memberId", getInfo().getUserId());
		map.put("orderId", orderId);
		WebServicePool pool = new WebServicePool(what, handler, "json", map2Json(map), "http://ws.service.example",
				YYGYContants.RESERVE_HOTEL_BASE, METHOD_GETDETAIL);
		pool.doRequest(pool);
	}
	
	/**
	 * 获取订单详情
	 * 
	 * @param what
	 */
	private void getOrderDetail(int what) {
		// Sends the same parameters as getDetail but calls the order-detail method, so the reply
		// fills orderDetailVo instead of orderVo.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("appId", "YOUR_APP_ID");
		map.put("memberId", getInfo().getUserId());
		map.put("orderId", orderId);
		WebServicePool pool = new WebServicePool(what, handler, "json", map2Json(map), "http://ws.service.example",
				YYGYContants.RESERVE_HOTEL_BASE, METHOD_GETORDERDETAIL);
		pool.doRequest(pool);
	}

	/**
	 * Writes orderVo first and orderDetailVo second. Wherever both are set, the detail values
	 * overwrite the "2" views of the success panel. A null value object leaves its views
	 * untouched.
	 */
	private void setData() {
		if(orderVo!=null){
			tv_name.setText(orderVo.getShopName());
			tv_name2.setText(orderVo.getShopName());
			tv_cancelRule.setText(orderVo.getCancelRuler());
			tv_cancelRule2.setText(orderVo.getCancelRuler());
			tv_price.setText(orderVo.getOrderPrice());

			// The payment rows are switched only when payType is "1". Each row is shown when its
			// flag is "1" and hidden for any other value, including null.
			if("1".equals(payType)){//在线支付
				ll_payOffline.setVisibility(View.GONE);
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
			}
			
			// Nights are (end − start) in milliseconds divided by 86,400,000, using integer
			// division. For example, 172,800,000 ms gives 2 nights. In the label, elements 1 and 2
			// of the split on "-" are the month and day exactly as sent, leading zeros included.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			Date startDate = null, endDate = null;
			try {
				startDate = sdf.parse(orderVo.getStartTime());
				endDate = sdf.parse(orderVo.getEndTime());
			} catch (ParseException e) {
				e.printStackTrace();
			}
			tv_time.setText(orderVo.getStartTime().split("-")[1] + "月" + orderVo.getStartTime().split("-")[2] + "日-"
					+ orderVo.getEndTime().split("-")[1] + "月" + orderVo.getEndTime().split("-")[2] + "日"
					+ "  | 共" + (endDate.getTime() - startDate.getTime()) / (3600 * 24 * 1000) + "晚");
			
			tv_time2.setText(orderVo.getStartTime().split("-")[1] + "月" + orderVo.getStartTime().split("-")[2] + "日-"
					+ orderVo.getEndTime().split("-")[1] + "月" + orderVo.getEndTime().split("-")[2] + "日"
					+ "  | 共" + (endDate.getTime() - startDate.getTime()) / (3600 * 24 * 1000) + "晚");
			
			// The price name is appended after a "-" only when StringUtil.isNotNull accepts it;
			// otherwise only the room type name is shown.
			tv_roomType.setText(orderVo.getRoomTypeName() + (StringUtil.isNotNull(orderVo.getPriceName()) ? "-" + orderVo.getPriceName() : ""));

			tv_roomType2.setText(orderVo.getRoomTypeName() + (StringUtil.isNotNull(orderVo.getPriceName()) ? "-" + orderVo.getPriceName() : ""));
			
			// Breakfast codes map to labels: "0" no breakfast, "1" two, "2" three, "3" four, "4"
			// one. Any other code leaves the previous text in place.
			if ("0".equals(orderVo.getBreakfastType())) {
				tv_breakfastType.setText("无早");
				tv_breakfastType2.setText("无早");
			} else if ("1".equals(orderVo.getBreakfastType())) {
				tv_breakfastType.setText("双早");
				tv_breakfastType2.setText("双早");
			} else if ("2".equals(orderVo.getBreakfastType())) {
				tv_breakfastType.setText("三早");
				tv_breakfastType2.setText("三早");
			} else if ("3".equals(orderVo.getBreakfastType())) {
				tv_breakfastType.setText("四早");
				tv_breakfastType2.setText("四早");
			} else if ("4".equals(orderVo.getBreakfastType())) {
				tv_breakfastType.setText("单早");
				tv_breakfastType2.setText("单早");
			}
			
			// Cancel codes: "1" not cancellable, "2" time-limited, "3" free. Only "2" shows the
			// rule row, and it refills the rule text; any other code changes nothing.
			if ("1".equals(orderVo.getCancelType())) {//不可取消
				tv_cancelType.setText("不可取消");
				ll_cancelRuler.setVisibility(View.GONE);
				
				tv_cancelType2.setText("不可取消");
				ll_cancelRuler2.setVisibility(View.GONE);
			} else if ("2".equals(orderVo.getCancelType())) {//限时取消
				tv_cancelType.setText("限时取消");
				ll_cancelRuler.setVisibility(View.VISIBLE);
				tv_cancelRule.setText(orderVo.getCancelRuler());
				
				tv_cancelType2.setText("限时取消");
				ll_cancelRuler2.setVisibility(View.VISIBLE);
				tv_cancelRule2.setText(orderVo.getCancelRuler());
			} else if ("3".equals(orderVo.getCancelType())) {//免费取消
				tv_cancelType.setText("免费取消");
				ll_cancelRuler.setVisibility(View.GONE);
				
				tv_cancelType2.setText("免费取消");
				ll_cancelRuler2.setVisibility(View.GONE);
			}
		}
		
		// The detail response only updates the success panel, and also adds the order number,
		// reservation time and paid price.
		if(orderDetailVo!=null){
			tv_name2.setText(orderDetailVo.getShopName());
			tv_cancelRule2.setText(orderDetailVo.getCancelRuler());
			
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			Date startDate = null, endDate = null;
			try {
				startDate = sdf.parse(orderDetailVo.getStartTime());
				endDate = sdf.parse(orderDetailVo.getEndTime());
			} catch (ParseException e) {
				e.printStackTrace();
			}
			
			tv_time2.setText(orderDetailVo.getStartTime().split("-")[1] + "月" + orderDetailVo.getStartTime().split("-")[2] + "日-"
					+ orderDetailVo.getEndTime().split("-")[1] + "月" + orderDetailVo.getEndTime().split("-")[2] + "日"
					+ "  | 共" + (endDate.getTime() - startDate.getTime()) / (3600 * 24 * 1000) + "晚");
			
			tv_roomType2.setText(orderDetailVo.getRoomTypeName() + (StringUtil.isNotNull(orderDetailVo.getPriceName()) ? "-" + orderDetailVo.getPriceName() : ""));
			
			if ("0".equals(orderDetailVo.getBreakfastType())) {
				tv_breakfastType2.setText("无早");
			} else if ("1".equals(orderDetailVo.getBreakfastType())) {
				tv_breakfastType2.setText("双早");
			} else if ("2".equals(orderDetailVo.getBreakfastType())) {
				tv_breakfastType2.setText("三早");
			} else if ("3".equals(orderDetailVo.getBreakfastType())) {
				tv_breakfastType2.setText("四早");
			} else if ("4".equals(orderDetailVo.getBreakfastType())) {
				tv_breakfastType2.setText("单早");
			}
			
			if ("1".equals(orderDetailVo.getCancelType())) {//不可取消
				tv_cancelType2.setText("不可取消");
				ll_cancelRuler2.setVisibility(View.GONE);
			} else if ("2".equals(orderDetailVo.getCancelType())) {//限时取消
				tv_cancelType2.setText("限时取消");
				ll_cancelRuler2.setVisibility(View.VISIBLE);
				tv_cancelRule2.setText(orderDetailVo.getCancelRuler());
			} else if ("3".equals(orderDetailVo.getCancelType())) {//免费取消
				tv_cancelType2.setText("免费取消");
				ll_cancelRuler2.setVisibility(View.GONE);
			}
			
			tv_orderNum.setText(orderDetailVo.getOrderNum());
			tv_orderTime.setText(orderDetailVo.getReserveTime());
			// The currency symbol is joined directly in front of the price string, with no space
			// between them.
			tv_payPrice.setText(YYGYContants.moneyFlag + orderDetailVo.getOrderPrice());
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.order_pay_btn_back:
			finish();
			break;
		case R.id.order_pay_btn_pay:
			// Alipay first checks the device account on a background thread (code 8), while WeChat
			// goes straight to a signing request (code 9). If no method is chosen, a short toast
			// asks the user to pick one.
			if (currentPayType == 1) { // 支付宝
				checkExistZFB(8);
			} else if (currentPayType == 2) { // 微信
				getWeiXinSign(9);
			}else{
				initToast("请选择支付方式",Toast.LENGTH_SHORT);
			}
			break;

		// Each tap selects one method and resets the other icon, so the icons always match
		// currentPayType.
		case R.id.order_pay_iv_zhifubao:
			currentPayType = 1;
			iv_zhifubao.setImageResource(R.drawable.radio_pressed);
			iv_weixin.setImageResource(R.drawable.radio_none);
			break;
		case R.id.order_pay_iv_weixin:
			currentPayType = 2;
			iv_weixin.setImageResource(R.drawable.radio_pressed);
			iv_zhifubao.setImageResource(R.drawable.radio_none);
			break;
		// The hotel id comes from the order detail, so the tap is ignored until that response has
		// arrived. FLAG_ACTIVITY_CLEAR_TOP reuses an existing HotelDetail in the task and clears
		// the activities above it.
		case R.id.hotel_order_pay_tv_gotoHotel:
			if (orderDetailVo == null) {
				break;
			}
			Intent intentHotel = new Intent(this,HotelDetail.class);
			intentHotel.putExtra("hotelId", orderDetailVo.getShopId());
			intentHotel.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intentHotel);
			break;
		case R.id.hotel_order_pay_tv_checkOrder:
			// Uses orderId from the intent, so this link works even before any detail has loaded.
			Intent intentDetail = new Intent(this,HotelOrderDetail.class);
			intentDetail.putExtra("orderId", orderId);
			intentDetail.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intentDetail);
			break;
		default:
			break;
		}
	}

	/**
	 * 获取支付宝验签
	 * 
	 * @param what
	 */
	private void getZFBSign(int what) {
	
		// Posts the JSON body to the Alipay signing URL. Callers reach this through
		// requestZFBSign, and the reply returns to the handler under "what".
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("orderId", orderId);
		map.put("memberId", getInfo().getUserId());
		map.put("appId", "YOUR_APP_ID");
		HttpPostRequestPool pool = new HttpPostRequestPool(what, YYGYContants.RESERVE_HOTEL_SIGN, handler,
				PublicUtil.map2Json(map));
		pool.doRequest(pool);
	}


	/**
	 * 获取微信验签
	 * 
	 * @param what
	 */
	private void getWeiXinSign(int what) {

		// Same body as the Alipay request, posted to the WeChat signing URL, with the reply going
		// to the shared handler.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("orderId", orderId);
		map.put("memberId", getInfo().getUserId());
		map.put("appId", "YOUR_APP_ID");
		HttpPostRequestPool pool = new HttpPostRequestPool(what, YYGYContants.RESERVE_HOTEL_SIGN_WEIXIN, handler,
				PublicUtil.map2Json(map));
		pool.doRequest(pool);
	}
	
	/**
	 * 获取支订单支付状态
	 * 
	 * @param what
	 */
	private void getZFBServiceState(int what) {

		// Asks the server for the order's payment state, using the same three parameters as the
		// signing requests.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("orderId", orderId);
		map.put("memberId", getInfo().getUserId());
		map.put("appId", "YOUR_APP_ID");
		HttpPostRequestPool pool = new HttpPostRequestPool(what, YYGYContants.RESERVE_HOTEL_SIGN_ORDERSTATE, handler,
				PublicUtil.map2Json(map));
		pool.doRequest(pool);
	}
	
	public void payZFB(int what, String orderInfo, String signData) {
		String sign = signData;
		// Base64 text contains '+' but never a space, so any spaces are turned back into '+'
		// before URL-encoding. If encoding fails, the error is only logged and the sign is used
		// unencoded.
		sign = sign.replace(" ", "+");
		try {
			sign = URLEncoder.encode(sign, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		// The result has the form orderInfo&sign="<encoded sign>"&sign_type="RSA", with the quotes
		// included literally.
		final String payInfo = orderInfo + "&sign=\"" + sign + "\"&sign_type=\"" + "RSA" + "\"";
		// 必须异步调用
		Thread payThread = new Thread(new AlipayPayRunnable(this, payInfo, what));
		// The payment call runs in AlipayPayRunnable on its own thread, with this activity,
		// payInfo and "what", which keeps it off the UI thread.
		payThread.start();
	}

	/**
	 * 支付宝帐户检测
	 * 
	 * @param what
	 */
	public void checkExistZFB(int what) {
		// The Alipay account check runs in AlipayAccountCheckRunnable on a new thread and is given
		// only this activity.
		Thread alipayCheckThread = new Thread(new AlipayAccountCheckRunnable(this));
		alipayCheckThread.start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Matches the registerReceiver call in onCreate, so the receiver does not outlive the
		// activity.
		unregisterReceiver(mWeiXinPayResult);
	}
}
