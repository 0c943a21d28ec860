/*
 * Runs the hotel home screen: a paged hotel list under a header holding a banner, city picker,
 * check-in/check-out dates, a price/star filter and a keyword search. onCreate calls initWidget,
 * which wires the header, sets default dates with setTime and requests page 1 through getDetail.
 * The HotelBaseHandler given to the request pool receives replies and uses the static accessors to
 * set count, fill the list and run checkResult. The calendar and filter popups write shared fields
 * (the m* date parts, price bounds, star flags), which the search button packs into an intent for
 * HotelFilterResultList.
 */
package cn.cyrenia.vertify.activity.reserve.hotel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.ButtonColorFilter;
import cn.cyrenia.mcd.util.DateUtil;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.YYGYImageLoader;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.dyn.DynMsgListReturnVo;
import cn.cyrenia.mcd.vo.reserve.hotel.HotelInfoVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.MZBannerView;
import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.mcd.widget.SeekRangeBar;
import cn.cyrenia.mcd.widget.canlendarListview.DatePickerController;
import cn.cyrenia.mcd.widget.canlendarListview.DayPickerView;
import cn.cyrenia.mcd.widget.canlendarListview.SimpleMonthAdapter;
import cn.cyrenia.mcd.widget.mzbanner.MZHolderCreator;
import cn.cyrenia.mcd.widget.mzbanner.MZViewHolder;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.activity.buy.BuyProductDetail;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgDetail;
import cn.cyrenia.vertify.activity.free.dyn.DynMsgSubmit3011Act;
import cn.cyrenia.vertify.activity.reserve.hotel.adapter.ReserveHotelCardAdapter;
import cn.cyrenia.vertify.base.ClientInitInfoHelpler;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import unnamed.HotelBaseHandler;
import unnamed.HotelBasePageChangeListener;

/**
 * <p>Title:酒店首页</p>
 */
public class HotelBase extends BaseAct implements OnClickListener, DatePickerController {
    private View headView;
    private LinearLayout ll_filter;
    private EditText et_key;
    private Button btn_search;
    private PullDownListView listView;
    private MZBannerView mzBannerView;
    private RelativeLayout rel_topMenu;
    private LoadDataProgress load;
    /**
     * GETDETAIL_WHAT tags every list request so the handler can match the reply; CITY_REQUEST is
     * the request code checked in onActivityResult.
     */
    private final int GETDETAIL_WHAT = 1, CITY_REQUEST = 2;
    /**
     * Service method name passed to WebServicePool together with the RESERVE_HOTEL_BASE address.
     */
    private final String METHOD_GETDETAIL = "getReserveHotelBase";

    //城市定位
    private TextView tv_location;
    private LinearLayout ll_start, ll_end, ll_myLocation;
    private TextView tv_startTime, tv_endTime;
    private TextView tv_filter;
    private LinearLayout rootView;
    private ClientInitInfoHelpler mHelper;
    private PopupWindow mPopupCalendar;
    /**
     * Check-in (m*) and check-out (mNext*) date parts with 1-based months; all three check-in
     * parts at 0 means no date chosen yet, which setTime uses to fill in today and tomorrow.
     */
    private int mYear, mMonth, mDay, mNextYear, mNextMonth, mNextDay;
    /**
     * startTime and endTime use the unpadded "y-M-d" form built in setTime, e.g. "2024-3-5", and
     * are passed to HotelDetail and the search screen.
     */
    private String startTime, endTime, timeRange, cityCode;//用于日历控件的时间戳
    private TextView tv_startWeek, tv_endWeek, tv_nightNum;
    /**
     * Either "0" for no limit or a comma list of level codes 1 to 6 built when the filter is
     * confirmed; stays null until the first confirm.
     */
    private String startLevel;
    //筛选
    private PopupWindow mPopWindow;
    private SeekRangeBar mSeekRangeBar;
    private TextView tv_priceRange, tv_noLimit, tv_partment, tv_economy, tv_2start, tv_3start, tv_4start, tv_5start;
    private Button btn_reset, btn_sure;
    private ImageView iv_close;
    /**
     * Filter flags; isNolimit starts true and is cleared whenever any category is picked, while
     * the category flags are only cleared together with setting isNolimit back to true.
     */
    private boolean isNolimit = true, isDepartment, isEconomy, is2Start, is3Start, is4Start, is5Start;
    /**
     * Price bounds sent to the search; a highPrice above 1000, such as this default of 1001, is
     * shown as no upper limit.
     */
    private int lowPrice = 0, highPrice = 1001;

