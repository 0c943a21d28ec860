/*
 * Shows the member's team list from getMyMemberList, requested with memberLevel "-1", in pages of
 * 20, with pull-down refresh and load-more. Every request goes through getDetail.
 * UnActMemberHandler parses the reply into detailVo, passes its member list to setData, then calls
 * checkResult. setData also takes the total count and the inactivity day limit from detailVo. That
 * limit fills both the tv_msg text and the dialog opened from ll_unact.
 */
package cn.cyrenia.vertify.activity.appSpread;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.jsonparse.JsonParserUtil;
import cn.cyrenia.mcd.vo.appSpread.SpreadMemberDetailVo;
import cn.cyrenia.mcd.vo.appSpread.SpreadMemberVo;
import cn.cyrenia.mcd.widget.DialogWithClose;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.activity.appSpread.adapter.SpreadMemberAdapter;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**未激活团队列表*/
public class SpreadUnActMemberList extends BaseAct {
	private RelativeLayout rel_topMenu;// 标题栏
	private Button btn_back;

	private final int GETDETAIL_WHAT = 1;
	private final String METHOD_GETDETAIL = "getMyMemberList";

	private PullDownListView listView;//信息列表
	private SpreadMemberAdapter adapter;//会员信息列表适配器
	/**
	 * Total count text from detailVo; checkResult uses it for the footer.
	 */
	private String count;//数量
	private LoadDataProgress load;
	/**
	 * Next page to request, 1-based. It is reset to 1 on pull-down and advanced by setData after a
	 * non-empty page.
	 */
	private int currenPage = 1;

	private SpreadMemberDetailVo detailVo;
	private ArrayList<SpreadMemberVo> itemList = new ArrayList<SpreadMemberVo>();

	private UnActMemberHandler handler;
	private LinearLayout ll_unact;
	private TextView tv_msg;
	/**
	 * Inactivity day count copied from detailVo in setData; it stays null until a reply with
	 * detailVo arrives.
	 */
	String requestActTime;

	// 供外部回调类访问的方法
	public static PullDownListView getListView(SpreadUnActMemberList list) {
		return list.listView;
	}

	public static LoadDataProgress getLoad(SpreadUnActMemberList list) {
		return list.load;
	}

	public static SpreadMemberDetailVo setDetailVo(SpreadUnActMemberList list, SpreadMemberDetailVo vo) {
		list.detailVo = vo;
		return vo;
	}

	public static SpreadMemberDetailVo getDetailVo(SpreadUnActMemberList list) {
		return list.detailVo;
	}

	public static void invokeSetData(SpreadUnActMemberList list, ArrayList items) {
		list.setData(items);
	}

	public static void invokeCheckResult(SpreadUnActMemberList list) {
		list.checkResult();
	}

	public static int resetPage(SpreadUnActMemberList list, int page) {
		list.currenPage = page;
		return page;
	}

