/*
 * Shows one hotel's details and its bookable room types, and lets the user pick a stay, book a
 * price plan, favourite the hotel, share it, chat with its service account or open a map. onCreate
 * reads the hotel id and wires the views and the list. setTime fills the default stay dates before
 * getDetail runs, so timeRange is set in the first request. Requests go out through WebServicePool
 * with handler as receiver; HotelDetailHandler and the listener and popup classes reach private
 * state through the static accessors, and setData repaints the header and rooms from detailInfoVo.
 * Choosing new dates recomputes the range and reloads, and tapping a price plan opens a WebView
 * popup whose button starts booking.
 */
package cn.cyrenia.vertify.activity.reserve.hotel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebSettings.PluginState;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.location.Location;
import cn.cyrenia.mcd.util.location.NativeDialog;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.reserve.hotel.HotelDetailInfoVo;
import cn.cyrenia.mcd.vo.reserve.hotel.HotelRoomVo;
import cn.cyrenia.mcd.vo.xmpp.ServerInfoVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.mcd.widget.canlendarListview.DatePickerController;
import cn.cyrenia.mcd.widget.canlendarListview.DayPickerView;
import cn.cyrenia.mcd.widget.canlendarListview.SimpleMonthAdapter.CalendarDay;
import cn.cyrenia.mcd.widget.canlendarListview.SimpleMonthAdapter.SelectedDays;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.activity.reserve.hotel.adapter.HotelDetailAdapter;
import cn.cyrenia.vertify.activity.share.ShareAct;
import cn.cyrenia.vertify.activity.xmpp.XChatAct;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

import unnamed.HotelDetailHandler;
import unnamed.HotelDetailChildListener;
import unnamed.HotelDetailGroupClickListener;
import unnamed.HotelDetailSharePopup;

public class HotelDetail extends BaseAct implements OnClickListener,DatePickerController {

    /**
     * Group positions index itemList and child positions index that room's price list, as
     * showPopupWindowDetail reads them; headView and stickView are its headers and footView its
     * footer.
     */
    private ExpandableListView listView;

    /**
     * Bar from the activity layout, not a list row; onScroll moves its content with scrollTo so it
     * follows the list headers and then stays under rel_topMenu.
     */
    private LinearLayout ll_stick;
    /**
     * Anchor for every popup that is shown at the bottom with showAtLocation.
     */
    private LinearLayout rootView;

    //以下是头部组件
    private View headView;
    private RemoteImageView iv_headBg;//主图
    private RemoteImageView iv_location;//交通位置
    private TextView tv_name;//店铺名称
    private TextView tv_msg;//店铺类型等信息
    private LinearLayout ll_picGallery;//全景图
    private LinearLayout ll_detailMsg;//详细信息
    private LinearLayout ll_notice;//公告
    private TextView tv_picNum;//全景图数目
    private TextView tv_notice;//公告信息
    private TextView tv_score;//评分
    private LinearLayout ll_comm;//点评页面
    private TextView tv_comm;//点评简要评语
    private TextView tv_commNum;//点评条数
    private TextView tv_location;//位置
    private TextView tv_locationMsg;//位置信息
    private LinearLayout ll_score;

    //以下是中部顶部的时间选择组件
    private View stickView;
    private TextView tv_stick_date;
    private TextView tv_stick_duration;
    /**
     * Date row inside stickView; onScroll uses its top within that header to find where the bar
     * has to stop.
     */
    private LinearLayout ll_stick_stick;

    /**
     * This pair is in the activity layout and the tv_stick_ pair is in stickView; setTime writes
     * the same text to both pairs.
     */
    private TextView tv_date;
    private TextView tv_duration;

    //以下是底部组件
    private View footView;

    private Button btn_back;//返回
    private ImageView btn_more;//右上角的按钮，点击显示popupwindow
    private ImageView btn_fav;//收藏与取消收藏的按钮
    private boolean isFav;//是否已收藏
    private ImageView iv_fav;
    private ImageView iv_more;

    private HotelDetailSharePopup myMenu;//弹出框menu类
    private Button btn_share;
    private Button btn_service;
    private Button btn_cancel;
    /**
     * Calendar popup, created by the first showPopupWindow call and reused after that.
     */
    private PopupWindow mPopWindow;
    private RelativeLayout rel_topMenu;//顶部的title

    private HotelDetailAdapter adapter;

    /**
     * Top of the first visible list row in pixels, zero or negative; written by onScroll and also
     * exposed through the accessors.
     */
    private int scrollOffset;//偏移量

    /**
     * Hotel details of the latest response, set through setDetailInfoVo and read by setData and
     * the click cases.
     */
    private HotelDetailInfoVo detailInfoVo;//缓存的vo
    private LoadDataProgress load;

