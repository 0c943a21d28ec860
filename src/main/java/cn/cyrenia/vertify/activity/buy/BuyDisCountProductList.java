/*
 * Shows the products of one shop or platform promotion in an auto-loading list, chosen by the
 * activeId, activeType, isPlantActive, startTime and endTime Intent extras. initWidget sets the
 * title from the type and shows the time left until endTime as "N天N小时N分", with the numbers in red.
 * It then requests page 1 of products with the GET_DISCOUNTLIST tag and wires item taps. Replies
 * go to BuyDiscountProductHandler, and the static methods expose the list, adapter, page counter,
 * time row, rule text and promotion info to other classes.
 */
package cn.cyrenia.vertify.activity.buy;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.buy.ActivityInfoVo;
import cn.cyrenia.mcd.vo.dyn.DynProductReturnVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.PullDownListViewAutoLoad;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.activity.buy.adapter.BuyDiscountProductAdapter;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import unnamed.BuyDisCountProductItemClickListener;
import unnamed.BuyDiscountProductHandler;

/**
 * 优惠商品列表
 * 
 */
public class BuyDisCountProductList extends BaseAct implements View.OnClickListener {
	private static final int GET_DISCOUNTLIST = 1; //列表

	private PullDownListViewAutoLoad listView;
	private LoadDataProgress load;
	private TextView tv_title, tv_time, tv_rule;
	private View empView;
	private LinearLayout ll_time;
	private RelativeLayout rl_topmenu;

	private BuyDiscountProductHandler mHandler;

	private int currentPage = 1;// 当前页码

	private ArrayList<DynProductReturnVo> itemList = new ArrayList<DynProductReturnVo>();

	private BuyDiscountProductAdapter adapter;

	private String timeLag;// 时间差

	private String activeId;

	private String activeType;// 满减２，限时折扣１，优惠券３
	private String isPlantActive;// 平台或商家

	private String startTime;// 活动开始时间
	private String endTime;// 活动结束时间

