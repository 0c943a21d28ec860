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
import cn.cyrenia.mcd.widget.PullDownListViewAutoLoad;
import cn.cyrenia.vertify.activity.ILoadDataEndListener;
import cn.cyrenia.vertify.activity.ISelfViewDyn;
import cn.cyrenia.vertify.adapter.DynGatherProduct5053Adapter;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.NineFootRefreshListener;
import unnamed.NineItemClickListener;
import unnamed.NineProductHandler;
import unnamed.NineSearchKeyListener;

/**
 * 商品汇聚九宫格（5053）：顶部搜索框，每行两件商品
 */
public class DynGatherProductNine5053 extends LinearLayout implements ISelfViewDyn {

	private static final int GET_WHAT = 1;// 首次加载及分页
	private static final int REF_DATA = 2;// 刷新

	private DynProductVo styleVo;
	private EditText et_search;
	private PullDownListViewAutoLoad listView;
	private Dialog loadDialog;
	private String keyword = "";
	private int enterCount = 0;// 回车键的按下、抬起次数
	private boolean loadable = true;// 是否可以加载下一页
	private ArrayList<DynProductReturnVo> itemList = new ArrayList<DynProductReturnVo>();
	private ArrayList<DynProductReturnVo> loadedItems;
	private DynGatherProduct5053Adapter productAdapter;
	private int currentPage = 1;
	private NineProductHandler handler;
	private ILoadDataEndListener loadendListener;

	public DynGatherProductNine5053(Context context, FreePageVo configVo, DynProductVo styleVo, ElasticScrollView parentScroll) {
		super(context);
		this.styleVo = styleVo;
		setOrientation(VERTICAL);
		LayoutInflater.from(context).inflate(R.layout.dyn_product_search, this, true);
		et_search = (EditText) findViewById(R.id.dyn_product_search_et);
		et_search.setOnKeyListener(new NineSearchKeyListener(this));
		listView = (PullDownListViewAutoLoad) findViewById(R.id.dyn_product_search_list);
		listView.setParentScroll(parentScroll);
		listView.setOnItemClickListener(new NineItemClickListener(this));
		listView.setonFootRefreshListener(new NineFootRefreshListener(this));
		loadDialog = PublicUtil.createLoadingDialog(context.getString(R.string.loading), context);
		handler = new NineProductHandler(this, null);
		FunctionPublic.setBackground(this, styleVo.getStyle_bgType(), styleVo.getStyle_bgPic(), styleVo.getStyle_bgColor());
		if ("0".equals(styleVo.getStyle_enableScroll())) {
			listView.setScroll(false);
		}
	}

	private void getData(int page, int what) {
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put("interfaces", styleVo.getInterfaces());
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

	public static ArrayList<DynProductReturnVo> getLoadedItems(DynGatherProductNine5053 nine) {
		return nine.loadedItems;
	}

	public static void setLoadedItems(DynGatherProductNine5053 nine, ArrayList<DynProductReturnVo> items) {
		nine.loadedItems = items;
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

	public static DynProductVo getStyleVo(DynGatherProductNine5053 nine) {
		return nine.styleVo;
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
		nine.currentPage++;
	}

	public static void setKeyword(DynGatherProductNine5053 nine, String keyword) {
		nine.keyword = keyword;
	}
}
