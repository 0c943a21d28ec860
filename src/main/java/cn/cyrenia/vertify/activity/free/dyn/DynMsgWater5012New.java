/*
 * A two-column staggered grid that loads dynamic message items page by page from a web service and
 * shows them with a footer progress view. The constructor applies padding, item margin, the scroll
 * flag and a background with alpha from pageItem, computes the cell width, installs a footer
 * refresh listener and appends the footer. Each load goes through getData, which posts the page
 * number and a page size of 10 together with a what code and the handler, so the reply reaches the
 * handler tagged by that code. The handler and the footer listener are built with this view, and
 * the static accessors give code outside the class its page counter, paging flag, item lists, cell
 * width, pageItem and context.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.vo.base.FreePageVo;
import cn.cyrenia.mcd.vo.dyn.DynMsgListReturnVo;
import cn.cyrenia.mcd.vo.dyn.DynMsgListVo;
import cn.cyrenia.mcd.widget.ElasticScrollView;
import cn.cyrenia.mcd.widget.water.StaggeredGridView;
import cn.cyrenia.vertify.activity.ILoadDataEndListener;
import cn.cyrenia.vertify.activity.ISelfViewDyn;
import cn.cyrenia.vertify.adapter.DynMsgWaterNewAdapter;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.DynMsgNewHandler;
import unnamed.WaterFootRefreshListener;

/**
 * 动态新版（瀑布流）
 */
public class DynMsgWater5012New extends StaggeredGridView implements ISelfViewDyn {

    /**
     * The what codes travel with the request next to the handler, so a reply can be told apart: 2
     * for a refresh, 4 for the first load.
     */
    private static final int REF_DATA = 2;//获取列表
    private static final int GET_WHAT = 4;//初始获取数据

    private ArrayList<DynMsgListReturnVo> itemList = new ArrayList<DynMsgListReturnVo>();
    private ArrayList<DynMsgListReturnVo> itemListTemp;//临时保存
    private DynMsgListVo pageItem;
    /**
     * Page numbers start at 1; onRefresh and initData reset it to 1, and only getAndIncrementPage
     * moves it forward.
     */
    private int currentPage = 1;//当前页

    private Context mContext;

    public DynMsgWaterNewAdapter adapter;
    private int cellWidth;

    /**
     * Kept in dip: it is converted for padding and margin, but used unconverted in the cell width
     * formula.
     */
    private int edgeSpace = 10;//留白的值

    private boolean isGetNextPageing = false;//是否正在获取下一页数据
    private DynMsgNewHandler handler;

    private ILoadDataEndListener loadendListener;

    public DynMsgWater5012New(Context context, FreePageVo freePageVo, DynMsgListVo pageItem, ElasticScrollView parent) {
        super(context, null);
        this.pageItem = pageItem;
        this.mContext = context;
        // 去边框的黄色亮线
        setFadingEdgeLength(0);

        // The converted value is the left and right padding and the gap between items; top and
        // bottom padding stay 0.
        int edge = PublicUtil.dip2px(edgeSpace);//设置留白的值
        setPadding(edge, 0, edge, 0);
        setItemMargin(edge);
        setParentScroll(parent);//初始化StaggeredGridView的scrollview

        //若设置不可以滑动则重新设置
        if ("0".equals(pageItem.getStyle_enableScroll())) {
            this.setScroll(false);
        }
        handler = new DynMsgNewHandler(this, null);

        FunctionPublic.setBackground(this, pageItem.getStyle_bgType(), pageItem.getStyle_bgPic(), pageItem.getStyle_bgColor());
        // bgAlpha is a percentage mapped to 0–255 with integer math, so "50" gives 50*255/100 =
        // 127; this step is skipped when there is no background or bgType is "0".
        if (getBackground() != null && !"0".equals(pageItem.getStyle_bgType())) {
            getBackground().setAlpha(FunctionPublic.str2int(pageItem.getStyle_bgAlpha()) * 255 / 100);
        }

        // This must run after pageItem is assigned, because the width comes from pageItem.
        initBaseData();

        //初始复写底部刷新数据
        this.setOnStaggeredGridViewFootRef(new WaterFootRefreshListener(this));

        View foot = LayoutInflater.from(context).inflate(R.layout.layout_foot_progressbar, null);
        addView(foot);
    }

