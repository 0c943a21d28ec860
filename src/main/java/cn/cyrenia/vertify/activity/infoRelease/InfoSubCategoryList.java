/*
 * Lists the sub-categories of one info-release source, fetched from a web service. onCreate reads
 * categoryId, sourceId and title from the Intent. initWidget then builds the handler, sends the
 * first request and attaches the refresh and item-click listeners. The handler and listeners live
 * outside this class and work through its static helpers. They store the received list, show it
 * through setData and report on it through checkResult. A pull to refresh goes through
 * refreshDetail and sends the same request again.
 */
package cn.cyrenia.vertify.activity.infoRelease;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.inforelease.InfoSubCategoryVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.activity.infoRelease.adapter.InfoSubCategoryListAdapter;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.InfoSubCategoryListRefreshListener;
import unnamed.InfoSubCategoryListItemClickListener;
import unnamed.InfoSubCategoryListHandler;

/**
 * Function:信息发布二级分类列表
 */
public class InfoSubCategoryList extends BaseAct{

	private Button btn_back;
	private TextView tv_menuTitle;
	private RelativeLayout rel_topMenu;
	private PullDownListView listView;

	/**
	 * Remote method name; together with the namespace and the INFO_RELEASE_BASE address it picks
	 * the web service call.
	 */
	private final String METHOD_GETDETAIL = "getInfoReleaseSubCategory";
	/**
	 * Reply code given to WebServicePool along with the handler. The first load and every refresh
	 * use it, so the handler only ever receives this one kind of reply.
	 */
	private final int GETDETAIL_WHAT = 1;
	private String categoryId;
	private String sourceId;
	private String title;
	private InfoSubCategoryListHandler handler;
	private InfoSubCategoryListAdapter adapter;
	/**
	 * The last list received; it stays null until the handler stores one through setItemListTemp.
	 */
	private ArrayList<InfoSubCategoryVo> itemListTemp;
	private LoadDataProgress load;



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.tab_catering_food_order);
		categoryId = getIntent().getStringExtra("categoryId");
		sourceId = getIntent().getStringExtra("sourceId");
		title = getIntent().getStringExtra("title");
		initWidget();
	}

	private void initWidget(){
		btn_back = (Button)findViewById(R.id.cateringfood_menu_btn_back);
		tv_menuTitle = (TextView)findViewById(R.id.cateringfood_menu_tv_title);
		rel_topMenu = (RelativeLayout)findViewById(R.id.cateringfood_menu_rel_menu);
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rel_topMenu);
		listView = (PullDownListView)findViewById(R.id.cateringfood_menu_listView);
		load = (LoadDataProgress)findViewById(R.id.loadDataProgress);
		// The handler must exist before getDetail runs, because the pool is given it as the target
		// for the reply.
		handler = new InfoSubCategoryListHandler(this, null);


		tv_menuTitle.setText(title);
		// The reply reaches the handler, which stores the list and
		// calls back through the static helpers.
		getDetail(GETDETAIL_WHAT);


		listView.setonRefreshListener(new InfoSubCategoryListRefreshListener(this), true);
		listView.setOnItemClickListener(new InfoSubCategoryListItemClickListener(this));
		btn_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				InfoSubCategoryList.this.finish();
			}
		});
	}

	/**
	 * 获取详细信息
	 */
	private void getDetail(int what){

		// The request body carries a fixed app id, the current user's id from getInfo() and
		// sourceId. categoryId is not sent; it is only exposed through getCategoryId.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("appId", "YOUR_APP_ID");
		map.put("memberId", this.getInfo().getUserId());
		map.put("sourceId", sourceId);

		// map2Json turns the map into the JSON request body. The pool is built with the reply code
		// and the handler, then passed to its own doRequest.
		WebServicePool pool = new WebServicePool(what, handler, "json", map2Json(map), "http://ws.service.example", YYGYContants.INFO_RELEASE_BASE, METHOD_GETDETAIL);
		pool.doRequest(pool);
	}

	private void setData(ArrayList<InfoSubCategoryVo> itemList){

		// The first call creates the adapter over the given list and binds it. Later calls only
		// call notifyDataSetChanged, so the adapter keeps the list object it was given first. New
		// data appears only if that same list is changed in place.
		if(adapter == null){
			adapter = new InfoSubCategoryListAdapter(this, itemList);
			listView.setAdapter(adapter);
		}else{
			adapter.notifyDataSetChanged();
		}
	}


	/**
	 * check加载的数据是否为空
	 */
	private void checkResult(){

		// An empty list shows the "暂无内容" toast and then gets zero footer counts. A list of 5 items
		// leads to onFootNodata(5, 5).
		if(itemListTemp.size() == 0){
			HQCHApplication.instance.initToast("暂无内容", Toast.LENGTH_SHORT);
		}
		if(itemListTemp != null && itemListTemp.size() > 0){
			listView.onFootNodata(itemListTemp.size(), itemListTemp.size());
		}else{
			listView.onFootNodata(0, 0);
		}
	}
	public static String getCategoryId(InfoSubCategoryList activity){
		return activity.categoryId;
	}
	/**
	 * Stores the list on the activity and returns the same reference it was given.
	 */
	public static ArrayList<InfoSubCategoryVo> setItemListTemp(InfoSubCategoryList activity,ArrayList<InfoSubCategoryVo> itemListTemp){
		activity.itemListTemp = itemListTemp;
		return itemListTemp;
	}
	/**
	 * state is ignored; a pull to refresh always repeats the first request.
	 */
	public static void refreshDetail(InfoSubCategoryList activity, int state){
		activity.getDetail(activity.GETDETAIL_WHAT);
	}
	public static ArrayList<InfoSubCategoryVo> getItemListTemp(InfoSubCategoryList activity){
		return activity.itemListTemp;
	}
	/**
	 * Lets outside classes reach the private setData.
	 */
	public static void applyData(InfoSubCategoryList activity,ArrayList<InfoSubCategoryVo> itemList){
		activity.setData(itemList);
	}
	public static PullDownListView getListView(InfoSubCategoryList activity){
		return activity.listView;
	}
	public static LoadDataProgress getLoad(InfoSubCategoryList activity){
		return activity.load;
	}
	/**
	 * Lets outside classes reach the private checkResult, which reads the list stored through
	 * setItemListTemp.
	 */
	public static void checkResultOf(InfoSubCategoryList activity){
		activity.checkResult();
	}

	/**
	 * Holds an activity and finishes it on click, as the anonymous back listener in initWidget
	 * does.
	 */
	static class BackClick implements View.OnClickListener {
		final InfoSubCategoryList activity;

		BackClick(InfoSubCategoryList infosubcategorylist) {
			activity = infosubcategorylist;
		}

		@Override
		public void onClick(View view) {
			activity.finish();
		}
	}
}
