/*
 * Lists the member's withdrawal records in a pull-to-refresh list, one page of 20 at a time, and
 * shows an empty placeholder when there are none. initWidget binds the views, creates a
 * WithdrawHistoryHandler and requests the first page. It then registers pull-down and footer
 * listeners. getDetail sends appId, memberId, currPage and pageSize as JSON through
 * WebServicePool, and the handler is passed along to receive the reply. The static helpers let
 * those outside classes store the total count, feed results into setData, run checkResult, reset
 * currPage and request again. currPage is the shared state: setData advances it and the helpers
 * reset it.
 */
package cn.cyrenia.vertify.activity.appSpread;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.appSpread.SpreadWithdrawHistoryVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.activity.appSpread.adapter.SpreadWithdrawHistoryAdapter;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.WithdrawHistoryFootRefreshListener;
import unnamed.WithdrawHistoryHandler;
import unnamed.WithdrawHistoryHelpClickListener;
import unnamed.WithdrawHistoryRefreshListener;

/**
 * 提现记录类
 *
 */
public class SpreadWithdrawHistory extends BaseAct implements OnClickListener{
	private RelativeLayout rel_topMenu;
	private Button btn_back;
	private PullDownListView listView;
	private LoadDataProgress load;
	private LinearLayout ll_empty;
	private WithdrawHistoryHandler handler;
	/**
	 * Passed as the request code for the first load, so the reply reaches the handler under this
	 * value.
	 */
	private final int GETDETAIL_WHAT=1;
	private final String METHOD_GETDETAIL="withdrawRecord";
	private int currPage=1;
	/**
	 * The server's total record count, kept as text and parsed in checkResult so the footer can
	 * tell when every record is loaded.
	 */
	private String count;
	private SpreadWithdrawHistoryAdapter adapter;
	/**
	 * This one list instance is handed to the adapter, and setData changes it in place so the
	 * adapter sees each update.
	 */
	private ArrayList<SpreadWithdrawHistoryVo> itemList=new ArrayList<SpreadWithdrawHistoryVo>();
	// 供外部回调类访问的方法
	public static PullDownListView getListView(SpreadWithdrawHistory history) {
		return history.listView;
	}

	public static LoadDataProgress getLoad(SpreadWithdrawHistory history) {
		return history.load;
	}

	public static String setCount(SpreadWithdrawHistory history, String count) {
		history.count = count;
		return count;
	}

	public static void applyData(SpreadWithdrawHistory history, ArrayList list) {
		history.setData(list);
	}

	public static void runCheckResult(SpreadWithdrawHistory history) {
		history.checkResult();
	}

	public static ArrayList getItemList(SpreadWithdrawHistory history) {
		return history.itemList;
	}

	/**
	 * Setting the page back to 1 before reloadDetail makes the next setData clear the list instead
	 * of appending to it.
	 */
	public static int resetCurrPage(SpreadWithdrawHistory history, int page) {
		history.currPage = page;
		return page;
	}

	public static void reloadDetail(SpreadWithdrawHistory history, int what) {
		history.getDetail(what);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.spreadwithdrawhistory);
		initWidget();
		
	}

	private void initWidget(){
		rel_topMenu= (RelativeLayout) findViewById(R.id.spreadwithdrawhistory_rel_top);
		btn_back= (Button) findViewById(R.id.spreadwithdrawhistory_btn_back);
		listView= (PullDownListView) findViewById(R.id.spreadwithdrawhistory_listview);
		load= (LoadDataProgress) findViewById(R.id.load_progress);
		ll_empty= (LinearLayout) findViewById(R.id.spreadwithdrawhistory_ll_empty);
		
		handler=new WithdrawHistoryHandler(SpreadWithdrawHistory.this);
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rel_topMenu);
		btn_back.setOnClickListener(this);
		// The first page is requested before the refresh listeners are attached.
		getDetail(GETDETAIL_WHAT);
		listView.setonRefreshListener(new WithdrawHistoryRefreshListener(this),true);
		listView.setonFootRefreshListener(new WithdrawHistoryFootRefreshListener(this));
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.spreadwithdrawhistory_btn_back:
				finish();
				break;

			default:
				break;
		}
	}
	
	private void getDetail(int what){
		Map<String,Object> map=new HashMap<String,Object>();
		map.put("appId", "YOUR_APP_ID");
		map.put("memberId", getInfo().getUserId());
		// Starts at 1 and advances only after a non-empty page arrives.
		map.put("currPage", currPage);
		map.put("pageSize", 20);
		
		WebServicePool pool=new WebServicePool(what,handler,"json",map2Json(map),"http://ws.example",YYGYContants.APP_SPREAD_BASE,METHOD_GETDETAIL);
		pool.doRequest(pool);
	}

	private void setData(ArrayList<SpreadWithdrawHistoryVo> list){
		// Page 1 replaces the contents and later pages append.
		if(currPage==1){
			itemList.clear();
		}
		// Example: a first page of 20 records gives itemList 20 items and currPage 2. An empty or
		// null page leaves currPage unchanged, so the next footer load asks for the same page
		// again.
		if(list != null && list.size() > 0){
			itemList.addAll(list);
			currPage++;
		}

		// The adapter is created once, on the first result, and afterwards is only notified of
		// changes.
		if (adapter == null) {
			adapter = new SpreadWithdrawHistoryAdapter(this,itemList);
			listView.setAdapter(adapter);
		}else{
			adapter.notifyDataSetChanged();
		}
		// Runs on every call and replaces the listener set on the previous call.
		adapter.setSpreadWithdrawClickListener(new WithdrawHistoryHelpClickListener(this));
	}
	
	private void checkResult(){
		if(itemList.size()==0){
			// The toast repeats each time checkResult finds nothing loaded, including after a
			// refresh.
			HQCHApplication.instance.initToast("暂无内容", Toast.LENGTH_SHORT);
			ll_empty.setVisibility(View.VISIBLE);
		}else{
			ll_empty.setVisibility(View.GONE);
		}
		if(itemList != null && itemList.size() > 0){
			// Example: count "45" with 40 records loaded passes (45, 40).
			listView.onFootNodata(FunctionPublic.str2int(count), itemList.size());
		}
		else{
			listView.onFootNodata(0, 0);
		}
	}
}
