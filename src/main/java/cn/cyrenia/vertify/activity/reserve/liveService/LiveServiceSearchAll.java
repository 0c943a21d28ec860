/*
 * Searches live services by keyword and shows either service items or service shops in one paged
 * pull-down list. The "type" extra picks the mode: "1" means items, and any other value means
 * shops. Location, category id and type arrive as intent extras, and nothing is requested when the
 * screen opens. A search sets keyWord and currPage, then calls getDetail or getShopDetail, which
 * post a JSON request carrying a what code and the handler; returned pages go through setData or
 * setShopData, and checkResult updates the list footer. currPage is the shared paging state:
 * setting it to 1 makes the next page replace the list, each non-empty page moves it forward, and
 * other classes reach this private state through the static methods at the end, each given the
 * activity as owner.
 */
package cn.cyrenia.vertify.activity.reserve.liveService;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.reserve.liveService.LiveServiceInfoVo;
import cn.cyrenia.mcd.vo.reserve.liveService.LiveServiceShopInfoVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.activity.reserve.liveService.adapter.LiveServiceBaseAdapter;
import cn.cyrenia.vertify.activity.reserve.liveService.adapter.LiveServiceShopBaseAdapter;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

import unnamed.SearchFootRefreshListener;
import unnamed.SearchHandler;
import unnamed.SearchKeyListener;
import unnamed.SearchResultItemClickListener;
import unnamed.ShowKeyboardTask;

public class LiveServiceSearchAll extends BaseAct{

	/**
	 * Sent unchanged as the location parameter of both the item request and the shop request.
	 */
	private String location;//位置
	private LoadDataProgress load;
	private EditText edit_Input;
	private TextView tv_back;
	private LinearLayout ll_topMenu;
	
	private SearchHandler handler;
	private PullDownListView listView;
	

	private LiveServiceBaseAdapter adapter;
	private LiveServiceShopBaseAdapter shopAdapter;
	private final int GETDETAIL_WHAT = 1;
	/**
	 * Remote method names: the item search and the shop search call different methods on the same
	 * service base.
	 */
	private final String METHOD_GETDETAIL = "getLiveServiceList";
	private final int GETSHOPDETAIL_WHAT = 2;
	private final String METHOD_GETSHOPDETAIL = "getLiveServiceShopList";
	
	
	/**
	 * Total result count as text, stored through setCount; checkResult converts it with str2int
	 * for the list footer.
	 */
	private String count;
	private String keyWord;//搜索的关键字
	/**
	 * checkResult treats any value other than "1" as the shop list, including null when the extra
	 * is missing.
	 */
	private String type; //当前搜索结果的类型,1为服务商品列表,2为服务门店列表
	/**
	 * Advanced only when a page returns rows, so after two full pages it is 3. An empty page
	 * leaves it unchanged, so the next request asks for the same page again.
	 */
	private int currPage = 1;//当前页
	
