/*
 * Lists the signed-in member's own releases as a paged pull-down list and sends delete,
 * mark-complete and refresh requests for single items. Pages of 20 are requested with the member
 * id, the current page and an optional auditStatus filter taken from the intent. currentPage is
 * the shared state: setData clears the list on page 1 and advances the page only when a batch has
 * items. applyList and runCheckResult are how a fetched page reaches the list and the footer. When
 * there is no user id, the login screen opens first, and the first page is fetched in
 * onActivityResult.
 */
package cn.cyrenia.vertify.activity.infoRelease;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.inforelease.InfoMyReleaseVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.activity.infoRelease.adapter.InfoReleaseListAdapter;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.InfoMyReleaseInfoListFootRefreshListener;
import unnamed.InfoMyReleaseInfoListRefreshListener;
import unnamed.InfoReleaseActionListener;
import unnamed.InfoReleaseHandler;

/**
 * 我的发布
 *
 */
public class InfoMyReleaseInfoList extends BaseAct  implements View.OnClickListener
{
    private LoadDataProgress load;

    private final String METHOD_GETDETAIL = "myInfoReleaseList";
    private final String METHOD_DELETE = "deleteMyReleaseInfo";
    private final String METHOD_REMARK = "remarkInfoComplete";
    private final String METHOD_REFRESH = "infoReleaseRefresh";
    /**
     * GETDETAIL_WHAT is the what code sent with list requests. REQUEST_REFRESH is instead the
     * startActivityForResult code for the login screen, matched in onActivityResult.
     */
    private final int GETDETAIL_WHAT = 1;
    private final int REQUEST_REFRESH = 2;
    private final int DELETE_WHAT = 3;
    private final int REMARK_WHAT = 4;
    private final int REFRESH_WHAT = 5;
    private Button btn_back;

    private RelativeLayout rel_topMenu;

    private InfoReleaseHandler handler;

    private InfoReleaseListAdapter adapter;

    private ArrayList<InfoMyReleaseVo> itemList = new ArrayList<InfoMyReleaseVo>();
    /**
     * Total item count kept as text by setCount. checkResult turns it into an int with str2int
     * only when building the footer.
     */
    private String count;
    /**
     * Page to request next. It starts at 1 and is changed only by setData, onActivityResult and
     * resetCurrentPage.
     */
    private int currentPage = 1;//当前页码

    private String auditStatus;

    private Dialog loadDialog;

    private PullDownListView listView;

