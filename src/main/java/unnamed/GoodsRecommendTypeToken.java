/*
 * Gson type token for ArrayList<SpreadProductVo>, used by MallHandler to parse the
 * "goodsRecommendList" entry of the reply.
 */
package unnamed;

import cn.cyrenia.mcd.vo.appSpread.SpreadProductVo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class GoodsRecommendTypeToken
  extends TypeToken<ArrayList<SpreadProductVo>>
{
  final MallHandler handler;

  GoodsRecommendTypeToken(MallHandler handler){
    this.handler = handler;
  }
}
