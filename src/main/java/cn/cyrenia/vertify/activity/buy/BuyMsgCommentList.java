/*
 * Shows a paged list of comments on one product, identified by the id extra. onCreate wires the
 * foot-refresh listener, the item-click listener and CommentListHandler, then loadComments
 * requests page 1. The handler and listeners receive this activity and read or replace its state
 * through the static accessors below: the current page, the adapter, the accumulated commentList
 * and the last fetchedList. updateFootState combines the last page's size with PAGE_SIZE to tell
 * the list whether more can be loaded.
 */
package cn.cyrenia.vertify.activity.buy;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.dyn.DynCommentReturnVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.PullDownListView3;
import cn.cyrenia.vertify.activity.buy.adapter.BuyMsgCommentAdapter;
import cn.cyrenia.vertify.network.request.WebServicePool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.CommentListFootRefreshListener;
import unnamed.CommentListHandler;
import unnamed.CommentListItemClickListener;

/**
 * 商品评论列表（extra id 为商品），点评论看回复；上拉加载下一页
 */
public class BuyMsgCommentList extends BuyBaseAct implements View.OnClickListener {
	/**
	 * Sent as pageSize and reused by updateFootState to judge whether the last page was full.
	 */
	private static final int PAGE_SIZE = 20;
	private String productId;
	/**
	 * Starts at 1 and changes only through nextPage.
	 */
	private int page = 1;
	private PullDownListView3 listView;
	private LoadDataProgress load;
	private CommentListHandler handler;
	/**
	 * Not created here; it stays null until setAdapter is called.
	 */
	private BuyMsgCommentAdapter adapter;
	private ArrayList<DynCommentReturnVo> commentList = new ArrayList<DynCommentReturnVo>();
	/**
	 * The most recently fetched page; updateFootState treats null or fewer than PAGE_SIZE rows as
	 * the end.
	 */
	private ArrayList<DynCommentReturnVo> fetchedList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buy_msg_comment_list);
		productId = getIntent().getStringExtra("id");
		RelativeLayout rl_top = (RelativeLayout) findViewById(R.id.rl_top);
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rl_top);
		findViewById(R.id.btn_back).setOnClickListener(this);
		load = (LoadDataProgress) findViewById(R.id.load);
		listView = (PullDownListView3) findViewById(R.id.lv_comment);
		listView.setonFootRefreshListener(new CommentListFootRefreshListener(this));
		listView.setOnItemClickListener(new CommentListItemClickListener(this));
		// Must be assigned before loadComments, which reads act.handler.
		handler = new CommentListHandler(this, null);
		load.show(R.string.loading);
		// The first page is requested with message code 1 and the "replyList" method.
		loadComments(this, page, 1, "replyList");
	}

	@Override
	public void onClick(View v) {
		finish();
	}

	/** 取第 page 页评论 */
	public static void loadComments(BuyMsgCommentList act, int page, int what, String method) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("appId", "YOUR_APP_ID");
		map.put("id", act.productId);
		map.put("currPage", page);
		map.put("pageSize", PAGE_SIZE);
		WebServicePool pool = new WebServicePool(what, act.handler, "json", act.map2Json(map), "http://ws.example",
				YYGYContants.BUY_SUBURL_PRODUCT, method);
		pool.doRequest(pool);
	}

	/** 下一次要取的页 */
	public static int getTargetId(BuyMsgCommentList act) {
		return act.page;
	}

	public static void nextPage(BuyMsgCommentList act) {
		act.page++;
	}

	public static PullDownListView3 getPullDownView(BuyMsgCommentList act) {
		return act.listView;
	}

	public static BuyMsgCommentAdapter getAdapter(BuyMsgCommentList act) {
		return act.adapter;
	}

	public static void setAdapter(BuyMsgCommentList act, BuyMsgCommentAdapter adapter) {
		act.adapter = adapter;
	}

	public static LoadDataProgress getLoadProgress(BuyMsgCommentList act) {
		return act.load;
	}

	public static ArrayList<DynCommentReturnVo> getFetchedList(BuyMsgCommentList act) {
		return act.fetchedList;
	}

	public static void setFetchedList(BuyMsgCommentList act, ArrayList<DynCommentReturnVo> list) {
		act.fetchedList = list;
	}

	public static ArrayList<DynCommentReturnVo> getCommentList(BuyMsgCommentList act) {
		return act.commentList;
	}

	public static void setCommentList(BuyMsgCommentList act, ArrayList<DynCommentReturnVo> list) {
		act.commentList = list;
	}

	public static Context getContext(BuyMsgCommentList act) {
		return act;
	}

	/** 已取完时不再上拉加载 */
	public static void updateFootState(BuyMsgCommentList act, PullDownListView3 listView, ArrayList<DynCommentReturnVo> list) {
		// When the last page was full, the first argument is one more than the list size;
		// otherwise the two are equal. For example, 20 fetched with 40 shown gives (41, 40), while
		// 7 fetched with 47 shown gives (47, 47).
		listView.onFootNodata(act.fetchedList == null || act.fetchedList.size() < PAGE_SIZE ? list.size() : list.size() + 1, list.size());
	}

	/**
	 * Marker type that gives CommentListHandler its public constructor; never instantiated.
	 */
	public static final class HandlerTag {
		private HandlerTag() {
		}
	}
}
