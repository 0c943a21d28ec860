/*
 * Comment screen for one news item, whose id comes from the "id" extra. Every server call goes
 * through request, which posts JSON and sends the reply to CommentHandler with a what code.
 * GET_PAGE is used for the first load, REF_PAGE for pull-down refresh and after a successful send
 * or delete, and SEND and DELETE for writes. The reply fields are set by the static setters, read
 * by send and cleared by clearReply after a successful post. page holds the next page number,
 * which showPage sets after each parsed page.
 */
package cn.cyrenia.vertify.activity.free.dyn;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.vo.dyn.DynCommentReturnVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.mcd.widget.PullDownListView3;
import cn.cyrenia.vertify.activity.BaseAct;
import cn.cyrenia.vertify.activity.buy.adapter.BuyMsgCommentAdapter;
import cn.cyrenia.vertify.base.ClientPersionInfo;
import cn.cyrenia.vertify.network.request.WebServicePool;
import cn.cyrenia.vertify.network.request.WebServiceRequest;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.CommentFootRefreshListener;
import unnamed.CommentItemClickListener;

/**
 * 资讯评论：分页列出评论，发表评论或回复他人，删除自己的评论（需登录）
 */
public class DynSubComment extends BaseAct implements View.OnClickListener, PullDownListView.OnRefreshListener {

	private static final int GET_PAGE = 1;// 分页
	private static final int REF_PAGE = 2;// 刷新
	private static final int SEND = 3;// 发表
	private static final int DELETE = 4;// 删除

