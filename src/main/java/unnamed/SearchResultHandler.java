/*
 * Receives search results and applies them to the search activity according to message.what. Value
 * 1 loads the hot keys and tabs of the search screen. Values 2 through 9 each fill one result
 * list: news, product, shop, tieba, pay, info, service and service shop. Every list case runs the
 * same steps: finish the pull-down header, stop on a first-load error, parse, clear on page 1,
 * append and page forward, then create or notify the adapter and pass the list to applyListResult.
 * All state lives on the activity and is reached through its static accessors.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.vertify.activity.free.dyn.DynAdvanceSearch3012Act;
import cn.cyrenia.vertify.activity.infoRelease.adapter.InfoListAdapter;
import cn.cyrenia.vertify.activity.reserve.liveService.adapter.LiveServiceBaseAdapter;
import cn.cyrenia.vertify.activity.reserve.liveService.adapter.LiveServiceShopBaseAdapter;
import cn.cyrenia.vertify.adapter.DynPayReadBuylistAdapter;
import cn.cyrenia.vertify.adapter.DynSearch3012NewsAdapter;
import cn.cyrenia.vertify.adapter.DynSearch3012ProductAdapter;
import cn.cyrenia.vertify.adapter.DynSearch3012ShopAdapter;
import cn.cyrenia.vertify.adapter.DynSearch3012TiebaAdapter;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import java.util.ArrayList;

/**
 * Lint's HandlerLeak warning is silenced here. The handler holds a strong reference to the
 * activity for its whole life, so any queued message keeps that activity reachable.
 */
