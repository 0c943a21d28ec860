/*
 * Shared base for product list modules with a search box. The constructor inflates the search
 * layout into this view, finds the search field and list, creates the loading dialog and applies
 * background and scroll settings from itemVo. It leaves handler null, so subclasses must assign it
 * and attach listeners after calling super. getData posts interfaces, keyword, page and a page
 * size of 20 to the product list service, and the reply goes to handler with what as its message
 * code. initData and onRefresh both restart at page 1 and differ only in that code.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.EditText;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.vo.dyn.DynProductReturnVo;
import cn.cyrenia.mcd.vo.dyn.DynProductVo;
import cn.cyrenia.mcd.widget.ElasticScrollView;
import cn.cyrenia.mcd.widget.PullDownListViewAutoLoad;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 带搜索框的商品列表模块（5004、5014、5051-5054）：顶部搜索框，回车按关键字重新加载；
 * 子类设置搜索框、列表的监听和handler
 */
public abstract class DynProductSearchBase extends DynLinearBase {

	private static final int GET_WHAT = 1;// 首次加载及分页
	private static final int REF_DATA = 2;// 刷新

	protected Context context;
	protected DynProductVo itemVo;
	protected EditText et_search;
	protected PullDownListViewAutoLoad listView;
	protected Dialog loadDialog;
	/**
	 * Empty by default, so the first load sends an empty keyword.
	 */
	protected String keyword = "";
	protected ArrayList<DynProductReturnVo> itemList = new ArrayList<DynProductReturnVo>();
	protected ArrayList<DynProductReturnVo> resultList;
	/**
	 * Next page to request; initData and onRefresh reset it to 1, and subclasses advance it.
	 */
	protected int currentPage = 1;
	protected Handler handler;

	public DynProductSearchBase(Context context, DynProductVo itemVo, ElasticScrollView parentScroll) {
		super(context);
		this.context = context;
		this.itemVo = itemVo;
		LayoutInflater.from(context).inflate(R.layout.dyn_product_search, this, true);
		et_search = (EditText) findViewById(R.id.dyn_product_search_et);
		listView = (PullDownListViewAutoLoad) findViewById(R.id.dyn_product_search_list);
		listView.setParentScroll(parentScroll);
		loadDialog = PublicUtil.createLoadingDialog(context.getString(R.string.loading), context);
		FunctionPublic.setBackground(this, itemVo.getStyle_bgType(), itemVo.getStyle_bgPic(), itemVo.getStyle_bgColor());
		// Only the exact string "0" disables list scrolling; null keeps it.
		if ("0".equals(itemVo.getStyle_enableScroll())) {
			listView.setScroll(false);
		}
	}

	/**
	 * 按配置设列表的行分割线
	 */
	protected void setRowLine() {
		FunctionPublic.setDevider(listView, itemVo.getStyle_rowLineBgType(), itemVo.getStyle_rowLineBgPic(),
				itemVo.getStyle_rowLineColor(), itemVo.getStyle_rowLineHeight());
	}

	/**
	 * 取第page页商品，按当前关键字过滤
	 */
	protected void getData(int page, int what) {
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
	public void initData() {
		// Requests page 1 with GET_WHAT; onRefresh sends the same request with REF_DATA.
		currentPage = 1;
		getData(currentPage, GET_WHAT);
	}

	@Override
	public void onRefresh() {
		currentPage = 1;
		getData(currentPage, REF_DATA);
	}
}
