/*
 * Gson TypeToken whose getType() yields ArrayList<InfoListBaseVo>, used to parse the
 * "lookAroundList" array.
 */
package unnamed;

import cn.cyrenia.mcd.vo.inforelease.InfoListBaseVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class InfoCatagoryBaseLookAroundTypeToken extends TypeToken<ArrayList<InfoListBaseVo>> {

    final InfoCatagoryBaseHandler handler;

    InfoCatagoryBaseLookAroundTypeToken(InfoCatagoryBaseHandler handler) {
        this.handler = handler;
    }
}
