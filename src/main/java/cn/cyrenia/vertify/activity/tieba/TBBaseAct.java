/*
 * Base for the forum screens. It sets up the top bar, a bottom input bar with an emoji grid, login
 * checks, and web service calls whose replies come back to onResult through a weak-referenced
 * handler. A subclass that shows a paged list calls initList with an adapter bound to the shared
 * items list. It overrides requestPage to add its own keys and send under WHAT_PAGE, and pageType
 * to give the element type for parsing. loadPage remembers the requested page; onPage commits it
 * to currPage only when a reply succeeds, clears items for page 1 and appends for later pages.
 * Other what codes are left to subclass overrides of onResult.
 */
package cn.cyrenia.vertify.activity.tieba;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.widget.IReloadDataProgress;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.activity.xmpp.adapter.TEmojiCellAdapter;
import cn.cyrenia.vertify.network.request.WebServicePool;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

/**
 * 参团（贴吧）页面的基类：顶部栏、登录判断、tieba.ws请求，
 * 以及分页列表（下拉刷新、加载更多、加载失败重试）
 */
public class TBBaseAct extends BaseAct implements AdapterView.OnItemClickListener {

	protected static final String TB_NAMESPACE = "http://ws.tieba.example";
	protected static final int WHAT_PAGE = 1;
	protected static final int PAGE_SIZE = 10;

	protected PullDownListView listView;
	protected LoadDataProgress load;
	protected BaseAdapter adapter;
	/**
	 * Adapters receive this same list instance, so it is changed in place and notifyDataSetChanged
	 * follows each change.
	 */
	protected final ArrayList<Object> items = new ArrayList<Object>();
	/**
	 * currPage is the last page merged into items, while requestedPage is the page asked for most
	 * recently; keeping them apart stops a failed load from advancing currPage.
	 */
	protected int currPage = 1;
	private int requestedPage = 1;
	/**
	 * Every request sent through request() reports back to this handler.
	 */
	protected final Handler handler = new TBHandler(this);

