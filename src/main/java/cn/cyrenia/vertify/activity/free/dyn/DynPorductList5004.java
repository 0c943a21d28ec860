/*
 * Shows a product list with a search box, built on DynProductSearchBase, which holds the edit
 * text, list view, page counter, result lists and keyword. The constructor attaches a key listener
 * to the search box, a footer listener for further pages and a DynPorductList5004Handler for
 * responses, then calls setRowLine. The static accessors give code outside the class access to
 * that inherited state, and afterDataLoaded advances the page once a page is handled.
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

import unnamed.DynPorductList5004FootRefreshListener;
import unnamed.DynPorductList5004Handler;
import unnamed.DynPorductList5004KeyListener;

/**
 * 商品列表（5004）：顶部搜索框，回车按关键字重新加载
 */
public class DynPorductList5004 extends DynProductSearchBase {

	private DynProduct5004Adapter adapter;

	public DynPorductList5004(Context context, FreePageVo configVo, DynProductVo itemVo, ElasticScrollView parentScroll) {
		super(context, itemVo, parentScroll);
		((MyEditText) et_search).setListener(new DynPorductList5004KeyListener(this));
		listView.setonFootRefreshListener(new DynPorductList5004FootRefreshListener(this));
		// Assigned after super returns, so the base constructor runs before this handler exists.
		handler = new DynPorductList5004Handler(this, null);
		setRowLine();
	}

	public static void loadData(DynPorductList5004 list, int page, int what) {
		list.getData(page, what);
	}

	public static int getCurrentPage(DynPorductList5004 list) {
		return list.currentPage;
	}

	public static PullDownListViewAutoLoad getListView(DynPorductList5004 list) {
		return list.listView;
	}

	public static Dialog getLoadDialog(DynPorductList5004 list) {
		return list.loadDialog;
	}

	public static ArrayList<DynProductReturnVo> getResultList(DynPorductList5004 list) {
		return list.resultList;
	}

	public static void setResultList(DynPorductList5004 list, ArrayList<DynProductReturnVo> resultList) {
		list.resultList = resultList;
	}

	public static ArrayList<DynProductReturnVo> getItemList(DynPorductList5004 list) {
		return list.itemList;
	}

	public static DynProduct5004Adapter getAdapter(DynPorductList5004 list) {
		return list.adapter;
	}

	public static void setAdapter(DynPorductList5004 list, DynProduct5004Adapter adapter) {
		list.adapter = adapter;
	}

	public static Context getContext(DynPorductList5004 list) {
		return list.context;
	}

	/**
	 * Returns itemVo, the configuration that was passed up to the base constructor.
	 */
	public static DynProductVo getAdapterParam(DynPorductList5004 list) {
		return list.itemVo;
	}

	/**
	 * 一页数据处理完：下次取下一页
	 */
	public static void afterDataLoaded(DynPorductList5004 list) {
		// A currentPage of n becomes n + 1, so the next loadData(list, getCurrentPage(list), what)
		// fetches the following page.
		list.currentPage++;
	}

	public static EditText getSearchEdit(DynPorductList5004 list) {
		return list.et_search;
	}

	/**
	 * Only stores the keyword in the inherited field; nothing here reloads the list.
	 */
	public static void setSearchKeyword(DynPorductList5004 list, String keyword) {
		list.keyword = keyword;
	}
}
