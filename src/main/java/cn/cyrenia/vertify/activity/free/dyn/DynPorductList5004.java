package cn.cyrenia.vertify.activity.free.dyn;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.vo.base.FreePageVo;
import cn.cyrenia.mcd.vo.dyn.DynProductReturnVo;
import cn.cyrenia.mcd.vo.dyn.DynProductVo;
import cn.cyrenia.mcd.widget.ElasticScrollView;
import cn.cyrenia.mcd.widget.MyEditText;
import cn.cyrenia.mcd.widget.PullDownListViewAutoLoad;
import cn.cyrenia.vertify.activity.ILoadDataEndListener;
import cn.cyrenia.vertify.activity.ISelfViewDyn;
import cn.cyrenia.vertify.adapter.DynProduct5004Adapter;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.DynPorductList5004FootRefreshListener;
import unnamed.DynPorductList5004Handler;
import unnamed.DynPorductList5004KeyListener;

/**
 * 商品列表（5004）：顶部搜索框，回车按关键字重新加载
 */
public class DynPorductList5004 extends LinearLayout implements ISelfViewDyn {

	private static final int GET_WHAT = 1;// 首次加载及分页
	private static final int REF_DATA = 2;// 刷新

	private Context context;
	private DynProductVo itemVo;
	private MyEditText et_search;
	private PullDownListViewAutoLoad listView;
	private Dialog loadDialog;
	private String keyword = "";
	private ArrayList<DynProductReturnVo> itemList = new ArrayList<DynProductReturnVo>();
	private ArrayList<DynProductReturnVo> resultList;
	private DynProduct5004Adapter adapter;
	private int currentPage = 1;
	private DynPorductList5004Handler handler;
	private ILoadDataEndListener loadendListener;

	public DynPorductList5004(Context context, FreePageVo configVo, DynProductVo itemVo, ElasticScrollView parentScroll) {
		super(context);
		this.context = context;
		this.itemVo = itemVo;
		setOrientation(VERTICAL);
		LayoutInflater.from(context).inflate(R.layout.dyn_product_search, this, true);
		et_search = (MyEditText) findViewById(R.id.dyn_product_search_et);
		et_search.setListener(new DynPorductList5004KeyListener(this));
		listView = (PullDownListViewAutoLoad) findViewById(R.id.dyn_product_search_list);
		listView.setParentScroll(parentScroll);
		listView.setonFootRefreshListener(new DynPorductList5004FootRefreshListener(this));
		loadDialog = PublicUtil.createLoadingDialog(context.getString(R.string.loading), context);
		handler = new DynPorductList5004Handler(this, null);
		FunctionPublic.setBackground(this, itemVo.getStyle_bgType(), itemVo.getStyle_bgPic(), itemVo.getStyle_bgColor());
		FunctionPublic.setDevider(listView, itemVo.getStyle_rowLineBgType(), itemVo.getStyle_rowLineBgPic(),
				itemVo.getStyle_rowLineColor(), itemVo.getStyle_rowLineHeight());
		if ("0".equals(itemVo.getStyle_enableScroll())) {
			listView.setScroll(false);
		}
	}

	/**
	 * 取第page页商品，按当前关键字过滤
	 */
	private void getData(int page, int what) {
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put("interfaces", itemVo.getInterfaces());
		paramsMap.put("keyword", keyword);
		paramsMap.put("currPage", page);
		paramsMap.put("pageSize", 20);
		WebServicePool pool = new WebServicePool(what, handler, "json", PublicUtil.map2Json(paramsMap),
				"http://ws.server.example", YYGYContants.DYN_SUBURL_PRODUCT, "list");
		pool.doRequest(pool);
	}

	@Override
	public void init() {
	}

	@Override
	public void onDestroy() {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onResume() {
	}

	@Override
	public boolean isOnMethod() {
		return true;
	}

	@Override
	public void initData() {
		currentPage = 1;
		getData(currentPage, GET_WHAT);
	}

	@Override
	public boolean isCache() {
		return false;
	}

	@Override
	public void onRefresh() {
		currentPage = 1;
		getData(currentPage, REF_DATA);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public void loadSuccess(int type) {
		if (loadendListener != null) {
			loadendListener.onLoadSuccess(type);
		}
	}

	public void loadFail(int type) {
		if (loadendListener != null) {
			loadendListener.onLoadFail(type);
		}
	}

	@Override
	public void setLoadendListener(ILoadDataEndListener loadendListener) {
		this.loadendListener = loadendListener;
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

	public static DynProductVo getAdapterParam(DynPorductList5004 list) {
		return list.itemVo;
	}

	/**
	 * 一页数据处理完：下次取下一页
	 */
	public static void afterDataLoaded(DynPorductList5004 list) {
		list.currentPage++;
	}

	public static EditText getSearchEdit(DynPorductList5004 list) {
		return list.et_search;
	}

	public static void setSearchKeyword(DynPorductList5004 list, String keyword) {
		list.keyword = keyword;
	}
}
