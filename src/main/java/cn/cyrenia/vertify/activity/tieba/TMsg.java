/*
 * Paged list of replies addressed to the current user, from getMyMsgList with only appId,
 * memberId, currPage and pageSize. Rows are TCommentVo objects shown by TCommentAdapter, and a tap
 * opens the topic the reply belongs to.
 */
package cn.cyrenia.vertify.activity.tieba;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.lang.reflect.Type;
import java.util.Map;

import cn.cyrenia.ckj10800619.YYGYContants;
import cn.cyrenia.mcd.vo.tieba.TCommentVo;

import unnamed.CommentListTypeToken;

/**
 * 贴吧消息：别人对我的帖子和评论的回复，点击打开所在帖子
 */
public class TMsg extends TBBaseAct {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initList("贴吧消息", new TCommentAdapter(this, items));
	}

	@Override
	protected void requestPage(Map<String, Object> map) {
		request(WHAT_PAGE, YYGYContants.TB_WS, "getMyMsgList", map);
	}

	@Override
	protected Type pageType() {
		return new CommentListTypeToken(null).getType();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A tap opens the topic through the comment's topicId, not the comment's reply thread.
		TCommentVo vo = (TCommentVo) itemAt(position);
		if (vo != null) {
			Intent intent = new Intent(this, TTopicDetail.class);
			intent.putExtra("topicid", vo.getTopicId());
			startActivity(intent);
		}
	}
}
