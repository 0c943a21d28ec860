/*
 * Lists the items the member has already bought, in pages of 20, inside a pull-down list with
 * refresh, load-more and item-click listeners. Each page request is sent with PurchasedHandler.
 * setBuyVo must be called before refreshData, because setData reads buyVo. setData appends each
 * non-empty page to one shared list and advances currentPage, and page 1 clears that list first.
 * checkResult then reports the server's total and the loaded count to the list footer.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.free.PayReadBuyVo;
import cn.cyrenia.mcd.vo.free.SortListItemVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.adapter.DynPayReadBuylistAdapter;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.PurchasedRefreshListener;
import unnamed.PurchasedFootRefreshListener;
import unnamed.PurchasedItemClickListener;
import unnamed.PurchasedHandler;

/**
 * @ClassName: DynPaySourcePurchased
 * @Description: 图读已购买的items
 * 
 */
public class DynPaySourcePurchased extends BaseAct implements View.OnClickListener {
	private Button btn_back;
	private LinearLayout ll_buyall;
	private RelativeLayout rel_topMenu;

	private LoadDataProgress load;

	private PullDownListView listView;
	private DynPayReadBuylistAdapter adapter;

	private final String METHOD_GETDETAIL = "getBuySourceList";
	private final int GETDETAIL_WHAT = 1;

	private PurchasedHandler handler;

	/**
	 * Starts at 1 and grows by one only after a non-empty page. resetCurrentPage lets outside code
	 * set it back.
	 */
	private int currentPage = 1;// 当前页数

	private PayReadBuyVo buyVo;// 购买内容
	/**
	 * The adapter is given this same list instance, so clear and addAll take effect once
	 * notifyDataSetChanged is called.
	 */
	private ArrayList<SortListItemVo> itemList = new ArrayList<SortListItemVo>();// 购买list

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.dynpay_sourceorder_purchased);

		initWidget();

		getDetail(GETDETAIL_WHAT);
	}

	private void initWidget() {
		ll_buyall = (LinearLayout) findViewById(R.id.dynpay_sourceorder_purchased_ll4);
		listView = (PullDownListView) findViewById(R.id.dynpay_sourceorder_purchased_list);
		rel_topMenu = (RelativeLayout) findViewById(R.id.dynpay_sourceorder_purchased_rel);
		btn_back = (Button) findViewById(R.id.dynpay_sourceorder_purchased_btn);

		handler = new PurchasedHandler(this, null);

		load = (LoadDataProgress) findViewById(R.id.loaddata);

		FunctionPublic.setBackgroundColor(
				HQCHApplication.PERSIONCENTER_TOP_COLOR, rel_topMenu);

		btn_back.setOnClickListener(this);

		listView.setonRefreshListener(new PurchasedRefreshListener(this), true);
		listView.setonFootRefreshListener(new PurchasedFootRefreshListener(this));
		listView.setOnItemClickListener(new PurchasedItemClickListener(this));
	}

	/**
	 * 获取页面基础数据(reqtype,request内容）
	 * 
	 * @param what
	 */
	private void getDetail(int what) {
		// Requests page currentPage with 20 items per page for the current member.
		Map<String, Object> jsonMap = new HashMap<String, Object>();
		jsonMap.put("appId", "YOUR_APP_ID");
		jsonMap.put("memberId", getInfo().getUserId());
		jsonMap.put("pageSize", 20);
		jsonMap.put("currPage", currentPage);

		WebServicePool wsp = new WebServicePool(what, handler, "json",
				map2Json(jsonMap), "http://ws.app.example",
				YYGYContants.PAY_READ_BASE, METHOD_GETDETAIL);
		wsp.doRequest(wsp);
	}

	/**
	 * 刷新内容
	 * 
	 * @param list
	 */
	private void setData(ArrayList<SortListItemVo> list) {
		
		// When isBuyAll is "1", the list is swapped for the buy-all panel. No code here switches
		// it back.
		if("1".equals(buyVo.getIsBuyAll())){
			listView.setVisibility(View.GONE);
			ll_buyall.setVisibility(View.VISIBLE);
		}
		
		// Clearing on page 1 makes a refresh replace the list instead of appending to it. For
		// example, a first load of 20 items leaves currentPage at 2 for the next request.
		if (currentPage == 1) {
			itemList.clear();
		}

		if (list != null && list.size() > 0) {

			itemList.addAll(list);

			currentPage++;
		}

		// The adapter is created and bound on the first call; later calls only notify it of
		// changes.
		if (adapter == null) {
			adapter = new DynPayReadBuylistAdapter(this, itemList);
			listView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}

	}

	/**
	 * 检查result是否有下一条记录
	 */
	private void checkResult() {
		if (itemList.size() == 0) {
			HQCHApplication.instance.initToast(
					"暂无内容",
					Toast.LENGTH_SHORT);
		}

		if (itemList != null && itemList.size() > 0) {
			// Passes the server's total and the number loaded so far, for example 45 and 40. An
			// empty list passes 0 and 0.
			listView.onFootNodata(FunctionPublic.str2int(buyVo.getItemListCount()),
					itemList.size());
		} else {
			listView.onFootNodata(0, 0);
		}
	}

	public static PullDownListView getListView(DynPaySourcePurchased purchased) {
		return purchased.listView;
	}

	public static LoadDataProgress getLoad(DynPaySourcePurchased purchased) {
		return purchased.load;
	}

	public static void setBuyVo(DynPaySourcePurchased purchased, PayReadBuyVo buyVo) {
		purchased.buyVo = buyVo;
	}

	public static void refreshData(DynPaySourcePurchased purchased, ArrayList<SortListItemVo> list) {
		purchased.setData(list);
	}

	public static void checkResultList(DynPaySourcePurchased purchased) {
		purchased.checkResult();
	}

	public static void reloadDetail(DynPaySourcePurchased purchased, int what) {
		purchased.getDetail(what);
	}

	public static void resetCurrentPage(DynPaySourcePurchased purchased, int page) {
		purchased.currentPage = page;
	}

	public static ArrayList<SortListItemVo> getItemList(DynPaySourcePurchased purchased) {
		return purchased.itemList;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dynpay_sourceorder_purchased_btn:
			finish();
			break;
		default:
			break;
		}
	}
}