@SuppressLint("HandlerLeak")
public final class SearchResultHandler extends Handler {
    /**
     * Each case returns on its own. A what value outside 1 to 9 matches no case, so only the base
     * Handler handling runs.
     */
    public void handleMessage(Message message) {
        super.handleMessage(message);
        Bundle data = message.getData();
        // The bundle key "soresult" carries the response text. If the key is absent, s is null,
        // and every equals check below is then false, so the code goes on to verification or
        // parsing.
        String s = data.getString("soresult");
        switch (message.what) {
            case 1: {
                // Transport failures (NO_DATA or WEB_ERROR) stop before the progress view is
                // hidden. The load-fail error therefore replaces the loading display, and
                // AdvanceSearchReloadListener is registered as its reload callback.
                if (WebServiceRequest.NO_DATA.equals(s) || WebServiceRequest.WEB_ERROR.equals(s)) {
                    DynAdvanceSearch3012Act.getLoadProgress(activity).showError(R.string.loadfail,
                            true, false, "255");
                    DynAdvanceSearch3012Act.getLoadProgress(activity).setInterfaceRef(
                            new AdvanceSearchReloadListener(this));
                    return;
                }
                // Progress is hidden before verification runs. If the check then fails, the same
                // error is shown again.
                DynAdvanceSearch3012Act.getLoadProgress(activity).hidden();
                // verifyResult receives the response and the message to use on failure. A false
                // return shows the load-fail error, but registers AdvanceSearchReloadNotifier
                // rather than the transport-failure listener.
                if (!DynAdvanceSearch3012Act.verifyResult(activity, s, "获取数据失败,请重试")) {
                    DynAdvanceSearch3012Act.getLoadProgress(activity).showError(R.string.loadfail,
                            true, false, "255");
                    DynAdvanceSearch3012Act.getLoadProgress(activity).setInterfaceRef(
                            new AdvanceSearchReloadNotifier(this));
                    return;
                }
                // The keyArray and tabArray parts of the same response are parsed with type tokens
                // that supply the element type. Both lists are stored on the activity before any
                // build step runs.
                DynAdvanceSearch3012Act.setHotKeyList(activity, JsonParserDyn.parseItem2Vo(s,
                        new Dyn3012HotKeyVoTypeToken(this).getType(),
                        "keyArray"));
                DynAdvanceSearch3012Act.setTabList(activity, JsonParserDyn.parseItem2Vo(s,
                        new Dyn3012TabVoTypeToken(this).getType(),
                        "tabArray"));
                // Cells and tabs are rebuilt only for a verified response. Either error path
                // returns earlier and leaves them as they were.
                DynAdvanceSearch3012Act.buildHotKeyCells(activity);
                DynAdvanceSearch3012Act.buildHistoryCells(activity);
                DynAdvanceSearch3012Act.buildTabs(activity);

                // The hot-key panel is shown before the input is focused. ShowKeyboardTask2 only
                // opens the keyboard while the hot-key scroll view is visible.
                DynAdvanceSearch3012Act.showHotKeyPanel(activity, true);
                DynAdvanceSearch3012Act.focusSearchInput(activity);
                return;
            }
            case 2: {
                // The pull-down header is completed first, so it stops refreshing on every
                // outcome, including the early error return below.
                DynAdvanceSearch3012Act.getNewsListView(activity).getListView()
                        .onHeadRefreshComplete();
                // 初始化时，获取失败点击重试
                if (null == DynAdvanceSearch3012Act.getNewsAdapter(activity)) {
                    // NO_DATA and WEB_ERROR end here with a tap-to-retry prompt only while no news
                    // adapter exists, that is, on first load. Once an adapter is set, these values
                    // are not filtered and reach the parser.
                    if (WebServiceRequest.NO_DATA.equals(s) || WebServiceRequest.WEB_ERROR.equals(s)) {
                        DynAdvanceSearch3012Act.getNewsListView(activity).showNull("搜索失败，点击重试");
                        return;
                    }
                }

                // Rows are read from searchResultArray using the news element type. The "count"
                // key is passed to the parser as well.
                ArrayList tempNewsList = JsonParserDyn.parseJson2List(s,
                        new Dyn3012ReturnNewsVoTypeToken(this).getType(),
                        "searchResultArray", "count");
                // 重新搜索
                if (DynAdvanceSearch3012Act.getNewsPage(activity) == 1) {
                    // Page 1 means a fresh search, so old rows are dropped before the new batch is
                    // added.
                    DynAdvanceSearch3012Act.getNewsList(activity).clear();
                }

                // Only a non-null, non-empty batch is appended and triggers nextNewsPage. Example:
                // a first search on page 1 that returns 10 rows empties the list, adds the 10 rows
                // and calls nextNewsPage. A later empty batch adds nothing and skips nextNewsPage.
                // On page 1, an empty batch therefore leaves the list empty.
                if (null != tempNewsList && tempNewsList.size() > 0) {
                    DynAdvanceSearch3012Act.getNewsList(activity).addAll(tempNewsList);
                    DynAdvanceSearch3012Act.nextNewsPage(activity);
                }

                // The adapter is created and attached to the list view only once. Later results
                // only change the list and call notifyDataSetChanged.
                if (null == DynAdvanceSearch3012Act.getNewsAdapter(activity)) {
                    DynAdvanceSearch3012Act.setNewsAdapter(activity, new DynSearch3012NewsAdapter(DynAdvanceSearch3012Act.getNewsContext(activity),
                            DynAdvanceSearch3012Act.getNewsList(activity)));
                    DynAdvanceSearch3012Act.getNewsListView(activity).getListView().setAdapter(DynAdvanceSearch3012Act.getNewsAdapter(activity));
                } else {
                    DynAdvanceSearch3012Act.getNewsAdapter(activity).notifyDataSetChanged();
                }

                // applyListResult receives the merged list and its list view after the adapter is
                // up to date.
                DynAdvanceSearch3012Act.applyListResult(activity, DynAdvanceSearch3012Act.getNewsList(activity), DynAdvanceSearch3012Act.getNewsListView(activity));
                return;
            }

            case 3: {
                // Product results follow the same steps as news, using the product list, page,
                // adapter and type token.
                DynAdvanceSearch3012Act.getProductListView(activity).getListView()
                        .onHeadRefreshComplete();
                // 初始化时，获取失败点击重试
                if (null == DynAdvanceSearch3012Act.getProductAdapter(activity)) {
                    if (WebServiceRequest.NO_DATA.equals(s) || WebServiceRequest.WEB_ERROR.equals(s)) {
                        DynAdvanceSearch3012Act.getProductListView(activity).showNull("搜索失败，点击重试");
                        return;
                    }
                }

                ArrayList tempProList = JsonParserDyn.parseJson2List(s,
                        new Dyn3012ReturnProductVoTypeToken(this).getType(),
                        "searchResultArray", "count");
                // 重新搜索
                if (DynAdvanceSearch3012Act.getProductPage(activity) == 1) {
                    DynAdvanceSearch3012Act.getProductList(activity).clear();
                }

                if (null != tempProList && tempProList.size() > 0) {
                    DynAdvanceSearch3012Act.getProductList(activity).addAll(tempProList);
                    DynAdvanceSearch3012Act.nextProductPage(activity);
                }

                if (null == DynAdvanceSearch3012Act.getProductAdapter(activity)) {
                    DynAdvanceSearch3012Act.setProductAdapter(activity, new DynSearch3012ProductAdapter(DynAdvanceSearch3012Act.getProductContext(activity),
                            DynAdvanceSearch3012Act.getProductList(activity)));
                    DynAdvanceSearch3012Act.getProductListView(activity).getListView().setAdapter(DynAdvanceSearch3012Act.getProductAdapter(activity));
                } else {
                    DynAdvanceSearch3012Act.getProductAdapter(activity).notifyDataSetChanged();
                }

                DynAdvanceSearch3012Act.applyListResult(activity, DynAdvanceSearch3012Act.getProductList(activity), DynAdvanceSearch3012Act.getProductListView(activity));
                return;
            }

            case 4: {
                // Shop results follow the same steps as news, using the shop list, page, adapter
                // and type token.
                DynAdvanceSearch3012Act.getShopListView(activity).getListView()
                        .onHeadRefreshComplete();
                // 初始化时，获取失败点击重试
                if (null == DynAdvanceSearch3012Act.getShopAdapter(activity)) {
                    if (WebServiceRequest.NO_DATA.equals(s) || WebServiceRequest.WEB_ERROR.equals(s)) {
                        DynAdvanceSearch3012Act.getShopListView(activity).showNull("搜索失败，点击重试");
                        return;
                    }
                }

                ArrayList tempShopList = JsonParserDyn.parseJson2List(s,
                        new Dyn3012ReturnShopVoTypeToken(this).getType(),
                        "searchResultArray", "count");
                // 重新搜索
                if (DynAdvanceSearch3012Act.getShopPage(activity) == 1) {
                    DynAdvanceSearch3012Act.getShopList(activity).clear();
                }

                if (null != tempShopList && tempShopList.size() > 0) {
                    DynAdvanceSearch3012Act.getShopList(activity).addAll(tempShopList);
                    DynAdvanceSearch3012Act.nextShopPage(activity);
                }

                if (null == DynAdvanceSearch3012Act.getShopAdapter(activity)) {
                    DynAdvanceSearch3012Act.setShopAdapter(activity, new DynSearch3012ShopAdapter(DynAdvanceSearch3012Act.getShopContext(activity),
                            DynAdvanceSearch3012Act.getShopList(activity)));
                    DynAdvanceSearch3012Act.getShopListView(activity).getListView().setAdapter(DynAdvanceSearch3012Act.getShopAdapter(activity));
                } else {
                    DynAdvanceSearch3012Act.getShopAdapter(activity).notifyDataSetChanged();
                }

                DynAdvanceSearch3012Act.applyListResult(activity, DynAdvanceSearch3012Act.getShopList(activity), DynAdvanceSearch3012Act.getShopListView(activity));
                return;
            }

            case 5: {
                // Tieba results follow the same steps as news, using the tieba list, page, adapter
                // and type token.
                DynAdvanceSearch3012Act.getTiebaListView(activity).getListView()
                        .onHeadRefreshComplete();
                // 初始化时，获取失败点击重试
                if (null == DynAdvanceSearch3012Act.getTiebaAdapter(activity)) {
                    if (WebServiceRequest.NO_DATA.equals(s) || WebServiceRequest.WEB_ERROR.equals(s)) {
                        DynAdvanceSearch3012Act.getTiebaListView(activity).showNull("搜索失败，点击重试");
                        return;
                    }
                }

                ArrayList tempTiebaList = JsonParserDyn.parseJson2List(s,
                        new Dyn3012ReturnTiebaVoTypeToken(this).getType(),
                        "searchResultArray", "count");
                // 重新搜索
                if (DynAdvanceSearch3012Act.getTiebaPage(activity) == 1) {
                    DynAdvanceSearch3012Act.getTiebaList(activity).clear();
                }

                if (null != tempTiebaList && tempTiebaList.size() > 0) {
                    DynAdvanceSearch3012Act.getTiebaList(activity).addAll(tempTiebaList);
                    DynAdvanceSearch3012Act.nextTiebaPage(activity);
                }

                if (null == DynAdvanceSearch3012Act.getTiebaAdapter(activity)) {
                    DynAdvanceSearch3012Act.setTiebaAdapter(activity, new DynSearch3012TiebaAdapter(DynAdvanceSearch3012Act.getTiebaContext(activity),
                            DynAdvanceSearch3012Act.getTiebaList(activity)));
                    DynAdvanceSearch3012Act.getTiebaListView(activity).getListView().setAdapter(DynAdvanceSearch3012Act.getTiebaAdapter(activity));
                } else {
                    DynAdvanceSearch3012Act.getTiebaAdapter(activity).notifyDataSetChanged();
                }

                DynAdvanceSearch3012Act.applyListResult(activity, DynAdvanceSearch3012Act.getTiebaList(activity), DynAdvanceSearch3012Act.getTiebaListView(activity));
                return;
            }

            case 6: {
                DynAdvanceSearch3012Act.getPayListView(activity).getListView()
                        .onHeadRefreshComplete();
                // 初始化时，获取失败点击重试
                if (null == DynAdvanceSearch3012Act.getPayAdapter(activity)) {
                    if (WebServiceRequest.NO_DATA.equals(s) || WebServiceRequest.WEB_ERROR.equals(s)) {
                        DynAdvanceSearch3012Act.getPayListView(activity).showNull("搜索失败，点击重试");
                        return;
                    }
                }

                // Pay rows use the SortListItemVo type token and are shown through
                // DynPayReadBuylistAdapter; otherwise the steps match news.
                ArrayList tempPayList = JsonParserDyn.parseJson2List(s,
                        new SortListItemVoTypeToken(this).getType(),
                        "searchResultArray", "count");
                // 重新搜索
                if (DynAdvanceSearch3012Act.getPayPage(activity) == 1) {
                    DynAdvanceSearch3012Act.getPayList(activity).clear();
                }

                if (null != tempPayList && tempPayList.size() > 0) {
                    DynAdvanceSearch3012Act.getPayList(activity).addAll(tempPayList);
                    DynAdvanceSearch3012Act.nextPayPage(activity);
                }

                if (null == DynAdvanceSearch3012Act.getPayAdapter(activity)) {
                    DynAdvanceSearch3012Act.setPayAdapter(activity, new DynPayReadBuylistAdapter(DynAdvanceSearch3012Act.getPayContext(activity),
                            DynAdvanceSearch3012Act.getPayList(activity)));
                    DynAdvanceSearch3012Act.getPayListView(activity).getListView().setAdapter(DynAdvanceSearch3012Act.getPayAdapter(activity));
                } else {
                    DynAdvanceSearch3012Act.getPayAdapter(activity).notifyDataSetChanged();
                }

                DynAdvanceSearch3012Act.applyListResult(activity, DynAdvanceSearch3012Act.getPayList(activity), DynAdvanceSearch3012Act.getPayListView(activity));
                return;
            }

            case 7: {
                DynAdvanceSearch3012Act.getInfoListView(activity).getListView()
                        .onHeadRefreshComplete();
                // 初始化时，获取失败点击重试
                if (null == DynAdvanceSearch3012Act.getInfoAdapter(activity)) {
                    if (WebServiceRequest.NO_DATA.equals(s) || WebServiceRequest.WEB_ERROR.equals(s)) {
                        DynAdvanceSearch3012Act.getInfoListView(activity).showNull("搜索失败，点击重试");
                        return;
                    }
                }

                // Info rows are read from infoReleaseList rather than searchResultArray.
                ArrayList tempInfoList = JsonParserDyn.parseJson2List(s,
                        new InfoListBaseVoTypeToken(this).getType(),
                        "infoReleaseList", "count");
                // 重新搜索
                if (DynAdvanceSearch3012Act.getInfoPage(activity) == 1) {
                    DynAdvanceSearch3012Act.getInfoList(activity).clear();
                }

                if (null != tempInfoList && tempInfoList.size() > 0) {
                    DynAdvanceSearch3012Act.getInfoList(activity).addAll(tempInfoList);
                    DynAdvanceSearch3012Act.nextInfoPage(activity);
                }

                if (null == DynAdvanceSearch3012Act.getInfoAdapter(activity)) {
                    DynAdvanceSearch3012Act.setInfoAdapter(activity, new InfoListAdapter(DynAdvanceSearch3012Act.getInfoHostContext(activity),
                            DynAdvanceSearch3012Act.getInfoList(activity)));
                    DynAdvanceSearch3012Act.getInfoListView(activity).getListView().setAdapter(DynAdvanceSearch3012Act.getInfoAdapter(activity));
                } else {
                    DynAdvanceSearch3012Act.getInfoAdapter(activity).notifyDataSetChanged();
                }

                DynAdvanceSearch3012Act.applyListResult(activity, DynAdvanceSearch3012Act.getInfoList(activity), DynAdvanceSearch3012Act.getInfoListView(activity));
                return;
            }

            case 8: {
                DynAdvanceSearch3012Act.getServiceListView(activity).getListView()
                        .onHeadRefreshComplete();
                // 初始化时，获取失败点击重试
                if (null == DynAdvanceSearch3012Act.getServiceAdapter(activity)) {
                    if (WebServiceRequest.NO_DATA.equals(s) || WebServiceRequest.WEB_ERROR.equals(s)) {
                        DynAdvanceSearch3012Act.getServiceListView(activity).showNull("搜索失败，点击重试");
                        return;
                    }
                }

                // Service rows come from liveServiceList. The adapter is built with the extra
                // arguments false and "0".
                ArrayList tempServiceList = JsonParserDyn.parseJson2List(s,
                        new LiveServiceInfoVoTypeToken(this).getType(),
                        "liveServiceList", "count");
                // 重新搜索
                if (DynAdvanceSearch3012Act.getServicePage(activity) == 1) {
                    DynAdvanceSearch3012Act.getServiceList(activity).clear();
                }

                if (null != tempServiceList && tempServiceList.size() > 0) {
                    DynAdvanceSearch3012Act.getServiceList(activity).addAll(tempServiceList);
                    DynAdvanceSearch3012Act.nextServicePage(activity);
                }

                if (null == DynAdvanceSearch3012Act.getServiceAdapter(activity)) {
                    DynAdvanceSearch3012Act.setServiceAdapter(activity, new LiveServiceBaseAdapter(DynAdvanceSearch3012Act.getServiceShopContext(activity),
                            DynAdvanceSearch3012Act.getServiceList(activity), false, "0"));
                    DynAdvanceSearch3012Act.getServiceListView(activity).getListView().setAdapter(DynAdvanceSearch3012Act.getServiceAdapter(activity));
                } else {
                    DynAdvanceSearch3012Act.getServiceAdapter(activity).notifyDataSetChanged();
                }

                DynAdvanceSearch3012Act.applyListResult(activity, DynAdvanceSearch3012Act.getServiceList(activity), DynAdvanceSearch3012Act.getServiceListView(activity));
                return;
            }

            case 9: {
                DynAdvanceSearch3012Act.getServiceShopListView(activity).getListView()
                        .onHeadRefreshComplete();
                // 初始化时，获取失败点击重试
                if (null == DynAdvanceSearch3012Act.getServiceShopAdapter(activity)) {
                    if (WebServiceRequest.NO_DATA.equals(s) || WebServiceRequest.WEB_ERROR.equals(s)) {
                        DynAdvanceSearch3012Act.getServiceShopListView(activity).showNull("搜索失败，点击重试");
                        return;
                    }
                }

                // Service shop rows come from serviceShopList. Their adapter takes the same extra
                // arguments, false and "0".
                ArrayList tempServiceShopList = JsonParserDyn.parseJson2List(s,
                        new LiveServiceShopInfoVoTypeToken(this).getType(),
                        "serviceShopList", "count");
                // 重新搜索
                if (DynAdvanceSearch3012Act.getServiceShopPage(activity) == 1) {
                    DynAdvanceSearch3012Act.getServiceShopList(activity).clear();
                }

                if (null != tempServiceShopList && tempServiceShopList.size() > 0) {
                    DynAdvanceSearch3012Act.getServiceShopList(activity).addAll(tempServiceShopList);
                    DynAdvanceSearch3012Act.nextServiceShopPage(activity);
                }

                if (null == DynAdvanceSearch3012Act.getServiceShopAdapter(activity)) {
                    DynAdvanceSearch3012Act.setServiceShopAdapter(activity, new LiveServiceShopBaseAdapter(DynAdvanceSearch3012Act.getServiceShopHostContext(activity),
                            DynAdvanceSearch3012Act.getServiceShopList(activity), false, "0"));
                    DynAdvanceSearch3012Act.getServiceShopListView(activity).getListView().setAdapter(DynAdvanceSearch3012Act.getServiceShopAdapter(activity));
                } else {
                    DynAdvanceSearch3012Act.getServiceShopAdapter(activity).notifyDataSetChanged();
                }

                DynAdvanceSearch3012Act.applyListResult(activity, DynAdvanceSearch3012Act.getServiceShopList(activity), DynAdvanceSearch3012Act.getServiceShopListView(activity));
                return;
            }



        }
    }

    /**
     * Handler's no-argument constructor runs implicitly and binds to the calling thread's Looper.
     * This handler must therefore be created on a thread that has one, or construction throws.
     */
    @SuppressLint("HandlerLeak")
    private SearchResultHandler(DynAdvanceSearch3012Act dynadvancesearch3012act) {
        activity = dynadvancesearch3012act;
    }

    // The watcher argument is not used.
    public SearchResultHandler(DynAdvanceSearch3012Act dynadvancesearch3012act, SearchTextWatcher watcher) {
        this(dynadvancesearch3012act);
    }

    /**
     * The only reference the handler keeps. Every case reads and writes the search state through
     * this activity's static accessors.
     */
    final DynAdvanceSearch3012Act activity;
}
