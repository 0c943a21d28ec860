/*
 * Shows a hotel's photo gallery as a paged list split into four tabs, each tab choosing a type
 * code "0" to "3" that is sent with the request. A tab tap highlights that tab, resets paging to
 * page 1 and calls getDetail, which sends one web service request at a time. The reply comes back
 * through the result handler and the static accessors below. setData either discards a stale reply
 * and asks again, or appends the page and advances currPage. Pull-down and footer listeners reuse
 * the same accessors to reload or fetch the next page.
 */
package cn.cyrenia.vertify.activity.reserve.hotel;

import android.os.Bundle;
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
import cn.cyrenia.mcd.vo.reserve.hotel.PicListVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.activity.reserve.hotel.adapter.HotelGalleryAdapter;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.RefreshListener2;
import unnamed.FootRefreshListener3;
import unnamed.ResultHandler2;

/**
 * 酒店相册
 */
public class HotelGallery extends BaseAct implements View.OnClickListener{
	/**
	 * The tab widgets are parallel by index: tab n uses ll_picN as its tap target, tvN as its
	 * label and lineN as its underline.
	 */
	private LinearLayout ll_pic1,ll_pic2,ll_pic3,ll_pic4;
	private View line1,line2,line3,line4;
	private TextView  tv1,tv2,tv3,tv4;
	private Button btn_back;
	/**
	 * type holds the selected tab's code and is sent as the request's type; shopId is read once
	 * from the launching intent.
	 */
	private String type,shopId;
	private RelativeLayout rel_topMenu;
	private final int GETDETAIL_WHAT = 1;
	private final String METHOD_GETDETAIL="hotelGallery";
	private LoadDataProgress load;
	/**
	 * Next page to request: 1 after a tab tap, incremented only when a non-empty page has been
	 * appended.
	 */
	private int currPage = 1;
	private HotelGalleryAdapter adapter;
	private ResultHandler2 handler;
	/**
	 * Holds every loaded page for the current tab; the adapter is built on this same list object,
	 * so it is only cleared and appended in place.
	 */
	private ArrayList<PicListVo> itemList = new ArrayList<PicListVo>();
	private PullDownListView listView;
	private String count;
	ArrayList<String> stringList = new ArrayList<String>();
	private List<Integer> listDrawable = new ArrayList<Integer>();
	/**
	 * isLoad allows one request in flight, and loadingType/loadingPage record what that request
	 * asked for, so setData can tell whether its reply still matches the screen.
	 */
	private boolean isLoad = false;
	private String loadingType;
	private int loadingPage;
	/* 供ResultHandler2及刷新、重新加载监听访问 */
	public static PullDownListView getListView(HotelGallery gallery) {
		return gallery.listView;
	}

	public static LoadDataProgress getLoad(HotelGallery gallery) {
		return gallery.load;
	}

	public static void setCount(HotelGallery gallery, String count) {
		gallery.count = count;
	}

	public static void applyData(HotelGallery gallery, ArrayList<PicListVo> list) {
		gallery.setData(list);
	}

	public static void runCheckResult(HotelGallery gallery) {
		gallery.checkResult();
	}

	public static void resetPage(HotelGallery gallery, int page) {
		gallery.currPage = page;
	}

	public static void requestDetail(HotelGallery gallery, int what) {
		gallery.getDetail(what);
	}

