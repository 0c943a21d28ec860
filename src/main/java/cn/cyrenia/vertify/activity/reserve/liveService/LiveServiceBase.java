/*
 * Shows a paged list of live-service items for the category id passed in the intent, fetched from
 * a web service and sortable by several criteria. onCreate reads the id, and initWidget binds the
 * views, shows the street and requests page 1. Responses go to a LiveServiceListHandler, and list
 * listeners reach this activity's private state through the static accessors at the end of the
 * class. currPage and type are the shared state: each sort button and each address change sets
 * type or location, resets currPage to 1 and requests again, so setData replaces the list rather
 * than appending to it.
 */
package cn.cyrenia.vertify.activity.reserve.liveService;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.reserve.liveService.LiveServiceInfoVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.activity.reserve.liveService.adapter.LiveServiceBaseAdapter;
import cn.cyrenia.vertify.base.ClientInitInfoHelpler;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.LiveServiceFootRefreshListener;
import unnamed.LiveServiceItemClickListener;
import unnamed.LiveServiceListHandler;
import unnamed.LiveServiceRefreshListener;

public class LiveServiceBase extends BaseAct implements View.OnClickListener {
    private TextView base_city;                 //定位所在地
    private Button but_back, but_search;
    private LinearLayout ll_location, ll_price;
    private TextView tv_comprehensive, tv_salesvolume, tv_distance, tv_score, tv_price;
    private RelativeLayout rel_topMenu;
    private LoadDataProgress load;
    private View headView;
    private LiveServiceBaseAdapter adapter;
    private LiveServiceListHandler handler;
    private Dialog loadDialog;
    private PullDownListView listView;
    private String count;
    private ClientInitInfoHelpler mHelper;

