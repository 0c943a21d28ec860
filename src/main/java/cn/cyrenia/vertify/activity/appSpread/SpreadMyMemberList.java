/*
 * An activity that shows the signed-in member's spread members on up to three ViewPager pages, one
 * page per member level. Each page is a PullDownListView with its own item list, adapter,
 * next-page counter and total count, kept in parallel fields with suffixes 1, 2 and 3. initWidget
 * builds the three lists and decides how many pages to add from YYGYContants.MemberType. It then
 * requests the first level's first page. Requests go out through getDetail with memberLevel and a
 * page number, and the handler built with this activity is handed to each request. The static
 * methods give the outside listener and handler classes access to private state and to setData,
 * checkResult and getDetail.
 */
package cn.cyrenia.vertify.activity.appSpread;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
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
import cn.cyrenia.mcd.vo.appSpread.SpreadMemberDetailVo;
import cn.cyrenia.mcd.vo.appSpread.SpreadMemberVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.activity.appSpread.adapter.SpreadMemberAdapter;
import cn.cyrenia.mcd.widget.slideGridView.ViewPagerAdapter;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.SpreadMyMemberFirstTabFootRefreshListener;
import unnamed.SpreadMyMemberFirstTabRefreshListener;
import unnamed.SpreadMyMemberHandler;
import unnamed.SpreadMyMemberPageChangeListener;
import unnamed.SpreadMyMemberSecondTabFootRefreshListener;
import unnamed.SpreadMyMemberSecondTabRefreshListener;
import unnamed.SpreadMyMemberThirdTabFootRefreshListener;
import unnamed.SpreadMyMemberThirdTabRefreshListener;

public class SpreadMyMemberList extends BaseAct implements View.OnClickListener {	
	private ViewPager viewPager;
	private Button btn_back;
	private RelativeLayout rel_topMenu;
	
	/**
	 * line1 to line3 are the per-tab indicator views, and only line1 is made visible at start.
	 * line_hide is hidden when MemberType is 2.
	 */
	private View line1, line2, line3, line_hide;
	/**
	 * Clicking ll_member1 to ll_member3 moves the ViewPager to page 0, 1 or 2. The ll_unactive
	 * banner opens SpreadUnActMemberList and is shown or hidden by checkResult.
	 */
	private LinearLayout ll_member1, ll_member2, ll_member3, ll_unactive;
	private TextView tv_unactive;
	
	private LinearLayout ll_memberRoot;
	
	/**
	 * The pages given to the ViewPager. The list is filled after the adapter wraps it but before
	 * setAdapter, so all chosen pages are present when the pager binds.
	 */
	private ArrayList<View> viewList = new ArrayList<View>();
	private ViewPagerAdapter adapter;
	
	private PullDownListView listView1, listView2, listView3;
	private LoadDataProgress load;// 下载数据显示的进度条
	private SpreadMyMemberHandler handler;
	/**
	 * Request codes 1 to 3, one per tab, handed to WebServicePool along with the handler. Only the
	 * first is used directly here; others arrive through loadDetail.
	 */
	private final int GETDETAIL_WHAT_PAGE1 = 1, GETDETAIL_WHAT_PAGE2 = 2, GETDETAIL_WHAT_PAGE3 = 3;
	private final String METHOD_GETDETAIL = "getMyMemberList";
	
	private ArrayList<SpreadMemberVo> itemList1 = new ArrayList<SpreadMemberVo>();
	private ArrayList<SpreadMemberVo> itemList2 = new ArrayList<SpreadMemberVo>();
	private ArrayList<SpreadMemberVo> itemList3 = new ArrayList<SpreadMemberVo>();
	private SpreadMemberAdapter listAdapter1, listAdapter2, listAdapter3;
	/**
	 * Next page number to request for each tab, starting at 1. setData adds one after each
	 * non-empty batch, and a value of 1 makes the next setData clear that tab's list first.
	 */
	private int currPage1 = 1, currPage2 = 1, currPage3 = 1;
	/**
	 * Total counts kept as strings. checkResult parses them with FunctionPublic.str2int for the
	 * list footer.
	 */
	private String count1, count2, count3;
	
	/**
	 * Filled through setUnactNum and setUnactTime, and placed into the inactive-member banner text
	 * by checkResult.
	 */
	private String unactTime, unactNum;
	
	/**
	 * Sent as the memberLevel request parameter. The banner can only show while it is 1.
	 */
	private int memberLevel = 1;
	
	/**
	 * These are only stored and returned by the static accessors, never read inside this class.
	 */
	private SpreadMemberDetailVo detailVo, detailVo2, detailVo3;
	private LinearLayout ll_empty;

	// 供外部回调类访问的方法
	public static PullDownListView getListView1(SpreadMyMemberList members) {
		return members.listView1;
	}