	/** 顶部栏：返回、标题，背景色取TBaseParam.TOPMENU_BGCOLOR */
	protected void initTop(String title) {
		FunctionPublic.setBackgroundColor(TBaseParam.TOPMENU_BGCOLOR, findViewById(R.id.tb_rel_top));
		((TextView) findViewById(R.id.tb_tv_title)).setText(title);
		findViewById(R.id.tb_btn_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/** 顶部右侧按钮 */
	protected Button initRightButton(String text, View.OnClickListener listener) {
		Button btn = (Button) findViewById(R.id.tb_btn_right);
		btn.setText(text);
		btn.setVisibility(View.VISIBLE);
		btn.setOnClickListener(listener);
		return btn;
	}

	/** 底部输入栏：表情格子点一下插入表情，send为发表 */
	protected EditText initInput(View.OnClickListener send) {
		findViewById(R.id.tb_ll_input).setVisibility(View.VISIBLE);
		final EditText input = (EditText) findViewById(R.id.tb_et_input);
		final GridView emojis = (GridView) findViewById(R.id.tb_grid_emoji);
		final TEmojiCellAdapter emojiAdapter = new TEmojiCellAdapter(this);
		emojis.setAdapter(emojiAdapter);
		emojis.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The emoji string is inserted at the selection start; a selected range is kept,
				// with the emoji placed before it.
				input.getText().insert(input.getSelectionStart(), (String) emojiAdapter.getItem(position));
			}
		});
		findViewById(R.id.tb_btn_emoji).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				emojis.setVisibility(emojis.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
			}
		});
		findViewById(R.id.tb_btn_send).setOnClickListener(send);
		return input;
	}

	/** 已登录返回true，否则打开登录页 */
	protected boolean checkLogin() {
		// A null user id means not logged in. The caller must stop, because this only opens the
		// login screen and nothing is retried after login.
		if (getInfo().getUserId() != null) {
			return true;
		}
		startActivity(new Intent(this, YYGYContants.getLoginClass()));
		return false;
	}

	/** 请求参数：appId、memberId */
	protected Map<String, Object> params() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("appId", "10800619");
		// memberId is null for guests, and requests are still sent with it.
		map.put("memberId", getInfo().getUserId());
		return map;
	}

	protected void request(int what, String url, String method, Map<String, Object> map) {
		// The namespace here is the forum one, and the caller picks the sub-URL.
		WebServicePool pool = new WebServicePool(what, handler, "json", map2Json(map), TB_NAMESPACE, url, method);
		pool.doRequest(pool);
	}

	/** 分页列表：t_list布局，第一页随即加载 */
	protected void initList(String title, BaseAdapter listAdapter) {
		setContentView(R.layout.t_list);
		initTop(title);
		listView = (PullDownListView) findViewById(R.id.tb_list);
		load = (LoadDataProgress) findViewById(R.id.tb_load);
		adapter = listAdapter;
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		// Pulling down reloads page 1. Pulling the footer asks for currPage + 1, so after pages 1
		// and 2 have loaded it asks for 3.
		listView.setonRefreshListener(new PullDownListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				loadPage(1);
			}
		}, true);
		listView.setonFootRefreshListener(new PullDownListView.OnFootRefreshListener() {
			@Override
			public void onFootRefresh() {
				loadPage(currPage + 1);
			}
		});
		// The retry action of the loading view also restarts from page 1.
		load.setInterfaceRef(new IReloadDataProgress() {
			@Override
			public void reloadData() {
				loadPage(1);
			}
		});
		// The loading view covers the list until the first reply arrives.
		load.show(R.string.loaddata);
		loadPage(1);
	}

	/** 请求第page页 */
	protected void loadPage(int page) {
		// Recorded so that onPage can tell a refresh (page 1) from a next page when the reply
		// arrives.
		requestedPage = page;
		Map<String, Object> map = params();
		map.put("currPage", page);
		map.put("pageSize", PAGE_SIZE);
		requestPage(map);
	}

	/** 补上参数后以WHAT_PAGE发出列表请求；子类实现 */
	protected void requestPage(Map<String, Object> map) {
	}

	/** 一页数据的类型，子类实现 */
	protected Type pageType() {
		// Subclasses that list pages override this; the value is passed straight to the parser in
		// onPage.
		return null;
	}

	/** 应答：WHAT_PAGE为列表页，其他交给子类 */
	protected void onResult(int what, String result) {
		// Page replies are handled here. Subclasses call super first and then check their own what
		// codes.
		if (what == WHAT_PAGE) {
			onPage(result);
		}
	}

	private void onPage(String result) {
		// Both refresh indicators are stopped on every outcome, because the reply may answer
		// either a pull-down or a footer load.
		listView.onHeadRefreshComplete();
		listView.onFootRefreshComplete();
		// An empty result, a network error, or a result rejected by YYGYContants.checkResult all
		// count as failure. With no rows yet, the loading view shows the error; otherwise a toast
		// appears and the current rows stay.
		if (WebServiceRequest.NO_DATA.equals(result) || WebServiceRequest.WEB_ERROR.equals(result)
				|| !YYGYContants.checkResult(result)) {
			if (items.isEmpty()) {
				load.showError(R.string.load_fail, true, false, "255");
			} else {
				initToast(getString(R.string.load_fail));
			}
			return;
		}
		ArrayList<Object> page = JsonParserDyn.parseJson2List(result, pageType());
		int count = 0;
		try {
			// count is the server's total; if parsing fails it stays 0.
			count = new JSONObject(result).optInt("count");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The page is committed only now, so after a failed next-page request the footer asks for
		// the same page again.
		currPage = requestedPage;
		// Page 1 replaces the rows and later pages append to them; for example, 10 rows plus a
		// page of 10 gives 20.
		if (currPage == 1) {
			items.clear();
		}
		if (page != null) {
			items.addAll(page);
		}
		adapter.notifyDataSetChanged();
		// Passes the list view the server total and the number of rows loaded, for example 23 and
		// 20.
		listView.onFootNodata(count, items.size());
		if (items.isEmpty()) {
			// An accepted reply with no rows shows the empty message in the loading view.
			load.showError(R.string.tb_empty, true, false, "255");
		} else {
			load.hidden();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

	/** 列表项（去掉下拉头），无效位置为null */
	protected Object itemAt(int position) {
		// List positions include the pull-down header, so its count is subtracted. With one
		// header, position 1 maps to items[0], and header or footer positions give null.
		int i = position - listView.getHeaderViewsCount();
		return i >= 0 && i < items.size() ? items.get(i) : null;
	}

	private static final class TBHandler extends Handler {
		/**
		 * The weak reference keeps a pending reply from holding a closed activity in memory.
		 */
		private final WeakReference<TBBaseAct> act;

		TBHandler(TBBaseAct act) {
			this.act = new WeakReference<TBBaseAct>(act);
		}

		@Override
		public void handleMessage(Message msg) {
			TBBaseAct a = act.get();
			// Replies that arrive after the activity is gone or finishing are dropped.
			if (a != null && !a.isFinishing()) {
				// The reply text is read from the message data under "soresult"; a missing key
				// gives null.
				a.onResult(msg.what, msg.getData().getString("soresult"));
			}
		}
	}
}
