/*
 * Shows a member's paged points history with four filter tabs and three monthly totals. Tab
 * clicks, pull-down refresh and footer load-more all call getDetail. getDetail posts the current
 * type and currPage to the pointsHistory web method and names PointHistoryHandler as the reply
 * target. The handler parses the reply into spreadPointHistoryVo. setData then fills the totals
 * and merges the page into itemList, and checkResult updates the empty view and the footer. type
 * and currPage are shared by the request side and the reply side, so each reply is applied against
 * whatever page and filter are current when it arrives.
 */
package cn.cyrenia.vertify.activity.appSpread;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.vo.appSpread.PointHistoryListVo;
import cn.cyrenia.mcd.vo.appSpread.SpreadPointHistoryVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.activity.appSpread.adapter.spreadPointHistoryAdapter;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**积分记录*/
public class SpreadPointHistory extends BaseAct implements OnClickListener {
	/**
	 * Message code the request is tagged with; handleMessage ignores replies whose what differs.
	 */
	private final int GETDETAIL_WHAT = 1;
	private final String METHOD_GETDETAIL = "pointsHistory";
	private RelativeLayout rel_topMenu;// 标题栏
	private Button btn_back;
	private TextView tv_all, tv_use, tv_get, tv_withdraw;//tabview

	private PullDownListView listView;//信息列表
	private spreadPointHistoryAdapter adapter;//信息列表适配器
	/**
	 * 1-based page for the next request. It is set back to 1 before a fresh load and advanced by
	 * setData only when a page brings items.
	 */
	private int currPage = 1;//请求当前页数
	/**
	 * Total record count, as text, from the last reply. checkResult parses it for the footer.
	 */
	private String count;//数量
	private LoadDataProgress load;

	/**
	 * Backing list handed to the adapter once. It is changed in place so that notifyDataSetChanged
	 * sees each update.
	 */
	private ArrayList<PointHistoryListVo> itemList = new ArrayList<PointHistoryListVo>();

	private PointHistoryHandler handler;
	/**
	 * Filter sent as type. It starts at 1 so the first load matches the all tab that initWidget
	 * highlights.
	 */
	private int type = 1;//积分类型
	private TextView tv_monthGet, tv_monthUse, tv_monthWithdraw;//顶部记录数
	private FrameLayout fl_empty;//空信息提示
	
	/**
	 * Last parsed reply. setData reads the monthly totals from it, so it must be non-null whenever
	 * setData runs.
	 */
	private SpreadPointHistoryVo spreadPointHistoryVo;

	// 供外部回调类访问的方法
	public static PullDownListView getListView(SpreadPointHistory history) {
		return history.listView;
	}

	public static LoadDataProgress getLoad(SpreadPointHistory history) {
		return history.load;
	}

	public static SpreadPointHistoryVo setSpreadPointHistoryVo(SpreadPointHistory history, SpreadPointHistoryVo vo) {
		history.spreadPointHistoryVo = vo;
		return vo;
	}

	public static SpreadPointHistoryVo getSpreadPointHistoryVo(SpreadPointHistory history) {
		return history.spreadPointHistoryVo;
	}

	public static void invokeSetData(SpreadPointHistory history, ArrayList list) {
		history.setData(list);
	}

	public static void invokeCheckResult(SpreadPointHistory history) {
		history.checkResult();
	}

	public static int resetPage(SpreadPointHistory history, int page) {
		history.currPage = page;
		return page;
	}