	private String newsId;
	/**
	 * Next page to load; the GET_PAGE branch shows its reply as this page.
	 */
	private int page = 1;
	private EditText et_comment;
	private LoadDataProgress load;
	private PullDownListView3 listView;
	private ArrayList<DynCommentReturnVo> commentList = new ArrayList<DynCommentReturnVo>();
	private BuyMsgCommentAdapter adapter;
	private String replyPrefix = "";// 回复他人时内容的前缀
	/**
	 * The reply fields default to empty strings, so an ordinary comment sends an empty pid and
	 * replyUserId rather than null.
	 */
	private String replyId = "";
	private String replyUserId = "";
	private String replyUserName = "";
	/**
	 * Created during construction, so the no-argument Handler binds to the Looper of the thread
	 * building the activity, which is the main thread.
	 */
	private CommentHandler handler = new CommentHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_dyn_sub_comment);
		newsId = getIntent().getStringExtra("id");
		load = (LoadDataProgress) findViewById(R.id.dyn_comment_load);
		et_comment = (EditText) findViewById(R.id.dyn_comment_et);
		findViewById(R.id.dyn_comment_btn_back).setOnClickListener(this);
		findViewById(R.id.dyn_comment_btn_send).setOnClickListener(this);
		listView = (PullDownListView3) findViewById(R.id.dyn_comment_list);
		listView.setonRefreshListener(this, true);
		listView.setonFootRefreshListener(new CommentFootRefreshListener(this));
		listView.setOnItemClickListener(new CommentItemClickListener(this));
		adapter = new BuyMsgCommentAdapter(this, commentList);
		listView.setAdapter(adapter);
		load.show(R.string.loaddata, true, true, "255");
		loadComments(this, 1, GET_PAGE, "commentList");
	}

	@Override
	public void onRefresh() {
		loadComments(this, 1, REF_PAGE, "commentList");
	}

	private void send() {
		// No user id means the user is not logged in: show a toast, open the login screen with
		// request code 2, and send nothing.
		if (getInfo().getUserId() == null) {
			showToast(this, getString(R.string.dyn_comment_login), Toast.LENGTH_SHORT);
			startActivityForResult(new Intent(this, YYGYContants.getLoginClass()), 2);
			return;
		}
		String content = et_comment.getText().toString().trim();
		// Whitespace-only input is refused, because trim leaves it empty.
		if (content.length() == 0) {
			showToast(this, getString(R.string.dyn_comment_empty), Toast.LENGTH_SHORT);
			return;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("appId", "YOUR_APP_ID");
		map.put("newsId", newsId);
		map.put("memberId", getInfo().getUserId());
		map.put("userName", getInfo().getUserNikeName());
		// The reply prefix goes in front of the text; for example, prefix "@a: " and text "ok"
		// send "@a: ok". With no reply target the prefix is empty.
		map.put("content", replyPrefix + content);
		map.put("pid", replyId);
		map.put("replyUserId", replyUserId);
		request(SEND, "sendComment", map);
	}

	/**
	 * One WebServicePool is created per call, and the what code is how CommentHandler tells the
	 * replies apart.
	 */
	private void request(int what, String method, Map<String, Object> map) {
		WebServicePool pool = new WebServicePool(what, handler, "json", map2Json(map),
				"http://ws.server.example", YYGYContants.DYN_SUBURL, method);
		pool.doRequest(pool);
	}

	/**
	 * 显示一页评论：第1页替换列表
	 */
	private void showPage(int pageNo, String result) {
		ArrayList<DynCommentReturnVo> list = JsonParserDyn.parseJson2List(result,
				new TypeToken<ArrayList<DynCommentReturnVo>>() {
				}.getType());
		// An unparsable reply leaves both the list and page as they are.
		if (list == null) {
			return;
		}
		if (pageNo == 1) {
			commentList.clear();
		}
		commentList.addAll(list);
		// After page 1 is shown, page becomes 2, so the next GET_PAGE reply is taken as page 2.
		page = pageNo + 1;
		adapter.notifyDataSetChanged();
		// The first comment's count is taken as the total; an empty list reports 0 and 0.
		listView.onFootNodata(commentList.size() > 0 ? commentList.get(0).getCount() : 0, commentList.size());
	}

	private void clearReply() {
		replyPrefix = "";
		replyId = "";
		replyUserId = "";
		replyUserName = "";
		et_comment.setHint(R.string.dyn_comment_hint);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.dyn_comment_btn_back) {
			finish();
		} else {
			send();
		}
	}

	/**
	 * Static, so it holds the activity only through the comment field.
	 */
	static final class CommentHandler extends Handler {
		final DynSubComment comment;

		CommentHandler(DynSubComment comment) {
			this.comment = comment;
		}

		@Override
		public void handleMessage(Message msg) {
			String result = msg.getData().getString("soresult");
			// Either marker string from WebServiceRequest counts as a failed request.
			boolean failed = WebServiceRequest.NO_DATA.equals(result) || WebServiceRequest.WEB_ERROR.equals(result);
			switch (msg.what) {
			case GET_PAGE:
				comment.listView.onFootRefreshComplete();
				// The error view appears only when no comments are shown yet. Otherwise the loader
				// is hidden and showPage tries the reply, leaving the list as it is if the reply
				// does not parse.
				if (failed && comment.commentList.isEmpty()) {
					comment.load.showError(R.string.loadfail, true, false, "255");
				} else {
					comment.load.hidden();
					comment.showPage(comment.page, result);
				}
				break;
			case REF_PAGE:
				comment.listView.onHeadRefreshComplete();
				// A failed refresh keeps the current list; a good one replaces it with page 1 and
				// sets page to 2.
				if (!failed) {
					comment.showPage(1, result);
				}
				break;
			case SEND:
			case DELETE:
				// checkResult decides success; a failed send or delete changes nothing here.
				if (YYGYContants.checkResult(result, null, null)) {
					if (msg.what == SEND) {
						comment.et_comment.setText("");
						comment.clearReply();
					}
					// RESULT_OK tells the starting activity the comments changed, and page 1 is
					// then reloaded as a refresh so the new state shows.
					comment.setResult(RESULT_OK);
					loadComments(comment, 1, REF_PAGE, "commentList");
				}
				break;
			}
		}
	}

	public static int getPage(DynSubComment c) {
		return c.page;
	}

	/**
	 * 取第page页评论，method为服务器的方法名
	 */
	public static void loadComments(DynSubComment c, int page, int what, String method) {
		// All shown callers pass "commentList" as method, and the page size is fixed at 20.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("appId", "YOUR_APP_ID");
		map.put("id", c.newsId);
		map.put("currPage", page);
		map.put("pageSize", 20);
		c.request(what, method, map);
	}

	public static void deleteComment(DynSubComment c, String id) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("appId", "YOUR_APP_ID");
		map.put("id", id);
		// The current user's id is sent along with the comment id.
		map.put("memberId", c.getInfo().getUserId());
		c.request(DELETE, "deleteComment", map);
	}

	/**
	 * 输入框中是否已有内容
	 */
	public static boolean checkInput(DynSubComment c, EditText et) {
		// Whitespace-only text counts as empty, since the text is trimmed first.
		return et.getText().toString().trim().length() > 0;
	}

	public static EditText getEtComment(DynSubComment c) {
		return c.et_comment;
	}

	public static ClientPersionInfo getUserInfo(DynSubComment c) {
		return c.getInfo();
	}

	public static void showToast(DynSubComment c, String msg, int time) {
		c.initToast(msg, time);
	}

	public static ArrayList<DynCommentReturnVo> getCommentList(DynSubComment c) {
		return c.commentList;
	}

	public static void setReplyPrefix(DynSubComment c, String prefix) {
		c.replyPrefix = prefix;
	}

	public static void setReplyId(DynSubComment c, String id) {
		c.replyId = id;
	}

	public static void setReplyUserId(DynSubComment c, String userId) {
		c.replyUserId = userId;
	}

	public static void setReplyUserName(DynSubComment c, String userName) {
		c.replyUserName = userName;
	}

	/**
	 * 清空输入框并让它获得焦点
	 */
	public static void resetInput(DynSubComment c, EditText et) {
		// Clears the field and then focuses it, so the next keystrokes go into an empty box.
		et.setText("");
		et.requestFocus();
	}
}
