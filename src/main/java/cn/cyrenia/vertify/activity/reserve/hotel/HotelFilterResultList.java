/*
 * Shows a paged hotel list for the stay dates, type codes, price range, keyword, city and sort
 * order handed in through the Intent, and lets the user change them. onCreate copies the Intent
 * values into fields, and initWidget binds the views and sends the first page request through
 * getDetail. Replies come back through the RequestHandler, which, like the list and seek-bar
 * listeners, is built with this activity; the public static accessors give such helpers access to
 * its private state. setData merges each page into itemList, which backs the adapter, and advances
 * currPage. The sort, filter and date popups are built on first use, and each change resets
 * currPage to 1 and asks for page 1 again. isComplete and isReloadPending let only one request run
 * at a time and send again a page-1 load that was asked for during one.
 */
package cn.cyrenia.vertify.activity.reserve.hotel;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.ButtonColorFilter;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.reserve.hotel.HotelInfoVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.mcd.widget.SeekRangeBar;
import cn.cyrenia.mcd.widget.canlendarListview.DatePickerController;
import cn.cyrenia.mcd.widget.canlendarListview.DayPickerView;
import cn.cyrenia.mcd.widget.canlendarListview.SimpleMonthAdapter.CalendarDay;
import cn.cyrenia.mcd.widget.canlendarListview.SimpleMonthAdapter.SelectedDays;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.activity.reserve.hotel.adapter.HotelFilterListAdapter;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import unnamed.RefreshListener;
import unnamed.FootRefreshListener2;
import unnamed.ItemClickListener;
import unnamed.SeekChangeListener;
import unnamed.RequestHandler;

/**
 * 结果筛选列表页
 */
public class HotelFilterResultList extends BaseAct implements View.OnClickListener, DatePickerController{
	private final int GETDETAIL_WHAT = 1;
	
	/**
	 * Passed as the method name to WebServicePool on every list request.
	 */
	private final String METHOD_GETDETAIL = "getFliterHotelList";
	private LoadDataProgress load;

	private LinearLayout ll_calendar, ll_search, ll_sort, ll_start, root_view;
	private PullDownListView listView;
	private HotelFilterListAdapter adapter;
	private LinearLayout ll_topMenu;
	private Dialog loadDialog;
	private View baseLine;
	// 筛选画面用
	private SeekRangeBar mSeekRangeBar;
	private TextView tv_noLimit, tv_partment, tv_economy, tv_2start, tv_3start, tv_4start, tv_5start, tv_priceRange;
	private Button btn_reset, btn_sure;
	/**
	 * Read from the Intent (0 when absent) and changeable through the static setters; getDetail
	 * sends lowPrice as it is and highPrice only while it is 1000 or less.
	 */
	private int lowPrice, highPrice;
	/**
	 * Comma-separated type codes built by btn_sure, for example "2,4", or "0" when no type is
	 * picked; until then it holds the Intent extra, which is null when absent.
	 */
	private String startLevel;
	private String startTime;// 入住时间
	private String endTime;// 离店时间
	private String cityCode;
	private String keyWord;
	private String myLocation;// 我当前的位置
	private boolean isNolimit = true, isDepartment, isEconomy, is2Start, is3Start, is4Start, is5Start;// 经济，部门，二，三...
	private String sort = "0"; // 0-推荐排序 1-价格从低到高 2-价格从高到低 3-评论从高到低 4-距离排序
	
	private TextView tv_startTime,tv_endTime;
	private Button btn_back;
	private RequestHandler handler;
	/**
	 * Total from the reply kept as a string by setCount and turned into an int only in
	 * checkResult.
	 */
	private String count;// 数据量
	/**
	 * Holds every page loaded so far; the adapter is built on this instance, so it is cleared and
	 * appended in place and never replaced.
	 */
	private ArrayList<HotelInfoVo> itemList = new ArrayList<HotelInfoVo>();
	/**
	 * Next page to request: starts at 1, is set back to 1 by each new sort, filter or date range,
	 * and goes up by one only when a page brings rows.
	 */
	private int currPage = 1;
	private PopupWindow mPopupSort, mPopupCalendar, mPopWindow;
	private TextView tv_sostName;//排序方式
	
