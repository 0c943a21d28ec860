/*
 * Lists live-service shops for one service category around a location, sorted by one of four
 * buttons, with an address picker and a search entry. getDetail requests one page for the current
 * sort type, location and currPage. setData applies that page: it appends it, toggles a header
 * view from the first shop's isBeyond flag, and refreshes the adapter. Each sort click shows the
 * loading dialog, stores the new type, recolors the buttons, resets currPage to 1 and requests
 * again, and a chosen address returns through onActivityResult and restarts from page 1 the same
 * way. Other classes reach the list, progress, dialog, count and page through the static methods
 * at the end.
 */
package cn.cyrenia.vertify.activity.reserve.liveService;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.reserve.liveService.LiveServiceShopInfoVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.activity.reserve.liveService.adapter.LiveServiceShopBaseAdapter;
import cn.cyrenia.vertify.base.ClientInitInfoHelpler;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.LiveServiceShopFootRefreshListener;
import unnamed.LiveServiceShopHandler;
import unnamed.LiveServiceShopItemClickListener;
import unnamed.LiveServiceShopRefreshListener;

public class LiveServiceShopBase extends BaseAct implements View.OnClickListener {
	private TextView base_city;// 选定的地址
	private Button but_comprehensive;// 综合
	private Button but_salesvolume;// 销量
	private Button but_score;// 评分
	private Button but_distance;// 距离
	private LinearLayout base_topmenu;// 顶部menu

	private Button but_search;
	private Button but_back;
	
	/**
	 * Shown on every sort click; it is not dismissed in this class, and getLoadDialog hands it to
	 * other classes.
	 */
	private Dialog loadDialog;// 提示框
	private LoadDataProgress load;
	private final int GETDETAIL_WHAT = 1;
	private final int CITY_REQUEST = 2;
	private ClientInitInfoHelpler mHelper;
	private LiveServiceShopHandler handler;
	private PullDownListView listView;
	private LiveServiceShopBaseAdapter adapter;
	private boolean LOADING_START = true;
	private final String METHOD_GETDETAIL = "getLiveServiceShopList";
	private int currPage = 1;
	/**
	 * Changed only by the sort buttons, and every change also resets currPage to 1.
	 */
	private String type = "1";// 获取的列表类型：1为综合排序，2为销量，3为评分，4为距离
	private String location;//位置
	/**
	 * Inflated once in initWidget; setData adds it to or removes it from the list headers, and
	 * hasHeadView records which was done last.
	 */
	private View headView;
	private ArrayList<LiveServiceShopInfoVo> itemList = new ArrayList<LiveServiceShopInfoVo>();//商家列表
	private String liveServiceSortSourceId;//服务分类ID
	private String count;
	private boolean hasHeadView = false;
	
	private LinearLayout ll_address;//更改位置
	
