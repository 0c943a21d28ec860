/*
 * Confirms a reservation for one service: it shows the service, lets the user pick a time slot, a
 * quantity and a service address, and then sends the order. onCreate reads the ids and display
 * values from the launching intent. initWidget then binds the views and requests the order detail
 * and time slots. Network replies go to a LiveserviceReservationHandler built with this activity.
 * The time picker's data provider and pick listener also receive this activity, and all three
 * reach its private state only through the static accessors at the end. The address comes back
 * from LiveServiceMyAddress through onActivityResult. Quantity can only be raised after a time
 * slot has set maxNum.
 */
package cn.cyrenia.vertify.activity.reserve.liveService;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.inforelease.InfoReleaseSubTemplateVo;
import cn.cyrenia.mcd.vo.reserve.liveService.DetailTimesVo;
import cn.cyrenia.mcd.vo.reserve.liveService.ServiceTimesVo;
import cn.cyrenia.mcd.vo.reserve.liveService.getSubmitOrderDetailInfoVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.mcd.widget.picker.view.LinkagePicker;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.LiveserviceReservationDataProvider;
import unnamed.LiveserviceReservationPickListener;
import unnamed.LiveserviceReservationHandler;

/**      
 * 预定详情
 */
public class LiveserviceReservationsSure extends BaseAct implements OnClickListener
{
	private RelativeLayout rel_topMenu;//头部
	private Button btn_Back;//返回
	private RemoteImageView img_Logo;//logo图
	private TextView tv_Name;//服务名称
	private TextView tv_Introduce;
	private TextView tv_Price;
	private TextView tv_Time;
	private ImageView imgBut_Reduce;//减一
	private ImageView imgBut_Add;//加一
	private TextView number;//数量
	private ImageView imgBut_Next;//跳转
	private EditText edit_Remarks;//备注
	private ImageView imgBut_Time;//时间
	private Button btn_Submit;//提交
	private LoadDataProgress load;//加载
	private TextView tv_Money;  //金额显示
	private TextView tv_Info;  //联系人信息
	private TextView tv_Location;  //服务地址
	private TextView time_show;
	private TextView tv_selectAddress;
	private View sure_view;
	private LinearLayout sure_line,ll_addressRoot;
	private String serviceId;  //服务ID
	private String shopId; //商家ID
	private String standardId; 
	private String serviceType; 
	private String serviceManne;
	private String count;  //预约数量
	private String reserveNum; //预约总数
	private String canReserve;  //是否可预约
	private String dateTime;   //预约日期
	private String startTime;
	private String endTime;
	private String orderId;
	private int postion;
	/**
	 * Filled only from the address screen's result; until then they stay null and getBumit sends
	 * them as they are.
	 */
	private String baiduAddress,contactPerson,contactPhone,location;
	private String regularStr;
	private String isFree; //是否有偿，2 免费
	private String price;
	private TextView tv_moneyFlag;
	private TextView tv_notice;
	private getSubmitOrderDetailInfoVo deatilinfo; //商品信息实体类
	private Dialog loadDialog;
	
	/**
	 * The three method names are the service operations called by getTime, getBumit and
	 * submitFreeOrder.
	 */
	private final String METHOD_TIMEAIL="getSubmitOrderDetail";//获取订单详情接口
	private final String METHOD_SUBMIT="submitServiceOrder";//提交接口
	private final String METHOD_FREE_SUBMIT="freeReserveOrder";
	/**
	 * The what codes are passed to WebServicePool with the handler so each reply can be told
	 * apart.
	 */
	private final int GETFREE_WHAT =1;//提交(免费)
	private final int GETTIME_WHAT=2;//获取时间
	private final int GETBUMIT_WHAT=3;//提交
	private Handler handler;//处理
	
