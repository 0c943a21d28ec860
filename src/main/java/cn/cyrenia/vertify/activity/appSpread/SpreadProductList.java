/*
 * Lists the distribution products of one category, passed in as the categoryId and categoryName
 * extras, with three sort buttons. initWidget requests the first page. Each sort click shows
 * loadDialog, moves the underline, resets to page 1 and requests again through getDetail.
 * ProductListHandler reads count and productList from the reply's nested list object and hands the
 * page to setData, which replaces or extends itemList. checkResult then sets the empty prompt and
 * the footer state.
 */
package cn.cyrenia.vertify.activity.appSpread;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONObject;

import com.google.gson.reflect.TypeToken;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.vo.appSpread.SpreadProductVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.activity.appSpread.adapter.SpreadProductListAdapter;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**分销商品列表*/
public class SpreadProductList extends BaseAct implements OnClickListener {
	private RelativeLayout rel_topMenu;// 标题栏
	private Button btn_back;
	private TextView tv_title;//顶部分类名称

	private final int GETDETAIL_WHAT = 1;
	private final String METHOD_GETDETAIL = "getSpreadProductList";

	private PullDownListView listView;//信息列表
	private SpreadProductListAdapter adapter;//分销商品列表适配器
	/**
	 * Next page to request, starting at 1. setData advances it only when a page has items.
	 */
	private int currPage = 1;//请求当前页数
	private String count;//数量
	private LoadDataProgress load;

	private ArrayList<SpreadProductVo> itemList = new ArrayList<SpreadProductVo>();

	private Dialog loadDialog;// 加载数据对话框
	private ProductListHandler handler;

	private LinearLayout ll_all, ll_price, ll_sellNum; // 标题栏3个排序按钮
	private View line1, line2, line3; // 排序按钮下对应的选中线
	private LinearLayout ll_empty;//无数据提示
	private String categoryId,categoryName;//分类id和分类名称
	/**
	 * Not set before the first request, so the initial load sends type "0"; the sort clicks set it
	 * to 1, 2 or 3.
	 */
	private int type;//排序方式：1-综合  2-佣金  3-销量

	// 供外部回调类访问的方法
	public static PullDownListView getListView(SpreadProductList list) {
		return list.listView;
	}

	public static LoadDataProgress getLoad(SpreadProductList list) {
		return list.load;
	}

	public static Dialog getLoadDialog(SpreadProductList list) {
		return list.loadDialog;
	}

	public static String setCount(SpreadProductList list, String count) {
		list.count = count;
		return count;
	}

	public static void invokeSetData(SpreadProductList list, ArrayList items) {
		list.setData(items);
	}

	public static void invokeCheckResult(SpreadProductList list) {
		list.checkResult();
	}

