/*
 * Shows the details of one service reservation order and lets the user act on it according to its
 * status. onResume, and any return from a child screen, sends the getServiceOrderDetail request
 * through WebServicePool, and the reply goes to an OrderDetailHandler built with this activity.
 * The static accessors let the handler and the dialog listeners read and write orderVo,
 * operationType and orderId, and let them call getDetail, operationOrder and setData. setData
 * turns the status and refund codes into header text, icons and up to three action buttons, each
 * tagged with an operationOrderClick type code. Confirm-complete and delete codes set
 * operationType before their dialog opens, because operationOrder sends that value as the
 * request's type.
 */
package cn.cyrenia.vertify.activity.reserve.liveService;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.DateUtil;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.buy.BuyComsuptionCodeVo;
import cn.cyrenia.mcd.vo.reserve.liveService.LiveServiceOrderDetailVo;
import cn.cyrenia.mcd.vo.xmpp.ServerInfoVo;
import cn.cyrenia.mcd.widget.DialogTwoBtn;
import cn.cyrenia.mcd.widget.DialogWithClose;
import cn.cyrenia.mcd.widget.DialogWithViewPager;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.activity.xmpp.XChatAct;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import unnamed.OperationCancelListener;
import unnamed.OperationConfirmListener;
import unnamed.OperationDismissListener;
import unnamed.OperationRepeatConfirmListener;
import unnamed.OrderDetailCancelListener;
import unnamed.OrderDetailConfirmListener;
import unnamed.OrderDetailDismissListener;
import unnamed.OrderDetailHandler;

/** 
* @ClassName: LivaeServiceOrderDetail 
* @Description: 服务预约订单详情
*/
public class LivaeServiceOrderDetail extends BaseAct implements View.OnClickListener{
	private Button btn_back;
	/**
	 * Text views filled by setData; tv_time also becomes clickable when a refund was rejected.
	 */
	private TextView tv_state,tv_time,tv_contact,tv_address,tv_count,tv_serviceTime,tv_shopName,tv_serviceName,
	tv_regular,tv_regularNum,tv_serviceTimeDetail,tv_price,tv_orderNum,tv_orderTime,tv_status_detail,tv_free;
	private LinearLayout ll_head;
	private RelativeLayout rel_topMenu;
	private RemoteImageView iv_head;
	private ImageView iv_state,iv_more;
	/**
	 * btn1 to btn3 are the action buttons whose labels and click handlers change with the order
	 * status; btn_more is only ever shown or hidden.
	 */
	private TextView btn1,btn2,btn3,btn_more;
	private LinearLayout ll_orderNum,ll_more,ll_contact,ll_contactShop,ll_qrcode;//订单编号，订单操作更多
	/**
	 * operationType holds "1" (confirm service complete) or "2" (delete order), is set by
	 * operationOrderClick and is sent as the type field by operationOrder; isEvaluate and
	 * isShowComment come from the intent and matter only for a completed order.
	 */
	private String orderId,operationType,isEvaluate,isShowComment;//operationType操作类型
	/**
	 * Package-private so operationOrderClick can pass it to the rebooking screen.
	 */
	String serviceId;
	/**
	 * Created in initWidget; this class never shows it, and it is handed out only through
	 * getLoadDialog.
	 */
	private Dialog loadDialog;
	private OrderDetailHandler handler;
	/**
	 * Null until a detail reply has been stored through setOrderVo; setData does nothing while it
	 * is null.
	 */
	LiveServiceOrderDetailVo orderVo;
	private LoadDataProgress load;
	
	/**
	 * The what codes tie each request to its reply message in the handler: 1 for the detail fetch,
	 * 2 for an order operation.
	 */
	private final int GETDETAIL_WHAT = 1;
	private final String METHOD_GETDETAIL = "getServiceOrderDetail";
	private final int OPERATION_ORDER = 2;
	private final String METHOD_OPERATIONORDER = "operationLiveServiceOrder";

	// 供handler及对话框监听器访问的方法
	public static LiveServiceOrderDetailVo setOrderVo(LivaeServiceOrderDetail detail, LiveServiceOrderDetailVo orderVo) {
		detail.orderVo = orderVo;
		return orderVo;
	}

	public static LoadDataProgress getLoad(LivaeServiceOrderDetail detail) {
		return detail.load;
	}