    /**
     * Request codes handed to WebServicePool together with handler, one for each remote method
     * named by the matching METHOD_ constant.
     */
    private final int GETDETAIL_WHAT = 1;//请求数据
    private final String METHOD_GETDETAIL = "getHotelDetail";//获取数据的接口名
    private final int COLLECTION_WHAT = 2;//收藏
    private final String METHOD_COLLECTION = "hotelCollection";
    private final int BROSE_WHAT = 3;//浏览
    private final String METHOD_BROSE = "addVisitorOrBrowse";
    /**
     * Only written and read through setCurrentFirstVisibleItem and getCurrentFirstVisibleItem;
     * nothing in this class reads it directly.
     */
    private int mCurrentfirstVisibleItem = 0;

    /**
     * One list instance shared with the adapter: setData clears and refills it instead of
     * replacing it, so adapter.notifyDataSetChanged sees the new rows.
     */
    private ArrayList<HotelRoomVo> itemList = new ArrayList<HotelRoomVo>();

    /**
     * From the "hotelId" intent extra; sent as shopId in every request and passed on to the
     * gallery, comment, share and booking screens.
     */
    private String hotelId;
    /**
     * Built by setTime as "year-month-day/year-month-day" without zero padding; sent by getDetail
     * and passed to the booking screen.
     */
    private String timeRange;//时间段
    /**
     * Whole nights between start and end as a decimal string, computed by setTime.
     */
    private String nightNum;//过夜天数
    /**
     * Unpadded "year-month-day" strings that setTime builds and then parses back to count the
     * nights.
     */
    private String startTime;
    private String endTime;

    private HotelDetailHandler handler;

    //弹出框
    PopupWindow mPopupWindowDetail;
    private ImageView iv_close;
    /**
     * Views of the price-plan popup, found once when that popup is first built.
     */
    private WebView mWebView;
    private TextView tv_webViewTitle;//webView的标题：房型
    private TextView tv_webViewPrice;//webView的标题：价格
    private Button btn_pay; //马上预订按钮
    private LoadDataProgress load_webView;
    private TextView tv_moneyFlag;//人民币符号

    private ArrayList<String> urls = new ArrayList<String>();
    private TextView tv_title;//中部顶部吸顶时展示的酒店的名称

    /**
     * Start and end of the stay, with months running 1 to 12. All three start fields at zero mean
     * no range is chosen yet, which makes setTime default to today and tomorrow.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    private int mNextYear;
    private int mNextMonth;
    private int mNextDay;
    /**
     * Days in the start month, used only on setTime's default path.
     */
    private int maxDay;

    /* 供HotelDetailHandler及各监听、弹出框访问 */
    public static LoadDataProgress getLoad(HotelDetail detail) {
        return detail.load;
    }

    public static void setDetailInfoVo(HotelDetail detail, HotelDetailInfoVo detailInfoVo) {
        detail.detailInfoVo = detailInfoVo;
    }

    public static HotelDetailInfoVo getDetailInfoVo(HotelDetail detail) {
        return detail.detailInfoVo;
    }

    /**
     * Hands a room list to setData, which also reads detailInfoVo, so that needs to be set first.
     */
    public static void applyData(HotelDetail detail, ArrayList<HotelRoomVo> list) {
        detail.setData(list);
    }

    /**
     * Delegates to checkResult from BaseAct with the raw result and the error and success
     * messages.
     */
    public static boolean verifyResult(HotelDetail detail, String result, String errMsg, String okMsg) {
        return detail.checkResult(result, errMsg, okMsg);
    }

    public static boolean isFav(HotelDetail detail) {
        return detail.isFav;
    }

    public static void setFav(HotelDetail detail, boolean isFav) {
        detail.isFav = isFav;
    }

    public static ImageView getBtnFav(HotelDetail detail) {
        return detail.btn_fav;
    }

    /**
     * Re-runs getDetail with the given request code and the current timeRange.
     */
    public static void loadDetail(HotelDetail detail, int what) {
        detail.getDetail(what);
    }

    public static String getHotelId(HotelDetail detail) {
        return detail.hotelId;
    }

    public static String getTimeRange(HotelDetail detail) {
        return detail.timeRange;
    }

    public static String getNightNum(HotelDetail detail) {
        return detail.nightNum;
    }

    public static ArrayList<HotelRoomVo> getItemList(HotelDetail detail) {
        return detail.itemList;
    }

    public static ArrayList<String> getUrls(HotelDetail detail) {
        return detail.urls;
    }

    /**
     * Opens the price-plan popup for a group (room index in itemList) and child (index in that
     * room's price list).
     */
    public static void showRoomDetail(HotelDetail detail, int groupPosition, int childPosition) {
        detail.showPopupWindowDetail(groupPosition, childPosition);
    }

    /**
     * Sends the addVisitorOrBrowse request for one room type under the given request code.
     */
    public static void loadRoomInfo(HotelDetail detail, int what, String roomTypeId) {
        detail.broseHotelRoom(what, roomTypeId);
    }

    public static LoadDataProgress getLoadWebView(HotelDetail detail) {
        return detail.load_webView;
    }

