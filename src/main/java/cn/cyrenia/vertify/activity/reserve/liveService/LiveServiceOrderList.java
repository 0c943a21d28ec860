/*
 * Shows the member's live-service orders as a paged list, filtered by a status tab. getDetail asks
 * the getServiceOrderList web method for page currPage, 20 rows at a time, of the current type,
 * and the reply goes to OrderListHandler. The handler and the list listeners reach back through
 * the static wrappers to feed rows into setData, store the total count, update the footer and run
 * order operations. Any path that starts from the top (a tab tap or onActivityResult) sets
 * currPage to 1 before requesting, because setData clears the list only on page 1.
 */
package cn.cyrenia.vertify.activity.reserve.liveService;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.reserve.liveService.LiveServiceOrderListVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.activity.reserve.liveService.adapter.LiveServiceOrderListAdapter;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.OrderListFootRefreshListener;
import unnamed.OrderListHandler;
import unnamed.OrderListItemClickListener;
import unnamed.OrderListRefreshListener;

/**
 * 订单列表页面
 */
public class LiveServiceOrderList extends BaseAct implements View.OnClickListener {
	private RelativeLayout rel_topMenu;

	private Button btn_back;// 返回
	private TextView tv_all;// 全部
	private TextView tv_noPay;// 待支付
	private TextView tv_noService;// 待接单
	private TextView tv_noComm;// 待评论
	private TextView tv_finish;// 已完成
	private TextView tv_refund;// 待退款
	private LoadDataProgress load;

	private LinearLayout ll_state_root;// 订单状态根布局

	private Dialog loadDialog;

	private PullDownListView listView;// 列表
	private LiveServiceOrderListAdapter adapter;

	/**
	 * Created in initWidget before the first getDetail. Every request reply comes back here, told
	 * apart by the what code.
	 */
	private OrderListHandler handler;

	// 请求类型
	private String type;
	private String isShow;// 是否显示状态 1不显示

	private final int GETDETAIL_WHAT = 1;
	private final String METHOD_GETDETAIL = "getServiceOrderList";

	/**
	 * Next page to request, starting at 1. setData increments it only after a non-empty page, so
	 * page 1 returning 20 rows moves it to 2, and an empty page 2 leaves it at 2.
	 */
	private int currPage = 1;// 列表的当前页数

	// 列表数据
	private ArrayList<LiveServiceOrderListVo> itemList = new ArrayList<LiveServiceOrderListVo>();

	// 订单操作
	private final int OPERATION_ORDER = 2;
	/**
	 * Web method called by operationOrder, which sends operationType and the order id with it.
	 */
	private final String METHOD_OPERATIONORDER = "operationLiveServiceOrder";

	/**
	 * Set through setOperationType before requestOperation. operationOrder sends it unchanged as
	 * the request's type field.
	 */
	private String operationType; // 操作的类型

	/**
	 * Total count as text, stored through setCount and converted by FunctionPublic.str2int in
	 * checkResult for the footer.
	 */
	private String count;// 设置底部状态的基本条数值