	/** 请求失败后放开请求，重新加载才能再发出 */
	public static void setLoading(HotelGallery gallery, boolean isLoad) {
		gallery.isLoad = isLoad;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reserve_hotel_gallery);
		shopId = getIntent().getStringExtra("shopId");
		initWidget();

	}
	private void initWidget() {
		ll_pic1 = (LinearLayout)findViewById(R.id.hotelGallery_ll_pic1);
		ll_pic2 = (LinearLayout)findViewById(R.id.hotelGallery_ll_pic2);
		ll_pic3 = (LinearLayout)findViewById(R.id.hotelGallery_ll_pic3);
		ll_pic4 = (LinearLayout)findViewById(R.id.hotelGallery_ll_pic4);
		line1 = findViewById(R.id.hotelGallery_line1);
		line2 = findViewById(R.id.hotelGallery_line2);
		line3 = findViewById(R.id.hotelGallery_line3);
		line4 = findViewById(R.id.hotelGallery_line4);
		tv1 = (TextView)findViewById(R.id.hotelGallery_pic1);
		tv2 = (TextView)findViewById(R.id.hotelGallery_pic2);
		tv3 = (TextView)findViewById(R.id.hotelGallery_pic3);
		tv4 = (TextView)findViewById(R.id.hotelGallery_pic4);
		btn_back = (Button)findViewById(R.id.pageTitle_btn_back);
		rel_topMenu = (RelativeLayout) findViewById(R.id.pageTitle_rel_top);
		listView = (PullDownListView) findViewById(R.id.pageTitle_list);
		load = (LoadDataProgress)findViewById(R.id.pageTitle_load);
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rel_topMenu);
		// Created before the first tab is clicked below, so the first request already has a
		// handler to answer to.
		handler = new ResultHandler2(this, null);
		btn_back.setOnClickListener(this);
		ll_pic1.setOnClickListener(this);
		ll_pic2.setOnClickListener(this);
		ll_pic3.setOnClickListener(this);
		ll_pic4.setOnClickListener(this);

		// Runs onClick for the first tab, which selects type "0" and sends the first request while
		// the activity is being created.
		ll_pic1.performClick();
		
		listView.setonRefreshListener(new RefreshListener2(this), true);
		listView.setonFootRefreshListener(new FootRefreshListener3(this));
	}
	
	/**
	 * 获取详情
	 */
	private void getDetail(int what) {
		// isLoad is cleared in setData or after a failed reply, so a tab tap while a request is
		// in flight sends nothing at once; setData then drops the pending reply if its type or
		// page no longer match, and requests the current tab instead.
		if(!isLoad){
			// Snapshot of the request's tab and page, compared against the live values when the
			// reply reaches setData.
			isLoad = true;
			loadingType = type;
			loadingPage = currPage;
			Map<String,Object> requestDataMap = new HashMap<String, Object>();
			requestDataMap.put("appId", "10800619");
			requestDataMap.put("memberId", this.getInfo().getUserId());
			requestDataMap.put("shopId", shopId);
			requestDataMap.put("type", type);
			requestDataMap.put("currPage", currPage);
			// Each page asks for up to 21 pictures.
			requestDataMap.put("pageSize", 21);
			WebServicePool webServicePool = new WebServicePool(what, handler, "json", this.map2Json(requestDataMap),
					"http://ws.service.example", YYGYContants.RESERVE_HOTEL_BASE,
					METHOD_GETDETAIL);
			webServicePool.doRequest(webServicePool);
		}
	}
	private void checkResult(){
		// Tells the user when nothing has been loaded for the current tab.
		if(itemList.size() == 0){
			HQCHApplication.instance.initToast("暂无内容", Toast.LENGTH_SHORT);
		}
		if(itemList != null && itemList.size() > 0){
			// Passes the server's total and the loaded count to the footer; e.g. count "45" with
			// 21 items loaded gives onFootNodata(45, 21).
			listView.onFootNodata(FunctionPublic.str2int(count), itemList.size());
		}else{
			listView.onFootNodata(0, 0);
		}
	}

	private void setData(ArrayList<PicListVo> itemList) {
		// Cleared before the stale check so the getDetail call below is not blocked by the request
		// that just finished.
		isLoad = false;
		// Example: a tab "0" page-1 request is in flight and the user taps tab "1"; that tap sends
		// nothing because isLoad is true. When the reply arrives, type "1" differs from
		// loadingType "0", so the reply is dropped and page 1 of tab "1" is requested instead.
		if ((type != null && !type.equals(loadingType)) || currPage != loadingPage) {
			getDetail(GETDETAIL_WHAT);
			return;
		}
		// Page 1 replaces the list, so switching tabs never mixes pictures from two tabs.
		if (currPage == 1) {

			this.itemList.clear();
		}
		
		// An empty page leaves currPage unchanged, so the next footer refresh asks for the same
		// page again.
		if(itemList != null && itemList.size() > 0){
			this.itemList.addAll(itemList);
			currPage ++;
		}
		// The adapter is made once, on the first reply, and later replies only notify it of
		// changes to the shared list.
		if(adapter == null){
			adapter = new HotelGalleryAdapter(this.itemList, this);
			listView.setAdapter(adapter);
		}else{
			adapter.notifyDataSetChanged();
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.pageTitle_btn_back:
			finish();
			break;
		case R.id.hotelGallery_ll_pic1:
			// Every tab is first reset to the unselected look, then only the tapped tab is
			// coloured.
			setStyle();
			tv1.setTextColor(FunctionPublic.convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR));
			line1.setVisibility(View.VISIBLE);
			FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, line1);
			type = "0";
			// Resetting to page 1 makes the reply clear the old tab's pictures instead of
			// appending to them.
			currPage = 1;
			getDetail(GETDETAIL_WHAT);
			break;
		case R.id.hotelGallery_ll_pic2:
			setStyle();
			tv2.setTextColor(FunctionPublic.convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR));
			line2.setVisibility(View.VISIBLE);
			FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, line2);
			type = "1";
			currPage = 1;
			getDetail(GETDETAIL_WHAT);
			break;
		case R.id.hotelGallery_ll_pic3:
			setStyle();
			tv3.setTextColor(FunctionPublic.convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR));
			line3.setVisibility(View.VISIBLE);
			FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, line3);
			type = "2";
			currPage = 1;
			getDetail(GETDETAIL_WHAT);
			break;
		case R.id.hotelGallery_ll_pic4:
			setStyle();
			tv4.setTextColor(FunctionPublic.convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR));
			line4.setVisibility(View.VISIBLE);
			FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, line4);
			type = "3";
			currPage = 1;
			getDetail(GETDETAIL_WHAT);
			break;
		default:
			break;
		}
	}
	/**
	 * 设置选项样式
	 */
	private void setStyle() {
		// Unselected labels are grey and every underline is hidden; onClick then restores one of
		// them.
		tv1.setTextColor(FunctionPublic.convertColor("#666666"));
		tv2.setTextColor(FunctionPublic.convertColor("#666666"));
		tv3.setTextColor(FunctionPublic.convertColor("#666666"));
		tv4.setTextColor(FunctionPublic.convertColor("#666666"));
		line1.setVisibility(View.GONE);
		line2.setVisibility(View.GONE);
		line3.setVisibility(View.GONE);
		line4.setVisibility(View.GONE);
	}
}
