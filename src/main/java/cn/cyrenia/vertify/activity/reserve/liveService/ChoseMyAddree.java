/*
 * Lets the user pick a service address from one of three sources: their saved addresses, loaded
 * from a web service; nearby points of interest, found by reverse-geocoding the stored current
 * location; or the current street itself. initWidget wires the views, starts the Baidu reverse
 * geocode and, when a user id is present, requests the saved list through WebServicePool with
 * AddressHandler as the target for the reply. The public static methods at the end give
 * AddressHandler and the listeners, which receive this activity as their owner, access to its
 * private state. A chosen address leaves through setResult(RESULT_OK) followed by finish.
 */
package cn.cyrenia.vertify.activity.reserve.liveService;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.reserve.liveService.MyAddressListInfroVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.activity.buy.BuySelProvience;
import cn.cyrenia.vertify.activity.reserve.liveService.adapter.MyAddressAdapter;
import cn.cyrenia.vertify.activity.reserve.liveService.adapter.PoiSearchAdapter;
import cn.cyrenia.vertify.base.ClientInitInfoHelpler;
import cn.cyrenia.vertify.network.request.WebServicePool;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AddressResultClickListener;
import unnamed.AddressHandler;
import unnamed.ChoseAddressKeyListener;
import unnamed.PoiResultClickListener;

/**
 *
 * 选择服务地址
 *
 */