	/**
	 * Read and written only through setIntent and getSavedIntent. It is a separate field from the
	 * Intent that started the activity.
	 */
	private Intent intent = null;// 页面跳转

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_liveorderlist);
		// getStringExtra returns null when the key is absent, so type and isShow may both be null.
		type = getIntent().getStringExtra("type");

		isShow = getIntent().getStringExtra("isShow");
		initWidget();
	}

	/**
	 * 初始化控件
	 */
	private void initWidget() {
		rel_topMenu = (RelativeLayout) findViewById(R.id.rel_topMenu);
		btn_back = (Button) findViewById(R.id.btn_back);
		tv_all = (TextView) findViewById(R.id.tv_all);
		tv_noPay = (TextView) findViewById(R.id.tv_noPay);
		tv_noService = (TextView) findViewById(R.id.tv_noService);
		tv_noComm = (TextView) findViewById(R.id.tv_noComm);
		tv_finish = (TextView) findViewById(R.id.tv_finish);
		tv_refund = (TextView) findViewById(R.id.tv_refund);
		listView = (PullDownListView) findViewById(R.id.xlistview);
		loadDialog = createLoadingDialog(R.string.login_hint);
		ll_state_root = (LinearLayout) findViewById(R.id.ll_state_root);
		load = (LoadDataProgress) findViewById(R.id.load);

		handler = new OrderListHandler(this, null);
		FunctionPublic.setBackgroundColor(
				HQCHApplication.PERSIONCENTER_TOP_COLOR, rel_topMenu);
		setTextColor();
		// tv_all starts highlighted no matter which type the intent carried.
		FunctionPublic.setTextColor(tv_all,
				HQCHApplication.PERSIONCENTER_TOP_COLOR);
		tv_all.setOnClickListener(this);
		tv_noPay.setOnClickListener(this);
		tv_finish.setOnClickListener(this);
		tv_noComm.setOnClickListener(this);
		tv_noService.setOnClickListener(this);
		tv_refund.setOnClickListener(this);
		btn_back.setOnClickListener(this);

		// The status tabs show when StringUtil.isNotNull(type) holds, but isShow "1" is checked
		// afterwards and hides them anyway.
		if (StringUtil.isNotNull(type)) {
			ll_state_root.setVisibility(View.VISIBLE);
		}

		if ("1".equals(isShow)) {
			ll_state_root.setVisibility(View.GONE);
		}

		// The first request goes out before the refresh listeners are attached. handler already
		// exists at this point, so the reply has a target.
		getDetail(GETDETAIL_WHAT);

		listView.setonRefreshListener(new OrderListRefreshListener(this), true);
		listView.setonFootRefreshListener(new OrderListFootRefreshListener(
				this));
	}

	/**
	 * 发起请求，获取列表信息
	 * 
	 * @param what
	 */
	private void getDetail(int what) {
		Map<String, Object> requestDataMap = new HashMap<String, Object>();
		requestDataMap.put("appId", "YOUR_APP_ID");
		requestDataMap.put("memberId", getInfo().getUserId());
		// "" + type sends the text "null" when no type was given. The tabs set it to values from
		// "0" to "5".
		requestDataMap.put("type", "" + type);
		requestDataMap.put("currPage", currPage);
		requestDataMap.put("pageSize", 20);

		WebServicePool webServicePool = new WebServicePool(what, handler,
				"json", map2Json(requestDataMap), "http://ws.service.example",
				YYGYContants.LIVESERVICE_BASE, METHOD_GETDETAIL);
		webServicePool.doRequest(webServicePool);
	}

	/**
	 * 设置订单操作
	 * @param what
	 * @param orderId
	 */
	private void operationOrder(int what, String orderId) {
		Map<String, Object> requestDataMap = new HashMap<String, Object>();
		requestDataMap.put("appId", "YOUR_APP_ID");
		requestDataMap.put("memberId", getInfo().getUserId());
		requestDataMap.put("type", operationType);
		requestDataMap.put("orderId", orderId);
		WebServicePool webServicePool = new WebServicePool(what, handler,
				"json", map2Json(requestDataMap), "http://ws.service.example",
				YYGYContants.LIVESERVICE_BASE, METHOD_OPERATIONORDER);
		webServicePool.doRequest(webServicePool);
	}

	/**
	 * 初始化列表，或者刷新列表数据
	 * @param array
	 */
	private void setData(ArrayList<LiveServiceOrderListVo> array) {
		// Page 1 replaces the list and later pages append to it. A fresh list therefore needs
		// currPage reset to 1 before the request, as onClick and onActivityResult do.
		if (currPage == 1) {
			itemList.clear();
		}

		if (array != null && array.size() > 0) {
			itemList.addAll(array);
			currPage++;
		}

		// The adapter is built once on itemList itself, so later changes only need
		// notifyDataSetChanged.
		if (adapter == null) {
			adapter = new LiveServiceOrderListAdapter(this, itemList);
			listView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
		// The item click listener is set again on every call, replacing the previous one.
		adapter.setOrderClick(new OrderListItemClickListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		/******* 刷新数据 ********/
		currPage = 1;
		// Runs for any requestCode and resultCode. Because currPage is already back at 1, the
		// reply replaces the whole list.
		getDetail(GETDETAIL_WHAT);
	}

	/**
	 * 更新下方状态
	 */
	private void checkResult() {
		if (itemList.size() == 0) {
			HQCHApplication.instance.initToast("暂无内容", Toast.LENGTH_SHORT);
		}

		if (itemList != null && itemList.size() > 0) {
			// The footer gets the server total and the number of rows held, so count "45" with 40
			// rows gives onFootNodata(45, 40). An empty list passes (0, 0).
			listView.onFootNodata(FunctionPublic.str2int(count),
					itemList.size());
		} else {
			listView.onFootNodata(0, 0);
		}
	}

	/**
	 * 设置全部通用的页签颜色
	 */
	private void setTextColor() {
		// Resets all six tabs to one shared colour so that only the tab highlighted afterwards
		// stands out.
		FunctionPublic.setTextColor(tv_all, "666666");
		FunctionPublic.setTextColor(tv_noPay, "666666");
		FunctionPublic.setTextColor(tv_noService, "666666");
		FunctionPublic.setTextColor(tv_noComm, "666666");
		FunctionPublic.setTextColor(tv_finish, "666666");
		FunctionPublic.setTextColor(tv_refund, "666666");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;

		// 全部
		case R.id.tv_all:
			// Each tab shows the dialog and sets its type (全部 "0", 待支付 "1", 待接单 "2", 待评论 "3", 已完成
			// "4", 待退款 "5"). It resets currPage to 1 so setData replaces the list, sends the
			// request, then recolours the tabs.
			loadDialog.show();
			type = "0";
			currPage = 1;
			getDetail(GETDETAIL_WHAT);
			setTextColor();
			FunctionPublic.setTextColor(tv_all,
					HQCHApplication.PERSIONCENTER_TOP_COLOR);
			break;

		// 待支付
		case R.id.tv_noPay:
			loadDialog.show();
			type = "1";
			currPage = 1;
			getDetail(GETDETAIL_WHAT);
			setTextColor();
			FunctionPublic.setTextColor(tv_noPay,
					HQCHApplication.PERSIONCENTER_TOP_COLOR);
			break;

		// 待接单
		case R.id.tv_noService:
			loadDialog.show();
			type = "2";
			currPage = 1;
			getDetail(GETDETAIL_WHAT);
			setTextColor();
			FunctionPublic.setTextColor(tv_noService,
					HQCHApplication.PERSIONCENTER_TOP_COLOR);
			break;

		// 待评论
		case R.id.tv_noComm:
			loadDialog.show();
			type = "3";
			currPage = 1;
			getDetail(GETDETAIL_WHAT);
			setTextColor();
			FunctionPublic.setTextColor(tv_noComm,
					HQCHApplication.PERSIONCENTER_TOP_COLOR);
			break;

		// 已完成
		case R.id.tv_finish:
			loadDialog.show();
			type = "4";
			currPage = 1;
			getDetail(GETDETAIL_WHAT);
			setTextColor();
			FunctionPublic.setTextColor(tv_finish,
					HQCHApplication.PERSIONCENTER_TOP_COLOR);
			break;

		// 待退款
		case R.id.tv_refund:
			loadDialog.show();
			type = "5";
			currPage = 1;
			getDetail(GETDETAIL_WHAT);
			setTextColor();
			FunctionPublic.setTextColor(tv_refund,
					HQCHApplication.PERSIONCENTER_TOP_COLOR);

			break;
		default:
			break;
		}
	}

	// 供订单列表的handler和监听器调用
	public static PullDownListView getListView(LiveServiceOrderList owner) {
		return owner.listView;
	}

	public static LoadDataProgress getLoad(LiveServiceOrderList owner) {
		return owner.load;
	}

	public static Dialog getLoadDialog(LiveServiceOrderList owner) {
		return owner.loadDialog;
	}

	public static void setCount(LiveServiceOrderList owner, String count) {
		owner.count = count;
	}

	/**
	 * Entry point for a list reply; setData applies the page rules.
	 */
	public static void applyData(LiveServiceOrderList owner, ArrayList<LiveServiceOrderListVo> array) {
		owner.setData(array);
	}

	public static void updateFootState(LiveServiceOrderList owner) {
		owner.checkResult();
	}

	/**
	 * Forwards to the inherited three-argument checkResult, unlike updateFootState, which runs
	 * this class's no-argument footer update.
	 */
	public static boolean verifyResult(LiveServiceOrderList owner, String result, String errMsg, String okMsg) {
		return owner.checkResult(result, errMsg, okMsg);
	}

	public static String getOperationType(LiveServiceOrderList owner) {
		return owner.operationType;
	}

	public static void setOperationType(LiveServiceOrderList owner, String operationType) {
		owner.operationType = operationType;
	}

	/**
	 * Lets callers set the next page to request. Setting 1 before refreshList makes the reply
	 * replace the list.
	 */
	public static void resetPage(LiveServiceOrderList owner, int currPage) {
		owner.currPage = currPage;
	}

	public static void refreshList(LiveServiceOrderList owner, int what) {
		owner.getDetail(what);
	}

	public static void requestOperation(LiveServiceOrderList owner, int what, String orderId) {
		owner.operationOrder(what, orderId);
	}

	/**
	 * Returns the same list the adapter was built on, so changes to it appear after the adapter is
	 * notified.
	 */
	public static ArrayList<LiveServiceOrderListVo> getItemList(LiveServiceOrderList owner) {
		return owner.itemList;
	}

	public static void setIntent(LiveServiceOrderList owner, Intent intent) {
		owner.intent = intent;
	}

	/**
	 * Returns the stored field, not the Intent from Activity.getIntent().
	 */
	public static Intent getSavedIntent(LiveServiceOrderList owner) {
		return owner.intent;
	}
}
