/*
 * Gson type token that captures ArrayList<TCommentVo>, so a JSON array can be parsed into a typed
 * comment list. It also keeps the topic detail screen it was created for.
 */
package unnamed;

import cn.cyrenia.mcd.vo.tieba.TCommentVo;
import cn.cyrenia.vertify.activity.tieba.TTopicDetail;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class CommentListTypeToken extends TypeToken<ArrayList<TCommentVo>> {

	final TTopicDetail detail;

	public CommentListTypeToken(TTopicDetail paramTTopicDetail) {
		super();
		detail = paramTTopicDetail;
	}
}
