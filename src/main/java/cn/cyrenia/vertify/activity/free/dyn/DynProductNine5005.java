/*
 * Two-column product grid module backed by a pull-down list. The constructor inflates the layout
 * into this view, wires item click and footer refresh listeners and a NineHandler to this
 * instance, and sizes each cell from the configured or screen width. cp posts the page request
 * without a keyword, and deviceData advances curPage once a page is handled. initData and
 * onRefresh both restart at page 1 and differ only in the what code.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.vo.base.FreePageVo;
import cn.cyrenia.mcd.vo.dyn.DynProductReturnVo;
import cn.cyrenia.mcd.vo.dyn.DynProductVo;
import cn.cyrenia.mcd.widget.ElasticScrollView;
import cn.cyrenia.mcd.widget.PullDownListViewAutoLoad;
import cn.cyrenia.vertify.adapter.DynProduct5005Adapter;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.NineFootRefreshListener2;
import unnamed.NineHandler;
import unnamed.NineItemClickListener2;

/**
 * 商品九宫格（5005）：每行两件商品
 */
public class DynProductNine5005 extends DynLinearBase {

	private static final int GET_WHAT = 1;// 首次加载及分页
	private static final int REF_DATA = 2;// 刷新

	public PullDownListViewAutoLoad pull_refreshListView;
	public TextView btn_allprokind;
	public Dialog dialog;
	public DynProduct5005Adapter adapter;
	public ArrayList<DynProductReturnVo> list = new ArrayList<DynProductReturnVo>();
	public ArrayList<DynProductReturnVo> values;
	public boolean hasMoreData = true;
	public int curPage = 1;
	public int industryWidth;// 每件商品的宽度
	public int proItemHeight;// 商品图片的高度
	private DynProductVo itemVo;
	private NineHandler handler;

	public DynProductNine5005(Context context, FreePageVo configVo, DynProductVo itemVo, ElasticScrollView parentScroll) {
		super(context);
		this.itemVo = itemVo;
		// attachToRoot is true, so the layout's views become children of this view and the
		// findViewById calls below search it.
		LayoutInflater.from(context).inflate(R.layout.dyn_product_nine, this, true);
		btn_allprokind = (TextView) findViewById(R.id.dyn_nine_allkind);
		pull_refreshListView = (PullDownListViewAutoLoad) findViewById(R.id.dyn_nine_list);
		pull_refreshListView.setParentScroll(parentScroll);
		pull_refreshListView.setOnItemClickListener(new NineItemClickListener2(this));
		pull_refreshListView.setonFootRefreshListener(new NineFootRefreshListener2(this));
		dialog = PublicUtil.createLoadingDialog(context.getString(R.string.loading), context);
		handler = new NineHandler(this);
		// A positive configured width is scaled by scaleUnite; zero or less falls back to the full
		// screen width.
		int width = itemVo.getSys_w() > 0 ? (int) (itemVo.getSys_w() * YYGYContants.scaleUnite) : YYGYContants.screenWidth;
		// The cell is half the width minus a 15dp margin, but never below 80dp. Example: if
		// dip2px(15) is 30 and dip2px(80) is 160, a width of 720 gives max(330, 160) = 330.
		industryWidth = Math.max(width / 2 - PublicUtil.dip2px(15), PublicUtil.dip2px(80));
		// Images are square, as tall as a cell is wide.
		proItemHeight = industryWidth;
		FunctionPublic.setBackground(this, itemVo.getStyle_bgType(), itemVo.getStyle_bgPic(), itemVo.getStyle_bgColor());
		// Only the exact string "0" turns list scrolling off; null or any other value keeps it,
		// and calling equals on the literal avoids a null check.
		if ("0".equals(itemVo.getStyle_enableScroll())) {
			pull_refreshListView.setScroll(false);
		}
	}

	/**
	 * 取第page页商品，结果以what发给handler
	 */
	public void cp(int page, int what) {
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put("interfaces", itemVo.getInterfaces());
		paramsMap.put("currPage", page);
		paramsMap.put("pageSize", 20);
		WebServicePool pool = new WebServicePool(what, handler, "json", PublicUtil.map2Json(paramsMap),
				"http://ws.server.example", YYGYContants.DYN_SUBURL_PRODUCT, "list");
		pool.doRequest(pool);
	}

	/**
	 * 一页数据处理完：下次取下一页
	 */
	public void deviceData() {
		curPage++;
	}

	@Override
	public void initData() {
		curPage = 1;
		cp(curPage, GET_WHAT);
	}

	@Override
	public void onRefresh() {
		curPage = 1;
		cp(curPage, REF_DATA);
	}
}
