/*
 * Product aggregation list block with a search box. DynProductSearchBase supplies the search
 * field, pull-down list, loading dialog, paging state and request method. This class plugs in the
 * GatherProductList enter-key listener, footer-refresh listener and response handler. Those
 * helpers receive the block and work on its fields only through the static accessors below:
 * requesting a page, swapping the adapter and page results, setting the keyword, advancing
 * currentPage after a page and tracking a next-page load through loadingMore.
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
import cn.cyrenia.vertify.adapter.DynProduct5004Adapter;

import java.util.ArrayList;

import unnamed.GatherProductListFootRefreshListener;
import unnamed.GatherProductListHandler;
import unnamed.GatherProductListKeyEnterListener;

/**
 * 商品汇聚列表（5051）：顶部搜索框，回车按关键字重新加载
 */
public class DynGatherPorductList5051 extends DynProductSearchBase {

	/**
	 * Private; it is read and written only through isLoadingMore and setLoadingMore.
	 */
	private boolean loadingMore = false;// 是否正在加载下一页
	private DynProduct5004Adapter adapter;

	public DynGatherPorductList5051(Context context, FreePageVo configVo, DynProductVo itemVo, ElasticScrollView parentScroll) {
		super(context, itemVo, parentScroll);
		((MyEditText) et_search).setListener(new GatherProductListKeyEnterListener(this));
		listView.setonFootRefreshListener(new GatherProductListFootRefreshListener(this));
		// Replaces the inherited handler field with GatherProductListHandler, which is built with
		// this block.
		handler = new GatherProductListHandler(this, null);
		setRowLine();
	}

	/**
	 * Forwards page and what unchanged to the inherited getData.
	 */
	public static void requestPage(DynGatherPorductList5051 list, int page, int what) {
		list.getData(page, what);
	}

	public static int getCurrentPage(DynGatherPorductList5051 list) {
		return list.currentPage;
	}

	public static PullDownListViewAutoLoad getProductListView(DynGatherPorductList5051 list) {
		return list.listView;
	}

	public static Dialog getLoadingDialog(DynGatherPorductList5051 list) {
		return list.loadDialog;
	}

	/**
	 * Exposes resultList, which is a separate field from the itemList returned by getAllItems.
	 */
	public static ArrayList<DynProductReturnVo> getPageItems(DynGatherPorductList5051 list) {
		return list.resultList;
	}

	public static void setPageItems(DynGatherPorductList5051 list, ArrayList<DynProductReturnVo> resultList) {
		list.resultList = resultList;
	}

	public static ArrayList<DynProductReturnVo> getAllItems(DynGatherPorductList5051 list) {
		return list.itemList;
	}

	public static DynProduct5004Adapter getAdapter(DynGatherPorductList5051 list) {
		return list.adapter;
	}

	public static void setAdapter(DynGatherPorductList5051 list, DynProduct5004Adapter adapter) {
		list.adapter = adapter;
	}

	public static Context getHostContext(DynGatherPorductList5051 list) {
		return list.context;
	}

	public static DynProductVo getAdapterSetting(DynGatherPorductList5051 list) {
		return list.itemVo;
	}

	/**
	 * 一页数据处理完：下次取下一页
	 */
	public static void onDataLoaded(DynGatherPorductList5051 list) {
		// Example: after page 1 is handled, currentPage becomes 2, so a request made with
		// getCurrentPage then asks for page 2.
		list.currentPage++;
	}

	public static EditText getSearchInput(DynGatherPorductList5051 list) {
		return list.et_search;
	}

	public static void setKeyword(DynGatherPorductList5051 list, String keyword) {
		list.keyword = keyword;
	}

	public static boolean isLoadingMore(DynGatherPorductList5051 list) {
		return list.loadingMore;
	}

	public static void setLoadingMore(DynGatherPorductList5051 list, boolean loadingMore) {
		list.loadingMore = loadingMore;
	}
}
