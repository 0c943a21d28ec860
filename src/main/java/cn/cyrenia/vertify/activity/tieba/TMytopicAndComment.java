/*
 * Lists either the user's own topics or their own comments in one paged list, with a right-hand
 * button that toggles between the two. The showComments flag drives everything: the adapter, the
 * web-service method called by requestPage, and the Gson type used by pageType to parse each page.
 * Toggling rebuilds the list from page 1, and tapping any row opens the topic it belongs to.
 */
package cn.cyrenia.vertify.activity.tieba;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.vo.tieba.TCommentVo;
import cn.cyrenia.mcd.vo.tieba.TTopicVo;
import cn.cyrenia.vertify.adapter.TMyHistoryAdapter;

import unnamed.CommentListTypeToken;

/**
 * 我的帖子与我的回复（右上角切换），点击打开所在帖子
 */
public class TMytopicAndComment extends TBBaseAct {

	/**
	 * False shows topics, true shows comments; it must agree with the adapter currently set on
	 * listView.
	 */
	private boolean showComments;
	private Button btn_switch;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initList("我的帖子", new TMyHistoryAdapter(this, items));
		btn_switch = initRightButton("我的回复", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The flag flips before the label, adapter and request are rebuilt, because each
				// of those reads it.
				showComments = !showComments;
				// The button names the mode a tap switches to, so it reads the opposite of what is
				// shown.
				btn_switch.setText(showComments ? "我的帖子" : "我的回复");
				// Clearing first stops rows of the old type from being drawn by the new adapter,
				// which expects the other value class.
				items.clear();
				adapter = showComments ? new TCommentAdapter(TMytopicAndComment.this, items)
						: new TMyHistoryAdapter(TMytopicAndComment.this, items);
				listView.setAdapter(adapter);
				loadPage(1);
			}
		});
	}

	@Override
	protected void requestPage(Map<String, Object> map) {
		// Same paging map either way; only the remote method name follows the mode.
		request(WHAT_PAGE, YYGYContants.TB_WS, showComments ? "getMyCommentList" : "getMyTopicList", map);
	}

	@Override
	protected Type pageType() {
		// Must match requestPage: comment pages parse as TCommentVo lists and topic pages as
		// TTopicVo lists.
		return showComments ? new CommentListTypeToken(null).getType() : new TypeToken<ArrayList<TTopicVo>>() {
		}.getType();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// itemAt can give null, for example on a header row, and then nothing opens.
		Object item = itemAt(position);
		if (item != null) {
			Intent intent = new Intent(this, TTopicDetail.class);
			// The concrete class of the row decides which getter supplies the topic id.
			intent.putExtra("topicid", item instanceof TCommentVo ? ((TCommentVo) item).getTopicId() : ((TTopicVo) item).getTopicId());
			startActivity(intent);
		}
	}
}
