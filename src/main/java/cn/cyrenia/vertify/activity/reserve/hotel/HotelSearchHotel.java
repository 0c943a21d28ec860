/*
 * Runs a keyword hotel search: a keyword typed in the search box is sent to a web service, and the
 * paged results fill a pull-down list, while past searches are read from a comma-separated string
 * and shown in a second list. initWidget finds the views, loads the stored history and wires the
 * listeners, which receive this activity and read or change its state through the static helpers
 * below. getDetail posts one page request at a time, guarded by isComplete, and setData appends
 * each returned page and advances currPage. The fields currPage, keyWord, itemList,
 * itemList_history and isComplete are state shared with those listeners and the handler.
 */
package cn.cyrenia.vertify.activity.reserve.hotel;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.reserve.hotel.HotelInfoVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.activity.reserve.hotel.adapter.HotelFilterListAdapter;
import cn.cyrenia.vertify.activity.reserve.hotel.adapter.HotelSearchHisAdapter;
import cn.cyrenia.vertify.base.ClientInitInfoHelpler;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

import unnamed.ShowSoftInputTask;
import unnamed.HotelSearchItemClickListener;
import unnamed.HotelSearchKeyListener;
import unnamed.HotelSearchRefreshListener;
import unnamed.HotelSearchFootRefreshListener;
import unnamed.HotelSearchHistoryClickListener;
import unnamed.HotelSearchHandler;

/**
 * 搜索酒店
 *
 */
public class HotelSearchHotel extends BaseAct
{
	/**
	 * Request tag handed to WebServicePool together with handler on every page request.
	 */
	private final int GETDETAIL_WHAT = 1;
	/**
	 * Service method name passed as the last argument of each WebServicePool request.
	 */
	private final String METHOD_GETDETAIL = "getFliterHotelList";

	private LoadDataProgress load; //缓冲进度条
	private PullDownListView listView,listView_history;
	HotelSearchHisAdapter adapter_history;
	private HotelSearchHandler handler;
	private RelativeLayout ll_background;
	/**
	 * listview当前显示页面
	 */
	private int currPage = 1;
	/**
	 * All results loaded so far, across pages; the result adapter wraps this same list, so it is
	 * cleared and appended in place and never replaced.
	 */
	private ArrayList<HotelInfoVo> itemList = new ArrayList<HotelInfoVo>();
	/**
	 * History entries split from the stored string; adapter_history wraps this same list, so it is
	 * refilled in place.
	 */
	private ArrayList<String> itemList_history = new ArrayList<String>();
	private EditText et_search;
	private Button btn_cancle;
	private ClientInitInfoHelpler infoHelpler;
	/**
	 * Guards getDetail: it is cleared when a request is sent and set again in setData or after a
	 * failed reply, so at most one page request is in flight.
	 */
	private boolean isComplete = true; //请求是否已经完毕
	/**
	 * Raw comma-separated history as last read from infoHelpler.
	 */
	String hotelSearcgHistory ;//历史记录
	private HotelFilterListAdapter adapter;
	private LinearLayout ll_historyRoot;//历史纪录切换背景
	private TextView tv_clear ;//历史记录清空按钮
	/**
	 * Keyword sent with each page request.
	 */
	private String keyWord ; //搜索关键字
	private String test = "";
	/**
	 * Total result count as text; checkResult parses it to tell the list how many results exist in
	 * all.
	 */
	private String count;

	// 页码总是重置为第一页
	public static int resetCurrPage(HotelSearchHotel hotel, int page) {
		hotel.currPage = 1;
		return 1;
	}

	public static EditText getEtSearch(HotelSearchHotel hotel) {
		return hotel.et_search;
	}

	public static void callSetData(HotelSearchHotel hotel, ArrayList list) {
		hotel.setData(list);
	}

	public static String setKeyWord(HotelSearchHotel hotel, String keyWord) {
		hotel.keyWord = keyWord;
		return keyWord;
	}

	public static ArrayList<String> getItemListHistory(HotelSearchHotel hotel) {
		return hotel.itemList_history;
	}

	/**
	 * requestWhat is ignored; the request is always sent with GETDETAIL_WHAT.
	 */
	public static void requestDetail(HotelSearchHotel hotel, int requestWhat) {
		hotel.getDetail(hotel.GETDETAIL_WHAT);
	}

	public static ClientInitInfoHelpler getInfoHelpler(HotelSearchHotel hotel) {
		return hotel.infoHelpler;
	}

	public static String setTest(HotelSearchHotel hotel, String test) {
		hotel.test = test;
		return test;
	}

	public static String setCount(HotelSearchHotel hotel, String count) {
		hotel.count = count;
		return count;
	}

