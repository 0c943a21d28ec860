/*
 * Shows a list card that pages through a remote message list, asking the web service for 20 rows
 * per page and handing each reply to a MsgCardHandler built around this card. initData sends the
 * first request tagged GET_WHAT, and onRefresh goes back to page 1 with REF_DATA, so the handler
 * can tell the two replies apart. The static accessors at the end let the handler and both
 * listeners read and change the card's private page counter, lists and adapter. loadSuccess and
 * loadFail pass a result type on to the ILoadDataEndListener when one is set.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.vo.base.FreePageVo;
import cn.cyrenia.mcd.vo.dyn.DynMsgListReturnVo;
import cn.cyrenia.mcd.vo.dyn.DynMsgListVo;
import cn.cyrenia.mcd.widget.ElasticScrollView;
import cn.cyrenia.mcd.widget.PullDownListViewAutoLoad;
import cn.cyrenia.vertify.activity.ILoadDataEndListener;
import cn.cyrenia.vertify.activity.ISelfViewDyn;
import cn.cyrenia.vertify.adapter.DynMsg5011Adapter;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.MsgCardItemClickListener;
import unnamed.MsgCardFootRefreshListener;
import unnamed.MsgCardHandler;

/**
 * 通用消息卡片
 */
public class DynMsgCard5011 extends PullDownListViewAutoLoad implements
        ISelfViewDyn {

    /**
     * 首次加载
     */
    private static final int GET_WHAT = 1;
    /**
     * 刷新（自动下拉或正常刷新）
     */
    private static final int REF_DATA = 2;

    private Context context;
    private DynMsgListVo itemVo;
    /**
     * Starts empty and non-null; itemListTemp and adapter stay null until set through the static
     * assign methods.
     */
    private ArrayList<DynMsgListReturnVo> itemList = new ArrayList<DynMsgListReturnVo>();
    private ArrayList<DynMsgListReturnVo> itemListTemp;
    private DynMsg5011Adapter adapter;
    /**
     * One-based page number that goes out as currPage.
     */
    private int currentPage = 1;
    private int firstItemIndex = 0;

    private MsgCardHandler handler;

    private ILoadDataEndListener loadendListener;// 数据加载的监听

    public DynMsgCard5011(Context context, FreePageVo configVo,
                          DynMsgListVo itemVo, ElasticScrollView parentScroll) {
        super(context);
        this.context = context;
        this.itemVo = itemVo;
        // The handler gets this card and a null second argument, and it is the receiver passed to
        // every WebServicePool request.
        handler = new MsgCardHandler(this, null);
        // A cache color hint of 0 is transparent, which keeps the custom background visible while
        // the list scrolls.
        this.setCacheColorHint(0);
        this.setFadingEdgeLength(0);
        this.setVerticalScrollBarEnabled(false);
        this.setScrollingCacheEnabled(false);
        this.setFooterDividersEnabled(false);
        this.setParentScroll(parentScroll);
        // 添加item监听及调用查看详情
        this.setOnItemClickListener(new MsgCardItemClickListener(this));
        this.setonFootRefreshListener(new MsgCardFootRefreshListener(this));
        // 背景设置
        FunctionPublic.setBackground(this, itemVo.getStyle_bgType(),
                itemVo.getStyle_bgPic(), itemVo.getStyle_bgColor());
        // style_bgAlpha is a percentage scaled to 0–255 with integer division: "50" gives
        // 50*255/100 = 127. It is skipped when no background was set or bgType is "0".
        if (getBackground() != null && !"0".equals(itemVo.getStyle_bgType())) {
            getBackground().setAlpha(
                    FunctionPublic.str2int(itemVo.getStyle_bgAlpha()) * 255
                            / 100);
        }
        // 分割线设置
        FunctionPublic.setDevider(this, itemVo.getStyle_rowLineBgType(),
                itemVo.getStyle_rowLineBgPic(),
                itemVo.getStyle_rowLineColor(),
                itemVo.getStyle_rowLineHeight());

        // 是否滚动
        if ("0".equals(itemVo.getStyle_enableScroll())) {
            // Scrolling is turned off only for the exact value "0".
            this.setScroll(false);
        }
    }

    /**
     * 刷新数据
     */
    private void refData() {
        // Resets to page 1 before the request, so that later page increments start again from the
        // first page.
        currentPage = 1;
        getData(currentPage, REF_DATA);
    }

    /**
     * 得到后台数据
     *
     * @param page
     */
    private void getData(int page, int type) {
        // The JSON body holds the configured interface name, the page number and a fixed page size
        // of 20.
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("interfaces", itemVo.getInterfaces());// 接口名字
        paramsMap.put("currPage", page);
        paramsMap.put("pageSize", 20);

        String parameters = PublicUtil.map2Json(paramsMap);

        // type becomes the request's message code, so the handler receives GET_WHAT or REF_DATA
        // with the reply.
        WebServicePool appPool = new WebServicePool(type, handler, "json",
                parameters, "http://ws.server.example", YYGYContants.DYN_SUBURL,
                "list");

        appPool.doRequest(appPool);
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
        // Only on API level 15, the adapter is attached again and the list goes back to
        // firstItemIndex; if no adapter has been assigned yet, null is passed.
        if (Build.VERSION.SDK_INT == 15) {
            setAdapter(adapter);
            setSelection(firstItemIndex);
        }
    }

    @Override
    public boolean isOnMethod() {
        return true;
    }

    @Override
    public void initData() {

        currentPage = 1;
        // First load, tagged GET_WHAT, unlike the REF_DATA tag used by onRefresh.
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
        // Does nothing if no listener has been registered.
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

    /**
     * Static bridge that lets collaborator classes send a request for any page and message code.
     */
    public static void loadPage(DynMsgCard5011 card, int page, int what) {
        card.getData(page, what);
    }

    public static int getCurrentPage(DynMsgCard5011 card) {
        return card.currentPage;
    }

    public static void incrementPage(DynMsgCard5011 card) {
        // Only changes the counter; no request is sent.
        card.currentPage++;
    }

    public static void assignItemListTemp(DynMsgCard5011 card, ArrayList<DynMsgListReturnVo> list) {
        // Stores the given list reference as it is.
        card.itemListTemp = list;
    }

    public static ArrayList<DynMsgListReturnVo> getItemListTemp(DynMsgCard5011 card) {
        return card.itemListTemp;
    }

    public static ArrayList<DynMsgListReturnVo> getItemList(DynMsgCard5011 card) {
        // Returns the card's own list, so changes made by the caller affect the card's data.
        return card.itemList;
    }

    public static DynMsg5011Adapter getCardAdapter(DynMsgCard5011 card) {
        return card.adapter;
    }

    public static void assignAdapter(DynMsgCard5011 card, DynMsg5011Adapter adapter) {
        card.adapter = adapter;
    }

    public static Context getCardContext(DynMsgCard5011 card) {
        return card.context;
    }

    public static DynMsgListVo getItemVo(DynMsgCard5011 card) {
        return card.itemVo;
    }

}
