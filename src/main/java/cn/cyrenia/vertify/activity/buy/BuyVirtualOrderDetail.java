/*
 * Shows one virtual order (an order redeemed by consumption codes) and lets the user pay, cancel,
 * delete or refund it. onCreate reads the order id, registers the pay-result receiver and requests
 * the order detail. Each request carries a what code, and its reply goes to the handler. The
 * static accessors at the end expose private fields and steps to callers outside the class.
 * updateState needs orderVo and itemListTemp set through them before it renders codes, prices, pay
 * options and status buttons, and currentPayType carries the chosen payment method from
 * updateState and the pay rows to the pay button.
 */
package cn.cyrenia.vertify.activity.buy;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.ButtonColorFilter;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.location.Location;
import cn.cyrenia.mcd.util.location.NativeDialog;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.buy.BuyAddressVo;
import cn.cyrenia.mcd.vo.buy.BuyComsuptionCodeVo;
import cn.cyrenia.mcd.vo.buy.BuyOrderVo;
import cn.cyrenia.mcd.widget.DialogWithViewPager;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.network.request.HttpPostRequestPool;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.AlipayAccountCheckRunnable2;
import unnamed.AlipayPayRunnable2;
import unnamed.BuyVirtualOrderHandler;
import unnamed.ProgressDialogClickListener;
import unnamed.ReasonDialogClickListener;
import unnamed.VirtualOrderPayReceiver;

/**
 * 虚拟订单详情
 * 
 */
public class BuyVirtualOrderDetail extends BaseAct implements OnClickListener
{

	/**
	 * Web service method name for the detail request in getData, sent under
	 * YYGYContants.BUY_SUBURL_BUSINESS.
	 */
	private final String GET_ORDER_DETAIL = "order_sd_virtual";

	/**
	 * Web service method name used by cancelOrder, on the same sub-URL as the detail request.
	 */
	private final String METHOD_CANCEL_ORDER = "cancelOrder_sd";//取消订单

	private final String METHOD_RECEIVE = "receipt";//确认收货

	/**
	 * what code for the detail request, used by onCreate and by onActivityResult after any result
	 * other than requestCode 1.
	 */
	private final int GETDETAIL_WHAT = 1;

	/**
	 * what code under which onActivityResult sends the cancel request.
	 */
	private final int CANCEL_ORDER_WHAT = 2;


	private final int DELETE_ORDER_WHAT = 3; //删除订单


	private RemoteImageView img_head;

	private TextView tv_title, tv_number, tv_price, tv_usecount, tv_validate, tv_phone, tv_address, tv_validateTime, tv_useTime, tv_useRule, tv_orderNo,
			tv_order_time, tv_order_totalPrice, tv_order_realPrice;

	private TextView tv_paytype, tv_dayUseTime, tv_payzhifubao, tv_pay_weixin;

	private RelativeLayout rel_payzhifubao, rel_payweixin;

	private LinearLayout ll_consumption, ll_productDetail;

	private ImageView iv_address, iv_phone;

	private Button btn_delete, btn_cancel, btn_comment, btn_sure, btn_refund, btn_back, btn_payonline;

	private LoadDataProgress load;

	/**
	 * Taken from the "orderId" extra. A null id ends the activity at once, so every request below
	 * can rely on it being set.
	 */
	private String orderId;

	private BuyVirtualOrderHandler handler;

	/**
	 * Null until the detail reply is stored, which is why several onClick branches check it first.
	 */
	private BuyOrderVo orderVo;

	private String consumptionCode;

	private RelativeLayout rel_top;

	private BuyAddressVo addressVo;

	/**
	 * Only element 0 is read: it supplies the header image, title, count and price, and the
	 * groupId for a refund.
	 */
	private ArrayList<BuyOrderVo> itemListTemp;

	// 消费码布局
	private LinearLayout consumptionCode_rootLayout;

	/**
	 * Comes from the launching intent, not from orderVo. Values "1" to "5" override the per-code
	 * status labels in updateState.
	 */
	private String refundStatus;

	// 当前支付方式 1：支付宝 2：微信
	private int currentPayType = -1;

	/**
	 * Built with this activity at field initialisation, registered in onCreate and unregistered in
	 * onDestroy.
	 */
	private BroadcastReceiver mWeiXinPayResult = new VirtualOrderPayReceiver(this);