    private HotelBaseHandler handler;
    public ArrayList<HotelInfoVo> hotelList = new ArrayList<HotelInfoVo>();
    private ReserveHotelCardAdapter adapter;
    private String count;
    public ArrayList<HotelInfoVo> bannerList = new ArrayList<>();
    /**
     * Next page to request; starts at 1, advances only after a non-empty page arrives and returns
     * to 1 on pull-down refresh.
     */
    private int currPage = 1;
    private Button btn_back;
    private Dialog loadDialog;
    /**
     * Days in the current month, set only while setTime derives the default check-out date.
     */
    private int maxDay;//日历控件用于判断天数

    /**
     * Set by onDateRangeSelected when the picked range is longer than 45 days; while true the
     * calendar confirm button keeps the popup open and shows a toast.
     */
    private boolean isBound;

    /* 供HotelBaseHandler及重新加载监听访问 */
    public static PullDownListView getListView(HotelBase hotel) {
        return hotel.listView;
    }

    public static LoadDataProgress getLoad(HotelBase hotel) {
        return hotel.load;
    }

    public static void setCount(HotelBase hotel, String count) {
        hotel.count = count;
    }

    /**
     * Hands a reply page to setData, which appends it or replaces the list depending on currPage.
     */
    public static void fillData(HotelBase hotel, ArrayList<HotelInfoVo> list) {
        hotel.setData(list);
    }

    public static void runCheckResult(HotelBase hotel) {
        hotel.checkResult();
    }

