/*
 * Search result screen that lists mixed results for one keyword. onCreate wires the search field,
 * buttons and list. It then either searches at once with the keyword passed in or, when none is
 * given, shows the keyboard after a short delay. cp posts keyword and page to the method named by
 * its caller and routes the reply to SearchActivityHolder; showResult puts a whole reply into the
 * list. A new search runs from the enter key or the search button.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.vo.dyn.Dyn5007ReturnVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.MyEditText;
import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.adapter.DynSearch5007Adapter;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

import unnamed.SearchActivityHolder;
import unnamed.SearchItemClickListener;
import unnamed.SearchRefreshListener;
import unnamed.SearchShowKeyboardTask;

/**
 * 搜索结果页：按关键字列出商品和资讯，"更多"行打开分类的搜索结果
 */
public class DynSearch5007Act extends BaseAct implements View.OnClickListener, MyEditText.MyEditTextClickListener {

	public ArrayList<Dyn5007ReturnVo> dataList = new ArrayList<Dyn5007ReturnVo>();
	public EditText searchText;
	/**
	 * Kept as received in the "param" extra, without being cast to a concrete type.
	 */
	public Serializable searchModel;// 搜索模块的配置，打开下一级搜索时带上
	private PullDownListView listView;
	private LoadDataProgress load;
	private DynSearch5007Adapter adapter;
	private SearchActivityHolder handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_dyn_search_5007);
		searchModel = getIntent().getSerializableExtra("param");
		handler = new SearchActivityHolder(this);
		load = (LoadDataProgress) findViewById(R.id.dyn5007_load);
		MyEditText et = (MyEditText) findViewById(R.id.dyn5007_et_search);
		et.setListener(this);
		searchText = et;
		findViewById(R.id.dyn5007_btn_back).setOnClickListener(this);
		findViewById(R.id.dyn5007_btn_search).setOnClickListener(this);
		listView = (PullDownListView) findViewById(R.id.dyn5007_list);
		listView.setonRefreshListener(new SearchRefreshListener(this), true);
		listView.setOnItemClickListener(new SearchItemClickListener(this));
		// The adapter holds dataList itself, so showResult changes that list in place and only
		// notifies.
		adapter = new DynSearch5007Adapter(this, dataList);
		listView.setAdapter(adapter);
		String keyword = getIntent().getStringExtra("keyword");
		searchText.setText(keyword);
		// With a null or empty keyword, hide the loader and run SearchShowKeyboardTask after 300
		// ms on a Timer thread; otherwise show the loader and request page 1 with method "search".
		if (keyword == null || keyword.length() == 0) {
			load.hidden();
			new Timer().schedule(new SearchShowKeyboardTask(this), 300);
		} else {
			load.show(R.string.loaddata, true, true, "255");
			cp(1, "search", keyword);
		}
	}

	/**
	 * 搜索：method为服务器的方法名
	 */
	public void cp(int page, String method, String keyword) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("keyword", keyword);
		map.put("currPage", page);
		map.put("pageSize", 20);
		// The what code is always 1 here, unlike on the paging screens, and no search type is
		// sent.
		WebServicePool pool = new WebServicePool(1, handler, "json", map2Json(map),
				"http://ws.server.example", YYGYContants.DYN_SUBURL, method);
		pool.doRequest(pool);
	}

	/**
	 * 显示返回的结果
	 */
	public void showResult(ArrayList<Dyn5007ReturnVo> list) {
		// Each call replaces the whole list, so a null reply leaves it empty and the toast below
		// appears.
		dataList.clear();
		if (list != null) {
			dataList.addAll(list);
		}
		adapter.notifyDataSetChanged();
		listView.onHeadRefreshComplete();
		listView.onFootNodata(0, 0);
		if (dataList.size() == 0) {
			initToast(getString(R.string.dyn5007_none));
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.dyn5007_btn_back) {
			finish();
		} else {
			onKeyEnter();
		}
	}

	@Override
	public void onKeyEnter() {
		load.show(R.string.loaddata, true, true, "255");
		// Always searches page 1 with the current trimmed text.
		search(this, 1, "search", searchText.getText().toString().trim());
	}

	public static LoadDataProgress getLoadingView(DynSearch5007Act a) {
		return a.load;
	}

	public static EditText getEtSearch(DynSearch5007Act a) {
		return a.searchText;
	}

	public static void search(DynSearch5007Act a, int page, String method, String keyword) {
		a.cp(page, method, keyword);
	}
}
