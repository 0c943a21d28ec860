/*
 * Shows one topic with its header (title, author line, content and pictures) above a
 * pull-to-refresh, load-more list of comments. Loading runs as a chain: requestDetail, then
 * showDetail, which fills the header and calls requestCommentPage for page 1, then showComments.
 * The static methods take the activity as an argument, so code holding only a TTopicDetail and the
 * holder can drive the replies. The "more" popup is built lazily and reaches this class through
 * static setters. From it the user can forward, collect or uncollect, or share. Typing a comment
 * and sending it posts the comment and reloads page 1.
 */
package cn.cyrenia.vertify.activity.tieba;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import cn.cyrenia.ckj10800619.R;
import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.util.jsonparse.JsonParserDyn;
import cn.cyrenia.mcd.vo.tieba.TCommentVo;
import cn.cyrenia.mcd.vo.tieba.TTopicVo;
import cn.cyrenia.mcd.widget.LoadDataProgress;
import cn.cyrenia.mcd.widget.PullDownListView;
import cn.cyrenia.mcd.widget.RemoteImageView;
import cn.cyrenia.vertify.activity.share.ShareAct;
import cn.cyrenia.vertify.network.request.HttpUploadFileRequestPool;
import cn.cyrenia.vertify.network.request.WebServicePool;

import unnamed.CommentListTypeToken;
import unnamed.TopicDetailHolder;
import unnamed.TopicSharePopup;

/**
 * 帖子详情：帖子内容与评论（分页），评论输入，更多里有转发、收藏和分享
 */
public class TTopicDetail extends TBBaseAct implements View.OnClickListener {

	/** 请求码：评论页、帖子详情、收藏、发表评论 */
	public static final int WHAT_COMMENT = 4;
	/**
	 * Each request is tagged with one of these codes, so a reply can be matched to the step that
	 * sent it.
	 */
	public static final int WHAT_DETAIL = 5;
	public static final int WHAT_COLLECT = 6;
	public static final int WHAT_SEND = 7;

	/**
	 * Taken from the "topicid" intent extra and sent with every request.
	 */
	private String topicId;
	/**
	 * Stays null until the first detail reply is parsed, and the popup, forward, collect and share
	 * actions all wait on it.
	 */
	private TTopicVo topicInfo;
	private View head;
	private EditText et_input;
	private TopicSharePopup sharePopup;
	/**
	 * Last comment page requested; showComments reads it to tell a fresh load from an appended
	 * page.
	 */
	private int commentPage = 1;
	private TopicDetailHolder holder;

