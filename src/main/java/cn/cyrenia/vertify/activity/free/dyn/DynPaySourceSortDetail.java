/*
 * Shows one category's list of paid items, twenty per page, with a buy button and a favourite
 * toggle. onCreate reads the "sortId" and "title" extras and wires the views, the shared handler
 * and the pull-to-refresh and load-more listeners. Every onResume resets currentPage to 1 and asks
 * for the list again. The detail, favourite and unfavourite requests all go through WebServicePool
 * with the same handler, told apart by the codes 1, 2 and 3. The public static accessors let code
 * outside the class read and change the private views, page counter, list, adapter, contentVo and
 * isFav.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.free.PayReadSortContentVo;
import cn.cyrenia.mcd.vo.free.SortListItemVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.adapter.DynPaySourceNineAdapter;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.SortDetailFootRefreshListener;
import unnamed.SortDetailHandler;
import unnamed.SortDetailRefreshListener;

/**
 * 分类信息详情列表
 *
 */
public class DynPaySourceSortDetail extends BaseAct implements OnClickListener
{
	private RelativeLayout rel_topMenu;
	private Button btn_back;
	
	private TextView tv_count,tv_price,tv_buy,tv_title;
	private ImageView iv_buyed,iv_collection;
	
	private PullDownListView listView;
	
	private DynPaySourceNineAdapter adapter;		
	private LoadDataProgress load;
	
	private String typeId,title;//列表id

	/**
	 * One handler receives the replies to all three request kinds, so the what code passed to
	 * WebServicePool is the only thing that tells the replies apart.
	 */
	private SortDetailHandler handler;
	
	private final String METHOD_GETDETAIL = "getPayReadTypeDetail";
	private final String METHOD_FAV = "collectSource";
	private final String METHOD_UNFAV = "deletePayReadCollection";//取消收藏
	
	private final int GETDETAIL_WHAT = 1;
	private final int FAV_WHAT = 2;	
	private final int UNFAV_WHAT = 3;//取消收藏
	
	/**
	 * Set from outside through setIsFav; only "1" counts as collected in onClick.
	 */
	private String isFav;//收藏状态 
	/**
	 * Starts at 1, goes back to 1 on every onResume, and moves forward through getAndIncrementPage
	 * or resetPage.
	 */
	private int currentPage = 1;//当前页

