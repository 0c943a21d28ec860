/*
 * Browsing history screen. One browseHistory request fetches up to PAGE_SIZE products, and a
 * pull-down refresh repeats it with what 2 instead of 1 so the replies can be told apart.
 * HistoryHandler and the refresh and item listeners are outside classes given this activity. The
 * single-letter static methods give them access to its private fields. The two lists and the
 * adapter start null and are filled only through those setters.
 */
package cn.cyrenia.vertify.activity.buy;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.buy.BuyProductVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.buy.adapter.BuyViewHistoryAdapter;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.HistoryHandler;
import unnamed.HistoryItemClickListener;
import unnamed.HistoryRefreshListener;

/**
 * 浏览记录：看过的商品，最近的在前；下拉刷新
 */
public class BuyViewHistory extends BuyBaseAct {
	/**
	 * Only page 1 is ever requested, so at most this many entries are shown.
	 */
	private static final int PAGE_SIZE = 50;
	private PullDownListView listView;
	private LoadDataProgress load;
	private HistoryHandler handler;
	private BuyViewHistoryAdapter adapter;
	private ArrayList<BuyProductVo> itemList;
	private ArrayList<BuyProductVo> itemListTemp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buy_view_history);
		RelativeLayout rl_top = (RelativeLayout) findViewById(R.id.rl_top);
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rl_top);
		findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		load = (LoadDataProgress) findViewById(R.id.load);
		listView = (PullDownListView) findViewById(R.id.lv_history);
		handler = new HistoryHandler(this, null);
		listView.setonRefreshListener(new HistoryRefreshListener(this), true);
		listView.setOnItemClickListener(new HistoryItemClickListener(this));
		load.show(R.string.loading);
		getData(1);
	}

	/**
	 * Always asks for page 1. Only the what code differs: 1 for the first load and 2 for a
	 * refresh.
	 */
	private void getData(int what) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("appId", "YOUR_APP_ID");
		map.put("memberId", getInfo().getUserId());
		map.put("currPage", 1);
		map.put("pageSize", PAGE_SIZE);
		WebServicePool pool = new WebServicePool(what, handler, "json", map2Json(map), "http://ws.example",
				YYGYContants.BUY_SUBURL_MEMBER, "browseHistory");
		pool.doRequest(pool);
	}

	/** 下拉刷新 */
	public static void a(BuyViewHistory act) {
		// Refresh reuses the same request with what 2.
		act.getData(2);
	}

	public static void a(BuyViewHistory act, ArrayList<BuyProductVo> list) {
		// Stores a second list kept apart from itemList; d returns it.
		act.itemListTemp = list;
	}

	public static void a(BuyViewHistory act, BuyViewHistoryAdapter adapter) {
		act.adapter = adapter;
	}

	public static ArrayList<BuyProductVo> b(BuyViewHistory act) {
		return act.itemList;
	}

	public static void b(BuyViewHistory act, ArrayList<BuyProductVo> list) {
		act.itemList = list;
	}

	public static LoadDataProgress c(BuyViewHistory act) {
		return act.load;
	}

	public static ArrayList<BuyProductVo> d(BuyViewHistory act) {
		return act.itemListTemp;
	}

	public static BuyViewHistoryAdapter e(BuyViewHistory act) {
		return act.adapter;
	}

	public static Context f(BuyViewHistory act) {
		return act;
	}

	public static PullDownListView g(BuyViewHistory act) {
		return act.listView;
	}

	/** 一次取完，没有更多 */
	public static void h(BuyViewHistory act) {
		// Passes itemList's size as both arguments. itemList must already be set, because a null
		// list would throw here.
		act.listView.onFootNodata(act.itemList.size(), act.itemList.size());
	}
}
