/*
 * Card-style variant of the product aggregation block. DynProductSearchBase supplies the search
 * field, list, dialog, paging state and getData. This class attaches the GatherProductCard
 * enter-key listener, footer-refresh listener and response handler. Those helpers reach the
 * private adapter and the inherited fields only through the static accessors, which request a
 * page, replace the adapter and page results, set the keyword and step currentPage forward. Unlike
 * the 5051 list, it keeps no in-flight flag.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

import cn.cyrenia.mcd.vo.base.FreePageVo;
import cn.cyrenia.mcd.vo.dyn.DynProductReturnVo;
import cn.cyrenia.mcd.vo.dyn.DynProductVo;
import cn.cyrenia.mcd.widget.ElasticScrollView;
import cn.cyrenia.mcd.widget.MyEditText;
import cn.cyrenia.mcd.widget.PullDownListViewAutoLoad;
import cn.cyrenia.vertify.adapter.DynGatherProduct5054Adapter;

import java.util.ArrayList;

import unnamed.GatherProductCardFootRefreshListener;
import unnamed.GatherProductCardHandler;
import unnamed.GatherProductCardKeyEnterListener;

/**
 * 商品汇聚卡片（5054）：顶部搜索框，回车按关键字重新加载
 */
public class DynGatherProductCard5054 extends DynProductSearchBase {

	private DynGatherProduct5054Adapter adapter;

	public DynGatherProductCard5054(Context context, FreePageVo configVo, DynProductVo itemVo, ElasticScrollView parentScroll) {
		super(context, itemVo, parentScroll);
		((MyEditText) et_search).setListener(new GatherProductCardKeyEnterListener(this));
		listView.setonFootRefreshListener(new GatherProductCardFootRefreshListener(this));
		// Replaces the inherited handler field with one bound to this card block.
		handler = new GatherProductCardHandler(this, null);
		setRowLine();
	}

	public static void requestPage(DynGatherProductCard5054 list, int page, int what) {
		list.getData(page, what);
	}

	public static int getCurrentPage(DynGatherProductCard5054 list) {
		return list.currentPage;
	}

	public static PullDownListViewAutoLoad getProductListView(DynGatherProductCard5054 list) {
		return list.listView;
	}

	public static Dialog getLoadingDialog(DynGatherProductCard5054 list) {
		return list.loadDialog;
	}

	public static ArrayList<DynProductReturnVo> getPageItems(DynGatherProductCard5054 list) {
		return list.resultList;
	}

	/**
	 * Stores the page results in resultList; itemList, returned by getAllItems, is a separate
	 * list.
	 */
	public static void setPageItems(DynGatherProductCard5054 list, ArrayList<DynProductReturnVo> resultList) {
		list.resultList = resultList;
	}

	public static ArrayList<DynProductReturnVo> getAllItems(DynGatherProductCard5054 list) {
		return list.itemList;
	}

	public static DynGatherProduct5054Adapter getAdapter(DynGatherProductCard5054 list) {
		return list.adapter;
	}

	public static void setAdapter(DynGatherProductCard5054 list, DynGatherProduct5054Adapter adapter) {
		list.adapter = adapter;
	}

	public static Context getHostContext(DynGatherProductCard5054 list) {
		return list.context;
	}

	public static DynProductVo getAdapterSetting(DynGatherProductCard5054 list) {
		return list.itemVo;
	}

	/**
	 * 一页数据处理完：下次取下一页
	 */
	public static void onDataLoaded(DynGatherProductCard5054 list) {
		// Called once per handled page: after page 1 is done, currentPage is 2.
		list.currentPage++;
	}

	public static EditText getSearchInput(DynGatherProductCard5054 list) {
		return list.et_search;
	}

	public static void setKeyword(DynGatherProductCard5054 list, String keyword) {
		list.keyword = keyword;
	}
}
