/*
 * Shows a paged news list with no header. initData and onRefresh both reset currPage to 1 and call
 * getData, which sends a JSON request whose response reaches the ListHandler with code GET_WHAT or
 * REF_DATA. The static accessors expose the item list, adapter and page counter to code outside
 * the class, and finishLoading moves the counter on once a page is handled.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import android.content.Context;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.vo.base.FreePageVo;
import cn.cyrenia.mcd.vo.dyn.DynMsgListReturnVo;
import cn.cyrenia.mcd.vo.dyn.DynMsgListVo;
import cn.cyrenia.mcd.widget.ElasticScrollView;
import cn.cyrenia.vertify.adapter.DynMsg5002Adapter;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.ListFootRefreshListener;
import unnamed.ListHandler;

/**
 * 资讯列表（5002）
 */
public class DynMsgList5002 extends DynListBase {

	private static final int GET_WHAT = 1;// 首次加载及分页
	private static final int REF_DATA = 2;// 刷新

	private Context context;
	private DynMsgListVo itemVo;
	private ArrayList<DynMsgListReturnVo> itemList = new ArrayList<DynMsgListReturnVo>();
	/**
	 * Set and read only through the static accessors; this class never fills it.
	 */
	private ArrayList<DynMsgListReturnVo> tempList;
	private DynMsg5002Adapter adapter;
	private int currPage = 1;
	private ListHandler handler;

	public DynMsgList5002(Context context, FreePageVo configVo, DynMsgListVo itemVo, ElasticScrollView parentScroll) {
		super(context, parentScroll);
		this.context = context;
		this.itemVo = itemVo;
		handler = new ListHandler(this, null);
		// Only a footer listener for further pages is set; unlike DynMsgGalleryText5010, there is
		// no item-click listener here.
		this.setonFootRefreshListener(new ListFootRefreshListener(this));
		setStyle(itemVo, true);
	}

	/**
	 * 取第page页，what为1时追加，为2时替换
	 */
	private void getData(int page, int what) {
		// The page size is fixed at 20 and page numbers start at 1.
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put("interfaces", itemVo.getInterfaces());
		paramsMap.put("currPage", page);
		paramsMap.put("pageSize", 20);
		WebServicePool pool = new WebServicePool(what, handler, "json", PublicUtil.map2Json(paramsMap),
				"http://ws.server.example", YYGYContants.DYN_SUBURL, "list");
		pool.doRequest(pool);
	}

	@Override
	public void initData() {
		// Reset to 1 before the request, so a later finishLoading moves to page 2.
		currPage = 1;
		getData(currPage, GET_WHAT);
	}

	@Override
	public void onRefresh() {
		currPage = 1;
		getData(currPage, REF_DATA);
	}

	public static void loadData(DynMsgList5002 list, int page, int what) {
		list.getData(page, what);
	}

	public static int getCurrPage(DynMsgList5002 list) {
		return list.currPage;
	}

	public static ArrayList<DynMsgListReturnVo> getTempList(DynMsgList5002 list) {
		return list.tempList;
	}

	public static void setTempList(DynMsgList5002 list, ArrayList<DynMsgListReturnVo> tempList) {
		list.tempList = tempList;
	}

	public static ArrayList<DynMsgListReturnVo> getItemList(DynMsgList5002 list) {
		return list.itemList;
	}

	public static DynMsg5002Adapter getMsgAdapter(DynMsgList5002 list) {
		return list.adapter;
	}

	public static void setMsgAdapter(DynMsgList5002 list, DynMsg5002Adapter adapter) {
		list.adapter = adapter;
	}

	public static Context getAdapterContext(DynMsgList5002 list) {
		return list.context;
	}

	public static DynMsgListVo getItemVo(DynMsgList5002 list) {
		return list.itemVo;
	}

	/**
	 * 一页数据处理完：下次取下一页
	 */
	public static void finishLoading(DynMsgList5002 list) {
		// Example: initData requests page 1, finishLoading then sets currPage to 2, and
		// loadData(list, getCurrPage(list), 1) fetches page 2.
		list.currPage++;
	}
}