	private ActivityInfoVo infoVo;// 活动信息

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buy_discount_list);
		// The extras are read before initWidget, which uses them for the title, the time row and
		// the request.
		activeId = getIntent().getStringExtra("activeId");
		activeType = getIntent().getStringExtra("activeType");
		isPlantActive = getIntent().getStringExtra("isPlantActive");
		startTime = getIntent().getStringExtra("startTime");
		endTime = getIntent().getStringExtra("endTime");
		initWidget();
	}

	/**
	 * 初始化控件
	 */
	private void initWidget() {
		tv_time = (TextView) findViewById(R.id.tv_time);
		listView = (PullDownListViewAutoLoad) findViewById(R.id.listView);
		load = (LoadDataProgress) findViewById(R.id.load);
		tv_title = (TextView) findViewById(R.id.tv_title);
		empView = findViewById(R.id.emp_view);
		ll_time = (LinearLayout) findViewById(R.id.ll_time);
		rl_topmenu = (RelativeLayout) findViewById(R.id.rl_topmenu);
		tv_rule = (TextView) findViewById(R.id.tv_rule);
		rl_topmenu.setBackgroundColor(FunctionPublic.convertColor(HQCHApplication.PERSIONCENTER_TOP_COLOR));

		findViewById(R.id.textView4).setOnClickListener(this);

		// Types 1, 2 and 3 set the title; any other value leaves the layout's title text in place.
		if (FunctionPublic.str2int(activeType) == 2) {//满减
			tv_title.setText("满减");
		} else if (FunctionPublic.str2int(activeType) == 1) {//限时折扣
			tv_title.setText("限时折扣");
		} else if (FunctionPublic.str2int(activeType) == 3) {//优惠券
			tv_title.setText("优惠券");
		} 
			

		// Only the full-reduction and limited-time discount types show the time row, and the steps
		// below may still hide it.
		if (FunctionPublic.str2int(activeType) == 2 || FunctionPublic.str2int(activeType) == 1) {//满减   限时折扣
			ll_time.setVisibility(View.VISIBLE);
		} else {
			ll_time.setVisibility(View.GONE);
		}
		// The row is hidden when both times are missing, or when endTime cannot be parsed.
		if (startTime == null && endTime == null) {
			ll_time.setVisibility(View.GONE);

		} else {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

			// Formatting and then parsing the current time drops the milliseconds, so now and
			// endDate are both whole seconds.
			String str = sdf.format(System.currentTimeMillis());
			Date now;
			Date endDate;
			try {
				now = sdf.parse(str);
				endDate = sdf.parse(endTime);

				long l = endDate.getTime() - now.getTime();

				// Example: l = 93,780,000 ms gives day 1, hour 26 - 24 = 2 and min 1563 - 1440 -
				// 120 = 3, so the text is "1天2小时3分".
				long day = l / (24 * 60 * 60 * 1000);
				long hour = (l / (60 * 60 * 1000) - day * 24);
				long min = ((l / (60 * 1000)) - day * 24 * 60 - hour * 60);
				timeLag = day + "天" + hour + "小时" + min + "分";
				// A past end time gives negative parts; 30 minutes late yields 0, 0 and -30, which
				// is replaced by all zeros.
				if (day < 0 || hour < 0 || min < 0) {
					timeLag = "0天0小时0分";
				}
			} catch (Exception e) {
				e.printStackTrace();
				ll_time.setVisibility(View.GONE);
			}

			// timeLag stays null if the exception came before it was assigned, and then no time
			// text is set.
			if (timeLag != null) {
				SpannableStringBuilder ssb = new SpannableStringBuilder(timeLag);
				ssb.setSpan(new ForegroundColorSpan(Color.RED), 0,
						timeLag.indexOf("天"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				// For "1天2小时3分", 天 is at 1, 小 at 3 and 分 at 6, so the red spans cover [0,1), [2,3)
				// and [5,6): just the digits.
				ssb.setSpan(new ForegroundColorSpan(Color.RED), timeLag.indexOf("天") + 1,
						timeLag.indexOf("小"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				// The +2 skips both characters of "小时" so that only the minute digits turn red.
				ssb.setSpan(new ForegroundColorSpan(Color.RED), timeLag.indexOf("小") + 2,
						timeLag.indexOf("分"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				tv_time.setText(ssb);
			}
		}

		// The handler is created before the first request, which asks for page 1.
		mHandler = new BuyDiscountProductHandler(this, null);
		getDiscountProductList(GET_DISCOUNTLIST, currentPage);

		listView.setOnItemClickListener(new BuyDisCountProductItemClickListener(this));
	}

	/**
	 * 根据传入的活动id获取对应下商品列表
	 * @param actionTag
	 * @param currentPage
	 */
	private void getDiscountProductList(int actionTag, int currentPage) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("memberId", this.getInfo().getUserId());//会员ID
		map.put("appId", "YOUR_APP_ID");
		map.put("activeId", activeId);
		map.put("activeType", activeType);
		// The isPlatForm key carries the isPlantActive extra unchanged.
		map.put("isPlatForm", isPlantActive);
		map.put("currPage", currentPage);// 当前页数
		map.put("pageSize", 20);
		WebServicePool wsp = new WebServicePool(actionTag, mHandler, "json", map2Json(map),
				"http://ws.example", YYGYContants.BUY_SUBURL_PRODUCT, "getShopActiveProductList");
		wsp.doRequest(wsp);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.textView4:
			finish();
			break;
		}
	}

	public static int getCurrentPage(BuyDisCountProductList buyDisCountProductList) {
		return buyDisCountProductList.currentPage;
	}

	public static ArrayList<DynProductReturnVo> getItemList(BuyDisCountProductList buyDisCountProductList) {
		return buyDisCountProductList.itemList;
	}

	public static LoadDataProgress getLoad(BuyDisCountProductList buyDisCountProductList) {
		return buyDisCountProductList.load;
	}

	public static void loadDiscountProducts(BuyDisCountProductList buyDisCountProductList, int actionTag, int currentPage) {
		// actionTag is not read; GET_DISCOUNTLIST is always used.
		buyDisCountProductList.getDiscountProductList(GET_DISCOUNTLIST, currentPage);
	}

	public static View getEmpView(BuyDisCountProductList buyDisCountProductList) {
		return buyDisCountProductList.empView;
	}

	public static PullDownListViewAutoLoad getListView(BuyDisCountProductList buyDisCountProductList) {
		return buyDisCountProductList.listView;
	}

	public static BuyDiscountProductAdapter getAdapter(BuyDisCountProductList buyDisCountProductList) {
		return buyDisCountProductList.adapter;
	}

	public static BuyDiscountProductAdapter setAdapter(BuyDisCountProductList buyDisCountProductList,
			BuyDiscountProductAdapter adapter) {
		buyDisCountProductList.adapter = adapter;
		return adapter;
	}

	public static LinearLayout getLlTime(BuyDisCountProductList buyDisCountProductList) {
		return buyDisCountProductList.ll_time;
	}

	public static int nextPage(BuyDisCountProductList buyDisCountProductList) {
		// Post-increment: returns the current page, then advances it. For example, 1 is returned
		// and currentPage becomes 2.
		return buyDisCountProductList.currentPage++;
	}

	public static ActivityInfoVo setInfoVo(BuyDisCountProductList buyDisCountProductList, ActivityInfoVo infoVo) {
		buyDisCountProductList.infoVo = infoVo;
		return infoVo;
	}

	public static ActivityInfoVo getInfoVo(BuyDisCountProductList buyDisCountProductList) {
		return buyDisCountProductList.infoVo;
	}

	public static TextView getTvRule(BuyDisCountProductList buyDisCountProductList) {
		return buyDisCountProductList.tv_rule;
	}

}