    // 供Handler及列表按钮回调访问
    public static ArrayList<InfoMyReleaseVo> getItemList(InfoMyReleaseInfoList l) { return l.itemList; }
    public static Dialog getLoadDialog(InfoMyReleaseInfoList l) { return l.loadDialog; }
    public static LoadDataProgress getLoad(InfoMyReleaseInfoList l) { return l.load; }
    public static PullDownListView getListView(InfoMyReleaseInfoList l) { return l.listView; }
    public static void requestDetail(InfoMyReleaseInfoList l, int what) { l.getDetail(what); }
    /**
     * Setting the page to 1 here makes the next setData clear the list before adding the batch,
     * instead of appending to it.
     */
    public static void resetCurrentPage(InfoMyReleaseInfoList l, int page) { l.currentPage = page; }
    public static void setCount(InfoMyReleaseInfoList l, String count) { l.count = count; }
    public static void applyList(InfoMyReleaseInfoList l, ArrayList<InfoMyReleaseVo> list) { l.setData(list); }
    public static void runCheckResult(InfoMyReleaseInfoList l) { l.checkResult(); }
    /**
     * validateResponse, validateStatus and validateMessage all forward to the same BaseAct
     * checkResult(s, fail, ok) with the same three arguments.
     */
    public static boolean validateResponse(InfoMyReleaseInfoList l, String s, String fail, String ok) { return l.checkResult(s, fail, ok); }
    public static boolean validateStatus(InfoMyReleaseInfoList l, String s, String fail, String ok) { return l.checkResult(s, fail, ok); }
    public static boolean validateMessage(InfoMyReleaseInfoList l, String s, String fail, String ok) { return l.checkResult(s, fail, ok); }
    public static void requestDelete(InfoMyReleaseInfoList l, int what, String id) { l.deleteInfo(what, id); }
    public static void requestRemark(InfoMyReleaseInfoList l, int what, String id) { l.remarkInfo(what, id); }
    public static void requestRefresh(InfoMyReleaseInfoList l, int what, String id) { l.refreshInfo(what, id); }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info_release_my_release_list);
        // Read before initWidget because the getDetail call inside initWidget puts auditStatus
        // into the request.
        auditStatus = this.getIntent().getStringExtra("auditStatus");
        initWidget();

    }

    private void initWidget()
    {
        // Opens login when there is no user id; the list is asked for on the return from it
        // (REQUEST_REFRESH), not before.
        if (getInfo().getUserId() == null)
            startActivityForResult(new Intent(this, YYGYContants.getLoginClass()), REQUEST_REFRESH);

        rel_topMenu = (RelativeLayout) findViewById(R.id.rel_topMenu);
        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rel_topMenu);
        btn_back = (Button) this.findViewById(R.id.btn_back);
        listView = (PullDownListView) findViewById(R.id.listView);

        load = (LoadDataProgress) findViewById(R.id.load);

        btn_back.setOnClickListener(this);

        loadDialog = createLoadingDialog(R.string.loading);
        // Created before the getDetail call below so the pool receives a non-null handler. The
        // loading dialog above is also ready before any request starts.
        handler = new InfoReleaseHandler(this, null);

        // Skipped when there is no user id, so no first request goes out with a null memberId; the
        // login return triggers it instead.
        if (getInfo().getUserId() != null)
            getDetail(GETDETAIL_WHAT);
        //下拉刷新监听
        listView.setonRefreshListener(new InfoMyReleaseInfoListRefreshListener(this), true);
        //footview  剩余item自动加载
        listView.setonFootRefreshListener(new InfoMyReleaseInfoListFootRefreshListener(this));


    }

    /**
     * 请求数据
     */
    private void getDetail(int what)
    {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("appId", "YOUR_APP_ID");
        map.put("memberId", getInfo().getUserId());
        map.put("currPage", currentPage);
        // With 20 items per page and currentPage 3, the server is asked for the third block of 20.
        map.put("pageSize", 20);
        // The filter key is sent only when StringUtil.isNotNull accepts auditStatus; otherwise the
        // request has no auditStatus entry at all.
        if (StringUtil.isNotNull(auditStatus))
            map.put("auditStatus", auditStatus);


        WebServicePool pool = new WebServicePool(
                what,
                handler,
                "json",
                map2Json(map),
                "http://ws.service.example",
                YYGYContants.INFO_RELEASE_BASE,
                METHOD_GETDETAIL);
        pool.doRequest(pool);
    }

    /**
     * 删除 请求数据
     */
    private void deleteInfo(int what, String infoReleaseId)
    {
        // deleteInfo, remarkInfo and refreshInfo build the same body (appId, memberId,
        // infoReleaseId). They differ only in the service method name they send.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("appId", "YOUR_APP_ID");
        map.put("memberId", getInfo().getUserId());
        map.put("infoReleaseId", infoReleaseId);


        WebServicePool pool = new WebServicePool(
                what,
                handler,
                "json",
                map2Json(map),
                "http://ws.service.example",
                YYGYContants.INFO_RELEASE_BASE,
                METHOD_DELETE);
        pool.doRequest(pool);
    }

    /**
     * 信息完成
     */
    private void remarkInfo(int what, String infoReleaseId)
    {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("appId", "YOUR_APP_ID");
        map.put("memberId", getInfo().getUserId());
        map.put("infoReleaseId", infoReleaseId);


        WebServicePool pool = new WebServicePool(
                what,
                handler,
                "json",
                map2Json(map),
                "http://ws.service.example",
                YYGYContants.INFO_RELEASE_BASE,
                METHOD_REMARK);
        pool.doRequest(pool);
    }

    /**
     * 信息刷新
     */
    private void refreshInfo(int what, String infoReleaseId)
    {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("appId", "YOUR_APP_ID");
        map.put("memberId", getInfo().getUserId());
        map.put("infoReleaseId", infoReleaseId);


        WebServicePool pool = new WebServicePool(
                what,
                handler,
                "json",
                map2Json(map),
                "http://ws.service.example",
                YYGYContants.INFO_RELEASE_BASE,
                METHOD_REFRESH);
        pool.doRequest(pool);
    }

    /**
     * 设置适配器
     */
    private void setData(ArrayList<InfoMyReleaseVo> itemListTemp)
    {
        // Checked before currentPage is incremented. Example: page 1 returns 20 items, so the list
        // is cleared, filled to 20, and the page becomes 2. Page 2 then returns 5 items, so the
        // list grows to 25 and the page becomes 3.
        if (currentPage == 1)
        {
            itemList.clear();
        }
        // An empty or null batch leaves currentPage unchanged, so the next footer load asks for
        // the same page again. On page 1 the list has still been cleared.
        if (itemListTemp != null && itemListTemp.size() > 0)
        {
            itemList.addAll(itemListTemp);
            currentPage++;
        }

        if (adapter == null)
        {
            adapter = new InfoReleaseListAdapter(this, itemList);
            listView.setAdapter(adapter);
        }
        else
        {
            adapter.notifyDataSetChanged();
        }
        // A new InfoReleaseActionListener is attached on every call, including the calls that only
        // notify the existing adapter.
        adapter.setReleaseInterface(new InfoReleaseActionListener(this));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // resultCode is not checked, so returning from the login screen by any means resets to
        // page 1 and requests the list with whatever user id getInfo then holds.
        if (requestCode == REQUEST_REFRESH)
        {
            currentPage = 1;
            getDetail(GETDETAIL_WHAT);
        }
    }

    private void checkResult()
    {
        // The empty-list toast is shown before the footer is updated. itemList is created with the
        // field, so the null test below always passes.
        if (itemList.size() == 0)
        {
            HQCHApplication.instance.initToast("暂无内容", Toast.LENGTH_SHORT);
        }

        if (itemList != null && itemList.size() > 0)
        {
            // Example: count "45" with 40 items loaded gives onFootNodata(45, 40).
            listView.onFootNodata(FunctionPublic.str2int(count), itemList.size());
        }
        else
        {
            listView.onFootNodata(0, 0);
        }
    }


    @Override
    public void onClick(View arg0)
    {
        switch (arg0.getId())
        {
            case R.id.btn_back:
                finish();
                break;
        }
    }
}