	private Button btn_forward, btn_collection;
	private TextView tv_colle;
	private LinearLayout ll_wx, ll_friend, ll_qzone, ll_sina, ll_face;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		topicId = getIntent().getStringExtra("topicid");
		setContentView(R.layout.t_list);
		initTop("帖子详情");
		holder = new TopicDetailHolder(this);
		listView = (PullDownListView) findViewById(R.id.tb_list);
		load = (LoadDataProgress) findViewById(R.id.tb_load);
		// The header is inflated against listView without attaching, then added as a header, so
		// list positions include it.
		head = LayoutInflater.from(this).inflate(R.layout.t_topic_head, listView, false);
		listView.addHeaderView(head);
		adapter = new TCommentAdapter(this, items);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		listView.setonRefreshListener(new PullDownListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Pull-to-refresh reloads the detail. Because showDetail asks for page 1 again,
				// the comments are refreshed too.
				requestDetail(TTopicDetail.this, WHAT_DETAIL);
			}
		}, true);
		listView.setonFootRefreshListener(new PullDownListView.OnFootRefreshListener() {
			@Override
			public void onFootRefresh() {
				// Load-more asks for the page after the last one requested.
				requestCommentPage(TTopicDetail.this, commentPage + 1, WHAT_COMMENT);
			}
		});
		initRightButton("更多", this);
		et_input = initInput(this);
		load.show(R.string.loaddata);
		// The first detail load starts the chain that also fetches comments.
		requestDetail(this, WHAT_DETAIL);
	}

	/** 请求帖子详情（同时记入浏览历史） */
	public static void requestDetail(TTopicDetail d, int what) {
		// params() supplies the common fields, and this map adds the topic id.
		Map<String, Object> map = d.params();
		map.put("topicId", d.topicId);
		WebServicePool pool = new WebServicePool(what, d.holder, "json", d.map2Json(map), TB_NAMESPACE, YYGYContants.TB_WS, "getTopicDetail");
		pool.doRequest(pool);
	}

	/** 请求第page页评论 */
	public static void requestCommentPage(TTopicDetail d, int page, int what) {
		// Set before the request goes out, so a later showComments sees page 1 and clears the old
		// list; otherwise the reloaded comments would be appended after the stale ones.
		d.commentPage = page;
		Map<String, Object> map = d.params();
		map.put("topicId", d.topicId);
		map.put("currPage", page);
		map.put("pageSize", PAGE_SIZE);
		WebServicePool pool = new WebServicePool(what, d.holder, "json", d.map2Json(map), TB_NAMESPACE, YYGYContants.TB_WS, "getCommentList");
		pool.doRequest(pool);
	}

	/** 详情到达：显示帖子，再取第一页评论 */
	public static void showDetail(TTopicDetail d, String result) {
		// Parsed into the field first, because the popup and the click actions read it later.
		d.topicInfo = JsonParserDyn.parseJson2Vo(result, TTopicVo.class);
		TTopicVo vo = d.topicInfo;
		// Records this topic's tieba id in the shared TBaseParam state.
		TBaseParam.TB_ID = vo.getTiebaId();
		((TextView) d.head.findViewById(R.id.t_head_title)).setText(vo.getTitle());
		((TextView) d.head.findViewById(R.id.t_head_info)).setText(vo.getUserName() + "  " + vo.getCreateTime()
				+ "  浏览 " + vo.getBrowseCount());
		((TextView) d.head.findViewById(R.id.t_head_content)).setText(TBaseParam.getSpanStr(d, vo.getContent(), Color.BLACK));
		LinearLayout pics = (LinearLayout) d.head.findViewById(R.id.t_head_pics);
		// Old pictures are dropped so that a refresh doesn't stack a second copy.
		pics.removeAllViews();
		if (vo.getPicList() != null) {
			for (String url : vo.getPicList()) {
				RemoteImageView img = new RemoteImageView(d);
				img.setImageUrl(url);
				// Each picture gets full width and a fixed height of 400 px.
				pics.addView(img, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 400));
			}
		}
		// Comments are fetched only once the header is filled in.
		requestCommentPage(d, 1, WHAT_COMMENT);
	}

	/** 一页评论到达 */
	public static void showComments(TTopicDetail d, String result) {
		ArrayList<TCommentVo> page = JsonParserDyn.parseJson2List(result, new CommentListTypeToken(d).getType());
		// Page 1 replaces the list; later pages append.
		if (d.commentPage == 1) {
			d.items.clear();
		}
		if (page != null) {
			d.items.addAll(page);
		}
		d.adapter.notifyDataSetChanged();
		d.listView.onHeadRefreshComplete();
		// The total comes from the first item's count; for example, a total of 25 with 20 loaded
		// leaves more to fetch. An empty or failed page passes the loaded size as the total, so
		// the two numbers are equal.
		d.listView.onFootNodata(page == null || page.isEmpty() ? d.items.size() : page.get(0).getCount(), d.items.size());
		d.load.hidden();
	}

	/** 收藏或取消收藏的结果 */
	public static void collectDone(TTopicDetail d, boolean ok) {
		if (ok) {
			// The local flag flips only after the server reports success, keeping it in step with
			// the next operateType sent.
			d.topicInfo.setIsCollection("1".equals(d.topicInfo.getIsCollection()) ? "0" : "1");
			// The label exists only after the popup has been created.
			if (d.tv_colle != null) {
				d.tv_colle.setText("1".equals(d.topicInfo.getIsCollection()) ? "取消收藏" : "收藏");
			}
		}
	}

	/** 评论发表成功：清空输入，重取第一页 */
	public static void commentSent(TTopicDetail d) {
		d.et_input.setText("");
		requestCommentPage(d, 1, WHAT_COMMENT);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.tb_btn_right) {
			// The menu does nothing until the detail has arrived.
			if (topicInfo == null) {
				return;
			}
			// The popup is created on first use. Its construction must already have set
			// btn_forward and btn_collection through the static setters, or the next two lines
			// fail.
			if (sharePopup == null) {
				sharePopup = new TopicSharePopup(this, this);
				btn_forward.setOnClickListener(this);
				btn_collection.setOnClickListener(this);
			}
			// The label is refreshed on every open because collectDone may have changed the state.
			tv_colle.setText("1".equals(topicInfo.getIsCollection()) ? "取消收藏" : "收藏");
			sharePopup.showAtLocation(listView, Gravity.BOTTOM, 0, 0);
		} else if (id == R.id.tb_btn_send) {
			sendComment();
		} else if (id == R.id.btn_popup_share_forward) {
			sharePopup.dismiss();
			if (checkLogin()) {
				// 转发：在本贴吧发一个引用此帖的新帖
				Intent intent = new Intent(this, TEdit.class);
				intent.putExtra("tiebaId", topicInfo.getTiebaId());
				intent.putExtra("content", "转发：" + topicInfo.getTitle());
				startActivity(intent);
			}
		} else if (id == R.id.btn_popup_share_collection) {
			sharePopup.dismiss();
			if (checkLogin()) {
				Map<String, Object> map = params();
				map.put("topicId", topicId);
				map.put("tiebaId", topicInfo.getTiebaId());
				// Asks for the opposite of the current state: "0" when already collected,
				// otherwise "1".
				map.put("operateType", "1".equals(topicInfo.getIsCollection()) ? "0" : "1");
				WebServicePool pool = new WebServicePool(WHAT_COLLECT, holder, "json", map2Json(map), TB_NAMESPACE, YYGYContants.TB_WS, "collectTopic");
				pool.doRequest(pool);
			}
		} else if (v == ll_wx || v == ll_friend || v == ll_qzone || v == ll_sina || v == ll_face) {
			sharePopup.dismiss();
			Intent it = new Intent(this, ShareAct.class);
			Bundle data = new Bundle();
			data.putString("title", topicInfo.getTitle());
			data.putString("content", topicInfo.getContent());
			data.putString("targetUrl", topicInfo.getShareUrl());
			// No image is sent with the share.
			data.putString("imgpath", "");
			it.putExtras(data);
			startActivity(it);
		}
	}

	private void sendComment() {
		// Only leading and trailing whitespace is dropped; blank input stops with a toast before
		// the login check.
		String content = et_input.getText().toString().trim();
		if (content.length() == 0) {
			initToast("请输入评论内容");
			return;
		}
		if (!checkLogin()) {
			return;
		}
		Map<String, Object> map = params();
		map.put("userName", getInfo().getUserNikeName());
		map.put("topicId", topicId);
		map.put("content", content);
		// The comment is posted as a multipart upload with an empty file map, so only the text
		// fields are sent.
		HttpUploadFileRequestPool pool = new HttpUploadFileRequestPool(WHAT_SEND, YYGYContants.TB_SENDCOMMENT, holder, map,
				new HashMap<String, File>());
		pool.doRequest(pool);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The header row gives null from itemAt and opens nothing.
		TCommentVo vo = (TCommentVo) itemAt(position);
		if (vo != null) {
			Intent intent = new Intent(this, TCommentList.class);
			intent.putExtra("topicId", topicId);
			// "-1" stands in for the topic owner when the detail has not arrived yet.
			intent.putExtra("topicUserId", topicInfo == null ? "-1" : topicInfo.getMemberId());
			intent.putExtra("commentId", vo.getCommentId());
			intent.putExtra("replayType", 2);
			startActivity(intent);
		}
	}

	/**
	 * The static accessors below give the holder and popup access to private state without an
	 * instance method.
	 */
	public static TTopicVo getTopicInfo(TTopicDetail d) {
		return d.topicInfo;
	}

	public static LoadDataProgress getLoadProgress(TTopicDetail d) {
		return d.load;
	}

	public static void setForwardButton(TTopicDetail d, Button b) {
		d.btn_forward = b;
	}

	public static void setCollectionButton(TTopicDetail d, Button b) {
		d.btn_collection = b;
	}

	public static void setCollectionText(TTopicDetail d, TextView t) {
		d.tv_colle = t;
	}

	public static void setWxLayout(TTopicDetail d, LinearLayout l) {
		d.ll_wx = l;
	}

	public static LinearLayout getWxLayout(TTopicDetail d) {
		return d.ll_wx;
	}

	public static void setFriendLayout(TTopicDetail d, LinearLayout l) {
		d.ll_friend = l;
	}

	public static LinearLayout getFriendLayout(TTopicDetail d) {
		return d.ll_friend;
	}

	public static void setQzoneLayout(TTopicDetail d, LinearLayout l) {
		d.ll_qzone = l;
	}

	public static LinearLayout getQzoneLayout(TTopicDetail d) {
		return d.ll_qzone;
	}

	public static void setSinaLayout(TTopicDetail d, LinearLayout l) {
		d.ll_sina = l;
	}

	public static LinearLayout getSinaLayout(TTopicDetail d) {
		return d.ll_sina;
	}

	public static void setFaceLayout(TTopicDetail d, LinearLayout l) {
		d.ll_face = l;
	}

	public static LinearLayout getFaceLayout(TTopicDetail d) {
		return d.ll_face;
	}
}
