/*
 * Product card module that builds on the shared search-list base. The base constructor inflates
 * the layout and finds the search field and list. This constructor then wires the search field's
 * enter key, the list's footer refresh and a DynProductCard5014Handler to this instance, and
 * applies the row dividers. The static accessors let those helper objects, which receive this
 * instance, read and change the inherited paging, list, dialog, adapter and keyword state.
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
import cn.cyrenia.vertify.adapter.DynProduct5014Adapter;

import java.util.ArrayList;

import unnamed.DynProductCard5014FootRefreshListener;
import unnamed.DynProductCard5014Handler;
import unnamed.DynProductCard5014KeyListener;

/**
 * 商品卡片（5014）：顶部搜索框，回车按关键字重新加载
 */
public class DynProductCard5014 extends DynProductSearchBase {

	private DynProduct5014Adapter adapter;

	public DynProductCard5014(Context context, FreePageVo configVo, DynProductVo itemVo, ElasticScrollView parentScroll) {
		super(context, itemVo, parentScroll);
		((MyEditText) et_search).setListener(new DynProductCard5014KeyListener(this));
		listView.setonFootRefreshListener(new DynProductCard5014FootRefreshListener(this));
		// The base getData passes this field to every request, so it must be set before initData
		// or onRefresh runs; the base constructor leaves it null.
		handler = new DynProductCard5014Handler(this, null);
		// This call must follow super(), because it reads listView and itemVo, which the base
		// constructor sets.
		setRowLine();
	}

	public static void loadData(DynProductCard5014 list, int page, int what) {
		list.getData(page, what);
	}

	public static int getCurrentPage(DynProductCard5014 list) {
		return list.currentPage;
	}

	public static PullDownListViewAutoLoad getListView(DynProductCard5014 list) {
		return list.listView;
	}

	public static Dialog getLoadDialog(DynProductCard5014 list) {
		return list.loadDialog;
	}

	public static ArrayList<DynProductReturnVo> getResultList(DynProductCard5014 list) {
		return list.resultList;
	}

	public static void setResultList(DynProductCard5014 list, ArrayList<DynProductReturnVo> resultList) {
		list.resultList = resultList;
	}

	public static ArrayList<DynProductReturnVo> getItemList(DynProductCard5014 list) {
		return list.itemList;
	}

	public static DynProduct5014Adapter getAdapter(DynProductCard5014 list) {
		return list.adapter;
	}

	public static void setAdapter(DynProductCard5014 list, DynProduct5014Adapter adapter) {
		list.adapter = adapter;
	}

	public static Context getContext(DynProductCard5014 list) {
		return list.context;
	}

	public static DynProductVo getAdapterParam(DynProductCard5014 list) {
		return list.itemVo;
	}

	/**
	 * 一页数据处理完：下次取下一页
	 */
	public static void afterDataLoaded(DynProductCard5014 list) {
		// initData and onRefresh reset currentPage to 1, and after one page is handled it becomes
		// 2, so the next request built from getCurrentPage asks for page 2.
		list.currentPage++;
	}

	public static EditText getSearchEdit(DynProductCard5014 list) {
		return list.et_search;
	}

	/**
	 * Only stores the keyword; getData reads it on the next request, so nothing reloads until one
	 * is made.
	 */
	public static void setSearchKeyword(DynProductCard5014 list, String keyword) {
		list.keyword = keyword;
	}
}
