/*
 * Searches released information by keyword within the source passed in by the previous screen.
 * initWidget keeps the progress view and the list hidden, focuses the input and schedules
 * SearchAllShowInputTask to run one second later. It then attaches key, refresh, footer-refresh
 * and item-click listeners, each given the activity. getDetail sends one page request at a time,
 * gated by isComplete, and the reply goes to InfoReleaseSearchAllHandler. setData adds each page
 * to itemList and advances currPage, and checkResult reports the totals to the list footer.
 */
package cn.cyrenia.vertify.activity.infoRelease;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.inforelease.InfoListBaseVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.activity.infoRelease.adapter.InfoListAdapter;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

import unnamed.InfoReleaseSearchAllFootRefreshListener;
import unnamed.InfoReleaseSearchAllHandler;
import unnamed.InfoReleaseSearchAllItemClickListener;
import unnamed.InfoReleaseSearchAllKeyListener;
import unnamed.InfoReleaseSearchAllRefreshListener;
import unnamed.SearchAllShowInputTask;

/**
 * 信息网首页搜索
 */
public class InfoReleaseSearchAll extends BaseAct{
    private final String METHOD_GETDETAIL = "getInfoSearchResult";
    private final int GETDETAIL_WHAT =1;

    private RelativeLayout ll_background;

    private EditText et_search;
    private Button btn_cancle;

    private InfoReleaseSearchAllHandler handler;
    private PullDownListView listView;
    private LoadDataProgress load;
    private InfoListAdapter adapter;

    private String sourceId; //上一个页面传来的
    private String keyWord;
    private int currPage = 1;//默认第一页
    private String count;//总条数

    /**
     * Holds every page loaded so far. setData clears it when the page counter is 1 and appends to
     * it otherwise.
     */
    private ArrayList<InfoListBaseVo> itemList = new ArrayList<InfoListBaseVo>();//全部数据，可累加
    /**
     * Lets only one search request run at a time.
     */
    private boolean isComplete = true;//请求是否已完成

    //供Handler及监听器等外部类访问
    public static int resetCurrPage(InfoReleaseSearchAll all, int page) {
        // The page argument is ignored and the counter always goes back to 1, so the next setData
        // replaces the list instead of appending.
        all.currPage = 1;
        return 1;
    }

    public static EditText getEtSearch(InfoReleaseSearchAll all) {
        return all.et_search;
    }

    public static String setKeyWord(InfoReleaseSearchAll all, String keyWord) {
        all.keyWord = keyWord;
        return keyWord;
    }

    public static void callSetData(InfoReleaseSearchAll all, ArrayList<InfoListBaseVo> list) {
        all.setData(list);
    }

    public static PullDownListView getListView(InfoReleaseSearchAll all) {
        return all.listView;
    }

    public static String setCount(InfoReleaseSearchAll all, String count) {
        all.count = count;
        return count;
    }

    /**
     * Always requests with GETDETAIL_WHAT, whatever whatFlag holds.
     */
    public static void callGetDetail(InfoReleaseSearchAll all, int whatFlag) {
        all.getDetail(all.GETDETAIL_WHAT);
    }

    public static LoadDataProgress getLoad(InfoReleaseSearchAll all) {
        return all.load;
    }

    public static ArrayList<InfoListBaseVo> getItemList(InfoReleaseSearchAll all) {
        // Returns the same list object the activity keeps, not a copy.
        return all.itemList;
    }

    public static void callCheckResult(InfoReleaseSearchAll all) {
        all.checkResult();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inforelease_searchall);
        sourceId = getIntent().getStringExtra("sourceId");
        initWidget();
    }

    private void initWidget(){
        load = (LoadDataProgress) findViewById(R.id.load);
        // The progress view and the results stay hidden until a search is made.
        load.hidden();
        ll_background = (RelativeLayout) findViewById(R.id.rel_background);
        et_search = (EditText) findViewById(R.id.et_search);
        listView = (PullDownListView) findViewById(R.id.xlist_inforelease_detail);
        listView.setVisibility(View.GONE);

        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, ll_background);

        handler = new InfoReleaseSearchAllHandler(this,null);
        btn_cancle = (Button) findViewById(R.id.btn_cancle);

        et_search.requestFocus();
        //延迟1秒后执行
        java.util.Timer timer = new java.util.Timer();
        // The task runs on the Timer's own thread, one second after focus is requested.
        timer.schedule(new SearchAllShowInputTask(this), 1000);

        // Each listener is given the activity, so it can use the static accessors above.
        et_search.setOnKeyListener(new InfoReleaseSearchAllKeyListener(this));
        listView.setonRefreshListener(new InfoReleaseSearchAllRefreshListener(this), true);
        listView.setonFootRefreshListener(new InfoReleaseSearchAllFootRefreshListener(this));
        listView.setOnItemClickListener(new InfoReleaseSearchAllItemClickListener(this));


        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * 检索所有信息
     */
    private void getDetail(int whatFlag){
        if (isComplete) {//请求未完成时不再发起新请求，在setData中恢复
            isComplete = false;
            // Sends sourceId, the current keyWord and currPage, with pages of 20. The reply goes
            // to handler under whatFlag.
            Map<String, Object> paramsMap = new HashMap<String, Object>();
            paramsMap.put("appId", "10800619");
            paramsMap.put("memberId", getInfo().getUserId());
            paramsMap.put("sourceId", sourceId);
            paramsMap.put("keyword", keyWord);
            paramsMap.put("currPage", currPage);
            paramsMap.put("pageSize", 20);
            WebServicePool pool = new WebServicePool(whatFlag, handler, "json", map2Json(paramsMap),
                    "http://api.infosite.example", YYGYContants.INFO_RELEASE_BASE, METHOD_GETDETAIL);
            pool.doRequest(pool);
        }
    }

    private void setData(ArrayList<InfoListBaseVo> list){
        // Example: starting from page 1, a reply of 20 items leaves itemList at 20 and currPage at
        // 2. A following reply of 15 appends to 35 and moves to page 3. An empty reply adds
        // nothing and keeps the page, so the next load asks for the same page again.
        if (currPage==1) {
            itemList.clear();
        }
        if (list != null && list.size() > 0) {
            itemList.addAll(list);
            currPage++;
        }

        // The adapter is created once over itemList; later pages only notify it of changes.
        if (adapter == null) {
            adapter = new InfoListAdapter(this, itemList);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        isComplete = true;//再设为true
    }

    private void checkResult(){
        // An empty list shows a toast and reports 0, 0 to the footer. With count "35" and 35 items
        // loaded, the footer gets onFootNodata(35, 35).
        if (itemList.size()==0) {
            HQCHApplication.instance.initToast("暂无内容",Toast.LENGTH_SHORT);
        }
        if (itemList != null && itemList.size() > 0) {
            listView.onFootNodata(FunctionPublic.str2int(count), itemList.size());
        }else{
            listView.onFootNodata(0, 0);
        }
    }
}