	/**
	 * One list object for the activity's lifetime, handed out by getItemList, so callers change it
	 * in place.
	 */
	private ArrayList<SortListItemVo> itemList = new ArrayList<SortListItemVo>();
	private PayReadSortContentVo contentVo;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dyn_paysource_sort_detail);
		initWidget();
		
		typeId = getIntent().getStringExtra("sortId");
		title=getIntent().getStringExtra("title");
		tv_title.setText(title);
		
	}

	private void initWidget()
	{
		rel_topMenu=(RelativeLayout) findViewById(2131100662);
		btn_back=(Button) findViewById(2131100663);
		tv_count=(TextView)findViewById(2131100665);
		tv_price=(TextView)findViewById(R.id.tv_price);
		tv_buy=(TextView)findViewById(R.id.tv_buy);
		iv_collection=(ImageView)findViewById(2131100669);
		iv_buyed=(ImageView)findViewById(R.id.iv_buyed);	
		listView=(PullDownListView) findViewById(R.id.lv_paysource);
		load=(LoadDataProgress) findViewById(R.id.loadDataProgress);
		tv_title=(TextView)findViewById(2131100664);
		
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rel_topMenu);
		// The handler must exist before onResume calls getDetail, and onCreate always runs before
		// onResume.
		handler=new SortDetailHandler(DynPaySourceSortDetail.this, null);
		tv_title.setText(title);
	
		btn_back.setOnClickListener(this);
		iv_collection.setOnClickListener(this);
		tv_buy.setOnClickListener(this);
		
		// The pull-down listener gets this activity so that a refresh can call back into it
		// through the static accessors.
		listView.setonRefreshListener(new SortDetailRefreshListener(DynPaySourceSortDetail.this), true);
		listView.setonFootRefreshListener(new SortDetailFootRefreshListener(DynPaySourceSortDetail.this));
	}

	/**
	 * 获取分类信息详情列表
	 * @param actionIdentify
	 */
	private void getDetail(int actionIdentify)
	{
		Map<String, Object> maps = new HashMap<String, Object>();
		maps.put("appId", "APP_ID_PLACEHOLDER");
		// memberId is null when no one is logged in; the list request is still sent, since only
		// buying and favouriting check isLogin.
		maps.put("memberId", getInfo().getUserId());
		maps.put("typeId",typeId);
		// With pageSize 20, the value of currentPage when the request is built picks the slice, so
		// change the counter before calling getDetail.
		maps.put("pageSize", 20);
		maps.put("currPage", currentPage);

		WebServicePool pool = new WebServicePool(actionIdentify, handler, "json", map2Json(maps), "http://ws.service.example",YYGYContants.PAY_READ_BASE,METHOD_GETDETAIL);
		pool.doRequest(pool);

	}

	private void fav(int actionIdentify)
	{
		Map<String, Object> maps = new HashMap<String, Object>();
		maps.put("appId", "APP_ID_PLACEHOLDER");
		maps.put("memberId", getInfo().getUserId());
		maps.put("sourceId", typeId);
		// Type "2" marks the source as a category, and sourceId carries the same typeId used for
		// the list.
		maps.put("type", "2");//2分类信息，1文章
		
		
		WebServicePool pool = new WebServicePool(actionIdentify, handler, "json", map2Json(maps), "http://ws.service.example",YYGYContants.PAY_READ_BASE,METHOD_FAV);
		pool.doRequest(pool);
	}
	
	private void unfav(int actionIdentify)
	{
		Map<String, Object> maps = new HashMap<String, Object>();
		maps.put("appId", "APP_ID_PLACEHOLDER");
		maps.put("memberId", getInfo().getUserId());
		maps.put("sourceId", typeId);
		maps.put("type", "2");//2分类信息，1文章
		
		
		WebServicePool pool = new WebServicePool(actionIdentify, handler, "json", map2Json(maps), "http://ws.service.example",YYGYContants.PAY_READ_BASE,METHOD_UNFAV);
		pool.doRequest(pool);

	}
	
	private void checkResult()
	{
		// An empty list shows the "no content" toast, and the footer is then told there are 0 of 0
		// items.
		if(itemList.size()==0)
		{
			HQCHApplication.instance.initToast("暂无内容", Toast.LENGTH_SHORT);
		}
		// Passes the server total and the loaded count to the footer. For example, total "45" with
		// 40 items loaded gives onFootNodata(45, 40). contentVo must already be set whenever the
		// list is not empty.
		if(itemList!=null && itemList.size()>0)
			listView.onFootNodata(FunctionPublic.str2int(contentVo.getTotalNumber()), itemList.size());
		else
			listView.onFootNodata(0, 0);
			
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case 2131100663://返回
			finish();
			break;
		case R.id.tv_buy://立即购买
			// If no one is logged in, isLogin has already opened the login screen, and nothing
			// else happens on this tap.
			if(isLogin()){//判断是否登录
				Intent intent = new Intent(DynPaySourceSortDetail.this,DynPaySourceOrderPay.class);
				intent.putExtra("type", "2");//2：分类信息
				intent.putExtra("sourceId", typeId);
				// Request code 1. onActivityResult ignores the result, but coming back still runs
				// onResume, which reloads page 1.
				startActivityForResult(intent, 1);
			}
			break;
		case 2131100669://收藏，取消收藏
			if(isLogin()){//判断是否登录
				// Any value other than "1", including null before the first reply, sends a
				// favourite request instead.
				if ("1".equals(isFav)) {//取消收藏
					unfav(UNFAV_WHAT);
				}else{
					fav(FAV_WHAT);
				}
			}
			break;
		
		
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Resetting first makes each return to the screen, such as coming back from login or
		// payment, reload from the first page.
		currentPage = 1;
		getDetail(GETDETAIL_WHAT);//获取数据
		
	}
	
	public static PullDownListView getListView(DynPaySourceSortDetail detail) {
		return detail.listView;
	}

	public static LoadDataProgress getLoad(DynPaySourceSortDetail detail) {
		return detail.load;
	}

	public static PayReadSortContentVo getContentVo(DynPaySourceSortDetail detail) {
		return detail.contentVo;
	}

	public static void setContentVo(DynPaySourceSortDetail detail, PayReadSortContentVo contentVo) {
		detail.contentVo = contentVo;
	}

	public static void setIsFav(DynPaySourceSortDetail detail, String isFav) {
		detail.isFav = isFav;
	}

	public static TextView getTvPrice(DynPaySourceSortDetail detail) {
		return detail.tv_price;
	}

	public static TextView getTvCount(DynPaySourceSortDetail detail) {
		return detail.tv_count;
	}

	public static TextView getTvBuy(DynPaySourceSortDetail detail) {
		return detail.tv_buy;
	}

	public static ImageView getIvBuyed(DynPaySourceSortDetail detail) {
		return detail.iv_buyed;
	}

	public static ImageView getIvCollection(DynPaySourceSortDetail detail) {
		return detail.iv_collection;
	}

	public static int getCurrentPage(DynPaySourceSortDetail detail) {
		return detail.currentPage;
	}

	/**
	 * Post-increment returns the old page: if currentPage is 2, this returns 2 and leaves it at 3.
	 */
	public static int getAndIncrementPage(DynPaySourceSortDetail detail) {
		return detail.currentPage++;
	}

	public static void resetPage(DynPaySourceSortDetail detail, int page) {
		detail.currentPage = page;
	}

	public static ArrayList<SortListItemVo> getItemList(DynPaySourceSortDetail detail) {
		return detail.itemList;
	}

	public static DynPaySourceNineAdapter getAdapter(DynPaySourceSortDetail detail) {
		return detail.adapter;
	}

	public static void setAdapter(DynPaySourceSortDetail detail, DynPaySourceNineAdapter adapter) {
		detail.adapter = adapter;
	}

	public static void invokeCheckResult(DynPaySourceSortDetail detail) {
		detail.checkResult();
	}

	public static void requestDetail(DynPaySourceSortDetail detail, int what) {
		detail.getDetail(what);
	}

	/**
	 * A null user id counts as logged out. The login screen is started before returning false, so
	 * callers only need to stop.
	 */
	private boolean isLogin(){
		if(getInfo().getUserId() == null){
			startActivity(new Intent(this, YYGYContants.getLoginClass()));
			return false;
			
		}else{
			return true;
		}
	}
}
