/*
 * Gives Gson the generic type ArrayList<DynCommentReturnVo>, used to parse a load-more page of
 * comments in CommentListHandler.
 */
package unnamed;

import cn.cyrenia.mcd.vo.dyn.DynCommentReturnVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class CommentListTypeToken2 extends TypeToken<ArrayList<DynCommentReturnVo>>
{
	final CommentListHandler handler;
	
	CommentListTypeToken2(CommentListHandler handler)
	{
		this.handler = handler;
	}
}