	/**
	 * Must run before requestOperation, since operationOrder reads the field at request time.
	 */
	public static String setOperationType(LivaeServiceOrderDetail detail, String operationType) {
		detail.operationType = operationType;
		return operationType;
	}

	/**
	 * The what argument is ignored, so a detail response always arrives under GETDETAIL_WHAT.
	 */
	public static void requestDetail(LivaeServiceOrderDetail detail, int what) {
		detail.getDetail(detail.GETDETAIL_WHAT);
	}

	/**
	 * The what argument is ignored here as well, and OPERATION_ORDER is always passed.
	 */
	public static void requestOperation(LivaeServiceOrderDetail detail, int what, String id) {
		detail.operationOrder(detail.OPERATION_ORDER, id);
	}

	/**
	 * Delegates to checkResult, which this class inherits from BaseAct.
	 */
	public static boolean checkResponse(LivaeServiceOrderDetail detail, String result, String successMsg, String failMsg) {
		return detail.checkResult(result, successMsg, failMsg);
	}

	/**
	 * Redraws every view from the current orderVo.
	 */
	public static void refreshData(LivaeServiceOrderDetail detail) {
		detail.setData();
	}

	public static Dialog getLoadDialog(LivaeServiceOrderDetail detail) {
		return detail.loadDialog;
	}

	public static String getOperationType(LivaeServiceOrderDetail detail) {
		return detail.operationType;
	}

	public static String getOrderId(LivaeServiceOrderDetail detail) {
		return detail.orderId;
	}