    /**
     * 初始全局需要使用的参数
     */
    private void initBaseData() {
        // Two columns share the width left after three gaps: with sys_w 640 and scaleUnite 1.0,
        // (640 - 30) * 1.0 / 2 = 305, and the cast drops any fraction.
        cellWidth = (int) (((pageItem.getSys_w() - edgeSpace * 3) * YYGYContants.scaleUnite) / 2.0f);
    }


    /**
     * 刷新数据
     */
    private void refData() {
        currentPage = 1;
        getData(currentPage, REF_DATA);
    }

    /**
     * 获取动态数据
     */
    private void getData(int page, int what) {
        // The request body holds the interfaces value, the requested page and a fixed page size of
        // 10, sent as JSON.
        Map<String, Object> maps = new HashMap<String, Object>();
        maps.put("interfaces", pageItem.getInterfaces());
        maps.put("currPage", page);
        maps.put("pageSize", 10);

        // The request does not block here; the reply reaches the handler under the given what
        // code.
        WebServicePool webServicePool = new WebServicePool(what, handler, "json", PublicUtil.map2Json(maps), "http://ws.backend.example", YYGYContants.DYN_SUBURL, "list");
        webServicePool.doRequest(webServicePool);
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onRefresh() {
        // A refresh and initData both ask for page 1; only the what code differs (REF_DATA here,
        // GET_WHAT in initData).
        currentPage = 1;
        getData(currentPage, REF_DATA);
    }

    @Override
    public void initData() {
        currentPage = 1;
        getData(currentPage, GET_WHAT);
    }


    /**
     * 加载成功回调
     */
    public void loadSuccess(int count) {
        // The count is passed on only if a listener was set; with none, the result is dropped.
        if (loadendListener != null) {
            loadendListener.onLoadSuccess(count);
        }
    }

    public void loadFail(int responseCode) {
        if (loadendListener != null) {
            loadendListener.onLoadFail(responseCode);
        }
    }

    @Override
    public boolean isCache() {
        return false;
    }

    @Override
    public void setLoadendListener(ILoadDataEndListener loadend) {
        this.loadendListener = loadend;
    }

    public static void loadPage(DynMsgWater5012New water, int page, int what) {
        water.getData(page, what);
    }

    public static int getCurrentPage(DynMsgWater5012New water) {
        return water.currentPage;
    }

    /**
     * Post-increment: when currentPage is 3, this returns 3 and leaves 4.
     */
    public static int getAndIncrementPage(DynMsgWater5012New water) {
        return water.currentPage++;
    }

    /**
     * Only the static setter below changes this flag; inside the class it starts at false and is
     * never touched again.
     */
    public static boolean isGetNextPageing(DynMsgWater5012New water) {
        return water.isGetNextPageing;
    }

    public static void setGetNextPageing(DynMsgWater5012New water, boolean getNextPageing) {
        water.isGetNextPageing = getNextPageing;
    }

    public static ArrayList<DynMsgListReturnVo> getItemList(DynMsgWater5012New water) {
        return water.itemList;
    }

    public static ArrayList<DynMsgListReturnVo> getItemListTemp(DynMsgWater5012New water) {
        return water.itemListTemp;
    }

    public static void setItemListTemp(DynMsgWater5012New water, ArrayList<DynMsgListReturnVo> list) {
        water.itemListTemp = list;
    }

    /**
     * Runs the cell width formula again against the current pageItem.
     */
    public static void computeCellWidth(DynMsgWater5012New water) {
        water.initBaseData();
    }

    public static int getCellWidth(DynMsgWater5012New water) {
        return water.cellWidth;
    }

    public static DynMsgListVo getPageItem(DynMsgWater5012New water) {
        return water.pageItem;
    }

    public static Context getContext(DynMsgWater5012New water) {
        return water.mContext;
    }

}