	private TextView tv_remaek;

	/**
	 * The receiver is registered before the null check, so even when orderId is missing and
	 * finish() runs, the later onDestroy has a registration to undo.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buy_virtual_orderdetail);
		// loadDialog is inherited from BaseAct. It is created here so the pay and cancel paths can
		// show it before their async work starts.
		loadDialog = HQCHApplication.createLoadingDialog(this, R.string.loading);
		orderId = this.getIntent().getStringExtra("orderId");
		registerReceiver(mWeiXinPayResult, new IntentFilter("cn.cyrenia.weixinpayresult"));
		refundStatus = getIntent().getStringExtra("refundStatus");
		if (orderId == null)
		{
			finish();
		}
		else
		{
			initWidget();
			getData(GETDETAIL_WHAT);
		}
	}

	/**
	 * Binds every view and creates the handler before getData runs, so the first reply has a
	 * target. It hides the action buttons until updateState decides which ones apply, and routes
	 * all clicks to onClick.
	 */
	private void initWidget()
	{
		handler = new BuyVirtualOrderHandler(this);
		rel_top = (RelativeLayout) findViewById(R.id.rel_top);
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rel_top);
		load = (LoadDataProgress) findViewById(R.id.load);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_number = (TextView) findViewById(R.id.tv_number);
		tv_price = (TextView) findViewById(R.id.tv_price);
		tv_usecount = (TextView) findViewById(R.id.tv_usecount);
		tv_validate = (TextView) findViewById(R.id.tv_validate);
		tv_phone = (TextView) findViewById(R.id.tv_phone);
		tv_address = (TextView) findViewById(R.id.tv_address);
		tv_validateTime = (TextView) findViewById(R.id.tv_validateTime);
		tv_useTime = (TextView) findViewById(R.id.tv_useTime);
		tv_useRule = (TextView) findViewById(R.id.tv_useRule);
		tv_orderNo = (TextView) findViewById(R.id.tv_orderNo);
		tv_order_time = (TextView) findViewById(R.id.tv_order_time);
		tv_order_totalPrice = (TextView) findViewById(R.id.tv_order_totalPrice);
		tv_order_realPrice = (TextView) findViewById(R.id.tv_order_realPrice);
		img_head = (RemoteImageView) findViewById(R.id.img_head);
		consumptionCode_rootLayout = (LinearLayout) findViewById(R.id.consumptionCode_rootLayout);
		tv_paytype = (TextView) findViewById(R.id.tv_paytype);
		tv_dayUseTime = (TextView) findViewById(R.id.tv_dayUseTime);
		rel_payzhifubao = (RelativeLayout) findViewById(R.id.rel_payzhifubao);
		rel_payweixin = (RelativeLayout) findViewById(R.id.rel_payweixin);
		tv_payzhifubao = (TextView) findViewById(R.id.tv_payzhifubao);
		tv_pay_weixin = (TextView) findViewById(R.id.tv_pay_weixin);

		iv_address = (ImageView) findViewById(R.id.iv_address);
		iv_phone = (ImageView) findViewById(R.id.iv_phone);
		ll_productDetail = (LinearLayout) findViewById(R.id.ll_productDetail);
		ll_consumption = (LinearLayout) findViewById(R.id.ll_consumption);

		tv_remaek = (TextView) findViewById(R.id.tv_remaek);

		btn_delete = (Button) findViewById(R.id.btn_delete);
		btn_cancel = (Button) findViewById(R.id.btn_cancel);
		btn_comment = (Button) findViewById(R.id.btn_comment);
		btn_sure = (Button) findViewById(R.id.btn_sure);
		btn_payonline = (Button) findViewById(R.id.btn_payonline);
		btn_refund = (Button) findViewById(R.id.btn_refund);
		btn_back = (Button) findViewById(R.id.btn_back);
		// Every action button except back starts hidden. Only updateState makes them visible,
		// according to the order state.
		btn_delete.setVisibility(View.GONE);
		btn_cancel.setVisibility(View.GONE);
		btn_comment.setVisibility(View.GONE);
		btn_sure.setVisibility(View.GONE);
		btn_payonline.setVisibility(View.GONE);
		btn_refund.setVisibility(View.GONE);

