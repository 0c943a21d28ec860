/*
 * Shows the paged reviews for one service, whose id comes from the intent extra "serviceId",
 * filtered by the tab that is selected. getDetail posts the filter type, the service id, the page
 * number and a page size of 20 to getServiceShopCommList, with CommListHandler as the target for
 * the reply. The static methods at the end let that handler store the count and summary and call
 * applyList, which runs setData. setData updates the tab counts, replaces or extends the shared
 * comm list and advances currPage. Each tab click resets the type and sets currPage back to 1
 * before requesting again, so the next setData starts from an empty list.
 */
package cn.cyrenia.vertify.activity.reserve.liveService;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.reserve.liveService.CommListInfoVo;
import cn.cyrenia.mcd.vo.reserve.liveService.GetServiceShopCommList;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.activity.reserve.liveService.adapter.CommListDetailAdapter;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.CommListHandler;

/**
 *
 * 服务评论列表
 *
 */
public class CommListDetail extends BaseAct implements View.OnClickListener {

    // listView
    private PullDownListView listView;
    //自定义adapter
    private CommListDetailAdapter adapter;
    // 当前页
    private int currPage = 1;

    /**
     * Summary holding the per-category counts shown on the tabs, set through setDetailInfoVo.
     */
    private GetServiceShopCommList detailInfoVo;
    /**
     * Rows from every page loaded for the current filter. The adapter is built on this same
     * object, so it must be cleared and refilled, never replaced.
     */
    private ArrayList<CommListInfoVo> comm = new ArrayList<CommListInfoVo>();
    private TextView tv_CommAll;
    private TextView tv_CommRecommend;
    private TextView tv_CommCommonly;
    private TextView tv_Map;
    private TextView tv_Dissatisfied;
    private Button but_Back;
    /**
     * Filter codes sent to the server: "0" all, "1" recommended, "2" normal, "3" dissatisfied, "4"
     * with pictures.
     */
    private String type = "0";
    private Dialog loadDialog;
    private String serviceId;
    // loading进度条
    private LoadDataProgress load;
    private final int GETDETAIL_WHAT = 1;
    //获取详情方法
    private final String METHOD_GETDETAIL = "getServiceShopCommList";
    private CommListHandler handler;
    private String count;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903279);
        HQCHApplication.addActivity(this);
        serviceId = getIntent().getStringExtra("serviceId");
        initWidget();
    }

    /**
     * 初始化控件
     */
    private void initWidget() {
        load = (LoadDataProgress) findViewById(2131101833);
        listView = (PullDownListView) findViewById(2131101832);
        but_Back = (Button) findViewById(2131101825);
        tv_CommAll = (TextView) findViewById(2131101826);
        tv_CommRecommend = (TextView) findViewById(2131101827);
        tv_CommCommonly = (TextView) findViewById(2131101828);
        tv_Map = (TextView) findViewById(2131101829);
        tv_Dissatisfied = (TextView) findViewById(2131101830);
        loadDialog = createLoadingDialog(2131361836);
        // The All tab starts highlighted, to match the initial type "0".
        FunctionPublic.setTextColor(tv_CommAll, "ffffff");
        but_Back.setOnClickListener(this);
        tv_CommCommonly.setOnClickListener(this);
        tv_CommRecommend.setOnClickListener(this);
        tv_CommAll.setOnClickListener(this);
        tv_Map.setOnClickListener(this);
        tv_Dissatisfied.setOnClickListener(this);
        // The handler has to be created before the first getDetail call, because each request is
        // built with it.
        handler = new CommListHandler(this, null);
        getDetail(GETDETAIL_WHAT);

    }

    /**
     * 获取评论列表的数据
     */
    private void getDetail(int what) {

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("appId", "YOUR_APP_ID");
        map.put("type", type);
        map.put("serviceId", serviceId);
        // currPage names the page asked for; setData moves it forward only after a reply that has
        // rows.
        map.put("currPage", currPage);
        map.put("pageSize", 20);

        WebServicePool WebServicePool = new WebServicePool(what, handler,
                "json", map2Json(map), "http://ws.example",
                YYGYContants.LIVESERVICE_BASE, METHOD_GETDETAIL);
        WebServicePool.doRequest(WebServicePool);
    }

    private void setData(ArrayList<CommListInfoVo> commList) {
        // The tab counts are refreshed only once a summary has been stored, so until then they
        // keep their layout text.
        if(detailInfoVo != null)
        {
            tv_CommAll.setText("全部");
            tv_CommRecommend.setText("推荐(" + detailInfoVo.getRecommendedCount() + ")");
            tv_CommCommonly.setText("一般(" + detailInfoVo.getNormalCount() + ")");
            tv_Map.setText("有图(" + detailInfoVo.getPicCount() + ")");
            tv_Dissatisfied.setText("不满意(" + detailInfoVo.getUnsatisfyCount() + ")");
        }
        // Page 1 means a first load or a new filter, so the rows of the previous filter are
        // dropped before the new ones are added.
        if (currPage == 1) {
            comm.clear();
        }

        // An empty or null page leaves currPage unchanged, so the next request asks for the same
        // page again. For example, after two pages of 20 rows each, comm holds 40 rows and
        // currPage is 3.
        if (commList != null && commList.size() > 0) {
            comm.addAll(commList);
            currPage++;
        }

        // The adapter is created once on comm; after that, refilling comm plus
        // notifyDataSetChanged is enough to redraw.
        if (adapter == null) {
            adapter = new CommListDetailAdapter(this, comm);
            listView.setAdapter(adapter);

        } else {
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131101825:
                finish();
                break;
            case 2131101826:
                // currPage is reset before the request is made so that page 1 is asked for and
                // setData clears the old rows. Then every tab's style is reset and the clicked tab
                // is highlighted.
                type = "0";
                currPage = 1;
                getDetail(GETDETAIL_WHAT);
                setTextColor();
                tv_CommAll.setBackgroundResource(2130838259);
                FunctionPublic.setTextColor(tv_CommAll, "ffffff");
                break;
            case 2131101827:
                type = "1";
                currPage = 1;
                getDetail(GETDETAIL_WHAT);
                setTextColor();
                tv_CommRecommend.setBackgroundResource(2130838259);
                FunctionPublic.setTextColor(tv_CommRecommend, "ffffff");
                break;
            case 2131101828:
                type = "2";
                currPage = 1;
                getDetail(GETDETAIL_WHAT);
                setTextColor();
                tv_CommCommonly.setBackgroundResource(2130838259);
                FunctionPublic.setTextColor(tv_CommCommonly, "ffffff");
                break;
            case 2131101829:
                type = "4";
                currPage = 1;
                getDetail(GETDETAIL_WHAT);
                setTextColor();
                tv_Map.setBackgroundResource(2130838259);
                FunctionPublic.setTextColor(tv_Map, "ffffff");
                break;
            case 2131101830:
                // The tab codes do not follow the tab order: Dissatisfied sends "3" and the
                // picture tab sends "4".
                type = "3";
                currPage = 1;
                getDetail(GETDETAIL_WHAT);

                setTextColor();
                tv_Dissatisfied.setBackgroundResource(2130838259);
                FunctionPublic.setTextColor(tv_Dissatisfied, "ffffff");
                break;
            default:break;
        }
    }

    /**
     * 将所有标签恢复为未选中样式
     */
    private void setTextColor()
    {
        // Puts all five tabs back to grey text and the unselected background, so that only the tab
        // styled afterwards looks selected.
        FunctionPublic.setTextColor(tv_CommAll, "666666");
        FunctionPublic.setTextColor(tv_Dissatisfied, "666666");
        FunctionPublic.setTextColor(tv_CommCommonly, "666666");
        FunctionPublic.setTextColor(tv_Map, "666666");
        FunctionPublic.setTextColor(tv_CommRecommend, "666666");
        tv_CommAll.setBackgroundResource(2130838255);
        tv_Dissatisfied.setBackgroundResource(2130838255);
        tv_CommCommonly.setBackgroundResource(2130838255);
        tv_Map.setBackgroundResource(2130838255);
        tv_CommRecommend.setBackgroundResource(2130838255);
    }

    // 供评论列表的handler和监听器调用
    public static PullDownListView getListView(CommListDetail owner) {
        return owner.listView;
    }

    public static LoadDataProgress getLoad(CommListDetail owner) {
        return owner.load;
    }

    public static String getCount(CommListDetail owner) {
        return owner.count;
    }

    public static void setCount(CommListDetail owner, String count) {
        owner.count = count;
    }

    public static GetServiceShopCommList getDetailInfoVo(CommListDetail owner) {
        return owner.detailInfoVo;
    }

    public static void setDetailInfoVo(CommListDetail owner, GetServiceShopCommList detailInfoVo) {
        owner.detailInfoVo = detailInfoVo;
    }

    public static void applyList(CommListDetail owner, ArrayList<CommListInfoVo> commList) {
        // The handler's route into setData, which is private.
        owner.setData(commList);
    }

    public static ArrayList<CommListInfoVo> getComm(CommListDetail owner) {
        return owner.comm;
    }

    public static void requestDetail(CommListDetail owner, int what) {
        owner.getDetail(what);
    }
}