	/**
	 * Only reads the intent extras and binds views; the first detail fetch happens in onResume,
	 * which Android calls after onCreate.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.livaeservice_orderdetail);
		orderId = getIntent().getStringExtra("orderId");
		isEvaluate = getIntent().getStringExtra("isEvaluate");
		serviceId = getIntent().getStringExtra("serviceId");
		isShowComment = getIntent().getStringExtra("isShowComment"); // 是否显示“评”按钮
		initWidget();
	}

	/**
	 * @Title: initWidget
	 * @Description: 初始化控件
	 */
	private void initWidget() {
		tv_state = (TextView)findViewById(R.id.livaeservice_orderdetail_tv_state);
		tv_time = (TextView)findViewById(R.id.livaeservice_orderdetail_tv_time);
		iv_state = (ImageView)findViewById(R.id.livaeservice_orderdetail_iv_state);
		tv_contact = (TextView)findViewById(R.id.livaeservice_orderdetail_tv_contact);
		tv_address = (TextView)findViewById(R.id.livaeservice_orderdetail_tv_address);
		tv_count = (TextView)findViewById(R.id.livaeservice_orderdetail_tv_count);
		tv_serviceTime = (TextView)findViewById(R.id.livaeservice_orderdetail_tv_serviceTime);
		tv_shopName = (TextView)findViewById(R.id.livaeservice_orderdetail_tv_shopName);
		tv_serviceName = (TextView)findViewById(R.id.livaeservice_orderdetail_tv_serviceName);
		iv_head = (RemoteImageView)findViewById(R.id.livaeservice_orderdetail_iv_head);
		tv_regular = (TextView)findViewById(R.id.livaeservice_orderdetail_tv_regular);
		tv_regularNum = (TextView)findViewById(R.id.livaeservice_orderdetail_tv_regularNum);
		tv_serviceTimeDetail = (TextView)findViewById(R.id.livaeservice_orderdetail_tv_serviceTimeDetail);
		tv_price = (TextView)findViewById(R.id.livaeservice_orderdetail_tv_price);
		tv_orderNum = (TextView)findViewById(R.id.livaeservice_orderdetail_tv_orderNum);
		tv_orderTime = (TextView)findViewById(R.id.livaeservice_orderdetail_tv_orderTime);
		ll_head = (LinearLayout)findViewById(R.id.livaeservice_orderdetail_ll_head);
		tv_status_detail = (TextView)findViewById(R.id.livaeservice_orderdetail_tv_status_detail);
		rel_topMenu = (RelativeLayout)findViewById(R.id.topbar);
		btn_back = (Button)findViewById(R.id.top_view_back);
		btn1 = (TextView)findViewById(R.id.livaeservice_orderdetail_tv_btn1);
		btn2 = (TextView)findViewById(R.id.livaeservice_orderdetail_tv_btn2);
		btn3 = (TextView)findViewById(R.id.livaeservice_orderdetail_tv_btn3);
		btn_more = (TextView)findViewById(R.id.livaeservice_orderdetail_tv_btn_more);
		ll_orderNum = (LinearLayout)findViewById(R.id.livaeservice_orderdetail_ll_orderNum);
		ll_more = (LinearLayout)findViewById(R.id.livaeservice_orderdetail_ll_more);
		iv_more = (ImageView)findViewById(R.id.livaeservice_orderdetail_iv_more);
		ll_contact = (LinearLayout)findViewById(R.id.livaeservice_orderdetail_ll_contact);
		ll_contactShop = (LinearLayout)findViewById(R.id.livaeservice_orderdetail_ll_contactShop);
		tv_free = (TextView)findViewById(R.id.livaeservice_orderdetail_tv_free);
		ll_qrcode = (LinearLayout)findViewById(R.id.livaeservice_orderdetail_ll_qrcode);
		// The handler must exist before any request, because each WebServicePool is built with it;
		// onResume, where the first request is sent, runs after this.
		handler = new OrderDetailHandler(this);
		loadDialog = createLoadingDialog(R.string.loading);
		
		// Paints the top bar and header in the app's configured colour and gives the status label
		// the same colour.
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rel_topMenu);
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, ll_head);
		FunctionPublic.setTextColor(tv_status_detail, HQCHApplication.PERSIONCENTER_TOP_COLOR);
		load = (LoadDataProgress) findViewById(R.id.reload);

		btn_back.setOnClickListener(this);
		ll_more.setOnClickListener(this);
		// btn1's listener is replaced with an operationOrderClick by setData for every status that
		// shows the button.
		btn1.setOnClickListener(this);
		ll_contactShop.setOnClickListener(this);
		ll_qrcode.setOnClickListener(this);
	}

	/** 
	* @Title: getDetail 
	* @Description: 获取订单详情
	*/
	private void getDetail(int what){
		// Sends the member id and order id as JSON; the reply comes to the handler with the given
		// what code.
		Map<String, Object> map = new HashMap<String,Object>();
		map.put("appId", "YOUR_APP_ID");
		map.put("memberId", getInfo().getUserId());
		map.put("orderId", orderId);
		WebServicePool webPool = new WebServicePool(what,this.handler,"json",map2Json(map),"http://ws.app.example",YYGYContants.LIVESERVICE_BASE,METHOD_GETDETAIL);
		webPool.doRequest(webPool);
	}
	
	/** 
	* @Title: operationOrder 
	* @Description: 订单操作（确认完成、删除）
	*/
	private void operationOrder(int what,String id){
		// Sends the current operationType with the given order id, so setOperationType must be
		// called first.
		Map<String, Object> map = new HashMap<String,Object>();
		map.put("appId", "YOUR_APP_ID");
		map.put("memberId", getInfo().getUserId());
		map.put("type", operationType);
		map.put("orderId", id);
		WebServicePool webPool = new WebServicePool(what,this.handler,"json",map2Json(map),"http://ws.app.example",YYGYContants.LIVESERVICE_BASE,METHOD_OPERATIONORDER);
		webPool.doRequest(webPool);
	}
	
	/** 
	* @Title: setData 
	* @Description: 填充数据，对载入的控件赋值
	*/
	private void setData(){

		// Every step below reads orderVo, so nothing changes on screen until a reply has been
		// stored.
		if(orderVo!=null){
			tv_serviceName.setText(orderVo.getServeName()+"");
			tv_regular.setText("规格详情："+orderVo.getRegular());
			tv_regularNum.setText("x"+orderVo.getReserverNum());
			tv_serviceTime.setText(orderVo.getServiceTime()+"");
			tv_price.setText(YYGYContants.moneyFlag+orderVo.getTotalPrice());
			tv_address.setText(orderVo.getAddress()+"");
			tv_contact.setText(orderVo.getContactPerson()+" "+orderVo.getContactPhone());
			tv_count.setText(orderVo.getReserverNum());
			
			// serviceTime is expected to start with a yyyy-MM-dd date, such as "yyyy-MM-dd HH:mm";
			// only its first 10 characters are parsed to get the weekday.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			Date date = null;
			
			try {
				date = sdf.parse(orderVo.getServiceTime().substring(0, 10));
				
			} catch (ParseException e) {
				// On a parse failure date stays null and is still passed to DateUtil.getWeekOfDate
				// below.
				e.printStackTrace();
			}
			
			// Hides the contact row when StringUtil.isNull reports no contact person; nothing
			// makes the row visible again.
			if (StringUtil.isNull(orderVo.getContactPerson())) {
				ll_contact.setVisibility(View.GONE);
			}
			
			// Registered here, not in initWidget, so the iv_more branch of onClick, which reads
			// orderVo, can only run once an order has been loaded.
			iv_more.setOnClickListener(this);
			
			// Produces "预约时间：" plus the date, the weekday in parentheses, two spaces, and whatever
			// follows the tenth character of serviceTime, such as " HH:mm".
			tv_serviceTimeDetail.setText("预约时间："+orderVo.getServiceTime().substring(0, 10) + "("+DateUtil.getWeekOfDate(date)+")  "+orderVo.getServiceTime().substring(10,orderVo.getServiceTime().length()));
			tv_shopName.setText(orderVo.getShopName()+"");
			tv_orderNum.setText(orderVo.getOrderNum()+"");
			tv_orderTime.setText(orderVo.getCreateTime()+"");
			iv_head.setImageUrl(orderVo.getServicePicUrl());
			
			//status-1:未付款;0：已付款,但未确认；1：已确认（待服务）；2：服务中；3：已完成；4：已取消
			//操作按钮作用控制
			btn1.setVisibility(View.VISIBLE);
			// setData runs on every resume, so these defaults undo the hiding done for an earlier
			// status before the branch for the current one runs.
			ll_orderNum.setVisibility(View.VISIBLE);
			btn_more.setVisibility(View.VISIBLE);
			ll_qrcode.setVisibility(View.GONE);
			ll_more.setVisibility(View.GONE);
			
			// Unpaid: only btn2 (cancel, code 1) and btn3 (pay, code 8) stay visible, and tv_time
			// shows the remaining time from the server.
			if("-1".equals(orderVo.getStatus())){//status为 -1 未付款
				tv_state.setText("等待买家付款");
				iv_state.setImageResource(R.drawable.icon_serviceorder_wait);
				tv_status_detail.setText("未付款");
				btn_more.setVisibility(View.GONE);
				btn1.setVisibility(View.GONE);

				btn2.setText("取消预约");
				btn3.setText("付款");
				tv_time.setText(orderVo.getRestTime()+"");
				btn2.setOnClickListener(new operationOrderClick(this, 1));
				btn3.setOnClickListener(new operationOrderClick(this, 8));
			} else if("0".equals(orderVo.getStatus())){//为待商家确认
				tv_state.setText("等待商家确认");
				tv_status_detail.setText("已付款");
				btn_more.setVisibility(View.GONE);
				btn1.setVisibility(View.GONE);
				btn2.setText("取消预约");
				btn3.setText("状态跟踪");
				iv_state.setImageResource(R.drawable.clickandcollect_complete);
				tv_time.setText("请您耐心等待，商家正在为您加急确认中");
				ll_orderNum.setVisibility(View.GONE);
				btn2.setOnClickListener(new operationOrderClick(this, 1));
				btn3.setOnClickListener(new operationOrderClick(this, 2));
			} else if("1".equals(orderVo.getStatus())){//待服务
				ll_qrcode.setVisibility(View.VISIBLE);
				tv_state.setText("等待服务");
				tv_status_detail.setText("待服务");
				btn_more.setVisibility(View.GONE);
				btn1.setText("再次预约");
				btn2.setText("取消预约");
				btn3.setText("状态跟踪");
				iv_state.setImageResource(R.drawable.clickandcollect_complete);
				tv_time.setText("");
				btn1.setOnClickListener(new operationOrderClick(this, 3));
				btn2.setOnClickListener(new operationOrderClick(this, 1));
				btn3.setOnClickListener(new operationOrderClick(this, 2));
			} else if("2".equals(orderVo.getStatus())){//服务中
				ll_qrcode.setVisibility(View.VISIBLE);
				tv_state.setText("服务中");
				tv_status_detail.setText("服务中");
				btn1.setText("再次预约");
				btn2.setText("状态跟踪");
				btn3.setText("确认完成");
				ll_more.setVisibility(View.VISIBLE);
				iv_more.setImageResource(R.drawable.service_order_up);
				iv_state.setImageResource(R.drawable.clickandcollect_complete);
				tv_time.setText("服务满意的话麻烦亲好评哦");
				btn1.setOnClickListener(new operationOrderClick(this, 3));
				btn2.setOnClickListener(new operationOrderClick(this, 2));
				btn3.setOnClickListener(new operationOrderClick(this, 4));
			} else if("3".equals(orderVo.getStatus())){//已完成
				ll_qrcode.setVisibility(View.VISIBLE);
				tv_state.setText("已完成");
				tv_status_detail.setText("已完成");
				btn1.setText("再次预约");
				btn2.setText("状态跟踪");
				ll_more.setVisibility(View.VISIBLE);
				iv_more.setImageResource(R.drawable.service_order_down);
				iv_state.setImageResource(R.drawable.clickandcollect_open);
				tv_time.setText("服务满意的话麻烦亲好评哦");
				if("1".equals(isShowComment)){ // 显示评论
					btn3.setVisibility(View.VISIBLE);
				} else if("0".equals(isShowComment)){ // 不显示评论
					btn3.setVisibility(View.GONE);
				}
				
				if("1".equals(isEvaluate)){ // 查看评论
					btn3.setText("看评价");
					btn3.setOnClickListener(new operationOrderClick(this, 5));
				} else {
					btn3.setText("评价");
					btn3.setOnClickListener(new operationOrderClick(this, 6));
				}
				
				btn1.setOnClickListener(new operationOrderClick(this, 3));
				btn2.setOnClickListener(new operationOrderClick(this, 2));
			} else if("4".equals(orderVo.getStatus())){//已取消
				tv_state.setText("已取消");
				tv_status_detail.setText("已取消");
				btn1.setText("删除订单");
				btn2.setText("状态跟踪");
				btn3.setText("再次预约");
				iv_state.setImageResource(R.drawable.clickandcollect_failed);
				tv_time.setText("很遗憾，您的订单已取消，您可以重新预约");
				
				btn1.setOnClickListener(new operationOrderClick(this, 7));
				btn2.setOnClickListener(new operationOrderClick(this, 2));
				btn3.setOnClickListener(new operationOrderClick(this, 3));
			}
			// Checked after the status branches so a refund state overrides tv_state and iv_state;
			// only a rejection ("3") makes tv_time open the reject reason.
			if("3".equals(orderVo.getRefundStatus())){ // 退款被商家驳回
				tv_state.setText("商家驳回退款申请");
				iv_state.setImageResource(R.drawable.clickandcollect_failed);
				tv_time.setText("失败原因：点击查看");
				tv_time.setOnClickListener(new RejectReasonClick(this));
			} else if("2".equals(orderVo.getRefundStatus())){ // 退款被同意退款
				tv_state.setText("商家已同意退款");
				iv_state.setImageResource(R.drawable.clickandcollect_open);
			} else if("1".equals(orderVo.getRefundStatus())){ // 退款申请中
				tv_state.setText("申请退款中");
				iv_state.setImageResource(R.drawable.clickandcollect_complete);
			}
			
			// Online pay type "3" shows the tv_free label; its background must be a
			// GradientDrawable for the cast, and it gets a 1-pixel outline in the theme colour.
			if("3".equals(orderVo.getOnlinePayType())){ // 支付方式为3时显示标签
				tv_free.setVisibility(View.VISIBLE);
				GradientDrawable myGrad = (GradientDrawable)tv_free.getBackground();
				myGrad.setStroke(1,FunctionPublic.convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR));
				FunctionPublic.setTextColor(tv_free, HQCHApplication.PERSIONCENTER_TOP_COLOR);
			} else {
				tv_free.setVisibility(View.GONE);
			}
		}
	}

	/** 
	* @Title: onClick 
	* @Description: 对点击的控件做相应处理
	*/
	public void onClick(View v) {
		// Handles the back button, the more row, the more icon, the reservation code row and the
		// contact row; the action buttons use operationOrderClick instead.
		switch (v.getId()) {
		case R.id.top_view_back: // 返回
			finish();
			break;
		case R.id.livaeservice_orderdetail_ll_more: // 新操作的触发操作
			// Switches iv_more between VISIBLE and INVISIBLE, so the icon keeps its space in the
			// layout while hidden.
			if (iv_more.getVisibility() == View.VISIBLE){
		    	 iv_more.setVisibility(View.INVISIBLE);
		    }else{
		    	 iv_more.setVisibility(View.VISIBLE);
		    }
			
			break;
		case R.id.livaeservice_orderdetail_iv_more: //新操作中的取消预约
			// Only statuses 2 and 3 show ll_more. For status 2 the cancel screen opens with
			// request code 1, so onActivityResult reloads the order afterwards. For status 3 a
			// delete confirmation dialog opens instead.
			if("2".equals(orderVo.getStatus())){
				Intent itent = new Intent(LivaeServiceOrderDetail.this, LiveServiceCancelOrder.class);
				itent.putExtra("orderId", orderId);
				startActivityForResult(itent, 1);
			} else if("3".equals(orderVo.getStatus())){
				DialogTwoBtn.Builder tip = new DialogTwoBtn.Builder(this);
				tip.setTitle(R.string.dialog_title).setMessage("删除后将无法恢复该订单，您确定要删除该订单吗？")
				.setPositiveButton(R.string.dialog_determine, new OrderDetailConfirmListener(LivaeServiceOrderDetail.this))
				.setNegativeButton(R.string.dialog_cancle, new OrderDetailCancelListener(LivaeServiceOrderDetail.this));
				
				tip.create().show();
			}
			
			break;
		case R.id.livaeservice_orderdetail_ll_qrcode: // 显示预约码
			// The reservation code is the order id, wrapped as a one-item list for the pager
			// dialog; it is marked used ("1") only when the order is completed.
			ArrayList<BuyComsuptionCodeVo> barList = new ArrayList<BuyComsuptionCodeVo>();
			BuyComsuptionCodeVo barVo = new BuyComsuptionCodeVo();
			barVo.setConsumerCode(orderId+"");
			if("3".equals(orderVo.getStatus())){ // 已完成
				barVo.setIsUse("1");
			} else {
				barVo.setIsUse("0");
			}

			barList.add(barVo);
			DialogWithViewPager.Builder dialog = new DialogWithViewPager.Builder(LivaeServiceOrderDetail.this);
			DialogWithViewPager dialogPage = dialog.create();
			dialogPage.getWindow().setGravity(Gravity.CENTER);
			dialogPage.setViewPager(barList, "1");
			dialogPage.show();
			
			break;
		case R.id.livaeservice_orderdetail_ll_contactShop: // 联系平台

			// A user with no user id is sent to the login screen instead of the chat.
			if (getInfo().getUserId() == null) {
				Intent it = new Intent(LivaeServiceOrderDetail.this, YYGYContants.getLoginClass());
				startActivity(it);
			} else {
				
				if(orderVo!=null){
					// Chat needs the service account's JID; the details are packed into a
					// ServerInfoVo with idType 1 and passed to XChatAct.
					if(StringUtil.isNotNull(orderVo.getServiceJIDUserName())){
						ServerInfoVo serverInfoVo = new ServerInfoVo();
						serverInfoVo.setId(orderVo.getServiceId());
						serverInfoVo.setServiceHeadFace(orderVo.getServiceHeadFace());
						serverInfoVo.setServerJid(orderVo.getServiceJIDUserName());
						serverInfoVo.setServiceName(orderVo.getServiceUserNickName());
						serverInfoVo.setIdType(1);
						
						Intent it = new Intent(mContext, XChatAct.class);
						it.putExtra(XChatAct.REQUEST_FROM_PARAM, XChatAct.REQUEST_FORM_PAGE);
						it.putExtra(XChatAct.SERVER_INFO_PARAM, serverInfoVo);
						startActivity(it);
					}else{
						initToast("数据初始化错误");
					}
				}else{
					initToast("数据初始化错误");
				}
			}

			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		getDetail(GETDETAIL_WHAT); // 重新加载预约详情
	}

	@Override
	protected void onResume() {
		super.onResume();
		getDetail(GETDETAIL_WHAT); // 重新加载预约详情
	}

	/**
	 * Keeps a reference to the activity and reads orderVo only at click time, so it shows the
	 * reject reason from the latest loaded detail.
	 */
	public static class RejectReasonClick implements View.OnClickListener
	{
		final LivaeServiceOrderDetail orderDetail;

		RejectReasonClick(LivaeServiceOrderDetail detail)
		{
			this.orderDetail = detail;
		}

		// 弹出退款驳回原因
		public void onClick(View view)
		{
			DialogWithClose.Builder builder = new DialogWithClose.Builder(this.orderDetail);
			// The close button's listener receives this click object, which gives it access to the
			// activity.
			builder.setTitle(2131361795).setMessage(this.orderDetail.orderVo.getRejectReason() + "").setPositiveButton(2131361800, new OrderDetailDismissListener(this));
			builder.create().show();
		}
	}

	/**
	 * One listener class for all action buttons; the type code chosen in setData decides what a
	 * click does: 1 cancel, 2 tracking, 3 rebook, 4 confirm complete, 5 view review, 6 write
	 * review, 7 delete, 8 pay.
	 */
	public static class operationOrderClick
		implements View.OnClickListener
	{
		public final LivaeServiceOrderDetail orderDetail;
		private int type;

		public operationOrderClick(LivaeServiceOrderDetail detail, int type)
		{
			this.orderDetail = detail;
			this.type = type;
		}

		public void onClick(View view)
		{
			Intent intent;
			switch (this.type)
			{
			// Any code not listed below does nothing.
			default:
				return;
			// Cancel and write review (code 6) start their screens for a result, so
			// onActivityResult reloads the order when they close.
			case 1: // 取消预约
				intent = new Intent(this.orderDetail, LiveServiceCancelOrder.class);
				intent.putExtra("orderId", LivaeServiceOrderDetail.getOrderId(this.orderDetail));
				this.orderDetail.startActivityForResult(intent, 1);
				return;
			case 2: // 状态跟踪
				intent = new Intent(this.orderDetail, LiveserviceStateTracking.class);
				intent.putExtra("orderId", LivaeServiceOrderDetail.getOrderId(this.orderDetail));
				this.orderDetail.startActivity(intent);
				return;
			// Rebooking uses the serviceId extra from this activity's own intent, not a value from
			// orderVo.
			case 3: // 再次预约
				intent = new Intent(this.orderDetail, FreeShopDetail.class);
				intent.putExtra("serviceId", this.orderDetail.serviceId);
				this.orderDetail.startActivity(intent);
				return;
			case 5: // 看评价
				intent = new Intent(this.orderDetail, LiveServiceCheckSingleComm.class);
				intent.putExtra("orderId", LivaeServiceOrderDetail.getOrderId(this.orderDetail));
				this.orderDetail.startActivity(intent);
				return;
			case 6: // 评价
				intent = new Intent(this.orderDetail, LiveserviceCommDetail.class);
				intent.putExtra("orderId", LivaeServiceOrderDetail.getOrderId(this.orderDetail));
				this.orderDetail.startActivityForResult(intent, 1);
				return;
			// Payment is opened with isFree set to "0".
			case 8: // 付款
				intent = new Intent(this.orderDetail, LiveServiceOnlinePayment.class);
				intent.putExtra("orderId", LivaeServiceOrderDetail.getOrderId(this.orderDetail));
				intent.putExtra("isFree", "0");
				this.orderDetail.startActivity(intent);
				return;
			case 4: // 确认服务完成
				// operationType must be "1" before the dialog, because operationOrder sends it as
				// the type when the change is confirmed.
				LivaeServiceOrderDetail.setOperationType(this.orderDetail, "1");
				LivaeServiceOrderDetail.setOperationType(this.orderDetail, "1");
				DialogTwoBtn.Builder confirmBuilder = new DialogTwoBtn.Builder(this.orderDetail);
				confirmBuilder.setTitle(2131361795);
				confirmBuilder.setMessage("状态更改后将无法改变，您确定要改变该订单状态吗？");
				confirmBuilder.setPositiveButton(2131361800, new OperationConfirmListener(this));
				confirmBuilder.setNegativeButton(2131361801, new OperationDismissListener(this));
				confirmBuilder.create().show();
				return;
			case 7: // 删除订单
				// "2" selects deletion for the request that operationOrder sends once the dialog
				// is confirmed.
				LivaeServiceOrderDetail.setOperationType(this.orderDetail, "2");
				DialogTwoBtn.Builder deleteBuilder = new DialogTwoBtn.Builder(this.orderDetail);
				deleteBuilder.setTitle(2131361795);
				deleteBuilder.setMessage("删除后将无法恢复该订单，您确定要删除该订单吗？");
				deleteBuilder.setPositiveButton(2131361800, new OperationRepeatConfirmListener(this));
				deleteBuilder.setNegativeButton(2131361801, new OperationCancelListener(this));
				deleteBuilder.create().show();
				return;
			}
		}
	}
}
