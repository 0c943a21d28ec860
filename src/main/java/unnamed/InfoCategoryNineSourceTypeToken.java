package unnamed;

import cn.cyrenia.mcd.vo.inforelease.InfoReleaseCategoryVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * A subclass keeps the generic type so Gson can parse sourceList into InfoReleaseCategoryVo items.
 */
final class InfoCategoryNineSourceTypeToken extends TypeToken<ArrayList<InfoReleaseCategoryVo>> {

    final InfoCategoryNineHandler handler;

    InfoCategoryNineSourceTypeToken(InfoCategoryNineHandler handler) {
        this.handler = handler;
    }
}