	private int numberid=1;//初始数量
	/**
	 * Kept between 1 and maxNum by the reduce and add buttons, and sent as reserveNum on submit.
	 */
	private int countid=1;//数量
    /**
     * Starts at 0 and is changed only by setServiceSum, so no increase is possible before a slot
     * is chosen.
     */
    private int maxNum =0;//最大预定数量

	/**
	 * Replaced as a whole by setServiceTimes; the time button refuses to open the picker while it
	 * is null or empty.
	 */
	private ArrayList<ServiceTimesVo> timeinfo = new ArrayList<ServiceTimesVo>();
	private ArrayList<DetailTimesVo> detailtimeinfo = new ArrayList<DetailTimesVo>();
	private ArrayList<TextView> etList = new ArrayList<TextView>(); //填写信息集合
    private ArrayList<InfoReleaseSubTemplateVo> selecTemplateList = new ArrayList<InfoReleaseSubTemplateVo>(); //已选择模版信息集合
	/**
	 * Exposed through getDateList and getTimeList; this file never fills them itself.
	 */
	private ArrayList<String> firstList = new ArrayList<String>();
	private ArrayList<String> secondList = new ArrayList<String>();
	/**
	 * Written by addStatus and read back by getTimeUnit.
	 */
	private String slotStatus = "";//时段列表中当前时段的状态文字
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.liveservice_reserve_detailbut);
		HQCHApplication.addActivity(this);
		Intent intent = getIntent();
		// The extras must be present, because every key below is read from this bundle without a
		// check.
		Bundle bundle = intent.getExtras();	
		this.serviceId = bundle.getString("serviceId");
		this.shopId = bundle.getString("shopId");
		this.standardId=bundle.getString("standardId");
		this.serviceType=bundle.getString("serviceType");
		this.regularStr = bundle.getString("regularStr");
		this.isFree = bundle.getString("isFree");
		this.price = bundle.getString("price");
		// Runs after the extras are stored, because getTime inside it sends serviceId, standardId,
		// shopId and serviceType.
		initWidget();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 matches the startActivityForResult call in onClick, and 4 is the reply
		// code this screen accepts; any other result leaves the previous address in place.
		if(requestCode == 1&&resultCode ==4)
		{
			data.getStringExtra("data");
			baiduAddress = data.getStringExtra("baiduAddress");
			contactPerson = data.getStringExtra("contactPerson");
			contactPhone = data.getStringExtra("contactPhone");
			this.location = data.getStringExtra("location");
			tv_Location.setText(baiduAddress);
			
			// Person and phone are joined with no separator.
			tv_Info.setText(contactPerson+contactPhone);
			// Swaps the select-address prompt for the filled address block.
			tv_selectAddress.setVisibility(View.GONE);
			ll_addressRoot.setVisibility(View.VISIBLE);
		}
	}
	
	private void initWidget()
	{
		load = (LoadDataProgress) findViewById(R.id.re_load);
		rel_topMenu = (RelativeLayout) findViewById(R.id.rel_topMenu);
		sure_view = findViewById(R.id.sure_view);
		sure_line = (LinearLayout) findViewById(R.id.sure_line);
		btn_Back = (Button) findViewById(R.id.btn_back);
		img_Logo = (RemoteImageView) findViewById(R.id.img_logo);
		tv_Name = (TextView) findViewById(R.id.tv_nameTitle);
		tv_Introduce = (TextView) findViewById(R.id.tv_introduce);
		tv_Price = (TextView) findViewById(R.id.tv_price);
		imgBut_Reduce =  (ImageView) findViewById(R.id.reduceBut);
		imgBut_Add =  (ImageView) findViewById(R.id.addBut);
		number =  (TextView) findViewById(R.id.number);
		imgBut_Next =  (ImageView) findViewById(R.id.rightArrwoBut);
		edit_Remarks =  (EditText) findViewById(R.id.remarks_editText);
		btn_Submit =  (Button) findViewById(R.id.btn_submit);
		tv_Money=(TextView) findViewById(R.id.moneyBut);
		tv_Info=(TextView) findViewById(R.id.tv_info);
		tv_Location=(TextView) findViewById(R.id.tv_location);
		tv_Time= (TextView) findViewById(R.id.timeBut);
		time_show =(TextView) findViewById(R.id.tv_time);
		loadDialog = createLoadingDialog(R.string.computing);
		tv_selectAddress = (TextView) findViewById(R.id.tv_select_address);
		ll_addressRoot = (LinearLayout) findViewById(R.id.ll_addressRoot);
		tv_notice = (TextView) findViewById(R.id.tv_notice);
		tv_moneyFlag = (TextView) findViewById(R.id.tv_moneyFlag);
		// Appending an empty string turns moneyFlag into text, whatever its type.
		tv_moneyFlag.setText(YYGYContants.moneyFlag+"");
		findViewById(R.id.rl_select_address).setOnClickListener(this);
		
		load.hidden();
		// Must be created before getTime, because WebServicePool keeps this handler to deliver the
		// reply.
		handler = new LiveserviceReservationHandler(LiveserviceReservationsSure.this, null);
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rel_topMenu);
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, btn_Submit);
		// Requests order detail and time slots as soon as the screen opens; setData runs only
		// later, through updateView.
		getTime(GETTIME_WHAT);
		// Only service type "1" (door-to-door, as setData labels it) keeps sure_line and sure_view
		// visible.
		if(!"1".equals(serviceType)){
			sure_line.setVisibility(View.GONE);
			sure_view.setVisibility(View.GONE);
		}
		ll_addressRoot.setOnClickListener(this);
		btn_Back.setOnClickListener(this);
		tv_selectAddress.setOnClickListener(this);
		btn_Submit.setOnClickListener(this);
		imgBut_Next.setOnClickListener(this);
		imgBut_Add.setOnClickListener(this);
		imgBut_Reduce.setOnClickListener(this);
		tv_Time.setOnClickListener(this);
	}
	
	/**
	 * Builds the order from the current screen state and sends it to submitServiceOrder. The start
	 * and end values are each the chosen date and time joined by one space.
	 */
	protected void getBumit(int what){
		Map<String, Object> jsonMap = new HashMap<String, Object>();
		  jsonMap.put("appId", "YOUR_APP_ID");
		  jsonMap.put("memberId",getInfo().getUserId());
		  jsonMap.put("serviceId",serviceId);      //服务ID
		  jsonMap.put("standardId",standardId);      //服务规格ID
		  // The quantity sent is countid; the count and reserveNum fields are not used here.
		  jsonMap.put("reserveNum",""+countid);   //数量
		  jsonMap.put("serviceManner",serviceType);      //服务方式
		  jsonMap.put("serviceLocation",location);      
		  jsonMap.put("serviceAddress",baiduAddress);      
		  jsonMap.put("startTime",dateTime+" "+startTime);      
		  jsonMap.put("endTime",dateTime+" "+endTime); 
		  jsonMap.put("contactPerson",contactPerson); 
		  jsonMap.put("contactPhone",contactPhone); 
		  jsonMap.put("remark", edit_Remarks.getText().toString().trim()); 
		  jsonMap.put("shopId",shopId);  
		  
		  WebServicePool webServicePool = new WebServicePool(what, handler,
					"json",map2Json(jsonMap),"http://ws.platform.example",YYGYContants.LIVESERVICE_BASE,METHOD_SUBMIT);
		  webServicePool.doRequest(webServicePool);
	}
	
	/**
	 * Sends only the app, member and order ids to the free-reservation operation, using the what
	 * code given by the caller.
	 */
	private void submitFreeOrder(int what,String orderId){
		Map<String, Object> jsonMap = new HashMap<>();
		jsonMap.put("appId", "YOUR_APP_ID");
		jsonMap.put("memberId", getInfo().getUserId());
		jsonMap.put("orderId", orderId);
		WebServicePool webServicePool = new WebServicePool(what, handler,
				"json",map2Json(jsonMap),"http://ws.platform.example",YYGYContants.LIVESERVICE_BASE,METHOD_FREE_SUBMIT);
		webServicePool.doRequest(webServicePool);
	}
	
	private void getTime(int what){
		Map<String, Object> jsonMap = new HashMap<String, Object>();
		  jsonMap.put("appId", "YOUR_APP_ID");
		  jsonMap.put("memberId", getInfo().getUserId());
		  jsonMap.put("serviceId", serviceId);      //服务ID
		  jsonMap.put("standardId",standardId);       //服务规格ID
		  jsonMap.put("shopId",shopId);       //商家ID
		  jsonMap.put("serviceManner", serviceType);      //服务方式
		  
		  WebServicePool webServicePool = new WebServicePool(what, handler,
					"json",map2Json(jsonMap),"http://ws.platform.example",YYGYContants.LIVESERVICE_BASE,METHOD_TIMEAIL);
		  webServicePool.doRequest(webServicePool);
	}
	
	/**
	 * Expects deatilinfo to be set already; it is reached through updateView.
	 */
	private void setData()
	{
			img_Logo.setImageUrl(deatilinfo.getPicUrl());
			tv_Name.setText(deatilinfo.getName());
			// The spec line appears only when regularStr is non-empty; type "1" reads as door
			// service and any other value as in-store service.
			if(StringUtil.isNotNull(regularStr)){
				if ("1".equals(serviceType)) {//上门
					tv_Introduce.setText("规格详情："+regularStr+",上门服务");
				}else {//到店
					tv_Introduce.setText("规格详情："+regularStr+",到点服务");
				}
			}
			if(StringUtil.isNotNull(deatilinfo.getNotice())){
				tv_notice.setText(""+deatilinfo.getNotice());
			}
			// The price shown comes from the intent extra, not from deatilinfo.
			tv_Price.setText(YYGYContants.moneyFlag+price);
			tv_Money.setText(""+price);
			// Free services ("2") show 0 as the total, while the price line still shows the intent
			// price.
			if ("2".equals(isFree)) {
				tv_Money.setText(""+0);
			}
	
	}
	
	@Override
	public void onClick(View v) 
	{
	
		switch (v.getId()) 
		{
		// 返回按钮
		case R.id.btn_back:
			finish();
			break;
			//减少
		case R.id.reduceBut:
			// Keeps the quantity at a floor of 1.
			if(countid<=1)
			{
				initToast("数量不能小于1");
				break;
			}
			countid--;
			number.setText(""+countid);
			break;
			//增加
		case R.id.addBut:
			// maxNum is the chosen slot's serviceSum, set when a time is picked; until then every
			// increase is refused, so this check asks for the time first.
			if(StringUtil.isNull(startTime) || StringUtil.isNull(dateTime)){
				initToast("请先选择服务时间");
				break;
			}
			//数量超过最大预定数量
			if(countid>=maxNum)
			{
				initToast("超过最大可预约数量");
				break;
			}
			
			countid++;
			number.setText(""+countid);
			break;
			//选择时间
		case R.id.timeBut:
			if (timeinfo == null || timeinfo.size() == 0) {
				initToast("没有可预约时间");
				break;
			}
			LinkagePicker picker;
			LiveserviceReservationDataProvider dataProvider = new LiveserviceReservationDataProvider(LiveserviceReservationsSure.this);
			picker = new LinkagePicker(LiveserviceReservationsSure.this, dataProvider);
	    	picker.setCanLoop(true);
	    	// Preselects the first entry in both picker columns.
	    	picker.setSelectedIndex(0, 0);
			// The listener gets this activity so the choice can be written back through setDate,
			// setStartTime, setEndTime and setServiceSum.
			picker.setOnMoreItemPickListener(new LiveserviceReservationPickListener(LiveserviceReservationsSure.this));
			picker.show();
			break;
			//提交
		case R.id.btn_submit:
			getBumit(GETBUMIT_WHAT);
			break;
		// All four address views open the same address list, with request code 1 matched in
		// onActivityResult.
		case R.id.ll_addressRoot:
		case R.id.rl_select_address:
		case R.id.rightArrwoBut:
		case R.id.tv_select_address:
			Intent intent = new Intent(LiveserviceReservationsSure.this,LiveServiceMyAddress.class);
			startActivityForResult(intent, 1);
			break;
		default:
			break;
		}
	}

	// 供handler、时间选择器的数据和监听调用
	public static boolean checkOrderResult(LiveserviceReservationsSure owner, String result, String errMsg, String okMsg) {
		return owner.checkResult(result, errMsg, okMsg);
	}

	/**
	 * Delegates to BaseAct's checkResult in exactly the same way as checkOrderResult.
	 */
	public static boolean checkSubmitResult(LiveserviceReservationsSure owner, String result, String errMsg, String okMsg) {
		return owner.checkResult(result, errMsg, okMsg);
	}

	public static String getOrderId(LiveserviceReservationsSure owner) {
		return owner.orderId;
	}

	/** 免费预约：记下订单号并确认免费订单 */
	public static void onOrderSubmitted(LiveserviceReservationsSure owner, int what, String orderId) {
		// Keeps the order id so getOrderId can return it later, then sends the free-order request
		// with the given what code.
		owner.orderId = orderId;
		owner.submitFreeOrder(what, orderId);
	}

	/**
	 * Returns the isFree flag, where "2" marks a free service.
	 */
	public static String getPayType(LiveserviceReservationsSure owner) {
		return owner.isFree;
	}

	public static getSubmitOrderDetailInfoVo getOrderDetailInfo(LiveserviceReservationsSure owner) {
		return owner.deatilinfo;
	}

	public static void setOrderDetailInfo(LiveserviceReservationsSure owner, getSubmitOrderDetailInfoVo info) {
		owner.deatilinfo = info;
	}

	public static void setServiceTimes(LiveserviceReservationsSure owner, ArrayList<ServiceTimesVo> timeinfo) {
		owner.timeinfo = timeinfo;
	}

	public static ArrayList<ServiceTimesVo> getServiceTimesList(LiveserviceReservationsSure owner) {
		return owner.timeinfo;
	}

	/**
	 * Renders deatilinfo, so setOrderDetailInfo must come first.
	 */
	public static void updateView(LiveserviceReservationsSure owner) {
		owner.setData();
	}

	public static ArrayList<String> getDateList(LiveserviceReservationsSure owner) {
		return owner.firstList;
	}

	public static ArrayList<String> getTimeList(LiveserviceReservationsSure owner) {
		return owner.secondList;
	}

	public static void addStatus(LiveserviceReservationsSure owner, String status) {
		owner.slotStatus = status;
	}

	public static String getTimeUnit(LiveserviceReservationsSure owner) {
		return owner.slotStatus;
	}

	public static void showMessage(LiveserviceReservationsSure owner, String msg) {
		owner.initToast(msg);
	}

	/**
	 * Hands out the time view so the caller can show the chosen slot.
	 */
	public static TextView getTimeTextView(LiveserviceReservationsSure owner) {
		return owner.tv_Time;
	}

	public static void setDate(LiveserviceReservationsSure owner, String dateTime) {
		owner.dateTime = dateTime;
	}

	public static void setStartTime(LiveserviceReservationsSure owner, String startTime) {
		owner.startTime = startTime;
	}

	public static void setEndTime(LiveserviceReservationsSure owner, String endTime) {
		owner.endTime = endTime;
	}

	/**
	 * Sets the only upper limit used by the add button; it does not change a count that is already
	 * above the new limit.
	 */
	public static void setServiceSum(LiveserviceReservationsSure owner, int maxNum) {
		owner.maxNum = maxNum;
	}
}
