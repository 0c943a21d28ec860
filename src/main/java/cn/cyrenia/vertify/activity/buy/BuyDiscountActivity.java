/*
 * Shows a shop's discount activities in an upper list and its coupons in a lower list, both filled
 * from web service calls. onCreate reads the shop id and the justCoupon flag from the Intent and
 * builds one BuyDiscountHandler for replies, then init binds the views and sends the list request
 * tagged GET_DISCOUNT_LIST. The static helpers at the end let outside code holding this activity
 * reach its private lists, progress view, refresh and request methods.
 */
package cn.cyrenia.vertify.activity.buy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.buy.BuyCouponListVo;
import cn.cyrenia.mcd.vo.buy.BuyDiscountActVo;
import cn.cyrenia.mcd.widget.ListViewNoScroll;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.activity.buy.adapter.BuyCouponListAdapter;
import cn.cyrenia.vertify.activity.buy.adapter.BuyDiscountUpLvAdapter;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.BuyCouponClickListener;
import unnamed.BuyDiscountHandler;
import unnamed.BuyDiscountItemClickListener;

/**
 * 商家优惠活动与优惠券列表
 * 
 */
public class BuyDiscountActivity extends BaseAct implements View.OnClickListener
{

	private ListViewNoScroll lv_up, lv_down;
	/**
	 * getDataDown and getDataUp hand these same list instances to outside code, and refreshData
	 * gives them to the adapters.
	 */
	private ArrayList<BuyCouponListVo> data_down = new ArrayList<BuyCouponListVo>();
	private ArrayList<BuyDiscountActVo> data_up = new ArrayList<BuyDiscountActVo>();

	private BuyCouponListAdapter adapter_down;
	private BuyDiscountUpLvAdapter adapter_up;

	/**
	 * These ids go to WebServicePool as requestId together with the shared mHandler, so that one
	 * handler receives both list replies and coupon-claim replies.
	 */
	private static final int GET_DISCOUNT_LIST = 1;// 获取优惠活动列表
	private static final int GET_COUPON = 2;// 领取优惠券

	private Button btn_back;
	private LoadDataProgress load;
	private BuyDiscountHandler mHandler;
	private RelativeLayout rl_topMenu;

	private View line;
	private LinearLayout ll_middle;

