/*
 * Shows the member's saved news items in a pull-down list, loading them page by page from the
 * member web service and deleting one entry on request. onCreate builds the loading dialog, the
 * handler holder and the widgets, then asks for page 1. Every request goes through WebServicePool
 * with this.handler and a tag (INIT_DATA, REF_DATA or DEL_DATA), so replies come back to that
 * handler. The static methods each take an instance and read or write its private fields or call
 * its private methods, which is how classes outside this one reach the list, page counter, delete
 * position and busy flag.
 */
package cn.cyrenia.vertify.activity.buy;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.ButtonColorFilter;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.dyn.DynMsgListReturnVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.buy.adapter.BuyCollectionMsgAdapter;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.BuyCollectionMsgFootRefreshListener;
import unnamed.BuyCollectionMsgHandlerHolder;
import unnamed.BuyCollectionMsgItemClickListener;
import unnamed.BuyCollectionMsgItemLongClickListener;
import unnamed.BuyCollectionMsgRefreshListener;

/**
 * 购买模块资讯收藏列表
 */
public class BuyCollectionMsgList extends BuyBaseAct implements View.OnClickListener{
	//常量
	private final static int INIT_DATA = 1; //初始化数据
	/**
	 * The three tags travel with each request, so a single handler can tell an initial load, a
	 * refresh and a delete reply apart.
	 */
	private final static int REF_DATA = 2; //刷新数据
	private final static int DEL_DATA = 3; //删除数据
	/**
	 * METHOD names the paged list call and METHOD_DEL the single-entry delete call, both passed to
	 * WebServicePool.
	 */
	public final static String METHOD = "newsFavorites";//列表方法
	public final static String METHOD_DEL = "deleteNewsFavorites";//删除方法
	/**
	 * Holds this activity as a Context; getContext returns it.
	 */
	private Context context = this;
	private PullDownListView listView ;
	private Button btn_back;
	private LoadDataProgress load;
	private LinearLayout ll_null;
	
	private BuyCollectionMsgHandlerHolder handler ;
	
