/*
 * An activity listing the signed-in member's exchange records in one paged PullDownListView, and
 * sending operation requests on single orders. The list and the operation requests share one
 * handler and are told apart by request codes 1 and 2. State such as the accumulated itemList, the
 * next page number, the total count, the operation type and a hint message sits in private fields.
 * Static methods expose that state, and the setData, checkResult, getDetail and operationOrder
 * steps, to the outside listener and handler classes. setType must be called before
 * requestOperation, because operationOrder sends the stored type.
 */
package cn.cyrenia.vertify.activity.appSpread;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.appSpread.SpreadOrderVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.activity.appSpread.adapter.SpreadOrderListAdapter;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.SpreadOrderActionListener;
import unnamed.SpreadOrderListFootRefreshListener;
import unnamed.SpreadOrderListHandler;
import unnamed.SpreadOrderListRefreshListener;

public class SpreadOrderList extends BaseAct implements View.OnClickListener {	
	private Button btn_back;
	private RelativeLayout rel_topMenu;
	
	private PullDownListView listView;
	private LinearLayout ll_empty;
	private LoadDataProgress load;
	
	private SpreadOrderListHandler handler;
	/**
	 * Code 1 marks list loads and code 2 marks order operations. Both replies reach the same
	 * handler.
	 */
	private final int GETDETAIL_WHAT = 1;
	private final String METHOD_GETDETAIL = "exchangeRecordList";
	
	private final int ORDEROPERATION_WHAT = 2;
	private final String METHOD_ORDEROPERATION = "operationSpreadOrder";
	
	
	
	/**
	 * Shared with the adapter, which is built around this same list, so changes here show after a
	 * notify.
	 */
	private ArrayList<SpreadOrderVo> itemList = new ArrayList<SpreadOrderVo>();
	private SpreadOrderListAdapter adapter;
	/**
	 * Next page to request, starting at 1. resetPage sets it back, and setData clears the list
	 * when it is 1 and adds one after each non-empty batch.
	 */
	private int currPage = 1;
	private String count;
	
	/**
	 * Sent as the type parameter by operationOrder, so it has to be set through setType before
	 * each operation request.
	 */
	private String type;//用来记录当前操作的订单状态
	private String hintMsg;//记录弹出的提示文字
	
	// 供外部回调类访问的方法
	public static PullDownListView getListView(SpreadOrderList order) {
		return order.listView;
	}

	public static LoadDataProgress getLoad(SpreadOrderList order) {
		return order.load;
	}

	public static String setCount(SpreadOrderList order, String count) {
		order.count = count;
		return count;
	}

	public static void applyItems(SpreadOrderList order, ArrayList items) {
		order.setData(items);
	}

	public static void verifyResult(SpreadOrderList order) {
		order.checkResult();
	}

	public static String setType(SpreadOrderList order, String type) {
		order.type = type;
		return type;
	}

	public static String getType(SpreadOrderList order) {
		return order.type;
	}

	public static String setHintMsg(SpreadOrderList order, String hintMsg) {
		order.hintMsg = hintMsg;
		return hintMsg;
	}

	public static String getHintMsg(SpreadOrderList order) {
		return order.hintMsg;
	}

	public static int resetPage(SpreadOrderList order, int page) {
		order.currPage = page;
		return page;
	}

	public static void requestList(SpreadOrderList order, int what) {
		order.getDetail(what);
	}

	public static void requestOperation(SpreadOrderList order, int what, String orderId) {
		order.operationOrder(what, orderId);
	}

	public static ArrayList getItemList(SpreadOrderList order) {
		return order.itemList;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_spread_order_list);
		initWidget();
	}

	/**
	 * The adapter is bound before the first request is sent. The refresh listeners are attached
	 * right after that request is started.
	 */
	private void initWidget() {
		rel_topMenu = (RelativeLayout)findViewById(R.id.spread_order_rel_topMenu);
		btn_back = (Button)findViewById(R.id.spread_order_btn_back);
		listView = (PullDownListView)findViewById(R.id.listView);
		ll_empty = (LinearLayout)findViewById(R.id.spread_order_ll_empty);
		load = (LoadDataProgress)findViewById(R.id.loadDataProgress);
		
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rel_topMenu);
		
		handler = new SpreadOrderListHandler(this);
		btn_back.setOnClickListener(this);
		
		adapter = new SpreadOrderListAdapter(this, itemList); 
		listView.setAdapter(adapter);
		getDetail(GETDETAIL_WHAT);
		listView.setonRefreshListener(new SpreadOrderListRefreshListener(this),true);
		listView.setonFootRefreshListener(new SpreadOrderListFootRefreshListener(this));

	}
	
	/**网络请求获取信息*/
	private void getDetail(int what){
		// Requests one page of 20 records for the current member, using the currPage value at call
		// time.
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put("appId", "YOUR_APP_ID");
		paramsMap.put("memberId",this.getInfo().getUserId());
		paramsMap.put("currPage",currPage);
		paramsMap.put("pageSize",20);
		
		WebServicePool pool = new WebServicePool(what, handler, "json", this.map2Json(paramsMap), "http://api.example", YYGYContants.APP_SPREAD_BASE, METHOD_GETDETAIL);
		pool.doRequest(pool);
	}
	
	/**对订单做操作*/
	private void operationOrder(int what,String id){
		// Sends the order id and the stored type under request code what. No page number is
		// included.
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put("appId", "YOUR_APP_ID");
		paramsMap.put("memberId",this.getInfo().getUserId());
		paramsMap.put("orderId",id);
		paramsMap.put("type", type);
		
		WebServicePool pool = new WebServicePool(what, handler, "json", this.map2Json(paramsMap), "http://api.example", YYGYContants.APP_SPREAD_BASE, METHOD_ORDEROPERATION);
		pool.doRequest(pool);
	}

	/**给列表添加数据*/
	private void setData(ArrayList<SpreadOrderVo> items){
		// Example: with currPage at 1 and a batch of 20 rows, the list is cleared, refilled with
		// 20 rows and currPage becomes 2. A later empty batch adds nothing and leaves currPage at
		// 2.
		if(currPage==1){
			itemList.clear();
		}
		if(items!=null&&items.size() >0){
			itemList.addAll(items);
			currPage++;
		}

		if(adapter == null){
			adapter = new SpreadOrderListAdapter(this, itemList);
			listView.setAdapter(adapter);
		}else{
			adapter.notifyDataSetChanged();  
		}
		// A new SpreadOrderActionListener is set on the adapter after every load, so the adapter's
		// order actions always call back into this activity.
		adapter.setSpreadOrderInterface(new SpreadOrderActionListener(this));
	}
    
    /**
     * This works on the accumulated itemList, not on the latest batch. The empty view is shown here
     * when the list is empty and hidden again once later loads add rows.
     */
    private void checkResult(){
    	if(itemList.size() == 0){
			HQCHApplication.instance.initToast("暂无内容", Toast.LENGTH_SHORT);
			ll_empty.setVisibility(View.VISIBLE);
		}else{
			ll_empty.setVisibility(View.GONE);
		}
		if(itemList != null && itemList.size() > 0){
			// Gives the footer the parsed total and the number of rows held so far. For example,
			// count "45" with 40 rows gives onFootNodata(45, 40).
			listView.onFootNodata(FunctionPublic.str2int(count), itemList.size());
		}else{
			listView.onFootNodata(0, 0);
		}
    }
	
	@Override
	public void onClick(View v) {
		// Only the back button is handled. Other clicks fall through with no effect.
		switch (v.getId()) {
		case R.id.spread_order_btn_back:
			SpreadOrderList.this.finish();
			break;
		}
	}




}
