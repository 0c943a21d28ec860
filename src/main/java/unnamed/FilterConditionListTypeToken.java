/*
 * Gson type token whose getType() keeps ArrayList<InfoListBaseVo> at runtime, used by
 * InfoSubCategoryHandler's code-1 branch to parse "filterConditionList".
 */
package unnamed;

import cn.cyrenia.mcd.vo.inforelease.InfoListBaseVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class FilterConditionListTypeToken extends TypeToken<ArrayList<InfoListBaseVo>> {
   final InfoSubCategoryHandler handler;

   FilterConditionListTypeToken(InfoSubCategoryHandler handler) {
      super();
      this.handler = handler;
   }
}