	public static void reloadDetail(SpreadUnActMemberList list, int what) {
		list.getDetail(what);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.spread_unact_member_list);
		initWidget();
	}

	private void initWidget() {
		rel_topMenu = (RelativeLayout) findViewById(R.id.spread_unact_rel_topmenu);
		btn_back = (Button) findViewById(R.id.spread_unact_btn_back);
		load = (LoadDataProgress) findViewById(R.id.load);
		listView = (PullDownListView) findViewById(R.id.spread_unact_listview);
		tv_msg = (TextView) findViewById(R.id.tv_msg);
		ll_unact = (LinearLayout)findViewById(R.id.ll_unact);

		handler = new UnActMemberHandler();

		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR,
				rel_topMenu);

		btn_back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// The dialog builds its message at click time, so it uses requestActTime as set by the
		// most recent setData.
		ll_unact.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				new DialogWithClose.Builder(SpreadUnActMemberList.this)
				.setTitle(R.string.prompt)
				.setMessage("非活跃一级会员超过"+requestActTime+"天未登录，即不再获得此用户之后的贡献佣金。")
				.setPositiveButton(R.string.confirm,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create().show();
			}
		});

		// The listeners are attached before the first request, so a pull or load-more during that
		// load also goes through getDetail.
		listView.setonRefreshListener(new UnActMemberRefreshListener(), true);//设置下拉刷新监听
		listView.setonFootRefreshListener(new UnActMemberFootRefreshListener());//设置加载更多监听
		getDetail(GETDETAIL_WHAT);
	}

	private void getDetail(final int what) {

		Map<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put("appId", "APP_ID_PLACEHOLDER");
		paramsMap.put("memberId", this.getInfo().getUserId());//客户ID
		paramsMap.put("memberLevel", "-1");//会员等级 -1=全部
		paramsMap.put("currPage", currenPage);//当前页 int
		paramsMap.put("pageSize", 20);//每页行数 int

		WebServicePool webServicePool = new WebServicePool(what,
				handler, "json", map2Json(paramsMap),
				"http://ws.platform.example",
				YYGYContants.APP_SPREAD_BASE, METHOD_GETDETAIL);
		webServicePool.doRequest(webServicePool);
	}

	/**
	 * 设置数据
	 *
	 * @param itemList
	 */
	private void setData(ArrayList<SpreadMemberVo> itemList) {

		// count and requestActTime are refreshed only when detailVo is non-null; otherwise the
		// previous values stay.
		if (detailVo != null) {
			count = detailVo.getCount();
			requestActTime = detailVo.getActiveRequestTime();
		}
		// The notice is rewritten on every setData call, load-more pages included.
		tv_msg.setText("非活跃一级会员超过"+requestActTime+"天未登录，即不再获得此用户之后的贡献佣金。");
		
		// A first-page reply replaces the held members; later pages append to them.
		if (currenPage == 1) {
			this.itemList.clear();
		}

		// Two full pages of 20 leave 40 members and currenPage at 3. An empty page leaves both
		// unchanged, so the next load-more repeats that page.
		if (itemList != null && itemList.size() > 0) {
			this.itemList.addAll(itemList);

			//列表页数增加
			currenPage++;
		}

		// The adapter is created once over this.itemList; later pages only notify it of changes.
		if (adapter == null) {
			adapter = new SpreadMemberAdapter(this, this.itemList);
			listView.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}

	}

	/**
	 * Shows a toast on no items. The footer gets the server total and the loaded size, for example
	 * (31, 20), or (0, 0) when empty.
	 */
	private void checkResult() {
		if (itemList.size() == 0) {
			HQCHApplication.instance.initToast("暂无内容", Toast.LENGTH_SHORT);
		}
		if (itemList != null && itemList.size() > 0) {
			listView.onFootNodata(FunctionPublic.str2int(count),
					itemList.size());
		} else {
			listView.onFootNodata(0, 0);
		}
	}

	class UnActMemberRefreshListener implements
			PullDownListView.OnRefreshListener {

		@Override
		public void onRefresh() {
			// Pull-down restarts at page 1, so setData replaces the list with the fresh reply.
			currenPage = 1;
			getDetail(GETDETAIL_WHAT);
		}
	}

	class UnActMemberFootRefreshListener implements
			PullDownListView.OnFootRefreshListener {

		@Override
		public void onFootRefresh() {
			// Load-more requests currenPage as it stands after the last non-empty page.
			getDetail(GETDETAIL_WHAT);
		}
	}

	// 处理会员列表请求的返回结果
	private class UnActMemberHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Progress and both refresh states are cleared before the what check, so they end for
			// every reply.
			load.hidden();
			listView.onRefreshComplete();
			listView.onLoadMoreComplete();
			if (msg.what == GETDETAIL_WHAT) {
				// A null parse result skips setData, so count, the notice and the list keep their
				// previous values, but checkResult still runs.
				detailVo = JsonParserUtil.parseJson2Vo((String) msg.obj, SpreadMemberDetailVo.class);
				if (detailVo != null) {
					setData(detailVo.getMemberList());
				}
				checkResult();
			}
		}

	}

}
