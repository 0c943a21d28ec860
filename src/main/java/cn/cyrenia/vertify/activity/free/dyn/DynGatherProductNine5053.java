/*
 * Nine-grid product block showing two products per row, built on DynProductSearchBase, which
 * supplies the search field, list, dialog, paging and getData. This class attaches
 * NineSearchKeyListener to the search box, item-click and footer listeners to the list, and its
 * own response handler. The helpers use the static accessors to request data, swap the adapter and
 * loaded results, count enter-key events, set the keyword and allow or block further paging
 * through loadable. It hooks the search box with a plain OnKeyListener, so no MyEditText cast is
 * needed, and it does not call setRowLine.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

import cn.cyrenia.mcd.vo.base.FreePageVo;
import cn.cyrenia.mcd.vo.dyn.DynProductReturnVo;
import cn.cyrenia.mcd.vo.dyn.DynProductVo;
import cn.cyrenia.mcd.widget.ElasticScrollView;
import cn.cyrenia.mcd.widget.PullDownListViewAutoLoad;
import cn.cyrenia.vertify.adapter.DynGatherProduct5053Adapter;

import java.util.ArrayList;

import unnamed.NineFootRefreshListener;
import unnamed.NineItemClickListener;
import unnamed.NineProductHandler;
import unnamed.NineSearchKeyListener;

/**
 * 商品汇聚九宫格（5053）：顶部搜索框，每行两件商品
 */
public class DynGatherProductNine5053 extends DynProductSearchBase {

	/**
	 * Each down and each up event is counted separately, so one full press adds 2 through
	 * incrementEnterCount; setEnterCount resets the count.
	 */
	private int enterCount = 0;// 回车键的按下、抬起次数
	/**
	 * Starts true; only setLoadable changes it.
	 */
	private boolean loadable = true;// 是否可以加载下一页
	private DynGatherProduct5053Adapter productAdapter;

	public DynGatherProductNine5053(Context context, FreePageVo configVo, DynProductVo styleVo, ElasticScrollView parentScroll) {
		super(context, styleVo, parentScroll);
		et_search.setOnKeyListener(new NineSearchKeyListener(this));
		listView.setOnItemClickListener(new NineItemClickListener(this));
		listView.setonFootRefreshListener(new NineFootRefreshListener(this));
		// Replaces the inherited handler field with one bound to this block.
		handler = new NineProductHandler(this, null);
	}

	public static void requestData(DynGatherProductNine5053 nine, int page, int what) {
		nine.getData(page, what);
	}

	public static int getCurrentPage(DynGatherProductNine5053 nine) {
		return nine.currentPage;
	}

	public static int getEnterCount(DynGatherProductNine5053 nine) {
		return nine.enterCount;
	}

	public static void setEnterCount(DynGatherProductNine5053 nine, int count) {
		nine.enterCount = count;
	}

	public static void incrementEnterCount(DynGatherProductNine5053 nine) {
		nine.enterCount++;
	}

	public static ArrayList<DynProductReturnVo> getItemList(DynGatherProductNine5053 nine) {
		return nine.itemList;
	}

	public static PullDownListViewAutoLoad getListView(DynGatherProductNine5053 nine) {
		return nine.listView;
	}

	public static Dialog getLoadDialog(DynGatherProductNine5053 nine) {
		return nine.loadDialog;
	}

	/**
	 * Backed by the inherited resultList; the itemList returned by getItemList is a separate list.
	 */
	public static ArrayList<DynProductReturnVo> getLoadedItems(DynGatherProductNine5053 nine) {
		return nine.resultList;
	}

	public static void setLoadedItems(DynGatherProductNine5053 nine, ArrayList<DynProductReturnVo> items) {
		nine.resultList = items;
	}

	public static DynGatherProduct5053Adapter getProductAdapter(DynGatherProductNine5053 nine) {
		return nine.productAdapter;
	}

	public static void setProductAdapter(DynGatherProductNine5053 nine, DynGatherProduct5053Adapter adapter) {
		nine.productAdapter = adapter;
	}

	public static EditText getSearchEdit(DynGatherProductNine5053 nine) {
		return nine.et_search;
	}

	/**
	 * Returns the inherited itemVo, which is the style object passed to the constructor.
	 */
	public static DynProductVo getStyleVo(DynGatherProductNine5053 nine) {
		return nine.itemVo;
	}

	public static boolean isLoadable(DynGatherProductNine5053 nine) {
		return nine.loadable;
	}

	public static void setLoadable(DynGatherProductNine5053 nine, boolean loadable) {
		nine.loadable = loadable;
	}

	/**
	 * 一页数据处理完：下次取下一页
	 */
	public static void onDataLoaded(DynGatherProductNine5053 nine) {
		// After page 1 is handled, currentPage becomes 2.
		nine.currentPage++;
	}

	public static void setKeyword(DynGatherProductNine5053 nine, String keyword) {
		nine.keyword = keyword;
	}
}
