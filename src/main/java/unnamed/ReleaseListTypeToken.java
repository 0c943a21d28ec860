/*
 * Captures the generic type ArrayList<InfoMyReleaseVo> through a Gson TypeToken subclass, so the
 * list parser can read the element type at run time.
 */
package unnamed;

import cn.cyrenia.mcd.vo.inforelease.InfoMyReleaseVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class ReleaseListTypeToken extends TypeToken<ArrayList<InfoMyReleaseVo>> {
	final InfoReleaseHandler handler;

	ReleaseListTypeToken(InfoReleaseHandler handler) {

		super();
		this.handler = handler;
	}
}
