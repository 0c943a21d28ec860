/*
 * Shows the mall categories in a grid. On creation it colours the top bar, wires the back button,
 * sends one spreadMallClassifyList request with a SpreadMallCategoryHandler and sets
 * MallCategoryItemClickListener on the grid. The static methods let outside code read and replace
 * itemList, re-run the request, reach the load view and bind the list to the grid through
 * applyData.
 */
package cn.cyrenia.vertify.activity.appSpread;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.appSpread.SpreadMallCategoryVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.activity.appSpread.adapter.SpreadMallCategtoryAdapter;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.MallCategoryItemClickListener;
import unnamed.SpreadMallCategoryHandler;

/**
 * 分类选择
 */
public class SpreadMallCategory extends BaseAct implements View.OnClickListener {
	/**
	 * Null until setItemList is called, and setData passes the field to the adapter as it is.
	 */
	private ArrayList<SpreadMallCategoryVo> itemList;// 分类列表
	private SpreadMallCategtoryAdapter adapter;

	// 界面控件
	private Button btn_back;
	private GridView gridView;
	private RelativeLayout rel_topMenu;
	private LoadDataProgress load;
	private SpreadMallCategoryHandler handler;

	// 全局常量
	private final int GETDETAIL_WHAT = 1;// 获取详情
	private final String METHOD_GETDETAIL = "spreadMallClassifyList";// 获取详情WEBMETHOD

	// 供外部回调类访问的方法
	public static ArrayList getItemList(SpreadMallCategory category) {
		return category.itemList;
	}

	/**
	 * Replaces the field and returns the same list. Once the adapter exists it keeps the list it
	 * was built with, so a later replacement is not seen by it.
	 */
	public static ArrayList setItemList(SpreadMallCategory category, ArrayList itemList) {
		category.itemList = itemList;
		return itemList;
	}

	/**
	 * The what argument is ignored and the request always uses GETDETAIL_WHAT.
	 */
	public static void requestDetail(SpreadMallCategory category, int what) {
		category.getDetail(category.GETDETAIL_WHAT);
	}

	public static LoadDataProgress getLoad(SpreadMallCategory category) {
		return category.load;
	}

	public static void applyData(SpreadMallCategory category) {
		category.setData();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.spread_mall_category);
		HQCHApplication.addActivity(this);
		initWidget();
	}

	private void initWidget() {
		// The top bar gets the colour from HQCHApplication.PERSIONCENTER_TOP_COLOR, the same one
		// the mall home screen uses.
		this.load = (LoadDataProgress) findViewById(R.id.loadDataProgress);
		rel_topMenu = (RelativeLayout) findViewById(R.id.spread_mall_category_rel_topMenu);
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rel_topMenu);// 背景颜色设置
		this.btn_back = (Button) findViewById(R.id.spread_mall_category_btn_back);
		this.btn_back.setOnClickListener(this);
		this.gridView = (GridView) findViewById(R.id.spread_mall_category_gridView);
		// Created before getDetail because the request is built with this handler.
		this.handler = new SpreadMallCategoryHandler(this, null);

		getDetail(GETDETAIL_WHAT);

		gridView.setOnItemClickListener(new MallCategoryItemClickListener(this));
	}

	/**
	 * 获取分类列表
	 * 
	 * @param what
	 */
	private void getDetail(int what) {
		// The body matches the mall home requests: the app id and the current user's id, sent as
		// JSON through map2Json.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("appId", "YOUR_APP_ID");
		map.put("memberId",this.getInfo().getUserId());

		WebServicePool pool = new WebServicePool(what, this.handler, "json", map2Json(map), "http://ws.shop.example", YYGYContants.APP_SPREAD_BASE, METHOD_GETDETAIL);
		pool.doRequest(pool);
	}

	/**
	 * 填充分类数据
	 */
	private void setData() {
		// The first call builds the adapter from the current itemList and sets it on the grid.
		// Later calls only notify it, so new data must go into that same list object to appear.
		if (adapter == null) {
			adapter = new SpreadMallCategtoryAdapter(this, itemList);
			gridView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();// 数据集变化后,通知adapter
		}
	}

	@Override
	public void onClick(View v) {
		// Only the back button is handled here; grid taps go through the item click listener set
		// in initWidget.
		switch (v.getId()) {
		case R.id.spread_mall_category_btn_back:
			this.finish();
			break;
		default:
			break;
		}
	}

}
