/*
 * Gson TypeToken whose generic superclass supplies ArrayList<InfoListBaseVo> for parsing the
 * "sortListItem" array.
 */
package unnamed;

import cn.cyrenia.mcd.vo.inforelease.InfoListBaseVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class InfoCatagoryBaseNewsTypeToken extends TypeToken<ArrayList<InfoListBaseVo>> {

    final InfoCatagoryBaseHandler handler;

    InfoCatagoryBaseNewsTypeToken(InfoCatagoryBaseHandler handler) {
        this.handler = handler;
    }
}
