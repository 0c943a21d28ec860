/*
 * Gson type token for ArrayList<LiveServiceInfoVo>. It lets the list handler parse a JSON array
 * into typed items even though generic types are erased at runtime.
 */
package unnamed;

import cn.cyrenia.mcd.vo.reserve.liveService.LiveServiceInfoVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class LiveServiceListTypeToken extends
		TypeToken<ArrayList<LiveServiceInfoVo>> {
	
	final LiveServiceListHandler owner;
	
	LiveServiceListTypeToken(LiveServiceListHandler liveServiceListHandler) {
		owner = liveServiceListHandler;
	}
}
