/*
 * Gives Gson the generic type ArrayList<DynCommentReturnVo>, used to parse a header-refresh page
 * in CommentListHandler.
 */
package unnamed;

import cn.cyrenia.mcd.vo.dyn.DynCommentReturnVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class CommentRefreshTypeToken extends TypeToken<ArrayList<DynCommentReturnVo>>
{
	final CommentListHandler handler;
	
	CommentRefreshTypeToken(CommentListHandler handler)
	{
		this.handler = handler;
	}
}
