/*
 * Captures the generic type ArrayList<InfoPushList> for Gson through getType(); the stored handler
 * is never read here.
 */
package unnamed;

import cn.cyrenia.mcd.vo.inforelease.InfoPushList;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class InfoPushListToken extends TypeToken<ArrayList<InfoPushList>> {

    final LbsServiceHandler handler;

    InfoPushListToken(LbsServiceHandler handler) {
        this.handler = handler;
    }
}