	public static PullDownListView getListViewHistory(HotelSearchHotel hotel) {
		return hotel.listView_history;
	}

	public static LinearLayout getHistoryRoot(HotelSearchHotel hotel) {
		return hotel.ll_historyRoot;
	}

	public static ArrayList<HotelInfoVo> getItemList(HotelSearchHotel hotel) {
		return hotel.itemList;
	}

	public static LoadDataProgress getLoad(HotelSearchHotel hotel) {
		return hotel.load;
	}

	public static PullDownListView getListView(HotelSearchHotel hotel) {
		return hotel.listView;
	}

	public static String getTest(HotelSearchHotel hotel) {
		return hotel.test;
	}

	public static void callCheckResult(HotelSearchHotel hotel) {
		hotel.checkResult();
	}

	/** 请求失败后放开请求，重新加载才能再发出 */
	public static void setComplete(HotelSearchHotel hotel, boolean complete) {
		hotel.isComplete = complete;
	}
	
	/**
	 * The layout must be set before initWidget, because initWidget looks up every view by id.
	 */
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.setContentView(R.layout.hotel_search_hotel_act);
		
		initWidget();
	};
	
	/**
	 * Looks up the views, installs the list, key and click listeners, and fills the history list
	 * when a stored history exists.
	 */
	private void initWidget(){
		ll_background = (RelativeLayout) findViewById(R.id.rl_background);
		listView= (PullDownListView) findViewById(R.id.listView);
		listView_history= (PullDownListView) findViewById(R.id.listView_history);
		et_search = (EditText) findViewById(R.id.et_search);
		btn_cancle = (Button) findViewById(R.id.btn_cancle);
		ll_historyRoot = (LinearLayout) findViewById(R.id.ll_historyRoot);
		tv_clear = (TextView) findViewById(R.id.tv_clear);
		
		et_search.requestFocus();
		
		load = (LoadDataProgress) findViewById(R.id.load);
		load.hidden();
		
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, ll_background);
		
		infoHelpler = new ClientInitInfoHelpler(this, "YOUR_APP_ID");
		et_search.requestFocus();
		handler = new HotelSearchHandler(this, null);
		 // Timer runs ShowSoftInputTask on its own background thread, one second after setup.
		 new Timer().schedule(new ShowSoftInputTask(this), 1000);  
		
		
		
		et_search.setOnClickListener(new SearchBoxClick(this));
		
		//搜索内容点击事件
		listView.setOnItemClickListener(new HotelSearchItemClickListener(this));
		
		et_search.setOnKeyListener(new HotelSearchKeyListener(this));
		
		tv_clear.setOnClickListener(new ClearHistoryClick(this));
		
		listView.setonRefreshListener(new HotelSearchRefreshListener(this), true);
		listView.setonFootRefreshListener(new HotelSearchFootRefreshListener(this));
		
		
		btn_cancle.setOnClickListener(new CancelClick(this));
		// The stored history is read once here; SearchBoxClick reads it again on each tap.
		hotelSearcgHistory = infoHelpler.getHotelSearcgHistory();
		// With no stored history, no history adapter is created here; SearchBoxClick makes it.
		if(StringUtil.isNotNull(hotelSearcgHistory)){
			// String.split drops trailing empty strings, so "inn,plaza," gives two entries, "inn"
			// and "plaza".
			for (int i = 0; i < hotelSearcgHistory.split(",").length; i++) {
				itemList_history.add(hotelSearcgHistory.split(",")[i]);
			}
			adapter_history = new HotelSearchHisAdapter(HotelSearchHotel.this, itemList_history);
			listView_history.setAdapter(adapter_history);
			listView_history.onFootRefreshComplete();
			listView_history.onFootNodata(0, 0);
			load.hidden();
			listView_history.setOnItemClickListener(new HotelSearchHistoryClickListener(this));
		}
		
	}
	
	/**
	 * 发送请求详情请求
	 * @param requestWhat 请求标识 what
	 */
	private void getDetail(int requestWhat)
	{
		// While a page request is in flight, further calls are dropped without queuing.
		if(isComplete){
			isComplete = false;
			Map<String, Object>map = new HashMap<String, Object>();
			map.put("appId", "YOUR_APP_ID");
			map.put("memberId", getInfo().getUserId());
			map.put("keyWord", keyWord);
			// currPage is 1 on the first load or after resetCurrPage, and higher after each
			// non-empty page.
			map.put("currPage", currPage);
			// Pages hold 20 results; setData relies on the server returning the page for the
			// currPage value sent here.
			map.put("pageSize", 20);
			// The parameter map is turned into JSON by map2Json and posted together with handler
			// and requestWhat.
			WebServicePool wsPool = new WebServicePool(requestWhat,handler,"json",
					map2Json(map),"http://ws.service.example",YYGYContants.RESERVE_HOTEL_BASE,METHOD_GETDETAIL);
			wsPool.doRequest(wsPool);
		}
	}


	/**
	 * Merges one page of results into the list, so the order of calls matters: a refresh sets
	 * currPage to 1 through resetCurrPage, so its reply replaces the list.
	 */
	private void setData(ArrayList<HotelInfoVo> listNew){
		if(currPage == 1){
			itemList.clear();
		}
		
		// Only a non-empty page moves currPage on. For example, 20 results on page 1 make currPage
		// 2, while an empty or null page leaves currPage unchanged, so the next load asks for the
		// same page again.
		if(listNew != null && listNew.size() > 0){
			itemList.addAll(listNew);
			currPage++;
		}
		// The adapter is made on the first reply and wraps itemList, so later replies only need a
		// refresh.
		if(adapter == null){
			adapter = new HotelFilterListAdapter(itemList, HotelSearchHotel.this);
			listView.setAdapter(adapter);
		}else{
			adapter.notifyDataSetChanged();
		}
		
		// Set here and not in getDetail; a failed reply sets it through setComplete.
		isComplete = true;
	}
	
	
	/**
	 * 检测数据结果
	 */
	private void checkResult(){
		// Warns the user when no results have been loaded.
		if(itemList.size() == 0){
			HQCHApplication.instance.initToast("暂无内容", Toast.LENGTH_SHORT);
		}
		if(itemList != null && itemList.size() > 0){
			// Passes the server total and the loaded size, for example count "45" with 40 items
			// loaded.
			listView.onFootNodata(FunctionPublic.str2int(count),itemList.size());
		}else {
			listView.onFootNodata(0,0);
		}
	}
	
	
	
	/**
	 * Rebuilds the history list from storage on every tap on the search box, then shows the
	 * history panel.
	 */
	static class SearchBoxClick implements View.OnClickListener {

		final HotelSearchHotel host;

		SearchBoxClick(HotelSearchHotel hotelsearchhotel) {
			super();
			host = hotelsearchhotel;
		}

		@Override
		public void onClick(View v) {
			// Clearing first keeps repeated taps from adding the same entries twice.
			HotelSearchHotel.getItemListHistory(host).clear();
			host.hotelSearcgHistory = HotelSearchHotel.getInfoHelpler(host).getHotelSearcgHistory();
			// Nothing is stored before the first search, as in initWidget.
			if (StringUtil.isNull(host.hotelSearcgHistory)) {
				return;
			}
			for (int i = 0; i < host.hotelSearcgHistory.split(",").length; i++) {
				HotelSearchHotel.getItemListHistory(host).add(host.hotelSearcgHistory.split(",")[i]);
			}
			HotelSearchHotel.getListViewHistory(host).setVisibility(View.VISIBLE);
			if (host.adapter_history == null) {
				// No history at start: the list gets its adapter and click listener here, as in initWidget.
				host.adapter_history = new HotelSearchHisAdapter(host, HotelSearchHotel.getItemListHistory(host));
				HotelSearchHotel.getListViewHistory(host).setAdapter(host.adapter_history);
				HotelSearchHotel.getListViewHistory(host).onFootNodata(0, 0);
				HotelSearchHotel.getListViewHistory(host).setOnItemClickListener(new HotelSearchHistoryClickListener(host));
			}else {
				host.adapter_history.notifyDataSetChanged();
			}
			HotelSearchHotel.getHistoryRoot(host).setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Erases the stored history and empties the list on screen.
	 */
	static class ClearHistoryClick implements View.OnClickListener {

		final HotelSearchHotel host;

		ClearHistoryClick(HotelSearchHotel hotelsearchhotel) {
			super();
			host = hotelsearchhotel;
		}

		@Override
		public void onClick(View v) {
			// The history is stored as an empty string, which the isNotNull and isNull checks then
			// treat as no history.
			HotelSearchHotel.getInfoHelpler(host).setHotelSearcgHistory("");
			HotelSearchHotel.getItemListHistory(host).clear();
			// adapter_history is null until a history has been shown, and then there is nothing to
			// refresh.
			if (host.adapter_history == null) {
				return;

			}
			// The adapter wraps itemList_history, so after the clear it shows an empty list.
			host.adapter_history.notifyDataSetChanged();
		}
	}

	/**
	 * Closes the search screen.
	 */
	static class CancelClick implements View.OnClickListener {

		final HotelSearchHotel host;

		CancelClick(HotelSearchHotel hotelsearchhotel) {
			super();
			host = hotelsearchhotel;
		}

		@Override
		public void onClick(View v) {
			host.finish();
		}
	}
}
