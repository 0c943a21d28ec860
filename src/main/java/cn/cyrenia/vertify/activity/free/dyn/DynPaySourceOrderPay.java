/*
 * Shows a payment screen for one source: it loads the purchasable items and payment options, lets
 * the user pick one item and a payment channel, and submits an order for the picked item. onCreate
 * registers a broadcast receiver, reads the source id and type from the intent and sends the
 * detail request. Each web request is given the OrderPayHandler created in initWidget. The public
 * static accessors let code outside the class read and set this instance's private state and start
 * its sign and state requests. The sign and order-state requests send the orderId field, so
 * setOrderId has to be called before them.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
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
import cn.cyrenia.mcd.vo.free.OrderIdVo;
import cn.cyrenia.mcd.vo.free.PayReadOrderPayVo;
import cn.cyrenia.mcd.vo.free.PaySourceOrderItemVo;
import cn.cyrenia.mcd.widget.DialogShowTxt;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.network.request.HttpPostRequestPool;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.OrderPayHandler;
import unnamed.PayDialogClickListener;
import unnamed.PayResultReceiver3;
import unnamed.PayRunnable2;
import unnamed.AccountCheckRunnable2;

public class DynPaySourceOrderPay extends BaseAct implements View.OnClickListener {
	private TextView tv_price,tv_title,tv_title2,tv_subTitle2,tv_price2,
	tv_title3,tv_price3;
	private ImageView iv_check,iv_check2,iv_check3;
	private LinearLayout ll_1,ll_2,ll_3,
			ll_buyDescription,ll_payWeixin,ll_payZhifubao,ll_root;
	private View line1,line2,line_center;
	private Button btn_pay,btn_back;
	private RelativeLayout rel_topbg;
	private ImageView iv_weixin,iv_zhifubao;
	
	private LoadDataProgress load;
	
	
	/**
	 * Web-service method names that are sent to the PAY_READ_BASE endpoint, together with the
	 * request codes passed to each pool alongside handler.
	 */
	private final String METHOD_GETDETAIL = "getPayOrderDetail";
	private final String METHOD_COMMIT = "payReadCommitOrder";
	private final int GETDETAIL_WHAT = 1;
	private final int COMMIT_WHAT = 2;
	
	private OrderPayHandler handler;
	
	/**
	 * This stays null until setOrderPayVo is called. setData reads it to toggle the notice row and
	 * the payment rows, and the notice dialog reads its pay tip.
	 */
	private PayReadOrderPayVo orderPayVo;
	private OrderIdVo orderIdVo;
	
	/**
	 * Set only through setItemList. The check-icon cases in onClick index into it, so it must hold
	 * the loaded items before any check icon is tapped.
	 */
	private ArrayList<PaySourceOrderItemVo> itemList;
	
	private String sourceId;//图读项目id（未购买）
	private String sourceType;//图读项目类型(未购买）
	/**
	 * selectId and selectType stay null until a check icon is tapped, and the buy button refuses
	 * to submit until both are set.
	 */
	private String selectId;//选中的项目的id
	private String selectType;//选中的项目的类型
	
	/**
	 * Set only through setOrderId. getZFBSign, getWeiXinSign and getZFBServiceState each send this
	 * value.
	 */
	private String orderId;
	
	//支付类型:1-支付宝 2-微信
	private int currentPayType = -1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.dynpay_sourceorder_pay);
		
		// The receiver field is initialised when the activity is constructed, so it is non-null
		// here. This registration is paired with the unregister call in onDestroy.
		registerReceiver(mWeiXinPayResult,new IntentFilter("cn.cyrenia.weixinpayresult"));
		initWidget();
		// The extras are read before getDetail, which sends them. The intent's "type" extra
		// becomes sourceType.
		sourceId = getIntent().getStringExtra("sourceId");
		sourceType = getIntent().getStringExtra("type");
		getDetail(GETDETAIL_WHAT);
	}
	
	private void initWidget(){
		tv_title = (TextView) findViewById(R.id.dynpay_sourceorder_pay_tv1);
		tv_price = (TextView) findViewById(R.id.dynpay_sourceorder_pay_tv2);
		iv_check = (ImageView) findViewById(R.id.dynpay_sourceorder_pay_iv1);
		tv_title2 = (TextView) findViewById(R.id.dynpay_sourceorder_pay_tv3);
		tv_subTitle2 = (TextView) findViewById(R.id.dynpay_sourceorder_pay_tv4);
		tv_price2 = (TextView) findViewById(R.id.dynpay_sourceorder_pay_tv5);
		iv_check2 = (ImageView) findViewById(R.id.dynpay_sourceorder_pay_iv2);
		tv_title3 = (TextView) findViewById(R.id.dynpay_sourceorder_pay_tv6);
		tv_price3 = (TextView) findViewById(R.id.dynpay_sourceorder_pay_tv7);
		iv_check3 = (ImageView) findViewById(R.id.dynpay_sourceorder_pay_iv3);
		ll_1 = (LinearLayout) findViewById(R.id.dynpay_sourceorder_pay_ll1);
		ll_2 = (LinearLayout) findViewById(R.id.dynpay_sourceorder_pay_ll2);
		ll_3 = (LinearLayout) findViewById(R.id.dynpay_sourceorder_pay_ll3);
		line1 = findViewById(R.id.dynpay_sourceorder_pay_line);
		line2 = findViewById(R.id.dynpay_sourceorder_pay_line2);
		rel_topbg = (RelativeLayout) findViewById(R.id.dynpay_sourceorder_pay_rel);
		ll_buyDescription = (LinearLayout) findViewById(R.id.dynpay_sourceorder_pay_ll4);
		ll_payWeixin = (LinearLayout) findViewById(R.id.dynpay_sourceorder_pay_ll5);
		ll_payZhifubao = (LinearLayout) findViewById(R.id.dynpay_sourceorder_pay_ll6);
		
		btn_back = (Button) findViewById(R.id.dynpay_sourceorder_pay_btn);
		iv_weixin = (ImageView) findViewById(R.id.dynpay_sourceorder_pay_iv4);
		iv_zhifubao = (ImageView) findViewById(R.id.dynpay_sourceorder_pay_iv5);
		btn_pay = (Button) findViewById(R.id.dynpay_sourceorder_pay_btn2);
		line_center = findViewById(R.id.dynpay_sourceorder_pay_line3);
		ll_root = (LinearLayout) findViewById(2131100619);
		
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rel_topbg);

		load = (LoadDataProgress) findViewById(R.id.loaddata);
		// loadDialog belongs to BaseAct. It is built here so that commitOrder can show it.
		loadDialog = createLoadingDialog(R.string.act_pay_create);
		
		ll_buyDescription.setOnClickListener(this);
		btn_pay.setOnClickListener(this);
		btn_back.setOnClickListener(this);
		iv_weixin.setOnClickListener(this);
		iv_zhifubao.setOnClickListener(this);
		iv_check.setOnClickListener(this);
		iv_check2.setOnClickListener(this);
		iv_check3.setOnClickListener(this);
		
		// The handler is created before onCreate calls getDetail, which hands it to the first
		// request.
		handler = new OrderPayHandler(this, null);
	}
	
	/**
	 * 获取页面基础数据(reqtype,request内容）
	 * @param what
	 */
	private void getDetail(int what){
		// Sends the member id together with the source id and type taken from the intent. The
		// result comes back through handler, tagged with the given what code.
		Map<String, Object> jsonMap = new HashMap<String, Object>();
		jsonMap.put("appId", "YOUR_APP_ID");
		jsonMap.put("memberId", getInfo().getUserId());
		jsonMap.put("sourceId", sourceId);
		jsonMap.put("sourceType", sourceType);
		
		WebServicePool wsp = new WebServicePool(what, handler, "json",map2Json(jsonMap),"http://ws.app.example", YYGYContants.PAY_READ_BASE, METHOD_GETDETAIL);
		wsp.doRequest(wsp);
	}
	
	/**
	 * 提交订单
	 * @param what
	 */
	private void commitOrder(int what){
		// The loading dialog is shown before the request is sent, and nothing in this method
		// dismisses it.
		loadDialog.show();
		Map<String, Object> jsonMap = new HashMap<String, Object>();
		jsonMap.put("appId", "YOUR_APP_ID");
		jsonMap.put("memberId", getInfo().getUserId());
		// The commit sends the item the user picked, not the intent's source, and uses the key
		// "type" where getDetail uses "sourceType".
		jsonMap.put("sourceId", selectId);
		jsonMap.put("type", selectType);
		
		WebServicePool wsp = new WebServicePool(what, handler, "json",map2Json(jsonMap),"http://ws.app.example", YYGYContants.PAY_READ_BASE, METHOD_COMMIT);
		wsp.doRequest(wsp);
	}
	/**
	 * 拿到payreadApp服务端去取签名
	 * @param what
	 */
	private void getZFBSign(int what){
		// Posts orderId, memberId and appId as JSON to the sign URL. It uses PublicUtil.map2Json
		// rather than the inherited map2Json.
		Map<String, Object> jsonMap = new HashMap<String, Object>();
		
		jsonMap.put("orderId", orderId);
		jsonMap.put("memberId", getInfo().getUserId());
		jsonMap.put("appId", "YOUR_APP_ID");
		
		HttpPostRequestPool httpPost = new HttpPostRequestPool(what, YYGYContants.PAY_READ_GET_SIGN, handler, PublicUtil.map2Json(jsonMap));
		httpPost.doRequest(httpPost);
	}
	private void getWeiXinSign(int what){
		// Same payload as getZFBSign; only the target URL differs.
		Map<String, Object> jsonMap = new HashMap<String, Object>();
		
		jsonMap.put("orderId", orderId);
		jsonMap.put("memberId", getInfo().getUserId());
		jsonMap.put("appId", "YOUR_APP_ID");
		
		HttpPostRequestPool httpPost = new HttpPostRequestPool(what, YYGYContants.PAY_READ_GET_SIGN_WEIXIN, handler, PublicUtil.map2Json(jsonMap));
		httpPost.doRequest(httpPost);
	}
	/**
	 * 查询支付宝服务端状态
	 * @param what
	 */
	private void getZFBServiceState(int what){
		
		// Queries the server-side order state with the same three fields as the sign requests.
		Map<String, Object> jsonMap = new HashMap<String, Object>();
		
		jsonMap.put("orderId", orderId);
		jsonMap.put("memberId", getInfo().getUserId());
		jsonMap.put("appId", "YOUR_APP_ID");
		
		HttpPostRequestPool httpPost = new HttpPostRequestPool(what, YYGYContants.PAY_READ_SERVER_ORDERSTATE_PAYREAD, handler, PublicUtil.map2Json(jsonMap));
		httpPost.doRequest(httpPost);

	}

	public void payZFB(final int what,String orderInfo,String sign) {
		// Each space becomes '+' and the result is then URL-encoded, so "a b" turns into "a+b" and
		// then into "a%2Bb".
		sign = sign.replace(" ", "+");
		
		try {
			sign = URLEncoder.encode(sign, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		// With orderInfo "x=1" and sign "a%2Bb", payInfo becomes x=1&sign="a%2Bb"&sign_type="RSA".
		final String payInfo = orderInfo + "&sign=\"" + sign + "\"&sign_type=\"RSA\"";
		// The payment runs on a new thread, off the UI thread. It is handed this activity and the
		// what code.
		Runnable payRunnable = new PayRunnable2(DynPaySourceOrderPay.this, payInfo,what);
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}
	
	/**
	 * 检测是否存在支付宝账户
	 * @param what
	 */
	public void checkExistZFB(final int what){
		// The account check also runs on its own thread, holding a reference to this activity.
		Runnable payRunnable = new AccountCheckRunnable2(DynPaySourceOrderPay.this);
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}
	
	/**
	 * 刷新内容
	 * @param list
	 */
	private void setData(ArrayList<PaySourceOrderItemVo> list){
		
		// When orderPayVo is null, the notice row and payment rows keep their current visibility.
		// line_center is hidden if either channel is missing, and no code here shows it again.
		if(orderPayVo != null){
			//不为空
			if(orderPayVo.getPayTip() != null){
				ll_buyDescription.setVisibility(View.VISIBLE);
			}else{
				ll_buyDescription.setVisibility(View.GONE);
			}
			
			if("1".equals(orderPayVo.getHaveZhifubao())){
				ll_payZhifubao.setVisibility(View.VISIBLE);
			}else{
				ll_payZhifubao.setVisibility(View.GONE);
				line_center.setVisibility(View.GONE);
			}
			
			if("1".equals(orderPayVo.getHaveWeixin())){
				ll_payWeixin.setVisibility(View.VISIBLE);
			}else{
				ll_payWeixin.setVisibility(View.GONE);
				line_center.setVisibility(View.GONE);
			}
		}
		
		
		// Items fill the rows from the bottom up. Three items fill rows 1 to 3, two items fill
		// rows 2 and 3 with row 1 hidden, and one item fills row 3 only. Any other size changes no
		// row. Only row 2 shows a subtitle.
		if(list.size() == 3){
			//3个
			tv_title.setText(""+list.get(0).getName());
			tv_price.setText(YYGYContants.moneyFlag+list.get(0).getPrice());
			
			tv_title2.setText(""+list.get(1).getName());
			tv_subTitle2.setText(list.get(1).getSubtitle());
			tv_price2.setText(YYGYContants.moneyFlag+list.get(1).getPrice());
			
			tv_title3.setText(""+list.get(2).getName());
			tv_price3.setText(YYGYContants.moneyFlag+list.get(2).getPrice());
		}else if(list.size() == 2){
			//2个
			ll_1.setVisibility(View.GONE);
			line1.setVisibility(View.GONE);
			
			tv_title2.setText(""+list.get(0).getName());
			tv_subTitle2.setText(list.get(0).getSubtitle());
			tv_price2.setText(YYGYContants.moneyFlag+list.get(0).getPrice());
			
			tv_title3.setText(""+list.get(1).getName());
			tv_price3.setText(YYGYContants.moneyFlag+list.get(1).getPrice());
		}else if(list.size() == 1){
			//1个
			ll_1.setVisibility(View.GONE);
			ll_2.setVisibility(View.GONE);
			line1.setVisibility(View.GONE);
			line2.setVisibility(View.GONE);
			
			tv_title3.setText(""+list.get(0).getName());
			tv_price3.setText(YYGYContants.moneyFlag+list.get(0).getPrice());
		}
	}
	
	@Override
	public void onClick(View v) {
		Dialog dialog = null;
		switch (v.getId()) {
		case R.id.dynpay_sourceorder_pay_btn2://购买
			// Only the item selection is checked here; currentPayType is not checked before the
			// commit.
			if(selectId != null && selectType != null){
				commitOrder(COMMIT_WHAT);
			}else{
				initToast("请选择购买项目", Toast.LENGTH_SHORT);
			}
			
			break;
		case R.id.dynpay_sourceorder_pay_btn://返回
			finish();
			break;
		case R.id.dynpay_sourceorder_pay_ll4:
			// setData makes this row visible only when the pay tip is non-null. The dialog text is
			// taken from orderPayVo.
			dialog = new DialogShowTxt.Builder(this)  
            .setTitle("购买须知")
            .setMessage(""+orderPayVo.getPayTip())  
            .setPositiveButton(R.string.confirm,new PayDialogClickListener(this)).create();// 设置按钮，监听  
            dialog.show();
			
			break;
		case R.id.dynpay_sourceorder_pay_iv1://选中
			iv_check.setImageResource(R.drawable.global_select_on);
			iv_check2.setImageResource(R.drawable.global_select_off);
			iv_check3.setImageResource(R.drawable.global_select_off);
			
			// Row 1 is visible only when there are three items, so it always maps to index 0.
			selectId = itemList.get(0).getId();
			selectType = itemList.get(0).getSourceType();
			break;
		case R.id.dynpay_sourceorder_pay_iv2:
			iv_check2.setImageResource(R.drawable.global_select_on);
			iv_check.setImageResource(R.drawable.global_select_off);
			iv_check3.setImageResource(R.drawable.global_select_off);
			
			// Row 2 maps to index 1 when there are three items and to index 0 when there are two.
			// With one item row 2 is hidden, and this branch leaves the selection unchanged.
			if(itemList.size() == 3){
				selectId = itemList.get(1).getId();
				selectType = itemList.get(1).getSourceType();
			}else if(itemList.size() == 2){
				selectId = itemList.get(0).getId();
				selectType = itemList.get(0).getSourceType();
			}else if(itemList.size() == 1){
				//非法
			}
			break;
		case R.id.dynpay_sourceorder_pay_iv3:
			iv_check3.setImageResource(R.drawable.global_select_on);
			iv_check.setImageResource(R.drawable.global_select_off);
			iv_check2.setImageResource(R.drawable.global_select_off);
			
			// Row 3 always maps to the last item. For example, with two items it maps to index 1.
			if(itemList.size() == 3){
				selectId = itemList.get(2).getId();
				selectType = itemList.get(2).getSourceType();
			}else if(itemList.size() == 2){
				selectId = itemList.get(1).getId();
				selectType = itemList.get(1).getSourceType();
			}else if(itemList.size() == 1){
				selectId = itemList.get(0).getId();
				selectType = itemList.get(0).getSourceType();
			}
			break;
		case R.id.dynpay_sourceorder_pay_iv4://微信支付
			// currentPayType stays -1 until a channel icon is tapped. Other code reads it through
			// getCurrentPayType.
			currentPayType = 2;
			iv_weixin.setImageResource(R.drawable.global_select_on);
			iv_zhifubao.setImageResource(R.drawable.global_select_off);
			break;
		case R.id.dynpay_sourceorder_pay_iv5://支付宝支付
			currentPayType = 1;
			iv_zhifubao.setImageResource(R.drawable.global_select_on);
			iv_weixin.setImageResource(R.drawable.global_select_off);
			break;
		default:
			break;
		}		
	}

	
	/**
	 * Each static accessor takes the activity instance and reaches its private field or method
	 * directly.
	 */
	public static OrderPayHandler getHandler(DynPaySourceOrderPay pay) {
		return pay.handler;
	}

	public static LoadDataProgress getLoad(DynPaySourceOrderPay pay) {
		return pay.load;
	}

	public static ArrayList<PaySourceOrderItemVo> getItemList(DynPaySourceOrderPay pay) {
		return pay.itemList;
	}

	public static void setItemList(DynPaySourceOrderPay pay, ArrayList<PaySourceOrderItemVo> itemList) {
		pay.itemList = itemList;
	}

	public static void setOrderPayVo(DynPaySourceOrderPay pay, PayReadOrderPayVo orderPayVo) {
		pay.orderPayVo = orderPayVo;
	}

	/**
	 * setData reads orderPayVo, so setOrderPayVo must be called first for the notice row and
	 * payment rows to be updated.
	 */
	public static void refreshData(DynPaySourceOrderPay pay, ArrayList<PaySourceOrderItemVo> list) {
		pay.setData(list);
	}

	public static OrderIdVo getOrderIdVo(DynPaySourceOrderPay pay) {
		return pay.orderIdVo;
	}

	public static void setOrderIdVo(DynPaySourceOrderPay pay, OrderIdVo orderIdVo) {
		pay.orderIdVo = orderIdVo;
	}

	/**
	 * Must be called before requestWeiXinSign, requestZFBSign or requestZFBServiceState, because
	 * each of them sends this value.
	 */
	public static void setOrderId(DynPaySourceOrderPay pay, String orderId) {
		pay.orderId = orderId;
	}

	public static int getCurrentPayType(DynPaySourceOrderPay pay) {
		return pay.currentPayType;
	}

	public static void requestWeiXinSign(DynPaySourceOrderPay pay, int what) {
		pay.getWeiXinSign(what);
	}

	public static void requestZFBSign(DynPaySourceOrderPay pay, int what) {
		pay.getZFBSign(what);
	}

	public static void requestZFBServiceState(DynPaySourceOrderPay pay, int what) {
		pay.getZFBServiceState(what);
	}

	public static void reloadDetail(DynPaySourceOrderPay pay, int what) {
		pay.getDetail(what);
	}

	public static void showToast(DynPaySourceOrderPay pay, String msg, int time) {
		pay.initToast(msg, time);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Matches the registerReceiver call in onCreate.
		unregisterReceiver(mWeiXinPayResult);
	}
	
	private BroadcastReceiver mWeiXinPayResult = new PayResultReceiver3(this);

}