	//标记
	private int currentPage = 1;//当前页码
	

	
	/**
	 * Entries currently shown. The list starts empty and may be replaced wholesale through
	 * setItemList, and del reads the id at currentDelPositon from it.
	 */
	private ArrayList<DynMsgListReturnVo> itemList = new ArrayList<DynMsgListReturnVo>();
	private BuyCollectionMsgAdapter adapter;
	private Dialog loadDialog;
	/**
	 * Index into itemList of the entry del removes. It defaults to 0, so it must be set through
	 * setCurrentDelPositon before del runs.
	 */
	private int currentDelPositon; //待删除的位置
	private ArrayList<DynMsgListReturnVo> itemListTemp;
	/**
	 * Blocks a second delete while one is pending: del clears it, and only setFinish sets it back
	 * to true.
	 */
	private boolean isFinish = true;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buy_collection_msg_list);
		
		//初始化小菊花
		loadDialog = this.createLoadingDialog(R.string.loading);
		load = (LoadDataProgress) findViewById(R.id.load);
		// The handler must exist before getData below, because each request is built with
		// this.handler as its reply target.
		handler = new BuyCollectionMsgHandlerHolder(this, null);
		initWidget();
		
		getData(currentPage, INIT_DATA);
	}

	/**
	 * 初始化控件
	 */
	private void initWidget(){
		RelativeLayout rl_top = (RelativeLayout) findViewById(R.id.rl_top);
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rl_top);

		ll_null = (LinearLayout) findViewById(R.id.ll_null);
		ll_null.setVisibility(View.GONE);
		
		btn_back = (Button) findViewById(R.id.btn_back);
		ButtonColorFilter.setButtonFocusChanged(btn_back);
		btn_back.setOnClickListener(this);
		
		listView = (PullDownListView) findViewById(R.id.listView);
		listView.setonRefreshListener(new BuyCollectionMsgRefreshListener(this),true);
		listView.setonFootRefreshListener(new BuyCollectionMsgFootRefreshListener(this));
		listView.setOnItemClickListener(new BuyCollectionMsgItemClickListener(this));
		listView.setOnItemLongClickListener(new BuyCollectionMsgItemLongClickListener(this));
	}
	//**********刷新数据************////
	private void refData() {
		// A refresh restarts from page 1, so the list is fetched again from the top under the
		// REF_DATA tag.
		currentPage = 1;
		getData(currentPage, REF_DATA);
	}
	
	public void del(){
		// While a delete is pending, further calls do nothing and no second dialog is shown.
		if (isFinish) {
			loadDialog.show();
			isFinish=false;
			// ArrayList.get throws IndexOutOfBoundsException if currentDelPositon no longer
			// indexes itemList.
			delData(itemList.get(currentDelPositon).getId(), DEL_DATA);
		}
	}
	
	//**********访问数据************////
	private void getData(int currentPage,int actionTag){
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("appId", "YOUR_APP_ID");
		map.put("memberId", this.getInfo().getUserId());//会员ID
		map.put("currPage", currentPage);//页面id
		// Pages hold 20 entries; map2Json turns the map into the JSON body sent with the request.
		map.put("pageSize", 20);
		WebServicePool wsp = new WebServicePool(actionTag, this.handler, "json", map2Json(map), 
				"http://ws.example", YYGYContants.BUY_SUBURL_MEMBER, METHOD);
		wsp.doRequest(wsp);
	}
	
	private void delData(String id,int actionTag){
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("appId", "YOUR_APP_ID");
		map.put("memberId", this.getInfo().getUserId());//会员ID
		// Only the member and the entry's id are sent; no page data goes with a delete.
		map.put("id", id);
		WebServicePool wsp = new WebServicePool(actionTag, this.handler, "json", map2Json(map), 
				"http://ws.example", YYGYContants.BUY_SUBURL_MEMBER, METHOD_DEL);
		wsp.doRequest(wsp);
	}

	
	private void checkResult(){
		// An empty list shows the "暂无收藏" toast and the empty view; otherwise the empty view is
		// hidden.
		if(itemList.size()==0){
			HQCHApplication.instance.initToast("暂无收藏", Toast.LENGTH_SHORT);
			ll_null.setVisibility(View.VISIBLE);
		}else{
			ll_null.setVisibility(View.GONE);
		}
		if(itemList!=null&&itemList.size()>0){
			// The footer gets the count carried by the first entry and the number of entries
			// loaded, e.g. 45 and 40. An empty list passes 0 and 0.
			listView.onFootNodata(itemList.get(0).getCount(), itemList.size());
		}else{
			listView.onFootNodata(0, 0);
		}
		
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.btn_back:
			finish();
			break;
		default:
			break;
		}
	}

	public static int getCurrentPage(BuyCollectionMsgList buyCollectionDocList) {
		return buyCollectionDocList.currentPage;
	}

	public static ArrayList<DynMsgListReturnVo> getItemList(BuyCollectionMsgList buyCollectionDocList) {
		return buyCollectionDocList.itemList;
	}

	public static ArrayList<DynMsgListReturnVo> setItemList(
			BuyCollectionMsgList buyCollectionDocList, ArrayList<DynMsgListReturnVo> itemList) {
		buyCollectionDocList.itemList = itemList;
		return itemList;
	}

	public static void loadData(BuyCollectionMsgList buyCollectionDocList,
			int pageNum, int actionType) {
		// The request is always tagged INIT_DATA; the actionType argument is not read.
		buyCollectionDocList.getData(pageNum, INIT_DATA);
	}

	public static void refreshList(BuyCollectionMsgList buyCollectionDocList) {
		buyCollectionDocList.refData();
	}

	public static LoadDataProgress getLoad(BuyCollectionMsgList buyCollectionDocList) {
		return buyCollectionDocList.load;
	}

	public static PullDownListView getListView(
			BuyCollectionMsgList buyCollectionDocList) {
		return buyCollectionDocList.listView;
	}

	public static void verifyResult(BuyCollectionMsgList buyCollectionDocList) {
		buyCollectionDocList.checkResult();
	}

	public static ArrayList<DynMsgListReturnVo> getItemListTemp(
			BuyCollectionMsgList buyCollectionDocList) {
		return buyCollectionDocList.itemListTemp;
	}

	public static ArrayList<DynMsgListReturnVo> setItemListTemp(
			BuyCollectionMsgList buyCollectionDocList,
			ArrayList<DynMsgListReturnVo> itemListTemp) {
		buyCollectionDocList.itemListTemp = itemListTemp;
		return itemListTemp;
	}

	public static LinearLayout getLlNull(BuyCollectionMsgList buyCollectionDocList) {
		return buyCollectionDocList.ll_null;
	}

	public static BuyCollectionMsgAdapter setAdapter(
			BuyCollectionMsgList buyCollectionDocList,
			BuyCollectionMsgAdapter adapter) {
		buyCollectionDocList.adapter = adapter;
		return adapter;
	}

	public static Dialog getLoadDialog(BuyCollectionMsgList buyCollectionDocList) {
		return buyCollectionDocList.loadDialog;
	}


	public static int currentPage(BuyCollectionMsgList buyCollectionDocList) {
		// Post-increment: returns the page in use, then advances the field. For example, it
		// returns 1 and leaves currentPage at 2.
		return buyCollectionDocList.currentPage++;
	}

	public static Context getContext(BuyCollectionMsgList buyCollectionDocList) {
		return buyCollectionDocList.context;
	}

	public static BuyCollectionMsgAdapter getAdapter(
			BuyCollectionMsgList buyCollectionDocList) {
		return buyCollectionDocList.adapter;
	}

	public static void showToast(BuyCollectionMsgList buyCollectionDocList,
			String message, int lengthLong) {
		// The lengthLong argument is not read and the toast always uses Toast.LENGTH_LONG. The
		// same holds for showMessage and showNotice with their t argument.
		buyCollectionDocList.initToast(message, Toast.LENGTH_LONG);
	}

	public static int getCurrentDelPositon(
			BuyCollectionMsgList buyCollectionDocList) {
		return buyCollectionDocList.currentDelPositon;
	}

	public static int setCurrentDelPositon(
			BuyCollectionMsgList buyCollectionDocList, int currentDelPositon) {
		buyCollectionDocList.currentDelPositon = currentDelPositon;
		return currentDelPositon;
	}

	public static void showMessage(BuyCollectionMsgList buyCollectionMsgList,
			String message, int t) {
		buyCollectionMsgList.initToast(message, Toast.LENGTH_LONG);
	}

	public static void showNotice(BuyCollectionMsgList buyCollectionMsgList,
			String message, int t) {
		buyCollectionMsgList.initToast(message, Toast.LENGTH_LONG);
	}

	public static boolean setFinish(BuyCollectionMsgList buyCollectionMsgList,
			boolean b) {
		// Sets isFinish to true whatever b holds and always returns true, which lets del run
		// again.
		buyCollectionMsgList.isFinish=true;
		return true;
	}
}