	private String groupId;// 商家id
	private String justCoupon;// 为 1 时只显示优惠券

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_discount);

		// The extras are read before init because init sends groupId in the first request and
		// checks justCoupon; a missing groupId is sent as null.
		groupId = getIntent().getStringExtra("groupId");
		justCoupon = getIntent().getStringExtra("justCoupon");

		// The handler must exist before init, since getDiscountList passes mHandler to
		// WebServicePool.
		mHandler = new BuyDiscountHandler(BuyDiscountActivity.this);

		this.init();
	}

	private void init()
	{
		lv_up = (ListViewNoScroll)findViewById(R.id.discount_lv_up);
		lv_down = (ListViewNoScroll)findViewById(R.id.discount_lv_down);
		load = (LoadDataProgress)findViewById(R.id.discount_load);
		btn_back = (Button)findViewById(R.id.discount_btn_back);
		rl_topMenu = (RelativeLayout)findViewById(R.id.discount_rl_top);

		line = findViewById(R.id.discount_line);
		ll_middle = (LinearLayout)findViewById(R.id.discount_ll_middle);

		rl_topMenu.setBackgroundColor(FunctionPublic.convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR));

		btn_back.setOnClickListener(this);

		// The request is sent whatever justCoupon holds; the check below only hides views, so the
		// activity list is still fetched.
		this.getDiscountList(GET_DISCOUNT_LIST);

		lv_up.setOnItemClickListener(new BuyDiscountItemClickListener(BuyDiscountActivity.this));

		// Calling equals on the literal handles a missing extra: null leaves every section
		// visible.
		if ("1".equals(justCoupon))
		{
			line.setVisibility(View.GONE);
			lv_up.setVisibility(View.GONE);
			ll_middle.setVisibility(View.GONE);
		}

	}

	/**
	 * 获取商家优惠活动列表
	 * 
	 * @param requestId 请求标识
	 */
	private void getDiscountList(int requestId)
	{
		Map<String, Object> map = new HashMap<String, Object>();

		map.put("memberId", this.getInfo().getUserId());
		map.put("appId", "10800619");
		map.put("groupId", groupId);

		WebServicePool wsPool = new WebServicePool(requestId, mHandler, "json", this.map2Json(map),
				"http://ws.example", YYGYContants.BUY_SUBURL_PRODUCT,
				"getShopPreferentialList");
		wsPool.doRequest(wsPool);
	}

	/**
	 * 领取优惠券
	 * 
	 * @param requestId 请求标识
	 */
	private void getcCoupon(int requestId, String couponId, int isPlatForm)
	{
		Map<String, Object> map = new HashMap<String, Object>();

		map.put("memberId", this.getInfo().getUserId());
		map.put("appId", "10800619");
		map.put("couponId", couponId);
		// isPlatForm is put into the JSON as an int, not a string.
		map.put("isPlatForm", isPlatForm);

		WebServicePool wsPool = new WebServicePool(requestId, mHandler, "json", this.map2Json(map),
				"http://ws.example", YYGYContants.BUY_SUBURL_MEMBER,
				"receiveCoupon");
		wsPool.doRequest(wsPool);
	}

	/**
	 * 刷新数据
	 */
	private void refreshData()
	{
		// Adapters are created on the first call only, and each is bound to its list view once.
		if (adapter_up == null)
		{
			adapter_up = new BuyDiscountUpLvAdapter(data_up, BuyDiscountActivity.this);
			lv_up.setAdapter(adapter_up);
		}

		if (adapter_down == null)
		{
			adapter_down = new BuyCouponListAdapter(data_down, BuyDiscountActivity.this, BuyDiscountActivity.this);
			lv_down.setAdapter(adapter_down);
			adapter_down.setOnGetCouponListener(new BuyCouponClickListener(BuyDiscountActivity.this));
		}
		else
		{
			// This branch runs only after the first call, when both adapters exist; on the first
			// call setAdapter already shows the current data.
			adapter_up.notifyDataSetChanged();
			adapter_down.notifyDataSetChanged();
		}
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.discount_btn_back:
				finish();
				break;

			default:
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// The list is reloaded for every result, whatever the requestCode or resultCode, including
		// a cancelled one.
		this.getDiscountList(GET_DISCOUNT_LIST); // 只要有返回结果，刷新页面
	}

	public static LoadDataProgress getLoadProgress(BuyDiscountActivity act) {
		return act.load;
	}

	public static ArrayList<BuyCouponListVo> getDataDown(BuyDiscountActivity act) {
		return act.data_down;
	}

	public static ArrayList<BuyDiscountActVo> getDataUp(BuyDiscountActivity act) {
		return act.data_up;
	}

	/**
	 * Lets outside code that has changed the lists through getDataUp and getDataDown redraw both
	 * views.
	 */
	public static void refreshAll(BuyDiscountActivity act) {
		act.refreshData();
	}

	public static LinearLayout getMiddleLayout(BuyDiscountActivity act) {
		return act.ll_middle;
	}

	/**
	 * Delegates to BaseAct's checkResult with the given error and success messages.
	 */
	public static boolean checkResultOf(BuyDiscountActivity act, String result, String errMsg, String okMsg) {
		return act.checkResult(result, errMsg, okMsg);
	}

	public static void requestDiscountList(BuyDiscountActivity act, int what) {
		act.getDiscountList(what);
	}

	/**
	 * Sends the coupon claim using the given id, for example GET_COUPON.
	 */
	public static void requestCoupon(BuyDiscountActivity act, int what, String couponId, int isPlatForm) {
		act.getcCoupon(what, couponId, isPlatForm);
	}

	/**
	 * This and the five Context getters below all return the activity itself.
	 */
	public static Context getToastContext(BuyDiscountActivity act) {
		return act;
	}

	public static Context getDialogContext(BuyDiscountActivity act) {
		return act;
	}

	public static Context getHeaderContext(BuyDiscountActivity act) {
		return act;
	}

	public static Context getRequestContext(BuyDiscountActivity act) {
		return act;
	}

	public static Context getListContext(BuyDiscountActivity act) {
		return act;
	}

	public static Context getAdapterContext(BuyDiscountActivity act) {
		return act;
	}
}