    public static void setCurrentFirstVisibleItem(HotelDetail detail, int item) {
        detail.mCurrentfirstVisibleItem = item;
    }

    public static int getCurrentFirstVisibleItem(HotelDetail detail) {
        return detail.mCurrentfirstVisibleItem;
    }

    public static void setScrollOffset(HotelDetail detail, int offset) {
        detail.scrollOffset = offset;
    }

    public static int getScrollOffset(HotelDetail detail) {
        return detail.scrollOffset;
    }

    public static RelativeLayout getRelTopMenu(HotelDetail detail) {
        return detail.rel_topMenu;
    }

    public static LinearLayout getLlStick(HotelDetail detail) {
        return detail.ll_stick;
    }

    public static void setTvTitle(HotelDetail detail, TextView tv) {
        detail.tv_title = tv;
    }

    public static TextView getTvTitle(HotelDetail detail) {
        return detail.tv_title;
    }

    public static void setBtnService(HotelDetail detail, Button btn) {
        detail.btn_service = btn;
    }

    public static Button getBtnService(HotelDetail detail) {
        return detail.btn_service;
    }

    public static void setBtnShare(HotelDetail detail, Button btn) {
        detail.btn_share = btn;
    }

    public static Button getBtnShare(HotelDetail detail) {
        return detail.btn_share;
    }

    public static void setBtnCancel(HotelDetail detail, Button btn) {
        detail.btn_cancel = btn;
    }

    public static Button getBtnCancel(HotelDetail detail) {
        return detail.btn_cancel;
    }

    /**
     * The content view must be set before initWidget looks up views; hotelId is null if the extra
     * is absent and is then sent as is.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hotel_detail);

        hotelId = getIntent().getStringExtra("hotelId");

        initWidget();
    }

    /**
     * Finds the views of the activity and of the three inflated layouts and routes their clicks to
     * onClick. initListView runs before getDetail because its setTime call fills timeRange for the
     * first request.
     */
    private void initWidget() {
        listView = (ExpandableListView)findViewById(R.id.xlist);
        rel_topMenu = (RelativeLayout)findViewById(R.id.rel_topMenu);
        ll_stick = (LinearLayout)findViewById(R.id.ll_stick);
        rootView = (LinearLayout)findViewById(R.id.rootView);

        // Every WebServicePool built here gets this handler, so it receives the responses of all
        // three requests.
        handler = new HotelDetailHandler(this, null);
        load = (LoadDataProgress)findViewById(R.id.load);

        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rel_topMenu);

        //初始化View
        LayoutInflater inflaters = (LayoutInflater)this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, then attached to the list below as first header, footer and
        // second header.
        headView = inflaters.inflate(R.layout.hotel_detail_head,null);
        footView = inflaters.inflate(R.layout.hotel_detail_foot,null);
        stickView = inflaters.inflate(R.layout.hotel_detail_stick, null);

        tv_name = (TextView)headView.findViewById(R.id.tv_name);
        ll_comm = (LinearLayout)headView.findViewById(R.id.ll_comm);
        tv_msg = (TextView)headView.findViewById(R.id.tv_msg);
        tv_picNum = (TextView)headView.findViewById(R.id.tv_picNum);
        tv_notice = (TextView)headView.findViewById(R.id.tv_notice);
        tv_score = (TextView)headView.findViewById(R.id.tv_score);
        tv_comm = (TextView)headView.findViewById(R.id.tv_comm);
        tv_commNum = (TextView)headView.findViewById(R.id.tv_commNum);
        tv_location  = (TextView)headView.findViewById(R.id.tv_location);
        tv_locationMsg = (TextView)headView.findViewById(R.id.tv_locationMsg);

        tv_stick_date = (TextView)stickView.findViewById(R.id.tv_stick_date);
        tv_stick_duration = (TextView)stickView.findViewById(R.id.tv_stick_duration);

        tv_date = (TextView)findViewById(R.id.tv_date);
        tv_duration = (TextView)findViewById(R.id.tv_duration);

        ll_stick_stick = (LinearLayout)stickView.findViewById(R.id.ll_stick_stick);

        ll_picGallery = (LinearLayout)headView.findViewById(R.id.ll_picGallery);
        ll_notice = (LinearLayout)headView.findViewById(R.id.ll_notice);

        btn_back = (Button)findViewById(R.id.btn_back);
        btn_more = (ImageView)findViewById(R.id.btn_more);
        btn_fav = (ImageView)findViewById(R.id.btn_fav);

        // A TextView runs a marquee only while selected, so this lets a long notice scroll when
        // its layout asks for a marquee.
        tv_notice.setSelected(true);
        ll_picGallery.setOnClickListener(this);
        iv_headBg = (RemoteImageView)headView.findViewById(R.id.iv_headBg);
        iv_location = (RemoteImageView)headView.findViewById(R.id.iv_location);
        ll_detailMsg = (LinearLayout)footView.findViewById(R.id.ll_detailMsg);
        ll_score = (LinearLayout)findViewById(R.id.ll_score);

