package unnamed;

import cn.cyrenia.mcd.vo.inforelease.InfoListBaseVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Gson type token that keeps ArrayList<InfoListBaseVo> at runtime, used by
 * InfoSubCategoryHandler's code-3 branch to parse "filterConditionList".
 */
final class SecondFilterConditionListTypeToken extends TypeToken<ArrayList<InfoListBaseVo>> {
   final InfoSubCategoryHandler handler;

   SecondFilterConditionListTypeToken(InfoSubCategoryHandler handler) {
      super();
      this.handler = handler;
   }
}
