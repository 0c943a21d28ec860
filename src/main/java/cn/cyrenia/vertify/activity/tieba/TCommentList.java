/*
 * Reply list for one comment of a topic, or the topic's comment list when no commentId is passed,
 * with an input bar for posting. Pages come from getCommentList, keyed by topicId and commentId. A
 * post is sent to TB_SENDCOMMENT as an upload with no files. On success the input is cleared and
 * page 1 is reloaded.
 */
package cn.cyrenia.vertify.activity.tieba;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.vertify.network.request.HttpUploadFileRequestPool;

import unnamed.CommentListTypeToken;

/**
 * 评论的回复列表（commentId为空时为帖子的评论），可写回复
 */
public class TCommentList extends TBBaseAct {

	/**
	 * Kept distinct from WHAT_PAGE (1), because both replies arrive at the same onResult.
	 */
	private static final int WHAT_SEND = 2;

	private String topicId;
	private String commentId;
	private EditText et_input;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		topicId = getIntent().getStringExtra("topicId");
		commentId = getIntent().getStringExtra("commentId");
		// The title is "评论" when commentId is null or empty, and "回复" otherwise.
		initList(commentId == null || commentId.length() == 0 ? "评论" : "回复", new TCommentAdapter(this, items));
		et_input = initInput(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				send();
			}
		});
	}

	@Override
	protected void requestPage(Map<String, Object> map) {
		map.put("topicId", topicId);
		// commentId may be null here; the key is still added.
		map.put("commentId", commentId);
		request(WHAT_PAGE, YYGYContants.TB_WS, "getCommentList", map);
	}

	@Override
	protected Type pageType() {
		return new CommentListTypeToken(null).getType();
	}

	private void send() {
		String content = et_input.getText().toString().trim();
		if (content.length() == 0) {
			initToast("请输入回复内容");
			return;
		}
		// Login is checked after the empty-text test, so an empty reply never opens the login
		// screen.
		if (!checkLogin()) {
			return;
		}
		Map<String, Object> map = params();
		map.put("userName", getInfo().getUserNikeName());
		map.put("topicId", topicId);
		map.put("commentId", commentId);
		map.put("content", content);
		HttpUploadFileRequestPool pool = new HttpUploadFileRequestPool(WHAT_SEND, YYGYContants.TB_SENDCOMMENT, handler, map,
				new HashMap<String, File>());
		pool.doRequest(pool);
	}

	@Override
	protected void onResult(int what, String result) {
		super.onResult(what, result);
		// checkResult receives the failure and success texts; only a true result clears the input
		// and reloads from page 1.
		if (what == WHAT_SEND && checkResult(result, "回复失败", "回复成功")) {
			et_input.setText("");
			loadPage(1);
		}
	}
}