	private View listview;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reserve_liveservice_listshop);
		
		// Sent as serviceTogetherId with every shop request and passed on to the search screen.
		liveServiceSortSourceId = getIntent().getStringExtra("liveServiceSortSourceId");
		initWidget();
	}


	private void initWidget() {
		base_city = (TextView) findViewById(R.id.reserve_liveshop_title);
		but_back = (Button) findViewById(R.id.home_listshop_back);
		but_search = (Button) findViewById(R.id.home_listshop_search);
		but_comprehensive = (Button) findViewById(R.id.home_listshop_comprehensive);
		but_salesvolume = (Button) findViewById(R.id.home_listshop_salesvolume);
		but_distance = (Button) findViewById(R.id.home_listshop_distance);
		but_score = (Button) findViewById(R.id.home_listshop_score);
		base_topmenu = (LinearLayout) findViewById(R.id.reserve_liveshop_topmenu);
		ll_address = (LinearLayout) findViewById(R.id.home_listshop_ll_address);
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR,base_topmenu);
		
		load = (LoadDataProgress) findViewById(R.id.oderMeal_load);
		// The comprehensive button starts highlighted because type starts as "1".
		FunctionPublic.setTextColor(but_comprehensive,HQCHApplication.PERSIONCENTER_TOP_COLOR);

		handler = new LiveServiceShopHandler(this, null);
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		headView = inflater.inflate(R.layout.reserve_detail_good_head_layout, null);
		loadDialog = createLoadingDialog(R.string.request_ordermeal);
		listView = (PullDownListView) findViewById(R.id.list_shop_listview);
		// 获取当前的地点
		if (YYGYContants.LOCATION_DETAIL != null) {
			base_city.setText(YYGYContants.LOCATION_DETAIL.getStreet() + "");
		} else {
			initToast("您当前不支持定位,请进行相关设置");
			this.finish();
		}
		initListView();
		// 添加事件
		but_back.setOnClickListener(this);
		but_search.setOnClickListener(this);
		ll_address.setOnClickListener(this);
		but_comprehensive.setOnClickListener(this);
		but_salesvolume.setOnClickListener(this);
		but_score.setOnClickListener(this);
		but_distance.setOnClickListener(this);

		// Starts from the shared location and is replaced by the address picker's result.
		location = YYGYContants.LOCATION;

		// The first page is requested at once, with the default comprehensive sort.
		getDetail(GETDETAIL_WHAT);

	}

	/**
	 * 初始化下拉列表
	 */
	@SuppressLint("SimpleDateFormat")
	private void initListView() {
		listView.setonRefreshListener(new LiveServiceShopRefreshListener(this),true);
		listView.setonFootRefreshListener(new LiveServiceShopFootRefreshListener(this));

	}

	/**
	 * 添加数据
	 */
	private void setData(ArrayList<LiveServiceShopInfoVo> paramDishItemList) {

		if (currPage == 1) { // 重置列表数据
			itemList.clear();
		}
		if (paramDishItemList != null && paramDishItemList.size() > 0) {
			itemList.addAll(paramDishItemList);
			// Example: after a first page of 20 shops, currPage is 2; an empty page leaves it
			// unchanged.
			currPage++;
		}
		
		// The header depends on the first shop only. isBeyond "0" adds and shows it once, and "1"
		// hides and removes it if any header is present. Any other value, or an empty list, leaves
		// the header as it is.
		if (null != itemList && itemList.size() > 0) {
			if ("0".equals(itemList.get(0).getIsBeyond()) && !hasHeadView) {
				listView.addHeaderView(headView,null,false);
				headView.setVisibility(View.VISIBLE);
				hasHeadView =true;
			}else if(listView.getHeaderViewsCount() > 0 && "1".equals(itemList.get(0).getIsBeyond())){
				headView.setVisibility(View.GONE);
				listView.removeHeaderView(headView);
				hasHeadView =false;
			}
		} 

		// Created once and bound to itemList itself, so clearing and refilling that list in place
		// is enough before notifyDataSetChanged.
		if (adapter == null) {
			adapter = new LiveServiceShopBaseAdapter(this, itemList, true,
					"1");
			listView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
		// Runs on every call, so a fresh item click listener replaces the previous one each time a
		// page arrives.
		adapter.setMyItemClick(new LiveServiceShopItemClickListener(this));

	}


	/**
	 * 获取服务数据接口
	 */
	private void getDetail(int what) {
		// type selects the sort order. Page size is fixed at 20, so currPage 2 asks for shops 21
		// to 40.
		Map<String, Object> liveServiceShopSearch = new HashMap<String, Object>();
		liveServiceShopSearch.put("appId", "YOUR_APP_ID");
		liveServiceShopSearch.put("memberId", getInfo().getUserId());
		liveServiceShopSearch.put("type", type);
		liveServiceShopSearch.put("location", location);
		liveServiceShopSearch.put("currPage", currPage);
		liveServiceShopSearch.put("pageSize", 20);
		liveServiceShopSearch.put("serviceTogetherId", liveServiceSortSourceId);
		
		WebServicePool webServicePool=new WebServicePool(what,handler, "json", map2Json(liveServiceShopSearch), "http://ws.appservice.example",YYGYContants.LIVESERVICE_BASE, METHOD_GETDETAIL);
		webServicePool.doRequest(webServicePool);
	}
	
	
	@Override
	public void onClick(View view) {
		// Theme color used to highlight the chosen sort button; setTextColor first sets the others
		// back to grey.
		String myColor = HQCHApplication.PERSIONCENTER_TOP_COLOR;
		Intent intent = null;
		switch (view.getId()) {
		case R.id.home_listshop_back:

			finish();

			break;
		case R.id.home_listshop_ll_address:
			// 选择城市
			intent =new Intent(this,ChoseMyAddree.class);
			startActivityForResult(intent,1);
			break;
		case R.id.home_listshop_search:
			FunctionPublic.setTextColor(but_comprehensive,myColor);
			// The search screen is started with type "2", so its results are shown as shops.
			intent = new Intent(LiveServiceShopBase.this,LiveServiceSearchAll.class);
			intent.putExtra("location",location);
			intent.putExtra("liveServiceSortSourceId","" + liveServiceSortSourceId);
			intent.putExtra("type", "2");
			startActivity(intent);
			break;
		case R.id.home_listshop_comprehensive:
			// 当点击综合的时候要显示加载条
			loadDialog.show();
			type = "1";
			setTextColor();
			FunctionPublic.setTextColor(but_comprehensive,myColor);
			currPage = 1;
			getDetail(GETDETAIL_WHAT);
			break;
		case R.id.home_listshop_salesvolume:
			// 当点击销量的时候也要显示加载条
			loadDialog.show();
			type = "2";
			setTextColor();
			FunctionPublic.setTextColor(but_salesvolume,myColor);
			currPage = 1;
			getDetail(GETDETAIL_WHAT);
			break;
		case R.id.home_listshop_score:
			// 当点击评分的时候也要显示加载条
			loadDialog.show();
			type = "3";
			setTextColor();
			FunctionPublic.setTextColor(but_score,myColor);
			currPage = 1;
			getDetail(GETDETAIL_WHAT);
			break;
		case R.id.home_listshop_distance:
			// 当点击距离的时候也要显示加载条
			loadDialog.show();
			type = "4";
			setTextColor();
			FunctionPublic.setTextColor(but_distance,myColor);
			currPage = 1;
			getDetail(GETDETAIL_WHAT);
			break;

		default:
			break;
		}
	}

	/**
	 * 处理选择地址后的返回结果
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Only an address pick confirmed with RESULT_OK is handled. The "location" extra becomes
		// the request location and "name" becomes the title, while the sort type is kept.
		if(requestCode==1&&resultCode==RESULT_OK)
		{
		
			location=intent.getStringExtra("location");
			base_city.setText(intent.getStringExtra("name"));
			currPage=1;
			getDetail(GETDETAIL_WHAT);
		}
	}
	

	/**
	 * 设置所有的文字颜色为原来的颜色
	 */
	private void setTextColor() {
		// Puts all four sort buttons back to plain grey; onClick calls this before highlighting
		// one of them.
		FunctionPublic.setTextColor(but_distance,"#666666");
		FunctionPublic.setTextColor(but_comprehensive,"#666666");
		FunctionPublic.setTextColor(but_salesvolume,"#666666");
		FunctionPublic.setTextColor(but_score,"#666666");
	}

	// 供列表的handler和监听器调用
	public static PullDownListView getListView(LiveServiceShopBase owner) {
		return owner.listView;
	}

	public static LoadDataProgress getLoadProgress(LiveServiceShopBase owner) {
		return owner.load;
	}

	public static Dialog getLoadDialog(LiveServiceShopBase owner) {
		return owner.loadDialog;
	}

	public static String getCount(LiveServiceShopBase owner) {
		return owner.count;
	}

	public static void setCount(LiveServiceShopBase owner, String count) {
		owner.count = count;
	}

	/**
	 * Hands a received page to setData, so currPage decides whether the page replaces or extends
	 * the list.
	 */
	public static void updateShopList(LiveServiceShopBase owner, ArrayList<LiveServiceShopInfoVo> data) {
		owner.setData(data);
	}

	/**
	 * Returns the live list that the adapter is bound to, not a copy.
	 */
	public static ArrayList<LiveServiceShopInfoVo> getShopList(LiveServiceShopBase owner) {
		return owner.itemList;
	}

	public static void loadData(LiveServiceShopBase owner, int what) {
		owner.getDetail(what);
	}

	/**
	 * Setting 1 makes the next page from updateShopList replace the list.
	 */
	public static void setCurrentPage(LiveServiceShopBase owner, int currPage) {
		owner.currPage = currPage;
	}
}