        iv_location.setOnClickListener(this);
        tv_score.setOnClickListener(this);
        iv_headBg.setOnClickListener(this);
        btn_back.setOnClickListener(this);
        btn_fav.setOnClickListener(this);
        btn_more.setOnClickListener(this);
        // Passing null still marks the bar clickable, so touches on it are consumed and don't
        // reach the list beneath it.
        rel_topMenu.setOnClickListener(null);
        ll_detailMsg.setOnClickListener(this);
        // Header order matters: headView is list position 0 and stickView position 1, which
        // onScroll relies on.
        listView.addHeaderView(headView);
        listView.addFooterView(footView);
        listView.addHeaderView(stickView);

        ll_stick_stick.setOnClickListener(this);
        ll_stick.setOnClickListener(this);
        ll_comm.setOnClickListener(this);

        initListView();

        getDetail(GETDETAIL_WHAT);

    }

    private void initListView() {
        listView.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                // Child 0 is the topmost visible row. Its top is zero or negative while it is
                // partly scrolled off. The list has no rows yet when the listener is set.
                View c = view.getChildAt(0);
                if (c == null) {
                    return;
                }
                // Position 0 is headView: the bar's content is shifted up by exactly as far as the
                // list has scrolled. Example: a headView top of -150 gives scrollTo(0, 150).
                if (firstVisibleItem == 0) {
                    scrollOffset = c.getTop();
                    ll_stick.scrollTo(0, -scrollOffset);//根据listview顶部的偏移量让吸顶的view实时伴随listview的滑动而进入/退出
                } else if (firstVisibleItem == 1) {
                    scrollOffset = c.getTop();
                    int upScrollOffset = rel_topMenu.getHeight();//吸顶后与rel_top_menu重叠的偏移量
                    int localScrollOffset = ll_stick_stick.getTop() + scrollOffset;
                    // Position 1 is stickView. Example: rel_topMenu 120 px tall, date row 40 px
                    // into stickView, stickView top at -100: local is -60, -60 - 120 <= 0, so
                    // scrollTo(0, 180). With stickView top at 200, local is 240 and the bar goes
                    // back to 0. From position 2 on, the bar stays where it was last put.
                    if (localScrollOffset - upScrollOffset <= 0) {
                        ll_stick.scrollTo(0, upScrollOffset - localScrollOffset);//当滑动到ll_detail位置与rel_top_menu重叠的位置时，让吸顶的view保持与rel_top_menu的高度，而不再重叠
                    } else {
                        ll_stick.scrollTo(0, 0);
                    }
                }
            }
        });

        // 父listView被点击时记录浏览并展开/收起该房型的价格计划
        listView.setOnGroupClickListener(new HotelDetailGroupClickListener(this));
        // No expand/collapse arrow is drawn.
        listView.setGroupIndicator(null);

        setTime();//显示默认时间
    }

    //获取数据
    private void getDetail(int what){
        // Builds the request body from the current member, hotelId and timeRange; the response
        // comes back to handler tagged with what.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("appId", "YOUR_APP_ID");
        params.put("memberId", getInfo().getUserId());
        params.put("shopId", hotelId);
        params.put("timeRange", timeRange);

        WebServicePool pool = new WebServicePool(what, handler, "json", map2Json(params), "http://ws.service.example",
                YYGYContants.RESERVE_HOTEL_BASE, METHOD_GETDETAIL);
        pool.doRequest(pool);
    }

    //点击收藏
    private void collectionHotel(int what,String type){
        // operateType is "1" to add the favourite and "0" to remove it, as chosen in onClick;
        // isFav and the icon are not touched here.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("appId", "YOUR_APP_ID");
        params.put("memberId", getInfo().getUserId());
        params.put("shopId", hotelId);
        params.put("operateType", type);

        WebServicePool pool = new WebServicePool(what, handler, "json", map2Json(params), "http://ws.service.example",
                YYGYContants.RESERVE_HOTEL_BASE, METHOD_COLLECTION);
        pool.doRequest(pool);
    }

    //点击浏览房型
    private void broseHotelRoom(int what,String roomTypeId){
        // Unlike the other two requests, this one sends no memberId.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("appId", "YOUR_APP_ID");
        params.put("shopId", hotelId);
        params.put("roomTypeId", roomTypeId);

        WebServicePool pool = new WebServicePool(what, handler, "json", map2Json(params), "http://ws.service.example",
                YYGYContants.RESERVE_HOTEL_BASE, METHOD_BROSE);
        pool.doRequest(pool);
    }


    /**
     * Repaints the header from detailInfoVo and replaces the room rows; the parameter shadows the
     * field, so this.itemList is the list shared with the adapter.
     */
    private void setData(ArrayList<HotelRoomVo> itemList){
        if(detailInfoVo!=null){
            // isShowComment "1" shows the comment row, but a score printed as "0.0" hides it again
            // whatever that flag says.
            if("1".equals(detailInfoVo.getIsShowComment())){
                ll_comm.setVisibility(View.VISIBLE);
            }else{
                ll_comm.setVisibility(View.GONE);
            }

            if("0.0".equals(detailInfoVo.getTotalScore()+"")){//没有评分时隐藏点评
                ll_comm.setVisibility(View.GONE);
            }
            tv_name.setText(detailInfoVo.getName()+"");//店铺名称

            // An empty notice hides the notice row; nothing here shows that row again on a later
            // load.
            if(StringUtil.isNotNull(detailInfoVo.getNoticeHotel())){
                tv_notice.setText(detailInfoVo.getNoticeHotel()+"");//公告信息
            }else {
                ll_notice.setVisibility(View.GONE);
            }

            tv_picNum.setText(detailInfoVo.getHotelPicNum()+"");//全景图数目

            // 很差 is set first and each later test overwrites it, so the highest threshold passed
            // wins: 4.6 passes 4 and 4.5 and ends as 极好, while 2.0 passes none of the later tests
            // and stays 很差.
            if(detailInfoVo.getTotalScore()>1||detailInfoVo.getTotalScore()<=1){//评语
                tv_comm.setText("很差");
            }
            if(detailInfoVo.getTotalScore()>2){
                tv_comm.setText("较差");
            }
            if(detailInfoVo.getTotalScore()>3){
                tv_comm.setText("一般");
            }
            if(detailInfoVo.getTotalScore()>4){
                tv_comm.setText("不错");
            }
            if(detailInfoVo.getTotalScore()>4.5){
                tv_comm.setText("极好");
            }
            if(detailInfoVo.getTotalScore()>4.8){
                tv_comm.setText("超出预期");
            }

            tv_score.setText(detailInfoVo.getTotalScore()+"");//评分
            tv_commNum.setText(detailInfoVo.getCommonNum()+"条评价");//点评数目

            tv_location.setText(detailInfoVo.getAddress()+"");//酒店位置
            tv_locationMsg.setText(detailInfoVo.getAddressNotice()+"");//交通信息

            // Shop types "1" to "6" pick the category label; any other value leaves tv_msg as it
            // was. The decoration time needs at least four characters, and its first four are
            // shown as the year.
            if("1".equals(detailInfoVo.getShopType())){
                tv_msg.setText("客栈/公寓"+" | "+detailInfoVo.getDecorationTime().substring(0, 4)+"年装修");//酒店类型信息以及装修时间
            }else if("2".equals(detailInfoVo.getShopType())){
                tv_msg.setText("经济连锁"+" | "+detailInfoVo.getDecorationTime().substring(0, 4)+"年装修");//酒店类型信息以及装修时间
            }else if("3".equals(detailInfoVo.getShopType())){
                tv_msg.setText("二星/其他"+" | "+detailInfoVo.getDecorationTime().substring(0, 4)+"年装修");//酒店类型信息以及装修时间
            }else if("4".equals(detailInfoVo.getShopType())){
                tv_msg.setText("三星/舒适"+" | "+detailInfoVo.getDecorationTime().substring(0, 4)+"年装修");//酒店类型信息以及装修时间
            }else if("5".equals(detailInfoVo.getShopType())){
                tv_msg.setText("四星/高档"+" | "+detailInfoVo.getDecorationTime().substring(0, 4)+"年装修");//酒店类型信息以及装修时间
            }else if("6".equals(detailInfoVo.getShopType())){
                tv_msg.setText("五星/豪华"+" | "+detailInfoVo.getDecorationTime().substring(0, 4)+"年装修");//酒店类型信息以及装修时间
            }

            iv_headBg.setImageUrl(detailInfoVo.getPicUrl());

            // The adapter is created and attached once; later loads only notify it, which works
            // because the shared list is refilled in place.
            if(this.itemList.size()>0){
                this.itemList.clear();
            }
            this.itemList.addAll(itemList);

            if(adapter==null){
                adapter = new HotelDetailAdapter(this,this.itemList);
                listView.setAdapter(adapter);
            }else{
                adapter.notifyDataSetChanged();
            }

            // A new child listener is attached on every load.
            adapter.setChildListener(new HotelDetailChildListener(this));//设置子项被点击时的监听

        }

        // isCollect "1" marks the hotel as a favourite and shows the filled icon; any other value
        // shows the outline icon.
        if("1".equals(detailInfoVo.getIsCollect())){
            isFav = true;
            btn_fav.setImageResource(R.drawable.icon_fav_checked);
        }else{
            isFav = false;
            btn_fav.setImageResource(R.drawable.icon_fav_white);
        }

        // Builds the date popup on the first load and closes it at once, so mPopWindow exists from
        // the first load on.
        showPopupWindow();
        mPopWindow.dismiss();
    }

    //显示时间选择弹出框
    private void showPopupWindow(){
        // The calendar view is built once and reused; its picker reports to this activity through
        // DatePickerController and its two buttons go to onClick. The focusable popup is 494 dp
        // tall, converted to pixels.
        if (mPopWindow == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.calendar_choose, null);
            mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.FILL_PARENT, PublicUtil.dip2px(494), true);
            mPopWindow.setContentView(view);
            DayPickerView pickerView = (DayPickerView)view.findViewById(R.id.pickerView);
            Button btn_ok = (Button)view.findViewById(R.id.btn_ok);
            ImageView btn_close = (ImageView)view.findViewById(R.id.btn_close);

            btn_ok.setOnClickListener(this);
            pickerView.setController(this);
            btn_close.setOnClickListener(this);
        }
        mPopWindow.showAtLocation(rootView, Gravity.BOTTOM,0,0);
    }

    //房间信息详情页
    private void showPopupWindowDetail(int groupPosition,int childPosition){
        // The detail view is set up only on the first call; its title, price, WebView content
        // and booking action are refreshed for the tapped price plan on every call.
        if (mPopupWindowDetail == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.hotel_room_detail, null);
            mPopupWindowDetail = new PopupWindow(view, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT, true);
            mPopupWindowDetail.setContentView(view);




            tv_webViewTitle = (TextView)view.findViewById(R.id.tv_webViewTitle);
            tv_webViewPrice = (TextView)view.findViewById(R.id.tv_webViewPrice);
            mWebView = (WebView)view.findViewById(R.id.mWebView);
            load_webView = (LoadDataProgress)view.findViewById(R.id.load);
            iv_close = (ImageView)view.findViewById(R.id.iv_close);

            tv_moneyFlag = (TextView)view.findViewById(R.id.tv_moneyFlag);
            btn_pay = (Button)view.findViewById(R.id.btn_pay);

            tv_moneyFlag.setText(YYGYContants.moneyFlag+"");
            iv_close.setOnClickListener(this);
        }
            // Refreshed on every call for the tapped plan; group and child index into itemList and
            // that room's price list.
            tv_webViewTitle.setText(itemList.get(groupPosition).getRoomPriceList().get(childPosition).getPriceName());
            tv_webViewPrice.setText(itemList.get(groupPosition).getRoomPriceList().get(childPosition).getPrice());

            initWebView(mWebView,itemList.get(groupPosition).getRoomPriceList().get(childPosition).getShareUrl());//给webview赋值

            // A new listener is set on each call and captures this plan's positions. Without a
            // user id the login screen opens and the popup stays; otherwise the booking screen
            // gets hotel, range, room type, price template, nights and pay type, and the popup
            // closes.
            btn_pay.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(getInfo().getUserId()==null){
                        Intent intent = new Intent(HotelDetail.this,YYGYContants.getLoginClass());
                        startActivity(intent);
                    }else{
                        //跳转到预订页面
                        Intent intent = new Intent(HotelDetail.this,HotelReserveHotel.class);
                        intent.putExtra("hotelId", hotelId);
                        intent.putExtra("timeRange", timeRange);
                        intent.putExtra("roomTypeId", itemList.get(groupPosition).getRoomTypeId());
                        intent.putExtra("priceId", itemList.get(groupPosition).getRoomPriceList().get(childPosition).getReserveHotelRoomTypePriceTemplateId());
                        intent.putExtra("nightNum",nightNum);
                        intent.putExtra("payType",itemList.get(groupPosition).getRoomPriceList().get(childPosition).getPayType());
                        startActivity(intent);

                        mPopupWindowDetail.dismiss();
                    }
                }
            });
        mPopupWindowDetail.showAtLocation(rootView, Gravity.BOTTOM,0,0);
    }


    /**
     * Dispatches clicks from the activity, the list header and footer, and the popups by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_detailMsg://查看酒店详情
                Intent intent = new Intent(HotelDetail.this,HotelDetailMsg.class);
                intent.putExtra("shareUrl", detailInfoVo.getShareUrl());
                intent.putExtra("hotelName", detailInfoVo.getName());
                startActivity(intent);
                break;
            case R.id.ll_picGallery://点击进入全景图页面
            {
                intent = new Intent(HotelDetail.this, HotelGallery.class);
                intent.putExtra("shopId", hotelId);
                startActivity(intent);
            }
            break;
            case R.id.ll_comm://点击进入点评页面
            {
                intent = new Intent(HotelDetail.this, HotelCommList.class);
                intent.putExtra("shopId", hotelId);
                startActivity(intent);
            }
            break;
            case R.id.btn_back://点击返回
                finish();
                break;
            case R.id.btn_more://点击分享
                // The share popup is created once and toggled: tapping again while it shows closes
                // it.
                if (myMenu == null) {
                    myMenu = new HotelDetailSharePopup(this, this, "");
                }
                if (myMenu.isShowing()) {
                    myMenu.dismiss();
                } else {
                    myMenu.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                }
                break;
            // Share text is the hotel name in quotes followed by the share_reserve string in <<
            // >>; target URL and image path are sent empty.
            case R.id.dyn_cen_pop_btn_cache://分享
            {
                if(detailInfoVo==null){
                    initToast("数据初始化错误");
                    break;
                }
                intent = new Intent(HotelDetail.this, ShareAct.class);
                Bundle bundle = new Bundle();
                bundle.putString("content","\""+detailInfoVo.getName()+"\" <<" +this.getString(R.string.share_reserve)+ ">> ");
                bundle.putString("targetUrl","");
                bundle.putString("imgpath","");
                bundle.putString("id",hotelId);
                intent.putExtras(bundle);
                startActivity(intent);
            }
            break;
            case R.id.dyn_cen_pop_btn_cancel:
                myMenu.dismiss();
                break;
            // A chat opens only for a logged-in user when the hotel has a service JID; it gets the
            // service account's id, avatar, JID user name and nickname.
            case R.id.dyn_cen_pop_btn_exit://客服
                if(getInfo().getUserId()==null){//如果是未登录情况下,跳转到登录界面
                    startActivity(new Intent(this,YYGYContants.getLoginClass()));
                }else{
                    //点击客服
                    if(detailInfoVo!=null&& StringUtil.isNotNull(detailInfoVo.getServiceJid())){
                        ServerInfoVo serverInfoVo = new ServerInfoVo();
                        serverInfoVo.setId(detailInfoVo.getServiceJid());
                        serverInfoVo.setServiceHeadFace(detailInfoVo.getServiceHeadFace());
                        serverInfoVo.setServerJid(detailInfoVo.getServiceJIDUserName());
                        serverInfoVo.setServiceName(detailInfoVo.getServiceUserNickName());

                        intent = new Intent(mContext, XChatAct.class);
                        intent.putExtra(XChatAct.REQUEST_FROM_PARAM, XChatAct.REQUEST_FORM_PAGE);
                        intent.putExtra(XChatAct.SERVER_INFO_PARAM, serverInfoVo);
                        startActivity(intent);
                    }else{
                        initToast("数据初始化错误");
                    }
                }
                break;
            // The request asks for the opposite of the current state; isFav and the icon stay as
            // they are here.
            case R.id.btn_fav://点击收藏
                if(getInfo().getUserId()==null){//如果是未登录情况下,跳转到登录界面
                    startActivity(new Intent(this,YYGYContants.getLoginClass()));
                }else{
                    //点击收藏
                    if(isFav){//已经收藏
                        collectionHotel(COLLECTION_WHAT, "0");
                    }else{
                        collectionHotel(COLLECTION_WHAT, "1");
                    }
                }
                break;
            case R.id.ll_stick_stick://点击修改预定时间
            case R.id.ll_stick:
                showPopupWindow();
                break;
            // Only closes the popup; the range was already applied when onDateRangeSelected ran.
            case R.id.btn_ok://选定时间完成后
                mPopWindow.dismiss();
                break;
            case R.id.btn_close://关闭时间选择控制器
                mPopWindow.dismiss();
                break;
            case R.id.iv_close://关闭房型详情页
                mPopupWindowDetail.dismiss();
                break;
            case R.id.iv_location://点击进入本地地图页面
                // Both strings are comma-separated pairs; the second part becomes the first
                // Location argument and the first part the second. Example: "10,20" gives
                // Location(20.0, 10.0, ...). Each string needs two numeric parts.
                if(StringUtil.isNotNull(detailInfoVo.getLocation())&&StringUtil.isNotNull(YYGYContants.LOCATION)){
                    Location location = new Location(Double.parseDouble(YYGYContants.LOCATION.split(",")[1]),Double.parseDouble(YYGYContants.LOCATION.split(",")[0]),"我的位置");
                    Location location1 = new Location(Double.parseDouble(detailInfoVo.getLocation().split(",")[1]),
                            Double.parseDouble(detailInfoVo.getLocation().split(",")[0]),detailInfoVo.getName()+"");
                    NativeDialog dialog = new NativeDialog(this,location,location1);
                    dialog.show();
                }else{
                    Toast.makeText(this, "该酒店不支持定位", Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;
        }
    }

    //自定义回调
    @Override
    public void onDayOfMonthSelected(int year, int month, int day) {

    }

    /**
     * Adds one to the picker's month and turns a result above 12 into 1, for both ends of the
     * range; years and days are taken as given.
     */
    @Override
    public void onDateRangeSelected(SelectedDays<CalendarDay> selectedDays) {//时间自定义选择器的回调方法
        mYear = selectedDays.getFirst().getYear();
        mMonth = selectedDays.getFirst().getMonth()+1>12?1:selectedDays.getFirst().getMonth()+1;
        mDay = selectedDays.getFirst().getDay();

        mNextYear = selectedDays.getLast().getYear();
        mNextMonth = selectedDays.getLast().getMonth()+1<=12?selectedDays.getLast().getMonth()+1:1;
        mNextDay = selectedDays.getLast().getDay();

        // Once the fields are non-zero, setTime keeps these values instead of defaulting to today
        // and tomorrow. Rooms and prices are loaded again for the new dates.
        setTime();
        getDetail(GETDETAIL_WHAT);


    }

    @Override
    public void onSelectFinish() {

    }

    /**
     * Returns the current year plus one.
     */
    @Override
    public int getMaxYear() {
        return Calendar.getInstance().get(Calendar.YEAR)+1;
    }

    /**
     * Fills today-to-tomorrow defaults when no range is set, then derives the date texts, nightNum
     * and timeRange from the six fields.
     */
    private void setTime(){

        if(mYear==0&&mMonth==0&&mDay==0){
            Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);//获取系统当前年份
            mMonth = c.get(Calendar.MONTH)+1;//获取系统当前月份
            mDay = c.get(Calendar.DAY_OF_MONTH);//获取系统的日期
            // Days in the current month: 31 for months 1, 3, 5, 7, 8, 10 and 12, 30 for the rest,
            // and 29 or 28 for February depending on whether the year divides by 4.
            switch(mMonth){
                case 1:
                    maxDay = 31;
                    break;
                case 2:
                    if(mYear%4==0){
                        maxDay = 29;
                    }else{
                        maxDay = 28;
                    }
                    break;
                case 3:
                    maxDay = 31;
                    break;
                case 5:
                    maxDay = 31;
                    break;
                case 7:
                    maxDay = 31;
                    break;
                case 8:
                    maxDay = 31;
                    break;
                case 10:
                    maxDay = 31;
                    break;
                case 12:
                    maxDay = 31;
                    break;
                default:
                    maxDay = 30;
            }

            // The three checks roll over together: on day 30 of a 30-day month the end is day 1 of
            // the next month; on day 31 of month 12 it is day 1 of month 1 of the next year;
            // otherwise it is the same month and year with the day plus one.
            if(mDay+1>maxDay){//如果下一天和前一天不是同一月份
                if(mMonth+1>12){
                    mNextYear = mYear+1;
                }else{
                    mNextYear = mYear;
                }
            }else{
                mNextYear = mYear;
            }
            if(mDay+1>maxDay){//如果下一天和前一天不是同一月份
                if(mMonth+1>12){
                    mNextMonth = 1;
                }else {
                    mNextMonth = mMonth+1;
                }
            }else{
                mNextMonth = mMonth;
            }
            if(mDay+1<=maxDay){//如果下一天和前一天不是同一月份
                mNextDay = mDay+1;
            }else{
                mNextDay = 1;
            }
        }

        // Unpadded numbers still parse with yyyy-MM-dd. The night count is the millisecond
        // difference divided by one day, truncated: day 30 of a 30-day month to day 1 of the next
        // month is one night.
        startTime = mYear+"-"+mMonth+"-"+mDay;
        endTime = mNextYear+"-"+mNextMonth+"-"+mNextDay;

        SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd");
        new GregorianCalendar();

        Date begin=null,end=null;
        try {
            begin = dfs.parse(startTime);
            end = dfs.parse(endTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        String systemTime = dfs.format(new Date());
        String hotelTime = dfs.format(begin);
        // The same range text and night count go to both the activity's bar and the list's stick
        // header.
        tv_date.setText(mMonth+"月"+mDay+"日"+"至"+mNextMonth+"月"+mNextDay+"日");
        tv_stick_date.setText(mMonth+"月"+mDay+"日"+"至"+mNextMonth+"月"+mNextDay+"日");
        tv_duration.setText("入住"+(end.getTime()-begin.getTime())/(24*60*60*1000)+"晚");
        tv_stick_duration.setText("入住"+(end.getTime()-begin.getTime())/(24*60*60*1000)+"晚");

        nightNum = (end.getTime()-begin.getTime())/(24*60*60*1000)+"";
        // Both ends are joined with a slash, so start month 4 day 30 and end month 5 day 1 give
        // Y-4-30/Y-5-1.
        timeRange = mYear+"-"+mMonth+"-"+mDay+"/"+mNextYear+"-"+mNextMonth+"-"+mNextDay;

    }

    //webview的响应设置
    private void initWebView(WebView webView,String url) {

        //禁止缓存
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Runs each time the price-plan popup opens, so settings and clients are applied again;
        // the cache is turned off and cleared, so each plan's page loads fresh.
        webView.getSettings().setPluginState(PluginState.ON);

        webView.requestFocus();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.clearCache(true);

        // 设置默认编码
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setAllowFileAccess(true);
        // Every link loads in this same WebView instead of leaving the popup.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        // load_webView shows while the page loads and hides at 100 percent; page titles are
        // ignored, so tv_webViewTitle keeps the plan name.
        webView.setWebChromeClient(new WebChromeClient() {


            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                if(newProgress==100){
                    load_webView.hide();
                }else{
                    load_webView.show();
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
            }

        });
        try {
            // The plan URL is URL-decoded as UTF-8 before loading; Java always supports UTF-8, so
            // the catch is not reached in practice.
            webView.loadUrl(URLDecoder.decode(url,"utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
