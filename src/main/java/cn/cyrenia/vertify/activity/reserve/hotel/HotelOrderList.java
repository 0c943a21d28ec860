/*
 * Shows the signed-in member's hotel orders as a paged, pull-to-refresh list, filtered by a type
 * passed in the starting intent. getDetail and deleteOrder build JSON requests and hand handler to
 * WebServicePool. HotelOrderListHandler and the list listeners in the unnamed package reach back
 * into this activity through the static accessors. Each page of orders goes through setData, which
 * appends it to itemList and advances currPage. checkResult then updates the list footer from the
 * item count and the total held in count.
 */
package cn.cyrenia.vertify.activity.reserve.hotel;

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
import cn.cyrenia.mcd.vo.reserve.hotel.HotelOrderVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.activity.reserve.hotel.adapter.HotelOrderListAdapter;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.HotelOrderListClickListener;
import unnamed.HotelOrderListFootRefreshListener;
import unnamed.HotelOrderListHandler;
import unnamed.HotelOrderListRefreshListener;

public class HotelOrderList extends BaseAct implements View.OnClickListener {

    /**
     * 上个界面传来的类型
     */
    private String type;

    private Button btn_back;
    private RelativeLayout rel_topMenu;

    private Intent intent;
    private LoadDataProgress load;

    /**
     * Total kept as text; checkResult turns it into an int with str2int for the footer.
     */
    private String count; // 分页总数
    private PullDownListView listView;
    private HotelOrderListAdapter adapter;

    private final int GETDETAIL_WHAT = 1;
    private final String METHOD_GETDETAIL = "getMyReserveOrder";
    private final int DELETE_WHAT = 2;
    private final String METHOD_DELETE = "deleteHotelOrder";
    private HotelOrderListHandler handler;
    /**
     * Page number the next getDetail asks for; it starts at 1, and only setData and resetCurrPage
     * change it.
     */
    private int currPage = 1;
    /**
     * The same list object is handed to the adapter, so it is cleared and refilled in place, never
     * replaced.
     */
    private ArrayList<HotelOrderVo> itemList = new ArrayList<HotelOrderVo>();
    private String breakfast;// 是否含早餐
    private String canceltype;// 退订类型

    // 供unnamed包中的监听器与Handler访问
    public static int resetCurrPage(HotelOrderList list, int page) {
        list.currPage = 1;
        return 1;
    }

    public static Intent setOrderIntent(HotelOrderList list, Intent intent) {
        list.intent = intent;
        return intent;
    }

    public static PullDownListView getListView(HotelOrderList list) {
        return list.listView;
    }

    public static String setCount(HotelOrderList list, String count) {
        list.count = count;
        return count;
    }

    /**
     * The what argument is not used; the request always goes out with DELETE_WHAT.
     */
    public static void deleteOrderAt(HotelOrderList list, int what, int position) {
        list.deleteOrder(list.DELETE_WHAT, position);
    }

    public static void applyData(HotelOrderList list, ArrayList data) {
        list.setData(data);
    }

    public static boolean checkResultOf(HotelOrderList list, String result, String errorMsg, String successMsg) {
        return list.checkResult(result, errorMsg, successMsg);
    }

    public static LoadDataProgress getLoad(HotelOrderList list) {
        return list.load;
    }

    public static String setBreakfast(HotelOrderList list, String breakfast) {
        list.breakfast = breakfast;
        return breakfast;
    }

    /**
     * The what argument is not used; the request always goes out with GETDETAIL_WHAT.
     */
    public static void requestDetail(HotelOrderList list, int what) {
        list.getDetail(list.GETDETAIL_WHAT);
    }

    public static String setCanceltype(HotelOrderList list, String canceltype) {
        list.canceltype = canceltype;
        return canceltype;
    }

    public static void showResult(HotelOrderList list) {
        list.checkResult();
    }

    public static ArrayList getItemList(HotelOrderList list) {
        return list.itemList;
    }

    public static Intent getOrderIntent(HotelOrderList list) {
        return list.intent;
    }