	public static ArrayList getItemList1(SpreadMyMemberList members) {
		return members.itemList1;
	}

	public static SpreadMemberAdapter getListAdapter1(SpreadMyMemberList members) {
		return members.listAdapter1;
	}

	public static SpreadMemberDetailVo setDetailVo(SpreadMyMemberList members, SpreadMemberDetailVo vo) {
		members.detailVo = vo;
		return vo;
	}

	public static SpreadMemberDetailVo getDetailVo(SpreadMyMemberList members) {
		return members.detailVo;
	}

	public static String setCount1(SpreadMyMemberList members, String count) {
		members.count1 = count;
		return count;
	}

	public static String getCount1(SpreadMyMemberList members) {
		return members.count1;
	}

	public static int getCurrPage1(SpreadMyMemberList members) {
		return members.currPage1;
	}

	/**
	 * Setting the counter back to 1 makes the next setData for this tab clear the list before
	 * adding rows, which turns a load into a refresh.
	 */
	public static int resetPage1(SpreadMyMemberList members, int page) {
		members.currPage1 = page;
		return page;
	}

	public static View getLine1(SpreadMyMemberList members) {
		return members.line1;
	}

	public static PullDownListView getListView2(SpreadMyMemberList members) {
		return members.listView2;
	}

	public static ArrayList getItemList2(SpreadMyMemberList members) {
		return members.itemList2;
	}

	public static SpreadMemberAdapter getListAdapter2(SpreadMyMemberList members) {
		return members.listAdapter2;
	}

	public static SpreadMemberDetailVo setDetailVo2(SpreadMyMemberList members, SpreadMemberDetailVo vo) {
		members.detailVo2 = vo;
		return vo;
	}

	public static SpreadMemberDetailVo getDetailVo2(SpreadMyMemberList members) {
		return members.detailVo2;
	}

	public static String setCount2(SpreadMyMemberList members, String count) {
		members.count2 = count;
		return count;
	}

	public static String getCount2(SpreadMyMemberList members) {
		return members.count2;
	}

	public static int getCurrPage2(SpreadMyMemberList members) {
		return members.currPage2;
	}

	public static int resetPage2(SpreadMyMemberList members, int page) {
		members.currPage2 = page;
		return page;
	}

	public static View getLine2(SpreadMyMemberList members) {
		return members.line2;
	}

	public static PullDownListView getListView3(SpreadMyMemberList members) {
		return members.listView3;
	}

	public static ArrayList getItemList3(SpreadMyMemberList members) {
		return members.itemList3;
	}

	public static SpreadMemberAdapter getListAdapter3(SpreadMyMemberList members) {
		return members.listAdapter3;
	}

	public static SpreadMemberDetailVo setDetailVo3(SpreadMyMemberList members, SpreadMemberDetailVo vo) {
		members.detailVo3 = vo;
		return vo;
	}

	public static SpreadMemberDetailVo getDetailVo3(SpreadMyMemberList members) {
		return members.detailVo3;
	}

	public static String setCount3(SpreadMyMemberList members, String count) {
		members.count3 = count;
		return count;
	}

	public static String getCount3(SpreadMyMemberList members) {
		return members.count3;
	}

	public static int getCurrPage3(SpreadMyMemberList members) {
		return members.currPage3;
	}

	public static int resetPage3(SpreadMyMemberList members, int page) {
		members.currPage3 = page;
		return page;
	}

	public static View getLine3(SpreadMyMemberList members) {
		return members.line3;
	}

	public static LoadDataProgress getLoad(SpreadMyMemberList members) {
		return members.load;
	}

	public static String setUnactNum(SpreadMyMemberList members, String num) {
		members.unactNum = num;
		return num;
	}

	public static String getUnactNum(SpreadMyMemberList members) {
		return members.unactNum;
	}

	public static String setUnactTime(SpreadMyMemberList members, String time) {
		members.unactTime = time;
		return time;
	}

	public static String getUnactTime(SpreadMyMemberList members) {
		return members.unactTime;
	}

	/**
	 * page here is the tab number 1 to 3, not a page index. It picks which counter and adapter
	 * field setData updates.
	 */
	public static void applyData(SpreadMyMemberList members, ArrayList items, ArrayList itemList, int page, PullDownListView listView, SpreadMemberAdapter adapter) {
		members.setData(items, itemList, page, listView, adapter);
	}

	public static void checkListResult(SpreadMyMemberList members, ArrayList items, String count, PullDownListView listView) {
		members.checkResult(items, count, listView);
	}

	public static int setMemberLevel(SpreadMyMemberList members, int level) {
		members.memberLevel = level;
		return level;
	}