	/**
	 * True while no list request is in flight; getDetail sends only when it is true.
	 */
	private boolean isComplete = true;
	/**
	 * Set when a page-1 load is asked for while a request is in flight, so that load can be sent
	 * once the reply arrives.
	 */
	private boolean isReloadPending = false;
	
	/* 供RequestHandler及刷新、点击、价格条监听访问 */
	public static Dialog getLoadDialog(HotelFilterResultList list) {
		return list.loadDialog;
	}

	public static PullDownListView getListView(HotelFilterResultList list) {
		return list.listView;
	}

	public static LoadDataProgress getLoadProgress(HotelFilterResultList list) {
		return list.load;
	}

	public static void setCount(HotelFilterResultList list, String count) {
		list.count = count;
	}

	public static void applyData(HotelFilterResultList list, ArrayList<HotelInfoVo> data) {
		list.setData(data);
	}

	public static void checkResultFor(HotelFilterResultList list) {
		list.checkResult();
	}

	/** 请求失败后放开请求，重新加载才能再发出 */
	public static void setComplete(HotelFilterResultList list, boolean complete) {
		// isComplete is set before getDetail so the queued page-1 load gets past its gate; passing
		// false leaves a pending reload waiting.
		list.isComplete = complete;
		if (complete && list.isReloadPending) {
			list.isReloadPending = false;
			list.getDetail(list.currPage);
		}
	}

	public static ArrayList<HotelInfoVo> getItemList(HotelFilterResultList list) {
		return list.itemList;
	}

	public static void resetCurrPage(HotelFilterResultList list, int page) {
		list.currPage = page;
	}

	public static void requestDetail(HotelFilterResultList list, int what) {
		// Goes through the same isComplete gate as every other load.
		list.getDetail(what);
	}

	public static void setLowPrice(HotelFilterResultList list, int price) {
		list.lowPrice = price;
	}

	public static void setHighPrice(HotelFilterResultList list, int price) {
		list.highPrice = price;
	}

	public static int getLowPrice(HotelFilterResultList list) {
		return list.lowPrice;
	}

	public static int getHighPrice(HotelFilterResultList list) {
		return list.highPrice;
	}

	public static TextView getPriceRangeView(HotelFilterResultList list) {
		// Null until showPopupWindow has built the filter popup for the first time.
		return list.tv_priceRange;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reserve_hotel_filter_result_list);
		// Absent string extras leave these fields null.
		startTime = this.getIntent().getStringExtra("startTime");
		endTime = this.getIntent().getStringExtra("endTime");
		startLevel = this.getIntent().getStringExtra("startLevel");
		keyWord = this.getIntent().getStringExtra("keyWord");
		myLocation = this.getIntent().getStringExtra("myLocation");
		cityCode = this.getIntent().getStringExtra("cityCode");
		highPrice = this.getIntent().getIntExtra("highPrice", 0);
		lowPrice = this.getIntent().getIntExtra("lowPrice", 0);
		// Each type flag is set when its extra passes StringUtil.isNotNull, whatever its value;
		// isNolimit is left true here.
		if(StringUtil.isNotNull(this.getIntent().getStringExtra("is2Start"))){
			is2Start = true;
		}
		if(StringUtil.isNotNull(this.getIntent().getStringExtra("is3Start"))){
			is3Start = true;
		}
		if(StringUtil.isNotNull(this.getIntent().getStringExtra("is4Start"))){
			is4Start = true;
		}
		if(StringUtil.isNotNull(this.getIntent().getStringExtra("is5Start"))){
			is5Start = true;
		}
		if(StringUtil.isNotNull(this.getIntent().getStringExtra("isEconomy"))){
			isEconomy = true;
		}
		if(StringUtil.isNotNull(this.getIntent().getStringExtra("isDepartment"))){
			isDepartment = true;
		}
		
