/*
 * Shows the coupons a member can use for one purchase, fetched page by page. onCreate reads the
 * purchase fields and two list positions from the launching Intent, and init sets up the views and
 * requests page 1. getCouponList sends those fields with the member id through a WebServicePool
 * that reports to mHandler. setData merges each page into itemList and advances currentPage. The
 * static helpers at the end let outside classes that hold this activity reach its private fields
 * and call its private methods.
 */
package cn.cyrenia.vertify.activity.buy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.buy.BuyCouponListVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.PullDownListViewAutoLoad;
import cn.cyrenia.vertify.activity.buy.adapter.BuyCouponListAdapter;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.CouponClickListener;
import unnamed.CouponListHandler;

/**
 * 使用优惠券列表
 */

public class BuyUsefulCoupon extends BuyBaseAct implements View.OnClickListener{
	
	private PullDownListViewAutoLoad lv;
	
	/**
	 * The next page to fetch: a page-1 request resets it to 1, and setData increments it only when
	 * a page brings rows.
	 */
	private int currentPage = 1;//请求次数
	private static final int GET_COUPONLIST = 1;//获取优惠券列表
	
	private LoadDataProgress load;
	private CouponListHandler mHandler;
	private Button btn_back;
	private String isPlantActive,activeId,price;
	private int childPosition,groupPosition;
	private RelativeLayout rl_topMenu;
	private BuyCouponListAdapter adapter;
	private ArrayList<BuyCouponListVo> itemList = new ArrayList<BuyCouponListVo>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buy_useful_coupon_act);
		isPlantActive = getIntent().getStringExtra("isPlantActive");
		activeId = getIntent().getStringExtra("activeId");
		price = getIntent().getStringExtra("price");
		// Defaults to -1 when the extra is absent; f and g return the values unchanged.
		childPosition = getIntent().getIntExtra("childPosition", -1);
		groupPosition = getIntent().getIntExtra("groupPosition", -1);
		init();
	}
	
	private void init(){
		lv = (PullDownListViewAutoLoad)findViewById(R.id.buy_usefulcoupon_lv);
		load = (LoadDataProgress)findViewById(R.id.loaddata_progress);
		// Must exist before the first request, because the pool is handed this handler.
		mHandler = new CouponListHandler(this, null);
		btn_back = (Button)findViewById(2131099807);
		rl_topMenu = (RelativeLayout) findViewById(2131099806);
		rl_topMenu.setBackgroundColor(FunctionPublic.convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR));
		btn_back.setOnClickListener(this);
		getCouponList(isPlantActive,1,activeId,price);
		
	}
	
	/**
	 * 获取优惠券列表
	 */
	private void getCouponList(String isPlantActive,int page,String activeId,String price){
		Map<String,Object> map = new HashMap<String,Object>();
		// A page-1 request resets currentPage, so the next setData clears itemList and replaces
		// the list instead of appending to it.
		if(page == 1)
			currentPage = 1;
		map.put("memberId", getInfo().getUserId());
		map.put("appId", "YOUR_APP_ID");
		map.put("isPlantActive", isPlantActive);
		map.put("price", price);
		map.put("activeId", activeId);
		// The page number goes in the pool's first argument, the slot BuyVipCard fills with its
		// message code.
		WebServicePool pool = new WebServicePool(page,mHandler, "json", map2Json(map), "http://ws.shop.example", YYGYContants.BUY_SUBURL_PRODUCT,
				"getUseActiveCoupon");
		pool.doRequest(pool);
	}
	
	private void setData(ArrayList<BuyCouponListVo> coupon){
		// An empty first page leaves currentPage at 1, so it still clears the list, which then
		// shows empty.
		if(currentPage == 1)
			itemList.clear();

		// Example: page 1 with 10 coupons gives 10 items and currentPage 2; a later null or empty
		// page adds nothing and leaves currentPage unchanged.
		if(coupon != null && coupon.size() > 0){
			itemList.addAll(coupon);
			currentPage ++;
		}
		// The adapter wraps itemList itself, so later in-place changes only need
		// notifyDataSetChanged.
		if(adapter == null){
			adapter = new BuyCouponListAdapter(itemList, this, null);
			
			lv.setAdapter(adapter);
			}else{
				adapter.notifyDataSetChanged();
			}
		// The listener is set again on every load; it answers the checkout with the chosen coupon.
		adapter.setOnGetCouponListener(new CouponClickListener(this));


	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// Same id as the btn_back lookup, so the back button closes the screen.
		case 2131099807:
			finish();
			break;

		default:
			break;
		}
		
	}
	
	
	/**
	 * These helpers share one-letter names; the a overloads differ by parameters, and each helper
	 * simply reads a field or forwards to a private method.
	 */
	public static LoadDataProgress a(BuyUsefulCoupon act) {
		return act.load;
	}

	public static void a(BuyUsefulCoupon act, ArrayList<BuyCouponListVo> coupon) {
		act.setData(coupon);
	}

	public static void a(BuyUsefulCoupon act, String isPlantActive, int page, String activeId, String price) {
		act.getCouponList(isPlantActive, page, activeId, price);
	}

	public static String b(BuyUsefulCoupon act) {
		return act.isPlantActive;
	}

	public static String c(BuyUsefulCoupon act) {
		return act.activeId;
	}

	public static String d(BuyUsefulCoupon act) {
		return act.price;
	}

	public static ArrayList<BuyCouponListVo> e(BuyUsefulCoupon act) {
		return act.itemList;
	}

	public static int f(BuyUsefulCoupon act) {
		return act.groupPosition;
	}

	public static int g(BuyUsefulCoupon act) {
		return act.childPosition;
	}
}