public class ChoseMyAddree extends BaseAct implements View.OnClickListener,
        OnGetGeoCoderResultListener {
    //收货地址列表listview
    private PullDownListView listView;
    //自定义adapter
    private MyAddressAdapter adapter;
    //选择城市button
    private Button btn_selectCity;
    private Button address_back;
    //编辑输入框
    private EditText edit_input;
    private PullDownListView down_listview;
    //选择城市名称
    private String searchCityStr;
    //选择的城市名称
    private String cityName;
    //选择的城市编码
    private String cityCode;
    //选择的省份名称
    private String provinceName;
    //列表信息数据
    private ArrayList<MyAddressListInfroVo> addressList;
    //信息条数
    private String count;
    // 主线程handler
    private AddressHandler handler;
    //附近地点
    private List<PoiInfo> poiInfos;
    //附近地点的adapter
    private PoiSearchAdapter nearbyAdapter;
    //自动定位
    private TextView auto_location;
    //本地信息获取
    private ClientInitInfoHelpler mHelper;
    //用于搜索经纬度
    private GeoCoder geoCoder;
    //添加新地址
    private TextView tv_add;
    //顶部菜单
    private RelativeLayout rel_topMenu;
    //loading进度条
    private LoadDataProgress load;
    private LinearLayout ll_search;
    private LinearLayout ll_expand;
    //我的地址列表
    private LinearLayout ll_myaddress;

    /**
     * Passed as the request code to WebServicePool together with the handler, so a reply can be
     * matched to the request that made it.
     */
    private final int GETDETAIL_WHAT = 1;
    private final String METHOD_GETDETAIL = "getMyServiceAddressList";
    private boolean isClickExpand = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903271);
        HQCHApplication.addActivity(this);
        initWidget();
    }

    /**
     * 初始化控件
     */
    private void initWidget() {
        ll_search = (LinearLayout) findViewById(2131101738);
        ll_expand = (LinearLayout) findViewById(2131101744);
        rel_topMenu = (RelativeLayout) findViewById(2131101735);
        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rel_topMenu);
        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, ll_search);
        down_listview = (PullDownListView) findViewById(2131101745);
        load = (LoadDataProgress) findViewById(2131101746);
        listView = (PullDownListView) findViewById(2131101743);
        mHelper = new ClientInitInfoHelpler(this, "YOUR_APP_ID");
        btn_selectCity = (Button) findViewById(2131101739);
        address_back = (Button) findViewById(2131101736);
        tv_add = (TextView) findViewById(2131101737);
        edit_input = (EditText) findViewById(2131101740);
        auto_location = (TextView) findViewById(2131101741);
        // The city button starts with the city from the stored location until the city picker
        // returns another one.
        btn_selectCity.setText(YYGYContants.LOCATION_DETAIL.getCity());
        ll_myaddress = (LinearLayout) findViewById(2131101742);

        // The handler has to exist before getDetail runs, because each request is built with it.
        handler = new AddressHandler(this, null);
        //自动定位的点击事件
        auto_location.setOnClickListener(this);
        address_back.setOnClickListener(this);
        btn_selectCity.setOnClickListener(this);
        tv_add.setOnClickListener(this);
        // Reverse-geocodes the stored latitude and longitude. The nearby places arrive in
        // onGetReverseGeoCodeResult through the listener registered on this GeoCoder.
        geoCoder = GeoCoder.newInstance();
        ReverseGeoCodeOption op = new ReverseGeoCodeOption();
        op.location(new LatLng(YYGYContants.LOCATION_DETAIL.getLatitude(),
                YYGYContants.LOCATION_DETAIL.getLongitude()));
        geoCoder.reverseGeoCode(op);
        geoCoder.setOnGetGeoCodeResultListener(this);
        // Keys typed in the search box are handled by ChoseAddressKeyListener, which receives this
        // activity.
        edit_input.setOnKeyListener(new ChoseAddressKeyListener(this));

        // Saved addresses are fetched only for a logged-in user. Otherwise the loading indicator
        // and the whole my-address section are hidden.
        if (StringUtil.isNotNull(getInfo().getUserId())) {
            getDetail(GETDETAIL_WHAT);
        } else {
            load.hidden();
            ll_myaddress.setVisibility(View.GONE);
        }
        initListView();
    }

    private void initListView() {
        listView.setOnItemClickListener(new AddressResultClickListener(this));
        down_listview.setOnItemClickListener(new PoiResultClickListener(this));
    }

    /**
     * 获取我的地址列表的数据
     *
     */
    private void getDetail(int what) {
        // The request body holds just the app id and the member id. It is serialized by map2Json
        // and sent to getMyServiceAddressList under LIVESERVICE_BASE, and the reply goes to the
        // handler tagged with the given what.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("appId", "YOUR_APP_ID");
        map.put("memberId", getInfo().getUserId());
        WebServicePool WebServicePool = new WebServicePool(what, handler, "json",
                map2Json(map), "http://ws.example",
                YYGYContants.LIVESERVICE_BASE, METHOD_GETDETAIL);
        WebServicePool.doRequest(WebServicePool);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            /* 返回 */
            case 2131101736:
                finish();
                break;

            case 2131101737:
                // A user who is not logged in is sent to the login screen instead, and the method
                // returns before the new-address screen opens.
                if (StringUtil.isNull(getInfo().getUserId())) {
                    Intent loginIntent = new Intent(this, YYGYContants.getLoginClass());
                    startActivity(loginIntent);
                    return;
                }
                Intent newAdd = new Intent(ChoseMyAddree.this, NewAddMyAddress.class);

                // Uses request code 1; on RESULT_OK, onActivityResult shows the address section
                // and reloads the list.
                startActivityForResult(newAdd, 1);

                break;
            case 2131101739:

                Intent i = new Intent(ChoseMyAddree.this, BuySelProvience.class);
                i.putExtra("isSecond", "1");

                // Uses request code 2. The picker's reply is matched on result code 1 rather than
                // RESULT_OK.
                startActivityForResult(i, 2);
                break;
            case 2131101741:
                // Choosing the current location fills the input with the street, returns
                // YYGYContants.LOCATION under "location" and the street under "name", and then
                // closes this screen.
                edit_input.setText("" + YYGYContants.LOCATION_DETAIL.getStreet());

                Intent intent_back = new Intent();
                intent_back.putExtra("location", YYGYContants.LOCATION);
                intent_back.putExtra("name", YYGYContants.LOCATION_DETAIL.getStreet());
                setResult(RESULT_OK, intent_back);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code 1 is reused as the what value, which equals GETDETAIL_WHAT, so the
        // reload is handled like the first load.
        if (resultCode == RESULT_OK && requestCode == 1) {
            ll_myaddress.setVisibility(View.VISIBLE);
            getDetail(requestCode);
        } else if (requestCode == 2 && resultCode == 1) {
            if (data != null) {
                // The city and province are kept for later use, but only the city name is shown on
                // the button.
                searchCityStr = data.getStringExtra("name");
                cityName = data.getStringExtra("cityName");
                provinceName = data.getStringExtra("provinceName");

                btn_selectCity.setText("" + cityName);

            }

        } else if (requestCode == 3 && resultCode == RESULT_OK) {

            // A result for request code 3 is forwarded unchanged to this activity's caller, and
            // then this screen closes.
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {

        // The first non-null list of places creates the adapter and attaches it. Later results
        // only call notifyDataSetChanged on the adapter that already exists.
        poiInfos = result.getPoiList();
        if (poiInfos != null && !"".equals(poiInfos)) {
            if (nearbyAdapter == null) {
                nearbyAdapter = new PoiSearchAdapter(ChoseMyAddree.this,
                        poiInfos);
                down_listview.setAdapter(nearbyAdapter);
            } else {
                nearbyAdapter.notifyDataSetChanged();
            }
        }

        down_listview.onFootNodata(0, 0);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (geoCoder != null) {
            // Releases the GeoCoder created in initWidget, once the activity is gone and no more
            // results are wanted.
            geoCoder.destroy();
        }
    }

    // 供地址列表的handler和监听器调用
    public static LoadDataProgress getLoad(ChoseMyAddree owner) {
        return owner.load;
    }

    public static void requestDetail(ChoseMyAddree owner, int what) {
        // Lets the handler or a listener start another fetch of the saved list with its own what
        // value.
        owner.getDetail(what);
    }

    public static String getCount(ChoseMyAddree owner) {
        return owner.count;
    }

    public static void setCount(ChoseMyAddree owner, String count) {
        owner.count = count;
    }

    /** 重新加载时在原列表上替换内容，adapter持有的仍是同一个列表 */
    public static void setAddressList(ChoseMyAddree owner, ArrayList<MyAddressListInfroVo> list) {
        // The first call adopts the given list itself. Later calls copy into that same object, so
        // an adapter built on it keeps seeing the current rows. For example, a first load of 3
        // items keeps that list, and a reload of 5 items clears it and adds 5.
        if (owner.addressList == null) {
            owner.addressList = list;
        } else {
            owner.addressList.clear();
            owner.addressList.addAll(list);
        }
    }

    public static ArrayList<MyAddressListInfroVo> getAddressList(ChoseMyAddree owner) {
        return owner.addressList;
    }

    public static MyAddressAdapter getAdapter(ChoseMyAddree owner) {
        return owner.adapter;
    }

    public static void setAdapter(ChoseMyAddree owner, MyAddressAdapter adapter) {
        owner.adapter = adapter;
    }

    public static boolean isClickExpand(ChoseMyAddree owner) {
        return owner.isClickExpand;
    }

    public static PullDownListView getListView(ChoseMyAddree owner) {
        return owner.listView;
    }

    public static LinearLayout getLlExpand(ChoseMyAddree owner) {
        return owner.ll_expand;
    }

    public static EditText getEditInput(ChoseMyAddree owner) {
        return owner.edit_input;
    }

    public static void showToast(ChoseMyAddree owner, String msg) {
        owner.initToast(msg);
    }

    public static String getProvinceName(ChoseMyAddree owner) {
        return owner.provinceName;
    }

    public static void setProvinceName(ChoseMyAddree owner, String provinceName) {
        owner.provinceName = provinceName;
    }

    public static String getCityName(ChoseMyAddree owner) {
        return owner.cityName;
    }

    public static void setCityName(ChoseMyAddree owner, String cityName) {
        owner.cityName = cityName;
    }

    public static List<PoiInfo> getPoiInfos(ChoseMyAddree owner) {
        return owner.poiInfos;
    }
}