    /**
     * Request code passed to WebServicePool with every list request; all requests in this class
     * use the same value.
     */
    private final int GETDETAIL_WHAT = 1;
    /**
     * Web-service method name sent by getDetail as the last WebServicePool argument.
     */
    private final String METHOD_GETDETAIL = "getLiveServiceList";
    private String location;        //从定位页获取地址信息
    private String liveServiceSortSourceId;//业务ID
    /**
     * One-based page to request next. setData increments it only when a non-empty page arrives, so
     * after two full pages it is 3.
     */
    private int currPage = 1;
    /**
     * Sent unchanged as the "type" request parameter; only onClick changes it.
     */
    private String type = "1";   //1综合排序，2销量，3服务分，4距离，6价格
    /**
     * The same list instance is handed to the adapter, so setData mutates it in place and
     * notifyDataSetChanged picks up the changes.
     */
    private ArrayList<LiveServiceInfoVo> itemList = new ArrayList<LiveServiceInfoVo>();
    /**
     * Records whether headView is currently attached, so setData never adds it twice.
     */
    private boolean hasHeadView = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.vertify_lift_service_base);
        // Sent as serviceTogetherId in every request and forwarded to the search screen; it is
        // null when the intent lacks the extra.
        liveServiceSortSourceId = this.getIntent().getStringExtra("liveServiceSortSourceId");
        initWidget();
    }

    private void initWidget() {
        base_city = (TextView) this.findViewById(R.id.liveServiceBase_city);
        but_back = (Button) this.findViewById(R.id.liveServiceBase_back);
        but_search = (Button) this.findViewById(R.id.liveServiceBase_search);
        ll_location = (LinearLayout) this.findViewById(R.id.liveServiceBase_choseLocation);
        tv_comprehensive = (TextView) this.findViewById(R.id.liveServiceBase_comprehensive);
        tv_salesvolume = (TextView) this.findViewById(R.id.liveServiceBase_salesvolume);
        tv_distance = (TextView) this.findViewById(R.id.liveServiceBase_distance);
        tv_score = (TextView) this.findViewById(R.id.liveServiceBase_score);
        rel_topMenu = (RelativeLayout) this.findViewById(R.id.liveServiceBase_topMenu);
        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rel_topMenu);
        load = (LoadDataProgress) this.findViewById(R.id.liveServiceBase_loadProgress);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated once and reused; setData attaches or detaches it depending on the first item's
        // isBeyond flag.
        headView = inflater.inflate(R.layout.vertify_acty_notice, null);
        // The comprehensive tab starts highlighted to match the initial type "1".
        FunctionPublic.setTextColor(tv_comprehensive, HQCHApplication.PERSIONCENTER_TOP_COLOR);
        ll_price = (LinearLayout) findViewById(R.id.liveServiceBase_price);
        tv_price = (TextView) findViewById(R.id.liveServiceBase_tv_price);
        handler = new LiveServiceListHandler(LiveServiceBase.this);
        loadDialog = createLoadingDialog(R.string.loading);
        listView = (PullDownListView) findViewById(R.id.liveServiceBase_listview);
        if (YYGYContants.LOCATION_DETAIL != null) {
            base_city.setText("" + YYGYContants.LOCATION_DETAIL.getStreet());
        } else {
            this.initToast("您当前不支持定位,请进行相关设置");
            this.finish();
        }
        initListView();
        // Must be read before getDetail, which sends it as the location parameter.
        location = YYGYContants.LOCATION;   //获得当前的具体位置
        // Initial load: currPage 1 and type "1".
        getDetail(GETDETAIL_WHAT);
        // 添加事件
        but_back.setOnClickListener(this);
        but_search.setOnClickListener(this);
        ll_location.setOnClickListener(this);
        tv_comprehensive.setOnClickListener(this);
        tv_salesvolume.setOnClickListener(this);
        tv_score.setOnClickListener(this);
        tv_distance.setOnClickListener(this);
        ll_price.setOnClickListener(this);
    }

    private void initListView() {
        listView.setonRefreshListener(new LiveServiceRefreshListener(this), true);
        listView.setonFootRefreshListener(new LiveServiceFootRefreshListener(this));
    }

    /**
     * 作用：检查返回的结果
     */
    private void checkResult() {
        // Warns when nothing is loaded, then passes the server total and the loaded size to the
        // footer. For example, count "45" with 40 items gives onFootNodata(45, 40); an empty list
        // gives (0, 0).
        if (itemList.size() == 0) {
            HQCHApplication.instance.initToast("暂无内容", Toast.LENGTH_SHORT);
        }
        if (itemList != null && itemList.size() > 0) {
            listView.onFootNodata(FunctionPublic.str2int(count), itemList.size());
        } else {
            listView.onFootNodata(0, 0);
        }
    }

    private void setData(ArrayList<LiveServiceInfoVo> data) {
        // A first-page response replaces the list instead of extending it.
        if (currPage == 1) {
            itemList.clear();
        }
        // A null or empty page leaves both the list and currPage unchanged, so the next request
        // asks for the same page again.
        if (data != null && data.size() > 0) {
            itemList.addAll(data);
            currPage++;
        }
        if (itemList != null && itemList.size() > 0) {
            // The header appears when the first item's isBeyond is "0" and it is not yet attached.
            if ("0".equals(itemList.get(0).getIsBeyond()) && hasHeadView == false) {//不在服务范围内
                listView.addHeaderView(headView);
                headView.setVisibility(View.VISIBLE);
                hasHeadView = true;
            } else if (listView.getHeaderViewsCount() > 0 && "1".equals(itemList.get(0).getIsBeyond())) {
                headView.setVisibility(View.GONE);
                listView.removeHeaderView(headView);
                hasHeadView = false;
            }
        }
        // The adapter is created once over itemList and set on the list; later calls only notify
        // it of changes.
        if (adapter == null) {
            adapter = new LiveServiceBaseAdapter(LiveServiceBase.this, itemList, true, "1");
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // The item click listener is set again on every data update.
        adapter.setMyItemClick(new LiveServiceItemClickListener(this));
    }


    /**
     * 网络请求获取接口信息
     */
    private void getDetail(int what) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("appId", "YOUR_APP_ID");
        map.put("memberId", this.getInfo().getUserId());
        map.put("location", location);
        map.put("serviceTogetherId", liveServiceSortSourceId);
        map.put("type", type);
        map.put("currPage", currPage);
        // Fixed page size of 20. For example, the third page of a distance sort sends type "4" and
        // currPage 3.
        map.put("pageSize", 20);
        // The JSON body built from the map goes out with the shared handler, which receives the
        // response tagged with what.
        WebServicePool pool = new WebServicePool(what, handler, "json", map2Json(map), "http://ws.liveservice.example",
                YYGYContants.LIVESERVICE_BASE, METHOD_GETDETAIL);
        pool.doRequest(pool);
    }

    /**
     * 作用：点击事件的处理
     */
    @Override
    public void onClick(View view) {
        String color = HQCHApplication.PERSIONCENTER_TOP_COLOR;
        switch (view.getId()) {
            case R.id.liveServiceBase_back:  //返回
                finish();
                break;
            case R.id.liveServiceBase_choseLocation:  //定位
                Intent intent_topic = new Intent(this, ChoseMyAddree.class);
                // Request code 1 is the one onActivityResult checks for.
                startActivityForResult(intent_topic, 1);
                break;
            case R.id.liveServiceBase_search://查询
                Intent intent_search = new Intent(this, LiveServiceSearchAll.class);
                intent_search.putExtra("location", location);
                intent_search.putExtra("liveServiceSortSourceId", liveServiceSortSourceId);
                // Search is always opened with type "1", whatever sort is active here.
                intent_search.putExtra("type", "1");
                startActivity(intent_search);
                break;
            case R.id.liveServiceBase_comprehensive://综合排序
                // Each sort case follows the same steps: show the loading dialog, set type, reset
                // all tab colors, highlight this tab, go back to page 1 and reload.
                loadDialog.show();
                type = "1";
                setTextViewColor();
                FunctionPublic.setTextColor(tv_comprehensive, color);
                // Resetting to page 1 makes setData clear the results of the previous sort.
                currPage = 1;
                getDetail(GETDETAIL_WHAT);
                break;
            case R.id.liveServiceBase_salesvolume://销量
                loadDialog.show();
                type = "2";
                setTextViewColor();
                FunctionPublic.setTextColor(tv_salesvolume, color);
                currPage = 1;
                getDetail(GETDETAIL_WHAT);
                break;
            case R.id.liveServiceBase_score://评分
                loadDialog.show();
                type = "3";
                setTextViewColor();
                FunctionPublic.setTextColor(tv_score, color);
                currPage = 1;
                getDetail(GETDETAIL_WHAT);
                break;
            case R.id.liveServiceBase_distance://距离
                loadDialog.show();
                type = "4";
                setTextViewColor();
                FunctionPublic.setTextColor(tv_distance, color);
                currPage = 1;
                getDetail(GETDETAIL_WHAT);
                break;
            case R.id.liveServiceBase_price://价格
                loadDialog.show();
                type = "6";
                setTextViewColor();
                FunctionPublic.setTextColor(tv_price, color);
                currPage = 1;
                getDetail(GETDETAIL_WHAT);

                break;
        }
    }

    /**
     * 点击后文字颜色的设置
     */
    public void setTextViewColor() {
        // Greys out all five sort tabs so that only the tab highlighted next stands out.
        FunctionPublic.setTextColor(tv_price, "#666666");
        FunctionPublic.setTextColor(tv_comprehensive, "#666666");
        FunctionPublic.setTextColor(tv_salesvolume, "#666666");
        FunctionPublic.setTextColor(tv_distance, "#666666");
        FunctionPublic.setTextColor(tv_score, "#666666");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to a successful return from the address chooser, which supplies the
        // "location" and "name" extras.
        if (requestCode == 1 && resultCode == RESULT_OK) { //选择地址返回
            location = data.getStringExtra("location");
            base_city.setText(data.getStringExtra("name"));
            // A new location restarts paging, so the old results are replaced.
            currPage = 1;
            getDetail(GETDETAIL_WHAT);
        }
    }

    // 供列表的handler和监听器调用
    public static PullDownListView getListView(LiveServiceBase owner) {
        return owner.listView;
    }

    public static LoadDataProgress getLoadProgress(LiveServiceBase owner) {
        return owner.load;
    }

    public static Dialog getLoadDialog(LiveServiceBase owner) {
        return owner.loadDialog;
    }

    /**
     * Stores the server's total item count as a string; checkResult converts it with str2int.
     */
    public static void setCount(LiveServiceBase owner, String count) {
        owner.count = count;
    }

    public static void callSetData(LiveServiceBase owner, ArrayList<LiveServiceInfoVo> data) {
        owner.setData(data);
    }

    public static void invokeCheckResult(LiveServiceBase owner) {
        owner.checkResult();
    }

    public static void requestDetail(LiveServiceBase owner, int what) {
        owner.getDetail(what);
    }

    /**
     * Sets the page directly; a value of 1 makes the next setData clear the list.
     */
    public static void resetCurrPage(LiveServiceBase owner, int currPage) {
        owner.currPage = currPage;
    }

    /**
     * Returns the live backing list, not a copy, so changes made through it show up in the
     * adapter.
     */
    public static ArrayList<LiveServiceInfoVo> getItemList(LiveServiceBase owner) {
        return owner.itemList;
    }
}
