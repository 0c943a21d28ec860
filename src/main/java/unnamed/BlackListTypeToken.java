/*
 * Captures the generic type ArrayList<BlackListVo> so Gson can parse a JSON array into that exact
 * list type.
 */
package unnamed;

import cn.cyrenia.mcd.vo.xmpp.BlackListVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class BlackListTypeToken extends TypeToken<ArrayList<BlackListVo>> {
    final BlackListHandler owner;
    BlackListTypeToken(BlackListHandler handler) {
        super();
        this.owner = handler;
    }
}