		// Views are bound and the first page is requested only after the filter fields are filled,
		// because getDetail reads them.
		initWidget();
	}

	private void initWidget() {
		load = (LoadDataProgress) findViewById(R.id.load);
		// The handler must exist before getDetail runs, since each request is given it to deliver
		// the reply.
		handler = new RequestHandler(this, null);
		btn_back = (Button) findViewById(R.id.btn_back);
		ll_calendar = (LinearLayout) findViewById(R.id.ll_calendar);
		ll_search = (LinearLayout) findViewById(R.id.ll_search);
		ll_sort = (LinearLayout) findViewById(R.id.ll_sort);
		ll_start = (LinearLayout) findViewById(R.id.ll_start);
		listView = (PullDownListView) findViewById(R.id.listView);
		root_view = (LinearLayout) findViewById(R.id.root_view);
		baseLine = findViewById(R.id.baseLine);
		tv_startTime = (TextView) findViewById(R.id.tv_startTime);
		tv_endTime = (TextView) findViewById(R.id.tv_endTime);
		ll_topMenu = (LinearLayout) findViewById(R.id.ll_topMenu);
		loadDialog = createLoadingDialog(R.string.common_loading);// 加载网络
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, ll_topMenu);
		tv_sostName = (TextView) findViewById(R.id.tv_sostName);
		tv_startTime.setText(startTime);
		tv_endTime.setText(endTime);
		ll_calendar.setOnClickListener(this);
		ll_search.setOnClickListener(this);
		ll_sort.setOnClickListener(this);
		ll_start.setOnClickListener(this);
		btn_back.setOnClickListener(this);
		//筛选后结果
		getDetail(currPage);
		// The list listeners are attached after the first request has been sent; each receives
		// this activity.
		listView.setonRefreshListener(new RefreshListener(this), true);
		listView.setonFootRefreshListener(new FootRefreshListener2(this));
		listView.setOnItemClickListener(new ItemClickListener(this));
	}
	
	/**
	 * 获取详细信息
	 */
	private void getDetail(int what) {
		// Requests are gated: while one is in flight, further calls send nothing; a page-1 call is
		// remembered and sent once the reply in flight has arrived. setData, or a failed reply
		// through setComplete, sets isComplete back to true.
		if(isComplete){
			isComplete = false;
			Map<String, Object> paramsMap = new HashMap<String, Object>();
			paramsMap.put("appId", "YOUR_APP_ID");
			paramsMap.put("memberId", getInfo().getUserId());
			paramsMap.put("startTime", startTime);
			paramsMap.put("endTime", endTime);
			paramsMap.put("startLevel", startLevel);
			paramsMap.put("lowPrice", lowPrice);
			// Any highPrice above 1000 is sent as an empty string: 1200 sends "", while 800 sends
			// 800.
			paramsMap.put("highPrice", highPrice>1000 ? "" : highPrice);
			paramsMap.put("keyWord", keyWord);
			// The location sent is YYGYContants.LOCATION; the myLocation field read in onCreate is
			// not put in the request.
			paramsMap.put("myLocation", YYGYContants.LOCATION);
			paramsMap.put("cityCode", cityCode);
			paramsMap.put("sort", sort);
			// The page always comes from the currPage field; the what argument only goes to
			// WebServicePool as its first value.
			paramsMap.put("currPage", currPage);
			paramsMap.put("pageSize", 20);
	
			WebServicePool pool = new WebServicePool(what, handler, "json", map2Json(paramsMap),
					"http://ws.appservice.example", YYGYContants.RESERVE_HOTEL_BASE, METHOD_GETDETAIL);
			pool.doRequest(pool);
		} else if (currPage == 1) {
			isReloadPending = true;
		}
	}
	
	private void checkResult() {
		// An empty list shows a short toast and still goes on to the footer call below.
		if (itemList.size() == 0) {
			HQCHApplication.instance.initToast("暂无内容", Toast.LENGTH_SHORT);
		}
		if (itemList != null && itemList.size() > 0) {
			// Passes the parsed total and the rows held: count "45" with 20 rows gives
			// onFootNodata(45, 20), and an empty list gives (0, 0).
			listView.onFootNodata(FunctionPublic.str2int(count), itemList.size());
		} else {
			listView.onFootNodata(0, 0);
		}
	}
	/**
	 * 设置数据
	 * @param templateList
	 */
	private void setData(ArrayList<HotelInfoVo> templateList) {
		// A queued page-1 reload wins over this reply: the reply is dropped and the new request is
		// sent, so rows fetched under the old sort, filter or dates never reach the list.
		if (isReloadPending) {
			isReloadPending = false;
			isComplete = true;
			getDetail(currPage);
			return;
		}
		// Page 1 replaces the list, and later pages append to it.
		if (currPage == 1) {
			itemList.clear();
		}

		if (templateList != null && templateList.size() > 0) {
			itemList.addAll(templateList);
			// A page with 20 rows on page 1 leaves 20 rows and currPage 2; an empty page keeps
			// currPage, so the next request asks for the same page again.
			currPage++;
		}
		// The adapter is built once on itemList, and later replies only notify it.
		if (adapter == null) {
			adapter = new HotelFilterListAdapter(itemList, this);
			listView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
		isComplete = true;
	}
	
	/**
	 * 弹出日历
	 */
	private void showPopupWindowCalendar(){
		// Each popup is built once and reused, so its listeners are set once and its views keep
		// their state between openings.
		if (mPopupCalendar == null) {
			// 加载popupWindow的布局文件
			View contentView = LayoutInflater.from(this).inflate(R.layout.hotel_popupwindow_calendar, null);
			mPopupCalendar = new PopupWindow(contentView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
			mPopupCalendar.setContentView(contentView);
			DayPickerView dayView = (DayPickerView) contentView.findViewById(R.id.pickerView);
			ImageView iv_close = (ImageView) contentView.findViewById(R.id.iv_calendar_close);
			Button btn_complete = (Button) contentView.findViewById(R.id.btn_complete);
			iv_close.setOnClickListener(this);
			// Chosen dates come back through this activity's DatePickerController callbacks.
			dayView.setController(this);
			btn_complete.setOnClickListener(this);
		}
		mPopupCalendar.showAtLocation(root_view, Gravity.BOTTOM, 0, 0);
	}
	/**
	 * 弹出价格及星级
	 */
	private void showPopupWindow(){
		// The filter views, tv_priceRange included, are only assigned here, so they stay null
		// until this popup first opens.
		if(mPopWindow==null){
			// 加载popupWindow的布局文件
			View contentView = LayoutInflater.from(this).inflate(R.layout.reserve_hotel_filter_pop, null);
			mPopWindow = new PopupWindow(contentView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
			mPopWindow.setContentView(contentView);
			mSeekRangeBar = (SeekRangeBar) contentView.findViewById(R.id.seekRangeBar);
			tv_priceRange = (TextView) contentView.findViewById(R.id.tv_priceRange);
			tv_noLimit = (TextView) contentView.findViewById(R.id.tv_noLimit);
			tv_partment = (TextView) contentView.findViewById(R.id.tv_partment);
			tv_economy = (TextView) contentView.findViewById(R.id.tv_economy);
			tv_2start = (TextView) contentView.findViewById(R.id.tv_2start);
			tv_3start = (TextView) contentView.findViewById(R.id.tv_3start);
			tv_4start = (TextView) contentView.findViewById(R.id.tv_4start);
			tv_5start = (TextView) contentView.findViewById(R.id.tv_5start);
			btn_reset = (Button) contentView.findViewById(R.id.btn_reset);
			btn_sure = (Button) contentView.findViewById(R.id.btn_sure);
			LinearLayout ll_empty = (LinearLayout) contentView.findViewById(R.id.ll_empty1);
			ll_empty.setOnClickListener(this);
			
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
			// Paints the type buttons from the current flags, which may still be the ones taken
			// from the Intent.
			setBtnColor();
			mSeekRangeBar.setEditable(true);
			// Seek bar changes go to a listener built with this activity.
			mSeekRangeBar.setOnSeekBarChangeListener(new SeekChangeListener(this));
		}
		mPopWindow.showAsDropDown(baseLine);
	}
	/**
	 * 弹出排序
	 */
	private void showPopupWindowSort(){
		if (mPopupSort == null) {
			// 加载popupWindow的布局文件
			View contentView = LayoutInflater.from(this).inflate(R.layout.hotel_popupwindow_sort, null);
			mPopupSort = new PopupWindow(contentView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
			mPopupSort.setContentView(contentView);
			TextView tv_recommend = (TextView) contentView.findViewById(R.id.tv_recommend);
			TextView tv_httl = (TextView) contentView.findViewById(R.id.tv_httl);
			TextView tv_lowToHigh = (TextView) contentView.findViewById(R.id.tv_lowToHigh);
			TextView tv_highToLow = (TextView) contentView.findViewById(R.id.tv_highToLow);
			TextView tv_distance = (TextView) contentView.findViewById(R.id.tv_distance);
			LinearLayout ll_empty = (LinearLayout) contentView.findViewById(R.id.ll_empty);
			tv_recommend.setOnClickListener(this);
			tv_httl.setOnClickListener(this);
			tv_lowToHigh.setOnClickListener(this);
			tv_highToLow.setOnClickListener(this);
			tv_distance.setOnClickListener(this);
			ll_empty.setOnClickListener(this);
		}
		mPopupSort.showAsDropDown(baseLine);
	}
	@Override
	public void onClick(View v) {
		// One handler serves the top bar and all three popups, told apart by view id; popup ids
		// only arrive once their popup has been built.
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.ll_calendar:
			showPopupWindowCalendar();
			break;
		case R.id.ll_search:// 搜索画面
			Intent intent = new Intent(this, HotelSearchHotel.class);
			this.startActivity(intent);
			break;
		case R.id.ll_sort:// 排序
			// The sort and filter popups both drop below baseLine, so each closes the other before
			// it shows.
			if(mPopWindow!=null){
				mPopWindow.dismiss();
			}
			showPopupWindowSort();
			break;
		case R.id.ll_start:// 筛选
			if(mPopupSort!=null){
				mPopupSort.dismiss();
			}
			showPopupWindow();
			break;
		case R.id.iv_calendar_close:
			mPopupCalendar.dismiss();
			break;
		// Closing the calendar sends nothing, because a chosen range has already reloaded the list
		// through onDateRangeSelected.
		case R.id.btn_complete:
			mPopupCalendar.dismiss();
			break;
		// Each sort choice stores its code, restarts at page 1 and sets the tv_sostName label; the
		// label goes with the code, not with the view id.
		case R.id.tv_recommend:
			sort = "0";
			currPage = 1;
			getDetail(currPage);
			tv_sostName.setText("推荐排序");
			mPopupSort.dismiss();
			// Only sort changes show the loading dialog; filter and date reloads do not.
			loadDialog.show();
			break;
		case R.id.tv_httl:
			sort = "1";
			currPage = 1;
			getDetail(currPage);
			tv_sostName.setText("价格从低到高");
			mPopupSort.dismiss();
			loadDialog.show();
			break;
		case R.id.tv_lowToHigh:
			sort = "2";
			currPage = 1;
			getDetail(currPage);
			tv_sostName.setText("价格从高到低");
			mPopupSort.dismiss();
			loadDialog.show();
			break;
		case R.id.tv_highToLow:
			sort = "3";
			currPage = 1;
			getDetail(currPage);
			tv_sostName.setText("评论从高到低");
			mPopupSort.dismiss();
			loadDialog.show();
			break;
		case R.id.tv_distance:
			sort = "4";
			currPage = 1;
			getDetail(currPage);
			tv_sostName.setText("距离排序");
			mPopupSort.dismiss();
			loadDialog.show();
			break;
		case R.id.ll_empty:
			mPopupSort.dismiss();
			break;
		// No limit clears every type flag, while each type button only ever sets its own flag, so
		// a picked type stays on until no limit or reset.
		case R.id.tv_noLimit:
			isNolimit = true;
			isDepartment = false;
			isEconomy = false;
			is2Start = false;
			is3Start = false;
			is4Start = false;
			is5Start = false;
			setBtnColor();
			break;
		case R.id.tv_partment:
			isNolimit = false;
			isDepartment = true;
			setBtnColor();
			break;
		case R.id.tv_economy:
			isNolimit = false;
			isEconomy = true;
			setBtnColor();
			break;
		case R.id.tv_2start:
			isNolimit = false;
			is2Start = true;
			setBtnColor();
			break;
		case R.id.tv_3start:
			isNolimit = false;
			is3Start = true;
			setBtnColor();
			break;
		case R.id.tv_4start:
			isNolimit = false;
			is4Start = true;
			setBtnColor();
			break;
		case R.id.tv_5start:
			isNolimit = false;
			is5Start = true;
			setBtnColor();
			break;
		case R.id.btn_reset:// 重置筛选条件
			isNolimit = true;
			isDepartment = false;
			isEconomy = false;
			is2Start = false;
			is3Start = false;
			is4Start = false;
			is5Start = false;
			// Reset moves the seek bar to 0 and 100 and sends nothing; only btn_sure reloads.
			mSeekRangeBar.setProgressLow(0);
			mSeekRangeBar.setProgressHigh(100);
			setBtnColor();
			break;
		case R.id.btn_sure:// 筛选
			// Each set flag adds its code and a comma (isDepartment 1, isEconomy 2, is2Start 3,
			// is3Start 4, is4Start 5, is5Start 6), then the last comma is cut: isEconomy with
			// is3Start gives "2,4," and then "2,4", and no flag gives "0"; isNolimit is not read.
			startLevel = "";
				String department = isDepartment ? "1," : "";
				String economy = isEconomy ? "2," : "";
				String two = is2Start ? "3," : "";
				String three = is3Start ? "4," : "";
				String four = is4Start ? "5," : "";
				String five = is5Start ? "6," : "";
				startLevel += department + economy + two + three + four + five;
				if(StringUtil.isNotNull(startLevel)){
					startLevel = startLevel.substring(0, startLevel.length()-1);
				}else{
					startLevel = "0";
				}
				currPage = 1;
			// The prices sent are whatever lowPrice and highPrice hold at this moment.
			getDetail(currPage);
			mPopWindow.dismiss();
			break;
		case R.id.ll_empty1:
			mPopWindow.dismiss();
			break;
		default:
			break;
		}
	}
	
	@Override
	public int getMaxYear() {
		// The picker may reach the year after the current one.
		Calendar calendar = Calendar.getInstance(); 
		int year = calendar.get(Calendar.YEAR);
		return year+1;
	}

	@Override
	public void onDayOfMonthSelected(int year, int month, int day) {
		
	}

	@Override
	public void onDateRangeSelected(SelectedDays<CalendarDay> selectedDays) {
		// The labels and the time fields change, and the list is loaded again for the new dates.
		tv_startTime.setText(selectedDays.getFirst().getMonth()+1 + "月" + selectedDays.getFirst().getDay()+ "日");
		tv_endTime.setText(selectedDays.getLast().getMonth()+1 + "月" + selectedDays.getLast().getDay()+ "日");
		// 月份从0开始，查询时需加1
		startTime = selectedDays.getFirst().getYear() + "-" + (selectedDays.getFirst().getMonth() + 1) + "-" + selectedDays.getFirst().getDay();
		endTime = selectedDays.getLast().getYear() + "-" + (selectedDays.getLast().getMonth() + 1) + "-" + selectedDays.getLast().getDay();
		// Restarts at page 1 without a loading dialog and without closing the calendar.
		currPage = 1;
		getDetail(currPage);
	}

	@Override
	public void onSelectFinish() {
		
	}
	
	/** 弹出框按钮设置点击背景色 **/
	private void setBtnColor(){
		// Only called once the filter popup exists, as it uses that popup's views; each selected
		// type repaints tv_noLimit as unselected, so with a type set the no-limit button looks
		// unselected even while isNolimit is true.
		if(isNolimit){
			tv_noLimit.setBackgroundResource(R.drawable.hotel_pop_btn_prs);
			tv_noLimit.setTextColor(Color.WHITE);
		}else{
			tv_noLimit.setBackgroundResource(R.drawable.hotel_pop_btn);
			FunctionPublic.setTextColor(tv_noLimit, "#666666");
		}
		if(isDepartment){
			tv_partment.setBackgroundResource(R.drawable.hotel_pop_btn_prs);
			tv_partment.setTextColor(Color.WHITE);
			tv_noLimit.setBackgroundResource(R.drawable.hotel_pop_btn);
			FunctionPublic.setTextColor(tv_noLimit, "#666666");
		}else{
			tv_partment.setBackgroundResource(R.drawable.hotel_pop_btn);
			FunctionPublic.setTextColor(tv_partment, "#666666");
		}
		if(isEconomy){
			tv_economy.setBackgroundResource(R.drawable.hotel_pop_btn_prs);
			tv_economy.setTextColor(Color.WHITE);
			tv_noLimit.setBackgroundResource(R.drawable.hotel_pop_btn);
			FunctionPublic.setTextColor(tv_noLimit, "#666666");
		}else{
			tv_economy.setBackgroundResource(R.drawable.hotel_pop_btn);
			FunctionPublic.setTextColor(tv_economy, "#666666");
		}
		if(is2Start){
			tv_2start.setBackgroundResource(R.drawable.hotel_pop_btn_prs);
			tv_2start.setTextColor(Color.WHITE);
			tv_noLimit.setBackgroundResource(R.drawable.hotel_pop_btn);
			FunctionPublic.setTextColor(tv_noLimit, "#666666");
		}else{
			tv_2start.setBackgroundResource(R.drawable.hotel_pop_btn);
			FunctionPublic.setTextColor(tv_2start, "#666666");
		}
		if(is3Start){
			tv_3start.setBackgroundResource(R.drawable.hotel_pop_btn_prs);
			tv_3start.setTextColor(Color.WHITE);
			tv_noLimit.setBackgroundResource(R.drawable.hotel_pop_btn);
			FunctionPublic.setTextColor(tv_noLimit, "#666666");
		}else{
			tv_3start.setBackgroundResource(R.drawable.hotel_pop_btn);
			FunctionPublic.setTextColor(tv_3start, "#666666");
		}
		if(is4Start){
			tv_4start.setBackgroundResource(R.drawable.hotel_pop_btn_prs);
			tv_4start.setTextColor(Color.WHITE);
			tv_noLimit.setBackgroundResource(R.drawable.hotel_pop_btn);
			FunctionPublic.setTextColor(tv_noLimit, "#666666");
		}else{
			tv_4start.setBackgroundResource(R.drawable.hotel_pop_btn);
			FunctionPublic.setTextColor(tv_4start, "#666666");
		}
		if(is5Start){
			tv_5start.setBackgroundResource(R.drawable.hotel_pop_btn_prs);
			tv_5start.setTextColor(Color.WHITE);
			tv_noLimit.setBackgroundResource(R.drawable.hotel_pop_btn);
			FunctionPublic.setTextColor(tv_noLimit, "#666666");
		}else{
			tv_5start.setBackgroundResource(R.drawable.hotel_pop_btn);
			FunctionPublic.setTextColor(tv_5start, "#666666");
		}
	}
}
