/*
 * Shows an order confirmation screen for the cart items passed in the "vos" extra, then submits
 * the order. onCreate picks the remote method names, builds the views and requests the temporary
 * order. Each reply arrives as a message to BuyOrderTempNewHandler, which replaces itemList,
 * builds a new adapter, shows the address and marks out-of-stock items. The address, remark and
 * coupon screens return through onActivityResult, which updates shopCarRequests or itemList and,
 * for address and coupon, fetches the order again. Submitting serialises the adapter's order data
 * and posts it; the reply opens the result screen or a coupon picker.
 */
package cn.cyrenia.vertify.activity.buy;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.buy.BuyAddressVo;
import cn.cyrenia.mcd.vo.buy.BuyCouponObtainVo;
import cn.cyrenia.mcd.vo.buy.BuyTempActiveItemVo;
import cn.cyrenia.mcd.vo.buy.BuyTempOrderActivityItemVo;
import cn.cyrenia.mcd.vo.buy.BuyTempOrderReasonVo;
import cn.cyrenia.mcd.vo.buy.BuyTempOrderVo;
import cn.cyrenia.mcd.vo.buy.BuyTempOrderVoNew;
import cn.cyrenia.mcd.vo.buy.JsonParserBuy;
import cn.cyrenia.mcd.vo.buy.ShopCarRequestVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.vertify.activity.buy.adapter.BuyTempOrderAdapter_new;
import cn.cyrenia.vertify.network.request.WebServicePool;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BuyOrderTempNew extends BuyBaseAct implements OnClickListener{
	private static final int GET_ORDERS_WHAT = 1;
	private static final int SAVE_ORDERS_WHAT = 2;
	/**
	 * Static, so the values set in initWidget are shared by every instance of this screen; getData
	 * and saveData read them on each request.
	 */
	public static String METHOD_GETORDERS = "tempOrders_sd_activity";
	public static String METHOD_SAVERDERS = "commitOrder_sd_activity";
	private Context context = this;
	private Button btn_back;
	private Button btn_subdata; 
	private ExpandableListView listView;
	private BuyTempOrderAdapter_new adapter;
	private BuyOrderTempNewHandler handler; 
	/**
	 * Replaced wholesale by each order reply; the adapter and the remark, pay type and coupon
	 * updates index into it by group position.
	 */
	private ArrayList<BuyTempOrderVoNew> itemList = new ArrayList<BuyTempOrderVoNew>();
	private LoadDataProgress load;
	private LinearLayout ll_address,ll_tip;
	private TextView tv_name,tv_phone,tv_address,tv_totalprice;
	private TextView tv_tip;
	private BuyAddressVo addressVo;
	private ArrayList<BuyTempOrderVoNew> itemListTemp;
	private ArrayList<BuyTempActiveItemVo> data = new ArrayList<BuyTempActiveItemVo>();
	private String contactId;
	private Dialog loadDialog;
	public  ArrayList<ShopCarRequestVo> shopCarRequests;
	/**
	 * True until the first reply carrying an order list is handled; it gates the one-time
	 * rebuilding of shopCarRequests and the group expansion.
	 */
	private boolean isFirstGetData = true;
	private String isVirtuals;
	private String ids = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buy_shopcar_tempord);
		loadDialog = createLoadingDialog(R.string.loading);
		load = (LoadDataProgress) findViewById(R.id.loading);
		handler = new BuyOrderTempNewHandler(this);
		Intent intent = getIntent();
		// Sent as "shopItem" in every fetch; after the first reply it holds only the shops the
		// server returned, in the same order as itemList.
		shopCarRequests = (ArrayList<ShopCarRequestVo>) intent.getSerializableExtra("vos");
		isVirtuals = intent.getStringExtra("isBuyVirtual");
		initWidget();
		// The request is asynchronous; the progress view shown next is dismissed by the handler
		// when the reply arrives.
		getData(GET_ORDERS_WHAT);
		load.show(R.string.loading);
	}

	/**
	 * 初始化控件
	 */
	private void initWidget(){
		RelativeLayout top = (RelativeLayout) this.findViewById(R.id.rl_top);
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, top);
		btn_back = (Button) findViewById(R.id.buy_shopcar_tempord_btn_back);
		btn_subdata = (Button) findViewById(R.id.buy_shopcar_tempord_btn_submit);
		listView = (ExpandableListView) findViewById(R.id.buy_shopcar_tempord_listview);
		listView.setDividerHeight(0);
		LayoutInflater mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View headView = mInflater.inflate(R.layout.buy_shopcar_tempord_headview, null);
		ll_address = (LinearLayout) headView.findViewById(R.id.buy_shopcar_tempord_headview_ll_address);
		tv_name = (TextView) headView.findViewById(R.id.buy_shopcar_tempord_headview_tv_name);
		tv_phone = (TextView) headView.findViewById(R.id.buy_shopcar_tempord_headview_tv_phone);
		tv_address = (TextView) headView.findViewById(R.id.buy_shopcar_tempord_headview_tv_address);

		//1为虚拟商品，虚拟商品不显示地址
		if(!"1".equals(isVirtuals)){
			listView.addHeaderView(headView);
		}
		
		tv_totalprice = (TextView) this.findViewById(R.id.buy_shopcar_tempord_tv_totalprice);
		ll_tip = (LinearLayout) findViewById(R.id.buy_shopcar_tempord_ll_tip);
		tv_tip = (TextView) findViewById(R.id.buy_shopcar_tempord_tv_tip);
		tv_tip.setVisibility(View.GONE);
		ll_tip.setVisibility(View.GONE);
		btn_back.setOnClickListener(this);
		btn_subdata.setOnClickListener(this);
		ll_address.setOnClickListener(this);
		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			}
		});
		listView.setGroupIndicator(null);
		
		
		String isImmediatelyBuy = getIntent().getStringExtra("isImmediatelyBuy");
		// Immediate buy takes precedence over the virtual flag: with isImmediatelyBuy "1" and
		// isBuyVirtual "1" the activity methods are still used, with the "_single" commit.
		if("1".equals(isImmediatelyBuy)){
			METHOD_SAVERDERS = "commitOrder_sd_activity_single";//立即购买
			METHOD_GETORDERS = "tempOrders_sd_activity";//立即购买
		}else{
			if("1".equals(isVirtuals)){
				METHOD_SAVERDERS = "commitOrder_sd_virtual";
				METHOD_GETORDERS = "tempOrders_sd_virtual";
			}else{
				METHOD_SAVERDERS = "commitOrder_sd_activity";
				METHOD_GETORDERS = "tempOrders_sd_activity";
			}
		}
	
	}

	/**
	 * 获取订单信息
	 * @param what 请求标识
	 */
	private void getData(int what){
		// pageSize 999 with currPage 1 asks for all items on one page; contactId is added only
		// after setAddress has stored an address id, so later fetches carry the chosen address.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("appId","YOUR_APP_ID");
		map.put("memberId", getInfo().getUserId());
		map.put("pageSize", 999);
		map.put("currPage", 1);
		map.put("isNew", 1);
		map.put("shopItem", shopCarRequests);
		map.put("isNeedPostage", 1);
		if(contactId!=null){
			map.put("contactId", contactId);
		}
		WebServicePool thirdPartyLoginPool = new WebServicePool(what, this.handler,"json", map2Json(map) , "http://ws.shop.example", YYGYContants.BUY_SUBURL_BUSINESS, METHOD_GETORDERS);
		thirdPartyLoginPool.doRequest(thirdPartyLoginPool);
	}


	/**
	 * 提交保存商品
	 */
	private void saveData(String ids,String carts,int what,String addressId){
		// Built by string concatenation: ids and addressId go in as quoted strings, while carts is
		// inserted raw because it is already a JSON array from Gson.
		String json = "{ \"appId\":\"YOUR_APP_ID\",  \"memberId\":\""+ getInfo().getUserId() +"\",  \"contactId\":\""+addressId+"\",  \"ids\":\""+ids+"\", \"carts\":"+carts+" }";
		//虚拟商品无需contactId
		if("1".equals(isVirtuals)){
			json = "{ \"appId\":\"YOUR_APP_ID\",  \"memberId\":\""+ getInfo().getUserId() +"\",  \"ids\":\""+ids+"\", \"carts\":"+carts+" }";
		}

		WebServicePool thirdPartyLoginPool = new WebServicePool(what, this.handler, "json",json, "http://ws.shop.example", YYGYContants.BUY_SUBURL_BUSINESS, METHOD_SAVERDERS);

		thirdPartyLoginPool.doRequest(thirdPartyLoginPool);
	}



	/**
	 * 库存检查
	 */
	private void checkStore(String result){
		ArrayList<BuyTempOrderReasonVo> reasonVos = new ArrayList<BuyTempOrderReasonVo>();
		
		// Reads the "outIds" node of the same reply as the order list; a null result leaves every
		// stock flag untouched and skips the refresh.
		reasonVos = (ArrayList<BuyTempOrderReasonVo>) JsonParserBuy.parseToListByNode(result, new TypeToken<ArrayList<BuyTempOrderReasonVo>>(){}.getType(), "outIds");
		if(reasonVos == null){
			
		}else{
			// Reset first so that an item reported out of stock by an earlier reply loses that
			// state when a later reply no longer lists it.
			for(int k=0;k<itemList.size();k++){
				for(int p=0;p<itemList.get(k).getActiveItem().size();p++){
					for(int o=0;o<itemList.get(k).getActiveItem().get(p).getOrderItem().size();o++){
						itemList.get(k).getActiveItem().get(p).getOrderItem().get(o).setHaveStore(true);//先全部置为有库存
					}
				}
			}
			for(int i=0;i<reasonVos.size();i++){
				for(int j=0;j<itemList.size();j++){
					for(int k=0;k<itemList.get(j).getActiveItem().size();k++){
						for(int m=0;m<itemList.get(j).getActiveItem().get(k).getOrderItem().size();m++){
							// Only items still in stock are checked, so if two reasons match the
							// same item the text of the first one is kept.
							if(itemList.get(j).getActiveItem().get(k).getOrderItem().get(m).isHaveStore()){
								if(itemList.get(j).getActiveItem().get(k).getOrderItem().get(m).getProductId().equals(reasonVos.get(i).getProductId())){
									// A reason with standardId "0" matches an item whose
									// standardId is null; otherwise the ids must be equal.
									// Example: reason (productId 5, standardId "0") marks the item
									// with productId 5 and no standard.
									if((reasonVos.get(i).getStandardId().equals("0") && itemList.get(j).getActiveItem().get(k).getOrderItem().get(m).getStandardId() == null) || reasonVos.get(i).getStandardId().equals(itemList.get(j).getActiveItem().get(k).getOrderItem().get(m).getStandardId())){
										itemList.get(j).getActiveItem().get(k).getOrderItem().get(m).setHaveStore(false);
										itemList.get(j).getActiveItem().get(k).getOrderItem().get(m).setReason(reasonVos.get(i).getReason());
									}
								}
							}
						}
					}
				}

			}
			adapter.notifyDataSetChanged();
		}
	}



	/**
	 * 设置地址
	 */
	private void setAddress(BuyAddressVo address){
		// An address without a name counts as absent: the prompt is shown and contactId keeps its
		// previous value.
		if(address == null || address.getName() == null || address.getName().length() <=0){
			tv_phone.setVisibility(View.GONE);
			tv_address.setVisibility(View.GONE);
			tv_name.setText("点击添加地址...");
		}else{
			tv_phone.setText(address.getPhone());
			tv_address.setText(address.getAddress());
			tv_name.setText(address.getName());
			tv_phone.setVisibility(View.VISIBLE);
			tv_address.setVisibility(View.VISIBLE);
			tv_name.setVisibility(View.VISIBLE);
			// Stored so that the following getData calls send it as contactId.
			contactId = address.getId();
		}

	}

	public void setTotalPrice(ArrayList<BuyTempOrderVoNew> itemList){
		// Shop totals are parsed as floats and null totals skipped; for "12.50" and "7.5" the sum
		// is 20.0, shown as " 20.00 元". A null list shows 0.00.
		float sum = 0;
		if(itemList!=null){
			for(int i=0;i<itemList.size();i++){
				if(itemList.get(i).getTotalPrice()!=null){
					sum += Float.parseFloat(itemList.get(i).getTotalPrice());
				}

			}
			
			// The tip appears only when the order splits across more than one shop group.
			if(itemList.size()>1){
				ll_tip.setVisibility(View.VISIBLE);
				tv_tip.setVisibility(View.VISIBLE);
			}else{
				ll_tip.setVisibility(View.GONE);
				tv_tip.setVisibility(View.GONE);
			}
		}
		tv_totalprice.setText(" "+ String.format("%.2f",sum) +" 元");
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// resultCode 1 is the accepted result for all three screens; any other code leaves the
		// order unchanged.
		if(requestCode == BuyBaseParam.REQUEST_CODE_GET_ADDRESS && resultCode == 1){
			addressVo = (BuyAddressVo) data.getSerializableExtra("address");
			addressVo.setAddress(addressVo.getAddress1() + addressVo.getAddress2());
			setAddress(addressVo);
			// Fetches again so the order is re-requested with the new contactId stored by
			// setAddress.
			getData(GET_ORDERS_WHAT);
		}else if(requestCode == BuyBaseParam.REQUEST_CODE_GET_REMARK && resultCode == 1){
			String remarkStr = data.getStringExtra("remark");
			int position = data.getIntExtra("position", -1);
			// Results without a position use the -1 default and are ignored.
			if(position != -1){
				itemList.get(position).setRemark(remarkStr);
				adapter.notifyDataSetChanged();
			}
		}else if(requestCode == BuyBaseParam.REQUEST_CODE_GET_COUPONID && resultCode == 1){
			String couponId = data.getStringExtra("couponId");
			int groupPosition = data.getIntExtra("groupPosition", -1);
			int childPosition = data.getIntExtra("childPosition", -1);
			String couponTitle = data.getStringExtra("couponTitle");

			if(groupPosition != -1 && childPosition != -1){
				// The request's coupon id is set before the refetch so the fetch carries it; a
				// null couponId becomes 0. The displayed item updates at once, but the reply then
				// replaces itemList and the adapter.
				shopCarRequests.get(groupPosition).getActiveItem().get(childPosition).setCouponsIssueId(couponId == null?0:Integer.parseInt(couponId));
				getData(GET_ORDERS_WHAT);
				itemList.get(groupPosition).getActiveItem().get(childPosition).setCouponsIssueId(couponId);
				itemList.get(groupPosition).getActiveItem().get(childPosition).setCouponTitle(couponTitle);
				adapter.notifyDataSetChanged();
			}
		}
	}




	/**
	 * 设置付款方式
	 */
	public void setPayType(int groupPosition,String payType){
		itemList.get(groupPosition).setIsSelPayOnLine(payType);
		adapter.notifyDataSetChanged();
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.buy_shopcar_tempord_btn_back://返回
			finish();
			break;
		case R.id.buy_shopcar_tempord_headview_ll_address:
			Intent addressIntent = new Intent(context,BuyAddressList.class);
			addressIntent.putExtra("addressType", 1);//添加地址标识
			startActivityForResult(addressIntent, BuyBaseParam.REQUEST_CODE_GET_ADDRESS);
			break;
		case R.id.buy_shopcar_tempord_btn_submit://提交
			Gson gson = new Gson();
			String json = gson.toJson(adapter.saveOrder());
			ids = adapter.getIds();
			// An address counts as missing when it is null, has no id or has id "0"; virtual
			// orders may proceed without one unless the first order's pay type is "0".
			if(addressVo == null || addressVo.getId() == null || "0".equals(addressVo.getId())){
				if("1".equals(isVirtuals)){

					if("0".equals(adapter.saveOrder().get(0).getPayType())){
						initToast("虚拟商品只支持在线支付");
						break;
					}else{
						loadDialog.show();
						saveData(ids,json,SAVE_ORDERS_WHAT,null);
					}
				}else{
					initToast("请选择收货地址",Toast.LENGTH_SHORT);
				}


			}else{
				loadDialog.show();
				saveData(ids,json,SAVE_ORDERS_WHAT,addressVo.getId());
			}
			// Reached after a submit or the missing-address toast; the virtual pay type rejection
			// breaks out of the switch before this line.
			HQCHApplication.tempMsgVos.clear();
			break;
		}
	}

	/**
	 * Static with a weak reference so pending replies do not hold the activity; a message arriving
	 * after the activity has been collected is dropped.
	 */
	private static class BuyOrderTempNewHandler extends Handler{
		private final WeakReference<BuyOrderTempNew> mActivity;



		public BuyOrderTempNewHandler(BuyOrderTempNew activity){
			mActivity = new WeakReference<BuyOrderTempNew>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			BuyOrderTempNew theAty = mActivity.get();
			if(theAty != null){
				BuyTempOrderVo reqStatus = null;
				switch(msg.what){
				case GET_ORDERS_WHAT:
					try{
						String result = (String) msg.obj;
						// Only a reply accepted by checkResult is parsed; any exception while
						// handling it dismisses the progress view and shows a network error toast.
						if(theAty.checkResult(result, "获取订单信息失败", null)){
							theAty.itemListTemp = (ArrayList<BuyTempOrderVoNew>) JsonParserBuy.parseToListByNode(result, new TypeToken<ArrayList<BuyTempOrderVoNew>>(){}.getType(), "outIds");
							//第一次加载时按返回的店铺设置订单参数中的活动
							if(theAty.isFirstGetData && theAty.itemListTemp!=null){
								// For each returned shop, in reply order, the matching original
								// requests get their activities replaced by that shop's activity
								// ids and types. Requests for shops not returned are dropped,
								// which keeps shopCarRequests index-aligned with itemListTemp.
								ArrayList<ShopCarRequestVo> requests = new ArrayList<ShopCarRequestVo>();
								for(BuyTempOrderVoNew shop : theAty.itemListTemp){
									for(ShopCarRequestVo request : theAty.shopCarRequests){
										if(shop.getShopId().equals(request.getShopId())){
											ArrayList<BuyTempOrderActivityItemVo> activityItemVoList = new ArrayList<BuyTempOrderActivityItemVo>();
											for(BuyTempActiveItemVo item : shop.getActiveItem()){
												BuyTempOrderActivityItemVo vo = new BuyTempOrderActivityItemVo();
												vo.setActivityId(item.getActivityId());
												vo.setActivityType(item.getActivityType()+"");
												vo.setType(item.getType());
												activityItemVoList.add(vo);
											}
											request.setActiveItem(activityItemVoList);
											requests.add(request);
										}
									}
								}
								theAty.shopCarRequests = requests;
							}
							//更新订单参数中的couponsIssueId

							if(theAty.itemListTemp!=null){
								for(int i=0;i<theAty.itemListTemp.size();i++){
									for(int j=0;j<theAty.itemListTemp.get(i).getActiveItem().size();j++){
										for(int k=0;k<theAty.itemListTemp.get(i).getActiveItem().get(j).getOrderItem().size();k++){
											// Copies each activity's coupon id into the request at
											// the same shop and activity indices; null or "null"
											// becomes 0. The same value is written once per order
											// item in that activity.
											theAty.shopCarRequests.get(i).getActiveItem().get(j).setCouponsIssueId(theAty.itemListTemp.get(i).getActiveItem().get(j).getCouponsIssueId() == null || "null".equals(theAty.itemListTemp.get(i).getActiveItem().get(j).getCouponsIssueId())?0 : Integer.parseInt(theAty.itemListTemp.get(i).getActiveItem().get(j).getCouponsIssueId()));
										}
									}
								}
							}



							if(theAty.itemListTemp!=null){
								if(theAty.itemList!=null){
									theAty.itemList.clear();
								}
								theAty.itemList = theAty.itemListTemp;
								// A fresh adapter is built for every reply, so any state held by
								// the previous adapter is discarded.
								theAty.adapter = new BuyTempOrderAdapter_new(theAty,theAty.itemList);
								theAty.setTotalPrice(theAty.itemList);
								theAty.listView.setAdapter(theAty.adapter);


							};

							//设置收货地址
							if(theAty.addressVo == null){
								// Parsed from the "address" node only when the user has not picked
								// one; it is displayed only when its id is present, not "0", and
								// isDefault is "1".
								theAty.addressVo = JsonParserBuy.parseToHeavyObject(result, BuyAddressVo.class,"address");
								//当用户第一次登录时可无地址
								if(theAty.addressVo!=null && theAty.addressVo.getId()!=null && !"0".equals(theAty.addressVo.getId()) && theAty.addressVo.getIsDefault()!=null && theAty.addressVo.getIsDefault().equals("1")){//没有用户id地址无效
									theAty.setAddress(theAty.addressVo);
								}

							}else{
								theAty.setAddress(theAty.addressVo);
							}
							if(theAty.isFirstGetData && theAty.itemListTemp != null){
								// With one shop every group is expanded; with several only the
								// first. This happens once, on the first load.
								if(theAty.itemListTemp.size() == 1){
									for(int i=0;i<theAty.adapter.getGroupCount();i++){
										theAty.listView.expandGroup(i);
									}
								}else{
									theAty.listView.expandGroup(0);
								}
								theAty.isFirstGetData = false;
								
							}
							theAty.load.dismiss();

							theAty.checkStore(result);
							// An empty or missing order list shows a toast and closes the screen.
							if(theAty.itemListTemp==null || theAty.itemListTemp.size() == 0) {
								theAty.initToast("未获得订单信息",Toast.LENGTH_SHORT);
								theAty.finish();
							}

						}
					}catch(Exception e){
						theAty.load.dismiss();
						theAty.initToast("网络异常", Toast.LENGTH_SHORT);
					}
					break;
				case SAVE_ORDERS_WHAT:
					// Dismissed before parsing so the dialog closes whatever the reply holds.
					theAty.loadDialog.dismiss();
					try{
						String result = (String)msg.obj;
						if(theAty.checkResult(result, "提交订单失败", null)){
							reqStatus = JsonParserBuy.parseToHeavyObject(result, BuyTempOrderVo.class,"outIds");
							if(reqStatus!=null){
								// A non-empty order number means the order was created; the result
								// screen gets the top-level "ids", the parsed order, its remaining
								// time and both flags.
								if(!"".equals(reqStatus.getOrderNumber())){
									Intent intent = new Intent(theAty.context,BuySubOrderResult.class);
									intent.putExtra("ids", new JSONObject(result).getString("ids"));
									intent.putExtra("buyOrderVo",reqStatus);
									intent.putExtra("remainTime", reqStatus.getRemainTime());
									intent.putExtra("isImmediatelyBuy", theAty.getIntent().getStringExtra("isImmediatelyBuy"));
									intent.putExtra("isVirtual", theAty.isVirtuals);
									theAty.startActivity(intent);
									
									
								}else{
									//推出领取优惠劵
									try{
										// Otherwise the top-level "list" is read as offered
										// coupons; the picker opens only if the list is non-empty,
										// JSON errors are ignored, and the screen finishes either
										// way.
										BuyCouponObtainVo couponVo;
										ArrayList<BuyCouponObtainVo> list = new ArrayList<BuyCouponObtainVo>();
										JSONArray header = new JSONObject(result).getJSONArray("list");
										for(int i=0;i<header.length();i++){
											JSONObject item = header.getJSONObject(i);
											couponVo = JsonParserBuy.parseToHeavyObject(String.valueOf(item),BuyCouponObtainVo.class);
											list.add(couponVo);
										}
										if(list.size()>0){
											Intent intent = new Intent(theAty,BuyTempSelectCoupons.class);
											intent.putExtra("couponList", list);
											intent.putExtra("isPass", "0");
											theAty.startActivity(intent);
										}
									}catch (JSONException e) {

									}
									theAty.finish();
								}



							}
						}
					}catch(Exception e){
						theAty.load.dismiss();
						theAty.initToast("网络异常", Toast.LENGTH_SHORT);
					}
					break;
				}
			}
		}
	}

}
