/*
 * Shows one product comment, identified by the id extra, with its replies, and sends new replies
 * or deletes the user's own. loadReplies fetches every reply in a single request, and ReplyHandler
 * refills commentList, the same list the adapter wraps. The reply target is kept in fields that
 * the static setters change when a row is chosen: replyPrefix, replyPid and replyNewsId. A
 * successful send or delete resets the prefix and pid to the comment itself, then reloads. The
 * item-click and foot-refresh listeners reach this state through the static accessors.
 */
package cn.cyrenia.vertify.activity.buy;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import cn.cyrenia.ckj10800619.HQCHApplication;
import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.vo.dyn.DynCommentReturnVo;
import cn.cyrenia.mcd.widget.PullDownListView3;
import cn.cyrenia.vertify.activity.buy.adapter.BuyMsgCommentAdapter;
import cn.cyrenia.vertify.base.ClientPersionInfo;
import cn.cyrenia.vertify.network.request.WebServicePool;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.ReplyFootRefreshListener;
import unnamed.ReplyItemClickListener;

/**
 * 一条商品评论及其回复（extra id 为评论）；点回复可回复或删除自己的，底部输入回复
 */
public class BuyMsgCommentRep extends BuyBaseAct implements View.OnClickListener {
	/**
	 * Message codes; ReplyHandler treats LIST_WHAT specially and handles every other code as an
	 * action result.
	 */
	private static final int LIST_WHAT = 1;
	private static final int SEND_WHAT = 2;
	private static final int DELETE_WHAT = 3;
	private String commentId;
	/**
	 * replyPrefix is prepended to the sent text and replyPid is the parent being answered. A null
	 * replyNewsId makes onClick fall back to the first row's newsId.
	 */
	private String replyPrefix = "", replyPid, replyNewsId, replyUserId, replyUserName;
	private PullDownListView3 listView;
	private EditText et_reply;
	private View ll_reply;
	private BuyMsgCommentAdapter adapter;
	private ArrayList<DynCommentReturnVo> commentList = new ArrayList<DynCommentReturnVo>();
	private Handler handler = new ReplyHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buy_msg_comment_rep);
		commentId = getIntent().getStringExtra("id");
		// By default a reply goes to the opened comment itself.
		replyPid = commentId;
		RelativeLayout rl_top = (RelativeLayout) findViewById(R.id.rl_top);
		FunctionPublic.setBackgroundColor(HQCHApplication.PERSIONCENTER_TOP_COLOR, rl_top);
		findViewById(R.id.btn_back).setOnClickListener(this);
		findViewById(R.id.btn_send).setOnClickListener(this);
		et_reply = (EditText) findViewById(R.id.et_reply);
		ll_reply = findViewById(R.id.ll_reply);
		listView = (PullDownListView3) findViewById(R.id.lv_reply);
		listView.setonFootRefreshListener(new ReplyFootRefreshListener(this));
		listView.setOnItemClickListener(new ReplyItemClickListener(this));
		// The adapter wraps commentList itself, so the clear and addAll in ReplyHandler reach it
		// without a new adapter.
		adapter = new BuyMsgCommentAdapter(this, commentList);
		listView.setAdapter(adapter);
		// Loaded once on create; later reloads come only from ReplyHandler after a successful
		// action.
		loadReplies(this, commentId, LIST_WHAT, "replyDetail");
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_send) {
			String content = et_reply.getText().toString().trim();
			// A null user id is treated as not logged in.
			if (getInfo().getUserId() == null) {
				initToast("请登录");
			} else if (content.length() == 0) {
				initToast("回复内容不能为空");
			} else if (replyNewsId == null && commentList.isEmpty()) {
				initToast("操作失败,请重试");
			} else {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("appId", "YOUR_APP_ID");
				map.put("memberId", getInfo().getUserId());
				// For example, with replyNewsId null and rows loaded, the first row's newsId is
				// sent as productId.
				map.put("productId", replyNewsId == null ? commentList.get(0).getNewsId() : replyNewsId);
				map.put("pid", replyPid);
				// The prefix is kept until a successful reply clears it, so a failed send can be
				// retried with the same target.
				map.put("content", replyPrefix + content);
				send(SEND_WHAT, "sendProductComment", map);
			}
		} else {
			finish();
		}
	}

	/** 删除自己的回复 */
	public static void deleteReply(BuyMsgCommentRep rep, int position) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("appId", "YOUR_APP_ID");
		map.put("memberId", rep.getInfo().getUserId());
		// The list position is one more than the index in commentList. For example, position 3
		// deletes commentList.get(2).
		map.put("id", rep.commentList.get(position - 1).getId());
		rep.send(DELETE_WHAT, "deleteProductComment", map);
	}

	/**
	 * Shows no loading dialog; the refreshed list is the only visible outcome.
	 */
	private void send(int what, String method, Map<String, Object> map) {
		WebServicePool pool = new WebServicePool(what, handler, "json", map2Json(map), "http://ws.example",
				YYGYContants.BUY_SUBURL_PRODUCT, method);
		pool.doRequest(pool);
	}

	/**
	 * Always asks for page 1 with up to 100 rows, so this screen shows at most that many replies.
	 */
	public static void loadReplies(BuyMsgCommentRep rep, String id, int what, String method) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("appId", "YOUR_APP_ID");
		map.put("id", id);
		map.put("currPage", 1);
		map.put("pageSize", 100);
		rep.send(what, method, map);
	}

	public static String getCommentId(BuyMsgCommentRep rep) {
		return rep.commentId;
	}

	public static ArrayList<DynCommentReturnVo> getCommentList(BuyMsgCommentRep rep) {
		return rep.commentList;
	}

	public static EditText getInputView(BuyMsgCommentRep rep) {
		return rep.et_reply;
	}

	public static View getReplyBarView(BuyMsgCommentRep rep) {
		return rep.ll_reply;
	}

	public static ClientPersionInfo getUserInfo(BuyMsgCommentRep rep) {
		return rep.getInfo();
	}

	/** 输入框里已有未发送的内容 */
	public static boolean hasPendingInput(BuyMsgCommentRep rep, EditText input) {
		// Whitespace-only text counts as empty.
		return input.getText().toString().trim().length() > 0;
	}

	public static void focusInput(BuyMsgCommentRep rep, EditText input) {
		// Focus is requested first so the soft keyboard attaches to this input.
		input.requestFocus();
		((InputMethodManager) rep.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(input, 0);
	}

	public static void setReplyPrefix(BuyMsgCommentRep rep, String prefix) {
		rep.replyPrefix = prefix;
	}

	public static void setReplyPid(BuyMsgCommentRep rep, String pid) {
		rep.replyPid = pid;
	}

	public static void setReplyNewsId(BuyMsgCommentRep rep, String newsId) {
		rep.replyNewsId = newsId;
	}

	public static void setReplyUserId(BuyMsgCommentRep rep, String userId) {
		rep.replyUserId = userId;
	}

	public static void setReplyUserName(BuyMsgCommentRep rep, String userName) {
		rep.replyUserName = userName;
	}

	private static class ReplyHandler extends Handler {
		private final BuyMsgCommentRep rep;

		ReplyHandler(BuyMsgCommentRep rep) {
			this.rep = rep;
		}

		@Override
		public void handleMessage(Message msg) {
			String result = msg.getData().getString("soresult");
			if (msg.what == LIST_WHAT) {
				// The footer spinner is stopped before parsing, whatever the reply holds.
				rep.listView.onFootRefreshComplete();
				ArrayList<DynCommentReturnVo> list = JsonParserDyn.parseJson2List(result, new TypeToken<ArrayList<DynCommentReturnVo>>() {
				}.getType());
				// A null parse result leaves the list empty rather than keeping the old rows.
				rep.commentList.clear();
				if (list != null) {
					rep.commentList.addAll(list);
				}
				rep.adapter.notifyDataSetChanged();
				// Equal counts are passed because the whole thread arrives in one request.
				rep.listView.onFootNodata(rep.commentList.size(), rep.commentList.size());
			} else if (rep.checkResult(result, "操作失败,请重试", null)) {
				rep.et_reply.setText("");
				rep.replyPrefix = "";
				// replyNewsId is not reset, so later replies keep the product id last set.
				rep.replyPid = rep.commentId;
				loadReplies(rep, rep.commentId, LIST_WHAT, "replyDetail");
			}
		}
	}
}