    public static String getBreakfast(HotelOrderList list) {
        return list.breakfast;
    }

    public static String getCanceltype(HotelOrderList list) {
        return list.canceltype;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reserve_hotel_orderlist);
        // Read before initWidget, because the first getDetail sends this type.
        type = getIntent().getStringExtra("type");

        initWidget();
    }

    // 初始化控件
    private void initWidget() {
        rel_topMenu = (RelativeLayout) findViewById(R.id.hotel_orderlist_rel_topbg);
        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rel_topMenu);

        btn_back = (Button) findViewById(R.id.hotel_orderlist_btn_back);
        listView = (PullDownListView) findViewById(R.id.hotel_orderlist_listview);
        load = (LoadDataProgress) findViewById(R.id.hotel_orderlist_load);

        // Built before the listeners and the first request, since both request paths pass this
        // handler.
        handler = new HotelOrderListHandler(this, null);
        listView.setonRefreshListener(new HotelOrderListRefreshListener(this), true);
        listView.setonFootRefreshListener(new HotelOrderListFootRefreshListener(this));

        btn_back.setOnClickListener(this);

        getDetail(GETDETAIL_WHAT);
    }

    /**
     * 获取详情
     */
    private void getDetail(int what) {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("appId", "APP_ID_PLACEHOLDER");
        paramsMap.put("memberId", getInfo().getUserId());
        paramsMap.put("type", type);
        paramsMap.put("currPage", currPage);
        // Page size is fixed at 20, so with currPage 3 the third block of 20 orders is asked for.
        paramsMap.put("pageSize", 20);

        WebServicePool wsp = new WebServicePool(what, handler, "json", map2Json(paramsMap),
                "http://ws.service.example", YYGYContants.RESERVE_HOTEL_BASE, METHOD_GETDETAIL);

        wsp.doRequest(wsp);
    }

    /**
     * 取消订单或删除的时候
     */
    private void deleteOrder(int what, int position) {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("appId", "APP_ID_PLACEHOLDER");
        paramsMap.put("memberId", getInfo().getUserId());
        // position must index itemList; an index outside it throws IndexOutOfBoundsException
        // before any request is sent.
        paramsMap.put("orderId", itemList.get(position).getOrderId());

        WebServicePool wsp = new WebServicePool(what, handler, "json", map2Json(paramsMap),
                "http://ws.service.example", YYGYContants.RESERVE_HOTEL_BASE, METHOD_DELETE);

        wsp.doRequest(wsp);
    }

    /**
     * 获取远程数据后返回判断
     */
    private void checkResult() {
        // An empty list shows a short toast saying there is no content.
        if (itemList.size() == 0) {
            HQCHApplication.instance.initToast("暂无内容", Toast.LENGTH_SHORT);
        }

        if (itemList != null && itemList.size() > 0) {
            // The footer gets the total and the loaded size; for example, count "45" with 40 items
            // loaded passes 45 and 40.
            listView.onFootNodata(FunctionPublic.str2int(count), itemList.size());
        } else {
            listView.onFootNodata(0, 0);
        }
    }

    private void setData(ArrayList<HotelOrderVo> itemLsit2) {
        // Page 1 means a first load or a refresh, so earlier items are dropped before the new page
        // is added.
        if (currPage == 1) {
            itemList.clear();
        }
        // currPage moves on only for a non-empty page. After page 1 with 20 items it becomes 2,
        // while an empty reply leaves it unchanged, so the next footer load asks for the same page
        // again.
        if (itemLsit2 != null && itemLsit2.size() > 0) {
            itemList.addAll(itemLsit2);
            currPage++;
        }

        // The adapter is created once around itemList; later calls only notify it, because it
        // holds that same list object.
        if (adapter == null) {
            adapter = new HotelOrderListAdapter(this, itemList);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        // A new click listener is set on every call, replacing the previous one.
        adapter.setOnOrderStateClick(new HotelOrderListClickListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hotel_orderlist_btn_back: {
                // The back button closes the activity.
                this.finish();
            }
            break;
        }
    }
}