		ButtonColorFilter.setButtonFocusChanged(btn_delete);
		ButtonColorFilter.setButtonFocusChanged(btn_cancel);
		ButtonColorFilter.setButtonFocusChanged(btn_comment);
		ButtonColorFilter.setButtonFocusChanged(btn_sure);
		ButtonColorFilter.setButtonFocusChanged(btn_payonline);
		ButtonColorFilter.setButtonFocusChanged(btn_refund);

		btn_back.setOnClickListener(this);
		btn_delete.setOnClickListener(this);
		btn_cancel.setOnClickListener(this);
		btn_comment.setOnClickListener(this);
		btn_sure.setOnClickListener(this);
		btn_payonline.setOnClickListener(this);
		btn_refund.setOnClickListener(this);

		btn_back.setOnClickListener(this);
		tv_phone.setOnClickListener(this);
		tv_address.setOnClickListener(this);
		iv_phone.setOnClickListener(this);
		iv_address.setOnClickListener(this);
		ll_productDetail.setOnClickListener(this);

		rel_payweixin.setOnClickListener(this);
		rel_payzhifubao.setOnClickListener(this);

	}

	/**
	 * 取消订单
	 */
	public void cancel(final String id, final int requestCode)
	{
		// Only shows a confirmation dialog. The cancel request itself is sent from
		// onActivityResult when requestCode is 1, using the "remark" extra as the reason.
		createMsgDialog("温馨提示", "确定取消该订单?", new ReasonDialogClickListener(this));
	}

	/**
	 * The reason may be null when the result carried no data. The reply reaches the handler under
	 * what, as with every request here.
	 */
	private void cancelOrder(int what, String orderId, String remark)
	{
		Map<String, Object> aDatas = new HashMap<String, Object>();
		aDatas.put("reason", remark);
		aDatas.put("memberId", getInfo().getUserId());
		aDatas.put("id", orderId);
		WebServicePool pool = new WebServicePool(what, handler, "json", map2Json(aDatas),
				"http://ws.service.example", YYGYContants.BUY_SUBURL_BUSINESS, METHOD_CANCEL_ORDER);
		pool.doRequest(pool);
	}

	/**
	 * POSTs JSON with orderId and memberId to BUY_DEL_ORDER. The caller picks the what code
	 * through d().
	 */
	private void deleteOrder(int what)
	{
		Map<String, Object> aDatas = new HashMap<String, Object>();
		aDatas.put("orderId", orderId);
		aDatas.put("memberId", getInfo().getUserId());
		aDatas.put("appId", "YOUR_APP_ID");
		HttpPostRequestPool pool = new HttpPostRequestPool(what, YYGYContants.BUY_DEL_ORDER, handler, PublicUtil.map2Json(aDatas));
		pool.doRequest(pool);
	}

	/**
	 * Asks the server for the Alipay signature of this order. It is reached from outside the class
	 * through requestZfbSign.
	 */
	private void getZFBSign(int what)
	{

		Map<String, Object> aDatas = new HashMap<String, Object>();
		aDatas.put("orderId", orderId);
		aDatas.put("memberId", getInfo().getUserId());
		aDatas.put("appId", "YOUR_APP_ID");
		HttpPostRequestPool pool = new HttpPostRequestPool(what, YYGYContants.BUY_GET_SIGN_ZHIFUBAO, handler, PublicUtil.map2Json(aDatas));
		pool.doRequest(pool);

	}

	/**
	 * Started from the pay button with what 9 when WeChat is the selected method.
	 */
	private void getWeiXinSign(int what)
	{
		Map<String, Object> aDatas = new HashMap<String, Object>();
		aDatas.put("orderId", orderId);
		aDatas.put("memberId", getInfo().getUserId());
		aDatas.put("appId", "YOUR_APP_ID");
		HttpPostRequestPool pool = new HttpPostRequestPool(what, YYGYContants.BUY_GET_SIGN_WEIXIN, handler, PublicUtil.map2Json(aDatas));
		pool.doRequest(pool);
	}

	/**
	 * Queries the server's order state for a payment. It is reached through queryZfbServiceState.
	 */
	private void getZFBServiceState(int what)
	{

		Map<String, Object> aDatas = new HashMap<String, Object>();
		aDatas.put("orderId", orderId);
		aDatas.put("memberId", getInfo().getUserId());
		aDatas.put("appId", "YOUR_APP_ID");
		HttpPostRequestPool pool = new HttpPostRequestPool(what, YYGYContants.BUY_GET_SERVER_ORDERSTATE, handler, PublicUtil.map2Json(aDatas));
		pool.doRequest(pool);

	}

	/**
	 * 获取订单详情
	 * 
	 * @param what
	 */
	private void getData(int what)
	{
		Map<String, Object> aDatas = new HashMap<String, Object>();
		aDatas.put("appId", "YOUR_APP_ID");
		aDatas.put("memberId", getInfo().getUserId());
		aDatas.put("id", orderId);
		aDatas.put("isNeedPostage", "1");
		WebServicePool pool = new WebServicePool(what, handler, "json", map2Json(aDatas), "http://ws.service.example",
				YYGYContants.BUY_SUBURL_BUSINESS, GET_ORDER_DETAIL);
		pool.doRequest(pool);
	}

	/**
	 * Turns spaces back into '+' and then URL-encodes the whole signature. For example, "a+b c"
	 * becomes "a+b+c" and then "a%2Bb%2Bc", so '+', '/' and '=' survive inside the quoted sign
	 * parameter.
	 */
	public void payZFB(int what, String orderInfo, String sign)
	{
		sign = sign.replace(" ", "+");
		try
		{
			// UTF-8 is always supported, so the catch cannot really fire. If it did, sign would go
			// on unencoded.
			sign = URLEncoder.encode(sign, "UTF-8");

		}
		catch (UnsupportedEncodingException e1)
		{
			e1.printStackTrace();
		}

		/**
		 * 完整的符合支付宝参数规范的订单信息
		 */
		String payInfo =

		orderInfo + "&sign=\"" + sign + "\"&sign_type=\"RSA\"";

		// The final string is orderInfo followed by &sign="<encoded>"&sign_type="RSA". The
		// runnable also gets this activity and the what code.
		Runnable payRunnable = new AlipayPayRunnable2(this, payInfo, what);

		// 必须异步调用
		Thread payThread = new Thread(payRunnable);
		payThread.start();

	}

	/**
	 * Starts AlipayAccountCheckRunnable2 on a new thread. The pay button calls it with 8 after
	 * showing loadDialog.
	 */
	public void checkExistZFB(int what)
	{
		Runnable checkRunnable = new AlipayAccountCheckRunnable2(this);
		Thread checkThread = new Thread(checkRunnable);
		checkThread.start();
	}

	/**
	 * Clears and rebuilds the code rows, fills the text fields, picks a default pay method and
	 * sets button visibility from the virtual status. Because the container is cleared first, a
	 * refresh never duplicates rows. orderVo and itemListTemp must be non-null.
	 */
	private void updateState()
	{
		// 动态加入的消费码布局
		consumptionCode_rootLayout.removeAllViews();// 移除所有布局
		// 消费码
		if (orderVo.getConsumptionCode() != null && orderVo.getConsumptionCode().size() != 0)
		{
			// One inflated row per consumption code, in list order.
			for (int i = 0; i < orderVo.getConsumptionCode().size(); i++)
			{
				LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View view = inflater.inflate(R.layout.buy_virtual_address_item, null);
				TextView tvIndex = (TextView) view.findViewById(R.id.index);
				TextView tvCode = (TextView) view.findViewById(R.id.tv_code);
				TextView tvStatus = (TextView) view.findViewById(R.id.tv_status);
				ImageView ivCode = (ImageView) view.findViewById(R.id.iv_code);

				// A final copy of i, so each row's listener opens its own code.
				final int position = i;

				ivCode.setOnClickListener(new OnClickListener()
				{

					@Override
					public void onClick(View v)
					{
						// The dialog gets a one-element list holding only the tapped code, along
						// with the mode string "2".
						ArrayList<BuyComsuptionCodeVo> list = new ArrayList<BuyComsuptionCodeVo>();
						list.add(orderVo.getConsumptionCode().get(position));
						DialogWithViewPager dialog = new DialogWithViewPager.Builder(BuyVirtualOrderDetail.this).create();
						dialog.getWindow().setGravity(Gravity.CENTER);
						dialog.setViewPager(list, "2");
						dialog.show();
					}
				});

				// The prefix is a fixed "0", so i = 0 gives "编码01:" and i = 9 gives "编码010:".
				tvIndex.setText("编码0" + (i + 1) + ":");

				tvCode.setText(" " + orderVo.getConsumptionCode().get(i).getConsumerCode());
				// 0：未使用 1:已使用
				if ("1".equals(orderVo.getConsumptionCode().get(i).getIsUse()))
				{
					// isUse "1" marks a used code: its text is struck through and greyed. Anything
					// else counts as unused.
					tvStatus.setText("已使用");
					tvCode.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
					tvCode.setTextColor(FunctionPublic.convertColor("#999999"));
				}
				else
				{
					tvStatus.setText("未使用");
					tvStatus.setTextColor(FunctionPublic.convertColor("#5BD385"));
				}

				// 有退款状态时按退款状态显示
				if ("1".equals(refundStatus) || "2".equals(refundStatus) || "3".equals(refundStatus))
				{
					// These refundStatus checks run after the isUse check, so they win. Status
					// "1", "2" or "3" shows the refund label even for a code that was already
					// used.
					tvStatus.setText("申请退款");
					tvStatus.setTextColor(FunctionPublic.convertColor("#F85F4F"));
					tvCode.setTextColor(FunctionPublic.convertColor("#999999"));
				}
				if ("4".equals(refundStatus))
				{
					tvStatus.setText("已驳回");
					tvStatus.setTextColor(FunctionPublic.convertColor("#F85F4F"));
					tvCode.setTextColor(FunctionPublic.convertColor("#999999"));
				}
				if ("5".equals(refundStatus))
				{
					tvStatus.setText("已退款");
					tvStatus.setTextColor(FunctionPublic.convertColor("#F85F4F"));
					tvCode.setTextColor(FunctionPublic.convertColor("#999999"));
				}
				consumptionCode_rootLayout.addView(view);
			}
		}

		// Only the first item drives the header, so itemListTemp needs at least one element here.
		if (itemListTemp.get(0) != null)
		{
			img_head.setImageUrl(itemListTemp.get(0).getPicPath());
			tv_title.setText(itemListTemp.get(0).getTitle());
			// A count of 2 shows "2 x ", followed by the unit price in tv_price.
			tv_number.setText(itemListTemp.get(0).getNumber() + " x ");
			tv_price.setText(YYGYContants.moneyFlag + itemListTemp.get(0).getPrice());
		}

		// 地址
		if (StringUtil.isNotNull(orderVo.getShopAddress()))
		{
			tv_address.setText(orderVo.getShopAddress());
		}
		else
		{
			tv_address.setText("无");
		}

		// 电话
		if (StringUtil.isNotNull(orderVo.getShopPhone()))
		{
			tv_phone.setText(orderVo.getShopPhone());
		}
		else
		{
			tv_phone.setText("无");
		}

		tv_validateTime.setText(orderVo.getValidDate());
		tv_useTime.setText(orderVo.getUseTime());
		// Adding "" makes a String, so setText never takes its resource-id overload, whatever type
		// the getter returns.
		tv_dayUseTime.setText(orderVo.getVirtualTimeSlot() + "");
		try
		{
			// The use rule arrives URL-encoded and is decoded as UTF-8 before display.
			tv_useRule.setText(URLDecoder.decode(orderVo.getUseRule(), "utf-8"));
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		tv_orderNo.setText(orderVo.getOrderNumber());
		tv_order_time.setText(orderVo.getClinchTime());
		// The original price is shown as the total and orderVo's totalPrice as the amount actually
		// paid.
		tv_order_totalPrice.setText(YYGYContants.moneyFlag + orderVo.getOriginalPrice());
		tv_order_realPrice.setText(YYGYContants.moneyFlag + orderVo.getTotalPrice());

		tv_validate.setText("(有效期至" + orderVo.getUsevalidDate() + ")");

		// Type 0 is cash on delivery. Any other type means online payment, and getOnlinePayType
		// then decides which pay rows appear.
		if (orderVo.getType() == 0)
		{
			tv_paytype.setText(R.string.buy_cashondelivery);
		}
		else
		{
			tv_paytype.setText(R.string.buy_onlinepay);
			// 在线支付方式 1：支付宝 2：微信 3：两者皆可
			if (orderVo.getOnlinePayType() == 1 || orderVo.getOnlinePayType() == 3)
			{
				// Alipay is preferred. With type 3 both rows show and currentPayType becomes 1, so
				// the WeChat branch below keeps 1. With type 2 the Alipay row hides and WeChat
				// becomes 2. After a reload, currentPayType is no longer -1, so an earlier WeChat
				// choice survives.
				rel_payzhifubao.setVisibility(View.VISIBLE);
				currentPayType = 1;
				tv_payzhifubao.setBackgroundResource(R.drawable.buy_choose_selected);
				tv_pay_weixin.setBackgroundResource(R.drawable.buy_choose_none);
			}
			else
			{
				rel_payzhifubao.setVisibility(View.GONE);
			}
			if (orderVo.getOnlinePayType() == 2 || orderVo.getOnlinePayType() == 3)
			{
				rel_payweixin.setVisibility(View.VISIBLE);
				if (currentPayType == -1)
				{
					currentPayType = 2;
					tv_payzhifubao.setBackgroundResource(R.drawable.buy_choose_none);
					tv_pay_weixin.setBackgroundResource(R.drawable.buy_choose_selected);
				}
			}
			else
			{
				rel_payweixin.setVisibility(View.GONE);
			}
		}

		if (!"0".equals(orderVo.getRefundStatus()))
		{
			// Any refund status other than "0", including null, shows the refund button. The
			// status switch below may hide it again.
			btn_refund.setVisibility(View.VISIBLE);
		}
		
		btn_delete.setVisibility(View.GONE);
		
		// Statuses not listed in the switch leave the buttons as set above.
		int status = FunctionPublic.str2int(orderVo.getVirtualStatus());
		switch (status)
		{
			case -1:// 退款
				ll_consumption.setVisibility(View.GONE);
				break;
			case 1:// 待付款

				// Pending payment shows only cancel and pay. This also hides the refund button
				// that may have been shown above.
				btn_cancel.setVisibility(View.VISIBLE);
				btn_payonline.setVisibility(View.VISIBLE);
				btn_comment.setVisibility(View.GONE);
				btn_delete.setVisibility(View.GONE);
				btn_refund.setVisibility(View.GONE);
				btn_sure.setVisibility(View.GONE);
				ll_consumption.setVisibility(View.GONE);
				break;
			case 2:// 待使用
				btn_refund.setVisibility(View.VISIBLE);
				tv_usecount.setText("(" + orderVo.getUseCount() + "张可用)");
				break;
			case 3:// 已使用
				btn_delete.setVisibility(View.VISIBLE);
				btn_comment.setVisibility(View.VISIBLE);
				break;
			case 4:// 退款中
				btn_refund.setVisibility(View.VISIBLE);
				break;
			case 5:// 已退款
				btn_refund.setVisibility(View.VISIBLE);
				btn_delete.setVisibility(View.VISIBLE);
				break;
		}
	}

	@Override
	public void onClick(View v)
	{
		Intent intent;
		switch (v.getId())
		{
			case R.id.btn_back:
				finish();
				break;
			case R.id.ll_productDetail:
				if (orderVo == null) break;
				// Opens the product page for the virtual product behind this order.
				intent = new Intent(HQCHApplication.mainActivity, BuyProductDetail.class);
				intent.putExtra("id", orderVo.getVirtualProductId());
				startActivity(intent);
				break;
			case R.id.tv_phone:
			case R.id.iv_phone:
				if (orderVo == null) break;
				// Opens the dialer with the shop phone prefilled. The NEW_TASK flag is set on the
				// intent.
				Intent phoneIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + orderVo.getShopPhone()));
				phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(phoneIntent);
				break;
			case R.id.tv_address:
			case R.id.iv_address:
				if (orderVo == null) break;

				// Both locations are "a,b" strings, and part 1 goes first to Location. For
				// example, "116.4,39.9" gives Location(39.9, 116.4, ...).
				if (StringUtil.isNotNull(orderVo.getShopLocation()) && YYGYContants.LOCATION != null)
				{// 判断定位不为空

					Location myLocation = new Location(Double.parseDouble(YYGYContants.LOCATION.split(",")[1]), Double.parseDouble(YYGYContants.LOCATION
							.split(",")[0]), "我的位置");

					Location shopLocationPoint = new Location(Double.parseDouble(orderVo.getShopLocation().split(",")[1]), Double
							.parseDouble(orderVo.getShopLocation().split(",")[0]), orderVo.getShopAddress() + "");
					new NativeDialog(BuyVirtualOrderDetail.this, myLocation, shopLocationPoint).show();

				}
				else
				{
					Toast.makeText(BuyVirtualOrderDetail.this, "商家暂不支持", Toast.LENGTH_LONG).show();
				}
				break;
			case R.id.rel_payzhifubao:
				// Works like a radio pair: it only records the choice and swaps the two
				// backgrounds. Nothing is paid until btn_payonline.
				currentPayType = 1;
				tv_payzhifubao.setBackgroundResource(R.drawable.buy_choose_selected);
				tv_pay_weixin.setBackgroundResource(R.drawable.buy_choose_none);
				break;
			case R.id.rel_payweixin:
				currentPayType = 2;
				tv_payzhifubao.setBackgroundResource(R.drawable.buy_choose_none);
				tv_pay_weixin.setBackgroundResource(R.drawable.buy_choose_selected);
				break;
			case R.id.btn_refund:// 退款
				// The order id is copied into orderVo before it is passed along. Request code 2
				// makes onActivityResult reload the detail when the refund screen returns.
				Intent intent2 = new Intent(this, BuyRefundApplyAct.class);
				orderVo.setId(orderId);
				intent2.putExtra("groupId", itemListTemp.get(0).getGroupId());
				intent2.putExtra("orderVo", orderVo);
				intent2.putExtra("orderId", orderId);
				startActivityForResult(intent2, 2);
				break;
			case R.id.btn_sure:
				break;
			case R.id.btn_cancel:
				cancel(orderId, 2);
				break;
			case R.id.btn_delete:
				// Confirmation only. The delete request is reachable through d() with a
				// caller-chosen what code.
				createMsgDialog("温馨提示", "确认删除该订单?", new ProgressDialogClickListener(this));
				break;
			case R.id.btn_comment:
				startActivity(new Intent(this, BuyProCommentList.class));
				break;
			case R.id.btn_payonline:
				// The dialog is shown before the async step. If no method was chosen
				// (currentPayType still -1, as on a cash order), it is dismissed at once and a
				// prompt is shown instead.
				loadDialog.show();
				if (currentPayType == 1)
				{
					checkExistZFB(8);
				}
				else if (currentPayType == 2)
				{
					getWeiXinSign(9);
				}
				else
				{
					loadDialog.dismiss();
					initToast("请选择支付方式", Toast.LENGTH_SHORT);
				}
				break;
		}

	}

	/**
	 * resultCode is never checked. Request code 1 sends the cancel with the optional "remark"
	 * extra, and any other code, such as 2 from the refund screen, reloads the detail.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (requestCode == 1)
		{
			String remark = null;
			if (data != null)
			{
				remark = data.getStringExtra("remark");
			}
			loadDialog.show();
			cancelOrder(CANCEL_ORDER_WHAT, orderId, remark);
		}
		else
		{
			getData(GETDETAIL_WHAT);
		}
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Pairs with the registerReceiver call in onCreate, which runs on every path.
		unregisterReceiver(mWeiXinPayResult);
	}


	/**
	 * The static accessors from here down take the activity as an argument and give outside
	 * callers its private fields and steps.
	 */
	public static LoadDataProgress getLoad(BuyVirtualOrderDetail a)
	{
		return a.load;
	}

	public static TextView getTvRemaek(BuyVirtualOrderDetail a)
	{
		return a.tv_remaek;
	}

	public static void showToast(BuyVirtualOrderDetail a, String msg)
	{
		a.initToast(msg);
	}

	public static void setItemListTemp(BuyVirtualOrderDetail a, ArrayList<BuyOrderVo> list)
	{
		a.itemListTemp = list;
	}

	public static void setOrderVo(BuyVirtualOrderDetail a, BuyOrderVo vo)
	{
		a.orderVo = vo;
	}

	public static BuyOrderVo getOrderVo(BuyVirtualOrderDetail a)
	{
		return a.orderVo;
	}

	public static void refreshStateView(BuyVirtualOrderDetail a)
	{
		a.updateState();
	}

	public static void refreshData(BuyVirtualOrderDetail a, int what)
	{
		a.getData(what);
	}

	public static void requestZfbSign(BuyVirtualOrderDetail a, int what)
	{
		a.getZFBSign(what);
	}

	public static void queryZfbServiceState(BuyVirtualOrderDetail a, int what)
	{
		a.getZFBServiceState(what);
	}

	/**
	 * The four isResult methods all pass the same three arguments to BaseAct.checkResult, so they
	 * behave identically.
	 */
	public static boolean isResultValid(BuyVirtualOrderDetail a, String result, String errMsg, String okMsg)
	{
		return a.checkResult(result, errMsg, okMsg);
	}

	public static boolean isResultOk(BuyVirtualOrderDetail a, String result, String errMsg, String okMsg)
	{
		return a.checkResult(result, errMsg, okMsg);
	}

	public static boolean isResultMatch(BuyVirtualOrderDetail a, String result, String errMsg, String okMsg)
	{
		return a.checkResult(result, errMsg, okMsg);
	}

	public static boolean isResultSuccess(BuyVirtualOrderDetail a, String result, String errMsg, String okMsg)
	{
		return a.checkResult(result, errMsg, okMsg);
	}

	/**
	 * Every getLoadDialog variant and q return the one loadDialog instance. Showing it through one
	 * and dismissing it through another acts on the same dialog.
	 */
	public static Dialog getLoadDialogPending(BuyVirtualOrderDetail a)
	{
		return a.loadDialog;
	}

	public static Dialog getLoadDialogBackup(BuyVirtualOrderDetail a)
	{
		return a.loadDialog;
	}

	public static Dialog getLoadDialogTertiary(BuyVirtualOrderDetail a)
	{
		return a.loadDialog;
	}

	public static Dialog getLoadDialogCached(BuyVirtualOrderDetail a)
	{
		return a.loadDialog;
	}

	public static Dialog getLoadDialogShown(BuyVirtualOrderDetail a)
	{
		return a.loadDialog;
	}

	public static Dialog getLoadDialogAlt(BuyVirtualOrderDetail a)
	{
		return a.loadDialog;
	}

	public static Dialog getLoadDialogCopy(BuyVirtualOrderDetail a)
	{
		return a.loadDialog;
	}

	public static Dialog getLoadDialogSecondary(BuyVirtualOrderDetail a)
	{
		return a.loadDialog;
	}

	public static Dialog getLoadDialogCurrent(BuyVirtualOrderDetail a)
	{
		return a.loadDialog;
	}

	public static Dialog q(BuyVirtualOrderDetail a)
	{
		return a.loadDialog;
	}

	/**
	 * All these variants, including the three-argument f and g, call initToast(msg, time). Only
	 * time sets the duration, whatever the name says.
	 */
	public static void showToastShort(BuyVirtualOrderDetail a, String msg, int time)
	{
		a.initToast(msg, time);
	}

	public static void showToastInfo(BuyVirtualOrderDetail a, String msg, int time)
	{
		a.initToast(msg, time);
	}

	public static void showToastDefault(BuyVirtualOrderDetail a, String msg, int time)
	{
		a.initToast(msg, time);
	}

	public static void showToastQuiet(BuyVirtualOrderDetail a, String msg, int time)
	{
		a.initToast(msg, time);
	}

	public static void showToastLong(BuyVirtualOrderDetail a, String msg, int time)
	{
		a.initToast(msg, time);
	}

	public static void f(BuyVirtualOrderDetail a, String msg, int time)
	{
		a.initToast(msg, time);
	}

	public static void g(BuyVirtualOrderDetail a, String msg, int time)
	{
		a.initToast(msg, time);
	}

	/**
	 * Returns the activity itself as a Context.
	 */
	public static Context a(BuyVirtualOrderDetail a)
	{
		return a;
	}

	/**
	 * The handler is created in initWidget, so this returns null before then and for an activity
	 * that finished because it had no orderId.
	 */
	public static Handler b(BuyVirtualOrderDetail a)
	{
		return a.handler;
	}

	/**
	 * Sends the delete request under the caller's what code.
	 */
	public static void d(BuyVirtualOrderDetail a, int what)
	{
		a.deleteOrder(what);
	}

	/**
	 * Returns the same field as getOrderVo.
	 */
	public static BuyOrderVo e(BuyVirtualOrderDetail a)
	{
		return a.orderVo;
	}

	/**
	 * The one-argument f re-renders through updateState, like refreshStateView, unlike the
	 * three-argument f, which shows a toast.
	 */
	public static void f(BuyVirtualOrderDetail a)
	{
		a.updateState();
	}
}
