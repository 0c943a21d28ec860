/*
 * Lets the user pick a city or district from a list built from a JSON file whose path arrives in
 * the launching intent. A list header shows the located city, recent picks and popular areas, and
 * a separate panel offers keyword search. onCreate reads the file, builds the views and header,
 * loads the list through a loader task, then asks the main activity for a Baidu location, whose
 * result comes back through a broadcast receiver registered here. Helper classes outside this
 * class reach its private state only through the static accessors at the end. Picking an item
 * stores it in the client info helper, sends an ordered broadcast, opens the item's home page,
 * records it in a history of at most three entries and finishes.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.file.SDFileUtils;
import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.dyn.Dyn3013LetterArrayVo;
import cn.cyrenia.mcd.vo.dyn.Dyn3013Vo;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.adapter.DynLocation3013Adapter;
import cn.cyrenia.vertify.base.ClientInitInfoHelpler;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.LocationItemClickListener;
import unnamed.LocationSearchItemClickListener;
import unnamed.LocationShowKeyboardTask;
import unnamed.LocationSearchTextWatcher;
import unnamed.LocationDataLoader;
import unnamed.LocationAreaListTypeToken;
import unnamed.LocationSearchTask;
import unnamed.LocationBroadcastReceiver;
import unnamed.DynLocationHandler;

public class DynLocation3013Act extends BaseAct implements OnClickListener, OnKeyListener {

    private final static int WHAT_INIT_CITY = 1; //初始化列表
    private final static int WHAT_SEARCH = 2; //开始搜索
    private int keyLisTag = 0; //监听回车键的标示，用于解决点击软键盘回车后，触发两次keyEvent
    /**
     * Cell margin of 4 dp, converted to pixels once per instance and used on all four sides of
     * every grid cell.
     */
    private int margin_4 = PublicUtil.dip2px(4);

    private DynLocation3013Adapter adapter;
    private DynLocation3013Adapter adapter_search;
    private LayoutInflater mInflater;
    private DynLocationHandler mHandler;

    private ArrayList<Dyn3013Vo> itemList;
    private ArrayList<Dyn3013Vo> itemList_search;//搜索的列表

    private ArrayList<Dyn3013Vo> hotAreaArray; //热门
    private ArrayList<Dyn3013LetterArrayVo> letterArray; //城市列表

    private ArrayList<Dyn3013Vo> historyArray; //历史记录
    private RelativeLayout rel_menuBg;

    private Button btn_close;

    private ListView list_city;
    private ListView list_search;
    private RelativeLayout rel_searchHead;
    private TextView tv_title;
    private LinearLayout ll_null;

    private LinearLayout ll_search; //点击rel_searchHead后出现的搜索界面
    private EditText et_keyword; //搜索关键字
    private Button btn_cancel; //取消按钮
    private Button btn_clear; //删除当前输入关键字按钮
    private String json; //传入参数

    /**
     * Replaced in onCreate by YYGYContants.CURRENT_JUMPTYPE. A value of 1 hides the close button
     * and makes Back need a double press to exit the app.
     */
    private int jumpType = 1;

    //头结构
    private LinearLayout ll_getLocation;
    private LinearLayout ll_LocationResult; //定位结果
    private TextView tv_locationTip;

    private LinearLayout ll_history;
    private LinearLayout ll_history_content; //历史

    private LinearLayout ll_hot;
    private LinearLayout ll_hot_content; //热门

    /**
     * Attached to et_keyword in initWidget and built with a reference to this activity.
     */
    private TextWatcher textWatcher = new LocationSearchTextWatcher(this);


    /**
     * 百度定位的接收器
     */
    private BroadcastReceiver baiduLocationReceiver = new LocationBroadcastReceiver(this);


    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dyn_3013_layout);

        // The intent extra holds a file path, not JSON text. A null result ends the activity
        // below.
        json = SDFileUtils.readFileSD(this.getIntent().getStringExtra("json"));
        this.jumpType = YYGYContants.CURRENT_JUMPTYPE;
        // Registered before the null check, so the receiver exists even when the activity finishes
        // at once. onDestroy's unregister relies on this.
        this.registerBaiduLocation();
        if (json != null) {
            // initWidget must come first: it sets mInflater and list_city, which initHeadWidget
            // uses.
            initWidget();
            initHeadWidget();
            // The list must be loaded before the location request below, because the location
            // result is matched against itemList.
            initCityListData();
            if (HQCHApplication.mainActivity != null) {
                HQCHApplication.mainActivity.getBaiduLocation();
            }

        } else {
            this.finish();
        }

    }

    /**
     * 注册百度定位广播
     */
    private void registerBaiduLocation() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(YYGYContants.BROADCAST_ACTION_LOCATION);

        this.registerReceiver(baiduLocationReceiver, intentFilter);
    }

    /**
     * 初始化顶部布局
     */
    private void initHeadWidget() {
        // Inflated with a null parent, so the header's root layout params come from the ListView
        // when it is added.
        View headView = this.mInflater.inflate(R.layout.dyn_3013_act_head, null);
        this.list_city.addHeaderView(headView); //放在addAdapter 之前， 否则 list_city .getHeaderCount()  为0

        this.ll_getLocation = (LinearLayout) headView.findViewById(R.id.dyn_3013_ll_getLocation);
        this.ll_LocationResult = (LinearLayout) headView.findViewById(R.id.dyn_3013_ll_locationResult);
        this.tv_locationTip = (TextView) headView.findViewById(R.id.dyn_3013_tv_locationTip);
        this.ll_history = (LinearLayout) headView.findViewById(R.id.dyn_3013_ll_history);
        this.ll_history_content = (LinearLayout) headView.findViewById(R.id.dyn_3013_ll_historyContent);
        this.ll_hot = (LinearLayout) headView.findViewById(R.id.dyn_3013_ll_hot);
        this.ll_hot_content = (LinearLayout) headView.findViewById(R.id.dyn_3013_ll_hotContent);

        this.rel_searchHead = (RelativeLayout) headView.findViewById(R.id.dyn_3013_rel_searchHead);
        // The search entry inside the header starts hidden.
        this.rel_searchHead.setVisibility(View.GONE);
    }

    /**
     * 初始化
     */
    private void initWidget() {
        // The handler is created before any view lookup, and the loader and search tasks reach it
        // through getLoadHandler.
        this.mHandler = new DynLocationHandler(this, null);
        this.mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.rel_menuBg = (RelativeLayout) findViewById(R.id.dyn_3013_rel_menuBg);
        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rel_menuBg);

        this.btn_close = (Button) findViewById(R.id.dyn_3013_btn_close);

        // With jumpType 1 there is no close button, and leaving goes through the double Back press
        // in onKeyDown.
        if (jumpType == 1) {
            this.btn_close.setVisibility(View.GONE);
        } else {
            this.btn_close.setOnClickListener(this);
        }
        this.list_city = (ListView) findViewById(R.id.dyn_3013_list_city);
        this.tv_title = (TextView) findViewById(R.id.dyn_3013_tv_title);
        this.ll_null = (LinearLayout) findViewById(R.id.dyn_3013_ll_null);
        this.ll_null.setVisibility(View.GONE);

        this.ll_search = (LinearLayout) findViewById(R.id.dyn_3013_ll_search);
        this.et_keyword = (EditText) findViewById(R.id.dyn_3013_et_keyword);
        this.btn_cancel = (Button) findViewById(R.id.dyn_3013_btn_cancel);
        this.btn_clear = (Button) findViewById(R.id.dyn_3013_btn_clear);
        this.list_search = (ListView) findViewById(R.id.dyn_3013_list_search);

        this.et_keyword.setOnKeyListener(this);

        this.btn_cancel.setOnClickListener(this);
        this.btn_clear.setOnClickListener(this);
        // The clear button starts hidden, and only the click handler below clears the text.
        this.btn_clear.setVisibility(View.GONE);
        this.et_keyword.addTextChangedListener(textWatcher);

        //城市列表
        this.list_city.setOnItemClickListener(new LocationItemClickListener(this));

        //列表搜索
        this.list_search.setOnItemClickListener(new LocationSearchItemClickListener(this));
    }

    /**
     * 选择地区后的跳转操作
     */
    private void goNextPage(Dyn3013Vo item) {
        // Writes the selected city code, names, JSON form of the item and data id into the client
        // info helper under the fixed key "10800619".
        ClientInitInfoHelpler info = new ClientInitInfoHelpler(this, "10800619");
        info.setUserSelectCityCode(item.getCityId());
        info.setUserSelectCityName(item.getCityName());
        info.setUserSelectAreaName(item.getAreaName());
        info.setUserSelectCityHistory(JsonParserDyn.toJson(item));
        info.setUserSelectDataId(item.getId()); //设置数据的id

        //通知其他版块切换城市了
        Intent intent = new Intent();
        intent.setAction(YYGYContants.BROADCAST_ACTION_SELECTCITY);

        intent.putExtra("cityName", item.getCityName());
        intent.putExtra("areaName", item.getAreaName());
        intent.putExtra("cityCode", item.getCityId());
        // Ordered broadcast with no required permission, carrying cityName, areaName and cityCode
        // extras for any registered receiver.
        sendOrderedBroadcast(intent, null);

        //跳转界面
        HQCHApplication.mainActivity.pageGroup.goNextPage(item.getHomePageId(), item.getHomePageId(), false, item.getnPageType(), item.getnPageModuleType(), "request_from_location");

        // Saved after navigation but before finish. It merges the new item with the historyArray
        // loaded earlier by initCityHistory.
        this.saveCityHistory(item); //记录历史数据
        this.finish();
    }

    /**
     * 打开软键盘并聚焦
     */
    private void openKeyBoard() {
        // Focus is requested at once, and LocationShowKeyboardTask runs on a Timer thread 500 ms
        // later.
        et_keyword.requestFocus();
        Timer timer = new Timer();
        TimerTask task = new LocationShowKeyboardTask(this);
        timer.schedule(task, 500);
    }

    /**
     * 改变定位控件
     */
    private void changeLocationWidget() {
        ClientInitInfoHelpler info = new ClientInitInfoHelpler(this, "10800619");
        // A non-null Baidu city code means a location has arrived. Otherwise the "get location"
        // row is shown and the result row hidden.
        if (info.getBaiduCityCode() != null) { //获取到了百度定位
            this.ll_getLocation.setVisibility(View.GONE);

            String initCityName = null; //在标题上显示的地址
            if (StringUtil.isNotNull(info.getUserSelectCityName())) { //用返回的信息
                if (StringUtil.isNotNull(info.getUserSelectAreaName())) { //区名称不为空
                    // For example, area "Chaoyang" and city "Beijing" give the title
                    // "Chaoyang,Beijing". With no saved city name the title falls back to "城市选择".
                    initCityName = info.getUserSelectAreaName() + "," + info.getUserSelectCityName();
                } else { //没有区名称
                    initCityName = info.getUserSelectCityName();
                }
            }

            if (initCityName != null) {
                tv_title.setText(initCityName);
            } else {
                tv_title.setText("城市选择");
            }

            //根据定位，获取定位的城市编号
            ArrayList<Dyn3013Vo> locationItems = new ArrayList<Dyn3013Vo>();
            // Collects every list entry whose city id equals the located city code. Several
            // districts of one city can match, and all of them are laid out as cells.
            for (Dyn3013Vo item : this.itemList) {
                if (info.getBaiduCityCode().equals(item.getCityId())) {
                    locationItems.add(item);
                }
            }

            // No match shows the tip text in place of the result grid.
            if (locationItems.size() == 0) {
                this.ll_LocationResult.setVisibility(View.GONE);
                this.tv_locationTip.setVisibility(View.VISIBLE);
            } else if (locationItems.size() > 0) {
                this.tv_locationTip.setVisibility(View.GONE);
                this.ll_LocationResult.setVisibility(View.VISIBLE);
                this.initCityLine(locationItems, ll_LocationResult);
            }
        } else { //没获取到定位
            this.ll_getLocation.setVisibility(View.VISIBLE);
            this.ll_LocationResult.setVisibility(View.GONE);
        }
    }

    /**
     * 创建城市列表控件 cell
     */
    private void initCityLine(ArrayList<Dyn3013Vo> data, LinearLayout cityLine) {
        // Lays out data as a grid three cells wide inside cityLine, replacing anything already
        // there. index is the row that receives the current cell.
        cityLine.removeAllViews();
        int index = 0; //二位数组的index
        ArrayList<LinearLayout> lines = new ArrayList<LinearLayout>();
        for (int i = 0; i < data.size(); i++) {//创建控件
            Dyn3013Vo item = data.get(i);
            if (i == 0) {//如果是第一个元素，创建第一行
                LinearLayout lineLayout = this.getCellLineLayout();
                lines.add(lineLayout);
                cityLine.addView(lines.get(index));
                index = 0;
            } else {
                // A new row starts at every multiple of three. For 7 items, rows begin at i = 0, 3
                // and 6, so index ends at 2.
                if (i % 3 == 0) {//一行显示三个
                    index++;
                    LinearLayout lineLayout = this.getCellLineLayout();
                    lines.add(lineLayout);
                    cityLine.addView(lines.get(index));
                }
            }
            TextView tv = this.getCityTextViewCell(item);
            lines.get(index).addView(tv, this.getCellLayout());
        }

        // Fills the last row with blank views so every row holds three equal-weight cells. For 7
        // items, 7 % 3 = 1, so 2 spacers are added.
        if (data.size() % 3 != 0) { //不为整数，添加空白占位view
            int avl = 3 - data.size() % 3;
            for (int i = 0; i < avl; i++) {
                View cellHelpView = new View(mContext);
                lines.get(index).addView(cellHelpView, this.getCellLayout());
            }
        }

        // Only empties the local list of rows; the rows stay attached to cityLine.
        lines.clear();

    }

    /**
     * 城市列表的 layout params
     */
    private LinearLayout.LayoutParams getCellLayout() {
        // FILL_PARENT width with weight 1 makes the three cells in a row share its width equally,
        // each 36 dp high.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, PublicUtil.dip2px(36));
        lp.setMargins(margin_4, margin_4, margin_4, margin_4);

        lp.weight = 1;
        lp.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        return lp;
    }

    /**
     * 获取存放 cell 的layout
     */
    private LinearLayout getCellLineLayout() {
        LinearLayout lineLayout = new LinearLayout(mContext);
        lineLayout.setOrientation(LinearLayout.HORIZONTAL);
        return lineLayout;
    }

    /**
     * 获取要在cell上显示的文字 比如：其他
     */
    private TextView getCityTextViewCell(Dyn3013Vo item) {
        TextView tv = new TextView(mContext);
        tv.setBackgroundResource(R.drawable.dyn_3013_cell_shape);
        tv.setGravity(Gravity.CENTER);
        tv.setSingleLine(true);
        tv.setEllipsize(TextUtils.TruncateAt.valueOf("END"));

        // A district name is shown in preference to the city name when one is present.
        if (StringUtil.isNotNull(item.getAreaName())) { //如果有区的字段
            FunctionPublic.setTextStyle(tv, item.getAreaName(), "12", "666666", "0");
        } else {
            FunctionPublic.setTextStyle(tv, item.getCityName(), "12", "666666", "0");
        }

        // The item rides on the view's tag, so the shared click handler can read it back and pass
        // it to goNextPage.
        tv.setTag(item);

        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Dyn3013Vo item = (Dyn3013Vo) v.getTag();
                goNextPage(item);
            }
        });

        return tv;
    }

    /**
     * 初始化城市列表
     */
    private void initCityListData() {
        // The empty list exists before the loader runs, so changeLocationWidget can iterate it
        // even if loading adds nothing.
        this.itemList = new ArrayList<Dyn3013Vo>();
        Thread loadThread = new Thread(new LocationDataLoader(this));
        // Thread.run() runs LocationDataLoader on the calling UI thread and returns when it
        // finishes. No new thread is started.
        loadThread.run();
    }

    /**
     * 初始化当前城市历史记录数据
     */
    private void initCityHistory() {
        String historyJson = getInfo().getUserLocationHistory();
        this.ll_history_content.removeAllViews();
        if (StringUtil.isNotNull(historyJson)) { //有数据时
            // Parses the stored JSON into a list of items using the type from
            // LocationAreaListTypeToken. The result also feeds saveCityHistory.
            this.historyArray = JsonParserDyn.parseJson2ListNoItem(historyJson, new LocationAreaListTypeToken(this).getType());
            if (this.historyArray != null && this.historyArray.size() > 0) {//存在记录
                this.initCityLine(historyArray, this.ll_history_content);
            } else {
                // An empty or unparsable history hides the whole history section, including its
                // title.
                this.ll_history.setVisibility(View.GONE);
            }
        } else {
            this.ll_history.setVisibility(View.GONE);
        }
    }

    /**
     * 保存历史记录
     */
    private void saveCityHistory(Dyn3013Vo item) {

        ArrayList<Dyn3013Vo> historyItems = new ArrayList<Dyn3013Vo>();
        // The new pick always goes first, followed by earlier entries with a different id, capped
        // at three in total.
        historyItems.add(0, item);
        if (this.historyArray != null) {
            for (Dyn3013Vo vo : this.historyArray) {
                if (!vo.getId().equals(item.getId())) { //排除相同的数据
                    historyItems.add(vo);
                    // Example: history [A, B, C] and pick B gives [B, A, C]; pick D gives [D, A,
                    // B]; a null history gives just [pick].
                    if (historyItems.size() == 3) { //最多显示前3条
                        break;
                    }
                }
            }
        }

        this.getInfo().updateUserLocationHistory(JsonParserDyn.toJson(historyItems));

    }

    /**
     * 开始搜索 执行搜索
     */
    private void startSearch(String cityName) {
        // The same list object is reused between searches, so adapters holding it keep a valid
        // reference.
        if (itemList_search != null) {
            itemList_search.clear();//清空前次的数据
        } else {
            itemList_search = new ArrayList<Dyn3013Vo>();
        }

        Thread searchThread = new Thread(new LocationSearchTask(this, cityName));
        // Like the loader, the search task runs synchronously on the calling thread through run().
        searchThread.run();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dyn_3013_btn_close:
                this.finish();
                break;
            case R.id.dyn_3013_rel_searchHead:
                this.ll_search.setVisibility(View.VISIBLE);
                this.openKeyBoard();
                break;
            case R.id.dyn_3013_btn_cancel:
                this.ll_search.setVisibility(View.GONE);
                PublicUtil.closeKeyBoard(DynLocation3013Act.this);
                break;
            case R.id.dyn_3013_btn_clear:
                // Clears the keyword, keeps focus and shows the keyboard again after the same 500
                // ms delay as openKeyBoard.
                et_keyword.setText("");
                et_keyword.requestFocus();
                Timer timer = new Timer();
                TimerTask task = new LocationShowKeyboardTask(this);
                timer.schedule(task, 500);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, which happens on every path, including the
        // early finish.
        this.unregisterReceiver(baiduLocationReceiver);//注销百度接收器
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only Enter is consumed here, and every other key is left to the EditText.
        boolean result = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_ENTER:
                // Each Enter press reaches this listener twice, and the search runs on every
                // second call. Example: the first call sets 1, the second reaches 2, searches and
                // resets to 0.
                this.keyLisTag++;
                if (this.keyLisTag == 2) {
                    this.keyLisTag = 0;
                    PublicUtil.closeKeyBoard(this);
                    startSearch(et_keyword.getText().toString());
                }
                result = true;
                break;
        }

        return result;
    }

    /**
     * Time of the last Back press that showed the exit toast. It starts at 0, so the first press
     * always shows the toast.
     */
    private long exitTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: //返回
                // An open search panel is closed first, and Back only leaves the screen once it is
                // hidden.
                if (ll_search.getVisibility() == View.GONE) { //不是搜索
                    if (jumpType == 1) {
                        // With jumpType 1, a second Back within 2000 ms of the toast finishes this
                        // screen and exits the app through the page group.
                        if ((System.currentTimeMillis() - exitTime) > 2000) {
                            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                            exitTime = System.currentTimeMillis();
                        } else {
                            finish();
                            HQCHApplication.mainActivity.pageGroup.exitApp();
                        }
                    } else {
                        this.finish();
                    }
                } else {
                    ll_search.setVisibility(View.GONE);
                }
                break;
        }
        // Returns true for every key code, so no key-down event reaches the default Activity
        // handling, including non-Back keys.
        return true;
    }


    /**
     * The static accessors below let the helper classes, which hold a reference to this activity,
     * read and write its private fields and call its private methods.
     */
    public static String getJsonResult(DynLocation3013Act act) {
        return act.json;
    }

    public static ArrayList<Dyn3013Vo> getAreaList(DynLocation3013Act act) {
        return act.itemList;
    }

    /**
     * Returns the same list as getAreaList.
     */
    public static ArrayList<Dyn3013Vo> getItemList(DynLocation3013Act act) {
        return act.itemList;
    }

    public static void setAreaList(DynLocation3013Act act, ArrayList<Dyn3013Vo> list) {
        act.itemList = list;
    }

    public static void setHotAreaList(DynLocation3013Act act, ArrayList<Dyn3013Vo> list) {
        act.hotAreaArray = list;
    }

    public static ArrayList<Dyn3013Vo> getHotAreaArray(DynLocation3013Act act) {
        return act.hotAreaArray;
    }

    public static ArrayList<Dyn3013LetterArrayVo> getLetterList(DynLocation3013Act act) {
        return act.letterArray;
    }

    public static void setLetterList(DynLocation3013Act act, ArrayList<Dyn3013LetterArrayVo> list) {
        act.letterArray = list;
    }

    public static ArrayList<Dyn3013Vo> getSearchList(DynLocation3013Act act) {
        return act.itemList_search;
    }

    /**
     * Returns the same list as getSearchList, which startSearch clears or creates before each
     * search.
     */
    public static ArrayList<Dyn3013Vo> getSearchItemList(DynLocation3013Act act) {
        return act.itemList_search;
    }

    public static DynLocation3013Adapter getAdapter(DynLocation3013Act act) {
        return act.adapter;
    }

    public static void setAdapter(DynLocation3013Act act, DynLocation3013Adapter adapter) {
        act.adapter = adapter;
    }

    public static DynLocation3013Adapter getSearchAdapter(DynLocation3013Act act) {
        return act.adapter_search;
    }

    public static void setSearchAdapter(DynLocation3013Act act, DynLocation3013Adapter adapter) {
        act.adapter_search = adapter;
    }

    public static Context getContext(DynLocation3013Act act) {
        return act.mContext;
    }

    /**
     * Returns the same context as getContext.
     */
    public static Context getActivityContext(DynLocation3013Act act) {
        return act.mContext;
    }

    public static DynLocationHandler getLoadHandler(DynLocation3013Act act) {
        return act.mHandler;
    }

    public static ListView getCityListView(DynLocation3013Act act) {
        return act.list_city;
    }

    public static ListView getSearchListView(DynLocation3013Act act) {
        return act.list_search;
    }

    /**
     * Returns the same ListView as getSearchListView, typed as a plain View.
     */
    public static View getSearchResultView(DynLocation3013Act act) {
        return act.list_search;
    }

    public static RelativeLayout getSearchHeadLayout(DynLocation3013Act act) {
        return act.rel_searchHead;
    }

    public static LinearLayout getNullLayout(DynLocation3013Act act) {
        return act.ll_null;
    }

    public static LinearLayout getHotLayout(DynLocation3013Act act) {
        return act.ll_hot;
    }

    public static LinearLayout getHotContentLayout(DynLocation3013Act act) {
        return act.ll_hot_content;
    }

    public static LinearLayout getSearchLayout(DynLocation3013Act act) {
        return act.ll_search;
    }

    public static EditText getSearchEdit(DynLocation3013Act act) {
        return act.et_keyword;
    }

    public static void fillCityLines(DynLocation3013Act act, ArrayList<Dyn3013Vo> data, LinearLayout cityLine) {
        act.initCityLine(data, cityLine);
    }

    public static void refreshLocationWidget(DynLocation3013Act act) {
        act.changeLocationWidget();
    }

    /**
     * Runs the same refresh as refreshLocationWidget. Both read itemList, so they must not run
     * before the list has been set.
     */
    public static void getLocationData(DynLocation3013Act act) {
        act.changeLocationWidget();
    }

    public static void refreshCityHistory(DynLocation3013Act act) {
        act.initCityHistory();
    }

    public static void onAreaClick(DynLocation3013Act act, Dyn3013Vo item) {
        act.goNextPage(item);
    }

    public static void searchArea(DynLocation3013Act act, String cityName) {
        act.startSearch(cityName);
    }
}