	public static void reloadDetail(SpreadPointHistory history, int what) {
		history.getDetail(what);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.spread_point_history);
		initWidget();
	}

	private void initWidget() {
		rel_topMenu = (RelativeLayout) findViewById(R.id.rel_topMenu);
		btn_back = (Button) findViewById(R.id.btn_back);

		tv_all = (TextView) findViewById(R.id.tv_all);
		tv_use = (TextView) findViewById(R.id.tv_use);
		tv_get = (TextView) findViewById(R.id.tv_get);
		tv_withdraw = (TextView) findViewById(R.id.tv_withdraw);

		tv_monthGet = (TextView) findViewById(R.id.tv_monthGet);
		tv_monthUse = (TextView) findViewById(R.id.tv_monthUse);
		tv_monthWithdraw = (TextView) findViewById(R.id.tv_monthWithdraw);

		listView = (PullDownListView) findViewById(R.id.listView);
		fl_empty = (FrameLayout) findViewById(R.id.fl_empty);
		// Created with no Looper argument on the thread running onCreate, so replies are handled
		// on that thread, where the views can be touched.
		handler = new PointHistoryHandler();

		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR,
				rel_topMenu);

		load = (LoadDataProgress) findViewById(R.id.load);
		load.hidden();

		btn_back.setOnClickListener(this);

		tv_all.setOnClickListener(this);
		tv_get.setOnClickListener(this);
		tv_use.setOnClickListener(this);
		tv_withdraw.setOnClickListener(this);

		// Resets all four tabs to the unselected style before marking the all tab, the same steps
		// onClick uses for each tab.
		setBtnColor();
		tv_all.setBackgroundResource(R.drawable.shape_btn_select);
		tv_all.setTextColor(Color.WHITE);

		getDetail(GETDETAIL_WHAT);
		listView.setonRefreshListener(new PointHistoryRefreshListener(), true);//设置下拉刷新监听
		listView.setonFootRefreshListener(new PointHistoryFootRefreshListener());//设置加载更多监听
	}

	private void getDetail(final int what) {

		Map<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put("appId", "APP_ID_PLACEHOLDER");
		paramsMap.put("memberId", this.getInfo().getUserId());//客户ID
		paramsMap.put("type", type);//积分类型 1=全部 2=获得 3=提现 4=使用 int
		paramsMap.put("currPage", currPage);//当前页 int
		paramsMap.put("pageSize", 20);//每页行数 int

		// what and handler are passed in so the reply can be routed back to PointHistoryHandler.
		WebServicePool webServicePool = new WebServicePool(what,
				handler, "json", map2Json(paramsMap),
				"http://ws.platform.example",
				YYGYContants.APP_SPREAD_BASE, METHOD_GETDETAIL);
		webServicePool.doRequest(webServicePool);
	}

	/**
	 * 设置数据
	 *
	 * @param itemList
	 */
	private void setData(ArrayList<PointHistoryListVo> itemList) {
		//设置文字区域的信息
		tv_monthGet.setText(spreadPointHistoryVo.getMonthGetPoint() + "");
		tv_monthUse.setText(spreadPointHistoryVo.getMonthUsePoint() + "");
		tv_monthWithdraw.setText(spreadPointHistoryVo.getMonthWithdrawPoint() + "");

		// A first-page reply replaces the list and later pages append to it. After a tab switch,
		// the old tab's rows are cleared here when the new reply arrives, not at the click.
		if (currPage == 1) {
			this.itemList.clear();
		}

		// currPage advances only when items came back. After two full pages it is 3; an empty
		// third page leaves it at 3, so the next load-more asks for the same page again.
		if (itemList != null && itemList.size() > 0) {
			this.itemList.addAll(itemList);

			//列表页数增加
			currPage++;
		}

		// The adapter is built once over this.itemList. Later calls only notify it, because the
		// same list object is mutated.
		if (adapter == null) {
			adapter = new spreadPointHistoryAdapter(this, this.itemList);
			listView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}

	}

	private void checkResult() {
		// The empty view is shown only on the all tab (type 1). On the other tabs, an empty result
		// shows just the toast and leaves the empty view as it was.
		if (itemList.size() == 0) {
			HQCHApplication.instance.initToast("暂无内容", Toast.LENGTH_SHORT);
			if (type == 1) {
				fl_empty.setVisibility(View.VISIBLE);
			}
		} else {
			fl_empty.setVisibility(View.GONE);
		}
		// The footer gets the server total and the loaded size, for example count "45" with 40
		// rows passes (45, 40). With no rows, both values are 0.
		if (itemList != null && itemList.size() > 0) {
			listView.onFootNodata(FunctionPublic.str2int(count),
					itemList.size());
		} else {
			listView.onFootNodata(0, 0);
		}
	}

	@Override
	public void onClick(View v) {
		// Each tab sets its filter code (use is 4, withdraw is 3), resets to page 1, sends the
		// request, then restyles the tabs. The list itself changes only when the reply arrives.
		switch (v.getId()) {
			case R.id.btn_back:
				finish();
				break;
			case R.id.tv_all:
				type = 1;
				currPage = 1;
				getDetail(GETDETAIL_WHAT);
				setBtnColor();
				tv_all.setBackgroundResource(R.drawable.shape_btn_select);
				tv_all.setTextColor(Color.WHITE);
				break;
			case R.id.tv_get:
				type = 2;
				currPage = 1;
				getDetail(GETDETAIL_WHAT);
				setBtnColor();
				tv_get.setBackgroundResource(R.drawable.shape_btn_select);
				tv_get.setTextColor(Color.WHITE);
				break;
			case R.id.tv_use:
				type = 4;
				currPage = 1;
				getDetail(GETDETAIL_WHAT);
				setBtnColor();
				tv_use.setBackgroundResource(R.drawable.shape_btn_select);
				tv_use.setTextColor(Color.WHITE);
				break;
			case R.id.tv_withdraw:
				type = 3;
				currPage = 1;
				getDetail(GETDETAIL_WHAT);
				setBtnColor();
				tv_withdraw.setBackgroundResource(R.drawable.shape_btn_select);
				tv_withdraw.setTextColor(Color.WHITE);
				break;
		}

	}

	/**
	 * Puts all four tabs in the unselected style; each caller then styles the chosen tab as
	 * selected.
	 */
	private void setBtnColor() {
		tv_all.setBackgroundResource(R.drawable.shape_btn_unselect);
		FunctionPublic.setTextColor(tv_all, "#666666");
		tv_get.setBackgroundResource(R.drawable.shape_btn_unselect);
		FunctionPublic.setTextColor(tv_get, "#666666");
		tv_use.setBackgroundResource(R.drawable.shape_btn_unselect);
		tv_use.setTextColor(R.drawable.collage_charges);
		FunctionPublic.setTextColor(tv_use, "#666666");
		tv_withdraw.setBackgroundResource(R.drawable.shape_btn_unselect);
		tv_withdraw.setTextColor(R.drawable.collage_charges);
		FunctionPublic.setTextColor(tv_withdraw, "#666666");
	}


	class PointHistoryRefreshListener implements
			PullDownListView.OnRefreshListener {

		@Override
		public void onRefresh() {
			// Pull-down reloads page 1 of the current filter, so setData replaces the list rather
			// than appending.
			currPage = 1;
			getDetail(GETDETAIL_WHAT);
		}
	}

	class PointHistoryFootRefreshListener implements
			PullDownListView.OnFootRefreshListener {

		@Override
		public void onFootRefresh() {
			// Load-more requests currPage as it stands, which setData advanced after the last
			// non-empty page.
			getDetail(GETDETAIL_WHAT);
		}
	}

	// 处理积分记录请求的返回结果
	private class PointHistoryHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// The loading indicator and both list refresh states are reset before the what check,
			// so they end even for replies this handler skips.
			load.hidden();
			listView.onRefreshComplete();
			listView.onLoadMoreComplete();
			if (msg.what == GETDETAIL_WHAT) {
				// If parsing yields null, setData is skipped, but checkResult still runs against
				// the items already held.
				spreadPointHistoryVo = JsonParserUtil.parseJson2Vo((String) msg.obj, SpreadPointHistoryVo.class);
				if (spreadPointHistoryVo != null) {
					count = spreadPointHistoryVo.getCount();
					setData(spreadPointHistoryVo.getList());
				}
				checkResult();
			}
		}

	}
}