	public static void reloadDetail(SpreadProductList list, int what) {
		list.getDetail(what);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.spread_product_list);
		HQCHApplication.addActivity(this);
		// Both extras are read before initWidget, which shows categoryName as the title; getDetail
		// sends categoryId with each request.
		this.categoryId = this.getIntent().getStringExtra("categoryId");
		this.categoryName = this.getIntent().getStringExtra("categoryName");
		initWidget();
	}

	private void initWidget() {
		rel_topMenu = (RelativeLayout) findViewById(R.id.spread_product_rel_topmenu);
		btn_back = (Button) findViewById(R.id.spread_product_btn_back);
		
		listView = (PullDownListView) findViewById(R.id.spread_product_listview);
		load = (LoadDataProgress) findViewById(R.id.load);
		handler = new ProductListHandler();

		ll_all = (LinearLayout) findViewById(R.id.ll_all);
		ll_price = (LinearLayout) findViewById(R.id.ll_price);
		ll_sellNum = (LinearLayout) findViewById(R.id.ll_sellNum);
		ll_empty = (LinearLayout) findViewById(R.id.ll_empty);
		line1 = findViewById(R.id.line1);
		line2 = findViewById(R.id.line2);
		line3 = findViewById(R.id.line3);
		// Shown on each sort click and dismissed by the handler when the reply arrives.
		loadDialog = createLoadingDialog(R.string.assistencedialog_loading);
		
		tv_title = (TextView)findViewById(R.id.tv_title);
		tv_title.setText(categoryName);

		// All three underlines are hidden and then line1 is shown, marking the first sort button
		// as selected at start.
		line1.setVisibility(View.GONE);
		line2.setVisibility(View.GONE);
		line3.setVisibility(View.GONE);
		line1.setVisibility(View.VISIBLE);

		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR,
				rel_topMenu);

		btn_back.setOnClickListener(this);

		ll_all.setOnClickListener(this);
		ll_price.setOnClickListener(this);
		ll_sellNum.setOnClickListener(this);

		getDetail(GETDETAIL_WHAT);
				
	}

	private void getDetail(final int what) {

		Map<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put("appId", "APP_ID_PLACEHOLDER");
		paramsMap.put("memberId", this.getInfo().getUserId());//用户ID
		// type is sent as a string, while currPage and pageSize stay ints.
		paramsMap.put("type", type+"");//排序方式：1-综合  2-佣金  3-销量	
		paramsMap.put("categoryId", categoryId);//分类ID
		paramsMap.put("currPage", currPage);//当前页 int
		paramsMap.put("pageSize", 20);//每页行数 	int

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
	private void setData(ArrayList<SpreadProductVo> itemList) {

		// A first-page reply replaces the held items; later pages append to them.
		if (currPage == 1) {
			this.itemList.clear();
		}

		// Two full pages of 20 leave 40 items and currPage at 3. An empty or null page leaves both
		// unchanged.
		if (itemList != null && itemList.size() > 0) {
			this.itemList.addAll(itemList);

			//列表页数增加
			currPage++;
		}

		// The adapter is created once over this.itemList; later pages only notify it of changes.
		if (adapter == null) {
			adapter = new SpreadProductListAdapter(this, this.itemList);
			listView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}

	}

	private void checkResult() {
		// With no items, a toast is shown and ll_empty is made visible.
		if (itemList.size() == 0) {
			HQCHApplication.instance.initToast("暂无内容", Toast.LENGTH_SHORT);
			ll_empty.setVisibility(View.VISIBLE);
		}
		// For example, count "53" with 40 items loaded passes (53, 40) to the footer; with no
		// items it gets (0, 0).
		if (itemList != null && itemList.size() > 0) {
			listView.onFootNodata(FunctionPublic.str2int(count),
					itemList.size());
		} else {
			listView.onFootNodata(0, 0);
		}
	}

	@Override
	public void onClick(View v) {
		// Each sort button shows the loading dialog, moves the underline to itself, sets the sort
		// code and restarts at page 1 before requesting.
		switch (v.getId()) {
		case R.id.spread_product_btn_back:
			finish();
			break;

		case R.id.ll_all:
			loadDialog.show();
			setLine();
			line1.setVisibility(View.VISIBLE);
			type = 1;
			currPage = 1;
			getDetail(GETDETAIL_WHAT);
			break;
		case R.id.ll_price:
			loadDialog.show();
			setLine();
			line2.setVisibility(View.VISIBLE);

			type = 2;
			currPage = 1;
			getDetail(GETDETAIL_WHAT);
			break;
		case R.id.ll_sellNum:
			loadDialog.show();
			setLine();
			line3.setVisibility(View.VISIBLE);
			type = 3;
			currPage = 1;
			getDetail(GETDETAIL_WHAT);
			break;
		default:
			break;
		}

	}

	/**
	 * Hides all three underlines so the caller can show only the chosen one.
	 */
	private void setLine() {
		line1.setVisibility(View.GONE);
		line2.setVisibility(View.GONE);
		line3.setVisibility(View.GONE);
	}

	// 处理商品列表请求的返回结果
	private class ProductListHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Both the inline progress and the dialog are closed before the what check.
			load.hidden();
			loadDialog.dismiss();
			if (msg.what == GETDETAIL_WHAT) {
				try {
					// The reply nests a list object holding count and productList. A missing key
					// or bad JSON throws into the catch below.
					JSONObject jsonAll = new JSONObject(msg.obj.toString());
					JSONObject jsonList = new JSONObject(jsonAll.getString("list"));
					count = jsonList.getString("count");
					// The TypeToken carries the full ArrayList<SpreadProductVo> type, which a
					// plain class literal cannot express because of generic erasure.
					ArrayList<SpreadProductVo> vo = JsonParserDyn.parseItem2Vo(jsonList.toString(), new TypeToken<ArrayList<SpreadProductVo>>() {}.getType(), "productList");
					setData(vo);
				} catch (Exception e) {
					// On any failure the footer is set to no data and setData is skipped;
					// checkResult still runs afterward.
					listView.onFootNodata(0, 0);
				}
				checkResult();
			}
		}

	}

}