	private ArrayList<LiveServiceInfoVo> itemList = new ArrayList<LiveServiceInfoVo>();//服务列表
	/**
	 * Sent as serviceTogetherId in the item search only; the shop search leaves it out.
	 */
	private String liveServiceSortSourceId;//服务分类ID

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reserve_liveservice_searchall);
		
		HQCHApplication.addActivity(this);// 保存打开的activity
		location = getIntent().getStringExtra("location");
		liveServiceSortSourceId = getIntent().getStringExtra("liveServiceSortSourceId");
		// Each extra is null when the starting intent did not set it.
		type = getIntent().getStringExtra("type");
		
		initWidget();
	}
	private void initWidget() {
		ll_topMenu = (LinearLayout) findViewById(R.id.search_all_ll_topMenu);
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR,ll_topMenu);
		
		load = (LoadDataProgress) findViewById(R.id.oderMeal_load);
		edit_Input = (EditText) findViewById(R.id.search_all_edit_input);
		tv_back = (TextView) findViewById(R.id.search_all_tv_back);
		listView = (PullDownListView) findViewById(R.id.search_list_pub);
		handler = new SearchHandler(this, null);
		
		// No request runs on open, so the loading progress starts hidden.
		load.hidden();
		
		Timer timer = new Timer();
		// The task runs once, 500 ms later, on the Timer's own thread rather than the UI thread.
		timer.schedule(new ShowKeyboardTask(this), 500);
		
		edit_Input.setOnKeyListener(new SearchKeyListener(LiveServiceSearchAll.this));
		
		tv_back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		initListView();
	}

	
	/**
	 * 获取服务列表
	 */
	private void getDetail(int what){
		// Page size is fixed at 20, so with currPage 3 this asks for results 41 to 60.
		Map<String, Object>liveServiceSearch=new HashMap<String, Object>();
		liveServiceSearch.put("appId", "YOUR_APP_ID");
		liveServiceSearch.put("memberId", getInfo().getUserId());
		liveServiceSearch.put("location", location);
		liveServiceSearch.put("serviceTogetherId", liveServiceSortSourceId);
		liveServiceSearch.put("keyWord", ""+keyWord);
		liveServiceSearch.put("currPage", currPage);
		liveServiceSearch.put("pageSize", 20);
		// The what code and handler go to WebServicePool together with the JSON body, the service
		// base and the method name; doRequest is then given the same instance.
		WebServicePool webServicePool=new WebServicePool(what,handler, "json", map2Json(liveServiceSearch), "http://ws.appservice.example",YYGYContants.LIVESERVICE_BASE, METHOD_GETDETAIL);
		webServicePool.doRequest(webServicePool);

	}
	/**
	 * 获取服务门店列表
	 */
	private void getShopDetail(int what){
		// Uses the same parameters as getDetail, minus serviceTogetherId, and keyWord is put in
		// without string concatenation.
		Map<String, Object>liveServiceSearch=new HashMap<String, Object>();
		liveServiceSearch.put("appId", "YOUR_APP_ID");
		liveServiceSearch.put("memberId", getInfo().getUserId());
		liveServiceSearch.put("location", location);
		liveServiceSearch.put("keyWord", keyWord);
		liveServiceSearch.put("currPage", currPage);
		liveServiceSearch.put("pageSize", 20);
		
		WebServicePool webServicePool=new WebServicePool(what,handler, "json", map2Json(liveServiceSearch), "http://ws.appservice.example",YYGYContants.LIVESERVICE_BASE, METHOD_GETSHOPDETAIL);
		webServicePool.doRequest(webServicePool);
	}


	/**
	 * Public, unlike itemList; the shop adapter is bound to this same list object.
	 */
	public ArrayList<LiveServiceShopInfoVo> shopList = new ArrayList<LiveServiceShopInfoVo>();//商家列表
	private void setShopData(ArrayList<LiveServiceShopInfoVo> paramItemList) {// 为商家添加数据

		if (currPage == 1) {// 当为首页时将数据置为初始，防止刷新数据重叠
			shopList.clear();
		}
		if (paramItemList != null && paramItemList.size() > 0)// 若添加的列表为空时则不下一页
		{
			shopList.addAll(paramItemList);
			// Example: a first page of 20 shops leaves 20 in the list and currPage at 2.
			currPage++;
		}
		// The adapter is created once and bound to the list itself, so the list is cleared and
		// filled in place rather than replaced; later changes only need notifyDataSetChanged.
		if (shopAdapter == null){
			shopAdapter = new LiveServiceShopBaseAdapter(this,shopList,false,"0");// 初始化adapter，并将总的商家列表添加到adapter中
			listView.setAdapter(shopAdapter);
		}
		else{
			shopAdapter.notifyDataSetChanged();// 刷新adapter
		}
	}
	
	/**
	 * Mirrors setShopData for service items, with its own adapter and list but the same shared
	 * currPage.
	 */
	private void setData(ArrayList<LiveServiceInfoVo> paramItemList) {// 为商品添加数据

		if (currPage == 1) {// 当为首页时将数据置为初始，防止刷新数据重叠
			itemList.clear();
		}
		if (paramItemList != null && paramItemList.size() > 0)// 若添加的列表为空时则不下一页
		{
			itemList.addAll(paramItemList);
			currPage++;
		}
		if (adapter == null){
			adapter = new LiveServiceBaseAdapter(this,itemList,false,"");// 初始化adapter，并将总的商品列表添加到adapter中
			listView.setAdapter(adapter);
		}
		else{
			adapter.notifyDataSetChanged();// 刷新adapter
		}
	}

	/**
	 * Shows a toast when the list for the current type is empty. It then gives the footer the
	 * total from count and the loaded size, for example 45 and 40, or 0 and 0 when nothing is
	 * loaded.
	 */
	private void checkResult() {
		if("1".equals(type)){//获取的是商品的列表
			if (itemList.size() == 0) {
				HQCHApplication.instance.initToast("暂无内容", Toast.LENGTH_SHORT);
			}
			if (itemList != null && itemList.size() > 0)
				listView.onFootNodata(FunctionPublic.str2int(count), itemList.size());
			else
				listView.onFootNodata(0, 0);
		}else{//获取的是商铺的列表
			if (shopList.size() == 0) {
				HQCHApplication.instance.initToast("暂无内容", Toast.LENGTH_SHORT);
			}
			if (shopList != null && shopList.size() > 0)
				listView.onFootNodata(FunctionPublic.str2int(count), shopList.size());
			else
				listView.onFootNodata(0, 0);
		}
	}

	/**
	 * 初始化下拉列表
	 */
	private void initListView() {
		listView.setOnItemClickListener(new SearchResultItemClickListener(this));
		listView.setonFootRefreshListener(new SearchFootRefreshListener(this));

	}

	// 供搜索的handler和监听器调用
	public static PullDownListView getListView(LiveServiceSearchAll owner) {
		return owner.listView;
	}

	public static LoadDataProgress getLoad(LiveServiceSearchAll owner) {
		return owner.load;
	}

	public static void setCount(LiveServiceSearchAll owner, String count) {
		owner.count = count;
	}

	/**
	 * Passes a received page to setData. The item or shop variant must match type, because
	 * checkResult reads only the list for that type.
	 */
	public static void applyItemData(LiveServiceSearchAll owner, ArrayList<LiveServiceInfoVo> data) {
		owner.setData(data);
	}

	public static void applyShopData(LiveServiceSearchAll owner, ArrayList<LiveServiceShopInfoVo> data) {
		owner.setShopData(data);
	}

	public static void verifyResult(LiveServiceSearchAll owner) {
		owner.checkResult();
	}

	public static String getType(LiveServiceSearchAll owner) {
		return owner.type;
	}

	/**
	 * Sends the item request for the current keyWord and currPage, so set both first.
	 */
	public static void loadDetail(LiveServiceSearchAll owner, int what) {
		owner.getDetail(what);
	}

	public static void loadShopDetail(LiveServiceSearchAll owner, int what) {
		owner.getShopDetail(what);
	}

	public static EditText getEditInput(LiveServiceSearchAll owner) {
		return owner.edit_Input;
	}

	public static void setKeyWord(LiveServiceSearchAll owner, String keyWord) {
		owner.keyWord = keyWord;
	}

	/**
	 * Passing 1 makes the next applied page replace the list instead of being appended to it.
	 */
	public static void resetPage(LiveServiceSearchAll owner, int currPage) {
		owner.currPage = currPage;
	}

	public static void showToast(LiveServiceSearchAll owner, String msg) {
		owner.initToast(msg);
	}

	/**
	 * Returns the live list, not a copy, so changes show in the adapter after
	 * notifyDataSetChanged.
	 */
	public static ArrayList<LiveServiceInfoVo> getItemList(LiveServiceSearchAll owner) {
		return owner.itemList;
	}
}