	/**
	 * what chooses the tab code and page the number to request. The current memberLevel field is
	 * sent with it, so the level must be set first.
	 */
	public static void loadDetail(SpreadMyMemberList members, int what, int page) {
		members.getDetail(what, page);
	}

	public static LinearLayout getLlUnactive(SpreadMyMemberList members) {
		return members.ll_unactive;
	}

	public static TextView getTvUnactive(SpreadMyMemberList members) {
		return members.tv_unactive;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_spread_listview);
		initWidget();
	}

	/**
	 * Order matters here. getListView must run before the list views are added to viewList, and
	 * handler must exist before getDetail passes it to the request.
	 */
	private void initWidget() {
		viewPager = (ViewPager)findViewById(R.id.viewpagercontainer_vp);
		btn_back = (Button)findViewById(R.id.btn_back);
		rel_topMenu = (RelativeLayout)findViewById(R.id.rel_topMenu);
		
		line1 = findViewById(R.id.line1);
		line2 = findViewById(R.id.line2);
		line3 = findViewById(R.id.line3);
		line_hide = findViewById(R.id.line_hide);
		line1.setVisibility(View.VISIBLE);
		
		ll_member1 = (LinearLayout)findViewById(R.id.ll_member1);
		ll_member2 = (LinearLayout)findViewById(R.id.ll_member2);
		ll_member3 = (LinearLayout)findViewById(R.id.ll_member3);
		
		ll_unactive = (LinearLayout)findViewById(R.id.ll_unactive);
		tv_unactive = (TextView)findViewById(R.id.tv_unactive);
		
		ll_memberRoot = (LinearLayout)findViewById(R.id.ll_memberRoot);
		
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rel_topMenu);
		
		getListView();
		ll_empty = (LinearLayout)findViewById(R.id.ll_empty);
		ll_empty.setVisibility(View.GONE);
		load = (LoadDataProgress)findViewById(R.id.loadDataProgress);
		load.hidden();
		
		handler = new SpreadMyMemberHandler(this);
		ll_member1.setOnClickListener(this);
		ll_member2.setOnClickListener(this);
		ll_member3.setOnClickListener(this);
		btn_back.setOnClickListener(this);
		ll_unactive.setOnClickListener(this);
		
		adapter = new ViewPagerAdapter(viewList);
		// MemberType 1 gives one page and hides the whole tab row. Type 2 gives two pages and
		// hides the third header and line_hide. Type 3 gives all three pages. Type 0 or any other
		// value leaves viewList empty.
		if(YYGYContants.MemberType != 0){
			if(YYGYContants.MemberType == 1){
				//一级会员
				viewList.add(listView1);
				ll_memberRoot.setVisibility(View.GONE);
			}else if(YYGYContants.MemberType == 2){
				viewList.add(listView1);
				viewList.add(listView2);
				ll_member3.setVisibility(View.GONE);
				line_hide.setVisibility(View.GONE);
			}else if(YYGYContants.MemberType == 3){
				viewList.add(listView1);
				viewList.add(listView2);
				viewList.add(listView3);
			}
		}

		
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(new SpreadMyMemberPageChangeListener(this));
		// The initial load is tab one, page 1, at memberLevel 1.
		getDetail(GETDETAIL_WHAT_PAGE1, currPage1);
	}
	
	/**
	 * Builds the three lists with the same look: no header or footer dividers, a shared divider
	 * drawable, no scroll bar and no fading edge. Each list then gets its own pull-down refresh
	 * listener and foot refresh listener, each built with this activity.
	 */
	private void getListView(){
		listView1 = new PullDownListView(this);
		listView1.setHeaderDividersEnabled(false);
		listView1.setFooterDividersEnabled(false);
		listView1.setDivider(getResources().getDrawable(R.drawable.com_item_line));
		listView1.setVerticalScrollBarEnabled(false);
		listView1.setFadingEdgeLength(0);
		
		listView2 = new PullDownListView(this);
		listView2.setHeaderDividersEnabled(false);
		listView2.setFooterDividersEnabled(false);
		listView2.setDivider(getResources().getDrawable(R.drawable.com_item_line));
		listView2.setVerticalScrollBarEnabled(false);
		listView2.setFadingEdgeLength(0);
		
		listView3 = new PullDownListView(this);
		listView3.setHeaderDividersEnabled(false);
		listView3.setFooterDividersEnabled(false);
		listView3.setDivider(getResources().getDrawable(R.drawable.com_item_line));
		listView3.setVerticalScrollBarEnabled(false);
		listView3.setFadingEdgeLength(0);
		
		listView1.setonRefreshListener(new SpreadMyMemberFirstTabRefreshListener(this),true);
		listView1.setonFootRefreshListener(new SpreadMyMemberFirstTabFootRefreshListener(this));
		
		listView2.setonRefreshListener(new SpreadMyMemberSecondTabRefreshListener(this),true);
		listView2.setonFootRefreshListener(new SpreadMyMemberSecondTabFootRefreshListener(this));
		
		listView3.setonRefreshListener(new SpreadMyMemberThirdTabRefreshListener(this),true);
		listView3.setonFootRefreshListener(new SpreadMyMemberThirdTabFootRefreshListener(this));
	}
	
	/**网络请求获取信息*/
	private void getDetail(int what,int currPage){
		// The parameters are serialized by map2Json. memberLevel is sent as a string while
		// currPage and the page size of 20 are sent as numbers.
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put("appId", "YOUR_APP_ID");
		paramsMap.put("memberId",this.getInfo().getUserId());
		paramsMap.put("memberLevel",memberLevel+"");
		paramsMap.put("currPage",currPage);
		paramsMap.put("pageSize",20);
		
		// The what code and handler go with the request, so the reply for each tab comes back
		// through the same handler.
		WebServicePool pool = new WebServicePool(what, handler, "json", this.map2Json(paramsMap), "http://api.example", YYGYContants.APP_SPREAD_BASE, METHOD_GETDETAIL);
		pool.doRequest(pool);
	}

	/**给列表添加数据*/
	private void setData(ArrayList<SpreadMemberVo> items,ArrayList<SpreadMemberVo> itemList,int page,PullDownListView listView,SpreadMemberAdapter adapter){
    	// Each branch clears on page 1 and advances its own counter only when the batch has rows.
    	// For example, with currPage2 at 1 and 20 rows, list two is cleared, filled with 20 rows,
    	// and currPage2 becomes 2. An empty or null batch leaves the counter as it was.
    	if(page == 1){
    		if(currPage1==1){
    			itemList.clear();   			
    		}
    		if(items!=null&&items.size() >0){
    			itemList.addAll(items);
    			currPage1++;
    		}
    	}else if(page == 2){
    		if(currPage2==1){
    			itemList.clear();
    		}
    		if(items!=null&&items.size() >0){
    			itemList.addAll(items);
    			currPage2++;
    		}
    	}else if(page == 3){
    		if(currPage3==1){
    			itemList.clear();
    		}
    		if(items!=null&&items.size() >0){
    			itemList.addAll(items);
    			currPage3++;
    		}
    	}

		// A null adapter means this list has never been bound, so a new adapter is attached around
		// itemList. The new adapter is stored in the field for this page.
		if(adapter == null){
			adapter = new SpreadMemberAdapter(this, itemList);
			if(page == 1){
				listAdapter1 = adapter;
			}else if(page == 2){
				listAdapter2 = adapter;
			}else if(page == 3){
				listAdapter3 = adapter;
			}
			listView.setAdapter(adapter);
		}else{
			// The adapter already holds a reference to itemList, so the rows added above only need
			// a notify to appear.
			adapter.notifyDataSetChanged();  
		}
	}
    
    /**
     * Works on the latest batch rather than the full list. A non-empty batch gives the footer the
     * parsed total and the batch size, for example count "45" with 20 rows gives onFootNodata(45,
     * 20). An empty batch gives onFootNodata(0, 0) and shows a toast.
     */
    private void checkResult(ArrayList<SpreadMemberVo> items,String count,PullDownListView listView){
    	if(items.size() == 0){
			HQCHApplication.instance.initToast("暂无内容", Toast.LENGTH_SHORT);
			 
		}
		if(items != null && items.size() > 0){
			listView.onFootNodata(FunctionPublic.str2int(count), items.size());
		}else{
			listView.onFootNodata(0, 0);
		}
		
		// The banner needs unactNum to differ from "0" and memberLevel to be 1. Its text joins
		// unactNum and unactTime, and any other level hides it.
		if(!"0".equals(unactNum) && memberLevel == 1){
			//需要展现失效用户提示
			ll_unactive.setVisibility(View.VISIBLE);
			tv_unactive.setText(unactNum+"名一级会员已超过"+unactTime+"日未登录，被标记为非活跃会员。");
		}else{
			ll_unactive.setVisibility(View.GONE);
		}
    }
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			SpreadMyMemberList.this.finish();
			break;
		case R.id.ll_member1:
			// The page indices match the order the lists were added to viewList in initWidget.
			viewPager.setCurrentItem(0, true);
			break;
		case R.id.ll_member2:
			viewPager.setCurrentItem(1,true);
			break;
		case R.id.ll_member3:
			viewPager.setCurrentItem(2,true);
			break;
		case R.id.ll_unactive:
			startActivity(new Intent(SpreadMyMemberList.this,SpreadUnActMemberList.class));
			break;
		}
	}

}