    /**
     * Lets the handler or a reload listener repeat the request for the current currPage.
     */
    public static void requestDetail(HotelBase hotel, int what) {
        hotel.getDetail(what);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hotelbase);
        initWidget();
    }

    /**
     * Order matters: handler is created before getDetail so replies have a target, setTime fills
     * the date labels before any click, and the request is sent last once the list and its header
     * are ready.
     */
    private void initWidget() {
        btn_back = (Button) this.findViewById(R.id.hotelbase_btn_back);
        listView = (PullDownListView) this.findViewById(R.id.hotel_listview);
        rel_topMenu = (RelativeLayout) findViewById(R.id.hotel_btn_selected);
        FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rel_topMenu);
        load = (LoadDataProgress) findViewById(R.id.hotel_load);
        // Created before getDetail at the end of this method, since WebServicePool takes this
        // handler for the reply.
        handler = new HotelBaseHandler(this, null);
        loadDialog = this.createLoadingDialog(R.string.loading);
        //动态布局
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = findViewById(R.id.hotelbase_rootview);//用于popupwindow
        headView = inflater.inflate(R.layout.hotel_headview, null);
        mzBannerView = headView.findViewById(R.id.hotel_headview_mzbanner);
        tv_location = headView.findViewById(R.id.hotel_headview_tv_cityName);
        ll_myLocation = headView.findViewById(R.id.hotel_headview_ll_myLocation);
        ll_start = headView.findViewById(R.id.hotel_headview_ll_start);
        ll_end = headView.findViewById(R.id.hotel_headview_ll_end);
        tv_filter = headView.findViewById(R.id.hotel_headview_tv_filter);
        tv_startTime = headView.findViewById(R.id.hotel_headview_tv_startTime);
        tv_endTime = headView.findViewById(R.id.hotel_headview_tv_endTime);
        et_key = headView.findViewById(R.id.hotel_headview_et_search);
        ll_filter = headView.findViewById(R.id.hotel_headview_ll_filter);
        btn_search = headView.findViewById(R.id.hotel_headview_btn_search);
        tv_startWeek = headView.findViewById(R.id.hotel_headview_tv_startWeek);
        tv_endWeek = headView.findViewById(R.id.hotel_headview_tv_endWeek);
        tv_nightNum = headView.findViewById(R.id.hotel_headview_tv_nightNum);

        et_key.setHintTextColor(FunctionPublic.convertColor("#d9d9d9"));
        tv_filter.setHintTextColor(FunctionPublic.convertColor("#d9d9d9"));
        // Supplies the located city name and code; its city code is the fallback whenever the user
        // has not picked a city or used "my location".
        mHelper = new ClientInitInfoHelpler(this, "10800619");
        ButtonColorFilter.setButtonFocusChanged(btn_search);
        ll_filter.setOnClickListener(this);
        btn_search.setOnClickListener(this);
        ll_start.setOnClickListener(this);
        ll_end.setOnClickListener(this);
        ll_myLocation.setOnClickListener(this);
        tv_location.setOnClickListener(this);
        tv_location.setText("" + mHelper.getBaiduCityName());
        // Runs with all date fields still 0, so it takes the today-to-tomorrow default branch.
        setTime();
        initBanner();

        // Header goes in here; the adapter is only attached later, when setData handles the first
        // reply.
        listView.addHeaderView(headView);
        initListView();

        btn_back.setOnClickListener(this);
        // First load uses currPage 1, so setData clears the list before filling it.
        getDetail(GETDETAIL_WHAT);
    }

    @SuppressLint("SimpleDateFormat")
    private void initListView() {
        listView.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int index, long arg3) {
                // The click handler treats positions 0 and 1 as non-hotel rows, so position 2 maps
                // to hotelList index 0.
                if (index < 2) {
                    return;
                }
                Intent intent = new Intent(HotelBase.this, HotelDetail.class);
                HotelInfoVo vo = hotelList.get(index - 2);
                intent.putExtra("hotelId", vo.getHotelId());
                intent.putExtra("hotelName", vo.getHotelName());
                // Passes the dates currently shown in the header so the detail screen uses the
                // same stay.
                intent.putExtra("startTime", startTime);
                intent.putExtra("endTime", endTime);
                HotelBase.this.startActivity(intent);
            }
        });

        // 点击刷新listview
        listView.setonRefreshListener(new PullDownListView.OnRefreshListener() {
            public void onRefresh() {
                // Resetting to 1 makes setData clear the old rows when the reply arrives instead
                // of appending to them.
                currPage = 1;
                getDetail(GETDETAIL_WHAT);
            }
        }, true);

        listView.setonFootRefreshListener(new PullDownListView.OnFootRefreshListener() {

            @Override
            public void onFootRefresh() {
                // Asks for currPage as it stands; after a first page of results currPage is
                // already 2, so this loads the next page.
                getDetail(GETDETAIL_WHAT);
            }
        });
    }

    /**
     * Builds the request map with the app id, the logged-in member id, currPage and a fixed page
     * size of 20, serialises it with map2Json and posts it; the reply is delivered to handler
     * tagged with what.
     */
    private void getDetail(int what) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("appId", "10800619");
        map.put("memberId", getInfo().getUserId());
        map.put("currPage", currPage);
        map.put("pageSize", 20);


        WebServicePool pool = new WebServicePool(what, handler, "json", map2Json(map), "http://ws.service.example", YYGYContants.RESERVE_HOTEL_BASE, METHOD_GETDETAIL);
        pool.doRequest(pool);
    }

    /**
     * Shows the "暂无内容" toast when nothing is loaded, then tells the list footer the server total
     * (count parsed to int) against the rows held, or 0 and 0 when empty.
     */
    private void checkResult() {
        if (hotelList.size() == 0) {
            HQCHApplication.instance.initToast("暂无内容", Toast.LENGTH_SHORT);
        }

        if (hotelList != null && hotelList.size() > 0) {
            listView.onFootNodata(FunctionPublic.str2int(count), hotelList.size());
        } else {
            listView.onFootNodata(0, 0);
        }
    }

    /**
     * Page 1 replaces the list, later pages append; currPage advances only when the page has rows,
     * so an empty page leaves it where it was and a later footer pull asks for the same page
     * again.
     */
    private void setData(ArrayList<HotelInfoVo> hotelList) {
        if (currPage == 1) {// 第一页
            this.hotelList.clear();
        }
        if (hotelList != null && hotelList.size() > 0) {
            this.hotelList.addAll(hotelList);
            currPage++;
        }

        // The adapter wraps this.hotelList itself, so later pages only need notifyDataSetChanged
        // rather than a new adapter.
        if (adapter == null) {
            adapter = new ReserveHotelCardAdapter(HotelBase.this, this.hotelList);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        // Banner pages are reset from bannerList on every reply and the autoplay restarted.
        mzBannerView.setPages(bannerList, new MZHolderCreator() {
            @Override
            public MZViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });
        mzBannerView.start();
    }

    private void showPopupWindow() {
        // The popup and its views are built once; later calls only show it again, so the chosen
        // flags and price survive between openings.
        if (mPopWindow == null) {
            View selectView = LayoutInflater.from(this).inflate(R.layout.hotel_pop_selectid, null);//绑定布局,得到view
            // The last argument makes the popup focusable, so its buttons receive taps and a tap
            // outside dismisses it.
            mPopWindow = new PopupWindow(selectView, WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
            mPopWindow.setContentView(selectView);//设置弹出框的内容

            mSeekRangeBar = selectView.findViewById(R.id.hotel_pop_selectid_price_range);
            tv_priceRange = selectView.findViewById(R.id.hotel_pop_selectid_tv_priceRange);
            tv_noLimit = selectView.findViewById(R.id.hotel_pop_selectid_tv_noLimit);
            tv_partment = selectView.findViewById(R.id.hotel_pop_selectid_tv_partment);
            tv_economy = selectView.findViewById(R.id.hotel_pop_selectid_tv_economy);
            tv_2start = selectView.findViewById(R.id.hotel_pop_selectid_tv_2start);
            tv_3start = selectView.findViewById(R.id.hotel_pop_selectid_tv_3start);
            tv_4start = selectView.findViewById(R.id.hotel_pop_selectid_tv_4start);
            tv_5start = selectView.findViewById(R.id.hotel_pop_selectid_tv_5start);
            btn_reset = selectView.findViewById(R.id.hotel_pop_selectid_btn_reset);
            btn_sure = selectView.findViewById(R.id.hotel_pop_selectid_btn_sure);
            iv_close = selectView.findViewById(R.id.hotel_pop_selectid_iv_cancle);
            ButtonColorFilter.setButtonFocusChanged(btn_reset);
            ButtonColorFilter.setButtonFocusChanged(btn_sure);
            tv_noLimit.setOnClickListener(this);
            tv_partment.setOnClickListener(this);
            tv_economy.setOnClickListener(this);
            tv_2start.setOnClickListener(this);
            tv_3start.setOnClickListener(this);
            tv_4start.setOnClickListener(this);
            tv_5start.setOnClickListener(this);
            btn_reset.setOnClickListener(this);
            btn_sure.setOnClickListener(this);
            iv_close.setOnClickListener(this);

            // Paints the buttons from the current flags so the first opening matches the defaults:
            // only "no limit" highlighted.
            this.setBtnColor();

            mSeekRangeBar.setEditable(true);
            mSeekRangeBar.setOnSeekBarChangeListener(new SeekRangeBar.OnSeekBarChangeListener() {
                @Override
                public void onStopTrackingTouch(SeekRangeBar rangeSeekBar, double minValue, double maxValue) {
                    // Stores the drag result and rebuilds the label from 9% and 49% of the span;
                    // e.g. min 20 and max 80 give a span of 60, 9*60/100 = 5 and 49*60/100 = 29 in
                    // integer math, so the label reads 25 to 49 with the currency flag.
                    lowPrice = (int) minValue;
                    highPrice = (int) maxValue;
                    tv_priceRange.setText(YYGYContants.moneyFlag + (int) (minValue + 9 * (highPrice - lowPrice) / 100) + "-" + YYGYContants.moneyFlag + (int) (minValue + 49 * (highPrice - lowPrice) / 100));
                }

                @Override
                public void onStartTrackingTouch(SeekRangeBar rangeSeekBar, double value, boolean is) {
                    // Uses the span of the previous lowPrice and highPrice; with the defaults 0
                    // and 1001 and value 0, the true branch shows 90 to 490 (9*1001/100 and
                    // 49*1001/100) and the false branch 190 to 590.
                    if (is) {
                        tv_priceRange.setText(YYGYContants.moneyFlag + (int) (value + 9 * (highPrice - lowPrice) / 100) + "-" + YYGYContants.moneyFlag + (int) (value + 49 * (highPrice - lowPrice) / 100));
                    } else {
                        tv_priceRange.setText(YYGYContants.moneyFlag + (int) (value + 19 * (highPrice - lowPrice) / 100) + "-" + YYGYContants.moneyFlag + (int) (value + 59 * (highPrice - lowPrice) / 100));
                    }
                }
            });
        }
        mPopWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);//显示位置
    }

    private void initBanner() {
        mzBannerView.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
            }
        });
        mzBannerView.addPageChangeLisnter(new HotelBasePageChangeListener(this));
        mzBannerView.setIndicatorVisible(true);
    }


    /****
     * 弹出日历控件
     */
    private void showPopupWindowCalendar() {
        //加载布局
        if (mPopupCalendar == null) {
            View selectView = LayoutInflater.from(this).inflate(R.layout.calendarview1, null);//绑定布局,得到view
            // Full-screen popup; the day picker reports ranges back through this activity's
            // DatePickerController methods.
            mPopupCalendar = new PopupWindow(selectView, WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.FILL_PARENT, true);
            mPopupCalendar.setContentView(selectView);//设置弹出框的内容
            DayPickerView pick = selectView.findViewById(R.id.agendaDatePickerView1);
            ImageView iv_close = selectView.findViewById(R.id.iv_closeCalendar);
            Button btn_sureCalendar = selectView.findViewById(R.id.btn_sureCalendar);
            iv_close.setOnClickListener(this);

            // This activity receives the picker callbacks, so onDateRangeSelected runs while the
            // popup is still open, before confirm.
            pick.setController(this);
            btn_sureCalendar.setOnClickListener(this);

        }
        mPopupCalendar.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);//显示位置
    }


    //放置公用点击事件
    @Override
    public void onClick(View v) {
        // Single dispatcher for the header, the two popups and the back button; the popup cases
        // run only after their popup has been built, since mPopWindow and mPopupCalendar are null
        // until first shown.
        switch (v.getId()) {
            case R.id.hotelbase_btn_back:
                this.finish();
                break;
            case R.id.hotel_headview_tv_cityName:
                Intent mIntent = new Intent(HotelBase.this, HotelCityList.class);
                startActivityForResult(mIntent, CITY_REQUEST);
                break;
            case R.id.hotel_headview_ll_myLocation://我的位置
                // Sets the street label and takes the city code from the location helper; this
                // cityCode is what the search button sends.
                loadDialog.show();
                tv_location.setText("" + YYGYContants.LOCATION_DETAIL_STREET);
                cityCode = mHelper.getBaiduCityCode();
                loadDialog.hide();
                break;
            case R.id.hotel_headview_ll_start:
            case R.id.hotel_headview_ll_end://选择时间
                showPopupWindowCalendar();
                break;
            case R.id.iv_closeCalendar:
                mPopupCalendar.dismiss();
                break;
            case R.id.hotel_headview_ll_filter://筛选条件
                showPopupWindow();
                break;
            case R.id.hotel_pop_selectid_iv_cancle:
                mPopWindow.dismiss();
                break;
            case R.id.hotel_pop_selectid_tv_noLimit:
                // "No limit" clears every category so it is the only highlighted choice.
                isNolimit = true;
                isDepartment = false;
                isEconomy = false;
                is2Start = false;
                is3Start = false;
                is4Start = false;
                is5Start = false;
                this.setBtnColor();
                break;
            case R.id.hotel_pop_selectid_tv_partment:
                // Picking a category clears "no limit" but keeps other picked categories, so
                // several categories can be on at once; taps only set flags true, and clearing
                // needs "no limit" or reset.
                isNolimit = false;
                isDepartment = true;
                this.setBtnColor();
                break;
            case R.id.hotel_pop_selectid_tv_economy:
                isNolimit = false;
                isEconomy = true;
                this.setBtnColor();
                break;
            case R.id.hotel_pop_selectid_tv_2start:
                isNolimit = false;
                is2Start = true;
                this.setBtnColor();
                break;
            case R.id.hotel_pop_selectid_tv_3start:
                isNolimit = false;
                is3Start = true;
                this.setBtnColor();
                break;
            case R.id.hotel_pop_selectid_tv_4start:
                isNolimit = false;
                is4Start = true;
                this.setBtnColor();
                break;
            case R.id.hotel_pop_selectid_tv_5start:
                isNolimit = false;
                is5Start = true;
                this.setBtnColor();
                break;
            case R.id.hotel_pop_selectid_btn_reset:
                isNolimit = true;
                isDepartment = false;
                isEconomy = false;
                is2Start = false;
                is3Start = false;
                is4Start = false;
                is5Start = false;
                // Reset moves the bar to its ends and restores lowPrice and highPrice to their
                // defaults.
                lowPrice = 0;
                highPrice = 1001;
                this.mSeekRangeBar.setProgressLow(0);
                this.mSeekRangeBar.setProgressHigh(100);
                this.setBtnColor();
                break;
            case R.id.hotel_pop_selectid_btn_sure:
                // Summary for the header; e.g. lowPrice 0, highPrice 1001 and only is3Start give
                // the currency flag, "0-不限" and " 三星/舒适".
                tv_filter.setText(YYGYContants.moneyFlag + lowPrice + "-" + (highPrice > 1000 ? "不限" : (YYGYContants.moneyFlag + highPrice)) + " " + (isDepartment ? " 客栈/公寓" : "") + (isEconomy ? " 经济连锁" : "") + (is2Start ? " 二星/其他" : "") + (is3Start ? " 三星/舒适" : "") + (is4Start ? " 四星/高档" : "") + (is5Start ? " 五星/豪华" : ""));
                if (isNolimit) {
                    startLevel = "0";
                } else {
                    // Maps each picked category to a code, department 1 through five-star 6, each
                    // followed by a comma; department plus three-star gives "1,4," which the next
                    // line trims to "1,4".
                    startLevel = (isDepartment ? "1," : "") + (isEconomy ? "2," : "") + (is2Start ? "3," : "") + (is3Start ? "4," : "") + (is4Start ? "5," : "") + (is5Start ? "6," : "");
                    // The list is never empty here because isNolimit is false only after some
                    // category flag was set true.
                    startLevel = startLevel.substring(0, startLevel.length() - 1);
                }
                mPopWindow.dismiss();
                break;
            case R.id.hotel_headview_btn_search://搜索
                Intent intent = new Intent(this, HotelFilterResultList.class);
                intent.putExtra("startTime", startTime);
                intent.putExtra("endTime", endTime);
                // Falls back to "0" when the filter was never confirmed and startLevel is still
                // null.
                intent.putExtra("startLevel", StringUtil.isNull(startLevel) ? "0" : startLevel);
                intent.putExtra("lowPrice", lowPrice);
                intent.putExtra("highPrice", highPrice);
                intent.putExtra("myLocation", YYGYContants.LOCATION);
                // A city picked from the list or from "my location" wins; otherwise the located
                // city code is sent.
                intent.putExtra("cityCode", StringUtil.isNull(cityCode) ? mHelper.getBaiduCityCode() : cityCode);
                intent.putExtra("keyWord", et_key.getText().toString().trim());
                // Each star and category flag is also sent on its own as "1" when picked and an
                // empty string when not.
                intent.putExtra("is2Start", is2Start ? "1" : "");//二星级
                intent.putExtra("is3Start", is3Start ? "1" : "");
                intent.putExtra("is4Start", is4Start ? "1" : "");
                intent.putExtra("is5Start", is5Start ? "1" : "");
                intent.putExtra("isEconomy", isEconomy ? "1" : "");//经济连锁
                intent.putExtra("isDepartment", isDepartment ? "1" : "");//宾馆客栈
                this.startActivity(intent);
                break;
            case R.id.btn_sureCalendar://确定
                // isBound comes from the last range reported by the picker, so an over-45-day
                // range blocks closing until a shorter range is picked.
                if (isBound) {
                    this.initToast("不能超过45天");
                } else {
                    mPopupCalendar.dismiss();
                }
                break;
        }
    }

    //设置按钮颜色
    private void setBtnColor() {
        if (isNolimit) {
            tv_noLimit.setBackgroundResource(R.drawable.hotel_pop_selectid_shape_red);// 背景色
            tv_noLimit.setTextColor(Color.WHITE);// 字体色
        } else {
            // 背景色
            tv_noLimit.setBackgroundResource(R.drawable.hotel_pop_selectid_shape);
            // 字体色
            FunctionPublic.setTextColor(tv_noLimit, "#666666");
        }
        if (isDepartment) {
            tv_partment.setBackgroundResource(R.drawable.hotel_pop_selectid_shape_red);
            tv_partment.setTextColor(Color.WHITE);
        } else {
            // 背景色
            tv_partment.setBackgroundResource(R.drawable.hotel_pop_selectid_shape);
            // 字体色
            FunctionPublic.setTextColor(tv_partment, "#666666");
        }
        if (isEconomy) {
            tv_economy.setBackgroundResource(R.drawable.hotel_pop_selectid_shape_red);
            tv_economy.setTextColor(Color.WHITE);
        } else {
            // 背景色
            tv_economy.setBackgroundResource(R.drawable.hotel_pop_selectid_shape);
            // 字体色
            FunctionPublic.setTextColor(tv_economy, "#666666");
        }
        if (is2Start) {
            tv_2start.setBackgroundResource(R.drawable.hotel_pop_selectid_shape_red);
            tv_2start.setTextColor(Color.WHITE);
        } else {
            // 背景色
            tv_2start.setBackgroundResource(R.drawable.hotel_pop_selectid_shape);
            // 字体色
            FunctionPublic.setTextColor(tv_2start, "#666666");
        }
        if (is3Start) {
            tv_3start.setBackgroundResource(R.drawable.hotel_pop_selectid_shape_red);
            tv_3start.setTextColor(Color.WHITE);
        } else {
            // 背景色
            tv_3start.setBackgroundResource(R.drawable.hotel_pop_selectid_shape);
            // 字体色
            FunctionPublic.setTextColor(tv_3start, "#666666");
        }
        if (is4Start) {
            tv_4start.setBackgroundResource(R.drawable.hotel_pop_selectid_shape_red);
            tv_4start.setTextColor(Color.WHITE);
        } else {
            // 背景色
            tv_4start.setBackgroundResource(R.drawable.hotel_pop_selectid_shape);
            // 字体色
            FunctionPublic.setTextColor(tv_4start, "#666666");
        }
        if (is5Start) {
            tv_5start.setBackgroundResource(R.drawable.hotel_pop_selectid_shape_red);
            tv_5start.setTextColor(Color.WHITE);
        } else {
            // 背景色
            tv_5start.setBackgroundResource(R.drawable.hotel_pop_selectid_shape);
            // 字体色
            FunctionPublic.setTextColor(tv_5start, "#666666");
        }
    }

    @Override
    public int getMaxYear() {
        // The picker may show dates up to the end of next calendar year.
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR) + 1;
    }

    //用于单选
    @Override
    public void onDayOfMonthSelected(int year, int month, int day) {

    }

    //得到区间时间
    @Override
    public void onDateRangeSelected(SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays) {
        // Month gets 1 added and wraps to 1 if that passes 12, so the picker's month index becomes
        // the 1-based month the "yyyy-MM-dd" parsing and labels use.
        mYear = selectedDays.getFirst().getYear();
        mMonth = selectedDays.getFirst().getMonth() + 1 > 12 ? 1 : selectedDays.getFirst().getMonth() + 1;
        mDay = selectedDays.getFirst().getDay();
        mNextYear = selectedDays.getLast().getYear();
        mNextMonth = selectedDays.getLast().getMonth() + 1 > 12 ? 1 : selectedDays.getLast().getMonth() + 1;
        mNextDay = selectedDays.getLast().getDay();
        String start = mYear + "-" + mMonth + "-" + mDay;
        String end = mNextYear + "-" + mNextMonth + "-" + mNextDay;
        Date date1 = null;
        Date date2 = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            date1 = sdf.parse(start);
            date2 = sdf.parse(end);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Whole days between the two dates in milliseconds; e.g. 2024-3-1 to 2024-3-4 gives 3.
        long day = (date2.getTime() - date1.getTime()) / (24 * 60 * 60 * 1000);
        // Within 45 days, setTime() runs with the m* fields already set, so it only reformats
        // them. Over 45 days, the labels, startTime and endTime keep the previous valid range.
        if (day > 45) {
            this.isBound = true;
        } else {
            this.isBound = false;
            setTime();
        }
    }

    @Override
    public void onSelectFinish() {

    }

    // 城市选择返回的值
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from HotelCityList changes the city; a cancelled pick keeps the
        // previous cityCode and label.
        if (requestCode == CITY_REQUEST && resultCode == Activity.RESULT_OK) {
            cityCode = data.getStringExtra("cityCode");
            tv_location.setText("" + data.getStringExtra("cityName"));
        }
    }

    private void setTime() {
        // True only before any date is set, i.e. on the call from initWidget, so later calls keep
        // the range the picker chose.
        if ((mYear == 0 && mMonth == 0 && mDay == 0)) {// 未选日期时默认今天入住、明天离店
            Calendar cal = Calendar.getInstance();
            mYear = cal.get(Calendar.YEAR);
            mMonth = cal.get(Calendar.MONTH) + 1;
            mDay = cal.get(Calendar.DAY_OF_MONTH);
            switch (mMonth) {
                case 1:
                case 3:
                case 5:
                case 7:
                case 8:
                case 10:
                case 12:
                    maxDay = 31;
                    break;
                case 4:
                case 6:
                case 9:
                case 11:
                    maxDay = 30;
                    break;
                case 2:
                    // Treats any year divisible by 4 as leap for February's length.
                    if (mYear % 4 == 0) { //闰年
                        maxDay = 29;

                    } else {
                        maxDay = 28;
                    }
                    break;
                default:
                    break;
            }
            // Rolls over when tomorrow passes the month end; e.g. Jan 31 gives Feb 1 in the same
            // year, Dec 31 gives Jan 1 of the next year, and Feb 28 in a year not divisible by 4
            // gives Mar 1.
            mNextYear = mDay + 1 > maxDay ? (mMonth + 1 > 12 ? mYear + 1 : mYear) : mYear;
            mNextMonth = mDay + 1 > maxDay ? (mMonth + 1 > 12 ? 1 : mMonth + 1) : mMonth;
            mNextDay = mDay + 1 > maxDay ? 1 : mDay + 1;
        }
        // Builds the strings from the m* fields; SimpleDateFormat parses the unpadded "2024-3-5"
        // form under "yyyy-MM-dd" as well.
        startTime = mYear + "-" + mMonth + "-" + mDay;
        endTime = mNextYear + "-" + mNextMonth + "-" + mNextDay;
        timeRange = startTime + "/" + endTime;
        tv_startTime.setText(mMonth + "月" + mDay + "日");
        tv_endTime.setText(mNextMonth + "月" + mNextDay + "日");

        Date date1 = null;
        Date date2 = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            date1 = sdf.parse(startTime);
            date2 = sdf.parse(endTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Both sides are formatted the same way, so the check-in label turns into "今天" only when
        // check-in is the current date.
        String sysDate = sdf.format(new Date());
        String startDate = sdf.format(date1);
        tv_startWeek.setText(DateUtil.getWeekOfDate(date1));
        tv_endWeek.setText(DateUtil.getWeekOfDate(date2));
        if (sysDate.equals(startDate)) {
            tv_startWeek.setText("今天");
        }
        // Night count is the millisecond difference in whole days; the default today-to-tomorrow
        // range shows 1.
        tv_nightNum.setText("共" + (date2.getTime() - date1.getTime()) / (24 * 60 * 60 * 1000) + "晚");
    }

    /**
     * 用于加载图片的ViewHolder
     */
    static class BannerViewHolder implements MZViewHolder<HotelInfoVo> {
        /**
         * Filled in createView and used by onBind, so createView must run first for each holder.
         */
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.hotel_banner, null);
            mImageView = (ImageView) view.findViewById(R.id.banner_image);//加载图片
            return view;
        }

        /**
         * Loads the banner image only when the URL is non-empty, then routes taps by dynamic type:
         * "2" opens the dynamic message detail with a vo in the "bund" bundle, "5" the product
         * detail, "10" the form screen with jumpType 1, and "14" the hotel detail; any other type
         * does nothing on tap.
         */
        @Override
        public void onBind(Context context, int position, final HotelInfoVo hotelInfo) {
            // 数据绑定
            if (StringUtil.isNotNull(hotelInfo.getImgUrl())) {
                // 下载显示场景图片
                YYGYImageLoader.getInstance().displayImage(hotelInfo.getImgUrl(), mImageView);
            }
            // A new listener is set on every bind, so each tap uses the hotelInfo of the page last
            // bound to this view.
            mImageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("2".equals(hotelInfo.getDynamicType())) {// 动态
                        Intent intent = new Intent(context, DynMsgDetail.class);
                        DynMsgListReturnVo vo = new DynMsgListReturnVo();
                        vo.setId(hotelInfo.getDynamicId());
                        intent.putExtra("type", 2);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("vo", vo);
                        intent.putExtra("bund", bundle);
                        context.startActivity(intent);

                    } else if ("5".equals(hotelInfo.getDynamicType())) {
                        // 采购横版
                        Intent intent = new Intent(context, BuyProductDetail.class);
                        intent.putExtra("id", hotelInfo.getDynamicId());
                        context.startActivity(intent);
                    } else if ("10".equals(hotelInfo.getDynamicType())) {// 表单
                        Intent intent = new Intent(context, DynMsgSubmit3011Act.class);
                        intent.putExtra("jumpType", 1);
                        intent.putExtra("formId", hotelInfo.getDynamicId());
                        context.startActivity(intent);
                    } else if ("14".equals(hotelInfo.getDynamicType())) {
                        Intent intent = new Intent(context, HotelDetail.class);
                        intent.putExtra("hotelId", hotelInfo.getDynamicId());
                        context.startActivity(intent);
                    }
                }
            });
        }
    }
}
