/*
 * Paged search results for one category. The searchtype extra picks the title (1 for products,
 * anything else for news) and is sent with each request. loadData posts keyword, type and page to
 * searchList, and SearchResultHandler2 gets the reply with the what code. handleResult parses a
 * reply, replaces the list on page 1 and appends after that, then advances pageIndex and tells the
 * footer the total and loaded counts.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.vo.dyn.Dyn5007ReturnVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.adapter.DynSearch5007Adapter;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.SearchFootRefreshListener2;
import unnamed.SearchItemClickListener2;
import unnamed.SearchListResultType;
import unnamed.SearchResultHandler2;

/**
 * 分类的搜索结果：searchtype 1商品、2资讯，分页加载
 */
public class DynSearch5007Act2 extends BaseAct implements View.OnClickListener {

	public int searchType;
	private String keyword;
	private PullDownListView listView;
	private LoadDataProgress load;
	private ArrayList<Dyn5007ReturnVo> dataList = new ArrayList<Dyn5007ReturnVo>();
	private DynSearch5007Adapter adapter;
	/**
	 * Next page to request; handleResult advances it only after a reply parses.
	 */
	private int pageIndex = 1;
	/**
	 * Set only by handleResult, and only for replies that parse into a list.
	 */
	private String lastResult;// 上次成功返回的结果
	private SearchResultHandler2 handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_dyn_search_5007_2);
		// Defaults to 1, products, when the extra is missing.
		searchType = getIntent().getIntExtra("searchtype", 1);
		keyword = getIntent().getStringExtra("keyword");
		handler = new SearchResultHandler2(this, null);
		((TextView) findViewById(R.id.dyn5007_2_tv_title)).setText(searchType == 1 ? R.string.dyn5007_product : R.string.dyn5007_news);
		findViewById(R.id.dyn5007_2_btn_back).setOnClickListener(this);
		load = (LoadDataProgress) findViewById(R.id.dyn5007_2_load);
		listView = (PullDownListView) findViewById(R.id.dyn5007_2_list);
		listView.setonFootRefreshListener(new SearchFootRefreshListener2(this));
		listView.setOnItemClickListener(new SearchItemClickListener2(this));
		adapter = new DynSearch5007Adapter(this, dataList);
		listView.setAdapter(adapter);
		load.show(R.string.loaddata, true, true, "255");
		// The first request is page 1 with what code 1.
		loadData(this, pageIndex, 1);
	}

	@Override
	public void onClick(View v) {
		finish();
	}

	public static ArrayList<Dyn5007ReturnVo> getDataList(DynSearch5007Act2 a) {
		return a.dataList;
	}

	public static PullDownListView getListView(DynSearch5007Act2 a) {
		return a.listView;
	}

	public static LoadDataProgress getLoadingView(DynSearch5007Act2 a) {
		return a.load;
	}

	public static int getPageIndex(DynSearch5007Act2 a) {
		return a.pageIndex;
	}

	public static void loadData(DynSearch5007Act2 a, int page, int what) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("searchType", a.searchType);
		map.put("keyword", a.keyword);
		map.put("currPage", page);
		map.put("pageSize", 20);
		WebServicePool pool = new WebServicePool(what, a.handler, "json", a.map2Json(map),
				"http://ws.server.example", YYGYContants.DYN_SUBURL, "searchList");
		pool.doRequest(pool);
	}

	public static String getLastResult(DynSearch5007Act2 a) {
		return a.lastResult;
	}

	/**
	 * 第1页替换列表，之后追加；返回无法解析时保持原列表
	 */
	public static void handleResult(DynSearch5007Act2 a, String result) {
		ArrayList<Dyn5007ReturnVo> list = JsonParserDyn.parseJson2List(result, new SearchListResultType(a).getType());
		// An unparsable reply changes nothing, so pageIndex stays and the same page is asked for
		// again next time.
		if (list == null) {
			return;
		}
		a.lastResult = result;
		if (a.pageIndex == 1) {
			a.dataList.clear();
		}
		a.dataList.addAll(list);
		a.pageIndex++;
		a.adapter.notifyDataSetChanged();
		// The first item's count is taken as the total. Example: a total of 45 arriving as 20, 20
		// and 5 gives 45 and 45 after the third page; an empty list gives 0 and 0.
		a.listView.onFootNodata(a.dataList.size() > 0 ? a.dataList.get(0).getCount() : 0, a.dataList.size());
	}

	/**
	 * Constructor tag only: it tells SearchResultHandler2's public constructor apart and carries nothing.
	 */
	public static class HandlerTag {
		/**
		 * The constructor is private, so only code within DynSearch5007Act2 can make a tag;
		 * onCreate passes null instead.
		 */
		private HandlerTag() {
		}
	}
}
