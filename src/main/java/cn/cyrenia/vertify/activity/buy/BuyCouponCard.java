/*
 * Lists the member's coupons from the member web service in an auto-loading list. init wires the
 * widgets and handler, then requests page 1 with the GET_COUPONLIST tag. Replies arrive at
 * BuyCouponCardHandler, and the static methods let other classes read the page and list and feed
 * results back through setData. After the first reply that brings items, currentPage names the
 * next page to fetch, because setData advances it only when a page brings items.
 */
package cn.cyrenia.vertify.activity.buy;

import android.annotation.SuppressLint;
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
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.activity.buy.adapter.BuyCouponListAdapter;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.BuyCouponCardClickListener;
import unnamed.BuyCouponCardHandler;

/**
 * 找优惠页面
 * 
 */
@SuppressLint("HandlerLeak")
public class BuyCouponCard extends BaseAct implements View.OnClickListener {
	private BuyCouponCardHandler mHandler;

	private static final int GET_COUPONLIST = 1;//优惠券列表

	private BuyCouponListAdapter adapter;
	private PullDownListViewAutoLoad lv;
	private View emp_view;
	private LoadDataProgress load;
	private Button btn_back;
	private RelativeLayout rl_top;

	private int currentPage = 1;// 当前页码

	private ArrayList<BuyCouponListVo> itemList = new ArrayList<BuyCouponListVo>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buy_coupon_card);
		init();
	}

	private void init() {
		lv = (PullDownListViewAutoLoad) findViewById(R.id.lv_list);
		load = (LoadDataProgress) findViewById(R.id.load);
		emp_view = findViewById(R.id.emp_view);
		// Created before getCouponList, so the request carries a non-null reply handler.
		mHandler = new BuyCouponCardHandler(this);
		btn_back = (Button) findViewById(R.id.btn_back);
		rl_top = (RelativeLayout) findViewById(R.id.rl_top);
		rl_top.setBackgroundColor(FunctionPublic.convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR));

		btn_back.setOnClickListener(this);

		getCouponList(1, GET_COUPONLIST);

	}

	/**
	 * 访问网络，获取优惠卡列表
	 * @param currentPage
	 *            页码
	 * @param actionTag
	 */
	private void getCouponList(int currentPage, int actionTag) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("memberId", this.getInfo().getUserId());//会员ID
		map.put("appId", "YOUR_APP_ID");
		map.put("currPage", currentPage);
		// Pages hold 10 coupons.
		map.put("pageSize", 10);
		WebServicePool wsp = new WebServicePool(actionTag, this.mHandler, "json", map2Json(map),
				"http://ws.example", YYGYContants.BUY_SUBURL_MEMBER, "couponList");
		wsp.doRequest(wsp);
	}

	/**
	 * 根据获取的数据处理
	 * @param itemList2
	 */
	private void setData(ArrayList<BuyCouponListVo> itemList2) {
		// On page 1 the old entries are dropped, so a fresh load does not duplicate them.
		if (currentPage == 1) {
			itemList.clear();
		}
		if (itemList2 != null && itemList2.size() > 0) {// 不为空就添加商品项
			itemList.addAll(itemList2);
			// Example: with currentPage 1 and 10 coupons returned, the list holds 10 and
			// currentPage becomes 2. An empty or null reply leaves both unchanged.
			currentPage++;
		}
		// The adapter is built only once; later calls just notify it after itemList changes.
		if (adapter == null) {// 首次获取数据
			adapter = new BuyCouponListAdapter(itemList, this, null);
			lv.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();// 已获取过数据
		}
		// The coupon listener is set again on every call, whether or not the adapter is new.
		adapter.setOnGetCouponListener(new BuyCouponCardClickListener(this));

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_back:// 返回
			finish();
			break;

		}
	}

	public static int getCurrentPage(BuyCouponCard buyCouponCard) {
		return buyCouponCard.currentPage;
	}

	public static ArrayList<BuyCouponListVo> getItemList(BuyCouponCard buyCouponCard) {
		return buyCouponCard.itemList;
	}

	public static void applyData(BuyCouponCard buyCouponCard, ArrayList<BuyCouponListVo> vo) {
		buyCouponCard.setData(vo);
	}

	public static void loadCouponList(BuyCouponCard buyCouponCard,
			int currentPage, int actionTag) {
		// actionTag is not read; the request always carries GET_COUPONLIST.
		buyCouponCard.getCouponList(currentPage, GET_COUPONLIST);
	}

	public static LoadDataProgress getLoad(BuyCouponCard buyCouponCard) {
		return buyCouponCard.load;
	}

}
